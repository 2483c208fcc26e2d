/*
 * Drives the exam action's requests directly and through the answer screen against the in-process
 * backend. It checks the answer map a paper builds, how the backend marks and grades each attempt,
 * and how history and surveys show the result. Requests go through call, which turns the callback
 * API into a blocking return. answer then starts an attempt and fills one question per category,
 * and submit sends the map with the ids that start returned. The start entity passes from answer
 * to submit through a one-element array, so answer must run before each submit.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ExamineSaveTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineStartTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestDetailApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineCategoryEntity;
import com.weldano.sunmobile.model.app.examine.ExamineResultEntity;
import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;
import com.weldano.sunmobile.model.app.examine.ExamineSurveyEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.widget.MerchantWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The rules the exam jobs rest on: the answer map per question type and its marking, pass/fail, survey vs test mode. */
public class ExamineRulesTest extends AppTestCase {

    /** Calls the app's exam action and waits for its answer. */
    private <T extends ApiResponse> T call(java.util.function.Consumer<IApiCallbackListener<T>> request) {
        // The list is how the anonymous listener hands its response back to this method. On
        // failure the callback calls fail with the backend's message instead of adding anything.
        final List<T> got = new ArrayList<>();
        request.accept(new IApiCallbackListener<T>() {
            @Override
            public void onSuccess(T t) {
                got.add(t);
            }

            @Override
            public void onFailure(String code, String msg) {
                fail(msg);
            }
        });
        // Blocks until onSuccess has run. Only the first response is returned, so each request is
        // expected to answer once.
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Starts an attempt as the detail screen does and returns its paper with these answers set, question by question. */
    private ExamineTestAnswerApiResponse answer(ExamineActionImpl action, int moduleId, ExamineStartTestEntity[] start, Object[]... answers) {
        // The attempt must be allowed. When it is not, the start's tip becomes the assertion
        // message, so a refusal shows its reason.
        ExamineStartTestApiResponse s = call(l -> action.startTest(moduleId, l));
        // Written into the caller's one-element array because the method already returns the
        // paper. submit later reads this attempt's ids from it.
        start[0] = s.getExamActivityEntity();
        assertTrue(start[0].getTip(), start[0].isAllowTest());
        ExamineTestAnswerApiResponse paper = call(l -> action.getAnswerList(moduleId, 0, l));
        int i = 0;
        for (ExamineCategoryEntity c : paper.getCategoryList()) {
            // Only the first question of each category gets an answer, and the i-th varargs array
            // goes to the i-th category, so there must be at least as many arrays as categories.
            // Each array is copied into a new ArrayList, so the paper holds its own mutable list.
            // For example, new Object[]{112} makes option id 112 the answer to the first
            // category's question.
            c.getQuestionList().get(0).setUserAnswer(new ArrayList<>(Arrays.asList(answers[i++])));
        }
        return paper;
    }

    private ExamineResultEntity submit(ExamineActionImpl action, ExamineStartTestEntity s, Map<String, String> map) {
        // The attempt ids and start timestamp come from the start entity, so it must be the start
        // of the same attempt the map was built from.
        ExamineSaveTestApiResponse r = call(l -> action.saveSubmit(s.getExamActivityId(), s.getModuleId(), s.getActTestAttId(),
                s.getActTestHistoryId(), s.getStartTimestamp(), map, l));
        // Code 0 is required before the result entity is trusted.
        assertEquals(0, r.getCode());
        return r.getExamResultEntity();
    }

    @Test
    public void answerMapCarriesEachTypeAndIsMarkedAgainstTheStoredAnswers() {
        login("zhangsan", "Abc123!@");
        ExamineActionImpl action = new ExamineActionImpl(app);
        // Enrols in module 101 first, because the start inside answer asserts that the attempt is
        // allowed.
        this.<ApiResponse>call(l -> action.enrollTest(101, l));
        ExamineStartTestEntity[] start = new ExamineStartTestEntity[1];

        // right single, half a multiple, right indefinite, wrong judge, both blanks (case ignored): 60 of 100, the pass mark
        ExamineTestAnswerApiResponse paper = answer(action, 101, start,
                new Object[]{112}, new Object[]{211}, new Object[]{311}, new Object[]{412}, new Object[]{"浙江", " HANGZHOU"});
        // the fill-in page is built again after being swiped away and back
        paper.getCategoryList().get(4).getQuestionList().get(0).getUserAnswer();
        // Reading the list twice must leave the answers as they were set, because the fill-in
        // entry checked below still has to carry both typed blanks.
        paper.getCategoryList().get(4).getQuestionList().get(0).getUserAnswer();
        Map<String, String> map = paper.getSubmitParams();
        // Each choice question goes out under a key made of a type prefix and two ids. Its value
        // has three tilde-separated fields: a leading number, every option id in order, then the
        // picked ids. Here that is option 112 out of 111 to 113.
        assertEquals("1~111,112,113~112", map.get("sin_que_1_11"));
        assertEquals("2~211,212,213~211", map.get("multi_que_2_21"));
        assertEquals("3~311,312,313~311", map.get("unmu_que_3_31"));
        assertEquals("4~411,412~412", map.get("jurge_que_4_41"));
        // Blanks are sent exactly as typed, leading space and upper case included. Each blank is
        // its option id, @ and the text, and the blanks are joined by ||.
        assertEquals("5~511,512~511@浙江||512@ HANGZHOU", map.get("fill_que_5_51"));
        // The input lists name the questions of each kind by id, each id followed by a tilde.
        // wordInputs is empty because this paper has no free-text question, and categoryIds also
        // ends with a tilde.
        assertEquals("11~", map.get("singleSelectInputs"));
        assertEquals("51~", map.get("fillBlankInputs"));
        assertEquals("", map.get("wordInputs"));
        assertEquals("1~2~3~4~5~", map.get("categoryIds"));
        ExamineResultEntity passed = submit(action, start[0], map);
        // A score equal to the pass mark passes: 60 against a pass mark of 60 gives status P.
        assertEquals(60, (int) passed.getFinalScore());
        assertEquals("P", passed.getExamStatus());

        // one blank right and nothing else: 10, below the pass mark; the best attempt still counts (policy M)
        paper = answer(action, 101, start, new Object[]{}, new Object[]{}, new Object[]{}, new Object[]{}, new Object[]{"", "hangzhou"});
        map = paper.getSubmitParams();
        // An empty blank still goes out with its option id and @, so 511@ holds the place of the
        // first blank.
        assertEquals("5~511,512~511@||512@hangzhou", map.get("fill_que_5_51"));
        ExamineResultEntity failed = submit(action, start[0], map);
        assertEquals("F", failed.getExamStatus());
        // The attempt itself is stored with 10, while the result's final score below stays at the
        // earlier 60. The status F describes this attempt only.
        assertEquals(10, (int) backend.store().find("examHistories", "actTestHistoryId", failed.getActTestHistoryId())
                .get("historyFinalScore").getAsDouble());
        assertEquals(60, (int) failed.getFinalScore());

        // free text goes out as typed, with no option ids, and waits for a marker
        paper = answer(action, 102, start, new Object[]{612}, new Object[]{"续航长~重量轻"});
        map = paper.getSubmitParams();
        assertEquals("2~续航长~重量轻", map.get("word_que_7_71"));
        assertEquals("71~", map.get("wordInputs"));
        // The free-text attempt comes back ASSESSING rather than P or F, and the module's detail
        // then shows its button in the ASSESSING_HISTORY state.
        assertEquals("ASSESSING", submit(action, start[0], map).getExamStatus());
        ExamineTestDetailApiResponse detail = call(l -> action.getExamineTestDetail(102, l));
        assertEquals("ASSESSING_HISTORY", detail.getExamActivityEntity().getButtonStatus());
    }

    @Test
    public void historyOfAFailedTestSaysSoAndAnAttemptBeingMarkedCannotBeOpened() {
        login("zhangsan", "Abc123!@");
        // Two submitted attempts for module 102, both scored 5. One failed; the other is still
        // being marked and has the later submit date.
        backend.store().table("examHistories").add(JsonParser.parseString("{\"actTestHistoryId\":31,\"kind\":\"test\",\"userId\":1,"
                + "\"moduleId\":102,\"isSubmit\":1,\"submitDate\":\"2024-05-06 10:00:00\",\"historyStatus\":\"F\",\"historyFinalScore\":5}"));
        backend.store().table("examHistories").add(JsonParser.parseString("{\"actTestHistoryId\":32,\"kind\":\"test\",\"userId\":1,"
                + "\"moduleId\":102,\"isSubmit\":1,\"submitDate\":\"2024-05-07 10:00:00\",\"historyStatus\":\"ASSESSING\",\"historyFinalScore\":5}"));
        ExamineTestHistoryActivity h = launch(ExamineTestHistoryActivity.class,
                new Intent(app, ExamineTestHistoryActivity.class).putExtra("moduleId", 102));
        ListView list = (ListView) h.findViewById(R.id.include_loadmore_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The header reports 5 with the failing message, even though the newer attempt is still
        // being marked.
        assertEquals("5分", ((TextView) h.findViewById(R.id.tv_final_score)).getText().toString());
        assertEquals("很遗憾，未通过考试", ((TextView) h.findViewById(R.id.tv_hint_score)).getText().toString());
        assertEquals("按最后一次成绩计分", ((TextView) h.findViewById(R.id.tv_score_type)).getText().toString());

        // Row 0 is the ASSESSING attempt, the later of the two submit dates, so rows come newest
        // first. The row is built fresh from the adapter, detached from the list.
        View assessing = list.getAdapter().getView(0, null, list);
        assertEquals("阅卷中", ((TextView) assessing.findViewById(R.id.tv_test_status)).getText().toString());
        // While the attempt is being marked, its score shows as dashes instead of the stored 5,
        // and the jump arrow is hidden.
        assertEquals("--分", ((TextView) assessing.findViewById(R.id.tv_test_final_score)).getText().toString());
        assertEquals(View.GONE, assessing.findViewById(R.id.iv_test_jump).getVisibility());
        // Tapping the row only raises a toast.
        list.performItemClick(assessing, 0, 0);
        assertEquals("试卷正在评阅中", ShadowToast.getTextOfLatestToast());
        assertEquals("未通过", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_test_status)).getText().toString());
    }

    /** The option rows of the first question, once the web view showing its stem has loaded. */
    private ListView firstQuestion(ExamineTestAnswerActivity a) throws Exception {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_content_test);
        ListView list = (ListView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView().findViewById(R.id.lv_content_examine);
        // The option list's first header holds the stem web view. ListView has no getter for its
        // headers, so the private mHeaderViewInfos list is read by reflection.
        Field infos = ListView.class.getDeclaredField("mHeaderViewInfos");
        infos.setAccessible(true);
        MerchantWebView web = (MerchantWebView) ((List<ListView.FixedViewInfo>) infos.get(list)).get(0).view.findViewById(R.id.csv_test_title);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called with the
        // base URL of the last loadDataWithBaseURL. The page attaches its option adapter only
        // after that, which waitFor then awaits.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View option(ListView list, int i) {
        // Each call builds a new row from the wrapped adapter, so the row shows the current state.
        // That is why a clicked row is built again before its selection is checked.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
    }

    @Test
    public void aSubmittedSurveyOpensReadOnlyWithEachOptionsShareWhileANewOneIsAnswered() throws Exception {
        login("lisi", "Sun2024#ok");
        ExamineActionImpl action = new ExamineActionImpl(app);
        ExamineSurveyEntity survey = new ExamineSurveyEntity();
        // History id 1 opens an already submitted survey and 0 opens a new one. The same id
        // decides isTest, so only the new survey can be answered, and both runs share one survey
        // entity.
        for (int histId : new int[]{1, 0}) {
            ExamineTestAnswerApiResponse questions = call(l -> action.getSurveyAnswerList(501, histId, l));
            ExamineTestAnswerActivity a = launch(ExamineTestAnswerActivity.class, new Intent(app, ExamineTestAnswerActivity.class)
                    .putExtra("isTest", histId == 0).putExtra("isSurvey", true).putExtra("testAnswer", questions)
                    .putExtra("position", 0).putExtra("actTestHistoryId", histId)
                    .putExtra(AppConstants.ACTIVITY_CONTENT, survey));
            ListView list = firstQuestion(a);
            View satisfied = option(list, 0);
            if (histId != 0) {
                // read only: no submit, the own choice ticked, each option's share shown, a tap changes nothing
                assertEquals(View.INVISIBLE, a.findViewById(R.id.topbar_tv_right1).getVisibility());
                assertTrue(satisfied.findViewById(R.id.examine_iv_option).isSelected());
                assertEquals(View.VISIBLE, satisfied.findViewById(R.id.examine_ll_progress).getVisibility());
                assertEquals("100%", ((TextView) satisfied.findViewById(R.id.examine_tv_progress)).getText().toString());
                assertEquals("0%", ((TextView) option(list, 1).findViewById(R.id.examine_tv_progress)).getText().toString());
                // In the read-only survey, the second option must still be unticked when its row
                // is built again after the click.
                option(list, 1).findViewById(R.id.examine_ll_option).performClick();
                assertFalse(option(list, 1).findViewById(R.id.examine_iv_option).isSelected());
            } else {
                assertEquals(View.VISIBLE, a.findViewById(R.id.topbar_tv_right1).getVisibility());
                assertEquals(View.GONE, satisfied.findViewById(R.id.examine_ll_progress).getVisibility());
                // In the new survey the share bar is hidden, and a click ticks the option.
                option(list, 1).findViewById(R.id.examine_ll_option).performClick();
                assertTrue(option(list, 1).findViewById(R.id.examine_iv_option).isSelected());
            }
        }
    }
}

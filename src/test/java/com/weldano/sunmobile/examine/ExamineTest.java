/*
 * Walks the exam and survey screens as a user would: the list tabs, detail, enrolment, the paged
 * answer screen, the answer card, submission and history review. Each test checks both the views
 * and the records the in-process backend keeps. Every test logs in first, and several seed
 * examHistories or examEnrolls records so the screens open in a given state. Answer pages attach
 * their options only after the stem's web view reports a load, so question fakes that load. It
 * also requires the pager to be on the requested page already. Results between separately launched
 * screens are handed back by hand through Robolectric's shadow activity.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldano.sunmobile.AppTestCase;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.main.MainMenuActivity;
import com.weldano.sunmobile.model.api.ExamineQuestionResultApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.widget.MerchantWebView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exams and surveys: each job from its start, against the backend replacement. */
public class ExamineTest extends AppTestCase {

    /**
     * Moves the pager to the tab first, then reads the list from the fragment the pager adapter
     * returns for that position.
     */
    private static ListView tabList(ExamineActivity a, int tab) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_context);
        vp.setCurrentItem(tab);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
        return (ListView) f.getView().findViewById(R.id.include_loadmore_lv);
    }

    private ListView waitForRows(ListView list, int count) {
        // Only data rows count: header and footer views are subtracted from the adapter's total.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == count);
        return list;
    }

    /** The question list of page index; the page is built once the web view showing its stem has finished loading. */
    private ListView question(ExamineTestAnswerActivity a, int index) throws Exception {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_content_test);
        // Callers must move the pager first; this fails when the requested page is not the current
        // one.
        assertEquals(index, vp.getCurrentItem());
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        ListView list = (ListView) f.getView().findViewById(R.id.lv_content_examine);
        // The adapter is null only until the stem's load has been reported. Once it is set, later
        // calls return the list as it is, without faking another load.
        if (list.getAdapter() == null) {
            Field infos = ListView.class.getDeclaredField("mHeaderViewInfos");
            infos.setAccessible(true);
            // The first header of the option list holds the stem. ListView has no getter for its
            // headers, so the private mHeaderViewInfos field is read by reflection.
            View header = ((List<ListView.FixedViewInfo>) infos.get(list)).get(0).view;
            MerchantWebView web = (MerchantWebView) header.findViewById(R.id.csv_test_title);
            // the engine reports the stem page loaded (Robolectric's WebView loads nothing by itself)
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
            waitFor(() -> list.getAdapter() != null);
        }
        return list;
    }

    private void pick(ListView question, int option) {
        row(question, option).findViewById(R.id.examine_ll_option).performClick();
    }

    private void fill(ListView question, int blank, String text) {
        EditText et = (EditText) row(question, blank).findViewById(R.id.examine_et_f);
        long t = SystemClock.uptimeMillis();
        // A touch reaches the blank before its text is set, in the order a user taps and then
        // types. The event is a lone ACTION_UP at (1, 1).
        et.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        et.setText(text);
    }

    private void sureInPopup() {
        // Uses the latest popup the app has shown, and fails if that popup has already closed.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_sure_dialog));
    }

    private JsonObject lastHistory() {
        JsonArray all = backend.store().table("examHistories");
        // The newest record is taken to be the last element of the table, so this reads what the
        // latest start or submit left.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private JsonObject record(String table, String key, int id) {
        return backend.store().find(table, key, id);
    }

    private void enrol(int userId, int moduleId) {
        backend.store().table("examEnrolls").add(JsonParser.parseString(
                "{\"userId\":" + userId + ",\"moduleId\":" + moduleId + ",\"actTestAttId\":" + (50 + moduleId) + "}"));
    }

    private ExamineTestDetailActivity openDetail(int moduleId) {
        ExamineTestDetailActivity d = launch(ExamineTestDetailActivity.class,
                new Intent(app, ExamineTestDetailActivity.class).putExtra("moduleId", moduleId));
        // A non-empty test name shows the detail has loaded.
        waitFor(() -> text(d, R.id.tv_examine_name).length() > 0);
        return d;
    }

    @Test
    public void testListShowsEachTestWithDatesAndStateAndOpensItsDetail() {
        login("zhangsan", "Abc123!@");
        // A failed, submitted attempt for module 102 gives the second list row a state label.
        // Module 101 has no attempt, so its label is hidden.
        backend.store().table("examHistories").add(JsonParser.parseString("{\"actTestHistoryId\":9,\"kind\":\"test\","
                + "\"userId\":1,\"moduleId\":102,\"isSubmit\":1,\"historyStatus\":\"F\",\"historyFinalScore\":0}"));
        ExamineActivity a = launch(ExamineActivity.class, null);
        ListView list = waitForRows(tabList(a, 0), 2);

        View first = row(list, 0);
        assertEquals("新员工入职考试", text(first, R.id.tv_examine_name));
        assertEquals("2024-01-01 09:00 至 2099-12-31 18:00", text(first, R.id.tv_examine_date));
        assertEquals(View.GONE, first.findViewById(R.id.tv_examine_state).getVisibility());
        View second = row(list, 1);
        assertEquals("产品知识测验", text(second, R.id.tv_examine_name));
        assertEquals("未通过", text(second, R.id.tv_examine_state));

        // The started intent carries the module id of the tapped row, 102.
        list.performItemClick(second, 1, 0);
        Intent next = nextStarted();
        assertEquals(ExamineTestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("moduleId", -1));
    }

    @Test
    public void detailShowsTheTestEnrolsThenStartsIntoTheAnswerScreen() {
        login("zhangsan", "Abc123!@");
        ExamineTestDetailActivity d = openDetail(101);
        assertEquals("新员工入职考试", text(d, R.id.tv_examine_name));
        // With no attempt used yet three remain, and the history button stays hidden.
        assertEquals("剩余3次", text(d, R.id.tv_examine_count));
        assertEquals("30分钟", text(d, R.id.tv_examine_duration));
        assertEquals("100分", text(d, R.id.tv_examine_total_score));
        assertEquals("60分", text(d, R.id.tv_examine_pass_score));
        assertEquals("2099-12-31 18:00", text(d, R.id.tv_examine_end_time));
        assertEquals("熟悉公司制度与安全规范", text(d, R.id.tv_examine_target));
        assertEquals(View.GONE, d.findViewById(R.id.btn_examine_history).getVisibility());
        TextView button = (TextView) d.findViewById(R.id.btn_examine_enroll_again);
        assertEquals("报名", button.getText().toString());

        // The first click enrols: the button turns to the start label and a toast confirms it.
        click(button);
        waitFor(() -> "开始考试".equals(button.getText().toString()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // The second click starts an attempt. Its history record already exists, unsubmitted, when
        // the answer screen is started, and the paper travels in the intent.
        click(button);
        Intent next = waitForStarted();
        assertEquals(ExamineTestAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isTest", false));
        ExamineStartTestEntity start = (ExamineStartTestEntity) next.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        assertEquals(0, record("examHistories", "actTestHistoryId", start.getActTestHistoryId()).get("isSubmit").getAsInt());
        ExamineTestAnswerApiResponse paper = (ExamineTestAnswerApiResponse) next.getSerializableExtra("testAnswer");
        assertEquals(5, paper.getCategoryList().size());
        // Option index 1 of the first question is id 112, the right answer in the rules test, yet
        // it is not flagged correct here, so the paper handed to the answer screen carries no
        // answer key.
        assertFalse(paper.getCategoryList().get(0).getQuestionList().get(0).getChopOptionList().get(1).isChopCorrect());
    }

    @Test
    public void answersEveryTypePageByPageJumpsByTheCardAndSubmitsForMarking() throws Exception {
        login("zhangsan", "Abc123!@");
        // Enrolled beforehand, so the detail's button starts the test on the first click.
        enrol(1, 101);
        ExamineTestDetailActivity d = openDetail(101);
        click(d.findViewById(R.id.btn_examine_enroll_again));
        ExamineTestAnswerActivity a = launch(ExamineTestAnswerActivity.class, waitForStarted());
        assertEquals("1/5", text(a, R.id.btn_examine_current_item));
        assertEquals("一、单选题", text(a, R.id.topbar_tv_title));

        // These picks give 112; 211 and 212; 311; 412; and two blanks. Only the judge pick 412 is
        // wrong, and after the card jump below it is changed to 411.
        pick(question(a, 0), 1);
        assertTrue(row(question(a, 0), 1).findViewById(R.id.examine_iv_option).isSelected());
        click(a.findViewById(R.id.btn_examine_next));
        pick(question(a, 1), 0);
        pick(question(a, 1), 1);
        click(a.findViewById(R.id.btn_examine_next));
        pick(question(a, 2), 0);
        click(a.findViewById(R.id.btn_examine_next));
        pick(question(a, 3), 1);
        click(a.findViewById(R.id.btn_examine_next));
        fill(question(a, 4), 0, "浙江");
        fill(question(a, 4), 1, "hangzhou");
        assertEquals("5/5", text(a, R.id.btn_examine_current_item));

        // the answer card marks the answered questions and jumps back to the one picked
        click(a.findViewById(R.id.btn_examine_current_item));
        Intent card = nextStarted();
        ExamineTestSearchActivity s = launch(ExamineTestSearchActivity.class, card);
        android.widget.GridView grid = (android.widget.GridView) s.findViewById(R.id.gv_test_search);
        assertEquals(5, grid.getAdapter().getCount());
        // Tapping cell 3 picks the fourth question, and the card finishes with that choice as its
        // result.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 0);
        assertTrue(s.isFinishing());
        // Robolectric does not route the card's result by itself, so the result code and intent
        // the card set are passed to the answer screen by hand.
        shadowOf(a).receiveResult(card, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_content_test)).getCurrentItem());
        assertEquals("4/5", text(a, R.id.btn_examine_current_item));
        // Changing the judge answer to option 0, id 411, makes every answer right.
        pick(question(a, 3), 0);

        // Submitting asks for confirmation in a popup. After sure, history opens for the same
        // module and the answer screen finishes.
        click(a.findViewById(R.id.topbar_tv_right1));
        sureInPopup();
        Intent history = waitForStarted();
        assertEquals(ExamineTestHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(101, history.getIntExtra("moduleId", -1));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonObject h = lastHistory();
        // With every answer right, the stored attempt has 100 and status P.
        assertEquals(100, h.get("historyFinalScore").getAsInt());
        assertEquals("P", h.get("historyStatus").getAsString());

        // ExamineUpdateData reloads the detail underneath: one attempt used, history open
        waitFor(() -> "再次考试".equals(text(d, R.id.btn_examine_enroll_again)));
        // One attempt is used: three remaining became two, and the history button now shows.
        assertEquals("剩余2次", text(d, R.id.tv_examine_count));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_examine_history).getVisibility());
    }

    @Test
    public void historyShowsTheScoreRingAndOpensAMarkedAttemptForReview() throws Exception {
        login("zhangsan", "Abc123!@");
        enrol(1, 101);
        // Attempt 21 is marked 0, 20, 20, 20 and 10 per question, which sums to the 70 stored as
        // its final score. Its first answer, 111, is the wrong one.
        backend.store().table("examHistories").add(JsonParser.parseString("{\"actTestHistoryId\":21,\"kind\":\"test\","
                + "\"userId\":1,\"moduleId\":101,\"startTimestamp\":0,\"isSubmit\":1,\"submitDate\":\"2024-05-06 10:30:00\","
                + "\"historyStatus\":\"P\",\"historyFinalScore\":70,\"answers\":{\"11\":[\"111\"],\"21\":[\"211\",\"212\"],"
                + "\"31\":[\"311\"],\"41\":[\"411\"],\"51\":[\"511@浙江\",\"512@杭州\"]},"
                + "\"marks\":{\"11\":0,\"21\":20,\"31\":20,\"41\":20,\"51\":10}}"));
        // Attempt 22 started later and was never submitted, so it is the first row and cannot be
        // opened.
        backend.store().table("examHistories").add(JsonParser.parseString("{\"actTestHistoryId\":22,\"kind\":\"test\","
                + "\"userId\":1,\"moduleId\":101,\"startTimestamp\":0,\"startDate\":\"2024-05-07 09:00:00\",\"isSubmit\":0,"
                + "\"historyFinalScore\":0}"));
        ExamineTestDetailActivity d = openDetail(101);
        assertEquals("再次考试", text(d, R.id.btn_examine_enroll_again));
        click(d.findViewById(R.id.btn_examine_history));
        Intent open = nextStarted();
        // 151 is 50 plus 101, the id that enrol stored.
        assertEquals(151, open.getIntExtra("actTestAttId", -1));

        ExamineTestHistoryActivity h = launch(ExamineTestHistoryActivity.class, open);
        ListView list = waitForRows((ListView) h.findViewById(R.id.include_loadmore_lv), 2);
        assertEquals("70分", text(h, R.id.tv_final_score));
        assertEquals("恭喜你，通过了考试", text(h, R.id.tv_hint_score));
        assertEquals("按最高成绩计分", text(h, R.id.tv_score_type));
        // The score ring animates; advancing the clock 3000 ms lets it finish before the score
        // text's span is read.
        advance(3000);
        Spanned score = (Spanned) ((TextView) h.findViewById(R.id.tv_final_score)).getText();
        // the ring ran up past the pass mark: the score turns green
        assertEquals(0xFF46BC62, score.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("未交卷", text(row(list, 0), R.id.tv_test_status));
        View marked = row(list, 1);
        assertEquals("70分", text(marked, R.id.tv_test_final_score));
        assertEquals("通过", text(marked, R.id.tv_test_status));

        // An unsubmitted attempt raises a toast instead of opening.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("该次考试未交卷", ShadowToast.getTextOfLatestToast());
        list.performItemClick(marked, 1, 0);
        Intent review = waitForStarted();
        // A marked attempt opens the answer screen for review: isTest is false and the submit
        // button is hidden.
        assertFalse(review.getBooleanExtra("isTest", true));

        ExamineTestAnswerActivity a = launch(ExamineTestAnswerActivity.class, review);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.topbar_tv_right1).getVisibility());
        ListView first = question(a, 0);
        // Review ticks the stored answer 111 and not option 112. The last adapter row carries the
        // correct-answer line naming the second option.
        assertTrue(row(first, 0).findViewById(R.id.examine_iv_option).isSelected());
        assertFalse(row(first, 1).findViewById(R.id.examine_iv_option).isSelected());
        assertEquals("正确答案：B  ", text(first.getAdapter().getView(first.getAdapter().getCount() - 1, null, first),
                R.id.tv_test_true_answer));

        click(a.findViewById(R.id.btn_examine_current_item));
        Intent card = waitForStarted();
        // In review, the card receives each question's result in the intent.
        ExamineQuestionResultApiResponse results = (ExamineQuestionResultApiResponse) card.getSerializableExtra("ExamineQuestionResultApiResponse");
        int[] correct = new int[5];
        for (int i = 0; i < 5; i++) {
            correct[i] = results.getQuestionResultList().get(i).getIsCorrect();
        }
        // Questions 1 and 5 read 0: question 1 scored 0, and question 5 scored 10 yet still counts
        // as not correct.
        assertArrayEquals(new int[]{0, 1, 1, 1, 0}, correct);
    }

    @Test
    public void surveyTabOpensTheQuestionsAndASubmittedSurveyShowsSubmitted() throws Exception {
        login("zhangsan", "Abc123!@");
        ExamineActivity e = launch(ExamineActivity.class, null);
        // Tab 1 holds the surveys, here two rows.
        ListView list = waitForRows(tabList(e, 1), 2);
        assertEquals("入职培训满意度调查", text(row(list, 0), R.id.tv_survey_name));
        assertEquals("截止时间：2099-12-31 18:00", text(row(list, 0), R.id.tv_survey_date));
        assertEquals("填写", text(row(list, 0), R.id.tv_survey_status));

        list.performItemClick(row(list, 0), 0, 0);
        Intent open = waitForStarted();
        assertTrue(open.getBooleanExtra("isSurvey", false));
        ExamineTestAnswerActivity a = launch(ExamineTestAnswerActivity.class, open);
        pick(question(a, 0), 0);
        click(a.findViewById(R.id.btn_examine_next));
        ListView word = question(a, 1);
        // The free-text page's last adapter row is itself the EditText for the suggestion.
        EditText suggestion = (EditText) word.getAdapter().getView(word.getAdapter().getCount() - 1, null, word);
        suggestion.setText("多安排实操");
        click(a.findViewById(R.id.topbar_tv_right1));
        sureInPopup();
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The survey list beneath the answer screen shows the submitted label without being
        // reopened, so it reloads after the submit.
        assertEquals("已提交", text(row(list, 0), R.id.tv_survey_status));
        JsonObject saved = lastHistory();
        assertEquals(1, saved.get("userId").getAsInt());
        // The stored answers map each question id to a list: the picked option id for 81 and the
        // typed text for 91.
        assertEquals("{\"81\":[\"811\"],\"91\":[\"多安排实操\"]}", saved.get("answers").toString());
    }

    @Test
    @Config(shadows = ShadowLocalActivityManager.class)
    public void titleOpensTheProjectMenuWhereADragReordersAndAPickReloadsTheTests() {
        login("zhangsan", "Abc123!@");
        // The selected project is static state the app reads. Project 1 is set before the main
        // menu launches, so the tests for it load.
        AppConstants.selectProjectEntity = new ProjectEntity(1);
        MainMenuActivity mainMenu = launch(MainMenuActivity.class, null);
        // Child 2 of the menu's radio group opens the exam tab; advancing 100 ms lets the fragment
        // attach before it is searched for.
        click(((RadioGroup) mainMenu.findViewById(R.id.rg_main_menu)).getChildAt(2));
        advance(100);
        View host = null;
        for (Fragment f : mainMenu.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamineFragment) {
                host = f.getView();
            }
        }
        ViewPager vp = (ViewPager) host.findViewById(R.id.vp_context);
        Fragment tests = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        // Under project 1 the tests tab lists one test.
        ListView list = waitForRows((ListView) tests.getView().findViewById(R.id.include_loadmore_lv), 1);
        assertEquals("新员工入职考试", text(row(list, 0), R.id.tv_examine_name));

        click(host.findViewById(R.id.topbar_tv_title));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        GridView grid = (GridView) menu.getContentView().findViewById(R.id.main_grid_view);
        // The project menu's grid lists three projects.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals("入职学习", text(grid.getChildAt(0), R.id.tv_project_name));
        assertEquals("产品学习", text(grid.getChildAt(1), R.id.tv_project_name));

        // a long press starts the drag; moving onto the third project puts the first one there
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        View third = grid.getChildAt(2);
        float x = (third.getLeft() + third.getRight()) / 2f;
        float y = (third.getTop() + third.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The dragged first project, id 1, lands at position 2 and the others shift up, so the
        // order becomes 2, 3, 1.
        assertEquals(2, ((ProjectEntity) grid.getAdapter().getItem(0)).getId());
        assertEquals(1, ((ProjectEntity) grid.getAdapter().getItem(2)).getId());

        // picking a project saves it, closes the menu (which sends the new order) and reloads the tests for it
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(2, AppConstants.selectProjectEntity.getId());
        assertFalse(menu.isShowing());
        waitFor(() -> list.getAdapter().getCount() == 1 && "产品知识测验".equals(text(row(list, 0), R.id.tv_examine_name)));
        assertEquals("产品学习", text(host, R.id.topbar_tv_title));
        // The new order reaches the backend only after the menu closes, so it is awaited on the
        // user record. The stored order is 2, 3, 1, the same as the drag produced.
        waitFor(() -> backend.store().find("users", "userId", 1).has("projectOrder"));
        assertEquals("[2,3,1]", backend.store().find("users", "userId", 1).get("projectOrder").toString());
    }
}

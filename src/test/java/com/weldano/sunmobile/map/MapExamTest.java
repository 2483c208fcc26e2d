/*
 * Tests a checkpoint's exam. They cover the detail screen's summary, answering page by page
 * against a countdown, submitting through a confirm popup, the mark and attempts list on the
 * history screen, reviewing an attempt with its answer card, automatic submission on timeout, and
 * paging through the history. The helpers build on one another: openDetail and start reach the
 * answer screen, question loads the current page, answerUpToTheBlank answers the first three
 * pages, and submit confirms the paper and returns the Intent of the result screen.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.map.adp.MapExamTestAnswerPagerAdapter;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.utils.widget.MerchantWebView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checkpoint test: detail, answering against the clock, marking, history and review. */
public class MapExamTest extends MapTestCase {

    /** The question on the current page; its rows come once its text (a web page) has finished loading. */
    private ListView question(MapExamTestAnswerActivity answer) {
        // The list field stays null until the fragment's view exists, and the question text is
        // added as a header before any options appear, so the wait covers both.
        MapExamTestAnswerFragment page = (MapExamTestAnswerFragment) ((MapExamTestAnswerPagerAdapter)
                answer.mVpContentTest.getAdapter()).getItem(answer.mVpContentTest.getCurrentItem());
        waitFor(() -> page.mLvContentExamine != null && page.mLvContentExamine.getHeaderViewsCount() > 0);
        ListView list = page.mLvContentExamine;
        // The header views are read by reflection from the list's header info field.
        List<ListView.FixedViewInfo> headers = ReflectionHelpers.getField(list, "mHeaderViewInfos");
        MerchantWebView text = (MerchantWebView) headers.get(0).view.findViewById(R.id.csv_test_title);
        // Robolectric's WebView loads no real page, so the page-finished callback is called by
        // hand; only after it do the option rows arrive.
        shadowOf(text).getWebViewClient().onPageFinished(text, "");
        // Position 0 is the header, so a count above 1 means at least one option has arrived. The
        // same offset is why option A is row 1 and option B is row 2.
        waitFor(() -> list.getAdapter() != null && list.getCount() > 1);
        return list;
    }

    private static void choose(ListView question, int... options) {
        for (int option : options) {
            // Clicks each listed option's container in turn. For a multiple-choice question,
            // passing 1 and 2 selects both A and B.
            row(question, option).findViewById(R.id.examine_ll_option).performClick();
        }
    }

    /** 单选 (A right), 多选 (A+B right), 判断 (正确 right), then stops on the 填空 page. */
    private ListView answerUpToTheBlank(MapExamTestAnswerActivity answer, boolean right) {
        // The right run picks A on the single-choice question and A and B on the multiple-choice
        // one. The wrong run picks B, then A alone. Both runs pick row 1 on the true/false
        // question.
        choose(question(answer), right ? 1 : 2);
        click(answer.mBtnExamineNext);
        choose(question(answer), right ? new int[]{1, 2} : new int[]{1});
        click(answer.mBtnExamineNext);
        choose(question(answer), 1);
        click(answer.mBtnExamineNext);
        // Returns the blank question's list unanswered, so the caller decides what is typed into
        // it.
        return question(answer);
    }

    private Intent submit(MapExamTestAnswerActivity answer) {
        // The top bar's right button asks for a submit. The popup's sure button then confirms it,
        // and the started Intent is waited for.
        click(answer.findViewById(R.id.topbar_tv_right1));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure_dialog));
        return waitForStarted();
    }

    private MapExamTestAnswerActivity start(MapExamTestDetailActivity detail) {
        // The start button becomes visible only once the test details have loaded.
        waitFor(() -> detail.mBtnExamineEnrollAgain.getVisibility() == View.VISIBLE);
        click(detail.mBtnExamineEnrollAgain);
        Intent paper = waitForStarted();
        // isTest true marks an answering session; the review started from the history carries
        // false instead.
        assertTrue(paper.getBooleanExtra("isTest", false));
        return launch(MapExamTestAnswerActivity.class, paper);
    }

    /** 规章制度's test as the ranking screen opens it. */
    private MapExamTestDetailActivity openDetail() {
        login("zhangsan", "Abc123!@");
        MapCheckPointList checkpoint = new MapCheckPointList();
        checkpoint.setCheckpointid(102);
        // Only the id and the learnt status are set on the checkpoint passed in.
        checkpoint.setLearnststus(1);
        return launch(MapExamTestDetailActivity.class, new Intent(app, MapExamTestDetailActivity.class)
                .putExtra("checkpoint", checkpoint).putExtra("categoryId", 1));
    }

    private MapExamTestHistoryActivity openHistory(Intent intent) {
        MapExamTestHistoryActivity history = launch(MapExamTestHistoryActivity.class, intent);
        // The final score text is filled only once the attempt has loaded, which is what the wait
        // checks.
        waitFor(() -> history.tvFinalScore.getText().length() > 0);
        return history;
    }

    @Test
    public void passingTheTestIsMarkedKeptInTheHistoryAndOpensTheNextCheckpoint() {
        // The phase controller is kept so the list can be paused and resumed at the end. Row 1 of
        // tab 0 is checkpoint 102.
        ActivityController<MapPhaseActivity> phase = openPhase();
        ListView checkpoints = checkpoints(phase.get(), 0);
        MapRankingListActivity ranking = openRanking(checkpoints, 1);
        click(ranking.mapTvStarttest);
        MapExamTestDetailActivity detail = launch(MapExamTestDetailActivity.class, nextStarted());
        waitFor(() -> detail.mBtnExamineEnrollAgain.getVisibility() == View.VISIBLE);
        assertEquals("规章制度 闯关测试", detail.mTvExamineName.getText().toString());
        // The summary shows 3 attempts left, 30 minutes and a pass line of 60.
        assertEquals("剩余3次", detail.mTvExamineCount.getText().toString());
        assertEquals("30分钟", detail.mTvExamineDuration.getText().toString());
        assertEquals("60分", detail.mTvExamineStartTime.getText().toString());
        assertEquals("参加人数", detail.tvExamineEndTitle.getText().toString());
        assertEquals("开始考试", detail.mBtnExamineEnrollAgain.getText().toString());

        MapExamTestAnswerActivity answer = start(detail);
        // The countdown starts at the full 30 minutes, and advancing the clock by 1000 ms takes
        // one second off.
        assertEquals("30:00", answer.mChronometerExamineTime.getText().toString());
        advance(1000);
        assertEquals("29:59", answer.mChronometerExamineTime.getText().toString());
        ListView blank = answerUpToTheBlank(answer, true);
        // Submitting with the blank still empty only shows a toast, and no confirm popup opens.
        click(answer.findViewById(R.id.topbar_tv_right1));
        assertEquals("还有1道题未作答，请全部作答后再提交", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getLatestPopupWindow());
        ((EditText) row(blank, 1).findViewById(R.id.examine_et_f)).setText("杭州");
        Intent result = submit(answer);
        assertEquals(MapExamTestHistoryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        MapExamTestHistoryActivity history = openHistory(result);
        // All four questions right gives 100.
        assertEquals("100分", history.tvFinalScore.getText().toString());
        assertEquals("恭喜你，通过了考试", history.tvHintScore.getText().toString());
        assertEquals("按最高成绩计分", history.tvScoreType.getText().toString());
        ListView attempts = (ListView) history.findViewById(R.id.include_loadmore_lv);
        assertEquals(1, attempts.getCount());
        assertEquals("通过", text(row(attempts, 0), R.id.tv_test_status));

        // the attempt reviewed: the chosen options, the right answer, the card of right and wrong
        attempts.performItemClick(row(attempts, 0), 0, 0);
        Intent reviewIntent = waitForStarted();
        assertFalse(reviewIntent.getBooleanExtra("isTest", true));
        MapExamTestAnswerActivity review = launch(MapExamTestAnswerActivity.class, reviewIntent);
        ListView first = question(review);
        // The review marks option A as chosen and leaves B unmarked, as answered.
        assertTrue(row(first, 1).findViewById(R.id.examine_iv_option).isSelected());
        assertFalse(row(first, 2).findViewById(R.id.examine_iv_option).isSelected());
        // The last row of a question carries the correct answer. The expected text ends in two
        // spaces.
        assertEquals("正确答案：A  ", text(row(first, first.getCount() - 1), R.id.tv_test_true_answer));
        click(review.mBtnExamineCurrentItem);
        MapExamTestSearchActivity card = launch(MapExamTestSearchActivity.class, waitForStarted());
        // The answer card has one cell per question, 4 in all. Choosing cell 3 sets the card's
        // result.
        assertEquals(4, card.mGvTestSearch.getCount());
        card.mGvTestSearch.performItemClick(null, 3, 3);
        // Robolectric does not pass activity results between screens by itself, so the card's
        // result is handed to the review by hand. The review then turns to page 3, the blank.
        shadowOf(review).receiveResult(new Intent(app, MapExamTestSearchActivity.class),
                shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals(3, review.mVpContentTest.getCurrentItem());

        // back on the list: 规章制度 is passed, so 企业价值观 is open now
        phase.pause().resume();
        waitFor(() -> ((MapCheckPointList) checkpoints.getAdapter().getItem(1)).getTeststatus() == 1);
        assertFalse(locked(checkpoints, 2));
        assertEquals(MapRankingListActivity.class.getName(), tapRow(checkpoints, 2).getComponent().getClassName());
    }

    @Test
    public void wrongAnswersScoreNothingAndBelowThePassLineTheAttemptFails() {
        MapExamTestDetailActivity detail = openDetail();
        MapExamTestAnswerActivity answer = start(detail);
        ListView blank = answerUpToTheBlank(answer, false);
        // blanks are compared without surrounding spaces
        ((EditText) row(blank, 1).findViewById(R.id.examine_et_f)).setText(" 杭州 ");
        MapExamTestHistoryActivity history = openHistory(submit(answer));
        // The wrong answers leave 30, under the pass line of 60, so the attempt fails.
        assertEquals("30分", history.tvFinalScore.getText().toString());
        assertEquals("很遗憾，未通过考试", history.tvHintScore.getText().toString());
        // the detail screen offers the test again, one attempt fewer
        waitFor(() -> "再次考试".equals(detail.mBtnExamineEnrollAgain.getText().toString()));
        assertEquals("剩余2次", detail.mTvExamineCount.getText().toString());
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsSubmittedAsItStands() {
        MapExamTestAnswerActivity answer = start(openDetail());
        choose(question(answer), 1);
        // Advancing the whole 30 minutes ends the countdown and submits the paper without a popup.
        // Only the single-choice answer A is in it, and that alone scores 40.
        advance(30 * 60 * 1000);
        Intent result = waitForStarted();
        assertEquals(MapExamTestHistoryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("40分", openHistory(result).tvFinalScore.getText().toString());
    }

    @Test
    public void historyLoadsOlderAttemptsPageByPage() {
        // Adds 12 failed attempts on checkpoint 101 with scores 0 to 11. With the seeded attempt
        // that makes 13, and the first page shows 10.
        for (int i = 0; i < 12; i++) {
            JsonObject h = new JsonObject();
            h.addProperty("actTestHistoryId", 100 + i);
            h.addProperty("actTestAttId", 1);
            h.addProperty("userId", 1);
            h.addProperty("checkpointid", 101);
            h.addProperty("isSubmit", 1);
            h.addProperty("historyStatus", "F");
            h.addProperty("historyFinalScore", i);
            h.addProperty("submitDate", "2024-04-01 10:00:00");
            backend.store().table("mapTestHistories").add(h);
        }
        login("zhangsan", "Abc123!@");
        MapExamTestHistoryActivity history = openHistory(new Intent(app, MapExamTestHistoryActivity.class)
                .putExtra("categoryId", 1).putExtra("checkpointId", 101));
        ListView attempts = (ListView) history.findViewById(R.id.include_loadmore_lv);
        assertEquals(10, attempts.getCount());
        history.onLoadMore();
        // Loading more adds the remaining 3 (10 + 3 = 13).
        waitFor(() -> attempts.getCount() == 13);
        // newest first: the seed attempt of March comes last
        assertEquals("90分", text(row(attempts, 12), R.id.tv_test_final_score));
        // Refreshing keeps only the first page of 10.
        history.onRefresh();
        waitFor(() -> attempts.getCount() == 10);
    }
}

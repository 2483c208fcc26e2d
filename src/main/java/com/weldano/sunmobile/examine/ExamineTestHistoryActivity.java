/*
 * Shows a paged list of past test attempts for one module or test id, above a header with the
 * final score, a pass or fail hint, the scoring mode and a ring progress bar. initData reads the
 * ids from the intent, attaches an adapter that shares mHistoryList and calls requestData;
 * onRefresh resets the page to 1 and onLoadMore advances it, and a failed load steps the page
 * back. The ring animation is a loop: ProgressRunnable raises mCurrentProgress by 2 and posts an
 * event, and the main-thread subscriber draws it and posts the runnable again until the total is
 * passed. Tapping a submitted, finished attempt loads its answers and opens
 * ExamineTestAnswerActivity.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.examine.adapter.ExamineTestHistoryAdapter;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestHistoryApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineResultEntity;
import com.weldano.sunmobile.model.app.examine.ExamineResultHistoryEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.eventbus.ExamineProgressEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineTestHistoryActivity extends BaseActivityWithTopList implements AdapterView.OnItemClickListener {

    /**
     * Serves both the history and the answer requests; its page field is set before each history
     * request.
     */
    private ExamineActionImpl mActionImpl;

    /**
     * These view fields are filled by the view binder and stay package-private so it can assign
     * them.
     */
    TextView tvScoreType;

    TextView tvFinalScore;

    TextView tvHintScore;

    RingProgressBar pbTestScore;

    /**
     * 当前进度
     */
    private int mCurrentProgress;
    /**
     * 将要展示的进度
     */
    private int mTotalProgress;
    /**
     * 及格分数对应的进度
     */
    private int mPassProgress;

    /**
     * Rounded final score, kept so the progress subscriber can redraw it in the pass color.
     */
    private int mFinalScore;

    private ExamineTestHistoryAdapter mAdapter;

    private List<ExamineResultHistoryEntity> mHistoryList;

    /**
     * One-based page; onLoadMore raises it before requesting and a failed or non-zero response
     * lowers it again, so it tracks the last page that loaded.
     */
    private int page = 1;

    /**
     * -1 means the extra was absent; the history request needs at least one of the two ids, and
     * the answer request needs this one.
     */
    private int mModuleId = -1;

    private int mActTestAttId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_history;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {

        // Registered before the first request so the subscriber is ready before any progress event
        // is posted.
        registerEventBus();
        setTopBarTitle(R.string.examine_history_title);

        mModuleId = getIntent().getIntExtra("moduleId", -1);
        mActTestAttId = getIntent().getIntExtra("actTestAttId", -1);

        mActionImpl = new ExamineActionImpl(getApplicationContext());

        mHistoryList = new ArrayList<>();
        // The adapter holds mHistoryList itself, so adding to or clearing the list and then
        // calling notifyDataSetChanged updates the rows.
        mAdapter = new ExamineTestHistoryAdapter(getApplicationContext(), mHistoryList);

        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setBackgroundResource(R.color.color_FFFFFF);
        requestData();

        mLoadMoreListView.setOnItemClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 进度条动画：每次执行进度加2并发送进度事件
     */
    class ProgressRunnable implements Runnable {

        /**
         * One event object per runnable, changed in place on every tick; initHeader zeroes
         * mCurrentProgress before building the runnable, so it starts at 0.
         */
        private ExamineProgressEvent event = new ExamineProgressEvent(mCurrentProgress);

        @Override
        public void run() {
            // Two percent per tick at 20 ms; for a total of 80 the bar shows 2, 4 ... 80, and the
            // 41st tick reaches 82, which ends the loop.
            mCurrentProgress+=2;
            event.setProgress(mCurrentProgress);
            // The runnable does not post itself again; the subscriber below decides whether
            // another tick is scheduled.
            EventBus.getDefault().post(event);
        }
    }

    private ProgressRunnable mRunnable;
    /**
     * A Handler built without a Looper uses the constructing thread's looper, so the ticks run on
     * the thread that created the activity.
     */
    Handler handler = new Handler();

    private void requestData() {
        // With neither id there is nothing to ask for, so the pull-to-refresh state is ended and
        // the list stays as it is.
        if (mModuleId == -1 && mActTestAttId == -1) {
            refreshComplete();
            return;
        }

        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.page = page;
        mActionImpl.getTestHistoryList(mModuleId, mActTestAttId, new IApiCallbackListener<ExamineTestHistoryApiResponse>() {
            @Override
            public void onFailure(String code, String msg) {

                // Undoes the increment from onLoadMore so the next load more asks for the same
                // page again.
                if (page > 1) {
                    page--;
                }

                dismissDialog();

                refreshComplete();
            }

            @Override
            public void onSuccess(ExamineTestHistoryApiResponse result) {

                // The refresh or load-more state ends whatever the response code is.
                refreshComplete();

                if (result.getCode() == 0) {

                    // Page 1 replaces the list, so a refresh does not append to old rows.
                    if (page == 1) {
                        mHistoryList.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    // Every successful page, including load-more pages, rebuilds the header, and
                    // when a total score is present it restarts the ring animation from zero.
                    initHeader(result.getExamResultEntity());

                    List<ExamineResultHistoryEntity> nextPageResultList = result.getHistoryList();
                    // A null or empty page leaves the list unchanged and does not call
                    // showContent.
                    if (nextPageResultList != null && nextPageResultList.size() > 0) {
                        mHistoryList.addAll(nextPageResultList);
                        showContent();

                        mAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    page--;
                }

                dismissDialog();
            }
        });
    }

    /**
     * A null entity leaves every header view as it was.
     */
    private void initHeader(ExamineResultEntity examineResultEntity) {

        int resId = 0;
        if (examineResultEntity != null) {

            // Math.rint rounds halves to the even neighbour: 59.5 becomes 60 and 60.5 also becomes
            // 60.
            mFinalScore = (int) Math.rint(examineResultEntity.getFinalScore());

            setFinalScore(mFinalScore, false);

            // The rounded score is compared, so 59.5 against a passing score of 60 counts as a
            // pass.
            if (mFinalScore >= examineResultEntity.getPassingScore()) {
                tvHintScore.setText(R.string.examine_test_pass);
            } else { // 不及格
                tvHintScore.setText(R.string.examine_test_not_pass);
            }

            // 需要总分Score
            if (examineResultEntity.getScore() > 0) {
                // Percentages truncated toward zero, using the unrounded final score: final 45.5
                // of total 60 gives 75.83, so 75; passing 36 of 60 gives 60.
                mTotalProgress = (int) (examineResultEntity.getFinalScore() * 100.0 / examineResultEntity.getScore());
                mPassProgress = (int) (examineResultEntity.getPassingScore() * 100.0 / examineResultEntity.getScore());
                pbTestScore.setProgress(0);
                mCurrentProgress = 0;
                mRunnable = new ProgressRunnable();
                // The first tick runs 20 ms after the header is built.
                handler.postDelayed(mRunnable, 20);
            }

            // 评分模式
            switch (examineResultEntity.getScorePolicy()) {
                case "F":
                    resId = R.string.examine_result_mode_F;
                    break;
                case "L":
                    resId = R.string.examine_result_mode_L;
                    break;
                case "A":
                    resId = R.string.examine_result_mode_A;
                    break;
                case "M":
                    resId = R.string.examine_result_mode_M;
                    break;
            }

            // A policy other than the four codes leaves resId at 0, and the mode text is left as
            // it was.
            if (resId != 0) {
                tvScoreType.setText(resId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressEventMain(ExamineProgressEvent event) {
        // Once a tick overshoots the total, the bar is set to the exact total and the loop stops;
        // green and the green score appear only if that total reaches the pass mark.
        if (mCurrentProgress > mTotalProgress) {
            pbTestScore.setProgress(mTotalProgress);
            if (mTotalProgress >= mPassProgress) {
                pbTestScore.setCricleProgressColor(ColorArgbConstants.COLOR_46BC62);
                setFinalScore(mFinalScore, true);
            }
            handler.removeCallbacks(mRunnable);
        } else {
            // While climbing, every tick at or above the pass progress turns the ring green and
            // redraws the score in green; with pass 60 and total 75 this starts at tick 60.
            pbTestScore.setProgress(event.getProgress());
            if (event.getProgress() >= mPassProgress) {
                pbTestScore.setCricleProgressColor(ColorArgbConstants.COLOR_46BC62);
                setFinalScore(mFinalScore, true);
            }
            // Posting again here is what keeps the animation going.
            handler.postDelayed(mRunnable, 20);
        }
        MyLog.a("当前进度：" + event.getProgress() + "  总进度 = " + mTotalProgress);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the activity receives no more progress events.
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps on list headers are ignored, and the position is shifted by the header count to
        // index mHistoryList; with one header, position 1 is row 0.
        if (position >= mLoadMoreListView.getHeaderViewsCount()) {

            ExamineResultHistoryEntity entity = mHistoryList.get(position - mLoadMoreListView.getHeaderViewsCount());

            // The assessing status is checked before the submit flag, so an attempt still being
            // assessed shows that hint even if it is unsubmitted.
            if ("ASSESSING".equals(entity.getHistoryStatus())) {
                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_assessing);
            } else if (entity.getIsSubmit() == 0) {
                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_not_submit);
            } else {

                requestTestHasAnswer(entity.getActTestHistoryId());
            }
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestData();
    }

    private void requestTestHasAnswer(int actTestHistoryId) {
        // Answers need the module id; when only actTestAttId was given, a tap does nothing.
        if (mModuleId == -1) {
            return;
        }

        showProgressDialog(R.string.alert_load_ing);

        mActionImpl.getAnswerList(mModuleId, actTestHistoryId, new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
            @Override
            public void onFailure(String code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(ExamineTestAnswerApiResponse result) {

                // A non-zero code only closes the dialog, and the screen stays put.
                if (result.getCode() == 0) {
                    jumpTestAnswer(result, actTestHistoryId);
                }

                dismissDialog();
            }
        });
    }

    private void jumpTestAnswer(ExamineTestAnswerApiResponse result, int actTestHistoryId) {
        Intent intent;

        intent = new Intent(getApplicationContext(), ExamineTestAnswerActivity.class);

        // The answer screen is opened in review mode with the fetched answers and the attempt id.
        intent.putExtra("isTest", false);
        intent.putExtra("testAnswer", result);
        intent.putExtra("actTestHistoryId", actTestHistoryId);

        startActivity(intent);
    }

    /**
     * Draws the leading digits of the formatted text at 28sp in green or red and the rest at 20sp;
     * for 85 the first two characters are styled. This assumes the string starts with the number,
     * and a span that does not fit is caught and logged, leaving the old text.
     */
    private void setFinalScore(int finalScore, boolean isColor) {
        String realScore = Integer.toString(finalScore);

        SpannableString msp = new SpannableString(getString(R.string.examine_final_score, finalScore));
        try {

            msp.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.style_text_size_28sp), 0, realScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isColor) {
                msp.setSpan(new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62), 0, realScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                msp.setSpan(new ForegroundColorSpan(ColorArgbConstants.COLOR_EE524D), 0, realScore.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            msp.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.style_text_size_20sp), realScore.length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFinalScore.setText(msp, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }
}

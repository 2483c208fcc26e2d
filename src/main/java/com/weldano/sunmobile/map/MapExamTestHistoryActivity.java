/*
 * Shows a paged list of past attempts at one exam checkpoint, under a header that summarises the
 * final score, pass state and scoring policy. initData reads the category, checkpoint and attempt
 * ids from the launching intent and starts the first load. onRefresh and onLoadMore reset or
 * advance the shared page counter and call requestData, whose callback rebuilds the header and
 * fills rows. Tapping a finished attempt fetches its questions with answers and opens
 * MapExamTestAnswerActivity; an attempt still being assessed only raises a toast.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapExamTestHistoryAdapter;
import com.weldano.sunmobile.model.api.MapExamTestAnswerApiresponse;
import com.weldano.sunmobile.model.api.MapExamTestHistoryApiResponse;
import com.weldano.sunmobile.model.app.map.MapExamResultEntity;
import com.weldano.sunmobile.model.app.map.MapExamResultHistoryEntity;
import com.weldano.sunmobile.utils.eventbus.ExamineProgressEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapExamTestHistoryActivity extends BaseActivityWithTopList implements AdapterView.OnItemClickListener {
    TextView tvScoreType;
    TextView tvFinalScore;
    TextView tvHintScore;

    private MapActionImpl mapAction;

    private MapExamTestHistoryAdapter mAdapter;
    private List<MapExamResultHistoryEntity> mHistoryList;

    /**
     * -1 means no checkpoint id was passed; requestData and requestTestHasAnswer both test for it.
     */
    private int checkpointId = -1;
    private int categoryId;
    private int mActTestAttId = -1;
    //最终分数
    private int mFinalScore;
    /**
     * Progress values in percent: ProgressRunnable raises mCurrentProgress, while initHeader sets
     * mTotalProgress and mPassProgress relative to the full score.
     */
    private int mCurrentProgress;
    private int mTotalProgress;
    private int mPassProgress;

    private int page = 1;

    Handler handler = new Handler();
    private ProgressRunnable mRunnable;

    @Override
    protected int getLayoutId() {
        return R.layout.mapexam_act_history;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        registerEventBus();
        setTopBarTitle(R.string.examine_history_title);

        categoryId = getIntent().getIntExtra("categoryId", categoryId);
        checkpointId = getIntent().getIntExtra("checkpointId", -1);
        mActTestAttId = getIntent().getIntExtra("actTestAttId", -1);
        mapAction = new MapActionImpl(this);
        mHistoryList = new ArrayList<>();
        mAdapter = new MapExamTestHistoryAdapter(getApplicationContext(), mHistoryList);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setBackgroundResource(R.color.color_FFFFFF);
        requestData();
        mLoadMoreListView.setOnItemClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views first, so the header count is subtracted to get the
        // row index. With one header, position 3 maps to mHistoryList index 2, and taps on the
        // header itself are ignored.
        if (position >= mLoadMoreListView.getHeaderViewsCount()) {
            MapExamResultHistoryEntity entity = mHistoryList.get(position - mLoadMoreListView.getHeaderViewsCount());
            if ("ASSESSING".equals(entity.getHistoryStatus())) {
                ToastUtil.showToast(getApplicationContext(), R.string.hint_examine_assessing);
            } else {
                //查看试题，所有试题的信息，包括答案
                requestTestHasAnswer(entity.getActTestHistoryId());
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request lets requestData ask for the next page; the failure
        // callback steps it back.
        page = page + 1;
        requestData();
    }

    @Override
    public void onRefresh() {
        //刷新
        page = 1;
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressEventMain(ExamineProgressEvent event) {

    }

    /**
     * Fills the header from the exam summary; a null summary leaves the header as it was.
     */
    private void initHeader(MapExamResultEntity examResultEntity) {
        if (examResultEntity != null) {
            // Math.rint rounds half to even, so 79.5 becomes 80 but 78.5 becomes 78. This rounded
            // value is both displayed and compared with the pass mark.
            mFinalScore = (int) Math.rint(examResultEntity.getFinalScore());
            setFinalScore(mFinalScore, false);
            // Passing needs both the rounded score at or above the passing score and exam status
            // "P"; a high score with any other status still shows not passed.
            if (mFinalScore >= examResultEntity.getPassingScore() && "P".equals(examResultEntity.getExamStatus())) {
                tvHintScore.setText(R.string.examine_test_pass);
            } else {
                tvHintScore.setText(R.string.examine_test_not_pass);
            }
            // Guards the division against a zero full score. For example, a final score of 45 and
            // a passing score of 36 out of 60 give mTotalProgress 75 and mPassProgress 60,
            // truncated to int.
            if (examResultEntity.getScore() > 0.0) {
                mTotalProgress = (int) (examResultEntity.getFinalScore() * 100.0 / examResultEntity.getScore());
                mPassProgress = (int) (examResultEntity.getPassingScore() * 100.0 / examResultEntity.getScore());
            }

            // Stays 0 for any policy code other than the four cases, and tvScoreType then keeps
            // its previous text.
            int type = 0;
            switch (examResultEntity.getScorePolicy()) {
                case "F"://第一次
                    type = R.string.examine_result_mode_F;
                    break;
                case "L"://最后一次
                    type = R.string.examine_result_mode_L;
                    break;
                case "A"://平均值
                    type = R.string.examine_result_mode_A;
                    break;
                case "M"://最大
                    type = R.string.examine_result_mode_M;
                    break;
            }
            if (type != 0) {
                tvScoreType.setText(type);
            }
        }
    }

    private void jumpTestAnswer(MapExamTestAnswerApiresponse apiResponse, int actTestHistoryId) {
        // Passes isTest false and the fetched response itself as the "testAnswer" extra, together
        // with the attempt, category and checkpoint ids under the keys shown.
        Intent intent = new Intent(getApplicationContext(), MapExamTestAnswerActivity.class);
        intent.putExtra("isTest", false);
        intent.putExtra("testAnswer", apiResponse);
        intent.putExtra("actTestHistoryId", actTestHistoryId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("checkpointid", checkpointId);
        startActivity(intent);
    }

    private void requestData() {
        // Without a checkpoint or attempt id there is nothing to query, so only the
        // pull-to-refresh state is ended.
        if (checkpointId == -1 && mActTestAttId == -1) {
            refreshComplete();
        } else {
            showProgressDialog(R.string.alert_load_ing);
            // The page number travels on the shared MapActionImpl field rather than as an
            // argument, so it must be set before getTestHistoryList is called.
            mapAction.page = page;
            mapAction.getTestHistoryList(categoryId, checkpointId, new IApiCallbackListener<MapExamTestHistoryApiResponse>() {

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    // Steps the page back after a failed load-more so the next attempt asks for
                    // the same page again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    dismissDialog();
                    refreshComplete();
                }

                @Override
                public void onSuccess(MapExamTestHistoryApiResponse response) {
                    refreshComplete();
                    // A non-zero code leaves the list and header untouched but still ends the
                    // refresh and the dialog.
                    if (response.getCode() == 0) {
                        // Page 1 means a first load or a refresh, so old rows are dropped before
                        // the new ones are added; later pages append.
                        if (page == 1) {
                            mHistoryList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        initHeader(response.getExamResultEntity());
                        List<MapExamResultHistoryEntity> historyList = response.getHistoryList();
                        if (historyList != null && historyList.size() > 0) {
                            mHistoryList.addAll(historyList);
                            showContent();
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                    dismissDialog();
                }
            });
        }
    }

    private void requestTestHasAnswer(final int actTestHistoryId) {
        // Answers are fetched only when a checkpoint id is present; otherwise the tap has no
        // effect.
        if (checkpointId != -1) {
            showProgressDialog(R.string.alert_load_ing);
            mapAction.getAnswerList(categoryId, checkpointId, actTestHistoryId, new IApiCallbackListener<MapExamTestAnswerApiresponse>() {
                @Override
                public void onFailure(String errorEvent, String message) {
                    dismissDialog();
                }

                @Override
                public void onSuccess(MapExamTestAnswerApiresponse apiresponse) {
                    if (apiresponse.getCode() == 0) {
                        jumpTestAnswer(apiresponse, actTestHistoryId);
                    }
                    dismissDialog();
                }
            });
        }
    }


    /**
     * Formats the score into the examine_final_score string. The first characters, as many as the
     * score has digits, are styled at 28sp and the rest at 20sp; for 85 that is two large
     * characters, which presumes the formatted string starts with the number.
     */
    private void setFinalScore(int finalScore, boolean isPass) {
        String str = Integer.toString(finalScore);
        SpannableString stringValue = new SpannableString(getString(R.string.examine_final_score, finalScore));
        try {
            stringValue.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.style_text_size_28sp), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringValue.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.style_text_size_20sp), str.length(), stringValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFinalScore.setText(stringValue, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * Each run adds 2 to the activity's mCurrentProgress and posts the same event object, updated
     * to the new value, on the default EventBus.
     */
    class ProgressRunnable implements Runnable {
        private ExamineProgressEvent event;

        public ProgressRunnable() {
            event = new ExamineProgressEvent(MapExamTestHistoryActivity.this.mCurrentProgress);
        }

        @Override
        public void run() {
            MapExamTestHistoryActivity.this.mCurrentProgress = MapExamTestHistoryActivity.this.mCurrentProgress + 2;
            event.setProgress(MapExamTestHistoryActivity.this.mCurrentProgress);
            EventBus.getDefault().post(event);
        }
    }

}

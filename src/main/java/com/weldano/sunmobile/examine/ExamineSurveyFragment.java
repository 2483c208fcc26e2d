/*
 * Paged list of surveys for the current user. initData registers for ExamineUpdateData events,
 * creates the action, list and adapter, and loads page 1. requestData loads the page held in
 * mActionImpl.page, replacing the list on page 1 and appending otherwise. onRefresh and onLoadMore
 * only move that page counter before calling it. Tapping an item fetches its answers and opens
 * ExamineTestAnswerActivity with the item's position, so a later ExamineUpdateData event can patch
 * that row. The bus registration made in initData is undone in onDestroyView.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.examine.adapter.ExamineSurveyAdapter;
import com.weldano.sunmobile.model.api.ExamineSurveyListApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineSurveyEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ExamineUpdateData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineSurveyFragment extends BaseFragmentWithList {
    private ExamineActionImpl mActionImpl;

    private ExamineSurveyAdapter mAdapter;

    private List<ExamineSurveyEntity> mSurveyList;

    /**
     * courseType is stored in the fragment arguments under INTENT_STUDY_COURSETYPE.
     */
    public static ExamineSurveyFragment newInstance(String courseType) {
        ExamineSurveyFragment fragment = new ExamineSurveyFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.INTENT_STUDY_COURSETYPE, courseType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a progress dialog and requests answers by testId and actTestHistoryId. Only a response
     * code of 0 opens the answer screen; any other code or a failure just closes the dialog.
     */
    private void requestAnswerData(final ExamineSurveyEntity surveyEntity, final int position) {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getSurveyAnswerList(surveyEntity.getTestId(), surveyEntity.getActTestHistoryId(), new IApiCallbackListener<ExamineTestAnswerApiResponse>() {

            @Override
            public void onSuccess(ExamineTestAnswerApiResponse t) {
                dismissDialog();
                if (t.getCode() == 0) {
                    Intent intent = new Intent(getContext(), ExamineTestAnswerActivity.class);
                    // isTest is true when the survey has no history id (0); the position and
                    // history id are passed along so the answer screen can report back which row
                    // to update.
                    intent.putExtra("isTest", surveyEntity.getActTestHistoryId() == 0);
                    intent.putExtra("isSurvey", true);
                    intent.putExtra("testAnswer", t);
                    intent.putExtra("position", position);
                    intent.putExtra("actTestHistoryId", surveyEntity.getActTestHistoryId());
                    intent.putExtra(AppConstants.ACTIVITY_CONTENT, surveyEntity);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
            }

        });
    }

    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getExamineSurveyList(new IApiCallbackListener<ExamineSurveyListApiResponse>() {

            @Override
            public void onSuccess(ExamineSurveyListApiResponse t) {
                dismissDialog();
                if (t.getCode() == 0) {
                    // Page 1 means refresh, so old rows are dropped; for example, onLoadMore
                    // moving page to 2 keeps the first page and appends the second.
                    if (mActionImpl.page == 1) {
                        mSurveyList.clear();
                    }
                    List<ExamineSurveyEntity> pageList = t.getQuestionNaireList();
                    if (pageList != null && pageList.size() > 0) {
                        mSurveyList.addAll(pageList);
                    }
                    // With an empty list, showContent is skipped, leaving the loading state from
                    // initData in place.
                    if (mSurveyList.size() > 0) {
                        showContent();
                    }
                    notifyDataSetChanged();
                }
                // Runs for any response code, so the pull or load-more indicator always stops.
                refreshComplete();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
                // Rolls back a failed load-more so the next one retries the same page; for
                // example, page 3 fails, returns to 2, and the next onLoadMore asks for 3 again.
                // Page 1 is never lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
            }
        });
    }

    @Override
    public void initData() {
        registerEventBus();
        showLoading();
        mActionImpl = new ExamineActionImpl(getContext());
        mSurveyList = new ArrayList<ExamineSurveyEntity>();
        mAdapter = new ExamineSurveyAdapter(getActivity(), mSurveyList);
        setAdapter(mAdapter);
        requestData();
    }

    /**
     * 更新界面数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventUpdate(ExamineUpdateData event) {
        int currentPosition = event.getPosition();
        int actTestHistoryId = event.getActTestHistoryId();
        // Ignores positions outside the list and a history id of -1, so a stale or empty event
        // changes nothing.
        if (currentPosition >= 0 && currentPosition < mSurveyList.size() && actTestHistoryId != -1) {
            mSurveyList.get(currentPosition).setQnStatus(event.getStatus());
            mSurveyList.get(currentPosition).setActTestHistoryId(actTestHistoryId);

            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against clicks while the list is empty; otherwise position is used directly as
        // the list index.
        if (mSurveyList.size() > 0)
            requestAnswerData(mSurveyList.get(position), position);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; requestData undoes this on failure.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes requestData clear the list before adding the first page.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}

/*
 * Shows a training class's course resources, followed by at most one survey row, in a vertical
 * RecyclerView and handles taps on those rows. An owner passes the class detail through
 * setTrainResOrSurvey, which stores the course and attendance ids and rebuilds the list. That path
 * relies on initData having created mTrainList and mStudyAction and on initWidget having set up
 * the layout manager and click listener. Tapping a resource first records an attendance, then
 * opens the resource; the tapped entity stays in clickResEntity so the next onResume can report
 * the study period. Tapping the survey either loads existing answers or starts an entry test
 * before opening the answer screen, and an EventBus subscription keeps the survey's test history
 * id current.
 */
package com.weldano.sunmobile.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.examine.ExamineTestAnswerActivity;
import com.weldano.sunmobile.model.api.ExamineStartTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.model.app.train.TrainSurveyEntity;
import com.weldano.sunmobile.study.adapter.StudyInfoResAdapter;
import com.weldano.sunmobile.train.adapter.TrainClassResAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.JumpPermissionUtil;
import com.weldano.sunmobile.utils.eventbus.ExamineUpdateData;
import com.weldano.sunmobile.utils.eventbus.StudyInfoDownloadMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 培训班资源Fragment
 */
public class TrainClassResFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by the view binder and set to null again by ButterKnife.unbind in onDestroyView.
     */
    RecyclerView recyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Resources from the last detail response; updateListView swaps a null value for an empty list
     * so updateResView can iterate it.
     */
    private List<CourseResEntity> mResourceEntityList;
    private TrainClassResAdapter mTrainResAdapter;
    private StudyInfoResAdapter mStudyInfoResAdapter;
    /**
     * Rows handed to the adapter: one per resource in order, then at most one survey row; the
     * adapter's click positions index into this list.
     */
    private List<TrainClassResAdapter.StudyInfoEntity> mTrainList;
    private StudyActionImpl mStudyAction;
    /**
     * Resource currently being opened: set on tap and cleared on permission refusal, on attendance
     * failure, or once onResume has reported the study period.
     */
    private CourseResEntity clickResEntity;
    private TrainSurveyEntity mTrainSurveyEntity;
    /**
     * Attached to every adapter that updateListView creates, so initWidget must run before any
     * list update.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Copied from the detail response and sent with the attendance request.
     */
    private int courseId;
    /**
     * Copied from the detail response and sent with both the attendance and the study-period
     * requests.
     */
    private int actAttId;
    private ExamineActionImpl mExamineActionImpl;
    private CourseEntity mCourseEntity;
    private TrainClassDetailApiResponse mTrainClassDetailApiResponse;

    /**
     * 实例化
     */
    public static TrainClassResFragment newInstance(boolean isDownload){
        TrainClassResFragment fragment = new TrainClassResFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDownload",isDownload);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initWidget() {
        showContent();

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);

        mOnItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks the action from the row type at the tapped position; any other type does
                // nothing.
                switch (mTrainList.get(position).mType) {
                    case TrainClassResAdapter.TYPE_RES_RES:
                        clickResEntity = mTrainList.get(position).mCourseResEntity;
                        saveResourceAttendance();
                        break;
                    case TrainClassResAdapter.TYPE_RES_SURVEY:
                        final TrainSurveyEntity surveyEntity = mTrainList.get(position).mSurveyEntity;
                        // A survey row opens only when allowEnter is 1; otherwise its errorInfo is
                        // shown as a toast.
                        if (surveyEntity.getAllowEnter() == 1) {
                            // A positive history id means an earlier attempt exists, so its
                            // answers are fetched directly with no start entity; otherwise the
                            // entry test is started first.
                            if (surveyEntity.getActTestHistoryId() > 0) {
                                requestAnswerData(surveyEntity.getModuleId(), surveyEntity.getActTestHistoryId(), null);
                            } else {
                                requestAccessTest(surveyEntity.getModuleId());
                            }
                        } else {
                            ToastUtil.showToast(getContext().getApplicationContext(), surveyEntity.getErrorInfo());
                        }
                        break;
                }

            }
        };
    }


    /**
     * 准入考试
     */
    private void requestAccessTest(int actModuleId){
        // Created lazily and shared with requestAnswerData, so whichever runs first builds it.
        if (mExamineActionImpl == null){
            mExamineActionImpl = new ExamineActionImpl(getContext());
        }
        // A module id of -1 is treated as having no module, and nothing is requested.
        if (actModuleId != -1) {
            showProgressDialog(R.string.alert_load_ing);
            mExamineActionImpl.startTest(actModuleId, new IApiCallbackListener<ExamineStartTestApiResponse>() {
                @Override
                public void onFailure(String errorEvent, String message) {
                    dismissDialog();
                }
                @Override
                public void onSuccess(ExamineStartTestApiResponse response) {
                    dismissDialog();
                    // Only code 0 is handled; other codes and failures just close the dialog
                    // without any message.
                    if (response.getCode() == 0) {
                        final ExamineStartTestEntity entity = response.getExamActivityEntity();
                        if (entity != null) {
                            // When the test is allowed, the start entity is passed on so it
                            // reaches the answer screen; otherwise its tip is shown, but only if
                            // it is not empty.
                            if (entity.isAllowTest()) {
                                requestAnswerData(entity.getModuleId(), entity.getActTestHistoryId(), entity);
                            } else {
                                String errorStr = entity.getTip();
                                if (!StrUtil.isEmpty(errorStr)) {
                                    ToastUtil.showToast(getContext(), errorStr);
                                }
                            }
                        }
                    }
                }

            });
        }
    }


    /**
     * Loads the answer list for a module and test history, then opens ExamineTestAnswerActivity
     * with the response and flags derived from the history id.
     */
    private void  requestAnswerData(final int actModuleId, final int actTestHistoryId, final ExamineStartTestEntity entity){
        if (mExamineActionImpl == null){
            mExamineActionImpl = new ExamineActionImpl(getContext());
        }
        showProgressDialog(R.string.alert_load_ing);
        mExamineActionImpl.getAnswerList(actModuleId, actTestHistoryId, new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
            }

            @Override
            public void onSuccess(ExamineTestAnswerApiResponse response) {
                dismissDialog();
                if (response.getCode() == 0) {
                    Intent intent = new Intent(getContext(), ExamineTestAnswerActivity.class);
                    // isTest is true only for a history id of 0; for example, an id of 15 gives
                    // isTest false and also adds isSurvey true.
                    intent.putExtra("isTest",actTestHistoryId == 0);
                    intent.putExtra("isTrain", true);
                    intent.putExtra("testAnswer", response);
                    intent.putExtra("actTestHistoryId", actTestHistoryId);
                    if (actTestHistoryId != 0) {
                        intent.putExtra("isSurvey", true);
                    }
                    // entity is null when the call comes straight from a survey row that already
                    // has a history id.
                    intent.putExtra(AppConstants.ACTIVITY_CONTENT, entity);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        mStudyAction = new StudyActionImpl(getContext());
        mTrainList = new ArrayList<>();
        // Registered here and unregistered in onDestroyView, which lets onApiMsgEventUpdate
        // receive events in between.
        registerEventBus();
    }

    /**
     * 保存资源打开记录
     */
    private void saveResourceAttendance(){
        // A true result from the permission check is treated as a refusal: a toast is shown and
        // the tap is dropped, so onResume reports nothing.
        if(JumpPermissionUtil.getStudyResEnterPermission(clickResEntity.getAllowEnter())){
            ToastUtil.showToast(getContext(), R.string.study_res_permission);
            clickResEntity = null;
        } else {
            showProgressDialog(R.string.alert_load_ing);
            // The reply arrives in mActionCallbackListener, which stores the start timestamp and
            // then opens the resource.
            mStudyAction.saveResourceAttendance(courseId, clickResEntity.getResId(), clickResEntity.getModuleId(), actAttId, mActionCallbackListener);
        }
    }

    /**
     * 启动资源
     */
    private void startResource(){
        // VIDEO resources play from the local path (flag true) once their download has finished,
        // and otherwise from the remote resPath (flag false).
        if ("VIDEO".equals(clickResEntity.getResType())) {
            //视频点击的时候通过接口，判断是否是下载，调整界面
            if (DownloadTaskManager.getImpl().isDownloadFinish(clickResEntity)) {
                IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(), clickResEntity.getLocalPath(), true);
            } else {
                IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(), clickResEntity.getResPath(), false);
            }
        } else {
            // Every non-video type goes to the generic viewer with its type, content and the
            // entity.
            IntentJumpUtil.studyResWatchIntent(getActivity(), clickResEntity.getResType(), clickResEntity.getResContent(), clickResEntity);
        }
    }


    /**
     * 显示数据
     */
    private void updateListView(){
        if (mResourceEntityList == null)
            mResourceEntityList = new ArrayList<CourseResEntity>();
        // Rows are rebuilt from scratch and a new adapter is attached each time, rather than the
        // old one being notified.
        mTrainList.clear();
        updateResView();
        mTrainResAdapter = new TrainClassResAdapter(getActivity(), mTrainList);
        mTrainResAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerview.setAdapter(mTrainResAdapter);
    }


    /**
     * 课程资源View
     */
    private void updateResView(){
        for (CourseResEntity entity : mResourceEntityList) {
            TrainClassResAdapter.StudyInfoEntity studyInfoEntity = new TrainClassResAdapter.StudyInfoEntity(TrainClassResAdapter.TYPE_RES_RES);
            studyInfoEntity.mCourseResEntity = entity;
            mTrainList.add(studyInfoEntity);
        }
        // A module id of 0 is treated as having no survey, so no survey row is added.
        if (mTrainSurveyEntity != null && mTrainSurveyEntity.getModuleId() != 0) {
            TrainClassResAdapter.StudyInfoEntity trainSurveyEntity = new TrainClassResAdapter.StudyInfoEntity(TrainClassResAdapter.TYPE_RES_SURVEY);
            trainSurveyEntity.mSurveyEntity = mTrainSurveyEntity;
            mTrainList.add(trainSurveyEntity);
        }
    }


    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * 设置培训班课程详情数据
     */
    public void setTrainResOrSurvey(TrainClassDetailApiResponse detailResponse){
        // detailResponse must not be null, and updateListView then needs recyclerview, mTrainList
        // and the click listener to exist already.
        mTrainClassDetailApiResponse = detailResponse;
        mResourceEntityList = detailResponse.getResourceList();
        mTrainSurveyEntity = detailResponse.getSurveyEntity();
        courseId = mTrainClassDetailApiResponse.getCourseId();
        actAttId = mTrainClassDetailApiResponse.getActAttId();
        updateListView();
    }

    /**
     * 接收考试更新事件,更新调查的考试记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventUpdate(ExamineUpdateData data) {
        // The survey row holds this same entity object, so after an event carrying, for example,
        // id 42, the next tap takes the branch that loads answers.
        int actTestHistoryId = data.getActTestHistoryId();
        if (mTrainSurveyEntity != null) {
            mTrainSurveyEntity.setActTestHistoryId(actTestHistoryId);
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Posts a StudyInfoDownloadMsgEvent with value 0 each time the hosting activity is
        // created.
        EventBus.getDefault().post(new StudyInfoDownloadMsgEvent(0));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mStudyInfoResAdapter != null) {
            mStudyInfoResAdapter.removeResListener();
        }
        // Clears recyclerview through the view binder; the list cannot be updated again until the
        // view is bound anew.
        ButterKnife.unbind(this);
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null clickResEntity means a resource tap is still pending; its period is reported
        // with the start timestamp saved from the attendance reply, and the result is ignored.
        if (clickResEntity != null) {
            mStudyAction.saveStudyPeriod(clickResEntity.getResId(), clickResEntity.getModuleId(),
                    actAttId, clickResEntity.getStartTimestamp(), new IActionCallbackListener() {
                        @Override
                        public void onSuccess(Object data, Object... optional) {

                        }

                        @Override
                        public void onFailure(String errorEvent, String message) {

                        }
                    });
            // Cleared so the same visit is reported only once.
            clickResEntity = null;
        }
        // Also clears any progress dialog still left open.
        dismissDialog();
    }

    /**
     * Receives the reply to saveResourceAttendance.
     */
    private IActionCallbackListener<StudyResAttendanceApiResponse> mActionCallbackListener = new IActionCallbackListener<StudyResAttendanceApiResponse>() {
        @Override
        public void onSuccess(StudyResAttendanceApiResponse data, Object... optional) {
            // onResume may have cleared the entity before the reply arrives; in that case only the
            // dialog is closed and nothing is opened.
            if (clickResEntity == null) {
                dismissDialog();
                return;
            }
            // Stored on the entity so that onResume can send it with the study period after the
            // resource is closed.
            clickResEntity.setStartTimestamp(data.getStartTimestamp());
            startResource();
            dismissDialog();
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            // Clearing here makes the next onResume skip the study-period report.
            clickResEntity = null;
            dismissDialog();
            ToastUtil.showToast(getContext(), message);
        }
    };
    /**
     * Unused interface method; row taps go through mOnItemClickListener, which is set on the
     * adapter instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}

/*
 * Shows a course's or a training class's learning items in a vertical list and opens the item that
 * is tapped. A host calls setStudyResExamShow for course mode (pre-test, resources, after-test,
 * vote) or setTrainResOrSurvey for train mode (resources only). Both setters rebuild
 * mStudyInfoList and attach a new StudyInfoResAdapter. Tapping a resource stores it in
 * clickResEntity and records attendance with the server or, when offline with isDownload set,
 * stamps a local start time, then launches a viewer. When the fragment resumes, the study period
 * is sent to the server or saved offline as a CourseOffEntity, and clickResEntity is cleared.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.examine.ExamineTestDetailActivity;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseExamEntity;
import com.weldano.sunmobile.model.app.study.CourseOffEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.model.app.train.TrainSurveyEntity;
import com.weldano.sunmobile.study.adapter.StudyInfoResAdapter;
import com.weldano.sunmobile.study.adapter.StudyInfoResAdapter.StudyInfoEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.JumpPermissionUtil;
import com.weldano.sunmobile.utils.LiteOrmDBUtil;
import com.weldano.sunmobile.utils.eventbus.StudyInfoDownloadMsgEvent;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.Network;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：课程资源列表
 */
public class StudyInfoResFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Bound by the companion ViewBinder when the view is created and set to null again by
     * ButterKnife.unbind in onDestroyView, so updateListView only works between those two points.
     */
    RecyclerView recyclerview;

    /**
     * Rows handed to the adapter and rebuilt by updateListView. The click handler reads it by
     * adapter position, so row order here must match what the adapter displays.
     */
    private List<StudyInfoEntity> mStudyInfoList;
    /**
     * Holds the VIDEO resources from the current resource list; only the course-mode adapter
     * receives it.
     */
    private List<CourseResEntity> mVideoResList;

    /**
     * Taken from whichever setter ran last; both are sent with attendance calls and offline
     * records, and actAttId is also sent with the study period.
     */
    private int courseId;
    private int actAttId;
    /**
     * Zero means updateVoteView adds no vote row.
     */
    private int voteId;

    private LayoutManager mLayoutManager;
    private StudyInfoResAdapter mStudyInfoResAdapter;
    private List<CourseResEntity> mResourceEntityList;
    private CourseExamEntity mCoursePREntity;
    private CourseExamEntity mCourseAFEntity;
    private CourseEntity mCourseEntity;
    private TrainClassDetailApiResponse mTrainClassDetailApiResponse;
    private TrainSurveyEntity mTrainSurveyEntity;
    private StudyActionImpl mStudyAction;

    /**
     * True for course data from setStudyResExamShow and false for training data from
     * setTrainResOrSurvey; the click handler also uses it to decide which row types respond.
     */
    private boolean mIsCourse = true;
    /**
     * Read from the fragment arguments in initData; only when it is true does the offline path
     * open resources and store CourseOffEntity records.
     */
    private boolean isDownload = false;

    /**
     * Passes isDownload through the arguments Bundle so it survives re-creation of the fragment;
     * initData reads it back under the same key.
     */
    public static StudyInfoResFragment newInstance(boolean isDownload) {
        StudyInfoResFragment fragment = new StudyInfoResFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDownload", isDownload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            isDownload = getArguments().getBoolean("isDownload");
        }
        // updateListView clears both lists without a null check, so initData must have run before
        // either setter is called.
        mStudyAction = new StudyActionImpl(getContext());
        mStudyInfoList = new ArrayList<>();
        mVideoResList = new ArrayList<>();
    }

    @Override
    public void initWidget() {
        showContent();
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);

        // Course mode: the pre-test and after-test rows open ExamineTestDetailActivity with the
        // exam's moduleId when getStudyResEnterPermission returns false, and show a toast
        // otherwise; resource rows start the attendance flow. Train mode: only resource rows
        // react. Title and vote rows do nothing in either mode.
        mOnItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsCourse) {
                    switch (mStudyInfoList.get(position).mType) {
                        case StudyInfoResAdapter.TYPE_PREXAM_CONTENT: // 课前测试
                            // A PREXAM_CONTENT row exists only when mCoursePREntity was non-null
                            // with a positive moduleId, so this dereference depends on the list
                            // having been built from the same entity.
                            if (!JumpPermissionUtil.getStudyResEnterPermission(mCoursePREntity.getAllowEnter())) {
                                Intent intent = new Intent(getContext(), ExamineTestDetailActivity.class);
                                intent.putExtra("moduleId", mCoursePREntity.getModuleId());
                                getContext().startActivity(intent);
                            } else {
                                ToastUtil.showToast(getContext(), R.string.study_res_pr);
                            }
                            break;
                        case StudyInfoResAdapter.TYPE_AFEXAM_CONTENT: // 课后测试
                            if (!JumpPermissionUtil.getStudyResEnterPermission(mCourseAFEntity.getAllowEnter())) {
                                Intent intent = new Intent(getContext(), ExamineTestDetailActivity.class);
                                intent.putExtra("moduleId", mCourseAFEntity.getModuleId());
                                getContext().startActivity(intent);
                            } else {
                                ToastUtil.showToast(getContext(), R.string.study_res_af);
                            }
                            break;
                        case StudyInfoResAdapter.TYPE_RES_CONENT: // 课程资源
                            // Kept in a field so that the attendance callback and onResume work on
                            // the same resource.
                            clickResEntity = mStudyInfoList.get(position).mCourseResEntity;
                            saveResourceAttendance();
                            break;
                    }
                } else {
                    if (mStudyInfoList.get(position).mType == StudyInfoResAdapter.TYPE_RES_CONENT) {
                        clickResEntity = mStudyInfoList.get(position).mCourseResEntity;
                        saveResourceAttendance();
                    }
                }
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts a StudyInfoDownloadMsgEvent built with 0 to the default EventBus once the host
        // activity has been created.
        EventBus.getDefault().post(new StudyInfoDownloadMsgEvent(0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only after a setter has run, hence the null check.
        if (mStudyInfoResAdapter != null) {
            mStudyInfoResAdapter.removeResListener();
        }
        // Releases the bound views through the companion ViewBinder, leaving recyclerview null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // clickResEntity is reset after reporting, so each clicked resource is reported only once.
        if (clickResEntity != null) {
            // Online (Wi-Fi or mobile), the period is reported with the start timestamp the server
            // returned to the attendance callback. On success, completion state is pushed to
            // StudyInfoActivity; failures are ignored.
            if (Network.isWifiConnected(getContext()) || Network.isMobileConnected(getContext())) {
                mStudyAction.saveStudyPeriod(clickResEntity.getResId(), clickResEntity.getModuleId(), actAttId,
                        clickResEntity.getStartTimestamp(), new IActionCallbackListener<StudyResAttendanceApiResponse>() {
                            @Override
                            public void onSuccess(StudyResAttendanceApiResponse result, Object... args) {
                                // getActivity() is null once the fragment is detached; the cast
                                // assumes the host is a StudyInfoActivity.
                                if (result != null && getActivity() != null) {
                                    ((StudyInfoActivity) getActivity()).setCompState(result.getCompTotal(), result.getCompflag());
                                }
                            }

                            @Override
                            public void onFailure(String errorEvent, String message) {

                            }
                        });
            } else {
                // Offline, a local record is kept only for downloaded content. Start and end are
                // stored as formatted local times, and recordTime as the difference in
                // milliseconds: a start of 1,000,000 and an end of 1,090,000 store 90,000.
                if (isDownload) {
                    CourseOffEntity courseOffEntity = new CourseOffEntity();
                    courseOffEntity.setCourseId(courseId);
                    courseOffEntity.setUserId(AppConstants.loginUserEntity.getUserId());
                    courseOffEntity.setStartTime(DateUtil.getStringByFormat(clickResEntity.getStartTimes(), "yyyy-MM-dd HH:mm:ss"));
                    long endTime = System.currentTimeMillis();
                    courseOffEntity.setEndTime(DateUtil.getStringByFormat(endTime, "yyyy-MM-dd HH:mm:ss"));
                    courseOffEntity.setResId(clickResEntity.getResId());
                    courseOffEntity.setModuleId(clickResEntity.getModuleId());
                    courseOffEntity.setActAttId(actAttId);
                    courseOffEntity.setRecordTime(endTime - clickResEntity.getStartTimes());
                    LiteOrmDBUtil.insert(courseOffEntity);
                }
            }
            clickResEntity = null;
        }
        // Closes the progress dialog that saveResourceAttendance left open while the viewer ran.
        dismissDialog();
    }

    /**
     * The resource currently being studied. A row click sets it; a failed attendance call and
     * onResume clear it. Null means nothing is pending.
     */
    private CourseResEntity clickResEntity;

    /**
     * Receives the result of the online attendance call made in saveResourceAttendance.
     */
    private IActionCallbackListener mActionCallbackListener = new IActionCallbackListener<StudyResAttendanceApiResponse>() {
        @Override
        public void onSuccess(StudyResAttendanceApiResponse result, Object... args) {
            // If the fragment is detached or the click has been cleared, only the dialog is closed
            // and no viewer is opened.
            if (getActivity() == null || clickResEntity == null) {
                dismissDialog();
                return;
            }
            ((StudyInfoActivity) getActivity()).setCompState(result.getCompTotal(), result.getCompflag());
            // The server's start timestamp is stored on the entity so that saveStudyPeriod can
            // send it from onResume.
            clickResEntity.setStartTimestamp(result.getStartTimestamp());
            startResource();
            dismissDialog();
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            // With the click cleared, onResume reports nothing for this resource.
            clickResEntity = null;
            dismissDialog();
        }
    };


    /**
     * Shows a progress dialog, then branches. Online with entry allowed
     * (getStudyResEnterPermission false), it calls the server and continues in
     * mActionCallbackListener. Online but refused, it shows a toast and closes the dialog. Offline
     * with isDownload set, it stamps the local start time and opens the resource at once. Offline
     * otherwise, it only closes the dialog. Requires clickResEntity to be set.
     */
    private void saveResourceAttendance() {
        showProgressDialog(R.string.alert_load_ing);
        if (Network.isWifiConnected(getContext()) || Network.isMobileConnected(getContext())) {
            if (!JumpPermissionUtil.getStudyResEnterPermission(clickResEntity.getAllowEnter())) {
                mStudyAction.saveResourceAttendance(courseId, clickResEntity.getResId(), clickResEntity.getModuleId(), actAttId, mActionCallbackListener);
            } else {
                ToastUtil.showToast(getContext(), R.string.study_res_permission);
                dismissDialog();
            }
        } else {
            if (isDownload) {
                clickResEntity.setStartTimes(System.currentTimeMillis());
                startResource();
            } else {
                dismissDialog();
            }
        }
    }

    /**
     * A VIDEO resource plays from its local path when DownloadTaskManager reports its download
     * finished, and otherwise from resPath with mStudyAction passed along. Every other type opens
     * through studyResWatchIntent with its type and content.
     */
    private void startResource() {
        if ("VIDEO".equals(clickResEntity.getResType())) {
            if (DownloadTaskManager.getImpl().isDownloadFinish(clickResEntity)) {
                IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(), clickResEntity.getLocalPath(), true);
            } else {
                IntentJumpUtil.studyVideoIntent(getContext(), clickResEntity.getModuleName(), clickResEntity.getResPath(), mStudyAction);
            }
        } else {
            IntentJumpUtil.studyResWatchIntent(getActivity(), clickResEntity.getResType(), clickResEntity.getResContent(), clickResEntity);
        }
    }

    /**
     * Created in initWidget and attached to each new adapter, so initWidget must run before
     * updateListView.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Course-mode entry point. courseEntity must be non-null because its course id and actAttId
     * are read; a null resourceList becomes empty, and a null exam entity adds no rows.
     */
    public void setStudyResExamShow(CourseEntity courseEntity,
                                    List<CourseResEntity> resourceList, CourseExamEntity coursePREntity,
                                    CourseExamEntity courseAFEntity, int voteId) {
        mCourseEntity = courseEntity;
        this.mResourceEntityList = resourceList;
        this.mCoursePREntity = coursePREntity;
        this.mCourseAFEntity = courseAFEntity;
        this.voteId = voteId;
        courseId = mCourseEntity.getCourseId();
        actAttId = mCourseEntity.getActAttId();
        mIsCourse = true;
        updateListView();
    }

    /**
     * Train-mode entry point; apiResponse must be non-null. No exam or vote rows are built; the
     * survey entity goes to the adapter instead.
     */
    public void setTrainResOrSurvey(TrainClassDetailApiResponse apiResponse) {
        mTrainClassDetailApiResponse = apiResponse;
        mResourceEntityList = mTrainClassDetailApiResponse.getResourceList();
        mTrainSurveyEntity = mTrainClassDetailApiResponse.getSurveyEntity();
        courseId = mTrainClassDetailApiResponse.getCourseId();
        actAttId = mTrainClassDetailApiResponse.getActAttId();
        mIsCourse = false;
        updateListView();
    }

    /**
     * Rebuilds every row and replaces the adapter instead of updating the old one. In course mode,
     * pre-test moduleId 7, two resources (one VIDEO), after-test moduleId 0 and voteId 5 give six
     * rows: pre-test title and entry, resource title, two resource rows and the vote title;
     * mVideoResList then holds one entry.
     */
    private void updateListView() {
        mStudyInfoList.clear();
        mVideoResList.clear();
        // A null list is replaced by an empty one so updateResView can iterate over it; the
        // resource title row is still added.
        if (mResourceEntityList == null) {
            mResourceEntityList = new ArrayList<>();
        }
        if (mIsCourse) {
            updatePRTestView();
            updateResView();
            updateAFTestView();
            updateVoteView();
            mStudyInfoResAdapter = new StudyInfoResAdapter(getContext(), mCourseEntity, mStudyInfoList, mVideoResList);
        } else {
            updateResView();
            mStudyInfoResAdapter = new StudyInfoResAdapter(getContext(), mTrainSurveyEntity, mStudyInfoList);
        }
        mStudyInfoResAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerview.setAdapter(mStudyInfoResAdapter);
    }

    /**
     * 课前测试的标题及入口
     */
    private void updatePRTestView() {
        if (mCoursePREntity != null) {
            // A moduleId of zero or less means no pre-test, so neither the title row nor the entry
            // row is added.
            if (mCoursePREntity.getModuleId() > 0) {
                StudyInfoEntity titleStudyInfoEntity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_PREXAM_TITLE);
                StudyInfoEntity examStudyInfoEntity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_PREXAM_CONTENT);
                examStudyInfoEntity.mCourseExamEntity = mCoursePREntity;
                mStudyInfoList.add(titleStudyInfoEntity);
                mStudyInfoList.add(examStudyInfoEntity);
            }
        }
    }

    /**
     * 课程资源
     */
    private void updateResView() {
        // The title row is added even when there are no resources.
        StudyInfoEntity titleStudyInfoEntity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_RES_TITLE);
        mStudyInfoList.add(titleStudyInfoEntity);
        for (CourseResEntity resEntity : mResourceEntityList) {
            StudyInfoEntity contentStudyInfoEntity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_RES_CONENT);
            contentStudyInfoEntity.mCourseResEntity = resEntity;
            mStudyInfoList.add(contentStudyInfoEntity);
            if ("VIDEO".equals(resEntity.getResType())) {
                mVideoResList.add(resEntity);
            }
        }
    }

    /**
     * 课后测试的标题及入口
     */
    private void updateAFTestView() {
        if (mCourseAFEntity != null) {
            // As for the pre-test, both rows appear only for a positive moduleId.
            if (mCourseAFEntity.getModuleId() > 0) {
                StudyInfoEntity titleStudyInfoEntity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_AFEXAM_TITLE);
                StudyInfoEntity examStudyInfoEntity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_AFEXAM_CONTENT);
                examStudyInfoEntity.mCourseExamEntity = mCourseAFEntity;
                mStudyInfoList.add(titleStudyInfoEntity);
                mStudyInfoList.add(examStudyInfoEntity);
            }
        }
    }

    /**
     * 投票
     */
    private void updateVoteView() {
        if (voteId != 0) {
            // The vote and course ids are copied onto the row for the adapter to use.
            StudyInfoEntity entity = new StudyInfoEntity(StudyInfoResAdapter.TYPE_VOTE_TITLE);
            entity.voteId = voteId;
            entity.courseId = courseId;
            mStudyInfoList.add(entity);
        }
    }

}

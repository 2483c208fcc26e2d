/*
 * Shows a course's detail rows: dates, credit hours, knowledge names, completion conditions,
 * objective and description, each a string in mDescList shown by a RecyclerView.
 * setCourseDetailEntity rebuilds the rows and then creates the adapter on the first call or
 * refreshes it later. It uses recyclerview and resources, so it needs the view bound. Once the
 * activity exists, the fragment posts a StudyInfoDownloadMsgEvent.
 */
package com.weldano.sunmobile.study;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.model.app.study.CompletedConditionEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.adapter.StudyInfoDescAdapter;
import com.weldano.sunmobile.utils.eventbus.StudyInfoDownloadMsgEvent;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 学习Tab—培训项目—更多详情Tab
 */
public class StudyInfoDescFragment extends BaseFragment {

    RecyclerView recyclerview;
    private StudyInfoDescAdapter mAdapter;
    /**
     * Refilled in place with six entries in a fixed order; the study_info_label array is passed to
     * the adapter with it.
     */
    private List<String> mDescList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private CourseEntity courseDetailEntity;

    /**
     * A null entity leaves the rows as they were; otherwise recyclerview and getResources must
     * already be usable.
     */
    public void setCourseDetailEntity(CourseEntity courseDetailEntity) {
        this.courseDetailEntity = courseDetailEntity;
        if (courseDetailEntity != null) {
            initDetailData(courseDetailEntity);
            updateListView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        showContent();
        // Only the layout manager is set here; the adapter is attached on the first
        // setCourseDetailEntity call.
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onWidgetClick(View view) {

    }


    private void updateListView() {
        // Later calls only notify, because mDescList is the same list refilled in place.
        if (mAdapter == null) {
            String[] label = getResources().getStringArray(R.array.study_info_label);
            mAdapter = new StudyInfoDescAdapter(getActivity(), mDescList, label);
            recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initDetailData(CourseEntity entity) {
        if (entity != null) {
            mDescList.clear();
            String startDate = DateUtil.getStringByFormat(entity.getStartDate(), "yyyy-MM-dd");
            String endDate = DateUtil.getStringByFormat(entity.getEndDate(), "yyyy-MM-dd");
            // A missing start or end date is shown as "--".
            if (StrUtil.isEmpty(startDate)) {
                startDate = "--";
            }
            if (StrUtil.isEmpty(endDate)) {
                endDate = "--";
            }
            mDescList.add(getResources().getString(R.string.train_detail_date, startDate, endDate));
            mDescList.add(getResources().getString(R.string.study_info_hours, entity.getCreditHours()));
            StringBuilder stringBuilder;
            // Names are joined with two tabs each, e.g. ["A","B"] gives "A\t\tB\t\t". The trimmed
            // form is cached on the entity and the untrimmed form becomes the row.
            if (entity.getKnowledgeList() != null) {
                stringBuilder = new StringBuilder();
                for (String knowledgeName : entity.getKnowledgeList()) {
                    stringBuilder.append(knowledgeName + "\t\t");
                }
                entity.setKnowldgeStr(stringBuilder.toString().trim());
                mDescList.add(stringBuilder.toString());
            } else {
                // Without a list, the string cached on the entity is reused, or an empty row keeps
                // the row count at six.
                if (!StrUtil.isEmpty(entity.getKnowldgeStr())) {
                    mDescList.add(entity.getKnowldgeStr());
                } else {
                    mDescList.add("");
                }
            }
            List<CompletedConditionEntity> completedConditionList = entity.getCompletedConditionList();
            if (completedConditionList != null && completedConditionList.size() > 0) {
                stringBuilder = new StringBuilder();
                String temp;
                for (CompletedConditionEntity completedConditionEntity : completedConditionList) {
                    temp = completedConditionEntity.toString().trim();
                    // Only conditions with a positive period are wrapped in the
                    // examine_test_duration format.
                    if (completedConditionEntity.getCompletedPeriod() > 0) {
                        temp = getResources().getString(R.string.examine_test_duration, temp);
                    }
                    // Each condition takes its own line; the final trim drops the last line break.
                    stringBuilder.append(temp).append("\r\n");
                }
                entity.setCompletedConditionStr(stringBuilder.toString().trim());
                mDescList.add(stringBuilder.toString().trim());
            } else {
                if (!StrUtil.isEmpty(entity.getCompletedConditionStr())) {
                    mDescList.add(entity.getCompletedConditionStr());
                } else {
                    mDescList.add("");
                }
            }
            mDescList.add(entity.getObjective());
            mDescList.add(entity.getCourseDesc());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted once the host activity is created, with the value 1.
        EventBus.getDefault().post(new StudyInfoDownloadMsgEvent(1));
    }
}

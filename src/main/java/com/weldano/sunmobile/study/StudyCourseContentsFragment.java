/*
 * Shows a course category tree. A parent RecyclerView lists categories through LeadAbilityAdapter,
 * which is also handed the child RecyclerView. Data comes from getCourseContentForCatalog, and
 * each successful response is preceded by a synthetic "全部" entry of type 0 with an empty child
 * list. Tapping a parent with no children, or tapping a child, posts a StudyCategoryEvent with
 * that name and type, which StudyCourseActivity uses to rename its first tab. Tapping a parent
 * that has children only makes it the current shown item.
 */
package com.weldano.sunmobile.study;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.model.app.study.CourseListBean;
import com.weldano.sunmobile.study.adapter.LeadAbilityAdapter;
import com.weldano.sunmobile.study.adapter.mvp.MultiItemTypeAdapter;
import com.weldano.sunmobile.utils.eventbus.StudyCategoryEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCourseContentsFragment extends BaseFragment implements LeadAbilityAdapter.OnChildClickListent, MultiItemTypeAdapter.OnItemClickListener {
    //刷新、分页
    private StudyActionImpl mIStudyAction;
    private LeadAbilityAdapter mParentAdapter;
    RecyclerView mParentRecyclerview;
    RecyclerView mChildRecyclerview;
    /**
     * The adapter is given this list instance, so the callback changes it in place and then
     * notifies the adapter.
     */
    List<CourseListBean.ListResultBean> result = new ArrayList<>();
    private IActionCallbackListener mActionCallbackListener = new IActionCallbackListener<CourseListBean>() {
        @Override
        public void onSuccess(CourseListBean data, Object... args) {
            // 判断分页
            if (mIStudyAction.page == 1){
                result.clear();
            }
            // The "全部" entry is given an empty child list, so tapping it goes through the
            // no-children branch of onItemClick and posts the event ("全部", 0).
            CourseListBean.ListResultBean listResultBean = new CourseListBean.ListResultBean();
            listResultBean.setName("全部");
            listResultBean.setType(0);
            listResultBean.setChildBeanList(new ArrayList<CourseListBean.ListResultBean.CourseListChildBean>());
            result.add(listResultBean);
            result.addAll(data.getResult());
            // Checks the server list rather than result, because result always holds at least the
            // "全部" entry.
            if (data.getResult().size() > 0) {
                showContent();
            }else {
                showLoading();
            }
            mParentAdapter.notifyDataSetChanged();
            refreshComplete();
        }

        @Override
        public void onFailure(String error_code, String error_msg) {
            refreshComplete();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_dr;
    }

    @Override
    public void initData() {
        mIStudyAction = new StudyActionImpl(getContext());
        // 请求分类
        requestData();
    }

    @Override
    public void initWidget() {
        // EventBus requires a subscriber to have at least one @Subscribe method to register; the
        // empty onCategoryChange below fills that role.
        registerEventBus();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mParentRecyclerview.setLayoutManager(mLinearLayoutManager);
        // The adapter receives the child RecyclerView along with the parent item layout and the
        // shared result list.
        mParentAdapter=new LeadAbilityAdapter(getActivity(),R.layout.item_course_list, result,mChildRecyclerview);
        mParentRecyclerview.setAdapter(mParentAdapter);
        mParentAdapter.setOnItemClickListener(this);
        mParentAdapter.setOnChildClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {


    }

    private void requestData() {
        if (mIStudyAction == null) {
            mIStudyAction = new StudyActionImpl(getContext());
        }
        mIStudyAction.getCourseContentForCatalog(mActionCallbackListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChange(StudyCategoryEvent studyCategoryEvent) {

    }

    @Override
    public void onChildClick(String childItem, int type) {
        // Posting the event is how the hosting activity learns which child category was picked.
        EventBus.getDefault().post(new StudyCategoryEvent(childItem, type));
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        //parent的点击事件
        final CourseListBean.ListResultBean listItemBean = mParentAdapter.getItemSource(position);
        List<CourseListBean.ListResultBean.CourseListChildBean> beanList = listItemBean.getChildBeanList();
        // A parent with no children is treated as a final choice: it is highlighted and its
        // category is posted at once.
        if (beanList == null || beanList.size() <= 0){
            //刷新adapter
            mParentAdapter.setCurrentShowItem(position);
            EventBus.getDefault().post(new StudyCategoryEvent(listItemBean.getName(), listItemBean.getType()));
        }else {
            // A parent with children is only marked as current and the list is redrawn; no event
            // is posted.
            mParentAdapter.currentShowItem = position;
            mParentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}

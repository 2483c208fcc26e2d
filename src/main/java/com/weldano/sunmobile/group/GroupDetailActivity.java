/*
 * Shows a group's detail screen: a notice header above a paged list of topics. initData reads the
 * group id and role, sets up the top bar and loads page 1 through GroupActionImpl. The page field
 * of that object is shared with the adapter and is changed by refresh and load-more. A page-1
 * success replaces the topic list and redraws the header, while later pages append. The notice
 * editor's result updates the header in place, a topic screen opened from the list can return a
 * position to remove, and TopicListEntity events from EventBus are put at the top.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupDetailAdapter;
import com.weldano.sunmobile.model.api.GroupDetailApiResponse;
import com.weldano.sunmobile.model.app.group.TopicListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级管理 - 班级详情
 */
public class GroupDetailActivity extends BaseActivityWithTopList {
    /* 修改话题返回码 */
    public static final int RESULT_STATE_CODE = 905;

    /**
     * This text is given to the notice editor as its starting content. Whether it is empty decides
     * if the header section and the content view are shown.
     */
    private String mNoticeContent;// 班级公告内容
    private GroupDetailAdapter mAdapter;
    private GroupActionImpl mActionImpl;
    private List<TopicListEntity> mTopicList;
    /**
     * The role is compared with "ADMIN" and "HARMAST" to decide whether the notice button appears.
     */
    private String mRole = "";// 我的班级角色
    /**
     * While this is -1, requestData sends nothing and only ends the refresh.
     */
    private int mGroupId = -1;// 传递过来的班级id
    /**
     * The header view and its holder are created on the first page-1 success and then reused, so
     * the header is added to the list only once.
     */
    private HeaderViewHolder mViewHolder;
    private View mHeadView;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 发布班级话题
                Intent intent = new Intent(getApplicationContext(), GroupEditTopicActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
                startActivityForResult(intent, GroupEditTopicActivity.RESULT_STATE_CODE);
            }
        };
    }

    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 发布班级公告
                Intent intent = new Intent(getApplicationContext(), GroupEditNoticeActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
                // The editor gets the notice text currently shown so it can start from it.
                intent.putExtra(AppConstants.ACTIVITY_CONTENT, mNoticeContent);
                startActivityForResult(intent, GroupEditNoticeActivity.RESULT_STATE_CODE);
            }
        };
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success handler clear the list and refill the header.
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is increased before the request, and onFailure takes it back, so a failed
        // load-more asks for the same page next time.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mGroupId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mRole = intent.getStringExtra(AppConstants.ACTIVITY_TYPE);
        setTitle();
        mActionImpl = new GroupActionImpl(getApplicationContext());
        // The action object and the list must exist before requestData, because its callbacks use
        // both.
        mActionImpl.page = 1;
        mTopicList = new ArrayList<>();
        requestData();
    }

    /**
     * 设置标题
     */
    private void setTitle() {
        setTopBarBackText(R.string.main_back);
        setTopBarTitle(R.string.group_detail);
        setTopRight1Img(R.drawable.schoolmate_add_pic, R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);
        // The notice button is shown only for these two roles.
        if ("ADMIN".equals(mRole) || "HARMAST".equals(mRole)) {
            setTopRight2Img(R.drawable.group_selector_notice, R.dimen.common_measure_19dp, R.dimen.common_measure_19dp);
        }
    }

    /**
     * 获取班级详情
     */
    private void requestData() {
        if (mGroupId == -1) {
            refreshComplete();
        } else {
            showProgressDialog(R.string.alert_load_ing);
            mActionImpl.getGroupDetail(mGroupId, new IApiCallbackListener<GroupDetailApiResponse>() {
                @Override
                public void onSuccess(GroupDetailApiResponse response) {
                    refreshComplete();
                    if (response.getCode() == 0) {
                        if (mActionImpl.page == 1) {
                            mTopicList.clear();
                            // 公告头部
                            mNoticeContent = response.getAnnounceContent();
                            // Only the text before the first space of the announce date is shown
                            // in the header.
                            String[] strDate = response.getAnnounceDate().split(" ");
                            if (mViewHolder == null) {
                                mHeadView = getLayoutInflater().inflate(R.layout.item_detail_header, null);
                                mViewHolder = new HeaderViewHolder(mHeadView);
                                mLoadMoreListView.addHeaderView(mHeadView);
                            }
                            // An empty notice hides the whole header section but keeps the header
                            // view in the list.
                            if (StrUtil.isEmpty(mNoticeContent)) {
                                mViewHolder.llRootNotice.setVisibility(View.GONE);
                            } else {
                                mViewHolder.llRootNotice.setVisibility(View.VISIBLE);
                                mViewHolder.tvContentNotice.setText(mNoticeContent);
                                showContent();
                                if (strDate.length > 0) {
                                    mViewHolder.tvDateNotice.setText(strDate[0]);
                                }
                            }
                        }
                        List<TopicListEntity> listTopic = response.getTopicList();
                        if (listTopic != null && listTopic.size() > 0) {
                            mTopicList.addAll(listTopic);
                        }
                        // The adapter is created once, after the first successful load, and shares
                        // mActionImpl with this screen.
                        if (mAdapter == null) {
                            mAdapter = new GroupDetailAdapter(GroupDetailActivity.this, mTopicList, mActionImpl);
                            mLoadMoreListView.setAdapter(mAdapter);
                        }
                        // This calls the override below, which chooses between the loading view
                        // and the content view.
                        notifyDataSetChanged();
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                    // This undoes the increment from onLoadMore. Page 1 is never lowered.
                    if (mActionImpl.page > 1) {
                        mActionImpl.page--;
                    }
                    refreshComplete();
                    dismissDialog();
                }
            });
        }
    }

    @Override
    protected void notifyDataSetChanged() {
        // The loading view is shown when there is no notice and there is either no adapter yet or
        // an adapter with no topics. Otherwise the content is shown and the adapter is redrawn.
        if((StrUtil.isEmpty(mNoticeContent) && mAdapter == null) || (StrUtil.isEmpty(mNoticeContent) && mAdapter.getCount() <= 0)) {
            showLoading();
        } else{
            showContent();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A notice-editor result with data is applied whatever its result code. The header becomes
        // visible with the returned text and today's date in yyyy-MM-dd form.
        if (requestCode == GroupEditNoticeActivity.RESULT_STATE_CODE) {
            // 班级公告编辑返回
            if (data != null && mViewHolder != null) {
                mViewHolder.llRootNotice.setVisibility(View.VISIBLE);
                mNoticeContent = data.getStringExtra(AppConstants.ACTIVITY_CONTENT);
                mViewHolder.tvContentNotice.setText(mNoticeContent);
                mViewHolder.tvDateNotice.setText(DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd"));
                notifyDataSetChanged();
            }
        } else {
            // 删除话题返回
            if (resultCode == RESULT_STATE_CODE) {
                if (data != null) {
                    int position = data.getIntExtra("position", -1);
                    if (position >= 0 && position < mTopicList.size()) {
                        mTopicList.remove(position);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventMain(TopicListEntity entity) {
        // Entities with topic id 0 are skipped, and valid ones are put first in the list.
        if (entity != null && entity.getTopicId() != 0) {
            mTopicList.add(0, entity);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // List positions include header views, so the header count is subtracted. With one header,
        // position 3 maps to topic index 2, and taps on the header itself are ignored.
        int number = mLoadMoreListView.getHeaderViewsCount();
        if (pos >= number) {
            Intent intent = new Intent(getApplicationContext(), GroupTopicDetailActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
            intent.putExtra(AppConstants.ACTIVITY_TYPE, mTopicList.get(pos - number).getTopicId());
            intent.putExtra("position", pos - number);
            startActivityForResult(intent, RESULT_STATE_CODE);
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * The generated ViewBinder fills these fields when the constructor calls ButterKnife.bind.
     */
    static class HeaderViewHolder {
        LinearLayout llRootNotice;
        TextView tvDateNotice;
        TextView tvContentNotice;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

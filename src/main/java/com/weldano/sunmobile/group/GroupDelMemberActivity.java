/*
 * Removes members from a group on the server and hands the trimmed member lists back to the
 * caller. The launching screen passes the group id, three member lists (host, admin and ordinary
 * member) and a role. initData turns each non-empty list into a titled category for
 * GroupDelMemberAdapter. The top-right confirm button sends the ids of the entities from the
 * adapter's getMemberIdList to deleteGroupMember, then drops those entities from the local lists.
 * Only a response with code 0 returns the lists with GroupMemberActivity.RESULT_STATE_CODE and
 * closes the screen.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupDelMemberAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.group.ContactMemberEntity;
import com.weldano.sunmobile.model.app.group.GroupMemberCategory;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ColorArgbConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理 - 删除班级成员
 */
public class GroupDelMemberActivity extends BaseActivityWithTopList {

    private GroupDelMemberAdapter mListAdapter;
    private List<GroupMemberCategory> mCategoryList;
    /**
     * These three lists come from the intent extras. initData shows them, and the confirm handler
     * removes deleted entries from them in place before sending them back as result extras.
     */
    private ArrayList<ContactMemberEntity> mHostList;
    private ArrayList<ContactMemberEntity> mAdminList;
    private ArrayList<ContactMemberEntity> mMemberList;
    /**
     * The role is only passed on to the adapter; this class never reads it.
     */
    private String mRole;
    /**
     * -1 means no id was passed, and then the confirm button does nothing.
     */
    private int mGroupId;

    /**
     * 获取页面跳转传递过来的参数
     */
    @SuppressWarnings("unchecked")
    private void getIntentParam() {
        Intent intent = getIntent();
        // Each list is cast only when its extra is an ArrayList. A missing or differently typed
        // extra leaves the field null, and every later use checks for null first.
        mGroupId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        Serializable serializHost = intent.getSerializableExtra(AppConstants.ACTIVITY_TITLE);
        if (serializHost instanceof ArrayList) {// 负责人
            mHostList = (ArrayList<ContactMemberEntity>) serializHost;
        }
        Serializable serializAdmin = intent.getSerializableExtra(AppConstants.ACTIVITY_TYPE);
        if (serializAdmin instanceof ArrayList) {// 管理员
            mAdminList = (ArrayList<ContactMemberEntity>) serializAdmin;
        }
        Serializable serializMember = intent.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
        if (serializMember instanceof ArrayList) {// 成员
            mMemberList = (ArrayList<ContactMemberEntity>) serializMember;
        }
        // This extra is read under the literal key "role", not under an AppConstants key.
        mRole = intent.getStringExtra("role");
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (mGroupId != -1) {
                    // Ids are joined with a comma after every entry except the last. User ids 11,
                    // 12 and 13 give "11,12,13", one selection gives "11", and an empty selection
                    // gives an empty string, which is still sent.
                    ArrayList<ContactMemberEntity> listMember = mListAdapter.getMemberIdList();
                    StringBuilder memberIds = new StringBuilder();
                    int length = listMember.size();
                    for (int i = 0; i < length; i++) {
                        ContactMemberEntity member = listMember.get(i);
                        memberIds.append(member.getMemberListEntity().getUserId());
                        if (i < (length - 1)) {
                            memberIds.append(",");
                        }
                        // The local lists are trimmed while the ids are collected, before the
                        // request goes out, so the result extras already reflect the removal when
                        // the success callback runs. contains and remove depend on
                        // ContactMemberEntity equality.
                        if (mHostList != null && mHostList.contains(member)) {
                            mHostList.remove(member);
                        }
                        if (mAdminList != null && mAdminList.contains(member)) {
                            mAdminList.remove(member);
                        }
                        if (mMemberList != null && mMemberList.contains(member)) {
                            mMemberList.remove(member);
                        }
                    }
                    // 发请求删除班级成员
                    String memberIdList = memberIds.toString();
                    GroupActionImpl actionImpl = new GroupActionImpl(getApplicationContext());
                    actionImpl.deleteGroupMember(mGroupId, memberIdList, new IApiCallbackListener<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // The screen closes only on code 0. Any other code, and onFailure,
                            // leave it open with nothing shown to the user.
                            if (response.getCode() == 0) {
                                Intent intent = new Intent();
                                // The lists go back under the same three keys they arrived under,
                                // so the caller can read them with its own keys.
                                intent.putExtra(AppConstants.ACTIVITY_TITLE, mHostList);
                                intent.putExtra(AppConstants.ACTIVITY_TYPE, mAdminList);
                                intent.putExtra(AppConstants.ACTIVITY_CONTENT, mMemberList);
                                setResult(GroupMemberActivity.RESULT_STATE_CODE, intent);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String errorEvent, String message) {
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onRefresh() {
        // All the data comes from the intent, so refresh and load-more only stop the indicator.
        refreshComplete();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }

    @Override
    public void initData() {
        showContent();
        getIntentParam();
        setTopBarTitle(R.string.group_delete_member);
        setTopRight1Text(R.string.main_sure);
        setTopRight1Visible(true);
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }
        // The category list is cleared and rebuilt on each call so that repeated calls do not add
        // sections twice. Sections keep the order host, admin, member, and a null or empty list
        // gets no section.
        mCategoryList.clear();
        if (mHostList != null && mHostList.size() > 0) {
            GroupMemberCategory category = new GroupMemberCategory(getString(R.string.group_host_member));
            category.addItem(mHostList);
            mCategoryList.add(category);
        }
        if (mAdminList != null && mAdminList.size() > 0) {
            GroupMemberCategory category = new GroupMemberCategory(getString(R.string.group_admin_member));
            category.addItem(mAdminList);
            mCategoryList.add(category);
        }
        if (mMemberList != null && mMemberList.size() > 0) {
            GroupMemberCategory category = new GroupMemberCategory(getString(R.string.group_member));
            category.addItem(mMemberList);
            mCategoryList.add(category);
        }
        // The divider and adapter are set up only on the first call.
        if (mListAdapter == null) {
            mLoadMoreListView.setDivider(new ColorDrawable(ColorArgbConstants.COLOR_E5E5E5));
            mLoadMoreListView.setDividerHeight(1);
            mListAdapter = new GroupDelMemberAdapter(this, mCategoryList, mRole);
            mLoadMoreListView.setAdapter(mListAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    }

    @Override
    public void onWidgetClick(View view) {
    }
}

/*
 * Shows a group's members in an indexable list split into owner, admin and member sections, and
 * lets an admin or the owner kick members or switch admin role through swipe menus. initWidget
 * reads the group id and the viewer's role from the launching intent, and initData builds the
 * three lists and their headers, loads them through getData and installs the swipe menu for that
 * role. Swipe actions call GroupActionImpl and, on a zero response code, edit the lists and call
 * bindData again. The top-right button hands all three lists to the delete screen;
 * onActivityResult takes the changed lists back and adds the removed count, which finish returns
 * negated. createMenu and getData read mRole and mGroupId, so initWidget must have run before
 * initData.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupMemberAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MemberApiResponse;
import com.weldano.sunmobile.model.app.group.ContactMemberEntity;
import com.weldano.sunmobile.model.app.group.MemberListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.indexablelistview.IndexHeaderEntity;
import com.weldano.sunmobile.utils.widget.indexablelistview.IndexableStickyListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenu;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuCreator;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 群成员管理界面
 */

public class GroupMemberActivity extends BaseActivityWithTop {
    /**
     * Request code for the delete-member screen; onActivityResult handles only results that come
     * back with it.
     */
    public static final int RESULT_STATE_CODE = 902;
    /**
     * Package-private so the generated view binder can assign it.
     */
    IndexableStickyListView mLoadMoreListView;

    private GroupActionImpl mActionImpl;
    private GroupMemberAdapter mAdapter;
    private IndexHeaderEntity<ContactMemberEntity> mGroupHeader;     //成员标题Header
    private IndexHeaderEntity<ContactMemberEntity> mHostHeader;      //群主标题Header
    private IndexHeaderEntity<ContactMemberEntity> mAdminHeader;     //管理员标题Header
    /**
     * Passed to bindDatas directly rather than held by a header, which is why onActivityResult may
     * replace it with a new list object.
     */
    private ArrayList<ContactMemberEntity> mMemberList;              //成员列表
    private ArrayList<ContactMemberEntity> mAdminList;               //管理员列表
    /**
     * Filled from the response's harmast list.
     */
    private ArrayList<ContactMemberEntity> mHostList;                //群主
    private SwipeMenuCreator mMenuCreator;
    private AppPopupWindow mPopupWindow;
    /**
     * -1 means no group id was passed; getData then loads nothing.
     */
    private int mGroupId = -1;
    /**
     * Counts successful kicks made here plus the net drop reported back by the delete screen.
     */
    private int mDeleteMemberNumber = 0;                              //踢出的成员数量
    /**
     * "ADMIN" or "HARMAST" turns on the top-right button and a swipe menu; any other value,
     * including null, turns both off.
     */
    private String mRole;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected int getTopBarId() {
        return com.weldano.sunmobile.R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // The three lists travel under the keys ACTIVITY_TITLE (owner), ACTIVITY_TYPE
                // (admins) and ACTIVITY_CONTENT (members); onActivityResult reads them back under
                // the same keys.
                Intent intent = new Intent(getApplicationContext(), GroupDelMemberActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, mHostList);
                intent.putExtra(AppConstants.ACTIVITY_TYPE, mAdminList);
                // The role goes under the literal key "role" here, while initWidget reads the
                // incoming role under ACTIVITY_TYPE.
                intent.putExtra("role", mRole);
                intent.putExtra(AppConstants.ACTIVITY_CONTENT, mMemberList);
                intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);

                startActivityForResult(intent, RESULT_STATE_CODE);            //调入删除界面
            }
        };
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // A change to the caller's member count: members removed here lower it. Always sent, even
        // when nobody was removed, so the caller gets a change of zero rather than no result.
        intent.putExtra(AppConstants.ACTIVITY_CONTENT, -mDeleteMemberNumber);
        // Uses GroupInfoActivity's result code, so the calling screen matches the result on its
        // own constant.
        setResult(GroupInfoActivity.RESULT_STATE_CODE, intent);
        super.finish();
    }

    @Override
    public void initWidget() {
        Intent intent = getIntent();
        mGroupId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mRole = intent.getStringExtra(AppConstants.ACTIVITY_TYPE);
        setTopBarTitle(R.string.group_member);
        // Only these two roles get the top-right admin button.
        if ("ADMIN".equals(mRole) || "HARMAST".equals(mRole)) {
            setTopRight1Visible(true);
            setTopRight1Text(R.string.group_admin);
        }
    }

    /**
     * Appends to the three lists without clearing them; initData creates them empty just before
     * calling this.
     */
    private void getData() {
        // On failure the error message is shown, the lists stay empty and nothing is bound.
        if (mGroupId != -1) {
            mActionImpl.getMemberList(mGroupId, new IApiCallbackListener<MemberApiResponse>() {
                @Override
                public void onSuccess(MemberApiResponse response) {
                    List<MemberListEntity> harmastList = response.getHarmastList();
                    if (harmastList != null && harmastList.size() > 0) {
                        for (MemberListEntity item : harmastList) {
                            // Each server entry is wrapped together with its user name so the list
                            // can carry both.
                            ContactMemberEntity memberEntity = new ContactMemberEntity(item.getUserName(), item);
                            mHostList.add(memberEntity);
                        }
                    }
                    List<MemberListEntity> adminList = response.getAdminList();
                    if (adminList != null && adminList.size() > 0) {
                        for (MemberListEntity item : adminList) {
                            ContactMemberEntity memberEntity = new ContactMemberEntity(item.getUserName(), item);
                            mAdminList.add(memberEntity);
                        }
                    }
                    List<MemberListEntity> memberList = response.getMemberList();
                    if (memberList != null && memberList.size() > 0) {
                        for (MemberListEntity item : memberList) {
                            ContactMemberEntity memberEntity = new ContactMemberEntity(item.getUserName(), item);
                            mMemberList.add(memberEntity);
                        }
                    }
                    // Binds once, after all three lists are filled; a null or empty section simply
                    // stays empty.
                    bindData();
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void initData() {
        mActionImpl = new GroupActionImpl(getApplicationContext());
        mMemberList = new ArrayList<ContactMemberEntity>();
        mHostList = new ArrayList<ContactMemberEntity>();
        mAdminList = new ArrayList<ContactMemberEntity>();
        // The owner and admin headers hold mHostList and mAdminList by reference, so later
        // in-place changes to those lists reach the headers on the next bindData.
        mHostHeader = new IndexHeaderEntity<>("主", getString(R.string.group_host_member), mHostList);
        mAdminHeader = new IndexHeaderEntity<>("管", getString(R.string.group_admin_member), mAdminList);
        // The member header gets its own empty list; member entries reach the view as the first
        // argument of bindDatas instead.
        mGroupHeader = new IndexHeaderEntity<>("", getString(R.string.group_member), new ArrayList<ContactMemberEntity>());
        mAdapter = new GroupMemberAdapter(this);
        mLoadMoreListView.setAdapter(mAdapter);
        mLoadMoreListView.setInterceptSpecial(true);
        // The load is asynchronous, so the menu below is installed before any member data arrives.
        getData();
        createMenu();
        // mMenuCreator stays null for roles other than ADMIN and HARMAST, so no creator is set.
        if (mMenuCreator != null)
            mLoadMoreListView.setMenuCreator(mMenuCreator);
        mLoadMoreListView.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, Object obj, int index) {
                if (obj instanceof ContactMemberEntity) {
                    final ContactMemberEntity contactMemberEntity = (ContactMemberEntity) obj;
                    // Two-item menus come only from the owner's creator, where index 0 toggles
                    // admin and index 1 kicks; one-item menus come from the admin's creator and
                    // only kick.
                    if (menu.getMenuItems().size() > 1) {
                        if (index == 0) {
                            //设置或取消管理员
                            setAdmin(contactMemberEntity);
                        } else {
                            //删除群成员
                            showOperatePopupWindow(contactMemberEntity);
                        }
                    } else {
                        //删除群成员
                        showOperatePopupWindow(contactMemberEntity);
                    }
                }
            }
        });

    }

    @Override
    public void onWidgetClick(View v) {

    }

    private void bindData() {
        // The admin section is passed only when it has entries, while the owner header is always
        // passed, even empty; e.g. after the last admin is demoted the next bind drops the admin
        // section.
        if (mAdminList.size() > 0)
            mLoadMoreListView.bindDatas(mMemberList, mHostHeader, mAdminHeader, mGroupHeader);
        else
            mLoadMoreListView.bindDatas(mMemberList, mHostHeader, mGroupHeader);
    }

    /**
     * Builds the 88 dp kick item; both role menus add it last, so it is index 0 in the admin's
     * menu and index 1 in the owner's.
     */
    private void createDeleteMenu(SwipeMenu menu, String title) {
        SwipeMenuItem item2 = new SwipeMenuItem(getApplicationContext());
        item2.setWidth(DisplayUtil.dip2px(getApplicationContext(), 88));
        item2.setTitle(title);
        item2.setTitleSize(17);
        item2.setTitleColor(Color.WHITE);
        item2.setBackground(R.drawable.shape_swipe_gray);
        menu.addMenuItem(item2, new ColorDrawable(ColorArgbConstants.COLOR_FF3B30));
    }

    private void createMenu() {
        // An admin's menu adds no items for rows whose member is an admin or the owner, so an
        // admin can only kick plain members.
        if ("ADMIN".equals(mRole)) {
            mMenuCreator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu, Object obj, int position) {
                    if (obj instanceof ContactMemberEntity) {
                        MemberListEntity member = ((ContactMemberEntity) obj).getMemberListEntity();
                        if ("ADMIN".equals(member.getGroupRole()) || "HARMAST".equals(member.getGroupRole())) return;
                    }
                    String deleteTitle = getString(R.string.group_kick_out);
                    createDeleteMenu(menu, deleteTitle);
                }
            };
        } else if ("HARMAST".equals(mRole)) {
            mMenuCreator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu, Object obj, int position) {
                    // For the owner, an admin row gets cancel-admin plus kick, a member row gets
                    // set-admin plus kick, and any other role, such as the owner's own row, gets
                    // no items.
                    String adminTitle = "", deleteTitle = "";
                    if (obj instanceof ContactMemberEntity) {
                        MemberListEntity member = ((ContactMemberEntity) obj).getMemberListEntity();
                        if ("ADMIN".equals(member.getGroupRole())) {
                            adminTitle = getString(R.string.group_cancel_admin);
                            deleteTitle = getString(R.string.group_kick_out);
                        } else if ("MEMBER".equals(member.getGroupRole())) {
                            adminTitle = getString(R.string.group_set_admin);
                            deleteTitle = getString(R.string.group_kick_out);
                        } else return;
                    }
                    // The role item is added first so that its index 0 matches the branch in
                    // onMenuItemClick.
                    SwipeMenuItem item1 = new SwipeMenuItem(getApplicationContext());
                    item1.setWidth(DisplayUtil.dip2px(getApplicationContext(), 118));
                    item1.setTitle(adminTitle);
                    item1.setTitleSize(17);
                    item1.setTitleColor(Color.WHITE);
                    item1.setBackground(R.drawable.shape_swipe_gray);
                    menu.addMenuItem(item1, new ColorDrawable(ColorArgbConstants.COLOR_C7C7CC));
                    createDeleteMenu(menu, deleteTitle);
                }
            };
        }
    }

    //踢出群成员或管理员
    private void deleteMember(final ContactMemberEntity contactMemberEntity) {
        if (contactMemberEntity != null) {
            final MemberListEntity entity = contactMemberEntity.getMemberListEntity();
            // The user id is sent as a string here, while setGroupAdmin takes it as an int.
            mActionImpl.deleteGroupMember(mGroupId, Integer.toString(entity.getUserId()), new IApiCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Only code 0 changes the lists; any other code, like onFailure, leaves the
                    // screen as it was.
                    if (response.getCode() == 0) {
                        // Any role other than MEMBER is taken out of the admin list; the owner
                        // never reaches here through the menus, since its row gets no kick item.
                        if ("MEMBER".equals(entity.getGroupRole())) {
                            mMemberList.remove(contactMemberEntity);
                        } else
                            mAdminList.remove(contactMemberEntity);
                        // Counted only after a confirmed removal, so finish reports just
                        // successful kicks.
                        mDeleteMemberNumber++;
                        bindData();
                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                }
            });
        }
    }

    //将mAdminList和mMemberList中人员的群角色进行互相转换
    private void setAdmin(final ContactMemberEntity contactMemberEntity) {
        if (contactMemberEntity != null) {
            final MemberListEntity entity = contactMemberEntity.getMemberListEntity();
            mActionImpl.setGroupAdmin(mGroupId, entity.getUserId(), new IApiCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (response.getCode() == 0) {
                        if ("MEMBER".equals(entity.getGroupRole())) {
                            // The role is flipped only if the entity was found in the expected
                            // list; e.g. a MEMBER is removed from mMemberList, set to ADMIN and
                            // appended to mAdminList, and the next bind then shows the admin
                            // section.
                            if (mMemberList.remove(contactMemberEntity)) {
                                entity.setGroupRole("ADMIN");
                                mAdminList.add(contactMemberEntity);
                            }
                        } else {
                            if (mAdminList.remove(contactMemberEntity)) {
                                entity.setGroupRole("MEMBER");
                                mMemberList.add(contactMemberEntity);
                            }
                        }
                        bindData();
                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                }
            });
        }
    }

    private void showOperatePopupWindow(final ContactMemberEntity entity) {
        // One popup is reused, but its listener is replaced on every call so confirming acts on
        // the row last swiped.
        if (mPopupWindow == null)
            mPopupWindow = new AppPopupWindow();
        mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onSureClick(View v, String... str) {
                deleteMember(entity);
            }

            @Override
            public void onCancelClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_member);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any returned intent is processed.
        if (requestCode == RESULT_STATE_CODE) {
            if (data != null) {
                //获取群成员变化后的传回的数据
                int before = mHostList.size() + mAdminList.size() + mMemberList.size();
                Serializable serializableExtra = data.getSerializableExtra(AppConstants.ACTIVITY_TITLE);
                // An absent or non-list extra leaves the matching list unchanged. The host and
                // admin lists are refilled in place (from a copy), because their headers hold them.
                if (serializableExtra instanceof ArrayList) {
                    // Copied and refilled in place so the owner header keeps pointing at
                    // mHostList.
                    ArrayList<ContactMemberEntity> hosts = new ArrayList<>((ArrayList<ContactMemberEntity>) serializableExtra);
                    mHostList.clear();
                    mHostList.addAll(hosts);
                }
                serializableExtra = data.getSerializableExtra(AppConstants.ACTIVITY_TYPE);
                if (serializableExtra instanceof ArrayList) {
                    ArrayList<ContactMemberEntity> admins = new ArrayList<>((ArrayList<ContactMemberEntity>) serializableExtra);
                    mAdminList.clear();
                    mAdminList.addAll(admins);
                }
                serializableExtra = data.getSerializableExtra(AppConstants.ACTIVITY_CONTENT);
                if (serializableExtra instanceof ArrayList) {
                    // Unlike the other two, the member list is replaced by reference, which is
                    // possible because no header holds it.
                    mMemberList = (ArrayList<ContactMemberEntity>) serializableExtra;
                }
                // Members removed on the delete screen count with those removed here.
                mDeleteMemberNumber += before - (mHostList.size() + mAdminList.size() + mMemberList.size());
                bindData();
            }
        }
    }
}

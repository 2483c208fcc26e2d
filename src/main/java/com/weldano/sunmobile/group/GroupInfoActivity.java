/*
 * Shows a group's head image, name, opening degree, intro, member count and member heads, and lets
 * the user edit them or ask to join. The group id and role come from the launching intent.
 * initWidget sets visibility and click handlers by role, then initData fetches the group and
 * updateUI fills the views. Edits go out to other screens through startActivityForResult and come
 * back in onActivityResult. The head image and degree are saved at once through saveGroupInfo,
 * which puts back the previous value if the save fails. Joining goes through popups to joinGroup,
 * which refreshes the screen with the same response object.
 */
package com.weldano.sunmobile.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.mine.MineInfoActivity;
import com.weldano.sunmobile.mine.PublicEditActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.GroupDiscoverApiResponse;
import com.weldano.sunmobile.model.api.GroupInfoAipResponse;
import com.weldano.sunmobile.model.app.group.MemberListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @brief 群基本信息(群简介)
 */
public class GroupInfoActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {
    /**
     * This request code starts both GroupMemberActivity and GroupAddMemberActivity, so
     * onActivityResult handles their results in one branch.
     */
    public static final int RESULT_STATE_CODE = 901;
    /**
     * Holds the picked head bitmap, which is recycled in onDestroy. When it is non-null after a
     * successful save, its temporary file is deleted.
     */
    private Bitmap mCoreBitmap;
    private GroupActionImpl mActionImpl;
    /**
     * getStringExtra in initWidget overwrites this default and can leave it null. Every role check
     * calls equals on the literal, so a null role falls into the "other" branches.
     */
    private String mRole = "";
    private String fileImgFileName;
    /**
     * -1 means no id was passed. initData then skips the fetch, and saveGroupInfo refuses any id
     * at or below 0.
     */
    private int mGroupId = -1;
    private AppPopupWindow mCameraPopup;
    private AppPopupWindow mDegreePopup;
    private List<MemberListEntity> mMemberList;
    /**
     * Running member count. updateUI sets it from the server, and member-screen results add their
     * delta to it.
     */
    private int mMemberNum = 0;
    private AppPopupWindow mPopupWindowAdd;
    private AppPopupWindow mPopupWindowReason;
    /**
     * Saved just before an optimistic UI change so that saveGroupInfo's failure path can restore
     * it: the head drawable for type 1, the degree text for type 4.
     */
    private Drawable mPrevHead;
    private CharSequence mPrevDegree;

    ImageView mCivHeadGroup;
    LinearLayout mLlNameGroup;
    LinearLayout mLlDegreeGroup;
    TextView mTvDegreeGroup;
    LinearLayout mLlIntroGroup;
    TextView mTvNameGroup;
    TextView mTvIntroGroup;
    LinearLayout mLlMemberGroup;
    TextView mTvNumberGroup;
    LinearLayout mLlMemberHead;
    ImageView mIvHeadNext;
    ImageView mIvNameNext;
    ImageView mIvDegreeNext;
    ImageView mIvIntroNext;
    ImageView mIvMemberNext;
    TextView mTvApplyGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.group_act_info;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    /**
     * Reads the id and role before initVisibility and initEvent, because both branch on mRole. The
     * degree row is forced visible whatever the role.
     */
    @Override
    public void initWidget() {
        Intent intent = getIntent();
        mGroupId = intent.getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mRole = intent.getStringExtra(AppConstants.ACTIVITY_TYPE);
        mLlDegreeGroup.setVisibility(View.VISIBLE);
        initVisibility();
        initEvent();
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.group_info);
        setTopBarBackText(R.string.main_back);
        mMemberList = new ArrayList<>();
        // mActionImpl is created only on this path. updateUI, and so joinGroup, can only run after
        // this fetch, so the field is set by then.
        if (mGroupId != -1) {
            mActionImpl = new GroupActionImpl(getApplicationContext());
            mActionImpl.getGroupInfo(mGroupId, new IApiCallbackListener<GroupInfoAipResponse>() {
                @Override
                public void onFailure(String failureCode, String errMsg) {

                }

                @Override
                public void onSuccess(GroupInfoAipResponse apiResponse) {
                    if (apiResponse == null) {
                        return;
                    }
                    if (apiResponse.getCode() != 0) {
                        return;
                    }
                    updateUI(apiResponse);
                }
            });
        }
    }

    /**
     * HARMAST shows the edit arrows on the head, name, degree and intro rows. MEMBER and ADMIN
     * hide those four. Any other role, including null, also hides the member arrow and shows the
     * apply button, which updateUI then configures.
     */
    private void initVisibility() {
        if ("HARMAST".equals(mRole)) {
            mIvHeadNext.setVisibility(View.VISIBLE);
            mIvNameNext.setVisibility(View.VISIBLE);
            mIvDegreeNext.setVisibility(View.VISIBLE);
            mIvIntroNext.setVisibility(View.VISIBLE);
        } else if ("MEMBER".equals(mRole) || "ADMIN".equals(mRole)) {
            mIvHeadNext.setVisibility(View.GONE);
            mIvNameNext.setVisibility(View.GONE);
            mIvDegreeNext.setVisibility(View.GONE);
            mIvIntroNext.setVisibility(View.GONE);
        } else {
            mIvHeadNext.setVisibility(View.GONE);
            mIvNameNext.setVisibility(View.GONE);
            mIvDegreeNext.setVisibility(View.GONE);
            mIvIntroNext.setVisibility(View.GONE);
            mIvMemberNext.setVisibility(View.GONE);
            mTvApplyGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only HARMAST and ADMIN get click handlers on the editable rows. MEMBER can only open the
     * member list, and any other role gets no row handlers at all. So for ADMIN the rows are
     * clickable even though initVisibility hides their arrows.
     */
    private void initEvent() {
        if ("HARMAST".equals(mRole) || "ADMIN".equals(mRole)) {
            mCivHeadGroup.setOnClickListener(this);
            mLlDegreeGroup.setOnClickListener(this);
            mLlNameGroup.setOnClickListener(this);
            mLlIntroGroup.setOnClickListener(this);
            mLlMemberGroup.setOnClickListener(this);
        } else if ("MEMBER".equals(mRole)) {
            mLlMemberGroup.setOnClickListener(this);
        }
    }

    @Override
    public void onWidgetClick(View view) {
        // All handlers here were registered in initEvent with this activity as listener. Each
        // branch starts a result-returning screen or opens a popup.
        switch (view.getId()) {
            case R.id.ll_member_group:
                Intent intentMember = new Intent(getApplicationContext(), GroupMemberActivity.class);
                intentMember.putExtra(AppConstants.ACTIVITY_TYPE, mRole);
                intentMember.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
                startActivityForResult(intentMember, RESULT_STATE_CODE);
                break;
            case R.id.civ_head_group:
                // The popups are created lazily and reused. Only the degree popup gets this
                // activity as listener, and its answers come back through onSureClick and
                // onCancelClick.
                if (mCameraPopup == null) {
                    mCameraPopup = new AppPopupWindow();
                }
                mCameraPopup.showCameraPopup(this);
                break;
            case R.id.ll_degree_group:
                if (mDegreePopup == null) {
                    mDegreePopup = new AppPopupWindow();
                    mDegreePopup.setListener(this);
                }
                mDegreePopup.showDegreePopup(this);
                break;
            case R.id.ll_name_group:
                // Passes the group id, a maximum length from the integer resources, a title, and
                // the current text and hint. The edit screen returns its content under
                // ACTIVITY_CONTENT with the same request code.
                Bundle bundleName = IntentJumpUtil.getJumpParam(mGroupId, getResources().getInteger(R.integer.input_length_18)
                        , getString(R.string.group_edit_name), mTvNameGroup.getText().toString().trim()
                        , mTvNameGroup.getHint().toString().trim());
                Intent intentName = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_GROUP_NAME_CODE
                        , bundleName, true);
                startActivityForResult(intentName, PublicEditActivity.EDIT_GROUP_NAME_CODE);
                break;
            case R.id.ll_intro_group:
                Bundle bundleIntro = IntentJumpUtil.getJumpParam(mGroupId, getResources().getInteger(R.integer.input_length_100)
                        , getString(R.string.group_edit_intro), mTvIntroGroup.getText().toString().trim()
                        , mTvIntroGroup.getHint().toString().trim());
                Intent intentIntro = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_GROUP_INTRO_CODE
                        , bundleIntro, true);
                startActivityForResult(intentIntro, PublicEditActivity.EDIT_GROUP_INTRO_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK result goes first to SelectPicUtil. Only a non-null bitmap leads to the
        // head upload, which reads the file path from SelectPicUtil's static filePath. The name,
        // intro and member results are read only in the other branch, when the result code is not
        // RESULT_OK and data is present.
        if (resultCode == Activity.RESULT_OK) {
            mCoreBitmap = SelectPicUtil.onActivityResult(this, requestCode, resultCode, data);
            if (mCoreBitmap != null) {
                fileImgFileName = SelectPicUtil.filePath;
                // The current drawable is kept before the new bitmap is shown, so a failed upload
                // can put it back.
                mPrevHead = mCivHeadGroup.getDrawable();
                mCivHeadGroup.setImageBitmap(mCoreBitmap);
                List<File> fileList = new ArrayList<>();
                fileList.add(new File(fileImgFileName));
                saveGroupInfo(1, "", fileList);
            }
        } else {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case PublicEditActivity.EDIT_GROUP_NAME_CODE:
                    mTvNameGroup.setText(data.getStringExtra(AppConstants.ACTIVITY_CONTENT).trim());
                    break;
                case PublicEditActivity.EDIT_GROUP_INTRO_CODE:
                    mTvIntroGroup.setText(data.getStringExtra(AppConstants.ACTIVITY_CONTENT).trim());
                    break;
                case RESULT_STATE_CODE:
                    // The returned extra is a change in the count, defaulting to 0. For example,
                    // 12 members plus an extra of 2 shows 14.
                    mMemberNum += data.getIntExtra(AppConstants.ACTIVITY_CONTENT, 0);
                    // Selected members arrive through GroupAddMemberActivity's static list instead
                    // of the intent. The list is set to null after it is merged, so a later result
                    // does not add the same members again.
                    if (GroupAddMemberActivity.mSelectMemberList != null
                            && GroupAddMemberActivity.mSelectMemberList.size() > 0) {
                        mMemberList.addAll(GroupAddMemberActivity.mSelectMemberList);
                        updateMemberHeadImage(mMemberList);
                        GroupAddMemberActivity.mSelectMemberList = null;
                    }
                    String memberNum = getString(R.string.group_member_number, Integer.toString(mMemberNum));
                    mTvNumberGroup.setText(memberNum);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新群基本信息
     */
    private void saveGroupInfo(final int modifiedType, String groupDegree, List<File> fileList) {
        // With no valid group id, nothing is sent and no failure callback runs, so an optimistic
        // change to the head or degree stays on screen.
        if (mGroupId <= 0) {
            return;
        }
        GroupActionImpl groupAction = new GroupActionImpl(getApplicationContext());
        // modifiedType tells the server which field changes. Callers pass 1 with the image file and
        // 4 with the opening degree.
        groupAction.saveOrModifiedGroup(mGroupId, "", "", groupDegree
                , modifiedType, fileList, new IApiCallbackListener<ApiResponse>() {
                    @Override
                    public void onFailure(String failureCode, String errMsg) {
                        // Any type other than 1 is treated as a degree change when reverting. The
                        // toast shows errMsg, which is null when onSuccess forwards a non-zero
                        // code.
                        if (modifiedType == 1) {
                            mCivHeadGroup.setImageDrawable(mPrevHead);
                        } else {
                            mTvDegreeGroup.setText(mPrevDegree);
                        }
                        ToastUtil.showToast(getApplicationContext(), errMsg);
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        if (apiResponse.getCode() != 0) {
                            // A refusal (-2) is toasted by BaseActivity; only the change is reverted.
                            onFailure(String.valueOf(apiResponse.getCode()), null);
                            return;
                        }
                        // On success the temporary file of the picked image is deleted. This needs
                        // both mCoreBitmap and fileImgFileName from the most recent pick.
                        if (mCoreBitmap != null) {
                            File fileImg = new File(fileImgFileName);
                            FileUtils.delFile(fileImg, getApplicationContext());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mCoreBitmap != null) {
            mCoreBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onSureClick(View view, String... values) {
        // The degree popup's sure action means private and its cancel action means public. Each
        // saves the old text first, changes the text optimistically, then sends type 4.
        mPrevDegree = mTvDegreeGroup.getText();
        mTvDegreeGroup.setText(R.string.group_private);
        saveGroupInfo(4, "PRIVATE", null);
        mDegreePopup.dismiss();
    }

    @Override
    public void onCancelClick(View view) {
        mPrevDegree = mTvDegreeGroup.getText();
        mTvDegreeGroup.setText(R.string.group_open);
        saveGroupInfo(4, "PUBLIC", null);
        mDegreePopup.dismiss();
    }

    /**
     * 从后台返回数据,刷新UI
     */
    private void updateUI(final GroupInfoAipResponse groupInfo) {
        // Loads the head from the response URL, using the same default drawable as placeholder and
        // on error.
        ImageLoad.getInstance().displayImage(getApplicationContext(), mCivHeadGroup, groupInfo.getGroupImg(), R.drawable.group_head_img, R.drawable.group_head_img);
        mTvNameGroup.setText(groupInfo.getTitle());
        // Only PUBLIC and PRIVATE change the degree text. Any other value leaves whatever the
        // label already showed.
        if ("PUBLIC".equals(groupInfo.getOpeningDegree())) {
            mTvDegreeGroup.setText(R.string.group_open);
        } else if ("PRIVATE".equals(groupInfo.getOpeningDegree())) {
            mTvDegreeGroup.setText(R.string.group_private);
        }
        // Roles that cannot edit get an empty intro hint, so an empty intro shows nothing.
        if (!"ADMIN".equals(mRole) &&
                !"HARMAST".equals(mRole)) {
            mTvIntroGroup.setHint("");
        }
        mTvIntroGroup.setText(groupInfo.getGroupDesc());

        mMemberNum = groupInfo.getMemberTotal();
        String memberNum = getString(R.string.group_member_number, Integer.toString(mMemberNum));
        mTvNumberGroup.setText(memberNum);

        // Heads are drawn from this response's list, while mMemberList keeps the running list that
        // later add-member results extend.
        List<MemberListEntity> memberList = groupInfo.getMemberList();
        if (memberList != null && memberList.size() > 0) {
            mMemberList.addAll(memberList);
        }
        updateMemberHeadImage(memberList);
        // The apply button is set up only for roles where initVisibility showed it. A PENDING
        // status shows it as selected with the approving text and gives it no click handler.
        if (mTvApplyGroup.getVisibility() == View.VISIBLE) {
            if ("PENDING".equals(groupInfo.getGroupStatus())) {
                mTvApplyGroup.setSelected(true);
                mTvApplyGroup.setText(R.string.train_immediately_approving);
            } else {
                mTvApplyGroup.setSelected(false);
                mTvApplyGroup.setText(R.string.group_apply_join);
                setClickReplyGroup(groupInfo);
            }
        }
    }

    /**
     * The click handler keeps this response so joinGroup can update and redraw it. Both popups are
     * created together on the first click, and each later click reuses them.
     */
    private void setClickReplyGroup(final GroupInfoAipResponse groupInfo) {
        mTvApplyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowAdd == null) {
                    mPopupWindowAdd = new AppPopupWindow();
                    mPopupWindowReason = new AppPopupWindow();
                }
                AppPopupWindow.OnClickPopupListener safeListener = new AppPopupWindow.OnClickPopupListener() {
                    @Override
                    public void onSureClick(View view, String... values) {
                        String reason = "";
                        // The reason popup may pass the typed reason as the first value. The plain
                        // confirm popup may pass none, which gives an empty reason.
                        if (values != null && values.length > 0) {
                            reason = values[0];
                        }
                        joinGroup(mGroupId, reason, groupInfo);
                    }

                    @Override
                    public void onCancelClick(View view) {
                        mPopupWindowAdd.dismiss();
                        mPopupWindowReason.dismiss();
                    }
                };
                // A PRIVATE group asks for a reason before joining. Any other degree shows a plain
                // confirmation with the add-group text.
                if ("PRIVATE".equals(groupInfo.getOpeningDegree())) {
                    mPopupWindowReason.setListener(safeListener);
                    mPopupWindowReason.showJudgePopupReason(getWindow());
                } else {
                    mPopupWindowAdd.setListener(safeListener);
                    mPopupWindowAdd.showJudgePopupContent(getWindow(), R.string.dialog_add_group);
                }
            }
        });
    }

    /**
     * 群员列表头像显示
     */
    private void updateMemberHeadImage(List<MemberListEntity> memberList) {
        // The last child of mLlMemberHead is held back: the loop fills at most childCount - 1
        // slots. HARMAST and ADMIN then get the add-member icon in the next slot. Other roles get
        // one more member there if there is one. For example, with 6 children and 10 members,
        // slots 0 to 4 show members and slot 5 is the add icon or member 5. With 3 members and an
        // admin, slots 0 to 2 show members and slot 3 is the add icon.
        if (memberList == null || memberList.size() <= 0) {
            return;
        }
        int headNum = mLlMemberHead.getChildCount();
        int index = 0;
        for (; index < memberList.size() && index < (headNum - 1); ++index) {
            showMemberHeadImage(memberList.get(index), index);
        }
        if ("HARMAST".equals(mRole) || "ADMIN".equals(mRole)) {
            // index here is the number of members drawn, so the add icon goes right after the last
            // member head.
            CircleImageView view = (CircleImageView) mLlMemberHead.getChildAt(index);
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.group_add_member);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), GroupAddMemberActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
                    startActivityForResult(intent, RESULT_STATE_CODE);
                }
            });
        } else if (index < memberList.size()) {
            showMemberHeadImage(memberList.get(index), index);
        }
    }

    private void showMemberHeadImage(final MemberListEntity member, int index) {
        // This guard keeps getChildAt from being called past the last head view.
        if (index >= mLlMemberHead.getChildCount()) {
            return;
        }
        CircleImageView view = (CircleImageView) mLlMemberHead.getChildAt(index);
        view.setVisibility(View.VISIBLE);
        // Each head opens MineInfoActivity for that member's user id when tapped.
        ImageLoad.getInstance().displayImage(getApplicationContext(), view, member.getUserImg(), R.drawable.head_img, R.drawable.head_img);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MineInfoActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, getApplicationContext().getResources().getString(R.string.mine_person_info));
                intent.putExtra(AppConstants.ACTIVITY_ID, member.getUserId());
                startActivity(intent);
            }
        });
    }

    private void joinGroup(int groupId, String reason, final GroupInfoAipResponse groupInfo) {
        // mActionImpl exists here because the join button is only wired after initData's fetch
        // succeeds. Both popups are dismissed on failure and after every success response,
        // whatever its code.
        mActionImpl.joinGroup(groupId, reason, new IApiCallbackListener<GroupDiscoverApiResponse>() {
            @Override
            public void onFailure(String failureCode, String errMsg) {
                mPopupWindowAdd.dismiss();
                mPopupWindowReason.dismiss();
            }

            @Override
            public void onSuccess(GroupDiscoverApiResponse apiResponse) {
                if (apiResponse.getCode() == 0) {
                    // APPROVAL means the user joined at once: the apply button is hidden, the
                    // total goes up by 1, and the logged-in user is added as a MEMBER head. The
                    // head is added only when the list already has 1 to 5 entries; for example, a
                    // size of 3 becomes 4, while 0 or 6 adds nothing. updateUI then redraws from
                    // the changed response. PENDING only shows a toast.
                    if ("APPROVAL".equals(apiResponse.getGroupStatus())) {
                        mTvApplyGroup.setVisibility(View.GONE);
                        groupInfo.setMemberTotal(groupInfo.getMemberTotal() + 1);
                        List<MemberListEntity> memberList = groupInfo.getMemberList();
                        int size = memberList.size();
                        if (size > 0 && size < 6) {
                            MemberListEntity member = new MemberListEntity();
                            member.setGroupRole("MEMBER");
                            member.setUserImg(AppConstants.loginUserEntity.getUserImg());
                            member.setUserId(AppConstants.loginUserEntity.getUserId());
                            memberList.add(member);
                        }
                        updateUI(groupInfo);
                    } else if ("PENDING".equals(apiResponse.getGroupStatus())) {
                        ToastUtil.showToast(getApplicationContext(), R.string.hint_apply_group_success);
                    }
                }
                mPopupWindowAdd.dismiss();
                mPopupWindowReason.dismiss();
            }
        });
    }
}

/*
 * Shows one user's profile and lets the logged-in user change the avatar, nickname and signature.
 * initData chooses the user id, creates the mine action and requests the profile detail. updateUI
 * fills the views from the reply and, for the logged-in user, refreshes and saves the global login
 * entity. Clicks open a camera popup or an edit screen. onActivityResult puts the returned picture
 * or text into the views. Picture files collected during the visit are deleted in onDestroy.
 */
package com.weldano.sunmobile.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineAction;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineDetailApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.mine.MineDepartEntity;
import com.weldano.sunmobile.model.app.mine.MinePostEntity;
import com.weldano.sunmobile.schoolmate.SchoolmateShareActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.SelectPicUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人信息
 */
public class MineInfoActivity extends BaseActivityWithTop {

    LinearLayout mLlHead;
    LinearLayout mLlNickname;
    LinearLayout mLlAutograph;
    CircleImageView mCivHeadImg;
    TextView mTvNickname;
    TextView mTvAutograph;
    TextView mTvAccount;
    TextView mTvName;
    TextView mTvDepartment;
    TextView mTvJob;
    private IMineAction mIMineAction;
    private AppPopupWindow mCameraPopup; // 选择相机
    /**
     * Paths of avatar pictures produced on this screen. The list is created on the first picture
     * and each entry is deleted when the activity is destroyed.
     */
    private ArrayList<String> mFilePath;
    /**
     * Id of the profile being shown. When the ACTIVITY_ID extra is absent, it falls back to the
     * logged-in user's id, so the screen then shows the user's own profile.
     */
    private int mUserId;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_person_info);
        // Example: a caller that starts this screen without ACTIVITY_ID, as the integral screen's
        // avatar click does, gets the logged-in user's own profile.
        mUserId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, AppConstants.loginUserEntity.getUserId());
        mIMineAction = new IMineActionImpl(getApplicationContext());
        // The request is asynchronous, so the views keep their layout text until onSuccess calls
        // updateUI.
        getData();
        initEvent();
    }

    /**
     * 事件
     */
    private void initEvent() {
        mCivHeadImg.setOnClickListener(this);
        mLlHead.setOnClickListener(this);
        mCivHeadImg.setOnClickListener(this);
        mLlNickname.setOnClickListener(this);
        mLlAutograph.setOnClickListener(this);
        mTvAutograph.setOnClickListener(this);
    }

    public void getData() {
        // Fetches the detail for mUserId, so mUserId must be set before this runs.
        mIMineAction.getMineDetail(mUserId, new IApiCallbackListener<MineDetailApiResponse>() {
            @Override
            public void onFailure(String failureCode, String failureMsg) {
                //获取失败
            }

            @Override
            public void onSuccess(MineDetailApiResponse response) {
                // Only a reply with code 0 reaches updateUI; replies with any other code are
                // ignored.
                if (response.getCode() == 0) {
                    updateUI(response.getUserEntity());
                }
            }
        });
    }

    private void updateUI(UserEntity data) {
        // A null entity skips both the local update and the view updates.
        if (data != null) {
            // Only when the fetched user is the logged-in user does the reply replace the global
            // login entity.
            if (data.getUserId() == AppConstants.loginUserEntity.getUserId()) {//更新本地数据
                // The live flag and the four role flags are copied from the current login entity
                // into the fetched one before the swap, so these values carry over unchanged after
                // the replacement.
                data.setLive(AppConstants.loginUserEntity.getLive());
                data.setRolesSuperAnnouncer(AppConstants.loginUserEntity.getRolesSuperAnnouncer());
                data.setRolesAnnouncer(AppConstants.loginUserEntity.getRolesAnnouncer());
                data.setRolesAudience(AppConstants.loginUserEntity.getRolesAudience());
                data.setRolesBacoff(AppConstants.loginUserEntity.getRolesBacoff());
                AppConstants.loginUserEntity = data;
                // Saves the merged entity to storage, so the refreshed profile remains after this
                // screen closes.
                AppActionImpl.saveUserInfo(MineInfoActivity.this, AppConstants.loginUserEntity);
            }

            ViewUtils.setHeadImg(mCivHeadImg, data.getUserImg());
            mTvNickname.setText(data.getNickName());
            mTvAutograph.setText(data.getSign());
            mTvAccount.setText(data.getUserAccount());
            mTvName.setText(data.getUserName());

            // Only the first department and the first post are shown. A null or empty list leaves
            // that text view as it was.
            List<MineDepartEntity> departs = data.getUserDepartList();
            if (departs != null && departs.size() > 0) {
                mTvDepartment.setText(departs.get(0).getDepartName());
            }
            List<MinePostEntity> posts = data.getUserPostList();
            if (posts != null && posts.size() > 0) {
                mTvJob.setText(posts.get(0).getPositionName());
            }
        }
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mine_info_head_ll:
            case R.id.mine_info_head_civ:
                // The popup is created on the first avatar click and reused on later clicks.
                if (mCameraPopup == null) {
                    mCameraPopup = new AppPopupWindow();
                }
                mCameraPopup.showCameraPopup(this);
                break;
            case R.id.mine_info_nickname_ll:
                // Opens the shared edit screen. The maximum length comes from input_length_10, and
                // the trimmed current nickname is passed as the starting text.
                intent = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_MINE_NAME_CODE,
                        IntentJumpUtil.getJumpParam(0, getResources().getInteger(R.integer.input_length_10), getString(R.string.mine_nickname),
                                mTvNickname.getText().toString().trim(), getString(R.string.hint_nickname_input)), true);
                startActivityForResult(intent, PublicEditActivity.EDIT_MINE_NAME_CODE);
                break;
            case R.id.mine_info_autograph_ll:
            case R.id.mine_info_autograph_tv:
                // Both the signature row and its text view open the same editor, limited to
                // input_length_50 and seeded with the trimmed current signature.
                intent = IntentJumpUtil.getJumpEditIntent(getApplicationContext(), PublicEditActivity.EDIT_MINE_AUTOGRAPH_CODE,
                        IntentJumpUtil.getJumpParam(0, getResources().getInteger(R.integer.input_length_50), getString(R.string.mine_autograph_title),
                                mTvAutograph.getText().toString().trim(), getString(R.string.hint_include_say)), true);
                startActivityForResult(intent, PublicEditActivity.EDIT_MINE_AUTOGRAPH_CODE);
                break;
            // Opens the share screen with a title and the id of the profile being shown.
            case R.id.mine_info_share_ll:
                Intent shareIntent=new Intent(this,SchoolmateShareActivity.class);
                shareIntent.putExtra(AppConstants.ACTIVITY_TITLE,getResources().getString(R.string.schoolmate_share));
                shareIntent.putExtra(AppConstants.ACTIVITY_ID,mUserId);
                startActivity(shareIntent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are matched on resultCode, not requestCode. A picture is accepted on RESULT_OK,
        // while the edit screens are expected to return their own edit code as the result code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 相机
                Bitmap photo = SelectPicUtil.onActivityResult(this, requestCode, resultCode, data, "1:1");
                if (photo != null) {
                    if (mFilePath == null) {
                        mFilePath = new ArrayList<>();
                    }
                    String file = SelectPicUtil.filePath;
                    mFilePath.add(file);
                    // Shows the new picture in the avatar and records its path, so the file is
                    // deleted when the screen is destroyed.
                    ViewUtils.saveHeadImg(mCivHeadImg, file, photo);
                }
                break;
            case PublicEditActivity.EDIT_MINE_NAME_CODE:
                // The edited text comes back in the ACTIVITY_CONTENT extra of the returned intent
                // and updates only the view on this screen.
                mTvNickname.setText(data.getStringExtra(AppConstants.ACTIVITY_CONTENT));
                break;
            case PublicEditActivity.EDIT_MINE_AUTOGRAPH_CODE:
                mTvAutograph.setText(data.getStringExtra(AppConstants.ACTIVITY_CONTENT));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every picture path recorded during this visit. When no picture was taken, the
        // list was never created and nothing is deleted.
        if (mFilePath != null) {
            Iterator<String> iterator = mFilePath.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                FileUtils.delFile(item, getApplicationContext());
            }
        }
    }
}

/*
 * Shows another user's profile, fetched once by user id, and lets the viewer like that user,
 * follow or unfollow them, open their background image and open their share history. initData
 * takes the id from the intent and falls back to the logged-in user's id; getData loads the
 * profile only when that id differs from the logged-in user's. The fetched mUserEntity is the
 * state the handlers share: updateUI renders it, the like handler edits its count and flag in
 * place, and the background and like handlers do nothing while it is null.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineAction;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.api.MineDetailApiResponse;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.mine.MineDepartEntity;
import com.weldano.sunmobile.model.app.mine.MinePostEntity;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.schoolmate.SchoolmateShareActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他人主界面
 */
public class MineOtherInfoActivity extends BaseActivityWithTop {

    // 用户实体类
    private UserEntity mUserEntity;
    /**
     * The user whose profile is shown; every server call on this screen uses this id.
     */
    private int mUserId;

    ImageView mIvBackground;
    CircleImageView mCivMineHeadImg;
    TextView mTvNickSex;
    TextView mTvAutograph;
    TextView mTvPraiseUser;
    LinearLayout mLlShareHistory;
    TextView mTvAccount;
    TextView mTvName;
    TextView mTvDepartment;
    TextView mTvJob;
    TextView mTvAttention;

    private IMineAction mActionImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_other_info;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_person_info);

        // With no id extra the screen targets the logged-in user, so getData loads nothing and the
        // layout keeps its defaults.
        mUserId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, AppConstants.loginUserEntity.getUserId());
        mActionImpl = new IMineActionImpl(getApplicationContext());
        getData();

        initEvent();
    }

    private void initEvent() {
        mIvBackground.setOnClickListener(this);
        mLlShareHistory.setOnClickListener(this);
        mTvAttention.setOnClickListener(this);
        mTvPraiseUser.setOnClickListener(this);
    }

    @Override
    public void initWidget() {
    }

    /**
     * Picks the solid icon when liked and the outline icon otherwise. The bounds are set by hand
     * because setCompoundDrawables draws with the drawable's current bounds.
     */
    public void updateLeftPraiseUI(TextView textView, boolean hasLiked) {
        int leftId;
        if (hasLiked) {
            leftId = R.drawable.zan_white_solid;
        } else {
            leftId = R.drawable.zan_white;
        }
        Drawable drawable = getApplicationContext().getResources().getDrawable(leftId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The result arrives asynchronously. Only code 0 stores the entity and renders it; failures
     * and other codes leave the screen as laid out.
     */
    public void getData() {
        // 非当前用户，获取数据
        if (AppConstants.loginUserEntity.getUserId() != mUserId) {
            mActionImpl.getMineDetail(mUserId, new IApiCallbackListener<MineDetailApiResponse>() {

                @Override
                public void onFailure(String code, String message) {
                }

                @Override
                public void onSuccess(MineDetailApiResponse result) {
                    if (result.getCode() == 0) {
                        mUserEntity = result.getUserEntity();
                        updateUI();
                    }
                }
            });
        }
    }

    private void updateUI() {
        if (mUserEntity != null) {
            // 加载头像
            ViewUtils.setHeadImg(mCivMineHeadImg, mUserEntity.getUserImg());
            ViewUtils.setHeadImg(mCivMineHeadImg, mUserEntity.getUserImg());
            // 加载背景图
            ImageLoad.getInstance().displayImage(getApplicationContext(), mIvBackground,
                    mUserEntity.getBgImg(), R.drawable.mine_bj, R.drawable.mine_bj);
            // 昵称和性别
            String strNickAndSex;
            // With a sex value, the name and sex go through a format string; otherwise only the
            // trimmed name is shown.
            if (!StrUtil.isEmpty(mUserEntity.getSex())) {
                strNickAndSex = getString(R.string.mine_nickname_and_sex, mUserEntity.getUserName(), mUserEntity.getSex()).trim();
            } else {
                strNickAndSex = mUserEntity.getUserName().trim();
            }

            mTvNickSex.setText(strNickAndSex);
            // 签名
            mTvAutograph.setText(mUserEntity.getSign());
            // 账号
            mTvAccount.setText(mUserEntity.getUserAccount());
            // 姓名
            mTvName.setText(mUserEntity.getUserName());
            // 部门
            List<MineDepartEntity> departList = mUserEntity.getUserDepartList();
            // Only the first department and the first job are shown; with an empty or null list,
            // the text view keeps whatever it already shows.
            if (departList != null && departList.size() > 0) {
                mTvDepartment.setText(departList.get(0).getDepartName());
            }
            // 岗位
            List<MinePostEntity> postList = mUserEntity.getUserPostList();
            if (postList != null && postList.size() > 0) {
                mTvJob.setText(postList.get(0).getPositionName());
            }

            // 关注状态
            updateAttentionStatus(mUserEntity.getAttentionStatus());
            // 点赞数
            mTvPraiseUser.setText(String.valueOf(mUserEntity.getZanTotal()));
            // An alreadyZan value of 1 means liked; any other value draws the outline icon.
            updateLeftPraiseUI(mTvPraiseUser, mUserEntity.getAlreadyZan() == 1);
        }
    }

    /**
     * Maps 0, 1 and 2 to the not-followed, followed and friend labels. Any non-zero status selects
     * the button and shows the share row, and a value outside 0 to 2 leaves the label text as it
     * was. For example, status 2 selects the button, sets the friend label and shows the row;
     * status 0 clears the selection and hides the row.
     */
    private void updateAttentionStatus(int status) {
        int strId = 0;
        switch (status) {
            case 0:
                strId = R.string.mine_no_attention;
                break;
            case 1:
                strId = R.string.mine_already_attention;
                break;
            case 2:
                strId = R.string.mine_friend;
                break;
        }

        mTvAttention.setSelected(status != 0);
        if (strId != 0) {
            mTvAttention.setText(strId);
        }

        if (status == 0) {
            mLlShareHistory.setVisibility(View.GONE);
        } else {
            mLlShareHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // 进入背景图界面
            case R.id.mine_bj_iv:
                // There is nothing to preview until the profile has loaded.
                if (mUserEntity == null) {
                    break;
                }
                ArrayList<String> mListPhotos = new ArrayList<>();
                mListPhotos.add(mUserEntity.getBgImg());
                // Single-photo preview of the background, with no delete button.
                PhotoPreview.builder()
                        .setShowDeleteButton(false)
                        .setPhotos(mListPhotos)
                        .setCurrentItem(0)
                        .start(this);
                break;

            // 点赞
            case R.id.tv_praise_user:
                praiseOperate();
                break;

            // 进入历史分享界面
            case R.id.mine_info_share_ll:
                // Opens the shown user's share history, titled with the schoolmate share string.
                Intent intent = new Intent(this, SchoolmateShareActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, getResources().getString(R.string.schoolmate_share));
                intent.putExtra(AppConstants.ACTIVITY_ID, mUserId);
                startActivity(intent);
                break;

            // 关注或取消关注
            case R.id.mine_info_btn:
                attentionOrCancelUser();
                break;
        }
    }

    /**
     * Toggles a like on this user with type "P". The server's zanId gives the direction: 0 means
     * the like was removed, so the count drops by one and the flag clears; any other id adds one
     * and sets the flag. For example, a count of 5 with zanId 0 becomes 4. Failures change
     * nothing.
     */
    private void praiseOperate() {
        if (mUserEntity == null) {
            return;
        }

        AppActionImpl actionImpl = new AppActionImpl(getApplicationContext());
        actionImpl.zan("P", mUserId, new IActionCallbackListener<ZanApiResponse>() {
            @Override
            public void onFailure(String code, String message) {

            }

            @Override
            public void onSuccess(ZanApiResponse result, Object... params) {
                if (result.getCode() == 0) {
                    int praiseNum = mUserEntity.getZanTotal();
                    if (result.getZanId() == 0) {
                        mUserEntity.setZanTotal(--praiseNum);
                        mUserEntity.setAlreadyZan(0);
                    } else {
                        mUserEntity.setZanTotal(++praiseNum);
                        mUserEntity.setAlreadyZan(1);
                    }

                    mTvPraiseUser.setText(String.valueOf(mUserEntity.getZanTotal()));
                    //  更新点赞UI
                    updateLeftPraiseUI(mTvPraiseUser, mUserEntity.getAlreadyZan() == 1);
                }
            }
        });
    }

    /**
     * The server returns the new follow status, which goes through updateAttentionStatus so the
     * label, the selection and the share row change together. Failures and non-zero codes leave
     * them unchanged.
     */
    private void attentionOrCancelUser() {
        if (mActionImpl != null) {
            mActionImpl.attentionOrCancelUser(mUserId, new IApiCallbackListener<MineAttentionApiResponse>() {

                @Override
                public void onFailure(String code, String message) {

                }

                @Override
                public void onSuccess(MineAttentionApiResponse result) {
                    if (result.getCode() == 0) {
                        updateAttentionStatus(result.getAttentionStatus());
                    }
                }

            });
        }
    }
}

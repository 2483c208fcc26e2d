/*
 * Runs the personal-center screen. It fills the header from the static logged-in user, gives each
 * menu row an icon and label from two resource arrays, and turns taps into activity launches. The
 * live button starts a chain of calls: a camera permission check, then requestIdentifyStatus. For
 * a broadcaster that leads to currentNeedLive, then either the selection dialog or
 * startLiveCustomer, and finally openLive or an application screen. isSuper and isOpenLive are
 * shared by these steps. initUser sets them from AppConstants.loginUserEntity, and the status
 * response overwrites them and writes them back to that entity.
 */
package com.weldano.sunmobile.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.examine.ExamineActivity;
import com.weldano.sunmobile.live.LiveAgreementActivity;
import com.weldano.sunmobile.live.LiveApplyActivity;
import com.weldano.sunmobile.mine.adapter.MineLiveListAdapter;
import com.weldano.sunmobile.model.api.CurrentNeedLiveApiResponse;
import com.weldano.sunmobile.model.api.LiveApplyStatusApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.schoolmate.SchoolmateShareActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;
import com.tencent.qcloud.xiaozhibo.login.TCLoginMgr;
import com.tencent.qcloud.xiaozhibo.push.camera.TCLivePublisherActivity;
import com.tencent.qcloud.xiaozhibo.userinfo.TCUserInfoMgr;

import java.util.List;

/**
 * Encapsulate：个人中心
 */
public class MineFragment extends BaseFragment{

    /**
     * Package-visible so MineFragment$$ViewBinder can assign them; they are null before binding
     * and after unbinding.
     */
    ImageView mIvBackground;
    CircleImageView mCivMineHeadImg;
    TextView mTvNickSex;
    TextView mTvAutograph;
    TextView mTvDownload;
    TextView mTvCollect;
    TextView mTvNote;
    /**
     * mMineLiveLL and mMineLiveLine are shown or hidden together by initUser, depending on
     * isOpenLive.
     */
    LinearLayout mMineLiveLL;
    RelativeLayout mMineLiveLine;

    LinearLayout mLinearLayout;

    /**
     * mDrawableId and mNameId are parallel arrays indexed by row number, not by child index.
     */
    private int[] mDrawableId;
    private String[] mNameId;
    /**
     * Copy of AppConstants.loginUserEntity taken in initUser; stays null when no user is logged
     * in, and the head-image click checks for that.
     */
    private UserEntity mUserEntity;
    TextView mTvPraiseUser;
    TextView mineLive;
    TextView mineLeadred;
    /**
     * isOpenLive is true for an announcer or a super announcer. It decides the live button text,
     * the live row visibility, the first row label and the income screen's "type" extra.
     */
    private boolean isOpenLive = false;
    /**
     * In startLiveCustomer, isSuper sends the user straight to publishing instead of the
     * application screen.
     */
    private boolean isSuper = false;
    /**
     * Created at the end of initData; requestIdentifyStatus and currentNeedLive need it, so
     * initData must have run before the live button is tapped.
     */
    private LiveActionImpl mLiveAction;

    @Override
    protected int getLayoutId() {
        return R.layout.main_frag_mine;
    }

    @Override
    public void initData() {
        // initUser runs first so isOpenLive is already set when the first row label is chosen
        // below; with no logged-in user it stays false.
        initUser();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.mine_img_ll);
        int length = typedArray.length();
        mDrawableId = new int[length];
        for (int i = 0; i < length; i++){
            // A default of 0 is stored for any entry that is not a resource reference.
            mDrawableId[i] = typedArray.getResourceId(i,0);
        }
        // Recycling returns the TypedArray to the shared pool, so the ids are copied out before
        // this and the array is not read afterwards.
        typedArray.recycle();
        mNameId = getResources().getStringArray(R.array.mine_string_ll);
        // Only LinearLayout children count as rows. row advances once per row while i advances once
        // per child, so any other view between rows makes the two drift apart. mine_img_ll and
        // mine_string_ll need at least as many entries as there are rows.
        int count = mLinearLayout.getChildCount();
        int row = 0;
        for (int i = 0; i < count; i++){
            View view = mLinearLayout.getChildAt(i);
            if (view instanceof LinearLayout){
                LinearLayout rowView = (LinearLayout) view;
                // Each row must hold a LinearLayout as its first child, with an ImageView at index
                // 0 and a TextView at index 1; any other structure throws ClassCastException here.
                LinearLayout rowContent = (LinearLayout)rowView.getChildAt(0);
                ((ImageView)rowContent.getChildAt(0)).setImageResource(mDrawableId[row]);
            // This tests the child index i, not row, so the label is swapped only when the very
            // first child is itself a row.
            if(i==0 && !isOpenLive){
                ((TextView)rowContent.getChildAt(1)).setText(R.string.mine_income_in);
            }else{
                ((TextView)rowContent.getChildAt(1)).setText(mNameId[row]);
            }
                // The fragment itself becomes each row's listener; onWidgetClick has cases for row
                // ids such as mine_income_ll and mine_set_ll.
                rowView.setOnClickListener(this);
                row++;
            }
        }
        // The action object is given this fragment as its argument.
        mLiveAction = new LiveActionImpl(this);
    }

    @Override
    public void initWidget() {
        showContent();
        // initEvent covers the header and shortcut views; the menu rows were registered in
        // initData.
        initEvent();
        // The note and live icons pass an 18dp first size where download and collect pass 21dp.
        DrawableUtil.setControlsDrawable(getContext(), mTvDownload, R.drawable.mine_download, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_21dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_21dp)), Gravity.TOP, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_6dp)));
        // Each shortcut gets a top drawable with two sizes and a 6dp spacing, all read from dimen
        // resources and passed through AutoUtils before use.
        DrawableUtil.setControlsDrawable(getContext(), mTvCollect, R.drawable.mine_collect, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_21dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_21dp)), Gravity.TOP, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_6dp)));
        DrawableUtil.setControlsDrawable(getContext(), mTvNote, R.drawable.mine_notes, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_21dp)), Gravity.TOP, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_6dp)));
        DrawableUtil.setControlsDrawable(getContext(), mineLive, R.drawable.mine_live, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_18dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_21dp)), Gravity.TOP, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_6dp)));

    }

    private void initEvent() {
        mCivMineHeadImg.setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        mTvDownload.setOnClickListener(this);
        mTvNote.setOnClickListener(this);
        mTvPraiseUser.setOnClickListener(this);
        mineLive.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads the shared user on each start, so role changes saved by requestIdentifyStatus
        // show up in the header and live rows; the first row's label is set only in initData and
        // is not redone here.
        initUser();
    }

    private void initUser(){
        // When no user is logged in, every view and flag keeps its earlier value.
        mUserEntity = AppConstants.loginUserEntity;
        if(mUserEntity != null){
            ViewUtils.setHeadImg(mCivMineHeadImg,mUserEntity.getUserImg());
            ImageLoad.getInstance().displayImage(getActivity().getApplicationContext(), mIvBackground, mUserEntity.getBgImg(), R.drawable.mine_bj, R.drawable.mine_bj);
            String nameSex;
            if(!StrUtil.isEmpty(mUserEntity.getSex())){
                // With a sex, mine_nickname_and_sex is formatted with name and sex; without one
                // the bare name is used. Either way the result is trimmed, so getUserName must not
                // be null.
                nameSex = getString(R.string.mine_nickname_and_sex, mUserEntity.getUserName(),mUserEntity.getSex()).trim();
            }else{
                nameSex = mUserEntity.getUserName().trim();
            }
            mTvNickSex.setText(nameSex);
            // String.valueOf is needed because setText with an int would look the number up as a
            // string resource.
            mTvPraiseUser.setText(String.valueOf(mUserEntity.getZanTotal()));
            mTvAutograph.setText(mUserEntity.getSign());
            //0 是普通主播  1是超级主播  是超级主播优先认证
            isSuper = AppConstants.loginUserEntity.getRolesSuperAnnouncer() == 1;
            // Example: super announcer 1 gives isOpenLive true whatever the announcer flag is;
            // super 0 and announcer 1 gives true; super 0 and announcer 0 gives false.
            if(!isSuper){
                isOpenLive = AppConstants.loginUserEntity.getRolesAnnouncer() == 1;
            }else{//超级主播
                isOpenLive = true;
            }
            if(isOpenLive){
                mineLive.setText(R.string.mine_live);
                mMineLiveLL.setVisibility(View.VISIBLE);
                mMineLiveLine.setVisibility(View.VISIBLE);
            }else{
                mineLive.setText(R.string.mine_live_open);
                mMineLiveLL.setVisibility(View.GONE);
                mMineLiveLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onWidgetClick(View view) {
        // Dispatches on the clicked view's id; unknown ids fall to the default case, which only
        // logs the id as a warning.
        switch (view.getId()){
            case R.id.tv_praise_user:
                startActivity(new Intent(getContext(), MineZanUserListActivity.class));
                break;
            case R.id.mine_head_img_civ:
                // The info screen opens only when a user copy exists; it receives the user id and
                // a title string.
                if(mUserEntity != null){
                    Intent mineInfoIntent = new Intent(getActivity().getApplicationContext(), MineInfoActivity.class);
                    mineInfoIntent.putExtra(AppConstants.ACTIVITY_ID, mUserEntity.getUserId());
                    String mineinfo = getResources().getString(R.string.mine_person_info);
                    mineInfoIntent.putExtra(AppConstants.ACTIVITY_TITLE, mineinfo);
                    startActivity(mineInfoIntent);
                }
                break;
            case R.id.mine_download_tv://缓存
                startActivity(new Intent(getActivity().getApplicationContext(), MineDownloadActivity.class));
                break;
            case R.id.mine_collect_tv://收藏
                startActivity(new Intent(getActivity().getApplicationContext(), MineCollectActivity.class));
                break;
            case R.id.mine_note_tv://笔记
                Intent intent1 = new Intent(getActivity().getApplicationContext(), MineNoteListActivity.class);
                intent1.putExtra(AppConstants.ACTIVITY_TITLE, getResources().getString(R.string.mine_note));
                startActivity(intent1);
                break;
            case R.id.mine_live://直播
                // The host activity must be a BaseActivity or this cast throws. When
                // checkPermissions returns false, nothing more happens here;
                // onRequestPermissionsSuccess is public so the flow can be continued from outside.
                if (((BaseActivity)getActivity()).checkPermissions(PermissionHelper.PERMISSIONS_CAMERA)){
                    onRequestPermissionsSuccess();
                }
                break;
            case R.id.mine_income_ll://收益
                if(isOpenLive){
                    // "type" tells the account screen whether the user can broadcast; the two
                    // branches differ only in that boolean.
                    startActivity(new Intent(getContext(), MineAccountActivity.class).putExtra("type",true));
                }else{
                    startActivity(new Intent(getContext(), MineAccountActivity.class).putExtra("type",false));
                }
                break;
            case R.id.mine_study_ll://学习
                startActivity(new Intent(getActivity().getApplicationContext(), MineStudyHistoryActivity.class));
                break;
            case R.id.mine_test_ll://考试
                startActivity(new Intent(getActivity().getApplicationContext(), MineTestHistoryActivity.class));
                break;
            case R.id.mine_train_ll://线下培训
                startActivity(new Intent(getActivity().getApplicationContext(), MineTrainHistoryActivity.class));
                break;
            case R.id.mine_examine_ll://历年试题
                startActivity(new Intent(getActivity().getApplicationContext(), ExamineActivity.class));
                break;
            case R.id.mine_live_ll://直播记录
                startActivity(new Intent(getActivity().getApplicationContext(), MineLiveRecordeActivity.class));
                break;
            case R.id.mine_livein_ll://参与的直播
                startActivity(new Intent(getActivity().getApplicationContext(), MineJoinLiveActivity.class));
                break;
            case R.id.mine_share_ll://个人动态
                Intent intent = new Intent(getActivity().getApplicationContext(), SchoolmateShareActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_TITLE, getString(R.string.schoolmate_share));
                // Reads AppConstants.loginUserEntity directly rather than the null-checked
                // mUserEntity, so this row needs a logged-in user.
                intent.putExtra(AppConstants.ACTIVITY_ID, AppConstants.loginUserEntity.getUserId());
                startActivity(intent);
                break;
            case R.id.mine_interpersonal_ll://人脉关系
                Intent interpersonalIntent = new Intent(getActivity().getApplicationContext(), MineAttentionActivity.class);
                interpersonalIntent.putExtra(AppConstants.ACTIVITY_TITLE, getString(R.string.mine_interpersonal));
                startActivity(interpersonalIntent);
                break;
            case R.id.mine_integral_ll://个人积分
                startActivity(new Intent(getActivity().getApplicationContext(), MineIntegralActivity.class));
                break;
            case R.id.mine_mall_ll://学习商城
                // The mall row opens nothing and only shows a hint toast.
                ToastUtil.showToast(getContext(),R.string.hint_stop);
                break;
            case R.id.mine_set_ll://设置
                startActivity(new Intent(getActivity().getApplicationContext(), MineSettingActivity.class));
                break;
            default:
                Log.w("tag",view.getId()+"");
                break;
        }
    }

    public void onRequestPermissionsSuccess() {
        // Continues the live flow once the camera permission check has passed.
        requestIdentifyStatus();
    }

    private void requestIdentifyStatus(){
        // The button is disabled while the status request is in flight, so repeated taps cannot
        // start parallel requests. Both callbacks enable it again, except that success leaves it
        // to currentNeedLive when that request follows.
        mineLive.setEnabled(false);
        mLiveAction.getLiveApplyStatus(new IActionCallbackListener<LiveApplyStatusApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                mineLive.setEnabled(true);
            }

            @Override
            public void onSuccess(LiveApplyStatusApiResponse data, Object... args) {
                // The response's roles replace both flags. They are copied into the shared user
                // and saved further down, so later initUser calls see the same roles.
                isSuper = data.getRolesSuperAnnouncer() == 1;
                isOpenLive = data.getRolesAnnouncer() == 1;
                AppConstants.loginUserEntity.setRolesSuperAnnouncer(data.getRolesSuperAnnouncer());
                AppConstants.loginUserEntity.setRolesAnnouncer(data.getRolesAnnouncer());
                if(isSuper){//是超级主播
                    isOpenLive = true;
                }else{
                        // Example: super 0, announcer 0 and applyStatus 3 gives the failure toast,
                        // then the agreement screen below with 3 passed as ACTIVITY_CONTENT.
                        if (data.getApplyStatus() == 3) {//开通失败
                            ToastUtil.showToast(getContext(), R.string.mine_live_openfailure);
                        }
                }
                    if(isOpenLive){
                        mineLive.setText(R.string.mine_live);
                        // currentNeedLive disables the button itself and re-enables it from its
                        // own callbacks.
                        currentNeedLive();
                    }else{
                        mineLive.setText(R.string.mine_live_open);
                        Intent applyIntent = new Intent(getActivity(), LiveAgreementActivity.class);
                        applyIntent.putExtra(AppConstants.ACTIVITY_CONTENT,data.getApplyStatus());
                        startActivity(applyIntent);
                    }
                // The user is saved after whichever screen was started, in both branches.
                AppActionImpl.saveUserInfo(getContext(), AppConstants.loginUserEntity);

                // Only the non-broadcaster path re-enables here; the broadcaster path leaves that
                // to currentNeedLive.
                if(!isOpenLive){
                    mineLive.setEnabled(true);
                }
            }
        });
    }

    private void currentNeedLive(){
        mineLive.setEnabled(false);
        mLiveAction.currentNeedLive(new IActionCallbackListener<CurrentNeedLiveApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                mineLive.setEnabled(true);
            }

            @Override
            public void onSuccess(CurrentNeedLiveApiResponse data, Object... args) {
                // A null or empty list skips the dialog and goes straight to a custom live with no
                // earlier application.
                if(data.getData()!= null && data.getData().size()>0){
                    initLiveListDialog(data.getData());
                }else{
                    // The returned close flag is ignored here because no dialog is open.
                    startLiveCustomer(0,false);
                }
                // Re-enabled after either branch, including while the dialog is still on screen.
                mineLive.setEnabled(true);
            }
        });
    }

    private void openLive(int PublishMode, int liveAnnouncementsId, int videoType,String liveEndTime,String titleS) {
        // 进入主播推流流程
        if (AppConstants.loginUserEntity.getLive() != null && TCLoginMgr.getInstance().getLastUserInfo() != null) {
            Intent intent = new Intent(getActivity(), TCLivePublisherActivity.class);
            // Callers pass mode 2 with video type 2 for a super announcer's custom live, and mode
            // 1 with the entry's values for a listed live.
            intent.putExtra("liveType", PublishMode);
            intent.putExtra("dataType", videoType);
            intent.putExtra("liveannouncementsId", liveAnnouncementsId);
            intent.putExtra("liveEndTime", liveEndTime);
            intent.putExtra("title", titleS);
            // The id and cover come from TCUserInfoMgr, while the nickname and avatar come from
            // the shared app user; the location is a fixed string.
            intent.putExtra("user_id", TCUserInfoMgr.getInstance().getUserId());
            intent.putExtra("user_nick", AppConstants.loginUserEntity.getUserName());
            intent.putExtra("user_headpic", AppConstants.loginUserEntity.getUserImg());
            intent.putExtra("cover_pic", TCUserInfoMgr.getInstance().getCoverPic());
            intent.putExtra("user_location",getString(R.string.text_live_close_lbs));
            intent.putExtra("share_platform", SHARE_MEDIA.MORE);
            startActivity(intent);
        }
    }

    /**
     * 启动开启直播弹窗
     * @return  true关闭弹窗,false不关闭弹窗
     */
    private boolean startLiveCustomer(int liveId,boolean applyed){
        // Super announcer: calls openLive(2, liveId, 2, null, null) and returns true. Non-super
        // with applyed true: shows a toast and returns false so the dialog stays open. Non-super
        // with applyed false: starts LiveApplyActivity and returns true. liveId is used only on
        // the super path.
        boolean close = true;
        if (isSuper) {//超级主播,启动直播推流流程
            openLive(2,liveId, 2,null,null);
        } else {
            if (applyed) {//已申请过
                ToastUtil.showToast(getActivity(), R.string.live_open_applying);
                close = false;
            } else {
                Intent applyIntent = new Intent(getActivity(), LiveApplyActivity.class);
                startActivity(applyIntent);
            }
        }
        return close;

    }
    /**
     * Refers to the dialog on screen; each button that closes it also sets this back to null.
     */
    AlertDialog mLiveListDialog;
    /**
     * The entries shown in the dialog, indexed by the adapter's selected position.
     */
    List<CurrentNeedLiveApiResponse.DataBean> mLiveList;

    private void initLiveListDialog(List<CurrentNeedLiveApiResponse.DataBean> data) {
        mLiveList = data;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = mInflater.inflate(R.layout.live_currentneed, null);
        final MineFragment.ViewLiveHolder viewLiveHolder = new MineFragment.ViewLiveHolder(contentView);
        builder.setView(contentView);
        // The builder, the dialog and the outside-touch flag all block cancelling, so only the
        // close and confirm buttons end the dialog.
        builder.setCancelable(false);
        mLiveListDialog = builder.create();

        viewLiveHolder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check makes a repeat click after release do nothing; dismiss is
                // followed by cancel before the reference is dropped.
                if (mLiveListDialog != null) {
                    mLiveListDialog.dismiss();
                    mLiveListDialog.cancel();
                    mLiveListDialog = null;
                }
            }
        });
        //确定按钮
        viewLiveHolder.liveBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts true; only the custom-live path can set it false and keep the dialog
                // open.
                boolean dissmiss = true;
                //选择当前需求直播
                if (mLiveListAdapter.getSelPo()>=0){
                    // A selected position of zero or more picks a listed entry; a negative one
                    // means custom live.
                    CurrentNeedLiveApiResponse.DataBean entity = mLiveList.get(mLiveListAdapter.getSelPo());
                    // Video type 2 opens the application screen with the entry's liveId; any other
                    // type publishes at once through openLive in mode 1.
                    if (entity.getVideoType() ==2){
                        Intent applyIntent = new Intent(getActivity(), LiveApplyActivity.class);
                        applyIntent.putExtra("liveId",entity.getLiveId());
                            startActivity(applyIntent);
                    }else{
                        openLive(1, entity.getLiveId(),entity.getVideoType(),entity.getLiveEndTime(),entity.getTitle());
                    }
                }else{//自定义
                    // The adapter's isHasApply becomes startLiveCustomer's applyed flag, so a user
                    // who has already applied sees a toast and keeps the dialog.
                    dissmiss = startLiveCustomer(0,mLiveListAdapter.isHasApply());
                }

                if (dissmiss && mLiveListDialog != null) {
                    mLiveListDialog.dismiss();
                    mLiveListDialog.cancel();
                    mLiveListDialog = null;
                }
            }
        });

        //数据适配
        mLiveListAdapter = new MineLiveListAdapter(getContext(), data);
        // The listeners above read the mLiveListAdapter field when clicked, so it is set here
        // before the dialog is shown.
        viewLiveHolder.lv.setAdapter(mLiveListAdapter);
        //条目点击
        viewLiveHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping an item only records the selection; the confirm button acts on it.
                mLiveListAdapter.setSelPo(i);
            }
        });
        mLiveListDialog.show();
        mLiveListDialog.setCancelable(false);
        mLiveListDialog.setCanceledOnTouchOutside(false);

    }
    /**
     * Replaced each time initLiveListDialog runs; read by the confirm and item listeners of the
     * current dialog.
     */
    MineLiveListAdapter mLiveListAdapter;
    /**
     * Fields are filled by ButterKnife.bind from the inflated live_currentneed layout, so each
     * bound id must exist there.
     */
    static class ViewLiveHolder {
        TextView liveTvTitle;
        Button btnClose;
        ListView lv;
        Button liveBtnSure;

        ViewLiveHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Final step of creating a group, where the user picks public or private and submits. The name,
 * intro and optional head-image path come from intent extras. Submitting saves the group. On
 * success it stores the new id, shows a popup and prepares a GroupEditMsgEvent. Either popup
 * button posts that event and finishes; the confirm button first opens GroupAddMemberActivity for
 * the new group. isCreate blocks repeated submissions while a request is pending or after success.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.model.api.GroupCreateApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.GroupEditMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加圈子，圈子开放程度
 */
public class GroupDegreeActivity extends BaseActivityWithTop implements AppPopupWindow.OnClickPopupListener {

	RelativeLayout mRlChoiceOpen;
	ImageView mIvChoiceOpen;
	RelativeLayout mRlChoicePrivate;
	ImageView mIvChoicePrivate;
	
	TextView mTvSubmitGroup;
	
	/**
	 * mOpeningDegree is only ever "PUBLIC" or "PRIVATE", set by selectedView and sent as-is in the
	 * save request.
	 */
	private String mOpeningDegree = "PUBLIC", mGroupName, mGroupIntro, mGroupHeadImg;
	/**
	 * Stays -1 until a save succeeds with code 0. onSureClick does nothing while it is -1.
	 */
	private int mCreateGroupId = -1;
	
	private GroupActionImpl mActionImpl;
	/**
	 * Set before the request and reset only on failure or a nonzero code. After a success it stays
	 * true, so later submit taps are ignored.
	 */
	private boolean isCreate;
	private AppPopupWindow mJudgePopup;
	private GroupEditMsgEvent mCreateGroup;
	
	/**
	 * Stays null when no head-image path was passed, and is handed to the save call as it is.
	 */
	List<File> mMapImage;
	
	@Override
	protected int getLayoutId() {
		return R.layout.group_act_degree;
	}

	@Override
	protected int getTopBarId() {
		return R.layout.include_topbar_left;
	}
	
	@Override
	public void initWidget() {
		mRlChoiceOpen.setOnClickListener(this);
		mRlChoicePrivate.setOnClickListener(this);
		
		mTvSubmitGroup.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTopBarBackText(R.string.main_back);
		setTopBarTitle(R.string.group_choice_degree);
		
		Intent intent = getIntent();
		mGroupName = intent.getStringExtra(AppConstants.ACTIVITY_TITLE);
		mGroupIntro = intent.getStringExtra(AppConstants.ACTIVITY_CONTENT);
		mGroupHeadImg = intent.getStringExtra(AppConstants.ACTIVITY_FILE_NAME);
		
		if(mGroupHeadImg != null){
			mMapImage = new ArrayList<>();
			mMapImage.add(new File(mGroupHeadImg));
		}
		
		mActionImpl = new GroupActionImpl(getApplicationContext());
		
		// The screen starts with the public option selected.
		selectedView(true);
	}
	
	private void selectedView(boolean isSelected){
		if(isSelected){
			mOpeningDegree = "PUBLIC";
		} else {
			mOpeningDegree = "PRIVATE";
		}
		
		mIvChoiceOpen.setSelected(isSelected);
		// The two indicators always show opposite states, so exactly one option appears chosen.
		mIvChoicePrivate.setSelected(!isSelected);
	}
	
	private void createGroup(){
		// Returns silently when the name is empty or a save is pending or already succeeded.
		if(StrUtil.isEmpty(mGroupName) || isCreate){
			return;
		}
			
		isCreate = true;
		
		mActionImpl.saveOrModifiedGroup(0, mGroupName, mGroupIntro, mOpeningDegree, 0, mMapImage, new IApiCallbackListener<GroupCreateApiResponse>() {
			
			@Override
			public void onFailure(String errorEvent, String message) {
				isCreate = false;
				Toast.makeText(GroupDegreeActivity.this, message, Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onSuccess(GroupCreateApiResponse response) {
				if(response.getCode() == 0){
					mCreateGroupId = response.getGroupId();
					
					// The popup is created once and reused. This activity handles both of its
					// buttons.
					if (mJudgePopup == null) {
						mJudgePopup = new AppPopupWindow();
						mJudgePopup.setListener(GroupDegreeActivity.this);
					}
					
					mJudgePopup.showJudgePopup(getWindow());
					
					// The event carries the new id, name, degree and image path for listeners.
					// Both popup handlers check it for null before posting.
					mCreateGroup = new GroupEditMsgEvent(mCreateGroupId, mGroupName, mOpeningDegree, mGroupHeadImg);
				} else {
					isCreate = false;
				}
			}
		});
	}
	
	@Override
	public void onCancelClick(View v) {
		// The popup is only shown after it is created in onSuccess, so it exists by the time this
		// handler runs.
		mJudgePopup.dismiss();
		
		if(mCreateGroup != null){
			EventBus.getDefault().post(mCreateGroup);
		}
		
		finish();
	}
	
	@Override
	public void onSureClick(View v, String... params) {
		// Without a created group id the popup stays open and nothing happens.
		if(mCreateGroupId != -1){
			Intent intent = new Intent(getApplicationContext(), GroupAddMemberActivity.class);
			intent.putExtra(AppConstants.ACTIVITY_ID, mCreateGroupId);
			// The member picker is started with the new group id before this screen finishes, so
			// the user moves straight on to adding members.
			startActivity(intent);
			
			mJudgePopup.dismiss();
			
			if(mCreateGroup != null){
				EventBus.getDefault().post(mCreateGroup);
			}
			
			finish();
		}
	}
	
	@Override
	public void onWidgetClick(View view) {
		switch (view.getId()) {
		case R.id.rl_choice_open:
			selectedView(true);
			break;
		case R.id.rl_choice_private:
			selectedView(false);
			break;
			
		case R.id.tv_submit_group:
			createGroup();
			break;
		}
	}
}

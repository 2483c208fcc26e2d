/*
 * Lets the user choose contacts to add to an existing group. The group id comes from an intent
 * extra. initData sets up the top bar and a selection-mode GroupMemberAdapter, then requests the
 * candidate list. Each returned member is wrapped in a ContactMemberEntity and bound to the
 * indexable list. The confirm button joins the selected user ids into a comma-separated string and
 * saves them. On success it returns the number chosen with GroupInfoActivity.RESULT_STATE_CODE and
 * finishes.
 */
package com.weldano.sunmobile.group;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupMemberAdapter;
import com.weldano.sunmobile.model.api.AddMemberApiResponse;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.group.ContactMemberEntity;
import com.weldano.sunmobile.model.app.group.MemberListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.indexablelistview.IndexableStickyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加群成员
 */
public class GroupAddMemberActivity extends BaseActivityWithTop {

	IndexableStickyListView mLoadMoreListView;

	private GroupMemberAdapter mAdapter;
	private GroupActionImpl mActionImpl;
	private List<ContactMemberEntity> mMemberList;
	/**
	 * -1 is the default when the extra is absent. While it stays -1, both the list request and the
	 * save request are skipped.
	 */
	private int mGroupId = -1;
	
	/**
	 * Static, so the last confirmed selection stays reachable after this activity finishes. Each
	 * confirm tap overwrites it.
	 */
	public static ArrayList<MemberListEntity> mSelectMemberList;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_group_member;
	}

	@Override
	protected int getTopBarId() {
		return R.layout.include_topbar_right;
	}

	@Override
	public void initWidget() {
		mGroupId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
	}

	@Override
	public void initData() {
		// showContent is reached only after a successful response that adds at least one member,
		// or after a failure. An empty list or a nonzero code leaves the loading state in place.
		showLoading();
		setTopBarBackText(R.string.main_back);
		setTopBarTitle(R.string.group_add_member);
		setTopRight1Text(R.string.main_sure);
		setTopRight1Visible(true);

		mMemberList = new ArrayList<>();
		
		mActionImpl = new GroupActionImpl(getApplicationContext());

		mAdapter = new GroupMemberAdapter(this);
		// Puts the adapter in selection mode. The confirm handler reads the choices back through
		// getMemberIdList.
		mAdapter.setIsBtnChoice(true);

		mLoadMoreListView.setAdapter(mAdapter);
		mLoadMoreListView.setInterceptSpecial(true);

		getData();
	}

	private void getData() {
		if (mGroupId != -1) {
			mActionImpl.getAddMemberList(mGroupId, new IApiCallbackListener<AddMemberApiResponse>() {

				@Override
				public void onSuccess(AddMemberApiResponse response) {
					if (response.getCode() == 0) {
						List<MemberListEntity> mListBean = response.getFriendList();
						if (mListBean != null && mListBean.size() > 0) {
							for (MemberListEntity entity : mListBean) {
								// Each member is wrapped with its user name as the first argument,
								// and the original entity is kept inside the wrapper.
								ContactMemberEntity contactMember = new ContactMemberEntity(entity.getUserName(), entity);
								mMemberList.add(contactMember);
							}
							
							mLoadMoreListView.bindDatas(mMemberList);
						}

						if(mMemberList.size() > 0){
							showContent();
						}
					}
				}

				@Override
				public void onFailure(String errorEvent, String message) {
					showContent();
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	/**
	 * 右上角监听，确定
	 */
	@Override
	protected ITopClickListener getTopRight1Listener() {
		return new ITopClickListener() {
			
			@Override
			public void onTopClickListener() {
				mSelectMemberList = mAdapter.getMemberIdList();
				
				StringBuilder sb = new StringBuilder();
				// Joins the ids with a comma only between items. For example, ids 5, 8 and 13 give
				// "5,8,13", and a single id 7 gives "7".
				int len = mSelectMemberList.size();
				for (int i = 0; i < len; i++) {
					sb.append(mSelectMemberList.get(i).getUserId());
					if (i < (len - 1)) {
						sb.append(",");
					}
				}
				
				String memberIds = sb.toString();
				// When nothing is selected, len is 0 and the joined string is empty. The user then
				// gets a hint toast and no request is sent.
				if(StrUtil.isEmpty(memberIds)){
					ToastUtil.showToast(getApplicationContext(), R.string.hint_not_choice);
				} else {
					if(mGroupId != -1){
						mActionImpl.saveMember(mGroupId, memberIds, new IApiCallbackListener<ApiResponse>() {
							
							@Override
							public void onSuccess(ApiResponse response) {
								if(response.getCode() == 0){
									Intent intent = new Intent();
									// len is the count of selected members captured by the
									// callback, so the caller receives how many were added.
									intent.putExtra(AppConstants.ACTIVITY_CONTENT, len);
									// The result is set and the screen finishes only for code 0. A
									// nonzero code leaves the screen open with no message.
									setResult(GroupInfoActivity.RESULT_STATE_CODE, intent);
									finish();
								}
							}
							
							@Override
							public void onFailure(String errorEvent, String message) {
								Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
				
			}
		};
	}

	@Override
	public void onWidgetClick(View v) { }
}

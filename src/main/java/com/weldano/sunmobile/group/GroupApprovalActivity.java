/*
 * Lists pending group approval requests with a pull-to-refresh list. initData creates the shared
 * GroupActionImpl and an adapter over mPendingList, then loads. Each load shows a progress dialog.
 * On code 0 it replaces the list contents and notifies the adapter. Both success and failure end
 * the refresh and dismiss the dialog.
 */
package com.weldano.sunmobile.group;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupApprovalAdapter;
import com.weldano.sunmobile.model.api.GroupPendingApiResponse;
import com.weldano.sunmobile.model.app.group.GroupPendingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组审批
 *
 */
public class GroupApprovalActivity extends BaseActivityWithTopList {

	/**
	 * The adapter holds this same list instance, so changing it in place and notifying is enough
	 * to update the rows.
	 */
	List<GroupPendingEntity> mPendingList;
	
	private GroupApprovalAdapter mAdapter;
	private GroupActionImpl mActionImpl;
	
	@Override
	protected int getTopBarId() {
		return R.layout.include_topbar_left;
	}
	
	@Override
	public void initData() {
		setTopBarTitle(R.string.group_popup_shenpi);
		
		mActionImpl = new GroupActionImpl(getApplicationContext());
		
		mPendingList = new ArrayList<>();
		mAdapter = new GroupApprovalAdapter(getWindow(), mPendingList, mActionImpl);
		setAdapter(mAdapter);

		getData();
	}
	
	private void getData() {
		showProgressDialog(R.string.alert_load_ing);
		
		mActionImpl.getGroupPendingList(new IApiCallbackListener<GroupPendingApiResponse>() {
			
			@Override
			public void onFailure(String errorEvent, String message) {
				refreshComplete();
				dismissDialog();
			}
			
			@Override
			public void onSuccess(GroupPendingApiResponse response) {
				if(response.getCode() == 0){
					// Clearing first makes a refresh replace the entries rather than append. An
					// empty response leaves the list empty and skips showContent.
					mPendingList.clear();
					List<GroupPendingEntity> pendingList = response.getPendingList();
					if (pendingList != null && pendingList.size() > 0) {
						showContent();
						
						mPendingList.addAll(pendingList);
					}
					mAdapter.notifyDataSetChanged();
				}
				
				// Runs on every success path, including nonzero codes, so the refresh indicator
				// and dialog never stay up after a response.
				refreshComplete();
				dismissDialog();
			}
		});
	}

	@Override
	public void onRefresh() {
		getData();
	}

	@Override
	public void onLoadMore() {
		// The list is not paged, so load-more ends at once without a request.
		refreshComplete();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

	@Override
	public void onWidgetClick(View v) { }
}

/*
 * Lists pending requests to join a group, one row each with avatar, name, quoted group title and
 * reason, plus deny and agree buttons. Either button opens a confirmation popup, and confirming
 * sends the decision through the group action object. A success response with code 0 drops the
 * request from the list and refreshes the rows. Two popups are created once and shared by all
 * rows, so each click re-registers the listener for the tapped row before showing it.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.group.GroupPendingEntity;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

public class GroupApprovalAdapter extends BaseListAdapter<GroupPendingEntity> {

	/**
	 * Host window, used both for the base adapter's context and as the anchor the popups are shown
	 * on.
	 */
	private Window window;

	private AppPopupWindow mPopupWindowAdd;

	private AppPopupWindow mPopupWindowRefuse;

	/**
	 * May be null; then confirming in either popup sends nothing and leaves the popup open.
	 */
	private GroupActionImpl mActionImpl;

	public GroupApprovalAdapter(Window window, List<GroupPendingEntity> mList, GroupActionImpl actionImpl) {
		super(window.getContext(), mList);
		this.window = window;
		mPopupWindowAdd = new AppPopupWindow();
		mPopupWindowRefuse = new AppPopupWindow();
		mActionImpl = actionImpl;
	}

	@Override
	protected int getLayout() {
		return R.layout.item_shenpi_list;
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void initializeViews(final GroupPendingEntity pendingListEntity, BaseListAdapter.ViewHolder holder, int position) {
		ViewHolder h = (ViewHolder) holder;
		ViewUtils.setHeadImg(h.civApplyHead, pendingListEntity.getUserImg());
		h.tvApplyName.setText(pendingListEntity.getUserName());
		// The title is wrapped in curly quotes, so a title of Hiking shows as ‘Hiking’.
		String groupName = "‘" + pendingListEntity.getTitle() + "’";
		h.tvApplyGroupName.setText(groupName);
		String reasonText = context.getString(R.string.group_apply_reason, pendingListEntity.getReason());
		h.tvApplyReason.setText(reasonText);
		h.tvApplyDeny.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拒绝
				mPopupWindowRefuse.setListener(new AppPopupWindow.OnClickPopupListener() {

					@Override
					public void onCancelClick(View v) {
						mPopupWindowRefuse.dismiss();
					}

					@Override
					public void onSureClick(View v, String... value) {
						// A missing or empty value array from the popup becomes an empty reason
						// rather than an error.
						String reason = value != null && value.length > 0 ? value[0] : "";
						approvalRefuse(pendingListEntity, reason);
					}
				});
				mPopupWindowRefuse.showJudgePopupRefuse(window);
			}
		});

		h.tvApplyAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 同意
				mPopupWindowAdd.setListener(new AppPopupWindow.OnClickPopupListener() {

					@Override
					public void onCancelClick(View v) {
						mPopupWindowAdd.dismiss();
					}

					@Override
					public void onSureClick(View v, String... value) {
						// Agreeing takes no text from the popup; only the group and user ids are
						// sent.
						approvalAgree(pendingListEntity);
					}
				});
				mPopupWindowAdd.showJudgePopupContent(window, R.string.dialog_group_degree);
			}
		});
	}

	private void approvalAgree(final GroupPendingEntity pendingListEntity) {
		// 同意
		if (mActionImpl != null) {
			mActionImpl.approvalAgree(pendingListEntity.getGroupId(), pendingListEntity.getUserId(),
					new IApiCallbackListener<ApiResponse>() {

						@Override
						public void onFailure(String statusCode, String errorMsg) {
							mPopupWindowAdd.dismiss();
						}

						@Override
						public void onSuccess(ApiResponse response) {
							// Only code 0 removes the row and shows the toast; any other code,
							// like a failure, just closes the popup and keeps the request listed.
							if (response.getCode() == 0) {
								mList.remove(pendingListEntity);
								GroupApprovalAdapter.this.notifyDataSetChanged();
								ToastUtil.showToast(context, R.string.hint_group_approval);
							}
							mPopupWindowAdd.dismiss();
						}
					});
		}
	}

	private void approvalRefuse(final GroupPendingEntity pendingListEntity, String reason) {
		if (mActionImpl != null) {
			mActionImpl.approvalRefuse(pendingListEntity.getGroupId(), pendingListEntity.getUserId(), reason,
					new IApiCallbackListener<ApiResponse>() {
						@Override
						public void onFailure(String statusCode, String errorMsg) {
							mPopupWindowRefuse.dismiss();
						}

						@Override
						public void onSuccess(ApiResponse response) {
							if (response.getCode() == 0) {
								// Removal uses the entity captured when the row was bound, so it
								// drops the first element equal to that request even if positions
								// have shifted since.
								mList.remove(pendingListEntity);
								GroupApprovalAdapter.this.notifyDataSetChanged();
								ToastUtil.showToast(context, R.string.hint_group_refuse);
							}
							mPopupWindowRefuse.dismiss();
						}
					});
		}
	}

	/**
	 * Fields stay package-private so the generated binder can assign them in bind.
	 */
	static class ViewHolder extends BaseListAdapter.ViewHolder {
		CircleImageView civApplyHead;

		TextView tvApplyName;

		TextView tvApplyGroupName;

		TextView tvApplyReason;

		TextView tvApplyDeny;

		TextView tvApplyAgree;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

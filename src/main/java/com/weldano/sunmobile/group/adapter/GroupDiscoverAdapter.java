/*
 * Shows groups a user can discover and lets them apply to join. For each row, initializeViews sets
 * the image, title, openness label, member count, description and join button. Tapping the avatar
 * opens the group's info screen. A join tap opens one of two shared popups, and confirming it
 * calls joinGroup. The server's reply then removes the row, shows a toast or leaves the row, and
 * both popups are dismissed.
 */
package com.weldano.sunmobile.group.adapter;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.GroupInfoActivity;
import com.weldano.sunmobile.model.api.GroupDiscoverApiResponse;
import com.weldano.sunmobile.model.app.group.GroupListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 集团发现列表适配器
 */
public class GroupDiscoverAdapter extends BaseListAdapter<GroupListEntity> {
    /**
     * The popups are created once and shared by all rows, each taking the current row's listener
     * when it is shown.
     */
    private AppPopupWindow mPopupWindowAdd;
    private AppPopupWindow mPopupWindowReason;
    /**
     * The window supplies the context for the base adapter and anchors the popups.
     */
    private Window window;
    private GroupActionImpl mActionImpl;

    public GroupDiscoverAdapter(Window window, List<GroupListEntity> list, GroupActionImpl mActionImpl) {
        super(window.getContext(), list);
        this.window = window;
        mPopupWindowAdd = new AppPopupWindow();
        mPopupWindowReason = new AppPopupWindow();
        this.mActionImpl = mActionImpl;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_discover_list;
    }

    @Override
    protected GroupDiscoverAdapter.ViewHolder getViewHolder(View convertView) {
        return new GroupDiscoverAdapter.ViewHolder(convertView);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        // 头像
        CircleImageView civHeadImg;
        // 标题
        TextView tvTitleDiscover;
        // 类型
        TextView tvTypeDiscover;
        // 集团人数
        TextView tvNumberDiscover;
        // 加入集团
        TextView tvJoinDiscover;
        // 集团简介
        TextView tvIntroDiscover;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void initializeViews(final GroupListEntity entity, BaseListAdapter.ViewHolder mHolder, final int posInList) {
        final GroupDiscoverAdapter.ViewHolder holder = (GroupDiscoverAdapter.ViewHolder) mHolder;
        // 头像
        ImageLoad.getInstance().displayImage(context, holder.civHeadImg, entity.getGroupImg(), R.drawable.group_head_img, R.drawable.group_head_img);
        // 标题
        holder.tvTitleDiscover.setText(entity.getTitle());
        // 类型 开放性 PUBLIC自由加入的，PRIVATE审核
        final String openDegree = entity.getOpeningDegree();
        // Only PUBLIC and PRIVATE set a label here.
        if ("PUBLIC".equals(openDegree)) {
            holder.tvTypeDiscover.setText(R.string.group_discover_open);
        } else if ("PRIVATE".equals(openDegree)) {
            holder.tvTypeDiscover.setText(R.string.group_discover_private);
        }
        // A PENDING group shows the approving text in the selected state, and its click listener
        // is removed so a reused row cannot send a second request.
        if ("PENDING".equals(entity.getGroupStatus())) {
            //审批中
            holder.tvJoinDiscover.setSelected(true);
            holder.tvJoinDiscover.setText(R.string.train_immediately_approving);
            holder.tvJoinDiscover.setOnClickListener(null);
        } else {
            //未加入
            holder.tvJoinDiscover.setSelected(false);
            holder.tvJoinDiscover.setText(R.string.group_apply_join);
            holder.tvJoinDiscover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One listener serves both popups. Cancel dismisses both because either one
                    // may be the popup showing.
                    AppPopupWindow.OnClickPopupListener listener = new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View view) {
                            mPopupWindowAdd.dismiss();
                            mPopupWindowReason.dismiss();
                        }

                        @Override
                        public void onSureClick(View view, String... reason) {
                            // The reason stays empty when none is passed, as with the confirmation
                            // popup.
                            String rea = "";
                            if (reason != null && reason.length > 0) {
                                rea = reason[0];
                            }
                            // 加入集团
                            joinGroup(entity.getGroupId(), rea, posInList);
                        }
                    };
                    // PRIVATE asks for a reason. Any other openness value, PUBLIC included, gets a
                    // plain confirmation popup.
                    if ("PRIVATE".equals(openDegree)) {
                        mPopupWindowReason.setListener(listener);
                        mPopupWindowReason.showJudgePopupReason(window);
                    } else {
                        mPopupWindowAdd.setListener(listener);
                        mPopupWindowAdd.showJudgePopupContent(window, R.string.dialog_add_group);
                    }
                }
            });
        }
        // 集团人数
        String memberTotal = context.getString(R.string.group_member_number, Integer.toString(entity.getMemberTotal()));
        holder.tvNumberDiscover.setText(memberTotal);
        // 集团简介
        holder.tvIntroDiscover.setText(entity.getGroupDesc());
        holder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The group id travels under ACTIVITY_ID. The context is the window's context from
                // the constructor.
                Intent intent = new Intent(context, GroupInfoActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_ID, entity.getGroupId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * @摘要 加入集团
     */
    private void joinGroup(final int groupId, String joinReason, final int posInList) {
        // posInList is not used; the row to remove is found by group id instead. A failed request
        // only closes the popups.
        mActionImpl.joinGroup(groupId, joinReason, new IApiCallbackListener<GroupDiscoverApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                mPopupWindowAdd.dismiss();
                mPopupWindowReason.dismiss();
            }

            @Override
            public void onSuccess(GroupDiscoverApiResponse response) {
                // Only code 0 changes the list. APPROVAL removes the group with this group id;
                // PENDING keeps the row and shows a toast.
                if (response.getCode() == 0) {

                    if ("APPROVAL".equals(response.getGroupStatus())) {
                        // Removes the first row with this id; the break stops the loop right after
                        // removal, so the shifted indexes are never reached.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getGroupId() == groupId) {
                                mList.remove(i);
                                break;
                            }
                        }
                    } else if ("PENDING".equals(response.getGroupStatus())) {
                        ToastUtil.showToast(context, R.string.hint_apply_group_success);
                    }
                    // Runs for every code-0 reply, including statuses other than APPROVAL and
                    // PENDING.
                    notifyDataSetChanged();
                }
                // Both popups are closed after any reply, whatever its code.
                mPopupWindowAdd.dismiss();
                mPopupWindowReason.dismiss();
            }
        });
    }
}

/*
 * Shows people in a follow list and lets the user toggle following from each row. initializeViews
 * fills the avatar, name and department-position, sets the follow button's text and selected state
 * from attentionStatus, and wires two click handlers. Tapping the button sends a toggle request
 * through the IMineActionImpl passed in. On success the row takes the status returned by the
 * server and the list is redrawn, and for search types outside a fixed set the row is first
 * dropped from mList. Tapping the avatar opens that user's profile.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 关注列表适配器
 */
public class MineAttentionAdapter extends BaseListAdapter<MineRelationEntity> {

    private BaseActivity mBaseActivity;
    private IMineActionImpl mActionImpl;
    private BaseFragment mBaseFragment;
    /**
     * Decides after a successful toggle whether the row stays; when it is null the success
     * callback returns before any update.
     */
    private String mSearchType;

    /**
     * mActionImpl may be null, in which case follow clicks are ignored.
     */
    public MineAttentionAdapter(IMineActionImpl mActionImpl, Context context, List<MineRelationEntity> mList, String mSearchType) {
        super(context, mList);
        this.mActionImpl = mActionImpl;
        this.mSearchType = mSearchType;
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_attention;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final MineRelationEntity attentionEntity, BaseListAdapter.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewUtils.setHeadImg(viewHolder.civHeadImg, attentionEntity.getUserImg());
        viewHolder.tvNameMine.setText(attentionEntity.getUserName());
        viewHolder.tvUserInfo.setText(attentionEntity.getDepartPosition());

        int attentionStatus = attentionEntity.getAttentionStatus();//关注状态（0-未关注；1-已关注；2-朋友(相互关注)）
        int statusTextId = 0;
        // Status 0, 1 and 2 map to the not-followed, followed and friend texts; any other value
        // leaves statusTextId at 0.
        switch (attentionStatus) {
            case 0:
                statusTextId = R.string.mine_no_attention;
                break;
            case 1:
                statusTextId = R.string.mine_already_attention;
                break;
            case 2:
                statusTextId = R.string.mine_friend;
                break;
        }
        // Any non-zero status marks the button selected, including values that have no text.
        viewHolder.tvAttentionMine.setSelected(attentionStatus != 0);
        // Skipping setText for 0 keeps whatever text the reused row view already showed.
        if (statusTextId != 0) {
            viewHolder.tvAttentionMine.setText(statusTextId);
        }
        viewHolder.tvAttentionMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; the row is later removed by its entity,
                // not by this index.
                attentionOrCancelUser(position, attentionEntity);
            }
        });
        viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile of this row's user by user id.
                IntentJumpUtil.jumpPersonInfoIntent(context, attentionEntity.getUserId());
            }
        });
    }

    /**
     * 关注或取消关注
     */
    private void attentionOrCancelUser(final int position, final MineRelationEntity attentionEntity) {
        if (mActionImpl == null) {
            return;
        }
        mActionImpl.attentionOrCancelUser(attentionEntity.getUserId(), new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                // A non-zero code leaves the row and its status unchanged.
                if (response.getCode() != 0) {
                    return;
                }
                if (mSearchType == null)
                    return;
                // The six listed search types keep the row and only update its status; any other
                // non-null type removes the row from mList.
                switch (mSearchType) {
                    case "ALL":
                    case "EXPERT":
                    case "DEPART":
                    case "TALENT":
                    case "POSIT":
                    case "STRANGE":
                        break;
                    default:
                        // Removes the clicked entity itself. The entity below is still updated even
                        // though it is no longer in the list.
                        mList.remove(attentionEntity);
                }
                // Takes the status from the response instead of flipping the local value, so the
                // button shows what the server reports.
                attentionEntity.setAttentionStatus(response.getAttentionStatus());
                // Redraws the list so the new status, or the removal, becomes visible.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {

            }
        });
    }

    /**
     * Looks up its views directly with findViewById, whereas MineAccountAdapter's holder relies on
     * ButterKnife.
     */
    protected class ViewHolder extends BaseListAdapter.ViewHolder {
        private CircleImageView civHeadImg;
        private TextView tvAttentionMine;
        private TextView tvNameMine;
        private TextView tvUserInfo;

        public ViewHolder(View view) {
            this.civHeadImg = (CircleImageView) view.findViewById(R.id.civ_head_img);
            this.tvAttentionMine = (TextView) view.findViewById(R.id.tv_attention_mine);
            this.tvNameMine = (TextView) view.findViewById(R.id.tv_name_mine);
            this.tvUserInfo = (TextView) view.findViewById(R.id.tv_user_info);
        }
    }

}

/*
 * Shows users in a picker list and edits the selection kept in AskQuestionActivity.mAlreadyMap, a
 * static map keyed by user id that AskUserPagerAdapter also reads. With searchType "ALREADY", each
 * row lists a chosen user and its icon removes that user. With any other type, tapping a row adds
 * the user. The pager adapter rebuilds the chosen-users page from the same map.
 */
package com.weldano.sunmobile.ask.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.AskQuestionActivity;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 选择用户
 */
public class AskUserAdapter extends BaseListAdapter<MineRelationEntity> {
    /**
     * Selects the row behavior: only the exact string "ALREADY" enables removal, and every other
     * value, null included, enables adding.
     */
    private String searchType;

    public AskUserAdapter(Context context, List<MineRelationEntity> mList, String searchType) {
        super(context, mList);
        this.searchType = searchType;
    }


    @Override
    protected int getLayout() {
        return R.layout.ask_adp_user;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final MineRelationEntity attentionEntity, BaseListAdapter.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Any exception thrown while binding is caught and ignored, which leaves the row with
        // whatever steps ran before it.
        try {
            ViewUtils.setHeadImg(viewHolder.civHeadImg,attentionEntity.getUserImg());
            viewHolder.tvNameMine.setText(attentionEntity.getUserName());
            viewHolder.civHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentJumpUtil.jumpPersonInfoIntent(context,attentionEntity.getUserId());
                }
            });
            viewHolder.tvUserInfo.setText(attentionEntity.getDepartPosition());
            if("ALREADY".equals(searchType)) {
                viewHolder.ivChoiceSelect.setImageResource(R.drawable.ask_user_delete);
                viewHolder.ivChoiceSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal updates the shared map by user id and this adapter's list by the
                        // position captured at bind time. The notifyDataSetChanged call rebinds
                        // the rows so their listeners capture the shifted positions.
                        AskQuestionActivity.mAlreadyMap.remove(attentionEntity.getUserId());
                        mList.remove(position);
                        AskUserAdapter.this.notifyDataSetChanged();
                    }
                });
            } else {
                viewHolder.ivChoiceSelect.setVisibility(View.GONE);
                viewHolder.askRlUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map is keyed by user id, so tapping the same user twice keeps one
                        // entry; the toast confirms each tap.
                        AskQuestionActivity.mAlreadyMap.put(attentionEntity.getUserId(),attentionEntity);
                        ToastUtil.showToast(context,R.string.ask_already_choice);
                    }
                });
            }
        } catch(Exception e) {
        }

    }

    protected class ViewHolder extends BaseListAdapter.ViewHolder {
        RelativeLayout askRlUser;
        CircleImageView civHeadImg;
        ImageView ivChoiceSelect;
        TextView tvNameMine;
        TextView tvUserInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}

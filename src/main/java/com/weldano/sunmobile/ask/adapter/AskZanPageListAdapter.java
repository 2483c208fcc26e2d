/*
 * Lists the users who liked an item as rows of avatar and name, and opens a user's profile when
 * the avatar is tapped. It fills in BaseListAdapter's hooks for the row layout, the holder and the
 * binding of each row.
 */
package com.weldano.sunmobile.ask.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;

import java.util.List;

/**
 * 内页点赞页列表
 */
public class AskZanPageListAdapter extends BaseListAdapter<UserEntity> {
    public AskZanPageListAdapter(Context context, List<UserEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.zan_item_user;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final UserEntity userEntity, BaseListAdapter.ViewHolder holder, int position) {
        // A null entry skips all binding, so the row keeps what its views already show.
        if (userEntity != null) {
            ViewHolder holderThis = (ViewHolder) holder;
            ViewUtils.setHeadImg(holderThis.ivZanImg, userEntity.getUserImg());
            holderThis.tvTitleName.setText(userEntity.getUserName());

            // A new listener is set on each bind, so a reused row opens the profile of the user it
            // now shows.
            holderThis.ivZanImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentJumpUtil.jumpPersonInfoIntent(context, userEntity.getUserId());
                }
            });
        }
    }


    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivZanImg;
        TextView tvTitleName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

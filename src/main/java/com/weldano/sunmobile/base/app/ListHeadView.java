/*
 * Builds the header view shown above a schoolmate list from a user record. It inflates the header
 * layout, binds its views through HeadViewHolder, loads the background and head images, sets the
 * user name, and routes taps on both images to the given listener. The share row is shown only
 * when sharing was requested and the user is the logged-in one, and its button opens the
 * publish-dynamic screen. Each init call inflates a new header, so callers must fetch getHeadView
 * again after calling it.
 */
package com.weldano.sunmobile.base.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.schoolmate.SchoolmatePublishDynamicActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class ListHeadView {

    private Context mContext;
    private UserEntity mUserEntity;
    private View.OnClickListener mListener;
    private View mHeadView;
    private ListHeadView.HeadViewHolder mHeadViewHolder;
    /**
     * Kept so that init(UserEntity) can rebuild the header with the share setting chosen at
     * construction.
     */
    private boolean isAddShareLayout;
    private int with;
    public ListHeadView(Context context, View.OnClickListener listener, UserEntity userEntity) {
        this(context, listener, userEntity, false);
    }

    public ListHeadView(Context context, View.OnClickListener listener, UserEntity userEntity, boolean isAddShare){
        this.mContext = context;
        this.mListener = listener;
        this.mUserEntity = userEntity;
        this.isAddShareLayout = isAddShare;
        this.init(isAddShare);
    }

    public View getHeadView(){
        return this.mHeadView;
    }

    public ListHeadView.HeadViewHolder getHeadViewHolder(){
        return this.mHeadViewHolder;
    }

    /**
     * Swaps in a new user and rebuilds the header. The previous header view is discarded, not
     * updated.
     */
    public void init(UserEntity userEntity) {
        mUserEntity = userEntity;
        init(isAddShareLayout);
    }

    public void init(boolean isAddShare){
        mHeadView = View.inflate(mContext, R.layout.schoolmate_list_head, null);
        mHeadViewHolder = new HeadViewHolder(mHeadView);
        // With no user or no listener, the header stays as inflated: it gets no images, name or
        // click handlers, and the share row keeps whatever visibility the layout sets.
        if (mUserEntity != null && mListener != null) {
            ImageLoad.getInstance().displayImage(
                mContext, this.mHeadViewHolder.getIvSchoolmateBj(),
                    mUserEntity.getBgImg(), R.drawable.mine_bj, R.drawable.mine_bj);
            ViewUtils.setHeadImg(this.mHeadViewHolder.civHeadImg, mUserEntity.getUserImg());
            this.mHeadViewHolder.tvUserName.setText(mUserEntity.getUserName());
            this.mHeadViewHolder.civHeadImg.setOnClickListener(mListener);
            this.mHeadViewHolder.ivSchoolmateBj.setOnClickListener(mListener);
            // The login check runs only when isAddShare is true. In that case
            // AppConstants.loginUserEntity must already be set.
            if (isAddShare && mUserEntity.getUserId() == AppConstants.loginUserEntity.getUserId()) {
                this.mHeadViewHolder.llAddShare.setVisibility(View.VISIBLE);
                // 点击发图文动态
                this.mHeadViewHolder.ivAddShare.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, SchoolmatePublishDynamicActivity.class));
                    }
                });
            } else {
                this.mHeadViewHolder.llAddShare.setVisibility(View.GONE);
            }
        }
    }

    public static class HeadViewHolder {
        ImageView ivSchoolmateBj;
        TextView tvUserName;
        CircleImageView civHeadImg;
        LinearLayout llAddShare;
        ImageView ivAddShare;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public ImageView getIvSchoolmateBj() {
            return ivSchoolmateBj;
        }

    }
}

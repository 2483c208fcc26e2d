/*
 * Lists the goods of one order using the mall_adp_order_sure row layout, which MallOrderAdapter
 * also uses for single-goods rows. Each row shows image, name, credits and an X-prefixed count,
 * with a status text chosen from the goods' comment status.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;

import java.util.List;

public class MallOrderGoodsAdapter extends BaseListAdapter<GoodsEntity> {
    public MallOrderGoodsAdapter(BaseActivity baseActivity, List<GoodsEntity> list) {
        super(baseActivity, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.mall_adp_order_sure;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(GoodsEntity goodsEntity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, viewHolder.ivGoodsImg, goodsEntity.getGoodsImg(),
                R.drawable.default_course_270, R.drawable.default_course_270);
        viewHolder.tvGoodsName.setText(goodsEntity.getGoodsName());
        viewHolder.tvGoodsCredits.setText(String.valueOf(goodsEntity.getGoodsCredits()));
        // Made visible explicitly, since the shared layout's default visibility for this view is
        // not set here.
        viewHolder.tvGoodsNum.setVisibility(View.VISIBLE);
        String s = "X" + goodsEntity.getGoodsNumber();
        viewHolder.tvGoodsNum.setText(s);
        int id;
        // Only a comment status of 1 shows the already-evaluated text; any other value, such as 0,
        // shows the evaluate text.
        if (goodsEntity.getCommentStatus() == 1) {
            id = R.string.mall_state_already_evaluate;
        } else {
            id = R.string.mall_state_evaluate;
        }
        viewHolder.tvGoodsState.setText(id);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvGoodsCredits;
        TextView tvGoodsState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders GoodsEntity items as rows of a points mall goods list. BaseListAdapter takes the row
 * layout from getLayout, builds a holder per row through getViewHolder, and then calls
 * initializeViews to fill that holder for each item. The holder gets its widgets from ButterKnife
 * through the generated binder.
 */
package com.weldano.sunmobile.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;

import java.util.List;

/**
 * 积分商城 -> 每个fragment中数据列表的适配器
 */

public class MallTabAdapter extends BaseListAdapter<GoodsEntity> {

    public MallTabAdapter(Context context, List<GoodsEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.mall_adp_tab;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(GoodsEntity item, BaseListAdapter.ViewHolder holder, int position) {
        // The cast holds because getViewHolder always creates this class's own ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // 图片设置
        ImageLoad.getInstance().displayImage(context, viewHolder.ivGoodsImg, item.getListImg(), R.drawable.default_course_270, R.drawable.default_course_270);
        // 商品名称
        viewHolder.tvGoodsName.setText(item.getGoodsName());
        // 商品积分值
        viewHolder.tvGoodsCredits.setText(String.valueOf(item.getGoodsCredits()));
        // 商品兑换状态
        if (item.getIsExchange() == 1)
            viewHolder.tvGoodsChange.setText(R.string.mall_change_state_yes);
        else
            viewHolder.tvGoodsChange.setText(R.string.mall_change_state_no);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsCredits;
        TextView tvGoodsChange;

        /**
         * ButterKnife fills the four widget fields from the inflated row view, so they are ready
         * before initializeViews runs.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

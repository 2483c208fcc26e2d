/*
 * Turns goods entries into rows showing image, name, credits and an optional count. Rows are
 * inflated from the order confirmation row layout and wrapped in a ButterKnife holder, and
 * initializeViews fills them per item. The count is shown or hidden for every row by the shared
 * isShowNum flag, which starts true.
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

/**
 * FileName: MallGoodsAdapter
 * Profile: 商品列表适配器
 */
public class MallGoodsAdapter extends BaseListAdapter<GoodsEntity>
{

    //是否显示商品数量
    private boolean isShowNum = true;

    public MallGoodsAdapter(BaseActivity context, List<GoodsEntity> list)
    {
        super(context, list);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.mall_adp_order_sure;
    }

    @Override
    protected ViewHolder getViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(GoodsEntity bean, BaseListAdapter.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Loads the goods image through the shared ImageLoad instance, passing the same default
        // drawable for both fallback arguments.
        ImageLoad.getInstance().displayImage(context, viewHolder.ivGoodsImg, bean.getGoodsImg(),
            R.drawable.default_course_270, R.drawable.default_course_270);
        viewHolder.tvGoodsName.setText(bean.getGoodsName());
        viewHolder.tvGoodsCredits.setText(String.valueOf(bean.getGoodsCredits()));

        // Visibility is set on every bind, so a reused row follows the current flag. GONE also
        // frees the space the count took.
        if (isShowNum)
        {
            viewHolder.tvGoodsNum.setVisibility(View.VISIBLE);
            // The count gets an "X" prefix, so a goods number of 3 shows as "X3".
            String s = "X" + bean.getGoodsNumber();
            viewHolder.tvGoodsNum.setText(s);
        } else
        {
            viewHolder.tvGoodsNum.setVisibility(View.GONE);
        }
    }

    public boolean isShowNum()
    {
        return isShowNum;
    }

    /**
     * This takes effect only for rows bound after the call.
     */
    public void setShowNum(boolean showNum)
    {
        isShowNum = showNum;
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder
    {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvGoodsCredits;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}

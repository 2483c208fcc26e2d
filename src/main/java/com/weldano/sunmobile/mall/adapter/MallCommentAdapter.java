/*
 * Turns goods comments into list rows showing reviewer, date and content. Rows are inflated from
 * the comment layout and wrapped in a ButterKnife holder, and initializeViews fills them per item.
 * A shared isShowAll flag decides whether every row's content is cut to two lines or shown in
 * full.
 */
package com.weldano.sunmobile.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.mall.GoodsCommentsEntity;

import java.util.List;

/**
 * FileName: MallCommentAdapter
 * Profile: 商品评论适配器
 */
public class MallCommentAdapter extends BaseListAdapter<GoodsCommentsEntity>
{
    // 显示所有评论
    private boolean isShowAll = false;

    public MallCommentAdapter(Context context, List<GoodsCommentsEntity> list)
    {
        super(context, list);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.mall_adp_comment;
    }

    @Override
    protected ViewHolder getViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(GoodsCommentsEntity bean, BaseListAdapter.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvCommentName.setText(bean.getReviewers());
        viewHolder.tvCommentDate.setText(bean.getCommentDate());
        // The line limit is set on every bind, so a reused row never keeps the other mode's limit.
        // For example, false gives two lines and true gives Integer.MAX_VALUE.
        if (!isShowAll)
        {
            viewHolder.tvCommentContent.setMaxLines(2);
        }
        else
        {
            viewHolder.tvCommentContent.setMaxLines(Integer.MAX_VALUE);
        }
        viewHolder.tvCommentContent.setText(bean.getContent());
    }

    public boolean isShowAll()
    {
        return isShowAll;
    }

    /**
     * Only rows bound after this call pick up the change, because nothing here refreshes the list.
     */
    public void setShowAll(boolean showAll)
    {
        isShowAll = showAll;
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder
    {
        TextView tvCommentName;
        TextView tvCommentDate;
        TextView tvCommentContent;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}

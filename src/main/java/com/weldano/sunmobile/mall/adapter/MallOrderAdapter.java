/*
 * Lists orders in a ListView using two row types chosen by each order's goods count. An order with
 * exactly one goods gets a row with image, name, credits, an X-prefixed count and a status text.
 * Any other order gets a horizontal strip of goods images backed by MallMoreGoodsAdapter. Touching
 * an image in that strip opens MallOrderGoodsActivity for status 2 or MallOrderDetailActivity
 * otherwise, each with the order id. Holders are kept as view tags and reused, and the strip's
 * decoration and touch listener are removed before replacement so they do not pile up on recycled
 * rows.
 */
package com.weldano.sunmobile.mall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.OnRecyclerItemClickListener;
import com.weldano.sunmobile.mall.MallOrderDetailActivity;
import com.weldano.sunmobile.mall.MallOrderGoodsActivity;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.model.app.mall.OrderEntity;

import java.util.ArrayList;
import java.util.List;

public class MallOrderAdapter extends BaseAdapter {
    /**
     * BaseAdapter requires view types to lie in 0 to getViewTypeCount() - 1, so the two types are
     * 0 and 1.
     */
    private static final int TYPE_MORE_GOODS = 1;
    public static final int TYPE_SINGLE_GOODS = 0;
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<OrderEntity> mOrderList;

    public MallOrderAdapter(Activity activity, List<OrderEntity> list) {
        mOrderList = list;
        mContext = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Rebuilds the strip on every bind with a new horizontal layout manager, decoration, adapter
     * and touch listener. All of these capture this order's goods, id and status.
     */
    private void initMoreViews(final ArrayList<GoodsEntity> goodsList, MoreViewHolder holder, final int orderId,
            final int state) {
        LinearLayoutManager ma = new LinearLayoutManager(mContext);
        ma.setOrientation(LinearLayoutManager.HORIZONTAL);
        final int spaceInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.common_measure_12dp);
        // RecyclerView keeps every decoration added to it and sums their offsets, so without this
        // removal each rebind would widen the gaps.
        if (holder.itemDecoration != null) {
            holder.rvImageInclude.removeItemDecoration(holder.itemDecoration);
        }
        holder.itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Child positions run from 0 to size - 1, so every image cell, including the last,
                // gets the common_measure_12dp gap on its right.
                if (parent.getChildPosition(view) <= goodsList.size() - 1) {
                    outRect.right = spaceInPixels;
                }
            }
        };
        holder.rvImageInclude.addItemDecoration(holder.itemDecoration);
        holder.rvImageInclude.setLayoutManager(ma);
        MallMoreGoodsAdapter adapter = new MallMoreGoodsAdapter(goodsList, mContext);
        holder.rvImageInclude.setAdapter(adapter);
        // Touch listeners also accumulate, so an old one left in place would still open the
        // previous order's screen.
        if (holder.touchListener != null) {
            holder.rvImageInclude.removeOnItemTouchListener(holder.touchListener);
        }
        holder.touchListener = new OnRecyclerItemClickListener(mContext,
                new OnRecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        // Only status 2 passes the goods list along. Every status passes orderId.
                        if (state == 2) {
                            intent.setClass(mContext, MallOrderGoodsActivity.class);
                            intent.putExtra("GoodsList", goodsList);
                        } else {
                            intent.setClass(mContext, MallOrderDetailActivity.class);
                        }
                        intent.putExtra("orderId", orderId);
                        mContext.startActivity(intent);
                    }
                });
        holder.rvImageInclude.addOnItemTouchListener(holder.touchListener);
    }

    private void initSingleViews(GoodsEntity goodsEntity, SingleViewHolder holder, int state) {
        ImageLoad.getInstance().displayImage(mContext, holder.ivGoodsImg, goodsEntity.getGoodsImg(),
                R.drawable.default_course_270, R.drawable.default_course_270);
        holder.tvGoodsName.setText(goodsEntity.getGoodsName());
        holder.tvGoodsCredits.setText(String.valueOf(goodsEntity.getGoodsCredits()));
        holder.tvGoodsNum.setVisibility(View.VISIBLE);
        // Example: a goods count of 3 shows "X3".
        String s = "X" + goodsEntity.getGoodsNumber();
        holder.tvGoodsNum.setText(s);
        holder.tvGoodsState.setVisibility(View.VISIBLE);
        int id;
        // Statuses 0 to 3 map to pay, get, evaluate and cancel texts; any other value, including a
        // negative one, shows the already-evaluated text.
        switch (state) {
            case 0:
                id = R.string.mall_state_pay;
                break;
            case 1:
                id = R.string.mall_state_get;
                break;
            case 2:
                id = R.string.mall_state_evaluate;
                break;
            case 3:
                id = R.string.mall_state_cancel;
                break;
            default:
                id = R.string.mall_state_already_evaluate;
                break;
        }
        holder.tvGoodsState.setText(id);
    }

    public int getCount() {
        return mOrderList.size();
    }

    public OrderEntity getItem(int position) {
        return mOrderList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    public int getItemViewType(int position) {
        // Exactly one goods selects the single layout. Zero goods, like two or more, selects the
        // strip, which then stays empty.
        return getItem(position).getGoods().size() == 1 ? TYPE_SINGLE_GOODS : TYPE_MORE_GOODS;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * ListView hands back only views created for the same view type, so the tag of a recycled view
     * holds the matching holder kind.
     */
    public View getView(int position, View view, ViewGroup parent) {
        SingleViewHolder holder = null;
        MoreViewHolder moreHolder = null;
        switch (getItemViewType(position)) {
            case TYPE_SINGLE_GOODS:
                if (view == null) {
                    view = mInflater.inflate(R.layout.mall_adp_order_sure, null);
                    holder = new SingleViewHolder(view);
                    view.setTag(holder);
                } else {
                    Object tag = view.getTag();
                    if (tag instanceof SingleViewHolder) {
                        holder = (SingleViewHolder) tag;
                    }
                }
                // A single row shows the first and only goods, together with the order's status.
                initSingleViews(getItem(position).getGoods().get(0), holder, getItem(position).getStatus());
                break;
            case TYPE_MORE_GOODS:
                if (view == null) {
                    view = mInflater.inflate(R.layout.mall_adp_more, null);
                    moreHolder = new MoreViewHolder(view);
                    view.setTag(moreHolder);
                } else {
                    Object tag = view.getTag();
                    if (tag instanceof MoreViewHolder) {
                        moreHolder = (MoreViewHolder) tag;
                    }
                }
                initMoreViews(getItem(position).getGoods(), moreHolder, getItem(position).getOrderId(),
                        getItem(position).getStatus());
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Besides the bound RecyclerView, it keeps the last decoration and touch listener so the next
     * bind can remove them.
     */
    static class MoreViewHolder {
        RecyclerView rvImageInclude;
        RecyclerView.ItemDecoration itemDecoration;
        OnRecyclerItemClickListener touchListener;

        MoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SingleViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvGoodsCredits;
        TextView tvGoodsState;

        SingleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

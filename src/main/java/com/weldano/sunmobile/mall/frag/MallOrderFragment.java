/*
 * Shows a paged list of orders filtered by a state taken from its arguments, loading pages through
 * MallActionImpl and drawing them with MallOrderAdapter. initData must run first: it registers for
 * EventBus, builds the list and adapter, and sends the first request. Refresh resets the shared
 * page counter to 1 and load-more raises it, and the callback uses that counter to decide between
 * replacing and appending. OrderStateMsgEvent posts change a listed order's status in place, and
 * tapping a single-goods row opens either a comment or a detail screen.
 */
package com.weldano.sunmobile.mall.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.MallGoodsCommentActivity;
import com.weldano.sunmobile.mall.MallOrderDetailActivity;
import com.weldano.sunmobile.mall.adapter.MallOrderAdapter;
import com.weldano.sunmobile.model.api.MallOrderListApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.model.app.mall.OrderEntity;
import com.weldano.sunmobile.utils.eventbus.OrderStateMsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表的fragment
 */

public class MallOrderFragment extends BaseFragmentWithList {

    private MallActionImpl mActionImpl;
    private MallOrderAdapter mAdapter;
    private List<OrderEntity> mOrderList;
    /**
     * Order state filter read from the arguments, or -1 when none was given.
     */
    private int mState;

    private void requestData() {

        mActionImpl.getOrderList(mState, new IApiCallbackListener<MallOrderListApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                // A failed later page steps the counter back so the next load-more asks for the
                // same page again. Page 1 is never lowered.
                if (mActionImpl.page > 1)
                    mActionImpl.page--;
                refreshComplete();
            }

            @Override
            public void onSuccess(MallOrderListApiResponse response) {

                refreshComplete();

                // On page 1 the old orders are replaced. For example, a refresh sets page to 1 and
                // clears the list, while page 3 appends to pages 1 and 2.
                if (mActionImpl.page == 1)
                    mOrderList.clear();

                List<OrderEntity> orderEntities = response.getOrders();

                if (orderEntities != null)
                    mOrderList.addAll(orderEntities);

                notifyDataSetChanged();
            }
        });
    }

    public static MallOrderFragment newInstance(int state) {

        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        MallOrderFragment fragment = new MallOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

        // Registration comes first so that onUpdateOrderState can receive order state events while
        // this fragment is alive.
        registerEventBus();

        mState = getArguments().getInt("state", -1);
        mOrderList = new ArrayList<>();
        mActionImpl = new MallActionImpl(this);
        mAdapter = new MallOrderAdapter(getActivity(), mOrderList);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only single-goods rows navigate. The row position is used directly as the index into
        // mOrderList.
        if(mAdapter.getItemViewType(position) == MallOrderAdapter.TYPE_SINGLE_GOODS) {
            Intent intent = new Intent();
            OrderEntity entity = mOrderList.get(position);
            // Status 2 opens the comment screen for the order's first goods, and any other status
            // opens the order detail screen. Both intents carry the orderId.
            if(entity.getStatus() == 2) {
                intent.setClass(getContext(), MallGoodsCommentActivity.class);
                intent.putExtra("GoodsEntity", entity.getGoods().get(0));
            } else {
                intent.setClass(getContext(), MallOrderDetailActivity.class);
            }
            intent.putExtra("orderId", entity.getOrderId());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOrderState(OrderStateMsgEvent event) {

        try {
            OrderEntity entity = null;
            if (mOrderList != null && mOrderList.size() > 0) {
                // The first order whose id equals the event's order id is the one updated.
                for (OrderEntity value : mOrderList) {
                    if (value.getOrderId() == event.getOrderId()) {
                        entity = value;
                        break;
                    }
                }
            }

            if (entity != null) {
                boolean haveNotComment = false;
                // For state 4, the goods with the event's id is marked with comment status 1. The
                // order takes state 4 only if, after that, all of its goods have comment
                // status 1.
                if (event.getState() == 4) {
                    // For example, take goods A with comment status 1 and goods B with status 0.
                    // An event for B sets B to 1, no goods is left uncommented, and the order
                    // becomes 4. An event for A instead leaves B at 0, so the order keeps its
                    // status.
                    for (GoodsEntity goodsEntity : entity.getGoods()) {
                        if (goodsEntity.getGoodsId() == event.getGoodsId())
                            goodsEntity.setCommentStatus(1);
                        if (!haveNotComment && goodsEntity.getCommentStatus() != 1)
                            haveNotComment = true;
                    }

                    if (!haveNotComment)
                        entity.setStatus(event.getState());
                } else
                    entity.setStatus(event.getState());
                // The list is redrawn only when a matching order was found and changed.
                notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }
}

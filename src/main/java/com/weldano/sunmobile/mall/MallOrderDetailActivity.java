/*
 * Shows one order's details in a list screen: a header with order number, date and consignee, the
 * ordered goods as rows, and a footer with the total credits. initData reads the order id and
 * calls requestData, whose success callback stores the response and state; initUI then builds the
 * list once, and showPayOrCancelOrder sets the bottom buttons from the state. Button taps go
 * through onWidgetClick to a confirmation popup or a receipt request. Each successful pay, cancel
 * or receipt posts an OrderStateMsgEvent to EventBus and closes the screen. isRequestIdle keeps at
 * most one pay or cancel request in flight.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.adapter.MallGoodsAdapter;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MallDetailApiResponse;
import com.weldano.sunmobile.model.api.MallPayApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.model.app.mall.MallContacterEntity;
import com.weldano.sunmobile.utils.eventbus.ApiMsgEvent;
import com.weldano.sunmobile.utils.eventbus.OrderStateMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情界面
 */
public class MallOrderDetailActivity extends BaseActivityWithTopList {

    /**
     * Bound by the view binder: the cancel button, the main action button whose text follows the
     * order state, and the bar that holds both.
     */
    TextView mTvCancelOrder;
    TextView mTvImmediatelyChange;
    LinearLayout mLlOrderMenu;
    private HeaderViewHolder mViewHolder;
    private FooterViewHolder mFooterViewHolder;

    private MallActionImpl mActionImpl;
    private MallGoodsAdapter mAdapter;
    private MallDetailApiResponse mMallOrderDetail;
    private AppPopupWindow mPopupWindow;
    /**
     * Read from the orderId intent extra, 0 if absent, and sent with every order request.
     */
    private int mOrderId;//订单id
    /**
     * Stays -1 until the detail arrives and is set back to -1 after a cancel; showPayOrCancelOrder
     * treats -1 like any unlisted state and hides the menu.
     */
    private int mOrderState = -1;//订单状态
    /**
     * Cleared before a pay or cancel request and set again only on failure, because success
     * finishes the activity.
     */
    private boolean isRequestIdle = true;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_act_order_detail;
    }

    @Override
    public void initData() {
        //当前页面禁用下拉刷新
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

        //获取参数
        mOrderId = getIntent().getIntExtra("orderId", 0);
        //初始化数据
        mActionImpl = new MallActionImpl(this);

        //设置标题
        setTopBarTitle(R.string.mall_order_detail);

        //加载网络数据
        requestData();
    }

    /**
     * 加载数据
     */
    private void requestData() {
        // The list is built only after a successful response; on failure only the refresh
        // indicator is stopped and no UI is created.
        mActionImpl.getOrderDetail(mOrderId, new IActionCallbackListener<MallDetailApiResponse>() {
            @Override
            public void onSuccess(MallDetailApiResponse data, Object... args) {
                mMallOrderDetail = data;
                refreshComplete();
                // The state is stored before initUI runs, because showPayOrCancelOrder reads it to
                // pick the buttons.
                mOrderState = data.getStatus();
                initUI();
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                refreshComplete();
            }
        });
    }

    /**
     * Builds the header, adapter and footer only on the first call, guarded by mAdapter being
     * null, so a later call rewrites the texts and buttons without adding another header or footer
     * row.
     */
    private void initUI() {
        //设置Header
        if (mAdapter == null) {
            View header = getLayoutInflater().inflate(R.layout.mall_item_order_header, null);
            mAdapter = new MallGoodsAdapter(this, mMallOrderDetail.getGoods());
            mViewHolder = new HeaderViewHolder(header);
            // The header is added before setAdapter, which older ListView versions require for
            // header views.
            mLoadMoreListView.addHeaderView(header);
            setAdapter(mAdapter);
            showContent();//显示数据加载成功界面
            //设置Footer
            View footer = mInflater.inflate(R.layout.mall_item_order_footer, null);
            mFooterViewHolder = new FooterViewHolder(footer);
            mLoadMoreListView.addFooterView(footer);
        }

        showPayOrCancelOrder();

        //填充数据
        mViewHolder.tvOrderNum.setText(getResources().getString(R.string.mall_order_code, mMallOrderDetail.getOrderCode()));
        mViewHolder.tvOrderDate.setText(getResources().getString(R.string.mall_order_date, mMallOrderDetail.getOrderDate()));
        MallContacterEntity contacter = mMallOrderDetail.getContacter();
        mViewHolder.tvConsignName.setText(contacter.getContacterName());
        mViewHolder.ivConsignAddress.setText(contacter.getContacterAdrr());
        mViewHolder.tvConsignPhone.setText(contacter.getContacterTel());

        // Total credits are shown as a plain number; the same value is sent as the amount in
        // payOrCancelOrder.
        mFooterViewHolder.tvGoodsSum.setText(String.valueOf(mMallOrderDetail.getTotalCredits()));
    }

    /**
     * Resets the bar to visible with cancel hidden, then adjusts it by state. State 0 shows cancel
     * plus the exchange action, 1 turns the main button into confirm receipt, 3 and 4 show status
     * text without setting a listener, and any other value, including -1, hides the whole bar.
     */
    private void showPayOrCancelOrder() {
        mLlOrderMenu.setVisibility(View.VISIBLE);
        mTvCancelOrder.setVisibility(View.GONE);
        switch (mOrderState) {
            case 0://待支付
                mLlOrderMenu.setVisibility(View.VISIBLE);
                mTvCancelOrder.setVisibility(View.VISIBLE);
                mTvCancelOrder.setOnClickListener(this);
                mTvImmediatelyChange.setText(R.string.mall_immediately_change);
                mTvImmediatelyChange.setOnClickListener(this);
                break;
            case 1://待收货
                mTvImmediatelyChange.setText(R.string.mall_state_sure_get);
                mTvImmediatelyChange.setOnClickListener(this);
                break;
            case 3:
                mTvImmediatelyChange.setText(R.string.mall_state_cancel);
                break;
            case 4://已评价
                mTvImmediatelyChange.setText(R.string.mall_state_already_evaluate);
                break;
            default:
                mLlOrderMenu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Pull-to-refresh is disabled in initData, so both list callbacks only stop the indicator.
     */
    @Override
    public void onRefresh() {
        refreshComplete();
    }

    @Override
    public void onLoadMore() {
        refreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            List<GoodsEntity> list = mMallOrderDetail.getGoods();
            // The position counts header rows, so it is shifted by the header count. With one
            // header, a tap at position 1 opens goods index 0; header and footer taps fall outside
            // 0..size-1 and are ignored. Any exception leaves the tap without effect.
            i -= mLoadMoreListView.getHeaderViewsCount();
            if (i < 0 || i >= list.size()) return;

            Intent intent = new Intent(getApplicationContext(), MallGoodsInfoActivity.class);
            intent.putExtra("goodsId", list.get(i).getGoodsId());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 订单支付/取消
     *
     * @param action 0：取消订单；1：兑换订单
     */
    private void payOrCancelOrder(final int action) {
        // Drops the call while an earlier pay or cancel request is outstanding, so a double tap on
        // the popup's confirm button sends only one request.
        if (!isRequestIdle) {
            return;
        }
        isRequestIdle = false;
        mActionImpl.payOrCancelOrder(mOrderId, mMallOrderDetail.getTotalCredits(),
                action, new IActionCallbackListener<MallPayApiResponse>() {
                    @Override
                    public void onSuccess(MallPayApiResponse data, Object... args) {
                        String msg = data.getCodeDesc();
                        if (!StrUtil.isEmpty(msg)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }

                        //发送到EventBus
                        if (action == 1) {//兑换
                            // State 1 is posted for a paid order, and the full response is passed
                            // to the success screen under the key that screen reads.
                            EventBus.getDefault().post(new OrderStateMsgEvent(mOrderId, 1));
                            Intent intent = new Intent(
                                    getApplicationContext(), MallPaySuccessActivity.class);
                            intent.putExtra("MallPayApiResponse", data);
                            startActivity(intent);
                        } else {//取消订单
                            // After a cancel the state becomes -1 locally, which hides the menu,
                            // and state 3 is posted for other screens.
                            mOrderState = -1;
                            mMallOrderDetail.setStatus(mOrderState);
                            showPayOrCancelOrder();
                            EventBus.getDefault().post(new OrderStateMsgEvent(mOrderId, 3));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(String errCode, String errMessage) {
                        isRequestIdle = true;
                    }
                });
    }

    @Override
    public void onApiMsgEventMain(ApiMsgEvent event) {
        super.onApiMsgEventMain(event);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // The cancel popup's confirm button sends action 0; its cancel button only dismisses
            // the popup.
            case R.id.tv_cancel_order: {//取消订单
                mPopupWindow = new AppPopupWindow();
                mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                    @Override
                    public void onCancelClick(View v) {
                        mPopupWindow.dismiss();
                    }

                    @Override
                    public void onSureClick(View v, String... contents) {
                        payOrCancelOrder(0);
                    }
                });

                mPopupWindow.showCancelGoodsPopup(getWindow());
                break;
            }
            case R.id.tv_immediately_change: //立即兑换
                // The main button's effect depends on the current state: 0 asks for confirmation
                // and then pays with action 1, and 1 confirms receipt directly. Any other state
                // passes through this switch without action.
                switch (mOrderState) {
                    case 0://待支付
                        mPopupWindow = new AppPopupWindow();
                        mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                            @Override
                            public void onCancelClick(View v) {
                                mPopupWindow.dismiss();
                            }

                            @Override
                            public void onSureClick(View v, String... contents) {
                                payOrCancelOrder(1);
                            }
                        });

                        mPopupWindow.showExchangeGoodsPopup(getWindow());
                        break;
                    case 1://待收货
                        // Receipt confirmation posts state 2 and closes the screen on success; a
                        // failure is ignored and leaves the screen unchanged.
                        mActionImpl.sureGoodsGet(mOrderId, new IApiCallbackListener<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse data) {
                                String msg = data.getCodeDesc();
                                if (!StrUtil.isEmpty(msg)) {
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                }

                                //发送到EventBus
                                EventBus.getDefault().post(new OrderStateMsgEvent(mOrderId, 2));
                                finish();
                            }

                            @Override
                            public void onFailure(String errCode, String errMessage) {
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * Holds the header views; the constructor binds them through ButterKnife, which fills these
     * fields from the inflated header layout.
     */
    static class HeaderViewHolder {
        TextView tvOrderNum;
        TextView tvOrderDate;
        TextView tvConsignName;
        TextView tvConsignPhone;
        TextView ivConsignAddress;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's credit total view, bound the same way from the footer layout.
     */
    static class FooterViewHolder {
        TextView tvGoodsSum;

        FooterViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}

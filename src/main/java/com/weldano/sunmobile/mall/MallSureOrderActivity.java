/*
 * Shows the confirmation step for exchanging goods for credits: a goods list with a contact header
 * and a footer with the credit total and a convert button. initData reads the order detail, the
 * total credits and the goods ids from the launching intent. If no contact is on record, it opens
 * the address editor first, and onActivityResult copies the edited contact back and then either
 * draws the page or closes it. Tapping convert submits the order, and on success a popup offers
 * payment through payOrCancelOrder or a jump to the order detail. initUI may run several times but
 * builds the header and adapter only once.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppPopupWindow;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.mall.adapter.MallGoodsAdapter;
import com.weldano.sunmobile.model.api.MallOrderDetailApiResponse;
import com.weldano.sunmobile.model.api.MallPayApiResponse;
import com.weldano.sunmobile.model.api.MallSubmitOrderApiResponse;
import com.weldano.sunmobile.model.app.mall.MallContacterEntity;
import com.weldano.sunmobile.utils.eventbus.ActFinishMsgEvent;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName: MallSureOrderActivity
 * Profile: 兑换商品确认订单页面
 */
public class MallSureOrderActivity extends BaseActivityWithTopList
{
    /**
     * Request code for the contact editor, used both by initData and by the edit icon.
     * onActivityResult matches results on it.
     */
    public static final int RESULT_CODE = 0x012d;

    /**
     * Both footer views are set by this activity's ButterKnife binder in the same package, which
     * is why they are not private.
     */
    TextView tvCartConvert;
    TextView tvCartTotal;

    //商品积分
    private int mTotalCredits;
    //商品ids
    private String mGoodsIds;
    //商品联系人信息
    private MallOrderDetailApiResponse mMallContact;

    /**
     * Stays null until the first initUI. Once set, later initUI calls skip building the header and
     * list.
     */
    private MallGoodsAdapter mAdapter;
    /**
     * Holds the header's views once initUI has inflated the header.
     */
    private HeaderViewHolder mViewHolder;
    //网络请求开关
    private boolean isRequestIdle = true;

    /**
     * A new popup is created on each successful submit.
     */
    private AppPopupWindow mPopupWindow;

    @Override
    protected int getLayoutId()
    {
        return R.layout.mall_act_sure_order;
    }

    @Override
    protected int getTopBarId()
    {
        return R.layout.include_topbar_left;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

    }

    @Override
    public void initData()
    {
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        setTopBarTitle(R.string.mall_sure_title);

        Intent mIntent = getIntent();
        // The caller must pass "MallContactApiResponse", "totalCredits" (read as 0 if absent) and
        // "goodsIds". If the first extra is not a MallOrderDetailApiResponse, including when it is
        // absent, nothing more runs here and the page is never filled.
        Serializable serializable = mIntent.getSerializableExtra("MallContactApiResponse");
        mTotalCredits = mIntent.getIntExtra("totalCredits", 0);
        mGoodsIds = mIntent.getStringExtra("goodsIds");
        if (serializable instanceof MallOrderDetailApiResponse)
        {
            mMallContact = (MallOrderDetailApiResponse) serializable;
            // A flag of 0 opens the editor first, and drawing waits for onActivityResult. Any
            // other value draws at once, but initUI fills the header only for 1.
            if (mMallContact.getIsContacters() == 0)
            {
                Intent intent = new Intent(getApplicationContext(), MallEditAddressActivity.class);
                startActivityForResult(intent, RESULT_CODE);
            } else
            {
                initUI();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the editor's request code, so leaving the editor without saving also comes
        // here with no data.
        if (requestCode == RESULT_CODE)
        {
            //获取更新的联系人
            if (data != null)
            {
                // The editor returns the contact under the same three keys that onWidgetClick
                // sends. Only name, address and phone are overwritten, so the contacter's id that
                // requestSubmitOrder sends is kept.
                mMallContact.getContacter().setContacterName(data.getStringExtra("contacterName"));
                mMallContact.getContacter().setContacterAdrr(data.getStringExtra("contacterAddr"));
                mMallContact.getContacter().setContacterTel(data.getStringExtra("contacterTel"));
                // Marking a contact as present lets initUI fill the header.
                mMallContact.setIsContacters(1);
                initUI();
            } else
            {
                // With no data, an existing contact redraws the page unchanged. With no contact
                // there is no address to order with, so the page closes; for example, backing out
                // of the editor opened by initData ends in finish().
                if (mMallContact.getIsContacters() == 1)
                {
                    initUI();
                } else
                {
                    finish();
                }
            }
        }
    }

    @Override
    public void onWidgetClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_consign_edit:
                Intent intentEdit = new Intent(getApplicationContext(), MallEditAddressActivity.class);
                // The editor is prefilled only when a contact exists and otherwise opens empty.
                // Either way, its result returns through onActivityResult.
                if (mMallContact != null)
                {
                    if (mMallContact.getIsContacters() == 1)
                    {
                        intentEdit.putExtra("contacterName", mMallContact.getContacter().getContacterName());
                        intentEdit.putExtra("contacterAddr", mMallContact.getContacter().getContacterAdrr());
                        intentEdit.putExtra("contacterTel", mMallContact.getContacter().getContacterTel());
                    }
                }
                startActivityForResult(intentEdit, RESULT_CODE);
                break;
            case R.id.tv_cart_convert:
                requestSubmitOrder();
                break;
        }
    }

    /**
     * 初始化UI数据
     */
    private void initUI()
    {
        // The first call inflates the header, adds it to the list, wires both click listeners and
        // sets the adapter. Later calls, such as after an address edit, skip all of this and only
        // refresh the texts.
        if (mAdapter == null)
        {
            View view = getLayoutInflater().inflate(R.layout.mall_item_sure_header, null);
            mViewHolder = new HeaderViewHolder(view);
            //添加Header
            mLoadMoreListView.addHeaderView(view);
            mViewHolder.ivConsignEdit.setOnClickListener(this);
            tvCartConvert.setOnClickListener(this);

            // The goods come from the order detail given in the intent, read once here.
            mAdapter = new MallGoodsAdapter(MallSureOrderActivity.this, mMallContact.getGoods());
            setAdapter(mAdapter);
            showContent();
        }
        // The header texts are filled only when the flag is 1. Otherwise the header keeps its
        // layout defaults.
        if (mMallContact.getIsContacters() == 1)
        {
            if (mViewHolder != null)
            {
                MallContacterEntity contacter = mMallContact.getContacter();
                mViewHolder.tvConsignName.setText(getResources().getString(R.string.mall_get_name, contacter.getContacterName()));
                mViewHolder.tvConsignPhone.setText(getResources().getString(R.string.mall_get_phone, contacter.getContacterTel()));
                mViewHolder.tvGoodsAddress.setText(getResources().getString(R.string.mall_get_address, contacter.getContacterAdrr()));
            }
        }
        // The total shown is the credit count passed in by the caller, not a sum over the goods
        // rows.
        tvCartTotal.setText(String.valueOf(mTotalCredits));
    }

    /**
     * Method Name: requestSubmitOrder
     * <p>
     * Profile: 请求提交兑换商品接口
     */
    private void requestSubmitOrder()
    {

        IApiCallbackListener<MallSubmitOrderApiResponse> callbackListener = new IApiCallbackListener<MallSubmitOrderApiResponse>()
        {

            @Override
            public void onSuccess(MallSubmitOrderApiResponse datas)
            {
                ToastUtil.showToast(getApplicationContext(), datas.getCodeDesc());
                final int orderId = datas.getOrderId();
                // The new order id is kept on mMallContact, where payOrCancelOrder later reads it.
                mMallContact.setOrderId(orderId);
                mPopupWindow = new AppPopupWindow();
                // This posts an ActFinishMsgEvent to the default EventBus while this page stays
                // open to show the popup.
                EventBus.getDefault().post(new ActFinishMsgEvent());
                mPopupWindow.setListener(new AppPopupWindow.OnClickPopupListener()
                {
                    // Cancel opens the detail page for the new order id and closes this one.
                    @Override
                    public void onCancelClick(View v)
                    {
                        //跳转详情
                        Intent intent = new Intent(getApplicationContext(), MallOrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }

                    // Confirm starts payment for the order just created.
                    @Override
                    public void onSureClick(View v, String... paras)
                    {
                        payOrCancelOrder();
                    }
                });
                mPopupWindow.showExchangeGoodsPopup(getWindow());
            }

            @Override
            public void onFailure(String errCode, String errMsg)
            {

            }
        };
        MallActionImpl mallAction = new MallActionImpl(MallSureOrderActivity.this);
        // Sends the caller's total credits, goods id string and the contact's id, and the result
        // arrives in callbackListener.
        mallAction.submitOrder(mTotalCredits, mGoodsIds, mMallContact.getContacter().getContacterId(), callbackListener);
    }

    /**
     * Method Name: payOrCancelOrder
     * <p>
     * Profile: 支付订单或取消订单
     */
    private void payOrCancelOrder()
    {
        // isRequestIdle blocks a second pay request while one is running: it is set false here and
        // reset in both callbacks. For example, two quick taps on confirm send only one request.
        if (isRequestIdle)
        {
            isRequestIdle = false;
            IActionCallbackListener<MallPayApiResponse> callbackListener = new IActionCallbackListener<MallPayApiResponse>()
            {

                @Override
                public void onSuccess(MallPayApiResponse datas, Object... params)
                {
                    // The pay response is handed on as an extra to the success page, and then this
                    // page closes.
                    Intent intent = new Intent(getApplicationContext(), MallPaySuccessActivity.class);
                    intent.putExtra("MallPayApiResponse", datas);
                    startActivity(intent);
                    finish();
                    isRequestIdle = true;
                }

                @Override
                public void onFailure(String errCode, String errMsg)
                {
                    isRequestIdle = true;
                }
            };
            MallActionImpl mallAction = new MallActionImpl(MallSureOrderActivity.this);
            // The third argument is fixed at 1 for every call from this page. The order id is the
            // one saved by the submit callback.
            mallAction.payOrCancelOrder(mMallContact.getOrderId(), mTotalCredits, 1, callbackListener);
        }
    }

    /**
     * Both list callbacks end the refresh at once, since this page loads no further data.
     */
    @Override
    public void onLoadMore()
    {
        refreshComplete();
    }

    @Override
    public void onRefresh()
    {
        refreshComplete();
    }

    /**
     * Views of the contact header, which ButterKnife fills through the HeaderViewHolder binder
     * when the holder is constructed.
     */
    static class HeaderViewHolder
    {
        TextView tvConsignName;
        TextView tvConsignPhone;
        TextView tvGoodsAddress;
        ImageView ivConsignEdit;

        HeaderViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}

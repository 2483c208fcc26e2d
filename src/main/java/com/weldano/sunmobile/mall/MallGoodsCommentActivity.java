/*
 * Shows one goods item from an order and lets the user write and submit a comment on it.
 * initWidget reads the order id and the GoodsEntity from the launching Intent, and closes the
 * screen if the entity is missing. Otherwise it fills the widgets and registers the two click
 * listeners. Clicks reach onWidgetClick: one switches the anonymity flag, and the other calls
 * requestSaveComment. requestSaveComment checks the text, sends it through MallActionImpl and, on
 * success, posts an OrderStateMsgEvent on the default EventBus and closes the screen.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.mall.MallActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.utils.eventbus.OrderStateMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城：商品评论(晒单)界面
 */

public class MallGoodsCommentActivity extends BaseActivityWithTop {

    //商品图片
    ImageView ivGoodsImg;

    //商品名称
    TextView tvGoodsName;

    //商品数量
    TextView tvGoodsNum;

    //商品价格
    TextView tvGoodsCredits;

    //商品评价状态
    TextView tvGoodsState;

    //商品填写评价
    EditText etCommentContent;

    //提交
    TextView tvCartConvert;

    //匿名提交
    TextView tvAnonymitySubmit;

    /**
     * 订单ID
     */
    private int mOrderId;

    /**
     * 商品信息实体类
     */
    private GoodsEntity mGoodsEntity;

    /**
     * 是否匿名提交
     */
    private boolean isAnonymitySubmit = false;

    /**
     * 初始化商品信息
     */
    private void initSingleViews(GoodsEntity goodsEntity) {
        //商品图片
        ImageLoad.getInstance().displayImage(this, ivGoodsImg, goodsEntity.getGoodsImg(), R.drawable.default_course_270, R.drawable.default_course_270);
        //商品名称
        tvGoodsName.setText(goodsEntity.getGoodsName());
        //商品兑换积分
        tvGoodsCredits.setText(String.valueOf(goodsEntity.getGoodsCredits()));
        //商品数量
        tvGoodsNum.setVisibility(View.VISIBLE);
        // Shows the quantity with an X prefix, so a goods number of 2 becomes "X2".
        tvGoodsNum.setText("X" + goodsEntity.getGoodsNumber());
        //商品评价状态
        tvGoodsState.setVisibility(View.VISIBLE);
        tvGoodsState.setText(R.string.mall_state_evaluate);
        //绑定点击事件
        tvCartConvert.setOnClickListener(this);
        // Listeners are registered only here, after mGoodsEntity has been set, so a click can
        // never reach requestSaveComment while the entity is still null.
        tvAnonymitySubmit.setOnClickListener(this);
    }

    /**
     * 请求保存商品评论
     */
    private void requestSaveComment() {
        // The text is trimmed, so input made only of spaces counts as empty and triggers the hint
        // toast instead of a request.
        String comment = etCommentContent.getText().toString().trim();
        if (StrUtil.isEmpty(comment)) {
            ToastUtil.showToast(getApplicationContext(), R.string.hint_comment_null);
        } else {
            MallActionImpl actionImpl = new MallActionImpl(this);
            // The goods id, the order id, the trimmed text, a fixed value 5 and the current
            // anonymity flag go to the server. The callback runs later, so the flag is read at the
            // moment of sending.
            actionImpl.saveGoodsComment(mGoodsEntity.getGoodsId(), mOrderId, comment, 5, isAnonymitySubmit, new IApiCallbackListener<ApiResponse>() {
                // On failure the error message is shown and the screen stays open, so the user
                // can submit again.
                @Override
                public void onFailure(String errCode, String errMsg) {
                    if (!StrUtil.isEmpty(errMsg)) {
                        ToastUtil.showToast(getApplicationContext(), errMsg);
                    }
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    // The server's code description is shown only when it is non-empty. The event
                    // is posted and the screen closed even when there is no message.
                    String message = response.getCodeDesc();
                    if (!StrUtil.isEmpty(message)) {
                        ToastUtil.showToast(getApplicationContext(), message);
                    }
                    //发送订单状态变更消息
                    OrderStateMsgEvent msgEvent = new OrderStateMsgEvent(mOrderId, 4);
                    // The event carries both the order id and the goods id, with a fixed state
                    // value of 4.
                    msgEvent.setGoodsId(mGoodsEntity.getGoodsId());
                    EventBus.getDefault().post(msgEvent);
                    // The screen is closed only after the event has been posted, so subscribers
                    // get it before this activity finishes.
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_act_comment;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    /**
     * Nothing is prepared here; all setup happens in initWidget.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        //设置顶部标题
        setTopBarTitle(R.string.mall_comment2_title);

        Intent intent = getIntent();
        //订单ID
        mOrderId = intent.getIntExtra("orderId", -1);

        Serializable item = intent.getSerializableExtra("GoodsEntity");
        // instanceof is also false for a null extra, so a missing or wrong-typed entity closes the
        // screen without filling any widget.
        if (item instanceof GoodsEntity) {
            mGoodsEntity = (GoodsEntity) item;
            initSingleViews(mGoodsEntity);
        } else {
            finish();
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_convert:
                //保存商品评论(晒单)
                requestSaveComment();
                break;
            case R.id.tv_anonymity_submit:
                //切换匿名提交状态
                isAnonymitySubmit = !isAnonymitySubmit;
                // The view's selected state mirrors the flag, so the button's look follows each
                // switch: false becomes true on the first click and false again on the second.
                tvAnonymitySubmit.setSelected(isAnonymitySubmit);
                break;
        }
    }

}

/*
 * Shows a bottom dialog in which a viewer tips a live streamer a fixed amount and pays it through
 * Alipay or WeChat. newInstance puts the stream data and two flags for the accepted payment
 * methods into the arguments, and onCreateDialog builds the window, wires the listeners and reads
 * the arguments back. The first panel picks an amount from a grid. The next button switches to the
 * second panel, where the pay button calls doAliPay or doWechatPay; these request payment data
 * through LiveActionImpl and pass it to PayUtils. The isClose flag is shared by the close button,
 * the payment callbacks and onResume, and decides whether the dialog dismisses itself; a
 * successful payment posts a LivePayMsgEvent on EventBus.
 */
package com.weldano.sunmobile.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.model.api.AppAliPayApiResponse;
import com.weldano.sunmobile.model.api.AppWechatPayApiResponse;
import com.weldano.sunmobile.model.api.LiveListApiResponse;
import com.weldano.sunmobile.pay.PayUtils;
import com.weldano.sunmobile.pay.alipay.Alipay;
import com.weldano.sunmobile.pay.weixin.WXPay;
import com.weldano.sunmobile.utils.eventbus.LivePayMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付打赏对话框
 */
public class LivePayRewardFragment extends DialogFragment {

    /**
     * The amounts shown in the grid, indexed by RewardAdapter.selPosition. The chosen entry gets
     * ".00" appended to form payTotalAmount, so each entry is written as a whole number.
     */
    private String[] moneyArr = {"1", "2", "3", "4", "5"};

    /**
     * Copied from the stream data in onCreateDialog and sent, together with toUserId, on both
     * payment requests.
     */
    private int imVideoId;
    /**
     * 钱
     */
    private String payTotalAmount;
    /**
     * 订单标题
     */
    private String subject;
    /**
     * 订单描述
     */
    private String body;
    /**
     * 主播id
     */
    private int toUserId;


    private LiveActionImpl mLiveAction;

    /**
     * Whether the streamer accepts Alipay or WeChat, as read from the arguments. When the flag for
     * the chosen method is false, the pay button shows a toast instead of paying.
     */
    boolean hasAlipay;
    boolean hasWechat;


    /**
     * 是否支付宝
     */
    private boolean isAliPay = false;
    /**
     * When true, onResume dismisses the dialog. The close button, missing stream data and a
     * successful payment set it; a cancelled or failed payment resets it to false.
     */
    private boolean isClose = false;
    private ViewHolder viewHolder;
    private RewardAdapter mRewardAdapter;
    /**
     * Stream data read from the arguments. When it is null the header stays empty and the dialog
     * closes on resume.
     */
    private LiveListApiResponse.DataBean mDataBean;


    /**
     * The values travel in a Bundle rather than in fields, so they are still there when the
     * framework recreates the fragment. putSerializable requires the data bean to be Serializable.
     */
    public static LivePayRewardFragment newInstance(LiveListApiResponse.DataBean dataBean,boolean hasAlipay,
            boolean hasWechat) {

        LivePayRewardFragment fragment = new LivePayRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        bundle.putBoolean("hasAlipay",hasAlipay);
        bundle.putBoolean("hasWechat",hasWechat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The whole dialog is built here and not in onCreateView. The layout is inflated once and
        // its bound views are kept in viewHolder for the listeners below.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉dialog的标题，需要在setContentView()之前
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_reward, null);
        viewHolder = new ViewHolder(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); //外部点击取消
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // The dialog spans the full width at the bottom with half the screen height. For
        // example, a 1920px screen gives 960px.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 2;
        window.setAttributes(layoutParams);
        // At first only the amount panel is visible; the next button reveals the payment panel.
        viewHolder.llStep2.setVisibility(View.GONE);
        viewHolder.btnSubmit.setOnClickListener(listener);
        viewHolder.btnSubmitpay.setOnClickListener(listener);
        viewHolder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClose = true;
                dismiss();
            }
        });
        // The adapter is kept in mRewardAdapter because the next button reads its selPosition to
        // pick the amount.
        viewHolder.liveGvReward.setAdapter(mRewardAdapter = new RewardAdapter(getContext(), moneyArr));
        viewHolder.liveGvReward.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a cell records its index and redraws the grid, so only that cell gets
                // the highlighted background.
                mRewardAdapter.selPosition = position;
                mRewardAdapter.notifyDataSetChanged();
            }
        });
        viewHolder.rlWechat.setOnClickListener(mOnClickListener);
        viewHolder.rlAli.setOnClickListener(mOnClickListener);
        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
        // The arguments are read after the listeners are wired, so the listeners exist even when
        // the data is missing and the early return below is taken.
        mDataBean = (LiveListApiResponse.DataBean) getArguments().getSerializable("dataBean");
        hasAlipay = getArguments().getBoolean("hasAlipay");
        hasWechat = getArguments().getBoolean("hasWechat");

        if (mDataBean == null) {
            isClose = true;
            // 没有数据时对话框会在onResume中关闭
            return dialog;
        }
        ImageLoad.getInstance().displayImage(getContext(), viewHolder.ivHeadIcon, mDataBean.getBackImg(), R.drawable.default_useravatar, R.drawable.default_useravatar);
        viewHolder.liveTvName.setText(mDataBean.getUserName());
        imVideoId = mDataBean.getImVideoId();
        toUserId = mDataBean.getUserId();
        // The subject is a formatted string containing the streamer's name, and the body reuses
        // the same text for the payment request.
        subject = getString(R.string.live_pay_subject, mDataBean.getUserName());

        body = subject;
        //默认选中支付宝
        check(true);

        // mLiveAction is created only on this path, after the payment fields above have been
        // filled in.
        mLiveAction = new LiveActionImpl(this);
        return dialog;
    }

    /**
     * 选择支付方式
     */
    private void check(boolean isAliPay) {
        this.isAliPay = isAliPay;
        if (this.isAliPay) {
            viewHolder.ivCheckWechat.setImageResource(R.drawable.live_pay_check_default);
            viewHolder.ivCheckAli.setImageResource(R.drawable.live_pay_check_hover);
        } else {
            viewHolder.ivCheckWechat.setImageResource(R.drawable.live_pay_check_hover);
            viewHolder.ivCheckAli.setImageResource(R.drawable.live_pay_check_default);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, for example on returning from a payment app. A
        // close request left in isClose is carried out here, which includes the missing-data case
        // flagged before the dialog was shown.
        if (isClose) {
            dismiss();
        }
    }

    /**
     * Works in two stages. mLiveAction.aliPay first requests the payment data for this amount and
     * order text, then PayUtils.doAlipay runs the Alipay checkout with data.getBody(). The cancel,
     * error, success and failure paths all re-enable the pay button and restore its label, undoing
     * the pay click; onDealing only shows a toast and leaves the button disabled.
     */
    private void doAliPay() {
        mLiveAction.aliPay(imVideoId, toUserId, payTotalAmount, subject, body, new IActionCallbackListener<AppAliPayApiResponse>() {
            @Override
            public void onSuccess(AppAliPayApiResponse data, Object... params) {
                PayUtils.doAlipay(getContext(), data.getBody(), new Alipay.AlipayResultCallBack() {
                    @Override
                    public void onCancel() {
                        ToastUtil.showToast(getContext(), "支付取消");
                        isClose = false;
                        viewHolder.btnSubmitpay.setEnabled(true);
                        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
                    }

                    @Override
                    public void onError(int error_code) {
                        ToastUtil.showToast(getContext(), "支付失败");
                        // error_code only chooses the log message; the user sees the same failure
                        // toast whatever the code is.
                        switch (error_code) {
                            case 1:
                                MyLog.e("支付失败:支付结果解析错误");
                                break;
                            case 2:
                                MyLog.e("支付错误:支付码支付失败");
                                break;
                            case 3:
                                MyLog.e("支付失败:网络连接错误");
                                break;
                            default:
                                MyLog.e("支付错误");
                                break;
                        }
                        isClose = false;
                        viewHolder.btnSubmitpay.setEnabled(true);
                        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);

                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(getContext(), "支付成功");
                        //发送一条消息
                        EventBus.getDefault().post(new LivePayMsgEvent(payTotalAmount));
                        // isClose is set before dismiss, so a later onResume also closes the
                        // dialog instead of leaving it open.
                        isClose = true;
                        viewHolder.btnSubmitpay.setEnabled(true);
                        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
                        dismiss();
                    }

                    @Override
                    public void onDealing() {

                        ToastUtil.showToast(getContext(), "支付处理中...");

                    }
                });
            }

            @Override
            public void onFailure(String code, String errorMessage) {
                ToastUtil.showToast(getContext(), R.string.live_pay_farile);
                // Here the request for payment data failed, so no payment app was opened;
                // restoring the button lets the user try again.
                isClose = false;
                viewHolder.btnSubmitpay.setEnabled(true);
                viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
            }
        });
    }

    private void doWechatPay() {
        // Same flow as doAliPay, for WeChat. The response data goes through Gson before PayUtils
        // receives it.
        mLiveAction.wechatPay(imVideoId, toUserId, payTotalAmount, subject, body, new IActionCallbackListener<AppWechatPayApiResponse>() {
            @Override
            public void onSuccess(AppWechatPayApiResponse appWechatPayApiResponse, Object... param) {
                PayUtils.doWXPay(getContext(), new Gson().toJson(appWechatPayApiResponse.getData()), new WXPay.WXPayResultCallBack() {


                    @Override
                    public void onCancel() {
                        ToastUtil.showToast(getContext(), "支付取消");
                        isClose = false;
                        viewHolder.btnSubmitpay.setEnabled(true);
                        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
                    }

                    @Override
                    public void onError(int error_code) {
                        ToastUtil.showToast(getContext(), "支付失败");
                        // Codes other than 1, 2 and 3 log nothing, but the toast and the button
                        // reset below still run for them.
                        switch (error_code) {
                            case 1:
                                MyLog.e("未安装微信或微信版本过低");
                                break;
                            case 2:
                                MyLog.e("参数错误");
                                break;
                            case 3:
                                MyLog.e("支付失败");
                                break;
                        }
                        isClose = false;
                        viewHolder.btnSubmitpay.setEnabled(true);
                        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);

                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(getContext(), "支付成功");
                        //发送一条消息
                        EventBus.getDefault().post(new LivePayMsgEvent(payTotalAmount));
                        isClose = true;
                        viewHolder.btnSubmitpay.setEnabled(true);
                        viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
                        dismiss();
                    }
                });
            }

            @Override
            public void onFailure(String code, String errorMessage) {
                ToastUtil.showToast(getContext(), R.string.live_pay_farile);
                isClose = false;
                viewHolder.btnSubmitpay.setEnabled(true);
                viewHolder.btnSubmitpay.setText(R.string.live_reward_pay);
            }
        });
    }

    /**
     * Feeds the amount grid from a string array and highlights the cell at selPosition.
     * selPosition starts at 0, so the first amount is preselected and the next button always has a
     * valid index into moneyArr.
     */
    class RewardAdapter extends BaseAdapter {
        Context mContext;
        String[] mMoneyArr;

        int selPosition = 0;

        public RewardAdapter(Context context, String[] moneyArr) {
            mContext = context;
            mMoneyArr = moneyArr;
        }

        @Override
        public int getCount() {
            return mMoneyArr.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycles cell views. A new cell is inflated and bound only when no recycled view is
            // passed in; otherwise the holder stored in its tag is reused. Because of this, each
            // call must set both the text and the background again.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.live_frag_payreward, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvReward.setText(mMoneyArr[position]);

            // Both branches set a background, because a recycled cell may still carry the
            // highlight from another position.
            if (selPosition == position) {
                viewHolder.llReward.setBackgroundResource(R.drawable.live_btn_rewardhover);
            } else {
                viewHolder.llReward.setBackgroundResource(R.drawable.live_btn_reward);
            }

            return convertView;
        }

        /**
         * Holds one cell's views; the matching ViewBinder fills its fields when ButterKnife.bind
         * runs in the constructor.
         */
        class ViewHolder {
            LinearLayout llReward;
            TextView tvReward;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Switches the payment method from the two rows; clicks from any other view id are ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.rl_wechat:
                    check(false);
                    break;
                case R.id.rl_ali:
                    check(true);
                    break;
                default:
                    break;
            }

        }

    };
    /**
     * Shared by the next button and the pay button, which are told apart by view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
            Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
            Animation inAnim_back = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
            Animation outAnim_back = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);

            switch (v.getId()) {
                case R.id.btn_submit:

                    // Builds the amount string. For example, selPosition 2 gives "3" + ".00" =
                    // "3.00", which the second panel shows and the payment request sends.
                    payTotalAmount = moneyArr[mRewardAdapter.selPosition] + ".00";
                    viewHolder.liveTvPaynum.setText(payTotalAmount);
                    // Step one slides out and step two slides in. Visibility is switched right
                    // after each animation starts, so the final panel state is set at once.
                    viewHolder.llStep1.startAnimation(inAnim);
                    viewHolder.llStep1.setVisibility(View.GONE);
                    viewHolder.llStep2.startAnimation(outAnim);
                    viewHolder.llStep2.setVisibility(View.VISIBLE);

                    break;
                case R.id.btn_submitpay:
                    // If the streamer does not accept the chosen method, break leaves the switch
                    // before the button is disabled, so the user can switch method and try again.
                    if (isAliPay) {
                        if (!hasAlipay){
                            ToastUtil.showToast(getContext(),R.string.live_pay_anchor);
                            break;
                        }else {
                            doAliPay();
                        }
                    } else {
                        if (!hasWechat){
                            ToastUtil.showToast(getContext(),R.string.live_pay_anchor2);
                            break;
                        }else {
                            doWechatPay();
                        }
                    }
                    // The button stays disabled while a payment runs, which blocks a second
                    // request. The cancel, error, success and failure callbacks in doAliPay and
                    // doWechatPay turn it back on.
                    viewHolder.btnSubmitpay.setEnabled(false);
                    viewHolder.btnSubmitpay.setText(R.string.live_pay_ing);
                    break;
            }
        }
    };

    /**
     * Holds the dialog's views, filled through the matching ViewBinder by ButterKnife.bind in the
     * constructor. It is static, so it keeps no reference to the fragment.
     */
    static class ViewHolder {
        Button btnClose;
        CircleImageView ivHeadIcon;
        TextView liveTvName;
        GridView liveGvReward;
        Button btnSubmit;
        LinearLayout llStep1;
        TextView liveTvPaynum;
        ImageView ivWechat;
        ImageView ivCheckWechat;
        RelativeLayout rlWechat;
        ImageView ivAli;
        ImageView ivCheckAli;
        RelativeLayout rlAli;
        Button btnSubmitpay;
        LinearLayout llStep2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

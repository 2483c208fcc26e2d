/*
 * Binds payment records into rows of the income/expense list. The isIncome flag, fixed at
 * construction, decides which amount, counterpart name and state text each row shows. The base
 * adapter is told to inflate mine_adp_account and to build a ViewHolder whose fields ButterKnife
 * fills through the binder class. initializeViews fills that holder from one AccountEntity.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.mine.AccountEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 我的帐户-收支明细列表适配器
 */
public class MineAccountAdapter extends BaseListAdapter<AccountEntity> {

    /**
     * When true (income list), rows show payMoney with a plus sign and the payer's name. When
     * false, rows show totalPrice with a minus sign, the payee's name and a payment state.
     */
    private boolean isIncome;

    public MineAccountAdapter(Context context, List<AccountEntity> list, boolean isIncome) {
        super(context, list);
        this.isIncome = isIncome;
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_account;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private so the binder class in this package can assign them;
     * ButterKnife.bind locates that binder from this class.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        CircleImageView civPayHead;
        TextView tvUserName;
        TextView tvPayType;
        TextView tvPayDate;
        TextView tvPayMoney;
        TextView tvPayState;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    protected void initializeViews(AccountEntity accountEntity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ImageLoad.getInstance().displayImage(context, viewHolder.civPayHead, accountEntity.getToImgUrl(), R.drawable.head_img, R.drawable.head_img);
        String payMoneyStr;
        String payMoney;
        if (isIncome) {
            // Amounts are formatted to two decimals, e.g. 12.5 becomes "+12.50".
            payMoney = "+" + String.format("%.2f", Double.valueOf(accountEntity.getPayMoney()));
            payMoneyStr = context.getResources().getString(R.string.mine_reward_tome, accountEntity.getFromUserName());
        } else {
            payMoney = "-" + String.format("%.2f", Double.valueOf(accountEntity.getTotalPrice()));
            payMoneyStr = context.getResources().getString(R.string.mine_income_touser, accountEntity.getToUserName());
            String payToAnchorStr = "";
            // Status 1, 2 and 4 map straight to a state text. Status 3 starts as success and is
            // refined by payToAnchor 0, 1 or 2, keeping the success text for any other value. Any
            // other status leaves the text empty.
            switch (accountEntity.getStatus()) {
                case 1:
                    payToAnchorStr = context.getResources().getString(R.string.mine_paystate_no);
                    break;
                case 2:
                    payToAnchorStr = context.getResources().getString(R.string.mine_paystate_ing);
                    break;
                case 3:
                    payToAnchorStr = context.getResources().getString(R.string.mine_paystate_success);
                    switch (accountEntity.getPayToAnchor()) {
                        case 0:
                            payToAnchorStr = context.getResources().getString(R.string.mine_paystate_touesr_ing);
                            break;
                        case 1:
                            payToAnchorStr = context.getResources().getString(R.string.mine_paystate_touesr_success);
                            break;
                        case 2:
                            payToAnchorStr = context.getResources().getString(R.string.mine_paystate_touesr_faile);
                            break;
                    }
                    break;
                case 4:
                    payToAnchorStr = context.getResources().getString(R.string.mine_paystate_faile);
                    break;
            }
            // Only expense rows write the state text.
            viewHolder.tvPayState.setText(payToAnchorStr);
        }
        viewHolder.tvPayMoney.setText(payMoney);
        viewHolder.tvUserName.setText(payMoneyStr);
        // Pay type 1 shows the WeChat string; every other value shows the Ali string.
        viewHolder.tvPayType.setText(accountEntity.getPayType() == 1 ? R.string.pay_wechat : R.string.pay_ali);
        viewHolder.tvPayDate.setText(accountEntity.getPayTime());
    }
}

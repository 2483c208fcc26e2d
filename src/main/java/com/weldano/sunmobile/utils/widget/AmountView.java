/*
 * Builds a bordered horizontal stepper from three TextViews created in code. update keeps the
 * shown number and both buttons' enabled state and colour in step with mAmount. A tap on − or +
 * changes the amount by one within 1..mStorage and notifies the listener. setGoodsStorage sets
 * both values directly, with no notice and no clamping of the amount.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.utils.ColorArgbConstants;

/**
 * 商品数量选择："−  count  +". The count stays between 1 and the stock; each tap on − or + that
 * changes it tells the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private final TextView mBtnDecrease;
    private final TextView mTvAmount;
    private final TextView mBtnIncrease;
    private int mAmount = 1;
    private int mStorage = 1;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // The stroke is one density unit wide, i.e. 1dp in pixels, truncated to int.
        border.setStroke((int) getResources().getDisplayMetrics().density, ColorArgbConstants.COLOR_C7C7CC);
        setBackgroundDrawable(border);
        mBtnDecrease = addCell("−");
        mTvAmount = addCell("1");
        mBtnIncrease = addCell("+");
        mBtnDecrease.setOnClickListener(this);
        mBtnIncrease.setOnClickListener(this);
        // Runs once, so a fresh view with amount 1 and stock 1 shows both buttons disabled.
        update();
    }

    private TextView addCell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(ColorArgbConstants.COLOR_323232);
        // 32dp in pixels, so each cell stays wide enough to tap.
        tv.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * @param storage 库存，即可选的最大数量
     * @param amount  当前数量
     */
    public void setGoodsStorage(int storage, int amount) {
        mStorage = storage;
        mAmount = amount;
        update();
    }

    public int getGoodsAmount() {
        return mAmount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap at either bound returns early, so the listener only hears of real changes.
        if (v == mBtnDecrease && mAmount > 1) {
            mAmount--;
        } else if (v == mBtnIncrease && mAmount < mStorage) {
            mAmount++;
        } else {
            return;
        }
        update();
        if (mListener != null) {
            mListener.onAmountChange(this, mAmount);
        }
    }

    private void update() {
        mTvAmount.setText(String.valueOf(mAmount));
        mBtnDecrease.setEnabled(mAmount > 1);
        // With storage 3, amount 3 disables + and greys it; amount 1 does the same for −.
        mBtnIncrease.setEnabled(mAmount < mStorage);
        mBtnDecrease.setTextColor(mAmount > 1 ? ColorArgbConstants.COLOR_323232 : ColorArgbConstants.COLOR_C7C7CC);
        mBtnIncrease.setTextColor(mAmount < mStorage ? ColorArgbConstants.COLOR_323232 : ColorArgbConstants.COLOR_C7C7CC);
    }

    /**
     * The view argument is the AmountView itself, so one listener can serve several steppers.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}

/*
 * Builds the whole dialog in code: a vertical column holding a progress bar, an icon text, a
 * title, a content text and a row of cancel and confirm buttons. changeAlertType decides which
 * parts show. The cancel button shows only when showCancelButton asked for it and the type is not
 * progress. The setters return the dialog so calls can be chained. Both buttons report to onClick,
 * which calls the matching listener or dismisses the dialog.
 */
package com.weldano.sunmobile.utils.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框：一个图标（按类型：进度、成功、错误、警告），标题，内容，确定和取消按钮。
 * Built in code. A button without its own listener dismisses the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * NORMAL_TYPE and CUSTOM_IMAGE_TYPE fall to changeAlertType's default branch, so neither shows
     * an icon.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    private int mAlertType;
    private final ProgressBar mProgressBar;
    private final TextView mIconView;
    private final TextView mTitleTextView;
    private final TextView mContentTextView;
    private final Button mConfirmButton;
    private final Button mCancelButton;
    private final ProgressHelper mProgressHelper;
    /**
     * Kept apart from the button's visibility so that leaving PROGRESS_TYPE shows the cancel
     * button again.
     */
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    /**
     * 按钮点击监听
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /**
     * 进度类型的进度条
     */
    public class ProgressHelper {
        /**
         * 设置进度条颜色
         */
        public void setBarColor(int color) {
            // setIndeterminateTintList exists from API 21; on older versions the call does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
            }
        }
    }

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Dialog needs window features requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(260));
        root.setBackgroundColor(Color.WHITE);

        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mIconView = new TextView(context);
        mIconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        mIconView.setGravity(Gravity.CENTER);
        root.addView(mIconView);

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setTextColor(Color.rgb(0x32, 0x32, 0x32));
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setPadding(0, dp(10), 0, 0);
        root.addView(mTitleTextView);
        mContentTextView = new TextView(context);
        mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentTextView.setTextColor(Color.rgb(0x79, 0x79, 0x79));
        mContentTextView.setGravity(Gravity.CENTER);
        mContentTextView.setPadding(0, dp(8), 0, 0);
        root.addView(mContentTextView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, dp(16), 0, 0);
        mCancelButton = new Button(context);
        mCancelButton.setText("取消");
        mCancelButton.setOnClickListener(this);
        buttons.addView(mCancelButton);
        mConfirmButton = new Button(context);
        mConfirmButton.setText("确定");
        mConfirmButton.setOnClickListener(this);
        buttons.addView(mConfirmButton);
        root.addView(buttons);
        setContentView(root);

        mProgressHelper = new ProgressHelper();
        // Null text hides the title and content until a caller sets them.
        setTitleText(null);
        setContentText(null);
        // Runs before changeAlertType, which reads mShowCancel. mAlertType is still 0
        // (NORMAL_TYPE) at this point.
        showCancelButton(false);
        // Runs last, once every view it shows or hides exists.
        changeAlertType(alertType);
    }

    private int dp(int value) {
        // Example: at density 2.0, dp(20) gives 40 px; fractions are truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 切换提示框类型
     */
    public void changeAlertType(int alertType) {
        mAlertType = alertType;
        mProgressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        // 进度框没有按钮
        mConfirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        // Example: cancel requested, then PROGRESS_TYPE: hidden; back to WARNING_TYPE: shown
        // again.
        mCancelButton.setVisibility(mShowCancel && alertType != PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        switch (alertType) {
            case SUCCESS_TYPE:
                showIcon("✓", Color.rgb(0x5C, 0xB8, 0x5C));
                break;
            case ERROR_TYPE:
                showIcon("✕", Color.rgb(0xD9, 0x30, 0x30));
                break;
            case WARNING_TYPE:
                showIcon("!", Color.rgb(0xF8, 0xBB, 0x86));
                break;
            default:
                mIconView.setVisibility(View.GONE);
                break;
        }
    }

    private void showIcon(String symbol, int color) {
        mIconView.setText(symbol);
        mIconView.setTextColor(color);
        mIconView.setVisibility(View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleTextView.setText(text);
        // Null or empty text hides the view; the text itself is still set.
        mTitleTextView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentTextView.setText(text);
        mContentTextView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelButton.setText(text);
        // Null text hides the cancel button; any non-null text, even empty, shows it.
        return showCancelButton(text != null);
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        // The same rule as changeAlertType, so the two calls can come in either order.
        mCancelButton.setVisibility(isShow && mAlertType != PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return mProgressHelper;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button is treated as cancel. A listener that is set
        // replaces the dismiss, so it must dismiss the dialog itself if it wants to.
        OnSweetClickListener listener = v == mConfirmButton ? mConfirmClickListener : mCancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}

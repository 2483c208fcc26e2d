package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时器（考试用）：shows the time left as mm:ss (h:mm:ss from an hour up), counts down once a
 * second on the main thread while resumed, turns to the warning colour once the time left is at
 * or below the given seconds, and tells the listener when it reaches zero.
 */
public class AnticlockwiseChronometer extends TextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mRemain;
    private boolean mRunning;
    private int mWarnColorRes;
    private long mWarnSeconds = -1;
    private OnTimeCompleteListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemain--;
            updateText();
            if (mRemain <= 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public AnticlockwiseChronometer(Context context) {
        this(context, null);
    }

    public AnticlockwiseChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置倒计时总秒数
     */
    public void initTime(long seconds) {
        mRemain = Math.max(0, seconds);
        updateText();
    }

    /**
     * 剩余时间不超过 seconds 秒时文字改用 colorRes 这个颜色
     */
    public void setTimerColor(int colorRes, long seconds) {
        mWarnColorRes = colorRes;
        mWarnSeconds = seconds;
        updateText();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    /**
     * 开始或继续倒计时
     */
    public void onResume() {
        if (!mRunning && mRemain > 0) {
            mRunning = true;
            mHandler.postDelayed(mTick, 1000);
        }
    }

    /**
     * 暂停倒计时
     */
    public void onPause() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    @SuppressWarnings("deprecation")
    private void updateText() {
        long h = mRemain / 3600, m = mRemain % 3600 / 60, s = mRemain % 60;
        setText(h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s));
        if (mWarnColorRes != 0 && mRemain <= mWarnSeconds) {
            setTextColor(getResources().getColor(mWarnColorRes));
        }
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}

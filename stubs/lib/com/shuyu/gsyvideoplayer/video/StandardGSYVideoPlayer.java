// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 带控制条的播放器：黑底上方是返回键和标题，中间是开始/暂停键，右下是全屏键（都在代码里建立）。
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private TextView mBackButton;
    private TextView mTitleTextView;
    private TextView mStartButton;
    private TextView mFullscreenButton;
    protected boolean mNeedLockFull;
    protected LockClickListener mLockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        initView();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.BLACK);
        LinearLayout top = new LinearLayout(getContext());
        mBackButton = label("返回");
        mTitleTextView = label("");
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = label("播放");
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = label("全屏");
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** 白字标签 */
    protected TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 24, 24, 24);
        return label;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mTitleTextView.setText(title);
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mStartButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    public TextView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** 全屏时是否显示锁定键（替身没有锁定键） */
    public void setNeedLockFull(boolean needLockFull) {
        // Only stores the flag: no lock button is shown, so this class never calls
        // mLockClickListener, whereas the library's full-screen player shows a lock button and
        // reports each lock or unlock to that listener.
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }
}

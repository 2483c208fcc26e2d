// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Map;

/**
 * 播放器基类的替身：只保存地址、标题和状态（未开始/播放中/暂停），不解码也不出画面。
 * 开始播放时立即进入播放中并回调 onPrepared；全屏只把自己标记为全屏，不另建窗口播放器。
 */
public abstract class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    /** 当前在播放（或暂停中）的播放器 */
    private static GSYVideoPlayer sCurrentPlayer;
    /** 经 startWindowFullscreen 进入全屏的播放器 */
    private static GSYVideoPlayer sWindowFullPlayer;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCacheWithPlay;
    protected Map<String, String> mMapHeadData;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    /** 因页面 onPause 而暂停，onVideoResume 时继续 */
    private boolean mPausedByLifecycle;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置地址和标题，回到未开始状态 */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** 开始播放；没有地址时回调 onClickStartError。同一时间只有一个播放器在播放。 */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.release();
        }
        sCurrentPlayer = this;
        // Goes straight to playing with no preparing step, so the onPrepared call below fires
        // synchronously before startPlayLogic returns; the library's player passes through a
        // preparing state and reports onPrepared only once the media is ready.
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** 开始键：未开始时开始播放，播放中暂停，暂停时继续 */
    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPausedByLifecycle = true;
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mPausedByLifecycle && mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        mPausedByLifecycle = false;
    }

    public void release() {
        if (sCurrentPlayer == this) {
            sCurrentPlayer = null;
        }
        if (sWindowFullPlayer == this) {
            sWindowFullPlayer = null;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.release();
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    /** 是否可以滑动改变进度、音量和亮度（替身没有手势） */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** 进度回调；替身不播放，不会有进度 */
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** 进入全屏并回调 onEnterFullscreen */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        sWindowFullPlayer = this;
        setIfCurrentIsFullscreen(true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
    }

    /** 全屏窗口中的另一个播放器；替身不另建，总是 null */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    /**
     * 退出 context 页面上经 startWindowFullscreen 进入的全屏并回调 onQuitFullscreen。
     *
     * @return 没有这样的全屏播放器时为 false
     */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer player = sWindowFullPlayer;
        if (player == null || player.getContext() != context) {
            return false;
        }
        sWindowFullPlayer = null;
        player.setIfCurrentIsFullscreen(false);
        if (player.mVideoAllCallBack != null) {
            player.mVideoAllCallBack.onQuitFullscreen(player.mUrl, player.mTitle, player);
        }
        return true;
    }

    /** 转到横屏时进入全屏，转回竖屏时退出 */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, true, true);
            }
        } else if (mIfCurrentIsFullscreen) {
            backFromWindowFull(activity);
        }
    }
}

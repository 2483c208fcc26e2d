// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 播放页的横竖屏切换。替身不监听重力感应，setEnable 只记下是否允许自动旋转。
 */
public class OrientationUtils {
    private final Activity activity;
    private boolean landscape;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    /** 点击全屏键：横屏与竖屏互换 */
    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** 退出全屏时回到竖屏 */
    public void backToProtVideo() {
        if (landscape) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** 是否允许随手机方向自动旋转 */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** 页面销毁时调用：替身没有注册方向监听，无需释放 */
    public void releaseListener() {
    }
}

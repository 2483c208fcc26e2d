// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.listener;

/**
 * 播放器事件回调。objects[0] 为标题，objects[1] 为触发事件的播放器。
 */
public interface StandardVideoAllCallBack {
    /** 准备完成，开始播放 */
    void onPrepared(String url, Object... objects);

    /** 播放完毕 */
    void onAutoComplete(String url, Object... objects);

    /** 没有地址时点了开始 */
    void onClickStartError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}

// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.listener;

/**
 * 播放进度回调
 */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}

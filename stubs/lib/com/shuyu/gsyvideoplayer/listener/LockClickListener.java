// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.LockClickListener (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * 全屏锁定按钮点击回调
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}

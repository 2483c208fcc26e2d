// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.play.TCLivePlayerActivity (the live SDK is not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.play;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 只显示一行说明文字的页面
 */
public class TCLivePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("观看直播（腾讯直播 SDK 播放页的替身，不播放）");
        setContentView(text);
    }
}

// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.push.camera.TCLivePublisherActivity (the live SDK is not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.push.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 只显示一行说明文字的页面
 */
public class TCLivePublisherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("主播推流（腾讯直播 SDK 推流页的替身，不推流）");
        setContentView(text);
    }
}

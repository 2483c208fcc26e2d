// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.play.TCLivePlayerActivity (the live SDK is not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.play;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.live.LivePayRewardFragment;
import com.weldano.sunmobile.model.api.LiveListApiResponse;

/**
 * 一行说明文字和打赏按钮的页面：打赏打开 app 的打赏对话框（LiveNowFragment 交来的 liveData，支付宝、微信都可选）
 */
public class TCLivePlayerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("观看直播（腾讯直播 SDK 播放页的替身，不播放）");
        page.addView(text);
        Button tip = new Button(this);
        tip.setText("打赏");
        tip.setOnClickListener(v -> LivePayRewardFragment.newInstance(
                (LiveListApiResponse.DataBean) getIntent().getSerializableExtra("liveData"), true, true)
                .show(getSupportFragmentManager(), "reward"));
        page.addView(tip);
        setContentView(page);
    }
}

/*
 * Full-screen activity that plays the video described by a PlayerUtil passed in its intent.
 * onCreate reads the parcelled config and builds its list of sources. init then wires the player's
 * buttons to an OrientationUtils and starts playback rotated to full screen. Pause and resume go
 * to the player, and both the back key and onDestroy drop callbacks and release every player.
 */
package com.weldano.sunonmobile.play;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.weldano.sunmobile.R;
import com.weldano.sunonmobile.play.model.VideoModel;
import com.weldano.sunonmobile.play.video.SampleVideo;

import java.util.ArrayList;

public class PlayerActivity extends FragmentActivity {

    SampleVideo videoPlayer;
    OrientationUtils orientationUtils;
    PlayerUtil config;

    @Override
    public void onBackPressed() {
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    private void init(){
        videoPlayer.setUserTag(config.userTag);
        videoPlayer.setUp(config.urlList, false, PlayerUtil.configPlayer(this).mapHeadData, config.title);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setNeedLockFull(true);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //设置锁屏按键功能
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the screen stops orientation changes; unlocking restores them.
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        //是否可以滑动界面改变进度，声音以及亮度
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the on-screen back button also releases the
                // players before finishing.
                onBackPressed();
            }
        });

        videoPlayer.startPlayLogic();

        // Playback starts first, then the screen is rotated, the player is marked as full screen
        // and the navigation keys are hidden.
        orientationUtils.resolveByClick();
        videoPlayer.setIfCurrentIsFullscreen(true);
        CommonUtil.hideNavKey(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);
        videoPlayer = (SampleVideo) findViewById(R.id.video_player);

        // The parcelled config carries only title, isMulti, url and userTag; the source list comes
        // as a separate extra and the headers from the shared PlayerUtil instance in init.
        config = getIntent().getParcelableExtra("config");
        // With no config, init never runs, so orientationUtils stays null and nothing plays.
        if (config == null) {
            Toast.makeText(this, R.string.giraffe_player_url_empty, Toast.LENGTH_SHORT).show();
        } else {
            // 1 表示多清晰度
            if (config.isMulti == 1) {
                config.urlList = getIntent().getParcelableArrayListExtra("urlList");
            } else {
                config.urlList = new ArrayList<>();
                // A single source gets a one-entry list, so init can always pass a list to setUp.
                config.urlList.add(new VideoModel("原画", config.url, Integer.valueOf(0)));
            }

            init();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        // Null when no config arrived, since only init creates it.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}

/*
 * Fragment that embeds an inline video player which can rotate and switch to a full-screen window.
 * A config arrives either in the arguments, read in onCreateView, or later through setUp; both
 * paths build the source list and call init, which configures the player, its callbacks and an
 * OrientationUtils kept disabled until the video is prepared. The flags isInit, isPlay and isPause
 * gate re-setup, rotation forwarding and release. The lifecycle methods act on whichever player,
 * inline or full-window, is showing, and onBackPressed is for the host activity to call.
 */
package com.weldano.sunonmobile.play;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.weldano.sunonmobile.play.listener.SampleListener;
import com.weldano.sunonmobile.play.model.VideoModel;
import com.weldano.sunonmobile.play.video.SampleVideo;

import java.util.ArrayList;

public class PlayerFragment extends Fragment {

    SampleVideo detailPlayer;
    OrientationUtils orientationUtils;
    PlayerUtil config;

    /**
     * isInit is set by init, isPlay by onPrepared, and isPause follows the fragment's onPause and
     * onResume.
     */
    boolean isInit, isPlay, isPause;

    public PlayerFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the activity's layout; the view is inflated without a parent.
        View v=inflater.inflate(com.weldano.sunmobile.R.layout.activity_player, null);
        detailPlayer=(SampleVideo) v.findViewById(com.weldano.sunmobile.R.id.video_player);

        Bundle bundle = getArguments();
        // Without arguments nothing is configured here and the fragment waits for setUp.
        if (bundle != null) {
            config = bundle.getParcelable("config");
            if (config == null) {
                Toast.makeText(getActivity(), com.weldano.sunmobile.R.string.giraffe_player_url_empty, Toast.LENGTH_SHORT).show();
            } else {
                // 1 表示多清晰度
                if (config.isMulti == 1) {
                    config.urlList = bundle.getParcelableArrayList("urlList");
                } else {
                    config.urlList = new ArrayList<>();
                    config.urlList.add(new VideoModel("原画", config.url, Integer.valueOf(0)));
                }

                init();
                // Starts playback straight away once the player is set up.
                detailPlayer.clickStartIcon();
            }
        }

        return v;
    }

    public void init(){
        isInit = true;
        detailPlayer.setUserTag(config.userTag);
        // Headers come from the shared PlayerUtil instance, not from config, whose parcel does not
        // carry them.
        detailPlayer.setUp(config.urlList, false, PlayerUtil.configPlayer(getActivity()).mapHeadData, config.title);
        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(getActivity(), detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1.0f)
                .setUrl(config.urlList.get(detailPlayer.getSourcePosition()).getUrl())
                .setCacheWithPlay(false)
                .setVideoTitle(config.title)
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                        // isPlay turns true only here. Rotation handling depends on it.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Returns the rotation to portrait when leaving the full-screen window.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {//配合下方的onConfigurationChanged
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(detailPlayer);

        // The fullscreen button rotates the screen and opens the full-screen window in one tap,
        // unlike the activity's button, which only rotates.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //直接全屏
                detailPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
    }

    /**
     * 处理返回键
     */
    public boolean onBackPressed() {
        // Returns the library's result for leaving the full-screen window; the host activity can
        // use it to decide whether to handle the back key itself.
        return com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    private void resolveNormalVideoUI() {
        //隐藏标题和返回键
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    private GSYVideoPlayer getCurPlay() {
        // While a full-screen window is open it owns playback, so pause, resume and release go to
        // it rather than to the inline view.
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    public void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        // Set after pausing, so onConfigurationChanged ignores rotations while the fragment is
        // paused.
        isPause = true;
    }

    @Override
    public void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation is forwarded only after the first onPrepared and while resumed; before
            // that, orientation changes leave the player as is.
            detailPlayer.onConfigurationChanged(getActivity(), newConfig, orientationUtils);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing is released unless init has run.
        if (isInit) {
            getCurPlay().release();
        }

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Entry point for a fragment made by PlayerUtil.playFragment, which has no arguments. The
     * first call runs init; later calls reload the player's sources with the new config, passing
     * true where init passes false, and every call then starts playback.
     */
    public void setUp(PlayerUtil config) {
        this.config = config;

        if (this.config == null) {
            Toast.makeText(getActivity(), com.weldano.sunmobile.R.string.giraffe_player_url_empty, Toast.LENGTH_SHORT).show();
        } else {
            // 0 表示单线路
            if (this.config.isMulti == 0) {
                this.config.urlList = new ArrayList<>();
                this.config.urlList.add(new VideoModel("原画", this.config.url, Integer.valueOf(0)));
            }

            if (isInit) {
                detailPlayer.setUp(this.config.urlList, true, PlayerUtil.configPlayer(getActivity()).mapHeadData, this.config.title);
            } else {
                init();
            }

            detailPlayer.clickStartIcon();
        }
    }
}

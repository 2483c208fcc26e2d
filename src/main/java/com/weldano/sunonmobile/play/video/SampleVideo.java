/*
 * Plays one entry of a list of quality variants, starting from the first. The list setUp stores
 * the list and position before delegating to the single-address setUp, which the override uses to
 * show or hide the quality label and set its text. A click on the label moves to the next entry in
 * a cycle, and playback restarts only if it was already playing.
 */
package com.weldano.sunonmobile.play.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weldano.sunonmobile.play.model.VideoModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 多清晰度播放器：持有各清晰度的地址列表，播放选中的一路（开始为第一路）；
 * 有多路时左下角显示当前清晰度，点击换到下一路，正在播放则接着播放。
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    private ArrayList<VideoModel> mUrlList = new ArrayList<>();
    private int mSourcePosition = 0;
    private String mUserTag;
    private TextView mSwitchSize;

    public SampleVideo(Context context) {
        super(context);
        initSwitch();
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitch();
    }

    private void initSwitch() {
        mSwitchSize = label("");
        // Hidden until a list with more than one entry is set.
        mSwitchSize.setVisibility(View.GONE);
        mSwitchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
                // Wraps to the start, so with 3 entries position 2 goes to 0; the label is only
                // visible when the list has more than one entry, so the size here is never 0.
                mSourcePosition = (mSourcePosition + 1) % mUrlList.size();
                setUp(mUrlList.get(mSourcePosition).getUrl(), mCacheWithPlay, mTitle);
                // The playing state was saved before setUp, which reloads the player with the new
                // address.
                if (playing) {
                    startPlayLogic();
                }
            }
        });
        addView(mSwitchSize, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    /**
     * 设置清晰度列表，从第一路开始
     *
     * @param urlList      各清晰度地址
     * @param cacheWithPlay 是否边播边缓存
     * @param mapHeadData  请求头
     * @param title        标题
     */
    public boolean setUp(ArrayList<VideoModel> urlList, boolean cacheWithPlay, Map<String, String> mapHeadData, String title) {
        mUrlList = urlList;
        mSourcePosition = 0;
        mMapHeadData = mapHeadData;
        // An empty list passes a null address to the player.
        return setUp(urlList.isEmpty() ? null : urlList.get(0).getUrl(), cacheWithPlay, title);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean result = super.setUp(url, cacheWithPlay, title);
        // Runs on every setUp, including the one after a label click, so the label always shows
        // the name of the current entry.
        mSwitchSize.setVisibility(mUrlList.size() > 1 ? View.VISIBLE : View.GONE);
        if (!mUrlList.isEmpty()) {
            mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        }
        return result;
    }

    /** 当前播放的是列表中的第几路 */
    public int getSourcePosition() {
        return mSourcePosition;
    }

    public void setUserTag(String userTag) {
        mUserTag = userTag;
    }
}

/*
 * Carries the playback settings for the player screens and launches them. A shared instance from
 * configPlayer holds the application context and the request headers that PlayerActivity and
 * PlayerFragment read, while the chainable setters fill in title, source and tag. playActivity
 * parcels the settings into an intent; only four fields travel in the parcel, so the source list
 * goes as its own extra.
 */
package com.weldano.sunonmobile.play;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldano.sunonmobile.play.model.VideoModel;

import java.util.ArrayList;
import java.util.Map;

public class PlayerUtil implements Parcelable {

    /**
     * Holds the application context. Later calls with another context get the same instance back
     * unchanged.
     */
    private static PlayerUtil instance = null;

    public Context context;
    public String title, url, userTag;
    /**
     * 0 means one source in url; both player screens treat 1 as several sources in urlList.
     */
    public int isMulti = 0;

    public ArrayList<VideoModel> urlList;
    public Map<String, String> mapHeadData;

    public PlayerUtil(Context context) {
        this.context = context;
        userTag = "";
    }

    /**
     * Reads fields in the order writeToParcel writes them, so the two must change together.
     * Context, urlList and mapHeadData stay null here.
     */
    private PlayerUtil(Parcel in) {
        title = in.readString();
        isMulti = in.readInt();
        url = in.readString();
        userTag = in.readString();
    }

    public static PlayerUtil configPlayer(Context context) {
        if (instance == null) {
            instance = new PlayerUtil(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Sets headers on the shared instance, so they apply to every later playback that reads it.
     */
    public static PlayerUtil configPlayer(Context context, Map<String, String> headData) {
        PlayerUtil util = configPlayer(context);
        util.mapHeadData = headData;

        return util;
    }

    public PlayerUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlayerUtil setMulti(int isMulti) {
        this.isMulti = isMulti;
        return this;
    }

    /** 单线路url **/
    public PlayerUtil setUrl(String url) {
        this.url = url;
        return this;
    }

    /** 多清晰url **/
    public PlayerUtil setUrlList(ArrayList<VideoModel> urlList) {
        this.urlList = urlList;
        return this;
    }

    public PlayerUtil setUserTag(String userTag){
        this.userTag = userTag;
        return this;
    }

    public void playActivity() {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("config", this);
        intent.putParcelableArrayListExtra("urlList", urlList);
        // Needed because context may be the application context, which cannot start an activity
        // outside a task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 启动新的任务
        context.startActivity(intent);
    }

    /**
     * The fragment has no arguments, so it is configured by calling its setUp.
     */
    public PlayerFragment playFragment() {
        return new PlayerFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(isMulti);
        dest.writeString(url);
        dest.writeString(userTag);
    }

    public static final Parcelable.Creator<PlayerUtil> CREATOR = new Parcelable.Creator<PlayerUtil>() {
        @Override
        public PlayerUtil createFromParcel(Parcel in) {
            return new PlayerUtil(in);
        }

        @Override
        public PlayerUtil[] newArray(int size) {
            return new PlayerUtil[size];
        }
    };
}

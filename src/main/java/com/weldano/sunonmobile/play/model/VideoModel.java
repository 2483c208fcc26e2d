/*
 * Holds one quality of a video, its name, address and numeric quality, and can pass through a
 * Parcel so lists of them can travel in Intents and Bundles.
 */
package com.weldano.sunonmobile.play.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一路清晰度的视频：名称（如“原画”）、地址和码率（排序用）
 */
public class VideoModel implements Parcelable {

    private String name;
    private String url;
    /**
     * May be null; writeValue and readValue keep the null through a Parcel.
     */
    private Integer quality;

    public VideoModel(String name, String url, Integer quality) {
        this.name = name;
        this.url = url;
        this.quality = quality;
    }

    private VideoModel(Parcel in) {
        name = in.readString();
        url = in.readString();
        // Fields are read back in the order writeToParcel wrote them, so the two must change
        // together.
        quality = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Integer getQuality() {
        return quality;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeValue(quality);
    }

    public static final Parcelable.Creator<VideoModel> CREATOR = new Parcelable.Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };
}

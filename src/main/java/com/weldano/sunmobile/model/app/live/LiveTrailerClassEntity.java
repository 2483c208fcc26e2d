/*
 * One session of a live preview, holding its title and its start and end times as unparsed
 * strings.
 */
package com.weldano.sunmobile.model.app.live;

/**
 * 直播预告中的一节课
 */
public class LiveTrailerClassEntity {
    private String title;
    private String livestarttime;
    private String liveendtime;

    public String getTitle() {
        return title;
    }

    public String getLivestarttime() {
        return livestarttime;
    }

    public String getLiveendtime() {
        return liveendtime;
    }
}

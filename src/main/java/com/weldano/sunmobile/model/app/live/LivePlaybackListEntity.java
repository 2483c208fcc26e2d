/*
 * One playback list entry with summary fields: id, title, cover, teacher, introduction, chapter
 * count and participant count. Only playbackid and title have setters. It is Serializable and
 * holds only ints and Strings, so a whole entry serializes directly.
 */
package com.weldano.sunmobile.model.app.live;

import java.io.Serializable;

/**
 * 直播回放列表的一项
 */
public class LivePlaybackListEntity implements Serializable {
    private int playbackid;
    private String title;
    private String coverimg;
    private String teacherName;
    private String introduction;
    private int chapter;
    private int participate;

    public int getPlaybackid() {
        return playbackid;
    }

    public void setPlaybackid(int playbackid) {
        this.playbackid = playbackid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getChapter() {
        return chapter;
    }

    public int getParticipate() {
        return participate;
    }
}

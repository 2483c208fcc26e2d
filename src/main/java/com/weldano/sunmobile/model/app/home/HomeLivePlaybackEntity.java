/*
 * Playback row data: id, title, cover image, teacher name and two int values, chapter and
 * participate, each behind a plain getter and setter with no checks.
 */
package com.weldano.sunmobile.model.app.home;

public class HomeLivePlaybackEntity {
    /**
     * chapter and participate are plain ints stored as given; nothing here bounds them or relates
     * them to each other.
     */
    private int chapter;
    private String coverimg;
    private int participate;
    /**
     * playbackid stays 0 until set.
     */
    private int playbackid;
    private String teacherName;
    private String title;

    public int getChapter() {
        return chapter;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public int getParticipate() {
        return participate;
    }

    public int getPlaybackid() {
        return playbackid;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    public void setPlaybackid(int playbackid) {
        this.playbackid = playbackid;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

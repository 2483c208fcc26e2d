/*
 * Row data for a live entry: id, title, cover image, teacher name, start time and browsebunm, each
 * behind a plain getter and setter with no checks.
 */
package com.weldano.sunmobile.model.app.home;

public class HomeLiveTrailEntity {
    /**
     * browsebunm is held as a string and never parsed here.
     */
    private String browsebunm;
    private String coverimg;
    private int liveid;
    /**
     * starttime is also a plain string; no format is checked, so callers must parse it themselves
     * if they need a time.
     */
    private String starttime;
    private String teacherName;
    private String title;

    public String getBrowsebunm() {
        return browsebunm;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public int getLiveid() {
        return liveid;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setBrowsebunm(String browsebunm) {
        this.browsebunm = browsebunm;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setLiveid(int liveid) {
        this.liveid = liveid;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

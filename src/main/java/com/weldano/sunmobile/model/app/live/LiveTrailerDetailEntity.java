/*
 * Detail of a live preview. It combines the title, image, introduction, list of sessions and list
 * of teachers with the sign-up state and the presenter's id. All fields are read-only.
 */
package com.weldano.sunmobile.model.app.live;

import java.util.List;

/**
 * 直播预告详情。signUp为1表示已报名，primaryid为主讲人的用户编号
 */
public class LiveTrailerDetailEntity {
    private String title;
    private String datailsimg;
    private String introduction;
    /**
     * Both lists are returned by reference and may be null, so check them before iterating.
     */
    private List<LiveTrailerClassEntity> liveclass;
    private List<LiveTrailerTeacherEntity> teacherlist;
    private int signUp;
    private int primaryid;

    public String getTitle() {
        return title;
    }

    public String getDatailsimg() {
        return datailsimg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<LiveTrailerClassEntity> getLiveclass() {
        return liveclass;
    }

    public List<LiveTrailerTeacherEntity> getTeacherlist() {
        return teacherlist;
    }

    public int getSignUp() {
        return signUp;
    }

    public int getPrimaryid() {
        return primaryid;
    }
}

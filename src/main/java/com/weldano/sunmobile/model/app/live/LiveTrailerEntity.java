/*
 * One live preview list entry: id, title, cover, start time, teacher, introduction and sign-up
 * flag. All fields are read-only, so this class has no setter that can record a change in sign-up
 * state.
 */
package com.weldano.sunmobile.model.app.live;

import java.io.Serializable;

/**
 * 直播预告列表的一项。signUp为1表示已报名
 */
public class LiveTrailerEntity implements Serializable {
    private int id;
    private String title;
    private String coverimg;
    private String starttime;
    private String teacherName;
    private String introduction;
    private int signUp;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getSignUp() {
        return signUp;
    }
}

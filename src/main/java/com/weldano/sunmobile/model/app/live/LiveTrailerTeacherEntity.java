/*
 * One teacher shown in a live preview, with image, name, title and introduction, all read-only
 * strings.
 */
package com.weldano.sunmobile.model.app.live;

/**
 * 直播预告中的一位讲师
 */
public class LiveTrailerTeacherEntity {
    private String img;
    private String teacherName;
    private String title;
    private String introduction;

    public String getImg() {
        return img;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}

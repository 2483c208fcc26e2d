/*
 * One staff member who can be chosen in a live request: numeric id, username and nickname, all
 * read-only.
 */
package com.weldano.sunmobile.model.app.live;

/**
 * 直播申请可选的后台人员
 */
public class LiveStaffSelEntity {
    private int id;
    private String username;
    private String nickName;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }
}

/*
 * One user in a follow or people-finder list, with id, name, avatar, department-position text and
 * follow status. Only attentionStatus has a setter, so a follow toggle can update the row in
 * place.
 */
package com.weldano.sunmobile.model.app.mine;

/**
 * 关注/找人列表中的一位用户。attentionStatus为关注状态
 */
public class MineRelationEntity {
    private int userId;
    private String userName;
    private String userImg;
    private String departPosition;
    private int attentionStatus;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getDepartPosition() {
        return departPosition;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}

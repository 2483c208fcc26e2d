/*
 * One entry in a user's share list: id, text, image list, target type and creation date, each with
 * a getter and a setter. The image list is an ArrayList of strings that is stored and returned by
 * reference, so changes made through the getter alter this entry.
 */
package com.weldano.sunmobile.model.app.schoolmate;

import java.util.ArrayList;

/**
 * 个人分享列表的一项
 */
public class SchoolmateShareListEntity {
    private int shareId;
    private String content;
    private ArrayList<String> shareImgList;
    /**
     * targetType is a plain string; no values are defined for it here.
     */
    private String targetType;
    private String createDate;

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getShareImgList() {
        return shareImgList;
    }

    public void setShareImgList(ArrayList<String> shareImgList) {
        this.shareImgList = shareImgList;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}

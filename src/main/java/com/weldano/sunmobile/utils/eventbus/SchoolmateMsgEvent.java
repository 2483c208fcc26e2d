/*
 * Carries the content, image list and id of a newly published post, all set in the constructor.
 */
package com.weldano.sunmobile.utils.eventbus;

import java.util.ArrayList;

/**
 * 说明：发布了一条同学圈动态
 */
public class SchoolmateMsgEvent {
    private String content;
    private ArrayList<String> imageList;
    private int shareId;

    public SchoolmateMsgEvent(String content, ArrayList<String> imageList, int shareId) {
        this.content = content;
        // The caller's list object is stored as is and getImageList returns it, so changes by any
        // holder are seen by all.
        this.imageList = imageList;
        this.shareId = shareId;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getShareId() {
        return shareId;
    }
}

/*
 * An immutable favorite tag with an id and a name. It implements Serializable, and both fields are
 * an int and a String, so instances serialize without extra work.
 */
package com.weldano.sunmobile.model.app;

import java.io.Serializable;

/**
 * 收藏标签(也用作找人页的分类标签)
 */
public class TagEntity implements Serializable {
    private int tagId;
    private String tagName;

    public TagEntity(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}

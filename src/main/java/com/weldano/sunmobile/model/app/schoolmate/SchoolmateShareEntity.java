/*
 * Describes one shared item by id, title, content, image and the target it points to, as mutable
 * fields whose accessors store and return values unchanged.
 */
package com.weldano.sunmobile.model.app.schoolmate;

public class SchoolmateShareEntity {

    private String shareContent;
    private int shareId;
    private String shareImg;
    private String shareTitle;
    /**
     * An int id paired with a free-form targetType string. Nothing checks that the two agree or
     * that either is set, so unset values read back as 0 and null.
     */
    private int targetId;
    private String targetType;

    public String getShareContent() {
        return shareContent;
    }

    public int getShareId() {
        return shareId;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}

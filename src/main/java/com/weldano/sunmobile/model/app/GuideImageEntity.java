/*
 * Holds one guide image record as five fields with paired getters and setters and no logic, so
 * every value is returned exactly as it was set. It is Serializable, and its fields are only
 * Strings and an int.
 */
package com.weldano.sunmobile.model.app;

import java.io.Serializable;

/**
 * 引导图实体
 */
public class GuideImageEntity implements Serializable {

    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    private String modifiedDate;
    private int publicityId;
    /**
     * The image value is a plain String with no validation, and it is null until set.
     */
    private String publicityImg;
    private String remark;
    private String theme;

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(int publicityId) {
        this.publicityId = publicityId;
    }

    public String getPublicityImg() {
        return publicityImg;
    }

    public void setPublicityImg(String publicityImg) {
        this.publicityImg = publicityImg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}

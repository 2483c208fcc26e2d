/*
 * Holds one study catalog as a plain bean: an int id, a name, a thumbnail image reference, a
 * creation time kept as an unparsed string and a course count. Each setter stores its value as
 * given, with no checks or conversion.
 */
package com.weldano.sunmobile.model.app.study;

import java.io.Serializable;

/**
 * Implements Serializable, so any field added later must itself be serializable; the current
 * String and int fields are.
 */
public class CatalogEntity implements Serializable{
    private String catalogCreateDate;//创建目录时间
    private int catalogId;             //目录id
    private String catalogImg;      //目录缩略图
    private String catalogName;  //目录名称
    private int courseTotal;         //课程总数

    public String getCatalogCreateDate() {
        return catalogCreateDate;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogImg() {
        return catalogImg;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public int getCourseTotal() {
        return courseTotal;
    }

    public void setCatalogCreateDate(String catalogCreateDate) {
        this.catalogCreateDate = catalogCreateDate;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogImg(String catalogImg) {
        this.catalogImg = catalogImg;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCourseTotal(int courseTotal) {
        this.courseTotal = courseTotal;
    }
}

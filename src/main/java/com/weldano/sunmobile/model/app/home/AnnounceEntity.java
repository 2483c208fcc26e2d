/*
 * Serializable announcement record with id, url, title, content, icon, date, a read flag and
 * counts for comments and zan, each behind a plain getter and setter. Counts and flags are
 * independent ints: setting alreadyZan does not change zanTotal, and nothing checks that zanId
 * agrees with alreadyZan, so callers must keep them consistent.
 */
package com.weldano.sunmobile.model.app.home;

import java.io.Serializable;

/**
 * 类描述：热点新闻实体类
 */
public class AnnounceEntity implements Serializable{

    /**
     * commentTotal is stored as given and not tied to any comment list here.
     */
    private int commentTotal;
    /**
     * alreadyRead is an int flag that stays 0 until set.
     */
    private int alreadyRead;
    private int announceId;
    /**
     * announceUrl and icon are plain strings, stored without any check or parsing.
     */
    private String announceUrl;
    private String content;
    private String icon;
    private String modifiedDate;
    private String title;
    private int zanTotal;
    /**
     * zanId is a separate id from announceId and stays 0 unless set.
     */
    private int zanId;
    private int alreadyZan;

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getAlreadyRead() {
        return alreadyRead;
    }

    public int getAnnounceId() {
        return announceId;
    }

    public String getAnnounceUrl() {
        return announceUrl;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getTitle() {
        return title;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public int getZanId() {
        return zanId;
    }

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setAlreadyRead(int alreadyRead) {
        this.alreadyRead = alreadyRead;
    }

    public void setAnnounceId(int announceId) {
        this.announceId = announceId;
    }

    public void setAnnounceUrl(String announceUrl) {
        this.announceUrl = announceUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }
}

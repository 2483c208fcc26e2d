/*
 * Holds a playback's detail data and is also a LiteOrm row in table live_playback. chapterList is
 * mapped one-to-many, so the chapter rows are stored and loaded together with this entry. dbId is
 * a non-null key that the caller assigns, and userId and downloadTime are local columns beside the
 * fields copied from the detail data.
 */
package com.weldano.sunmobile.model.app.live;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 直播回放详情，也是离线下载的直播条目(与 study.CourseEntity 同样存入数据库)。
 * 下载时整张章节表随条目一起保存；dbId 由 DownloadTaskManager 以用户编号+回放编号生成。
 */
@Table("live_playback")
public class LivePlaybackDetailEntity implements Serializable {
    private int playbackid;
    private String title;
    private String detailsimg; //详情大图
    private String coverimg; //封面
    private String teacherName;
    private String introduction;
    private int chapter; //章节数
    private int participate; //参与人数

    /**
     * Each chapter in this list needs its own dbId set before saving, because the chapter class
     * also uses a caller-assigned, non-null key.
     */
    @Mapping(Relation.OneToMany)
    private ArrayList<LivePlaybackDetailChapterEntity> chapterList;

    /**
     * LiteOrm does not generate this key, so setDbId must be called before the entry is saved.
     */
    @Column("_dbId")
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dbId;

    @Column("_userId")
    private int userId;

    /**
     * Stored as a long; its unit is whatever the caller passes to setDownloadTime.
     */
    @Column("_downloadtime")
    private long downloadTime; //加入下载的时间，0表示尚未保存

    public int getPlaybackid() {
        return playbackid;
    }

    public void setPlaybackid(int playbackid) {
        this.playbackid = playbackid;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailsimg() {
        return detailsimg;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    /**
     * teacherName and chapter have setters but no getters, so they can be written into the entry
     * but not read back through this class.
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * chapter is a count kept separately from chapterList, so setting one does not change the
     * other.
     */
    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getParticipate() {
        return participate;
    }

    public ArrayList<LivePlaybackDetailChapterEntity> getChapterList() {
        return chapterList;
    }

    public void setChapterList(ArrayList<LivePlaybackDetailChapterEntity> chapterList) {
        this.chapterList = chapterList;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}

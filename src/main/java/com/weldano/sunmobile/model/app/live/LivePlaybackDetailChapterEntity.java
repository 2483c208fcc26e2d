/*
 * Serves both as a chapter from the playback detail and as a LiteOrm row in table
 * live_playback_chapter. The fields annotated with Column hold local download data under
 * underscore-prefixed column names, beside the chapter fields.
 */
package com.weldano.sunmobile.model.app.live;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 直播回放的一个章节，也是离线下载的一条资源(与 study.CourseResEntity 同样存入数据库)。
 * state 为下载状态(0无 1等待 2下载中 3暂停 4完成 5出错)，status 为学习状态。
 */
@Table("live_playback_chapter")
public class LivePlaybackDetailChapterEntity implements Serializable {
    private int chapterId;
    private String title;
    private String downurl; //视频地址，resources开头的为相对地址
    private int duration; //时长(秒)
    private int status;

    /**
     * The primary key is assigned by the caller (BY_MYSELF) and is marked not null, so setDbId has
     * to run before the row is saved.
     */
    @Column("_dbId")
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dbId;

    /**
     * userId has a setter but no getter here; it ties the stored chapter to a user.
     */
    @Column("_userId")
    private int userId;

    /**
     * Path of the downloaded file; it stays null until something calls setLocalPath.
     */
    @Column("_localPath")
    private String localPath;

    /**
     * Tracks the download with the codes listed above, separately from status.
     */
    @Column("_state")
    private int state;

    public int getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public String getDownurl() {
        return downurl;
    }

    public int getDuration() {
        return duration;
    }

    public int getStatus() {
        return status;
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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

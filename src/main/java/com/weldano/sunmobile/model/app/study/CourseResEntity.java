/*
 * Describes one downloadable course resource and its download record as a LiteOrm row in
 * course_res, keyed by a caller-assigned string dbId. It holds the server's description of the
 * resource (id, type, URL, content, module id and name, entry flag) alongside local download data:
 * the download id, a download state, the local path, the resource path and file paths for the
 * copied, HTML and PDF forms. CourseEntity links a list of these through its one-to-many download
 * mapping. Every member is a plain getter or setter, so nothing here keeps the paths or the state
 * consistent with each other.
 */
package com.weldano.sunmobile.model.app.study;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 课程下载实体
 */
@Table("course_res")
public class CourseResEntity implements Serializable {

    private int allowEnter;
    /**
     * Caller-assigned and non-null: dbId must be set before the row is saved, since LiteOrm will
     * not generate it.
     */
    public static final String COL_DBID="_dbId";
    @Column(COL_DBID)
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dbId;
    /**
     * Column-name constants are public so queries can filter on these columns, for example on
     * _userId and _state to find one user's downloads in a given state.
     */
    public static final String COL_DOWNLOADID="_downloadId";
    @Column(COL_DOWNLOADID)
    private int downloadId;
    /**
     * 资源拷贝到手机存储 路径
     */
    private String filePath;
    private String htmlFilePath;
    public static final String COL_LOCALPATH="_localPath";
    @Column(COL_LOCALPATH)
    private String localPath;
    private int moduleId;
    private String moduleName;
    private String pdfFilePath;
    private String resContent;
    private int resId;
    public static final String COL_PATH="_resPath";
    @Column(COL_PATH)
    @NotNull
    private String resPath;
    private String resType;
    private String resUrl;
    /**
     * Two start values are kept, startTimes as a number and startTimestamp as text; their setters
     * do not update each other, so setting one leaves the other unchanged.
     */
    private long startTimes;
    /**学习开始时间*/
    private String startTimestamp;
    public static final String COL_STATE="_state";
    /**
     * 下载状态 CourseDownloadState
     */
    @Column(COL_STATE)
    private int state;
    public static final  String COL_USERID="_userId";
    @Column(COL_USERID)
    private int userId;

    public int getAllowEnter() {
        return allowEnter;
    }

    public String getDbId() {
        return dbId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getHtmlFilePath() {
        return htmlFilePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public String getResContent() {
        return resContent;
    }

    public int getResId() {
        return resId;
    }

    public String getResPath() {
        return resPath;
    }

    public String getResType() {
        return resType;
    }

    public String getResUrl() {
        return resUrl;
    }

    public long getStartTimes() {
        return startTimes;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public int getState() {
        return state;
    }

    public int getUserId() {
        return userId;
    }

    public void setAllowEnter(int allowEnter) {
        this.allowEnter = allowEnter;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHtmlFilePath(String htmlFilePath) {
        this.htmlFilePath = htmlFilePath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }

    public void setResContent(String resContent) {
        this.resContent = resContent;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setStartTimes(long startTimes) {
        this.startTimes = startTimes;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    /**
     * Only changes this object; the stored row keeps its old state until the entity is saved
     * again.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

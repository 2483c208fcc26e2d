/*
 * Carries one course's details from the server and is also the LiteOrm row for the course table,
 * keyed by a caller-assigned string id with a user id column beside it. Fields marked @Ignore
 * (completion conditions, first completion date, note) are never stored, so a course read back
 * from the database has them null. The download resource list links to CourseResEntity rows
 * through a one-to-many mapping, and downloadTime is stored in its own column. Accessors are
 * plain, except that getNoteEntity never returns null.
 */
package com.weldano.sunmobile.model.app.study;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.weldano.sunmobile.model.app.mine.MineNoteEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table("course")
public class CourseEntity implements Serializable{
    /**
     * 是否将报名
     */
    private int actAttId;
    /**
     * 允许下载
     */
    private int allowDownload;
    /**
     * 是否收藏
     */
    private int alreadyCollect;
    /**
     * 是否转发
     */
    private int alreadyShare;
    /**
     * 是否已点赞
     */
    private int alreadyZan;
    /**
     * 作者
     */
    private String author;
    /**
     * 收藏编号
     */
    private int collectId;
    /**
     * 评论数
     */
    private int commentTotal;
    /**
     * Kept as a String, unlike the int totals around it, so callers must parse it before doing
     * arithmetic.
     */
    private String compTotal;
    /**
     * 完成标识
     */
    private int compflag;
    /**
     * 课程完成条件
     */
    @Ignore
    private List<CompletedConditionEntity> completedConditionList;
    /**
     * 完成条件
     */
    private String completedConditionStr;
    /**
     * 课程描述
     */
    private String courseDesc;
    /**
     * 课程编号
     */
    private int courseId;
    /**
     * 课程图片
     */
    private String courseImg;
    /**
     * 课程名称
     */
    private String courseName;
    /**
     * 创建者
     */
    private String creator;
    /**
     * 学分
     */
    private int creditHours;
    /**
     * Column names are public constants so queries can name the stored columns, which differ from
     * the field names; changing a value here means rows saved under the old column name are no
     * longer read into the field.
     */
    public static final String COL_USERID="_userId";
    @Column(COL_USERID)
    private int userId;

    /**
     * The primary key is assigned by the caller (BY_MYSELF) and must be non-null, so dbId has to
     * be set before the course is saved; LiteOrm does not generate it.
     */
    public static final String COL_DBID="_dbId";
    @Column(COL_DBID)
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dbId;

    /**离线下载资源列表*/
    @Mapping(Relation.OneToMany)
    public ArrayList<CourseResEntity> mDownloadResList;
    /**
     * Declared public like mDownloadResList above, so it can be written directly or through
     * setDownloadTime; both write the same stored column.
     */
    public static final String COL_DOWNLOADTIME="_downloadtime";
    @Column(COL_DOWNLOADTIME)
    public long downloadTime;

    /**
     * 截止日期
     */
    private String endDate;
    /**
     * 阅读总数
     */
    private int enrolledTotal;
    /**
     * 首次完成时间
     */
    @Ignore
    private String firstCompleteDate;
    private int hasvote;
    /**
     * 是否允许学习
     */
    private int isAllowLearn;
    /**
     * 是否已删除
     */
    private int isDelete;
    /**
     * 是否公开
     */
    private int isPublic;
    /**
     * 知识标签
     */
    private String knowldgeStr;
    private List<String> knowledgeList;

    /**
     * 最后修改时间
     */
    private String modifiedDate;
    /**
     * 笔记
     */
    @Ignore
    private MineNoteEntity noteEntity;

    /**
     * 目标
     */
    private String objective;
    /**
     * 分享ID
     */
    private int shareId;
    /**
     * 开始日期
     */
    private String startDate;
    /**
     * 课程状态
     */
    private String status;
    /**
     * 课程标签
     */
    private List<String> tagList;
    private int viewTotal;
    /**
     * 有无投票
     */
    private int voteId;
    /**
     * 投票类型
     */
    private int voteType;
    /**
     * 是否点赞
     */
    private int zanId;
    /**
     * 点赞总数
     */
    private int zanTotal;

    public int getActAttId() {
        return actAttId;
    }

    public int getAllowDownload() {
        return allowDownload;
    }

    public int getAlreadyCollect() {
        return alreadyCollect;
    }

    public int getAlreadyShare() {
        return alreadyShare;
    }

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public String getAuthor() {
        return author;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getCompTotal() {
        return compTotal;
    }

    public int getCompflag() {
        return compflag;
    }

    public List<CompletedConditionEntity> getCompletedConditionList() {
        return completedConditionList;
    }

    public String getCompletedConditionStr() {
        return completedConditionStr;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreator() {
        return creator;
    }

    public int getCreditHours() {
        return creditHours;
    }

    /**
     * Null until setDbId is called, which must happen before a save because the key is non-null
     * and caller-assigned.
     */
    public String getDbId() {
        return dbId;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller show up in this course.
     */
    public ArrayList<CourseResEntity> getDownloadResList() {
        return mDownloadResList;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getEnrolledTotal() {
        return enrolledTotal;
    }

    public String getFirstCompleteDate() {
        return firstCompleteDate;
    }

    public int getHasvote() {
        return hasvote;
    }

    public int getIsAllowLearn() {
        return isAllowLearn;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public String getKnowldgeStr() {
        return knowldgeStr;
    }

    public List<String> getKnowledgeList() {
        return knowledgeList;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public MineNoteEntity getNoteEntity() {
        // Falls back to a new empty note on each call without storing it, so changes made to that
        // returned object are lost unless it is passed to setNoteEntity.
        return (noteEntity == null) ? new MineNoteEntity() : noteEntity;
    }

    public String getObjective() {
        return objective;
    }

    public int getShareId() {
        return shareId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public int getUserId() {
        return userId;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public int getVoteId() {
        return voteId;
    }

    public int getVoteType() {
        return voteType;
    }

    public int getZanId() {
        return zanId;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setActAttId(int actAttId) {
        this.actAttId = actAttId;
    }

    public void setAllowDownload(int allowDownload) {
        this.allowDownload = allowDownload;
    }

    public void setAlreadyCollect(int alreadyCollect) {
        this.alreadyCollect = alreadyCollect;
    }

    public void setAlreadyShare(int alreadyShare) {
        this.alreadyShare = alreadyShare;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setCompTotal(String compTotal) {
        this.compTotal = compTotal;
    }

    public void setCompflag(int compflag) {
        this.compflag = compflag;
    }

    public void setCompletedConditionList(List<CompletedConditionEntity> completedConditionList) {
        this.completedConditionList = completedConditionList;
    }

    public void setCompletedConditionStr(String completedConditionStr) {
        this.completedConditionStr = completedConditionStr;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreditHours(int creditHours) {
        this.creditHours = creditHours;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    /**
     * Stores the given list reference as is; later changes to that list change this course's
     * download list too.
     */
    public void setDownloadResList(ArrayList<CourseResEntity> mDownloadResList) {
        this.mDownloadResList = mDownloadResList;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnrolledTotal(int enrolledTotal) {
        this.enrolledTotal = enrolledTotal;
    }

    public void setFirstCompleteDate(String firstCompleteDate) {
        this.firstCompleteDate = firstCompleteDate;
    }

    public void setHasvote(int hasvote) {
        this.hasvote = hasvote;
    }

    public void setIsAllowLearn(int isAllowLearn) {
        this.isAllowLearn = isAllowLearn;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setKnowldgeStr(String knowldgeStr) {
        this.knowldgeStr = knowldgeStr;
    }

    public void setKnowledgeList(List<String> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Passing null makes getNoteEntity return a fresh empty note again.
     */
    public void setNoteEntity(MineNoteEntity noteEntity) {
        this.noteEntity = noteEntity;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

}

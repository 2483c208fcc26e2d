package com.weldano.sunmobile.model.app.live;

/**
 * 直播回放评论的一条回复，字段同 CommentReplyEntity
 */
public class LiveCommentReplyEntity {
    private int beReplyUserId;
    private String beReplyUserName;
    private String createDate;
    private int isAuthor;
    private String replyContent;
    private int replyId;
    private int replyUserId;
    private String replyUserName;

    public void setBeReplyUserId(int beReplyUserId) {
        this.beReplyUserId = beReplyUserId;
    }

    public String getBeReplyUserName() {
        return beReplyUserName;
    }

    public void setBeReplyUserName(String beReplyUserName) {
        this.beReplyUserName = beReplyUserName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    /**
     * 返回int标记(1为发布人)，名字沿用 CommentReplyEntity
     */
    public int isIsAuthor() {
        return isAuthor;
    }
}

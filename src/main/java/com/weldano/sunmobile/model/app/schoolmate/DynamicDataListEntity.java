/*
 * Holds one feed entry as serializable mutable fields: its text, date, images, share payload,
 * author, and two nested lists with their totals. Accessors and setters pass references straight
 * through, so totals are never recomputed from the lists, and callers sharing a list or array
 * share its changes. With no serialVersionUID declared, the JVM derives one from the class shape,
 * so adding or removing fields changes it.
 */
package com.weldano.sunmobile.model.app.schoolmate;

import com.weldano.sunmobile.model.app.UserEntity;

import java.io.Serializable;
import java.util.List;

//动态数据
public class DynamicDataListEntity implements Serializable {

    /**
     * Java serialization also writes every non-null referenced object, so CommentListEntity,
     * ZanListEntity, ShareResourceData and UserEntity values stored here must themselves be
     * serializable, or writing throws NotSerializableException.
     */
    private List<CommentListEntity> commentList;
    /**
     * Kept apart from commentList; setting one does not update the other.
     */
    private int commentTotal;
    private String content;
    private String createdate;
    private int id;
    /**
     * Image paths and thumbnails are separate arrays with no enforced matching length.
     */
    private String[] images;
    private int isNotPraise;
    private String scope;
    private ShareResourceData shareResourceData; // 分享的资源
    private String targetId;
    private String[] thumbnail;
    private String type;
    private UserEntity user;
    private List<ZanListEntity> zanList;
    /**
     * Held as a String while commentTotal is an int, so any numeric use needs parsing by the
     * caller.
     */
    private String zanTotal;

    public List<CommentListEntity> getCommentList() {
        return commentList;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array itself, so writing into it changes this entity.
     */
    public String[] getImages() {
        return images;
    }

    public int getIsNotPraise() {
        return isNotPraise;
    }

    public String getScope() {
        return scope;
    }

    public ShareResourceData getShareResourceData() {
        return shareResourceData;
    }

    public String getTargetId() {
        return targetId;
    }

    public String[] getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public UserEntity getUser() {
        return user;
    }

    public List<ZanListEntity> getZanList() {
        return zanList;
    }

    public String getZanTotal() {
        return zanTotal;
    }

    public void setCommentList(List<CommentListEntity> commentList) {
        this.commentList = commentList;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setIsNotPraise(int isNotPraise) {
        this.isNotPraise = isNotPraise;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setShareResourceData(ShareResourceData shareResourceData) {
        this.shareResourceData = shareResourceData;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setThumbnail(String[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setZanList(List<ZanListEntity> zanList) {
        this.zanList = zanList;
    }

    public void setZanTotal(String zanTotal) {
        this.zanTotal = zanTotal;
    }


}

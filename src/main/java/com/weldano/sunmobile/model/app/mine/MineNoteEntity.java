/*
 * Holds one note with its collect, share and like state, its content, images, type, title, target
 * id and creation date, all as getter and setter pairs. It is Serializable, and since the image
 * list is an ArrayList of Strings the whole object can go through Java serialization. The only
 * logic is the null guard in getNoteImgList.
 */
package com.weldano.sunmobile.model.app.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MineNoteEntity implements Serializable{
    /** 收藏笔记 **/
    private int alreadyCollect;//0未收藏,1收藏
    private int collectId;
    /** 分享 **/
    private int alreadyShare;
    private int shareId;
    /** 点赞 **/
    private int alreadyZan;
    private int zanId;
    /**
     * zanTotal is a stored count that setAlreadyZan does not touch, so changing the like flag
     * needs a matching setZanTotal call to keep the count in step.
     */
    private int zanTotal;
    /** 笔记主体 **/
    private String content;
    private int isAuthor;
    /**
     * isAuthor and isDelete are ints read and written without any check, like the other flags.
     */
    private int isDelete;
    private int noteId;
    /** 响应图片 **/
    private ArrayList<String> noteImgList;
    /** 响应类型 **/
    private String noteType;//TEXT/IMAGE
    private String title;
    private int targetId;
    private String createDate;

    public int getAlreadyCollect() {
        return alreadyCollect;
    }

    public void setAlreadyCollect(int alreadyCollect) {
        this.alreadyCollect = alreadyCollect;
    }

    public int getAlreadyShare() {
        return alreadyShare;
    }

    public void setAlreadyShare(int alreadyShare) {
        this.alreadyShare = alreadyShare;
    }

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    /**
     * When the field is null this returns a new empty list that is not stored, so items added to
     * it are lost: with noteImgList unset, getNoteImgList().add("a") leaves the field null and the
     * next call returns another empty list. Use setNoteImgList to store a list; once one is set,
     * the same list is returned and edits to it show in the entity.
     */
    public ArrayList<String> getNoteImgList() {
        return noteImgList == null ? new ArrayList<String>() : noteImgList;
    }

    public void setNoteImgList(ArrayList<String> noteImgList) {
        this.noteImgList = noteImgList;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getZanId() {
        return zanId;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}

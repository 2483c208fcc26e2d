/*
 * Extends ApiResponse with one note's detail: text fields, int flags and counters, and a list of
 * image strings. Every member other than setNoteImgList is a plain pass-through accessor.
 * getNoteImgList and setNoteImgList work on one shared list object, so a reference handed out
 * earlier stays current after later sets.
 */
package com.weldano.sunmobile.model.api;

import java.util.ArrayList;

public class MineNoteDetailApiResponse extends ApiResponse {

    private ArrayList<String> noteImgList;
    /**
     * The int fields here default to 0 and the String fields to null when never set, so callers
     * cannot tell an unset value from a zero or empty one.
     */
    private int alreadyCollect;
    private int isDelete;
    private int isPublic;
    private int noteId;
    private int alreadyZan;
    private int collectId;
    private String content;
    private String createDate;
    private int isAllowLearn;
    private int isAuthor;
    private String noteType;
    private int shareId;
    private int targetId;
    private String title;
    private int alreadyShare;
    private int zanId;
    private int zanTotal;

    /**
     * Returns the held list itself, not a copy and with no empty fallback, so it is null until a
     * list is set and changes made through it alter this object.
     */
    public ArrayList<String> getNoteImgList() {
        return noteImgList;
    }

    /**
     * Once a list is held, its contents are replaced in place and the reference is kept, so a list
     * returned earlier by getNoteImgList shows the new images. Passing that same list keeps it as
     * it is. Passing null then empties the held list. Before any
     * list is held, the argument is stored as given, null included.
     */
    public void setNoteImgList(ArrayList<String> noteImgList) {
        if (this.noteImgList != null) {
            // Needed before the clear below: with the same object on both sides, clearing first
            // would empty the argument too, and addAll would then copy nothing.
            if (this.noteImgList == noteImgList) {
                return;
            }
            this.noteImgList.clear();
            if (noteImgList != null) {
                // Skipped for null, since ArrayList.addAll throws NullPointerException on a null
                // collection.
                this.noteImgList.addAll(noteImgList);
            }
        } else {
            // Stores the caller's own list, so the caller keeps sharing it; for example after
            // set(a) then set(b), list a itself now holds b's items.
            this.noteImgList = noteImgList;
        }
    }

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

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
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

    public int getIsAllowLearn() {
        return isAllowLearn;
    }

    public void setIsAllowLearn(int isAllowLearn) {
        this.isAllowLearn = isAllowLearn;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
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

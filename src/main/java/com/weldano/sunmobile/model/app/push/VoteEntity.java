/*
 * Describes one selectable item with content, an optional image path and counters, all held as
 * independent mutable fields with plain accessors. No setter checks or derives anything from
 * another field.
 */
package com.weldano.sunmobile.model.app.push;

public class VoteEntity {

    private int checks;
    /**
     * Stored as an int with no check, and nothing ties it to imgpath being set.
     */
    private int hasimg;
    private int id;
    private String imgpath;
    private int isChekced;
    private int itemId;
    private String itemcontent;

    /**
     * The only boolean field. It starts false and changes only through setSelect, separately from
     * the int isChekced field.
     */
    private boolean isSelect;

    public int getChecks() {
        return checks;
    }

    public int getHasimg() {
        return hasimg;
    }

    public int getId() {
        return id;
    }

    public String getImgpath() {
        return imgpath;
    }

    public int getIsChekced() {
        return isChekced;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemcontent() {
        return itemcontent;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChecks(int checks) {
        this.checks = checks;
    }

    public void setHasimg(int hasimg) {
        this.hasimg = hasimg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setIsChekced(int isChekced) {
        this.isChekced = isChekced;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemcontent(String itemcontent) {
        this.itemcontent = itemcontent;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

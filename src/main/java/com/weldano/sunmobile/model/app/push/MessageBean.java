/*
 * Holds one message record as seven plain fields with matching getters and setters. Nothing is
 * validated, defaulted or derived, so every value reads back exactly as last set. Unset strings
 * stay null and unset ints stay 0.
 */
package com.weldano.sunmobile.model.app.push;

public class MessageBean {

    private String createdate;
    private int entityid;
    private int id;
    /**
     * The read state is kept as an int with no range check, so any integer is stored as given.
     */
    private int isread;
    private String messagedesc;
    private String messagetype;
    private String title;

    public String getCreatedate() {
        return createdate;
    }

    public int getEntityid() {
        return entityid;
    }

    public int getId() {
        return id;
    }

    public int getIsread() {
        return isread;
    }

    public String getMessagedesc() {
        return messagedesc;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setEntityid(int entityid) {
        this.entityid = entityid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setMessagedesc(String messagedesc) {
        this.messagedesc = messagedesc;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

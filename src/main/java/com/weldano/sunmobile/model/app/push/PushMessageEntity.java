/*
 * Carries one pushed message's identifiers, type, title and description as mutable fields. Every
 * accessor returns its field unchanged except the description getter, which substitutes an empty
 * string for null.
 */
package com.weldano.sunmobile.model.app.push;

public class PushMessageEntity {

    private int entityid;
    private int id;
    private String messagedesc;
    private String messagetype;
    private int projectid;
    private String title;

    public int getEntityid() {
        return entityid;
    }

    public int getId() {
        return id;
    }

    /**
     * Callers never receive null here: an unset or null-assigned description comes back as an
     * empty string, while the field itself still holds null.
     */
    public String getMessagedesc() {
        return messagedesc == null ? "" : messagedesc;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public int getProjectid() {
        return projectid;
    }

    public String getTitle() {
        return title;
    }

    public void setEntityid(int entityid) {
        this.entityid = entityid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessagedesc(String messagedesc) {
        this.messagedesc = messagedesc;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

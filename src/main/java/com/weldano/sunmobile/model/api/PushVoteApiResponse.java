/*
 * Extends ApiResponse with one vote: its id, title, three int settings (checks, checktype,
 * hasresult), a total and a list of VoteEntity items. Each accessor reads or writes its field
 * directly.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.push.VoteEntity;

import java.util.List;

public class PushVoteApiResponse extends ApiResponse {

    private int voteId;
    private String title;
    private int checks;
    private int checktype;
    private int hasresult;
    /**
     * Stored independently of items and never summed from them here.
     */
    private int votetotal;
    private List<VoteEntity> items;

    public int getChecks() {
        return checks;
    }

    public int getChecktype() {
        return checktype;
    }

    public int getHasresult() {
        return hasresult;
    }

    /**
     * Returns the stored list with no empty fallback, so callers must handle null when items was
     * never set.
     */
    public List<VoteEntity> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getVoteId() {
        return voteId;
    }

    public int getVotetotal() {
        return votetotal;
    }

    public void setChecks(int checks) {
        this.checks = checks;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public void setHasresult(int hasresult) {
        this.hasresult = hasresult;
    }

    public void setItems(List<VoteEntity> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public void setVotetotal(int votetotal) {
        this.votetotal = votetotal;
    }
}

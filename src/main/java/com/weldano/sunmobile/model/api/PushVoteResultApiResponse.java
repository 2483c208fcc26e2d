/*
 * Extends ApiResponse with a vote result: ids, title, int settings, a total and VoteEntity items.
 * newInstance parses a fixed JSON string with Gson into a new instance; the other members are
 * plain accessors, with getItems falling back to an empty list.
 */
package com.weldano.sunmobile.model.api;

import com.google.gson.Gson;
import com.weldano.sunmobile.model.app.push.VoteEntity;

import java.util.ArrayList;
import java.util.List;

public class PushVoteResultApiResponse extends ApiResponse {

    private int voteId;
    private int id;
    private String title;
    private int checks;
    private int checktype;
    private int votetotal;
    private List<VoteEntity> items;

    /**
     * Builds a sample vote result from fixed JSON.
     */
    public static PushVoteResultApiResponse newInstance() {
        // Gson fills fields by name: id 1, checks 3, checktype 2, votetotal 300 and one item;
        // voteId is absent from the JSON, so it stays 0.
        String data = "{\"code\":0,\"id\":1,\"title\":\"本月最佳讲师候选名单出炉啦，如下是候选名单人员，大家针对各人员进行投票，评选出前状元榜眼、探花（可选三项）。\",\"checks\":3,\"checktype\":2,\"votetotal\":300,\"items\":[{\"id\":1,\"itemcontent\":\"A、高德地图\",\"hasimg\":1,\"imgpath\":\"2017442419443499804.gif\",\"checks\":10,\"isChekced\":1}]}";
        // A new Gson is built on each call, and with its default settings JSON keys that match no
        // field are skipped.
        return new Gson().fromJson(data, PushVoteResultApiResponse.class);
    }


    public int getChecks() {
        return checks;
    }

    public int getChecktype() {
        return checktype;
    }

    public int getId() {
        return id;
    }

    public List<VoteEntity> getItems() {
        // A fresh empty list is returned while items is null; adding to it stores nothing.
        return items == null ? new ArrayList<VoteEntity>() : items;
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

    public void setId(int id) {
        this.id = id;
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

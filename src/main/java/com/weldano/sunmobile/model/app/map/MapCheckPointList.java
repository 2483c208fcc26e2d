/*
 * Holds a single checkpoint record, not a collection, as a serializable mutable bean of five ints
 * and three strings. Each field has a plain getter and setter with no validation, and the ints are
 * 0 and the strings null until set.
 */
package com.weldano.sunmobile.model.app.map;

import java.io.Serializable;

public class MapCheckPointList implements Serializable{
    private int checkpointid;
    private int clearancecount;
    private String coverimg;
    private int learnststus;
    /**
     * learnststus keeps this spelling in getLearnststus and setLearnststus, so any name-based
     * field mapping must match it exactly.
     */
    private String name;
    /**
     * orderid is an ordinary int with no link to OrderEntity; nothing here sorts or checks by it.
     */
    private int orderid;
    private String phrase;
    private int teststatus;

    public int getCheckpointid() {
        return checkpointid;
    }

    public int getClearancecount() {
        return clearancecount;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public int getLearnststus() {
        return learnststus;
    }

    public String getName() {
        return name;
    }

    public int getOrderid() {
        return orderid;
    }

    public String getPhrase() {
        return phrase;
    }

    public int getTeststatus() {
        return teststatus;
    }

    public void setCheckpointid(int checkpointid) {
        this.checkpointid = checkpointid;
    }

    public void setClearancecount(int clearancecount) {
        this.clearancecount = clearancecount;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setLearnststus(int learnststus) {
        this.learnststus = learnststus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setTeststatus(int teststatus) {
        this.teststatus = teststatus;
    }
}

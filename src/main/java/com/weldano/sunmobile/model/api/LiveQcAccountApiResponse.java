/*
 * Holds a set of account values from the server (ids, names, a sign and two time values) as flat
 * fields on an ApiResponse; it is Serializable, so the whole object can go through Java
 * serialization if ApiResponse's state allows.
 */
package com.weldano.sunmobile.model.api;

import java.io.Serializable;

public class LiveQcAccountApiResponse extends ApiResponse implements Serializable {
    /**
     * expireTime and initTime are 32-bit ints stored as given; no unit conversion or expiry check
     * happens here.
     */
    private int expireTime;
    private String imId;
    private String imName;
    private int initTime;
    private String nickname;
    /**
     * Returned exactly as set; this class neither builds nor checks it.
     */
    private String sign;
    private int userImId;

    public int getExpireTime() {
        return expireTime;
    }

    public String getImId() {
        return imId;
    }

    public String getImName() {
        return imName;
    }

    public int getInitTime() {
        return initTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public int getUserImId() {
        return userImId;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public void setInitTime(int initTime) {
        this.initTime = initTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserImId(int userImId) {
        this.userImId = userImId;
    }
}

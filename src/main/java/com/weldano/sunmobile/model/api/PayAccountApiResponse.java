/*
 * Extends ApiResponse with payment-account strings and an int id, and marks the class
 * Serializable; every member is a plain accessor with no checks.
 */
package com.weldano.sunmobile.model.api;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping a field changes it and instances serialized before that change no longer
 * read back.
 */
public class PayAccountApiResponse extends ApiResponse implements Serializable {

    private String openId;
    private String webchatAccountName;
    private String alipayAccountName;
    private String webchatAccount;
    private String alipayAccount;
    /**
     * An unset value reads as 0, the int default.
     */
    private int anchorAccountId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getWebchatAccountName() {
        return webchatAccountName;
    }

    public void setWebchatAccountName(String webchatAccountName) {
        this.webchatAccountName = webchatAccountName;
    }

    public String getAlipayAccountName() {
        return alipayAccountName;
    }

    public void setAlipayAccountName(String alipayAccountName) {
        this.alipayAccountName = alipayAccountName;
    }

    public String getWebchatAccount() {
        return webchatAccount;
    }

    public void setWebchatAccount(String webchatAccount) {
        this.webchatAccount = webchatAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public int getAnchorAccountId() {
        return anchorAccountId;
    }

    public void setAnchorAccountId(int anchorAccountId) {
        this.anchorAccountId = anchorAccountId;
    }
}

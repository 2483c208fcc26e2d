/*
 * A mutable bean for one money record, with payer and payee names and ids, an image link, amounts,
 * a status, a pay type, a time and a fee. Each field has a setter and getter with no checking, so
 * unset numbers read 0 and unset strings read null.
 */
package com.weldano.sunmobile.model.app.mine;

/**
 * @Description: 收支明细
 */

public class AccountEntity {
    private String    fromUserName;
    /**
     * status and payType are bare ints, and this class defines no constants for their values.
     */
    private int       status;
    /**
     * payMoney and totalPrice are doubles, so summing amounts such as 0.1 and 0.2 gives
     * 0.30000000000000004 rather than exactly 0.3.
     */
    private double    payMoney;
    private int       payToAnchor;
    private String    payTime;
    private int       payType;
    /**
     * fee is a String while the amounts are doubles, so combining it with payMoney needs the
     * caller to parse it, and a null or non-numeric fee makes Double.parseDouble throw.
     */
    private String fee;
    private int       userId;
    private String    toImgUrl;
    private String    toUserName;
    private int       toUserId;
    private double    totalPrice;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayToAnchor(int payToAnchor) {
        this.payToAnchor = payToAnchor;
    }

    public int getPayToAnchor() {
        return payToAnchor;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setToImgUrl(String toImgUrl) {
        this.toImgUrl = toImgUrl;
    }

    public String getToImgUrl() {
        return toImgUrl;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}

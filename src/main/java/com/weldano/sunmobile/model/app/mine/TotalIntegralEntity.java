/*
 * Holds two ints, creditRank and creditPoint, each with a getter and setter; both read 0 until
 * set, and nothing ties the rank to the point total.
 */
package com.weldano.sunmobile.model.app.mine;

/**
 * @Description: 排行榜积分总量
 */

public class TotalIntegralEntity {
    private int creditRank;
    private int creditPoint;

    public int getCreditRank() {
        return creditRank;
    }

    public void setCreditRank(int creditRank) {
        this.creditRank = creditRank;
    }

    public int getCreditPoint() {
        return creditPoint;
    }

    public void setCreditPoint(int creditPoint) {
        this.creditPoint = creditPoint;
    }
}

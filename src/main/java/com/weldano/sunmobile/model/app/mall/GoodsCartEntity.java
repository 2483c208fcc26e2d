/*
 * Pairs a list of GoodsEntity items with one int, myCredits, as a mutable bean. goods stays null
 * until setGoods stores the caller's ArrayList reference.
 */
package com.weldano.sunmobile.model.app.mall;

import java.util.ArrayList;

public class GoodsCartEntity {
    private ArrayList <GoodsEntity> goods;
    private int myCredits;

    public ArrayList <GoodsEntity> getGoods() {
        return goods;
    }

    public int getMyCredits() {
        return myCredits;
    }

    public void setGoods(ArrayList <GoodsEntity> goods) {
        this.goods = goods;
    }

    public void setMyCredits(int myCredits) {
        this.myCredits = myCredits;
    }
}

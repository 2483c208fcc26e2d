/*
 * Holds the detail of one exchange order: spent credits, flags for contact details and exchange
 * completion, an int order id, a contact object, a goods id string and the goods list. It is
 * Serializable, so its nested types must be serializable too; accessors only read and write
 * fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.model.app.mall.MallContacterEntity;

import java.io.Serializable;
import java.util.List;

public class MallOrderDetailApiResponse extends ApiResponse implements Serializable{

    /**
     * Stored as given, never summed from goods here.
     */
    private int totalCredits;//兑换一共消耗的积分

    private int isContacters;//是否填写了联系方式 0:没有,1:有

    /**
     * An int here, while MallDetailApiResponse keeps its orderId as a String.
     */
    private int orderId;//订单id

    private int isExchange;//是否完成兑换 0:负,1:正

    private MallContacterEntity contacter;

    /**
     * One string kept apart from goods; nothing here splits it or keeps it in step with the goods
     * list.
     */
    private String goodsIds;

    private List<GoodsEntity> goods;

    public MallContacterEntity getContacter() {
        return contacter;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public int getIsContacters() {
        return isContacters;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getTotalCredits() {
        return totalCredits;
    }

    public void setContacter(MallContacterEntity contacter) {
        this.contacter = contacter;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setIsContacters(int isContacters) {
        this.isContacters = isContacters;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTotalCredits(int totalCredits) {
        this.totalCredits = totalCredits;
    }
}

/*
 * Holds one mall order as returned by the server: totals, date, ids, a status code, a contact
 * object and the list of goods. It is Serializable, so every nested type it holds must be
 * serializable too for Java serialization to succeed. Accessors store and return references
 * directly.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.model.app.mall.MallContacterEntity;

import java.io.Serializable;
import java.util.List;

public class MallDetailApiResponse extends ApiResponse implements Serializable{

    /**
     * Stored as given; it is not recomputed from goods.
     */
    private int totalCredits;

    private String orderDate;

    /**
     * orderId is a String here but an int in MallOrderDetailApiResponse and
     * MallSubmitOrderApiResponse, so moving it between those types needs a conversion.
     */
    private String orderId;

    private int status;

    private String orderCode;

    private MallContacterEntity contacter;

    private List<GoodsEntity> goods;

    public MallContacterEntity getContacter() {
        return contacter;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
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

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCredits(int totalCredits) {
        this.totalCredits = totalCredits;
    }
}

/*
 * Declares the points-mall network calls: goods lists and details, follows, cart edits, exchanges,
 * orders, reviews and delivery contacts. Each takes the session token first and answers through
 * the listener; IMallAction's methods have no token or paging parameters.
 */
package com.weldano.sunmobile.api.mall;

import com.weldano.sunmobile.api.IApiCallbackListener;

/**
 * 积分商城接口：商品、关注、购物车、订单、评价与收货信息。
 */
public interface IMallApi {
    void addGoods(String token, int goodsId, int goodsNumber, IApiCallbackListener listener);
    void attentionGoods(String token, int goodsId, IApiCallbackListener listener);
    /**
     * The goods key is a String here (idOrCode), and IMallAction.editGoods passes its String
     * goodsId into it.
     */
    void editGoods(String token, String idOrCode, int goodsNumber, int type, IApiCallbackListener listener);
    /**
     * goodsIds is one String that covers several goods, as in submitOrder; totalCredits is an int
     * points total.
     */
    void exchangeGoods(String token, String goodsIds, int totalCredits, IApiCallbackListener listener);
    void getGoodsAttentionList(String token, int page, int rp, IApiCallbackListener listener);
    void getGoodsCartList(String token, IApiCallbackListener listener);
    void getGoodsCommentList(String token, int goodsId, int page, int rp, IApiCallbackListener listener);
    void getGoodsInfo(String token, int goodsId, IApiCallbackListener listener);
    void getGoodsList(String token, String categoryId, String searchName, int page, int rp, IApiCallbackListener listener);
    void getOrderDetail(String token, int orderId, IApiCallbackListener listener);
    void getOrderList(String token, int status, int page, int rp, IApiCallbackListener listener);
    void payOrCancelOrder(String token, int orderId, int totalCredits, int orderType, IApiCallbackListener listener);
    /**
     * contacterId is sent with the name, address and phone; submitOrder takes the same kind of
     * contacterId.
     */
    void saveContactInfo(String token, int contacterId, String contacterName, String contacterAddr, String contacterTel, IApiCallbackListener listener);
    void saveGoodsComment(String token, int goodsId, int orderId, String comments, int commentsLevel, boolean isAnonymity, IApiCallbackListener listener);
    void submitOrder(String token, int totalCredits, String goodsIds, int contacterId, IApiCallbackListener listener);
    void sureGoodsGet(String token, int orderId, IApiCallbackListener listener);
}

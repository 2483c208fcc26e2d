/*
 * Declares the mall's business calls, without token or paging values. Most take an
 * IActionCallbackListener; getOrderList, saveGoodsComment, submitOrder and sureGoodsGet take the
 * api-layer IApiCallbackListener instead.
 */
package com.weldano.sunmobile.core.mall;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;

/**
 * 商城模块(逻辑接口)，实现类补上token和分页后调用IMallApi。
 */
public interface IMallAction {
    void addGoods(int itemId, int quantity, IActionCallbackListener listener);
    void attentionGoods(int itemId, IActionCallbackListener listener);
    /**
     * The String goodsId here goes into IMallApi.editGoods as idOrCode.
     */
    void editGoods(String goodsId, int goodsNumber, int type, IActionCallbackListener listener);
    void exchangeGoods(String goodsIds, int totalCredits, IActionCallbackListener listener);
    void getGoodsAttentionList(IActionCallbackListener listener);
    void getGoodsCartList(IActionCallbackListener listener);
    void getGoodsCommentList(int goodsId, IActionCallbackListener listener);
    void getGoodsInfo(int goodsId, IActionCallbackListener listener);
    void getGoodsList(String categoryId, String keyword, IActionCallbackListener listener);
    void getOrderDetail(int orderId, IActionCallbackListener listener);
    void getOrderList(int iStatus, IApiCallbackListener listener);
    void payOrCancelOrder(int orderId, int totalCredits, int orderType, IActionCallbackListener listener);
    void saveContactInfo(int contacterId, String contacterName, String contacterAddr, String contacterTel, IActionCallbackListener listener);
    /**
     * itemId, score and anonymous correspond to IMallApi's goodsId, commentsLevel and isAnonymity.
     */
    void saveGoodsComment(int itemId, int orderId, String comment, int score, boolean anonymous, IApiCallbackListener listener);
    void submitOrder(int totalCredits, String goodsIds, int contacterId, IApiCallbackListener listener);
    void sureGoodsGet(int orderId, IApiCallbackListener listener);
}

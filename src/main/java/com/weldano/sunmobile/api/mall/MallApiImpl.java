/*
 * Turns each shopping-mall call into a flat string-to-string parameter map and hands it to
 * HttpEngine.postHandle, together with a fixed endpoint path, a Gson response Type and the
 * caller's listener. Every method follows the same steps: it builds a fresh HashMap, adds token
 * and vs = "2.0.0", converts numeric arguments to decimal strings, captures the response type and
 * then posts. Calls share only the HttpEngine reference and the optional request tag fixed at
 * construction, so one instance can issue any of these calls, any number of times, in any order.
 * Every method returns void and leaves the outcome to whatever postHandle does with the listener.
 */
package com.weldano.sunmobile.api.mall;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MallCartApiResponse;
import com.weldano.sunmobile.model.api.MallDetailApiResponse;
import com.weldano.sunmobile.model.api.MallGoodsApiResponse;
import com.weldano.sunmobile.model.api.MallGoodsCommentApiResponse;
import com.weldano.sunmobile.model.api.MallGoodsInfoApiResponse;
import com.weldano.sunmobile.model.api.MallOrderDetailApiResponse;
import com.weldano.sunmobile.model.api.MallOrderListApiResponse;
import com.weldano.sunmobile.model.api.MallPayApiResponse;
import com.weldano.sunmobile.model.api.MallSubmitOrderApiResponse;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MallApiImpl implements IMallApi {
    /**
     * Fetched once when the instance is built and reused by every request method below; no method
     * replaces it.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    /**
     * Passed unchanged as the first argument of every postHandle call. It is set only by the
     * one-argument constructor and stays null when the no-argument constructor is used.
     */
    private String requestTag;

    public MallApiImpl() {
    }

    /**
     * Chains to the no-argument constructor, which runs the field initialisers, and then records
     * the tag; passing null leaves the object in the same state as the no-argument constructor.
     */
    public MallApiImpl(String tag) {
        this();
        requestTag = tag;
    }

    @Override
    public void addGoods(String token, int goodsId, int goodsNumber, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("goodsId", String.valueOf(goodsId));
        params.put("goodsNumber", String.valueOf(goodsNumber));
        // The anonymous TypeToken subclass captures ApiResponse as a reflected Type. addGoods,
        // attentionGoods, editGoods, saveContactInfo, saveGoodsComment and sureGoodsGet pass
        // ApiResponse itself, while the remaining methods pass a dedicated response class.
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingcart!addGoods.action?", params, type, listener);
    }

    @Override
    public void attentionGoods(String token, int goodsId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("goodsId", String.valueOf(goodsId));
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!attentionGoods.action?", params, type, listener);
    }

    @Override
    public void editGoods(String token, String idOrCode, int goodsNumber, int type, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("goodsId", idOrCode);
        params.put("vs", "2.0.0");
        params.put("goodsNumber", Integer.toString(goodsNumber));
        params.put("type", Integer.toString(type));
        // The local is named t because the int parameter already holds the name type in this
        // scope.
        Type t = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingcart!editGoods.action?", params, t, listener);
    }

    @Override
    public void exchangeGoods(String token, String goodsIds,
                              int totalCredits, IApiCallbackListener listener) {
        // goodsIds is a single String sent as given, so any joining of several ids must already be
        // done by the caller; totalCredits goes out as a decimal string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("goodsIds", goodsIds);
        params.put("vs", "2.0.0");
        params.put("totalCredits", Integer.toString(totalCredits));
        // Fully qualified here, but it names the same Gson TypeToken the import brings in, so it
        // behaves like the short form used elsewhere.
        Type type = new com.google.gson.reflect.TypeToken<MallOrderDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!exchangeGoods.action?", params, type, listener);
    }

    /**
     * 商品收藏列表
     *
     * @param page  第几页
     * @param rp    每页几条数据
     */
    @Override
    public void getGoodsAttentionList(String token, int page, int rp, IApiCallbackListener listener) {
        // page and rp are converted with String.valueOf and sent unchecked; for page 2 and rp 10
        // the map holds page="2" and rp="10" besides token and vs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));
        Type type = new TypeToken<MallGoodsApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!queryAttentionGoods.action?", params, type, listener);

    }

    /**
     * 商城购物车列表
     */
    @Override
    public void getGoodsCartList(String token, IApiCallbackListener listener) {
        // Takes no paging or filter arguments, so the request carries only token and vs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        Type type = new TypeToken<MallCartApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingcart!queryShoppingCart.action?", params, type, listener);

    }

    /**
     * 商品评论列表
     *
     * @param page    第几页
     * @param rp      每页几条数据
     */
    @Override
    public void getGoodsCommentList(String token, int goodsId, int page, int rp,
                                    IApiCallbackListener listener) {
        // Mirrors getGoodsAttentionList's paging pair but adds goodsId and posts to the
        // goodscomments path instead of shoppingmain.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("goodsId", Integer.toString(goodsId));
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put("vs", "2.0.0");
        Type type = new TypeToken<MallGoodsCommentApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/goodscomments!queryGoodsComments.action?", params, type, listener);

    }

    /**
     * 获取详情
     */
    @Override
    public void getGoodsInfo(String token, int goodsId, IApiCallbackListener listener) {
        // Sends the same three keys as attentionGoods (token, vs, goodsId) but to a different path
        // and with MallGoodsInfoApiResponse as the captured type.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("goodsId", String.valueOf(goodsId));
        Type type = new TypeToken<MallGoodsInfoApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!queryDetails.action?", params, type, listener);
    }

    /**
     * 商城商品列表
     *
     * @param searchName 为空时不传
     * @param page       第几页
     * @param rp         每页几条数据
     */
    @Override
    public void getGoodsList(String token, String categoryId,
                             String searchName, int page, int rp,
                             IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // categoryId is sent under the key type, not categoryId, and is passed as the caller's
        // String unchanged.
        params.put("type", categoryId);
        // Skipping the put, rather than storing an empty value, keeps searchName out of the
        // request entirely. With searchName "" the map holds only token, vs, type, page and rp,
        // while "shoes" adds a sixth entry.
        if (!StrUtil.isEmpty(searchName)) {
            params.put("searchName", searchName);
        }
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));
        Type type = new TypeToken<MallGoodsApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!list.action?", params, type, listener);

    }

    /**
     * 获取商品订单详情
     */
    @Override
    public void getOrderDetail(String token, int orderId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("orderId", String.valueOf(orderId));
        // The captured type is MallDetailApiResponse, not the MallOrderDetailApiResponse that
        // exchangeGoods uses, even though both calls concern orders.
        Type type = new TypeToken<MallDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!queryGoodsDetailsByOrder.action?", params, type, listener);

    }

    /**
     * 获取已购商品
     *
     * @param page   第几页
     * @param rp     每页几条数据
     */
    @Override
    public void getOrderList(String token, int status, int page, int rp,
                             IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // status is forwarded as a decimal string with no checking or mapping in this class;
        // paging uses the same page/rp pair as the other list calls.
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));
        Type type = new TypeToken<MallOrderListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!queryMyGoods.action?", params, type, listener);
    }

    /**
     * 预支付/取消订单
     */
    @Override
    public void payOrCancelOrder(String token, int orderId, int totalCredits, int orderType,
                                 IApiCallbackListener listener) {
        // No branch here separates paying from cancelling: the same four keys go to the same
        // orderPay path every time, with orderType forwarded as given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("orderId", Integer.toString(orderId));
        params.put("totalCredits", Integer.toString(totalCredits));
        params.put("orderType", Integer.toString(orderType));
        params.put("vs", "2.0.0");
        Type type = new com.google.gson.reflect.TypeToken<MallPayApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!orderPay.action?", params, type, listener);

    }

    /**
     * 保存地址信息
     */
    @Override
    public void saveContactInfo(String token, int contacterId, String contacterName, String contacterAddr, String contacterTel, IApiCallbackListener listener) {
        // The three String fields are put as given. HashMap accepts null values, so a null name,
        // address or phone is placed in the map rather than rejected here.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("contacterId", Integer.toString(contacterId));
        params.put("contacterName", contacterName);
        params.put("contacterAddr", contacterAddr);
        params.put("contacterTel", contacterTel);
        params.put("vs", "2.0.0");
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingcart!addContacterView.action?", params, type, listener);

    }

    /**
     * 评论商品
     *
     * @param isAnonymity   是否匿名（true 传 1，false 传 0）
     */
    @Override
    public void saveGoodsComment(String token, int goodsId, int orderId,
                                 String comments, int commentsLevel, boolean isAnonymity,
                                 IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // The comment text goes in unmodified, and commentsLevel is converted to a decimal string
        // without a range check.
        params.put("comments", comments);
        params.put("goodsId", String.valueOf(goodsId));
        params.put("orderId", String.valueOf(orderId));
        params.put("commentsLevel", String.valueOf(commentsLevel));
        // The explicit branch is what keeps the value numeric; passing the boolean straight to
        // String.valueOf would produce "true" or "false" instead.
        if (isAnonymity) {
            params.put("isAnonymity", String.valueOf(1));
        } else {
            params.put("isAnonymity", String.valueOf(0));
        }
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/goodscomments!save.action?", params, type, listener);

    }

    /**
     * 提交订单
     *
     * @param contacterId  联系人id
     */
    @Override
    public void submitOrder(String token, int totalCredits, String goodsIds, int contacterId,
                            IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // As in exchangeGoods, goodsIds is one String sent as given, while totalCredits and
        // contacterId are ints turned into decimal strings; the captured type is
        // MallSubmitOrderApiResponse.
        params.put("totalCredits", String.valueOf(totalCredits));
        params.put("goodsIds", goodsIds);
        params.put("contacterId", String.valueOf(contacterId));
        Type type = new com.google.gson.reflect.TypeToken<MallSubmitOrderApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!submitOrder.action?", params, type, listener);

    }

    /**
     * 确认商品收货
     */
    @Override
    public void sureGoodsGet(String token, int orderId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // The order is identified by orderId alone, and the reply is captured as plain
        // ApiResponse.
        params.put("orderId", String.valueOf(orderId));
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shoppingmall/shoppingmain!confirmReceipt.action?", params, type, listener);
    }
}

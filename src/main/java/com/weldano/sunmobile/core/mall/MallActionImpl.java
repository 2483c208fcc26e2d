/*
 * Sends each mall request to an IMallApi built in the constructor and adapts its typed callback to
 * the caller's listener. Every method passes CoreConstants.TOKEN as the first argument and adds no
 * checks of its own on the other arguments. Every callback passes failures on unchanged. It passes
 * a success on only when the response is non-null and getCode() is 0, so any other reply reaches
 * the listener through neither method. The list methods read the public page and rp fields at the
 * moment of the call, so a caller sets them first to fetch a later page. Nothing else is kept
 * between calls.
 */
package com.weldano.sunmobile.core.mall;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.mall.IMallApi;
import com.weldano.sunmobile.api.mall.MallApiImpl;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.utils.CoreConstants;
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

/**
 * 商城模块(逻辑实现类)
 */
public class MallActionImpl implements IMallAction {
    /**
     * Set once by whichever constructor runs and used by every request method; nothing in this
     * class replaces it.
     */
    private IMallApi mIMallApi;

    /**
     * Page number and page size for getGoodsAttentionList, getGoodsCommentList, getGoodsList and
     * getOrderList. They start at 1 and 10 and are never changed by this class. They are read as
     * ints when each request is made, so changing them later does not affect a call already made.
     * For example, setting page to 3 and then calling getGoodsList requests page 3 with 10 items
     * per page.
     */
    public int page = 1, rp = 10;

    /**
     * getSimpleName drops the package, so an activity class LoginActivity yields the string
     * LoginActivity; a null activity throws NullPointerException here. Because Activity is also a
     * Context, Java picks this more specific overload for an Activity argument, with the same
     * result as the Context one.
     */
    public MallActionImpl(Activity activity) {
        mIMallApi = new MallApiImpl(activity.getClass().getSimpleName());
    }

    /**
     * Covers any other Context, such as a Service or the application object; the name comes from
     * the runtime class, not the declared type.
     */
    public MallActionImpl(Context context) {
        mIMallApi = new MallApiImpl(context.getClass().getSimpleName());
    }

    /**
     * A support Fragment is not a Context, so it needs its own overload; its simple class name is
     * used the same way.
     */
    public MallActionImpl(Fragment fragment) {
        mIMallApi = new MallApiImpl(fragment.getClass().getSimpleName());
    }

    @Override
    public void addGoods(int itemId, int quantity, final IActionCallbackListener listener){
        // itemId and quantity go to the API unchanged; no range check is made here, so a zero or
        // negative quantity is left to the server.
        mIMallApi.addGoods(CoreConstants.TOKEN, itemId, quantity, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                // The null check lets a caller fire the request without wanting any reply.
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Code 0 is the only success. A non-null response with any other code is dropped,
                // and the listener gets neither onSuccess nor onFailure for it.
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void attentionGoods(int itemId,final IActionCallbackListener listener) {
        // Same wrapping as addGoods, with only the item id sent besides the token; success carries
        // a plain ApiResponse.
        mIMallApi.attentionGoods(CoreConstants.TOKEN, itemId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }

    @Override
    public void editGoods(String goodsId, int goodsNumber, int type, final IActionCallbackListener listener){
        // goodsId is a String here although addGoods takes an int item id; goodsNumber and type
        // are sent unchanged, and this class does not interpret type.
        mIMallApi.editGoods(CoreConstants.TOKEN, goodsId, goodsNumber, type, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void exchangeGoods(String goodsIds, int totalCredits , final IActionCallbackListener listener){
        // goodsIds is one String holding all the ids, sent as given; the success listener receives
        // a MallOrderDetailApiResponse, so callers can cast to that type.
        mIMallApi.exchangeGoods(CoreConstants.TOKEN, goodsIds, totalCredits, new IApiCallbackListener<MallOrderDetailApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallOrderDetailApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }
    @Override
    public void getGoodsAttentionList(final IActionCallbackListener listener){
        // Besides the token, the only inputs are the shared page and rp fields.
        mIMallApi.getGoodsAttentionList(CoreConstants.TOKEN, page, rp,new IApiCallbackListener<MallGoodsApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallGoodsApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void getGoodsCartList(final IActionCallbackListener listener){
        // Unlike the other list calls in this class, page and rp are not passed.
        mIMallApi.getGoodsCartList(CoreConstants.TOKEN, new IApiCallbackListener<MallCartApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallCartApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }
    @Override
    public void getGoodsCommentList(int goodsId,final IActionCallbackListener listener){
        // goodsId selects which item's comments are listed, while page and rp choose the slice.
        mIMallApi.getGoodsCommentList(CoreConstants.TOKEN, goodsId, page, rp,new IApiCallbackListener<MallGoodsCommentApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallGoodsCommentApiResponse response) {
                if (listener != null && response != null && response.getCode() == 0) {
                    listener.onSuccess(response);
                }
            }
        });
    }
    @Override
    public void getGoodsInfo(int goodsId, final IActionCallbackListener listener){
        // Single-item lookup with no paging.
        mIMallApi.getGoodsInfo(CoreConstants.TOKEN, goodsId, new IApiCallbackListener<MallGoodsInfoApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallGoodsInfoApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void getGoodsList(String categoryId, String keyword, final IActionCallbackListener listener){
        // categoryId and keyword are sent as given, including null or empty strings; any filtering
        // on them happens outside this class.
        mIMallApi.getGoodsList(CoreConstants.TOKEN, categoryId, keyword, page, rp,new IApiCallbackListener<MallGoodsApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallGoodsApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void getOrderDetail(int orderId, final IActionCallbackListener listener){
        // Success carries a MallDetailApiResponse, a different type from the
        // MallOrderDetailApiResponse that exchangeGoods yields.
        mIMallApi.getOrderDetail(CoreConstants.TOKEN, orderId, new IApiCallbackListener<MallDetailApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallDetailApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void getOrderList(int iStatus, final IApiCallbackListener listener){
        // The listener here is a raw IApiCallbackListener rather than an IActionCallbackListener,
        // so onSuccess receives the MallOrderListApiResponse with no compile-time type check.
        // iStatus is sent unchanged together with page and rp.
        mIMallApi.getOrderList(CoreConstants.TOKEN, iStatus, page, rp, new IApiCallbackListener<MallOrderListApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallOrderListApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    /**
     * totalCredits and orderType are passed straight to the API. This class does not tell a
     * payment from a cancellation, so both share one success path.
     */
    @Override
    public void payOrCancelOrder(int orderId, int totalCredits, int orderType, final IActionCallbackListener listener){
        mIMallApi.payOrCancelOrder(CoreConstants.TOKEN, orderId, totalCredits, orderType,new IApiCallbackListener<MallPayApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(MallPayApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    /**
     * contacterId, contacterName, contacterAddr and contacterTel go to the server as given. Empty
     * or null values are not rejected here.
     */
    @Override
    public void saveContactInfo(int contacterId,String contacterName, String contacterAddr, String contacterTel, final IActionCallbackListener listener){
        mIMallApi.saveContactInfo(CoreConstants.TOKEN, contacterId, contacterName,contacterAddr,contacterTel,new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void saveGoodsComment(int itemId,int orderId, String comment,int score, boolean anonymous,final IApiCallbackListener listener){
        // score and anonymous are passed unchanged; no range check on score is made here, and
        // comment may be empty or null.
        mIMallApi.saveGoodsComment(CoreConstants.TOKEN, itemId, orderId, comment,score, anonymous,new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    /**
     * totalCredits, goodsIds and contacterId are sent as given. The typed
     * MallSubmitOrderApiResponse reaches the listener only on code 0.
     */
    @Override
    public void submitOrder(int totalCredits,String goodsIds, int contacterId, final IApiCallbackListener listener){
        mIMallApi.submitOrder(CoreConstants.TOKEN, totalCredits, goodsIds, contacterId,new IApiCallbackListener<MallSubmitOrderApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }

            @Override
            public void onSuccess(MallSubmitOrderApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
    @Override
    public void sureGoodsGet(int orderId, final IApiCallbackListener listener){
        // Like getOrderList, this takes a raw IApiCallbackListener. Only orderId and the token are
        // sent, and a success carries a plain ApiResponse.
        mIMallApi.sureGoodsGet(CoreConstants.TOKEN, orderId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String strCode, String strMsg) {
                if (listener != null) {
                    listener.onFailure(strCode, strMsg);
                }
            }
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (listener != null && apiResponse != null && apiResponse.getCode() == 0) {
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }
}

/*
 * Fetches schoolmate sharing data: the dynamic feed, the user's own comments, one friend's shares
 * and the detail of a single share. Each of the four methods fills a new map with the token, vs
 * 2.0.0 and its own ids or paging values. It then posts the map through the shared HttpEngine to a
 * path under interfaceapi/shareintmgt/share written inline, giving the Gson type the reply is
 * mapped to and leaving the result to the listener.
 */
package com.weldano.sunmobile.api.schoolmate;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.SchoolmateCommentApiResponse;
import com.weldano.sunmobile.model.api.SchoolmateDetailApiResponse;
import com.weldano.sunmobile.model.api.SchoolmateListApiResponse;
import com.weldano.sunmobile.model.api.SchoolmateShareApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SchoolmateApiImpl implements ISchoolmateApi {
    private HttpEngine mHttpEngine;
    /**
     * Null unless the tagged constructor is used; passed unchanged as the first argument of every
     * postHandle call here.
     */
    private String requestTag;

    public SchoolmateApiImpl() {
        mHttpEngine = HttpEngine.getInstance();
    }

    public SchoolmateApiImpl(String tag) {
        this();
        requestTag = tag;
    }

    @Override
    public void getSchoolmateList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // Paging is sent as decimal text, so page 2 with rp 20 becomes "2" and "20"; the method
        // takes page before rp.
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<SchoolmateListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shareintmgt/share!getDynamicList.action?", params,
                responseType, listener);
    }

    @Override
    public void getSelfCommentList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<SchoolmateCommentApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shareintmgt/share!getSelfCommentList.action?", params,
                responseType, listener);
    }

    @Override
    public void getShareList(String token, int friendId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // friendId picks whose shares are listed; it is sent alongside the same paging fields as
        // the feed.
        params.put("friendId", Integer.toString(friendId));
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<SchoolmateShareApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shareintmgt/share!getShareList.action?", params,
                responseType, listener);
    }

    @Override
    public void getDynamicDetail(String token, int shareId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        // Only the share id identifies the item, so this call has no paging.
        params.put("shareId", Integer.toString(shareId));

        Type responseType = new TypeToken<SchoolmateDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/shareintmgt/share!getDynamicDetail.action?", params,
                responseType, listener);
    }
}

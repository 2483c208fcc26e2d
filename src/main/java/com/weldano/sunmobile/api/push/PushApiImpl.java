/*
 * Wraps the push-message and vote endpoints of IPushApi as asynchronous posts through the shared
 * HttpEngine instance. A caller builds one instance, optionally with a tag, then calls any method
 * in any order. The methods keep no state between calls, and each hands the parsed reply to the
 * listener it was given rather than returning it. Message checks take their fields from a
 * MessageBean, message lists from paging values, and the vote methods send numeric user, vote and
 * activity ids as decimal text.
 */
package com.weldano.sunmobile.api.push;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MessageCheckApiResponse;
import com.weldano.sunmobile.model.api.MessageListApiReponse;
import com.weldano.sunmobile.model.api.PushMessageApiResponse;
import com.weldano.sunmobile.model.api.PushMessageGroupApiResponse;
import com.weldano.sunmobile.model.api.PushVoteApiResponse;
import com.weldano.sunmobile.model.api.PushVoteResultApiResponse;
import com.weldano.sunmobile.model.app.push.MessageBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method builds a new parameter map with vs fixed at 2.0.0 and the given token. It then
 * posts to the matching IPushApi path along with the Gson type the reply maps to.
 */
public class PushApiImpl implements IPushApi {
    /**
     * Taken from HttpEngine.getInstance() in the no-argument constructor, which the tagged
     * constructor also runs, so it is set before any request method can be called.
     */
    private HttpEngine mHttpEngine;
    /**
     * Stays null when the no-argument constructor is used; every request method passes it
     * unchanged as the first argument of postHandle.
     */
    private String requestTag;
    /**
     * Inside getMessageList a parameter with the same name shadows this field, so that request
     * carries the caller's page size, not this default of 10.
     */
    public int rp = 10;

    public PushApiImpl() {
        mHttpEngine = HttpEngine.getInstance();
    }

    public PushApiImpl(String tag) {
        this();
        requestTag = tag;
    }

    @Override
    public void checkMessageList(String token, MessageBean message, IApiCallbackListener listener) {
        // A raw Map, so the compiler does not check value types; the two ids become text by
        // appending "", so an entity id of 42 is sent as "42". A null message throws
        // NullPointerException at the first getter call, before anything is posted.
        Map params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("messageId", message.getEntityid() + "");
        params.put("id", message.getId() + "");
        params.put("type", message.getMessagetype());
        Type responseType = new TypeToken<MessageCheckApiResponse>() {
        }.getType();
        // API_CHECK_MESSAGE already ends its query with devicetype=1, so no device field is added
        // to the map.
        mHttpEngine.postHandle(requestTag, API_CHECK_MESSAGE, params, responseType, listener);
    }

    @Override
    public void getMessageList(String token, int rp, int page, IApiCallbackListener listener) {
        Map params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Page size and page number come from the arguments; with rp 10 and page 3 the map holds
        // "10" and "3".
        params.put("rp", rp + "");
        params.put("page", page + "");
        Type responseType = new TypeToken<MessageListApiReponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_MESSAGE_LIST, params, responseType, listener);
    }

    @Override
    public void getPushList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        Type responseType = new TypeToken<PushMessageApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_PUSH_LIST, params, responseType, listener);
    }

    @Override
    public void getPushGroupList(String token, String messageGroup, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("messageGroup", messageGroup);
        Type responseType = new TypeToken<PushMessageGroupApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_PUSH_GROUP_LIST, params, responseType, listener);
    }

    @Override
    public void getVoteResult(String token, int id, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("id", Integer.toString(id));
        Type responseType = new TypeToken<PushVoteResultApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_PUSH_VOTE_RESULT, params, responseType, listener);
    }

    @Override
    public void getSingleVote(String token, int uid, int id, int publishObj, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("userId", Integer.toString(uid));
        params.put("id", Integer.toString(id));
        params.put("publishObj", Integer.toString(publishObj));
        // Shares its reply type with getCourseVote, which asks for the vote attached to a course
        // activity instead of one picked by vote id.
        Type responseType = new TypeToken<PushVoteApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_PUSH_SINGLE_VOTE, params, responseType, listener);
    }

    @Override
    public void getCourseVote(String token, int uid, int activityId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("userId", Integer.toString(uid));
        params.put("activityId", Integer.toString(activityId));
        Type responseType = new TypeToken<PushVoteApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_PUSH_COURSE_VOTE, params, responseType, listener);
    }

    @Override
    public void vote(String token, int uid, int id, String itemIds, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("userId", Integer.toString(uid));
        params.put("id", Integer.toString(id));
        // itemIds is forwarded as given, so several choices must already be joined by commas, such
        // as "5,8".
        params.put("itemIds", itemIds);
        // The reply is mapped onto the base ApiResponse type.
        Type responseType = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_PUSH_VOTE, params, responseType, listener);
    }
}

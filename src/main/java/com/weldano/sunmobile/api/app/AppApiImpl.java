/*
 * Sends each app request to the server by packing its arguments into a string form map and passing
 * that map to the shared HttpEngine. Every method follows the same path: it builds a new HashMap,
 * puts in a fixed "vs" version key where the call uses one and a "token" where the endpoint needs
 * a login, makes a Gson TypeToken for the response class, and calls postHandle or postImageHandle
 * with a relative action path and the caller's listener. No method returns data; results reach
 * callers only through IApiCallbackListener. The only instance state is requestTag, set at
 * construction, and the engine reference, and they are shared by all calls on one instance.
 */
package com.weldano.sunmobile.api.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.AnnounceDetailApiResponse;
import com.weldano.sunmobile.model.api.AnnounceListApiResponse;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ApkVersionApiResponse;
import com.weldano.sunmobile.model.api.AppGuideApiResponse;
import com.weldano.sunmobile.model.api.CollectApiResponse;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.CommentListApiResponse;
import com.weldano.sunmobile.model.api.GlobalSearchApiResponse;
import com.weldano.sunmobile.model.api.HomeApiResponse;
import com.weldano.sunmobile.model.api.LoginApiResponse;
import com.weldano.sunmobile.model.api.ProjectListApiResponse;
import com.weldano.sunmobile.model.api.ReplyApiResponse;
import com.weldano.sunmobile.model.api.SearchHotApiResponse;
import com.weldano.sunmobile.model.api.SecurityListApiResponse;
import com.weldano.sunmobile.model.api.SecurityStatusApiResponse;
import com.weldano.sunmobile.model.api.SecurityValiApiResponse;
import com.weldano.sunmobile.model.api.ShareApiResponse;
import com.weldano.sunmobile.model.api.TagApiResponse;
import com.weldano.sunmobile.model.api.VerifyCodeApiResponse;
import com.weldano.sunmobile.model.api.ZanApiResponse;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APP公共相应接口实现类
 */
public class AppApiImpl implements IAppApi {

    /**
     * 网络请求的接口唯一标识
     */
    private String requestTag;
    /**
     * Taken once per instance from HttpEngine.getInstance(), so every request from every
     * AppApiImpl goes through the same engine returned by that call.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    /**
     * Leaves requestTag null, so each postHandle call made by an instance built this way passes
     * null as its tag.
     */
    public AppApiImpl(){

    }

    public AppApiImpl(String requestTag) {
        // Chaining to the no-arg constructor keeps one place for shared setup; the field
        // initializer for mHttpEngine runs either way before requestTag is assigned.
        this();

        // This tag is passed unchanged to every postHandle call and the tagged postImageHandle
        // call, so all requests from one instance carry the same tag.
        this.requestTag = requestTag;
    }

    /*
     *  用户收藏
     */
    @Override
    public void collect(String token, String targetType, int targetId, IApiCallbackListener listener) {
        // A new map per call means concurrent calls on one instance never share or overwrite each
        // other's parameters.
        Map<String, String> params = new HashMap<String, String>();
        // The version string is a literal repeated in most methods here, so changing the sent
        // version means editing each of those put calls.
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("targetType", targetType);   //收藏对象类型
        // The int id is sent as its decimal text, for example targetId 42 becomes "42".
        params.put("targetId", String.valueOf(targetId)); //收藏对象id

        // The anonymous TypeToken subclass keeps the full type at runtime, so the engine can be
        // told to parse the reply as CollectApiResponse.
        Type type = new TypeToken<CollectApiResponse>() {
        }.getType();

        // The action path is relative and ends in "?"; the engine receives params separately and
        // the listener gets the parsed CollectApiResponse or an error.
        mHttpEngine.postHandle(requestTag, "interfaceapi/collectintmgt/collect!saveCollect.action?", params, type,
                listener);
    }

    /*
    *  用户取消收藏
     */
    @Override
    public void collectCancel(String token,int collectId,IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Cancelling uses the collect record's id, not the target's type and id used by collect,
        // so callers must keep the collectId from an earlier response.
        params.put("collectId", String.valueOf(collectId));

        // Reuses the same response class as collect, so both calls can share one listener shape.
        Type type = new TypeToken<CollectApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/collectintmgt/collect!cancelCollect.action?", params, type,
                listener);
    }
    /**
     * @param token             用户登录凭证
     * @param deleteId          评论id
     * @param targetType        评论来源类型
     * @param listener          接口回调
     */
    @Override
    public void deleteCommentReply(String token, int deleteId, String targetType,
                                   IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Integer.toString gives the same text as String.valueOf used elsewhere, for example 7
        // becomes "7".
        params.put("deleteId", Integer.toString(deleteId));
        // targetType tells the server which kind of source the deleteId belongs to; it is sent as
        // given with no check here.
        params.put("targetType", targetType);

        // Parsed as the base ApiResponse type, so the listener sees only the fields that class
        // defines.
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/commentintmgt/comment!deleteCommentOrReply.action?",
                params, type, listener);
    }

    @Override
    public void deleteShare(String token, int shareId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("shareId", Integer.toString(shareId));

        // Deleting a share still parses into ShareApiResponse, the same class that saveShare uses.
        Type type = new TypeToken<ShareApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/shareintmgt/share!cancelShare.action?", params, type, listener);
    }

    @Override
    public void deleteTag(String token, int tagId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("tagId", Integer.toString(tagId));

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        // Posts to the tag delete action with only the version, token and tag id.
        mHttpEngine.postHandle(requestTag, "interfaceapi/tagintmgt/tag!deleteTag.action?", params, type, listener);

    }

    @Override
    public void getAnnounceDetail(String token, int announceId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("announceId", String.valueOf(announceId));

        // The detail reply has its own response class, separate from the list call below.
        Type type = new TypeToken<AnnounceDetailApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/announintmgt/announce!getAnnounceDetailById.action?", params,
                type, listener);
    }

    /**
     * 取公告列表
     */
    @Override
    public void getAnnounceList(String token, String type, String searchContent, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // type and searchContent are put as given; HashMap accepts null values, so nothing here
        // rejects a missing filter.
        params.put("type", type);   //公告类型
        params.put("searchContent", searchContent); //内容检索
        // Paging values go as decimal strings, for example page 2 with rp 10 sends "2" and "10".
        params.put("page", String.valueOf(page));   //当前页
        params.put("rp", String.valueOf(rp));   //每页行数
        // The local is named t because the String parameter already uses the name type.
        Type t = new TypeToken<AnnounceListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/announintmgt/announce!getAnnounceList.action?", params, t,
                listener);
    }

    @Override
    public void getAnnountList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        // Parsed as HomeApiResponse, the same class used by every index action call in this class
        // (home, posters, course, live, playback and user lists).
        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!announList.action?", params, type, listener);

    }

    @Override
    public void getCommentReplyList(String token, int targetId, String targetType, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Comments are listed by the owning target's id and type, with the same page and rp paging
        // as the announcement list.
        params.put("targetId", Integer.toString(targetId));
        params.put("targetType", targetType);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type type = new TypeToken<CommentListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/commentintmgt/comment!getCommentList.action?", params, type,
                listener);
    }

    @Override
    public void getGlobalSearchList(String token, String searchContent, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // The search scope is fixed to "all"; only the search text comes from the caller.
        params.put("searchType", "all");
        params.put("searchContent", searchContent);


        Type type = new TypeToken<GlobalSearchApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/searchintmgt/search!searchAll.action?", params, type, listener);

    }

    @Override
    public void getGuideList(IApiCallbackListener listener) {
        // The guide list sends only the version key and no token, so it can be called before
        // login.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");

        Type type = new TypeToken<AppGuideApiResponse>() {
        }.getType();

        // Uses the publicity list action; the reply is parsed as AppGuideApiResponse.
        mHttpEngine.postHandle(requestTag, "interfaceapi/publicity/publicity!list.action?", params, type, listener);

    }

    /**
     * 发现首页接口
     */
    @Override
    public void getHome(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!index.action?", params, type, listener);
    }

    @Override
    public void getHotCourseList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        // Same parameters as getHome; only the action path differs.
        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!hotCourseList.action?", params, type, listener);


    }

    @Override
    public void getHotSearchList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<SearchHotApiResponse>() {
        }.getType();

        // Hot search terms come from the personal action group, not the search group, and parse
        // into SearchHotApiResponse.
        mHttpEngine.postHandle(requestTag, "interfaceapi/personalintmgt/personal!hotSearch.action?", params, type,
                listener);
    }

    @Override
    public void getLivePlayBackList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        // Playback, new course and new live lists all send just the version and token and differ
        // only by action path.
        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!playbackList.action?", params, type,
                listener);
    }

    @Override
    public void getNewCourseList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!newCourseList.action?", params, type,
                listener);
    }

    @Override
    public void getNewLiveList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!newLiveList.action?", params, type,
                listener);
    }

    /**
     * @param listener 接口回调
     */
    @Override
    public void getNewestAPK(IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        // Platform is fixed to "ANDROID" and no token is sent, so the version check works without
        // login.
        params.put("type", "ANDROID");

        Type type = new TypeToken<ApkVersionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/apkversion/apkversion!getNewestAPK.action?", params, type,
                listener);
    }

    /**
     * 获取Banner
     */
    @Override
    public void getPosterList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        // Banner data comes back inside HomeApiResponse like the other index calls.
        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!posterList.action?", params, type, listener);
    }

    /**
     * 获取APP发现项目列表
     */
    @Override
    public void getProjectList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<ProjectListApiResponse>() {
        }.getType();

        // The reply's project list is what updateProjectList later reorders by sending back the
        // ids in the new order.
        mHttpEngine.postHandle(requestTag, "interfaceapi/projectintmgt/project!getProjectList.action?", params, type, listener);
    }

    @Override
    public void getRestReplyList(String token, int commentId, int targetId, String targetType, int firstResult, int maxResult, IApiCallbackListener listener) {
        // The reply list is picked by the parent commentId together with the owning target, and
        // firstResult and maxResult are sent as decimal strings.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("commentId", Integer.toString(commentId));
        params.put("targetId", Integer.toString(targetId));
        params.put("firsetResult", Integer.toString(firstResult));
        params.put("maxResult", Integer.toString(maxResult));
        params.put("targetType", targetType);

        // Parsed as ReplyApiResponse, not the CommentListApiResponse used for the main comment
        // list.
        Type type = new TypeToken<ReplyApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/commentintmgt/comment!getRestReplyList.action?", params, type,
                listener);
    }

    /**
     * 安全管理
     *
     * @param listener
     */
    @Override
    public void getSecurityList(String token, IApiCallbackListener listener) {
        // The security question calls send no "vs" key, only the token and their own fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);

        Type type = new TypeToken<SecurityListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag,
                "interfaceapi/securityquestionintmgt/security-question!getSystemSecurityQuestionList.action?", params,
                type, listener);
    }

    @Override
    public void getSecurityOwn(String token, String loginName, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // loginName goes with the token so the server can pick which account's own questions to
        // return.
        params.put("loginName", loginName);

        Type type = new TypeToken<SecurityListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag,
                "interfaceapi/securityquestionintmgt/security-question!getOwnSecurityQuestionList.action?", params, type,
                listener);
    }

    @Override
    public void getSecurityPwd(String retrivePasswordToken, String newPassword, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Password retrieval sends a separate retrieval token in place of the login token,
        // together with the new password.
        params.put("retrivePasswordToken", retrivePasswordToken);
        params.put("newPassword", newPassword);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        // Parsed as the base ApiResponse, so success or failure is read from that class's fields.
        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!retrievePassword.action?", params, type, listener);
    }

    @Override
    public void getSecurityStatus(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);

        Type type = new TypeToken<SecurityStatusApiResponse>() {
        }.getType();

        // Returns whether questions are set, parsed as SecurityStatusApiResponse.
        mHttpEngine.postHandle(requestTag,
                "interfaceapi/securityquestionintmgt/security-question!getSecurityQuestionSettingStatus.action?", params,
                type, listener);
    }

    @Override
    public void getSecurityUser(String token, String loginName, String data, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // data is passed through as one string; any structure in it is built by the caller.
        params.put("data", data);
        params.put("loginName", loginName);

        Type type = new TypeToken<SecurityValiApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!validSecurityQuestion.action?", params, type,
                listener);
    }

    /**
     * The extra type argument is sent under the key "type", which is why the TypeToken local is
     * named t.
     */
    @Override
    public void getSecurityValid(String token, String loginName, String type, String data, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("type", type);
        params.put("data", data);
        params.put("loginName", loginName);

        Type t = new TypeToken<SecurityValiApiResponse>() {
        }.getType();

        // Validation before reset and the user validation above both parse into
        // SecurityValiApiResponse.
        mHttpEngine.postHandle(requestTag,
                "interfaceapi/securityquestionintmgt/security-question!validBeforeResetSecurityQuestion.action?", params,
                t, listener);
    }

    /**
     * @param token    用户登录凭证
     * @param listener 接口回调
     */
    @Override
    public void getTagList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<TagApiResponse>() {
        }.getType();

        // Returns the user's tags; saveTag and deleteTag change the same set.
        mHttpEngine.postHandle(requestTag, "interfaceapi/tagintmgt/tag!getTagList.action?", params, type, listener);
    }

    @Override
    public void getUser(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        Type type = new TypeToken<HomeApiResponse>() {
        }.getType();

        // Message and user data come from one index action and parse into HomeApiResponse.
        mHttpEngine.postHandle(requestTag, "interfaceapi/indexintmgt/index!msgAndUser.action?", params, type, listener);
    }

    /**
     * @param loginName  用户名
     * @param isRegister true时type为R，否则为F
     * @param listener   接口回调
     */
    @Override
    public void getVerifyCode(String loginName, boolean isRegister, IApiCallbackListener listener) {
        // The verify code request sends no version key and no token, only the login name and type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", loginName);

        if (isRegister) {
            params.put("type", "R");
        } else {
            params.put("type", "F");
        }

        // Parsed as VerifyCodeApiResponse in both the register and the reset branch.
        Type type = new TypeToken<VerifyCodeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!getVerifyCode.action?", params, type, listener);
    }

    @Override
    public void login(String loginName, String password, String identification
            , String system, String version, String models, String brand, String deviceToken, String puserId, IApiCallbackListener listener) {
        // Login sends no token; the token the other calls need is expected in the LoginApiResponse
        // it returns.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("loginName", loginName);
        params.put("password", password);
        params.put("identification", identification);
        params.put("system", system);
        params.put("version", version);
        params.put("models", models);
        params.put("brand", brand);
        // deviceType is always "1" here whatever the system argument holds.
        params.put("deviceType", "1");
        params.put("deviceToken", deviceToken);
        // The puserId argument is sent under the key "pushUserId".
        params.put("pushUserId", puserId);

        Type type = new TypeToken<LoginApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!login.action?", params, type, listener);
    }

    /**
     * @param loginName   注册者登录名
     * @param password    用户密码
     * @param keyCode     验证码
     * @param listener    接口回调
     */
    @Override
    public void register(String loginName, String password, String keyCode,
                         IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("loginName", loginName);
        params.put("password", password);
        // keyCode carries the code obtained through getVerifyCode with isRegister set to true.
        params.put("keyCode", keyCode);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!saveRegister.action?", params, type, listener);
    }

    /**
     * @param loginName   重置者的登录名
     * @param newPassword 用户密码
     * @param keyCode     验证码
     * @param listener    接口回调
     */
    @Override
    public void resetPwd(String loginName, String newPassword, String keyCode,
                         IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("loginName", loginName);
        params.put("newPassword", newPassword);
        // Same keyCode flow as register, but the code comes from getVerifyCode with isRegister
        // false.
        params.put("keyCode", keyCode);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!forgetPassword.action?", params, type, listener);
    }

    /**
     * @param token        用户登录凭证
     * @param targetId     评论来源ID
     * @param rootId       父评论ID(如果是回复主评论,该ID与主评论ID相同)
     * @param parentId     父评论/回复ID(如果是对评论的回复,该ID与父评论ID相同)
     * @param parentUserId 父评论/回复用户主键(如果是对评论的回复,该ID与父评论用户相同)
     * @param targetType   评论来源类型
     * @param content      评论/回复内容
     * @param listener     接口回调
     */
    @Override
    public void saveCommentReply(String token, int targetId, int rootId, int parentId, int parentUserId,
                                 String targetType, String content, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("targetId", Integer.toString(targetId));
        // All three ids are sent as decimal strings, for example rootId 15, parentId 15,
        // parentUserId 3 for a direct reply to comment 15 by user 3.
        params.put("rootId", Integer.toString(rootId));
        params.put("parentId", Integer.toString(parentId));
        params.put("parentUserId", Integer.toString(parentUserId));
        params.put("targetType", targetType);
        params.put("content", content);

        Type type = new TypeToken<CommentApiResponse>() {
        }.getType();
        // One action serves both new comments and replies; the server tells them apart by the ids
        // sent.
        mHttpEngine.postHandle(requestTag, "interfaceapi/commentintmgt/comment!saveCommentOrReply.action?",
                params, type, listener);
    }

    @Override
    public void saveMonitoringTime(String token, long intoAppDate, long outAppDate, String identification, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Both times are sent as decimal strings of the long values passed in, for example 1500
        // becomes "1500".
        params.put("intoAppDate", Long.toString(intoAppDate));
        params.put("outAppDate", Long.toString(outAppDate));
        params.put("identification", identification);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        // Identification ties the timing record to the device, the same field sent at login.
        mHttpEngine.postHandle(requestTag, "interfaceapi/userintmgt/user!monitoringTime.action?", params, type, listener);

    }

    @Override
    public void saveSecurity(String token, String data, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Saving questions sends the token and the caller-built data string, with no version key.
        params.put("data", data);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag,
                "interfaceapi/securityquestionintmgt/security-question!saveSecurityQuestion.action?", params, type,
                listener);
    }

    /**
     * Builds the same map as the overload below; the Context argument is not read in this body.
     */
    public void saveShare(Context context, String token, String content, String targetType, List<File> files, int targetId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // content is added only when TextUtils.isEmpty is false, so for null or "" the key is
        // absent from the request.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        params.put("targetType", targetType);
        // targetId is sent as decimal text, for example 9 becomes "9".
        params.put("targetId", Integer.toString(targetId));

        Type type = new TypeToken<ShareApiResponse>() {
        }.getType();

        // Files go with the map through postImageHandle, here in the form that takes no request
        // tag.
        mHttpEngine.postImageHandle("interfaceapi/shareintmgt/share!saveShare.action?", params, files, type, listener);
    }

    @Override
    public void saveShare(String token, String content, String targetType, List<File> files, int targetId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Same rule as the other overload: empty or null content leaves the key out.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        params.put("targetType", targetType);
        params.put("targetId", Integer.toString(targetId));

        Type type = new TypeToken<ShareApiResponse>() {
        }.getType();

        // Also uses the untagged postImageHandle form, so both saveShare methods upload through
        // the same path.
        mHttpEngine.postImageHandle("interfaceapi/shareintmgt/share!saveShare.action?", params, files, type, listener);
    }

    /**
     * @param token     用户登录凭证
     * @param tagName   自定义标签名称
     * @param collectId 标签记录关联收藏ID
     * @param listener  接口回调
     */
    @Override
    public void saveTag(String token, String tagName, int collectId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("collectId", Integer.toString(collectId));
        // With a null or empty tagName the call only logs an error and returns; no request is sent
        // and the listener is never called.
        if (TextUtils.isEmpty(tagName)) {
            MyLog.e("tagName = 标签面为\"\"或null");
        } else {
            params.put("tagName", tagName);

            Type type = new TypeToken<ApiResponse>() {
            }.getType();

            // Request and response parsing happen only in this branch, after tagName was added to
            // the map.
            mHttpEngine.postHandle(requestTag, "interfaceapi/tagintmgt/tag!saveTag.action?", params, type, listener);
        }
    }

    /**
     * @param nickName 用户昵称
     * @param token    用户登录凭证
     * @param phone    用户手机号码
     * @param sex      用户性别
     * @param degree   用户学历
     * @param sign     用户个性签名
     * @param listener 接口回调
     */
    @Override
    public void saveUserDetail(String token, String nickName, String phone, String sex, String degree, String sign, List<File> files, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("nickName", nickName);

        // token is added only when StrUtil.isEmpty returns false; otherwise the request goes out
        // without a token key.
        if (!StrUtil.isEmpty(token)) {
            params.put("token", token);
        }
        // phone, sex, degree and sign are put as given, even when null.
        params.put("phone", phone);
        params.put("sex", sex);
        params.put("degree", degree);
        params.put("sign", sign);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        // Unlike the saveShare calls, this postImageHandle call passes requestTag along with the
        // files.
        mHttpEngine.postImageHandle(requestTag, "interfaceapi/userintmgt/user!saveUserDetail.action?", params, files, type,
                listener);
    }

    /**
     * @param token            用户登录凭证
     * @param projectIdListStr 排序后的所有项目编号集合字符串
     * @param listener         接口回调
     */
    @Override
    public void updateProjectList(String token, String projectIdListStr, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // The id list string is sent unchanged under the key "projectIdList"; its format is set by
        // the caller.
        params.put("projectIdList", projectIdListStr);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        // Parsed as the base ApiResponse, since only success or failure is read back.
        mHttpEngine.postHandle(requestTag, "interfaceapi/projectintmgt/project!updateProjectLisOrder.action?",
                params, type, listener);
    }

    /**
     * @param token      用户登录凭证
     * @param targetType 点赞来源类型
     * @param targetId   点赞来源ID
     * @param listener   接口回调
     */
    @Override
    public void zan(String token, String targetType, int targetId,
                    IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("targetType", targetType);
        // targetId becomes decimal text, for example 5 becomes "5".
        params.put("targetId", String.valueOf(targetId));

        Type type = new TypeToken<ZanApiResponse>() {
        }.getType();

        // One action is used for both save and update, and the reply is parsed as ZanApiResponse.
        mHttpEngine.postHandle(requestTag, "interfaceapi/zanintmgt/zan!saveOrUpdateZan.action?",
                params, type, listener);
    }
}

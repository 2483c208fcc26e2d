/*
 * Sends every live-streaming request of the app to the server: live lists, streaming and recording
 * control, live applications, trailers, playbacks and their comments, payment and account
 * authorisation. Each method builds a string-to-string form map, captures a Gson response type
 * with a TypeToken, and passes both to the shared HttpEngine together with an endpoint path, this
 * instance's request tag and the caller's listener. Most methods use postHandle, and getRtmpUrl
 * alone uses postImageHandle so it can attach a cover image. No method keeps state between calls,
 * so they can be called in any order once an instance exists.
 */
package com.weldano.sunmobile.api.live;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.AlipayAuthInfo;
import com.weldano.sunmobile.model.api.AnchorAccountApiResponse;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.AppAliPayApiResponse;
import com.weldano.sunmobile.model.api.AppWechatPayApiResponse;
import com.weldano.sunmobile.model.api.CommentApiResponse;
import com.weldano.sunmobile.model.api.CurrentNeedLiveApiResponse;
import com.weldano.sunmobile.model.api.LiveAnchorApiResponse;
import com.weldano.sunmobile.model.api.LiveApplyResultApiResponse;
import com.weldano.sunmobile.model.api.LiveApplyStatusApiResponse;
import com.weldano.sunmobile.model.api.LiveApplyerMsgApiResponse;
import com.weldano.sunmobile.model.api.LiveBackOfficeApiResponse;
import com.weldano.sunmobile.model.api.LiveCommentListApiResponse;
import com.weldano.sunmobile.model.api.LiveGetRtmpUrlApiResponse;
import com.weldano.sunmobile.model.api.LiveListApiResponse;
import com.weldano.sunmobile.model.api.LivePlayBackListApiResponse;
import com.weldano.sunmobile.model.api.LivePlaybackDetailApiResponse;
import com.weldano.sunmobile.model.api.LiveQcAccountApiResponse;
import com.weldano.sunmobile.model.api.LiveReplyApiResponse;
import com.weldano.sunmobile.model.api.LiveStartRecordApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerDetailApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerListApiResponse;
import com.weldano.sunmobile.model.api.LiveUpdateLearningApiResponse;
import com.weldano.sunmobile.model.api.PayAccountApiResponse;
import com.weldano.sunmobile.model.api.liveEyesApiResponse;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播相关
 */
public class LiveApiImpl implements ILiveApi {
    /**
     * Tag handed as the first argument to every HttpEngine call from this instance, so all of its
     * requests share one tag; it stays null when the no-argument constructor is used.
     */
    private String requestTag;
    /**
     * Engine that performs every request here; it is taken from HttpEngine.getInstance() in the
     * no-argument constructor and never reassigned afterwards.
     */
    private HttpEngine mHttpEngine;

    /**
     * Sets only the engine, so requests made through this instance carry a null tag.
     */
    public LiveApiImpl() {
        mHttpEngine = HttpEngine.getInstance();
    }

    public LiveApiImpl(String tag) {
        // Runs the no-argument constructor first so the engine is set, then stores the caller's
        // tag for every later request.
        this();
        this.requestTag = tag;
    }

    /**
     * 直播课程列表接口
     */
    @Override
    public void getLiveList(String token, int page, int rp, String title, String lecturer, IApiCallbackListener listener) {
        // The title and lecturer values go into the map exactly as given, and a HashMap also
        // accepts null values; how empty or null filters reach the server is left to the engine.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Paging values are sent as decimal text, for example page 2 with rp 10 gives "2" and
        // "10"; the same conversion is used for every int parameter in this class.
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put("title", title);
        params.put("lecturer", lecturer);

        // The anonymous TypeToken subclass keeps the full response type at runtime so Gson can
        // parse the reply into LiveListApiResponse; every method follows this pattern with its own
        // response class.
        Type type = new TypeToken<LiveListApiResponse>() {
        }.getType();

        // Sends the form map to a path relative to the engine, and the listener is passed through
        // unchanged.
        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!livelist.action?", params, type, listener);
    }

    /**
     * 当前用户是否允许观看该视频
     */
    @Override
    public void livEyes(String token, int imVideoId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The video id is the only value besides the token, and the server answers whether this
        // user may watch that video.
        params.put("imVideoId", Integer.toString(imVideoId));

        Type type = new TypeToken<liveEyesApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!eyes.action?", params, type, listener);
    }

    /**
     * 获取qc账号
     */
    @Override
    public void getQcAccount(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Needs only the session token, so the server works out the account from the token alone.
        params.put("token", token);

        Type type = new TypeToken<LiveQcAccountApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!getqcAccount.action?", params, type, listener);
    }

    /**
     * 获取主播属性（账号、头像等）
     */
    @Override
    public void anchoraAccount(String token, String userId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The user id is already a String here and is sent as given, without any conversion.
        params.put("userId", userId);

        Type type = new TypeToken<AnchorAccountApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!getAnchorAccount.action?", params, type, listener);
    }

    /**
     * 生成推流地址
     */
    @Override
    public void getRtmpUrl(String token, String imId, String groupId, int videoType, String liveannouncementsId, String title, String imgUrl, IApiCallbackListener listener) {
        // Collects the streaming identifiers: the IM id and group id, the video type and the
        // announcement id, plus the title shown for the stream.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("imId", imId);
        params.put("groupId", groupId);
        // String.valueOf on an int gives the same text as Integer.toString, so videoType 1 is sent
        // as "1".
        params.put("videoType", String.valueOf(videoType));
        params.put("liveannouncementsId", liveannouncementsId);
        params.put("title", title);

        // 封面图存在时随请求一起上传
        List<File> fileList = new ArrayList<File>();
        // new File throws NullPointerException when imgUrl is null; for a path that does not
        // exist, the check below fails and the request goes out with no imgName key and an empty
        // file list.
        File imageFile = new File(imgUrl);
        if (imageFile.exists()) {
            // The image name is the last path component, for example "/sdcard/cover.jpg" gives
            // "cover.jpg", so the name sent always matches the file attached.
            params.put("imgName", imageFile.getName());
            fileList.add(imageFile);
        }

        Type type = new TypeToken<LiveGetRtmpUrlApiResponse>() {
        }.getType();

        // Uses postImageHandle rather than postHandle so the file list can travel with the form
        // fields; the list is passed even when it is empty.
        mHttpEngine.postImageHandle(requestTag, "interfaceapi/im/userim!getRtmpurl.action?", params, fileList, type, listener);
    }

    /**
     * 禁言/取消禁言
     */
    @Override
    public void forbidAll(String token, String groupId, int imVideoId, int forbidFlag, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("groupId", groupId);
        params.put("imVideoId", Integer.toString(imVideoId));
        // The forbidFlag value is sent unchanged, and the server reads it to decide between muting
        // and unmuting the group.
        params.put("forbidFlag", Integer.toString(forbidFlag));

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!forbidAll.action?", params, type, listener);
    }

    /**
     * 观众端退出群
     */
    @Override
    public void audenceOut(String token, String groupId, String videoType, String liveannouncementsId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("groupId", groupId);
        // Unlike getRtmpUrl, videoType arrives here as a String and is put into the map verbatim,
        // with no conversion.
        params.put("videoType", videoType);
        params.put("liveannouncementsId", liveannouncementsId);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!audenceOut.action?", params, type, listener);
    }

    /**
     * 创建系统消息
     */
    @Override
    public void sendSysMsg(String token, String groupId, String title, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("groupId", groupId);
        // The title becomes the system message text for the given group, and the reply is parsed
        // only as a plain ApiResponse.
        params.put("title", title);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!sendSysmsg.action?", params, type, listener);
    }

    /**
     * 中断直播视频
     */
    @Override
    public void interruptVideo(String token, String streamId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Identifies the live video only by stream id, with no group or video id.
        params.put("streamId", streamId);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!interruptVideo.action?", params, type, listener);
    }

    /**
     * 关闭IM群
     */
    @Override
    public void closeGroup(String token, String groupId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("groupId", groupId);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!closegroup.action?", params, type, listener);
    }

    /**
     * 开始录制
     */
    @Override
    public void startRecord(String token, String streamId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Starting a recording parses the reply into LiveStartRecordApiResponse, while stopRecord
        // only gets a plain ApiResponse.
        params.put("streamId", streamId);

        Type type = new TypeToken<LiveStartRecordApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!startRecord.action?", params, type, listener);
    }


    /**
     * 结束录制
     */
    @Override
    public void stopRecord(String token, String streamId, String taskId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("streamId", streamId);
        // Stopping takes a task id along with the same stream id used for startRecord.
        params.put("taskId", taskId);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/userim!stopRecord.action?", params, type, listener);
    }


    /**
     * 获取当前用户是否可以申请直播
     */
    @Override
    public void getLiveApplyStatus(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Uses the liveapply endpoint group and needs only the token.
        params.put("token", token);

        Type type = new TypeToken<LiveApplyStatusApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveapply/liveapply!getLiveApplyStatus.action?", params, type, listener);
    }

    /**
     * 后台列表
     */
    @Override
    public void getBackOfficeList(String token, String keyCode, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The keyCode value and the paging values filter the back-office list; keyCode is sent
        // even when null or empty.
        params.put("keyCode", keyCode);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type type = new TypeToken<LiveBackOfficeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveapply/liveapply!backofficeList.action?", params, type, listener);
    }

    /**
     * 保存直播申请信息
     */
    @Override
    public void liveSave(String token, String realname, String phone, String idnum, int backofficeId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The applicant's real name, phone and ID number are sent as given; no format checks are
        // done here.
        params.put("realname", realname);
        params.put("phone", phone);
        params.put("idnum", idnum);
        // The selected back-office id is converted to text like the other int parameters.
        params.put("backofficeId", Integer.toString(backofficeId));

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveapply/liveapply!save.action?", params, type, listener);
    }

    /**
     * 直播预告报名
     */
    @Override
    public void signUp(String token, int id, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The id sent is the trailer to sign up for, and only a plain ApiResponse comes back.
        params.put("id", Integer.toString(id));

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/liveannouncements!signup.action?", params, type, listener);
    }

    /**
     * 直播预告列表
     */
    @Override
    public void getLiveTrailerList(String token, int page, int rp, String keywords, IApiCallbackListener<? extends ApiResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        // The keywords key is added only when StrUtil.isEmpty returns false, so "" leaves the key
        // out of the request while "java" sends keywords=java.
        if (!StrUtil.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }

        Type type = new TypeToken<LiveTrailerListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/liveannouncements!list.action?", params, type, listener);
    }

    /**
     * 直播预告详情
     */
    @Override
    public void getLiveTrailerDetail(String token, int id, IApiCallbackListener<? extends ApiResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Fetches one trailer by id and parses the reply into LiveTrailerDetailApiResponse.
        params.put("id", Integer.toString(id));

        Type type = new TypeToken<LiveTrailerDetailApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/liveannouncements!details.action?", params, type, listener);
    }

    /**
     * 直播回放列表
     */
    @Override
    public void getLivePlayBackList(String token, int page, int rp, String keywords, IApiCallbackListener<? extends ApiResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        // Same optional-keywords rule as the trailer list: the key is present only for non-empty
        // input.
        if (!StrUtil.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }

        Type type = new TypeToken<LivePlayBackListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!list.action?", params, type, listener);
    }

    /**
     * 直播回放详情
     */
    @Override
    public void getLivePlayBackDetail(String token, int id, IApiCallbackListener<? extends ApiResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Fetches one playback by id from the playback endpoint rather than the trailer endpoint.
        params.put("id", Integer.toString(id));

        Type type = new TypeToken<LivePlaybackDetailApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!details.action?", params, type, listener);
    }

    /**
     * 获取主播介绍
     */
    @Override
    public void getAnchorIntroduce(String token, int anchorId, int liveId, int videoType, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // All three numeric ids, anchor, live and video type, are converted to text; the request
        // goes to the audience endpoint group.
        params.put("anchorId", Integer.toString(anchorId));
        params.put("liveId", Integer.toString(liveId));
        params.put("videoType", Integer.toString(videoType));

        Type type = new TypeToken<LiveAnchorApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/audience!anchorIntroduce.action?", params, type, listener);
    }

    /**
     * 获取推荐直播跑马灯
     */
    @Override
    public void currentNeedLive(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the token is sent; the reply is parsed as CurrentNeedLiveApiResponse.
        params.put("token", token);

        Type type = new TypeToken<CurrentNeedLiveApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/liveannouncements!currentNeedLive.action?", params, type, listener);
    }

    /**
     * 申请直播提交
     */
    @Override
    public void applySubmit(String token, String title, String livestarttime, String liveendtime, String phone, String idcard, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The start and end times are passed as the caller formats them; no parsing or range check
        // happens here, so the server judges whether they are valid.
        params.put("title", title);
        params.put("livestarttime", livestarttime);
        params.put("liveendtime", liveendtime);
        params.put("phone", phone);
        params.put("idcard", idcard);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/audit/liveaudit!submitApply.action?", params, type, listener);
    }

    /**
     * 查询申请人资质
     */
    @Override
    public void getApplyerMsg(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Needs only the token; the reply is LiveApplyerMsgApiResponse.
        params.put("token", token);

        Type type = new TypeToken<LiveApplyerMsgApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/audit/liveaudit!getApplyerMsg.action?", params, type, listener);
    }

    /**
     * 申请直播审核结果查询
     */
    @Override
    public void applyResult(String token, int id, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The id selects which submitted application's check result to return.
        params.put("id", Integer.toString(id));

        Type type = new TypeToken<LiveApplyResultApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/audit/liveaudit!getCheckResult.action?", params, type, listener);
    }

    /**
     * 微信登录授权
     */
    @Override
    public void wechatAuth(String token, String code, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The authorisation code from the WeChat login flow is forwarded under the key "code".
        params.put("code", code);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/wechatpay/wechat!loginauth.action?", params, type, listener);
    }

    /**
     * 支付宝授权验证
     */
    @Override
    public void loginAuth(String token, String appAuthCode, String state, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The server key is the snake-case "app_auth_code", not the Java parameter name, and state
        // is forwarded alongside it.
        params.put("app_auth_code", appAuthCode);
        params.put("state", state);

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/alipayment/alipay!loginauth.action?", params, type, listener);
    }

    /**
     * 查询支付宝授权
     */
    @Override
    public void getAlipayAuthInfo(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);


        // The reply is parsed straight into AlipayAuthInfo rather than into a class named
        // ApiResponse like the other methods use.
        Type type = new TypeToken<AlipayAuthInfo>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/anchor!getAlipayAuthInfo.action?", params, type, listener);
    }

    /**
     * 直播微信支付
     */
    @Override
    public void wechatPay(String token, int subjectId, int toUserId, String totalAmount, int payType, String subject, String body, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The subject and recipient ids become text, while totalAmount is already a String and is
        // sent without any number formatting.
        params.put("subjectId", String.valueOf(subjectId));
        params.put("toUserId", String.valueOf(toUserId));
        params.put("totalAmount", totalAmount);
        params.put("payType", String.valueOf(payType));
        params.put("subject", subject);
        params.put("body", body);

        // Same parameters as aliPay; the two methods differ only in endpoint and response type,
        // AppWechatPayApiResponse here.
        Type type = new TypeToken<AppWechatPayApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/audience!appWctPay.action?", params, type, listener);
    }

    /**
     * 支付宝支付
     */
    @Override
    public void aliPay(String token, int subjectId, int toUserId, String totalAmount, int payType, String subject, String body, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Builds the same map as wechatPay, so a change to the payment fields has to be made in
        // both methods.
        params.put("subjectId", String.valueOf(subjectId));
        params.put("toUserId", String.valueOf(toUserId));
        params.put("totalAmount", totalAmount);
        params.put("payType", String.valueOf(payType));
        params.put("subject", subject);
        params.put("body", body);

        // The reply is parsed into AppAliPayApiResponse, the Alipay counterpart of the WeChat
        // payment response.
        Type type = new TypeToken<AppAliPayApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/audience!appaliPay.action?", params, type, listener);
    }

    /**
     * 查询主播授权支付宝账号
     */
    @Override
    public void getPayAccount(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Returns the anchor's authorised payout account, found from the token alone.
        params.put("token", token);

        Type type = new TypeToken<PayAccountApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/im/anchor!getAccount.action?", params, type, listener);
    }

    /**
     * 回放视频 评论点赞、取消
     */
    @Override
    public void LiveCommentZan(String token, int id, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // One endpoint serves both liking and unliking, so the server decides which one happens
        // from the comment id alone.
        params.put("id", String.valueOf(id));

        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!praiseOrCancel.action?", params, type, listener);
    }

    /**
     * 回放视频  删除评论
     */
    @Override
    public void deleteComment(String token, int id, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Only the comment id and token are sent; the reply is a plain ApiResponse.
        params.put("id", String.valueOf(id));


        Type type = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!deleteComment.action?", params, type, listener);
    }

    /**
     * 回放视频  发表评论
     */
    @Override
    public void LivePlaybackComment(String token, int id, String content, int rootId, int parentId, int
            parentUserId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The playback id and the reply target are sent together: rootId, parentId and
        // parentUserId are always included as text, including when their value is 0.
        params.put("id", String.valueOf(id));
        params.put("content", content);
        params.put("rootId", String.valueOf(rootId));
        params.put("parentId", String.valueOf(parentId));
        params.put("parentUserId", String.valueOf(parentUserId));


        // A new comment parses into CommentApiResponse, unlike like and delete, which use plain
        // ApiResponse.
        Type type = new TypeToken<CommentApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!comment.action?", params, type, listener);
    }

    /**
     * 回放视频  评论列表
     */
    @Override
    public void getLiveCommentList(String token, int id, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Insertion order into the HashMap does not matter; the map keeps no order, so putting
        // page before id changes nothing.
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));
        params.put("id", String.valueOf(id));

        // The list reply is parsed into LiveCommentListApiResponse for the given playback and
        // page.
        Type type = new TypeToken<LiveCommentListApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!commentList.action?", params, type, listener);
    }


    /**
     * 回放视频  评论回复---更多
     */
    @Override
    public void getMoreReplyList(String token, int id, int parentId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // Pages through the replies under one parent comment of the playback, identified by
        // parentId together with the playback id.
        params.put("id", String.valueOf(id));
        params.put("page", String.valueOf(page));
        params.put("parentId", String.valueOf(parentId));
        params.put("rp", String.valueOf(rp));

        // The page of replies is parsed into LiveReplyApiResponse.
        Type type = new TypeToken<LiveReplyApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!replyList.action?", params, type, listener);
    }

    /**
     * 回放视频  更新学习状态
     */
    @Override
    public void updateLearningStatus(String token, int id, String learnperiod, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id", String.valueOf(id));
        // The learning period arrives as a String and is sent as given, with no numeric
        // conversion.
        params.put("learnperiod", learnperiod);

        // The reply is parsed into LiveUpdateLearningApiResponse rather than into a plain
        // ApiResponse.
        Type type = new TypeToken<LiveUpdateLearningApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, "interfaceapi/liveannouncements/playback!updateLearningStatus.action?", params, type, listener);
    }
}

/*
 * Declares the network calls of the live module: live lists, trailers, playbacks, comments, live
 * applications, stream and chat-group control, payments and account authorization. Each method
 * takes the session token first and answers through the listener given last, and none returns a
 * value. Screens reach these calls through ILiveAction, whose methods have no token parameter.
 */
package com.weldano.sunmobile.api.live;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

/**
 * 直播相关接口：直播、预告、回放、评论、申请、打赏与授权。
 */
public interface ILiveApi {
    /**
     * page and rp are the paging values that the other list calls here also take; title and
     * lecturer narrow the list.
     */
    void getLiveList(String token, int page, int rp, String title, String lecturer, IApiCallbackListener listener);
    void livEyes(String token, int imVideoId, IApiCallbackListener listener);
    void getQcAccount(String token, IApiCallbackListener listener);
    void anchoraAccount(String token, String userId, IApiCallbackListener listener);
    /**
     * videoType is an int here, but liveannouncementsId stays a String.
     */
    void getRtmpUrl(String token, String imId, String groupId, int videoType, String liveannouncementsId, String title, String imgUrl, IApiCallbackListener listener);
    void forbidAll(String token, String groupId, int imVideoId, int forbidFlag, IApiCallbackListener listener);
    /**
     * Both videoType and liveannouncementsId are Strings here, while ILiveAction.audenceOut
     * receives them as ints, so the action layer has to convert them before calling.
     */
    void audenceOut(String token, String groupId, String videoType, String liveannouncementsId, IApiCallbackListener listener);
    void sendSysMsg(String token, String groupId, String title, IApiCallbackListener listener);
    void interruptVideo(String token, String streamId, IApiCallbackListener listener);
    void closeGroup(String token, String groupId, IApiCallbackListener listener);
    void startRecord(String token, String streamId, IApiCallbackListener listener);
    /**
     * Stopping needs a taskId as well as the streamId that startRecord takes.
     */
    void stopRecord(String token, String streamId, String taskId, IApiCallbackListener listener);
    void getLiveApplyStatus(String token, IApiCallbackListener listener);
    void getBackOfficeList(String token, String keyCode, int page, int rp, IApiCallbackListener listener);
    void liveSave(String token, String realname, String phone, String idnum, int backofficeId, IApiCallbackListener listener);
    void signUp(String token, int id, IApiCallbackListener listener);
    /**
     * The four trailer and playback calls are the only ones here with a typed callback, bounded to
     * ApiResponse subtypes; ILiveAction's matching methods take callbacks of the concrete response
     * classes, such as LiveTrailerListApiResponse.
     */
    void getLiveTrailerList(String token, int page, int rp, String keywords, IApiCallbackListener<? extends ApiResponse> listener);
    void getLiveTrailerDetail(String token, int id, IApiCallbackListener<? extends ApiResponse> listener);
    void getLivePlayBackList(String token, int page, int rp, String keywords, IApiCallbackListener<? extends ApiResponse> listener);
    void getLivePlayBackDetail(String token, int id, IApiCallbackListener<? extends ApiResponse> listener);
    void getAnchorIntroduce(String token, int anchorId, int liveId, int videoType, IApiCallbackListener listener);
    void currentNeedLive(String token, IApiCallbackListener listener);
    void applySubmit(String token, String title, String livestarttime, String liveendtime, String phone, String idcard, IApiCallbackListener listener);
    void getApplyerMsg(String token, IApiCallbackListener listener);
    void applyResult(String token, int id, IApiCallbackListener listener);
    void wechatAuth(String token, String code, IApiCallbackListener listener);
    void loginAuth(String token, String appAuthCode, String state, IApiCallbackListener listener);
    void getAlipayAuthInfo(String token, IApiCallbackListener listener);
    /**
     * payType is taken here and in aliPay, but not by ILiveAction.wechatPay or aliPay, so its
     * value comes from the action implementation; totalAmount travels as a String.
     */
    void wechatPay(String token, int subjectId, int toUserId, String totalAmount, int payType, String subject, String body, IApiCallbackListener listener);
    void aliPay(String token, int subjectId, int toUserId, String totalAmount, int payType, String subject, String body, IApiCallbackListener listener);
    void getPayAccount(String token, IApiCallbackListener listener);
    void LiveCommentZan(String token, int id, IApiCallbackListener listener);
    void deleteComment(String token, int id, IApiCallbackListener listener);
    /**
     * rootId, parentId and parentUserId place the new comment within a thread; getMoreReplyList
     * pages replies by the same kind of parentId.
     */
    void LivePlaybackComment(String token, int id, String content, int rootId, int parentId, int parentUserId, IApiCallbackListener listener);
    void getLiveCommentList(String token, int id, int page, int rp, IApiCallbackListener listener);
    void getMoreReplyList(String token, int id, int parentId, int page, int rp, IApiCallbackListener listener);
    void updateLearningStatus(String token, int id, String learnperiod, IApiCallbackListener listener);
}

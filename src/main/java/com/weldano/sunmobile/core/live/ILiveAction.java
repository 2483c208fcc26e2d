/*
 * Declares the live module's business calls used by screens. Most report through
 * IActionCallbackListener; the four trailer and playback calls take api-layer callbacks typed with
 * their response classes instead. Compared with ILiveApi, the token parameter is gone, the list
 * calls take no paging values, and the payment calls take no payType.
 */
package com.weldano.sunmobile.core.live;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.model.api.LivePlayBackListApiResponse;
import com.weldano.sunmobile.model.api.LivePlaybackDetailApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerDetailApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerListApiResponse;

/**
 * 直播模块(逻辑接口)，实现类补上token后调用ILiveApi。
 */
public interface ILiveAction {
    /**
     * Takes one authInfo String, while ILiveApi.loginAuth needs appAuthCode and state, so the
     * implementation has to supply both.
     */
    void loginAuth(String authInfo, IActionCallbackListener actionListener);
    void getLiveList(IActionCallbackListener actionListener);
    void getLiveTrailerList(String keywords, IApiCallbackListener<LiveTrailerListApiResponse> apiListener);
    void getLiveTrailerDetail(int liveInfoId, IApiCallbackListener<LiveTrailerDetailApiResponse> apiListener);
    void getLivePlaybackList(String keywords, IApiCallbackListener<LivePlayBackListApiResponse> apiListener);
    void getLivePlaybackDetail(int liveInfoId, IApiCallbackListener<LivePlaybackDetailApiResponse> apiListener);
    /**
     * Takes an int nid, while ILiveApi.anchoraAccount expects a String userId.
     */
    void anchoraAccount(int nid, IActionCallbackListener callback);
    void getLiveApplyStatus(IActionCallbackListener actionCallbackListener);
    void applySubmit(String title, String liveStartTime, String liveEndTime, String phone, String idCard, IActionCallbackListener listener);
    void currentNeedLive(IActionCallbackListener actionCallbackListener);
    void getApplyerMsg(IActionCallbackListener listener);
    void applyResult(int liveId, IActionCallbackListener listener);
    void livEyes(int imVideoId, IActionCallbackListener listener);
    /**
     * Takes four ints here; ILiveApi.getAnchorIntroduce takes three, namely anchorId, liveId and
     * videoType.
     */
    void getAnchorIntroduce(int anchorId, int curr, int now, int videoType, IActionCallbackListener listener);
    void getLiveCommentList(int liveId, IActionCallbackListener listener);
    void getMoreReplyList(int liveId, int parentId, IActionCallbackListener listener);
    void LivePlaybackComment(int liveId, String content, int rootId, int parentId, int parentUserId, IActionCallbackListener listener);
    void LiveCommentZan(int liveId, IActionCallbackListener listener);
    void signUp(int liveId, IActionCallbackListener listener);
    void getQcAccount(IActionCallbackListener listener);
    void stopRecord(String streamId, String taskId, IActionCallbackListener listener);
    void startRecord(String streamId, IActionCallbackListener listener);
    void sendSysMsg(String groupId, String title, IActionCallbackListener listener);
    /**
     * videoType and liveannouncementsId are ints here but Strings in ILiveApi.audenceOut.
     */
    void audenceOut(String groupId, int videoType, int liveannouncementsId, IActionCallbackListener listener);
    void forbidAll(String groupId, int imVideoId, int forbidFlag, IActionCallbackListener listener);
    void interruptVideo(String streamId, IActionCallbackListener listener);
    void closeGroup(String groupId, IActionCallbackListener listener);
    void updateLearningStatus(int id, String learnperiod, IActionCallbackListener listener);
    void liveSave(String realName, String phone, String idNum, int backofficeId, IActionCallbackListener listener);
    /**
     * liveannouncementsId is a String here, unlike audenceOut, which takes it as an int.
     */
    void getRtmpUrl(String imId, String groupId, int videoType, String liveannouncementsId, String title, String imgUrl, IActionCallbackListener listener);
    void getBackOfficeList(String keyCode, IActionCallbackListener listener);
    /**
     * No payType here or in aliPay; ILiveApi's versions need one, so the implementation fills it
     * in for each.
     */
    void wechatPay(int subjectId, int toUserId, String totalAmount, String subject, String body, IActionCallbackListener callback);
    void aliPay(int subjectId, int toUserId, String totalAmount, String subject, String body, IActionCallbackListener callback);
    void wechatAuth(String code, IActionCallbackListener callback);
    void getPayAccount(IActionCallbackListener callback);
    void getAlipayAuthInfo(IActionCallbackListener callback);
    void deleteComment(int commentId, IActionCallbackListener callback);
}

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
    void loginAuth(String authInfo, IActionCallbackListener actionListener);
    void getLiveList(IActionCallbackListener actionListener);
    void getLiveTrailerList(String nid, IApiCallbackListener<LiveTrailerListApiResponse> apiListener);
    void getLiveTrailerDetail(int liveInfoId, IApiCallbackListener<LiveTrailerDetailApiResponse> apiListener);
    void getLivePlaybackList(String nid, IApiCallbackListener<LivePlayBackListApiResponse> apiListener);
    void getLivePlaybackDetail(int liveInfoId, IApiCallbackListener<LivePlaybackDetailApiResponse> apiListener);
    void anchoraAccount(int nid, IActionCallbackListener callback);
    void getLiveApplyStatus(IActionCallbackListener actionCallbackListener);
    void applySubmit(String qq, String sign, String grade, String hobby, String other, IActionCallbackListener listener);
    void currentNeedLive(IActionCallbackListener actionCallbackListener);
    void getApplyerMsg(IActionCallbackListener listener);
    void applyResult(int liveId, IActionCallbackListener listener);
    void livEyes(int type, IActionCallbackListener listener);
    void getAnchorIntroduce(int liveId, int curr, int now, int type, IActionCallbackListener listener);
    void getLiveCommentList(int liveId, IActionCallbackListener listener);
    void getMoreReplyList(int liveId, int id, IActionCallbackListener listener);
    void LivePlaybackComment(int liveId, String content, int pid, int lev, int reply, IActionCallbackListener listener);
    void LiveCommentZan(int liveId, IActionCallbackListener listener);
    void signUp(int liveId, IActionCallbackListener listener);
    void getQcAccount(IActionCallbackListener listener);
    void stopRecord(String spaceName, String roomName, IActionCallbackListener listener);
    void startRecord(String roomName, IActionCallbackListener listener);
    void sendSysMsg(String contentId, String content, IActionCallbackListener listener);
    void audenceOut(String roomName, int blackRoomName, int reason, IActionCallbackListener listener);
    void forbidAll(String contentId, int back, int banValue, IActionCallbackListener listener);
    void interruptVideo(String roomName, IActionCallbackListener listener);
    void closeGroup(String groupId, IActionCallbackListener listener);
    void updateLearningStatus(int liveId, String type, IActionCallbackListener listener);
    void liveSave(String uid, String contentId, String type, int bizType, IActionCallbackListener listener);
    void getRtmpUrl(String uid, String contentId, int liveId, String cover, String type, String livePwd, IActionCallbackListener listener);
    void getBackOfficeList(String roomName, IActionCallbackListener listener);
    void wechatPay(int liveId, int type, String payShareId, String shareChannelName, String money, IActionCallbackListener callback);
    void aliPay(int liveId, int type, String payShareId, String shareChannelName, String money, IActionCallbackListener callback);
    void wechatAuth(String code, IActionCallbackListener callback);
    void getPayAccount(IActionCallbackListener callback);
    void getAlipayAuthInfo(IActionCallbackListener callback);
    void deleteComment(int commentId, IActionCallbackListener callback);
}

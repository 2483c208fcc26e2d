/*
 * Adapts live-streaming, comment, recording, group and payment requests to ILiveAction by handing
 * each call to a LiveApiImpl along with the session token held in CoreConstants.TOKEN. Most
 * methods wrap the caller's IActionCallbackListener in an anonymous IApiCallbackListener. That
 * wrapper forwards onFailure and onSuccess unchanged and drops them when the listener is null. The
 * four trailer and playback methods instead pass the caller's IApiCallbackListener straight
 * through and refuse a null one. The public page and rp fields are shared paging state read by
 * every list request, so callers set them before calling.
 */
package com.weldano.sunmobile.core.live;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.live.LiveApiImpl;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.utils.CoreConstants;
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
import com.weldano.sunmobile.model.api.LiveStartRecordApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerDetailApiResponse;
import com.weldano.sunmobile.model.api.LiveTrailerListApiResponse;
import com.weldano.sunmobile.model.api.LiveUpdateLearningApiResponse;
import com.weldano.sunmobile.model.api.PayAccountApiResponse;
import com.weldano.sunmobile.model.api.liveEyesApiResponse;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

public class LiveActionImpl implements ILiveAction {

    /**
     * Read only by getToken, as the context for the shared-preferences lookup of the token.
     */
    private Context mContext;
    /**
     * Performs every request made by this class. The methods here only add the token, convert a
     * few arguments and adapt the listener.
     */
    private LiveApiImpl mIApi;
    /**
     * Public and mutable, and read by getLiveList, getLiveTrailerList, getLivePlaybackList,
     * getLiveCommentList, getMoreReplyList and getBackOfficeList. A value set for one list
     * therefore also applies to the next call of any other list on this instance. This class never
     * changes it, so the caller must advance it, for example setting page = 2 before repeating
     * getLiveList.
     */
    public int page = 1;
    /**
     * Sent unchanged beside page by the same six list requests. It defaults to 10 and is only read
     * in this class.
     */
    public int rp = 10;



    /**
     * Stores the application context, not the activity, so this object keeps no reference to the
     * activity. The activity's simple class name is passed to LiveApiImpl.
     */
    public LiveActionImpl(Activity activity) {
        mContext = activity.getApplicationContext();
        mIApi = new LiveApiImpl(activity.getClass().getSimpleName());
    }

    /**
     * Stores whatever fragment.getContext() returns at construction time, and getToken later uses
     * that value for the preferences read. The fragment's simple class name is passed to
     * LiveApiImpl.
     */
    public LiveActionImpl(Fragment fragment) {
        mContext = fragment.getContext();
        mIApi = new LiveApiImpl(fragment.getClass().getSimpleName());
    }

    /**
     * Uses the given context as is and builds LiveApiImpl with no arguments, so unlike the other
     * two constructors no class name is passed on.
     */
    public LiveActionImpl(Context context) {
        mContext = context;
        mIApi = new LiveApiImpl();
    }

    /**
     * Fills the static CoreConstants.TOKEN from shared preferences the first time it is found null
     * or empty, then returns the cached value. A non-empty token is never read again from
     * preferences, so a value stored there later is not seen until TOKEN is emptied by other code.
     */
    private String getToken() {
        // TextUtils.isEmpty treats null and "" alike, so either one triggers the preferences read.
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            // Whatever readString returns for these two keys becomes the cached token, even if
            // that result is itself empty, in which case the next call reads again.
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        // Only the trailer and playback methods call this. Every other method reads
        // CoreConstants.TOKEN directly and sends whatever it holds at that moment. That matches
        // the stored preference only once this method or other code has filled it.
        return CoreConstants.TOKEN;
    }

    @Override
    public void loginAuth(String authInfo, final IActionCallbackListener actionListener) {
        // authInfo is a query-style string of key=value pairs joined by '&'. For example
        // "auth_code=A1&user_id=U9&result_code=200" splits into three pairs, of which only
        // auth_code and user_id are kept.
        String[] queryInfos = authInfo.split("&");
        String authCode = null;
        String userId = null;
        // A key that appears twice keeps its last value. A value that itself contains '=' keeps
        // only the text before that sign, because split cuts there too: "auth_code=ab=c" yields
        // "ab".
        for (int i = 0; i < queryInfos.length; i++) {
            String[] info = queryInfos[i].split("=");
            if ("auth_code".equals(info[0])) {
                authCode = info[1];
            } else if ("user_id".equals(info[0])) {
                userId = info[1];
            }
        }
        // The request is sent only when both keys were found. Otherwise the method returns without
        // calling either callback method, so the caller receives no reply at all.
        if (authCode != null && userId != null) {
            // Uses CoreConstants.TOKEN directly rather than getToken, so the token is not loaded
            // from preferences here.
            mIApi.loginAuth(CoreConstants.TOKEN, authCode, userId, new IApiCallbackListener<ApiResponse>() {

                // Hands the API's error code and message on unchanged. With a null listener the
                // failure is simply dropped, and the same rule holds for every wrapped callback in
                // this class.
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (actionListener != null) {
                        actionListener.onFailure(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    if (actionListener != null) {
                        actionListener.onSuccess(response);
                    }
                }
            });
        }

    }

    /**
     * Requests the page of the live list chosen by the shared page and rp. The two empty strings
     * are fixed arguments that the caller cannot set.
     */
    @Override
    public void getLiveList(final IActionCallbackListener actionListener) {
        mIApi.getLiveList(CoreConstants.TOKEN, page, rp, "", "", new IApiCallbackListener<LiveListApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (actionListener != null) {
                    actionListener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveListApiResponse response) {
                if (actionListener != null) {
                    actionListener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Unlike the wrapped calls, this method requires a listener. With null it logs an error and
     * sends nothing. Otherwise the caller's listener receives LiveApiImpl's callbacks directly,
     * with no wrapper in between.
     */
    @Override
    public void getLiveTrailerList(String keywords, final IApiCallbackListener<LiveTrailerListApiResponse> apiListener) {
        if (apiListener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Calling getToken here loads the token from preferences if it has not been loaded yet.
        // keywords goes out with the shared page and rp.
        mIApi.getLiveTrailerList(getToken(), page, rp, keywords, apiListener);
    }

    /**
     * Follows the same null-listener rule as getLiveTrailerList. liveInfoId is forwarded
     * unchanged, and no paging values are sent.
     */
    @Override
    public void getLiveTrailerDetail(int liveInfoId, final IApiCallbackListener<LiveTrailerDetailApiResponse> apiListener) {
        if (apiListener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getLiveTrailerDetail(getToken(), liveInfoId, apiListener);
    }

    /**
     * Mirrors getLiveTrailerList for playbacks: it refuses a null listener, forwards keywords as
     * given and pages by the shared page and rp.
     */
    @Override
    public void getLivePlaybackList(String keywords, final IApiCallbackListener<LivePlayBackListApiResponse> apiListener) {
        if (apiListener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getLivePlayBackList(getToken(), page, rp, keywords, apiListener);
    }

    /**
     * Refuses a null listener like the other three direct-pass methods. liveInfoId is forwarded
     * without any check in this layer.
     */
    @Override
    public void getLivePlaybackDetail(int liveInfoId, final IApiCallbackListener<LivePlaybackDetailApiResponse> apiListener) {
        if (apiListener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mIApi.getLivePlayBackDetail(getToken(), liveInfoId, apiListener);
    }

    /**
     * nid is converted to its decimal string before the call, so nid=7 is sent as "7". A null
     * callback drops both outcomes.
     */
    @Override
    public void anchoraAccount(int nid, final IActionCallbackListener callback) {
        mIApi.anchoraAccount(CoreConstants.TOKEN,String.valueOf(nid), new IApiCallbackListener<AnchorAccountApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AnchorAccountApiResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }
    /**判断用户是否可申请成为主播**/
    @Override
    public void getLiveApplyStatus(final IActionCallbackListener actionCallbackListener) {
        // Sends nothing but the token. The LiveApplyStatusApiResponse reaches the listener exactly
        // as received.
        mIApi.getLiveApplyStatus(CoreConstants.TOKEN, new IApiCallbackListener<LiveApplyStatusApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveApplyStatusApiResponse response) {
                if (actionCallbackListener != null) {
                    actionCallbackListener.onSuccess(response);
                }
            }
        });
    }

    /**提交申请**/
    @Override
    public void applySubmit(String title, String liveStartTime, String liveEndTime,String phone,String idCard,final IActionCallbackListener listener) {
        // The five strings go out in the order title, start time, end time, phone, idCard. This
        // layer does not check the format of the times, the phone number or the id card.
        mIApi.applySubmit(CoreConstants.TOKEN, title, liveStartTime, liveEndTime,phone,idCard,new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Sends only the token, and the CurrentNeedLiveApiResponse is forwarded untouched.
     */
    @Override
    public void currentNeedLive(final IActionCallbackListener actionCallbackListener) {
        mIApi.currentNeedLive(CoreConstants.TOKEN, new IApiCallbackListener<CurrentNeedLiveApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(CurrentNeedLiveApiResponse response) {
                if (actionCallbackListener != null) {
                    actionCallbackListener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Sends only the token. On success the listener gets the LiveApplyerMsgApiResponse as
     * received.
     */
    @Override
    public void getApplyerMsg(final IActionCallbackListener listener) {
        mIApi.getApplyerMsg(CoreConstants.TOKEN, new IApiCallbackListener<LiveApplyerMsgApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveApplyerMsgApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * liveId is passed as an int, without the string conversion that anchoraAccount applies to its
     * id.
     */
    @Override
    public void applyResult(int liveId,final IActionCallbackListener listener) {
        mIApi.applyResult(CoreConstants.TOKEN,liveId, new IApiCallbackListener<LiveApplyResultApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveApplyResultApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * imVideoId goes through as an int. On success the listener receives a liveEyesApiResponse.
     */
    @Override
    public void livEyes(int imVideoId, final IActionCallbackListener listener) {
        mIApi.livEyes(CoreConstants.TOKEN,imVideoId, new IApiCallbackListener<liveEyesApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(liveEyesApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }
    /**获取主播简介**/
    @Override
    public void getAnchorIntroduce(int anchorId, int curr,int now,int videoType,final IActionCallbackListener listener) {
        // When videoType is 1, now replaces curr before the request. curr=3, now=5, videoType=1
        // sends 5. Any other videoType sends 3 and ignores now.
        if(videoType==1)curr=now;
        // Both curr, possibly replaced by now, and videoType are sent. The request therefore
        // carries the chosen number together with the type that chose it.
        mIApi.getAnchorIntroduce(CoreConstants.TOKEN, anchorId,curr,videoType, new IApiCallbackListener<LiveAnchorApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveAnchorApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Comments for liveId are paged by the shared page and rp. Reading comments therefore starts
     * at whatever page the caller last set on this instance, even if it was set for another list.
     */
    @Override
    public void getLiveCommentList(int liveId,final IActionCallbackListener listener) {
        mIApi.getLiveCommentList(CoreConstants.TOKEN, liveId,page, rp, new IApiCallbackListener<LiveCommentListApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveCommentListApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Success delivers the same LiveCommentListApiResponse type as getLiveCommentList, so both
     * results can be read the same way.
     */
    @Override
    public void getMoreReplyList(int liveId, int parentId,final IActionCallbackListener listener) {
        // Fetches replies under comment parentId, paged with the same page and rp as every other
        // list on this instance.
        mIApi.getMoreReplyList(CoreConstants.TOKEN, liveId,parentId, page, rp, new IApiCallbackListener<LiveCommentListApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveCommentListApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Posts content for liveId. On success the listener gets a CommentApiResponse rather than a
     * plain ApiResponse.
     */
    @Override
    public void LivePlaybackComment(int liveId, String content, int rootId, int parentId,int parentUserId,final IActionCallbackListener listener) {
        // rootId, parentId and parentUserId are forwarded as given. No check ties them to one
        // another or to liveId.
        mIApi.LivePlaybackComment(CoreConstants.TOKEN, liveId,content, rootId, parentId,parentUserId,new IApiCallbackListener<CommentApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(CommentApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Takes only liveId besides the token. The plain ApiResponse is forwarded on success.
     */
    @Override
    public void LiveCommentZan(int liveId, final IActionCallbackListener listener) {
        mIApi.LiveCommentZan(CoreConstants.TOKEN, liveId, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Sends liveId and the token only. The reply is a plain ApiResponse handed on unchanged.
     */
    @Override
    public void signUp(int liveId, final IActionCallbackListener listener) {
        mIApi.signUp(CoreConstants.TOKEN, liveId, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Sends only the token. The LiveQcAccountApiResponse is passed to the listener untouched.
     */
    @Override
    public void getQcAccount(final IActionCallbackListener listener) {
        mIApi.getQcAccount(CoreConstants.TOKEN, new IApiCallbackListener<LiveQcAccountApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveQcAccountApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Sends both streamId and taskId, and no check here ties the two together. Success yields a
     * plain ApiResponse.
     */
    @Override
    public void stopRecord(String streamId, String taskId, final IActionCallbackListener listener) {
        mIApi.stopRecord(CoreConstants.TOKEN,streamId,taskId, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Only streamId is sent. Success delivers a LiveStartRecordApiResponse, unlike stopRecord's
     * plain ApiResponse.
     */
    @Override
    public void startRecord(String streamId, final IActionCallbackListener listener) {
        mIApi.startRecord(CoreConstants.TOKEN,streamId, new IApiCallbackListener<LiveStartRecordApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveStartRecordApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * groupId and title are passed as strings in that order. Success yields a plain ApiResponse.
     */
    @Override
    public void sendSysMsg(String groupId, String title, final IActionCallbackListener listener) {
        mIApi.sendSysMsg(CoreConstants.TOKEN,groupId,title, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void audenceOut(String groupId, int videoType,int liveannouncementsId, final IActionCallbackListener listener) {
        // Both int arguments are sent as decimal strings. videoType=0 and liveannouncementsId=2
        // become "0" and "2".
        mIApi.audenceOut(CoreConstants.TOKEN,groupId,String.valueOf(videoType),String.valueOf(liveannouncementsId), new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void forbidAll(String groupId, int imVideoId, int forbidFlag,final IActionCallbackListener listener) {
        // imVideoId and forbidFlag are forwarded unchanged as ints, unlike audenceOut, which
        // converts its ints to strings.
        mIApi.forbidAll(CoreConstants.TOKEN,groupId,imVideoId,forbidFlag, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * streamId is the only argument besides the token, and it is forwarded as given.
     */
    @Override
    public void interruptVideo(String streamId, final IActionCallbackListener listener) {
        mIApi.interruptVideo(CoreConstants.TOKEN,streamId, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * groupId is sent unchanged. Success is a plain ApiResponse forwarded to the listener.
     */
    @Override
    public void closeGroup(String groupId, final IActionCallbackListener listener) {
        mIApi.closeGroup(CoreConstants.TOKEN,groupId, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**升级学习状态**/
    @Override
    public void updateLearningStatus(int id,String learnperiod, final IActionCallbackListener listener) {
        // learnperiod is forwarded as given. This layer does not check it.
        mIApi.updateLearningStatus(CoreConstants.TOKEN,id,learnperiod, new IApiCallbackListener<LiveUpdateLearningApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            // Success delivers a LiveUpdateLearningApiResponse. id was sent as an int and
            // learnperiod as a string.
            @Override
            public void onSuccess(LiveUpdateLearningApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * realName, phone and idNum go out as strings and backofficeId as an int. None of them is
     * checked in this layer.
     */
    @Override
    public void liveSave(String realName, String phone,String idNum, int backofficeId, final IActionCallbackListener listener) {
        mIApi.liveSave(CoreConstants.TOKEN,realName,phone,idNum,backofficeId, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Here videoType is an int and liveannouncementsId a string. audenceOut instead takes
     * liveannouncementsId as an int and converts it to a string itself.
     */
    @Override
    public void getRtmpUrl(String imId, String groupId, int videoType,String liveannouncementsId, String title, String imgUrl,final IActionCallbackListener listener) {
        // imgUrl is forwarded unchanged along with liveannouncementsId and title. An empty or null
        // url reaches the API as is.
        mIApi.getRtmpUrl(CoreConstants.TOKEN,imId,groupId,videoType,liveannouncementsId,title,imgUrl, new IApiCallbackListener<LiveGetRtmpUrlApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            // The LiveGetRtmpUrlApiResponse is forwarded as received. This class extracts nothing
            // from it.
            @Override
            public void onSuccess(LiveGetRtmpUrlApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * keyCode is sent with the shared page and rp, so the back-office list is paged like the other
     * lists on this instance.
     */
    @Override
    public void getBackOfficeList(String keyCode,final IActionCallbackListener listener) {
        mIApi.getBackOfficeList(CoreConstants.TOKEN,keyCode, page, rp, new IApiCallbackListener<LiveBackOfficeApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(LiveBackOfficeApiResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void wechatPay(int subjectId, int toUserId, String totalAmount, String subject, String body, final IActionCallbackListener callback) {
        // The fixed 1 sits in the same argument position where aliPay passes 2, so the two payment
        // paths differ there and not in the caller's arguments. totalAmount is passed as the
        // caller's string, with no parsing or rounding here.
        mIApi.wechatPay(CoreConstants.TOKEN, subjectId, toUserId, totalAmount, 1, subject, body, new IApiCallbackListener<AppWechatPayApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AppWechatPayApiResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Takes the same arguments in the same order as wechatPay. Success delivers an
     * AppAliPayApiResponse instead of an AppWechatPayApiResponse.
     */
    @Override
    public void aliPay(int subjectId, int toUserId, String totalAmount, String subject, String body, final IActionCallbackListener callback) {
        mIApi.aliPay(CoreConstants.TOKEN, subjectId, toUserId, totalAmount, 2, subject, body, new IApiCallbackListener<AppAliPayApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AppAliPayApiResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * code is forwarded as given. Unlike loginAuth, no parsing happens here, and the request is
     * always sent.
     */
    @Override
    public void wechatAuth(String code, final IActionCallbackListener callback) {
        mIApi.wechatAuth(CoreConstants.TOKEN, code, new IApiCallbackListener<ApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Sends only the token. The PayAccountApiResponse reaches the callback unchanged.
     */
    @Override
    public void getPayAccount(final IActionCallbackListener callback) {
        mIApi.getPayAccount(CoreConstants.TOKEN, new IApiCallbackListener<PayAccountApiResponse>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(PayAccountApiResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * The success value is an AlipayAuthInfo, not one of the ApiResponse types, and it is passed
     * to the callback as received.
     */
    @Override
    public void getAlipayAuthInfo(final IActionCallbackListener callback) {
        mIApi.getAlipayAuthInfo(CoreConstants.TOKEN, new IApiCallbackListener<AlipayAuthInfo>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AlipayAuthInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }
        });
    }

    /**
     * commentId is sent as an int. A null callback drops both the success and the failure.
     */
    @Override
    public void deleteComment(int commentId, final IActionCallbackListener callback) {
        mIApi.deleteComment(CoreConstants.TOKEN, commentId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                if(callback!=null){
                    callback.onFailure(errCode,errMsg);
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }
        });
    }
}

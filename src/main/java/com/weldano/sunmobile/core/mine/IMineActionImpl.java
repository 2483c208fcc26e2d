/*
 * Serves as the client-side layer for the "mine" screens: each interface method checks its
 * listener, adds the session token and, for list requests, the paging values, then forwards to
 * MineApiImpl, which reports results through the listener. The token lives in the static
 * CoreConstants.TOKEN, loaded lazily from shared preferences and cleared by cancelLogin, so every
 * instance shares it. The public page field and the fixed page size are read by every paged
 * request, so a caller sets page before calling. Static helpers read and write the voice and Wi-Fi
 * flags kept under SP_SETTING.
 */
package com.weldano.sunmobile.core.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.mine.MineApiImpl;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MineCollectAskApiResponse;
import com.weldano.sunmobile.model.api.MineCollectCourseApiResponse;
import com.weldano.sunmobile.model.api.MineCollectNoteApiResponse;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.MD5;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IMineActionImpl implements IMineAction {
    /**
     * Used here only by getToken to read the stored token; the Activity constructor stores the
     * application context rather than the Activity itself.
     */
    private Context mContext;

    private MineApiImpl mMineApi;

    /**
     * Page number sent with every paged request; nothing in this class advances or resets it, so a
     * caller loading more rows raises it itself, e.g. setting 2 asks for the second block of rp
     * rows.
     */
    public int page = 1;

    /**
     * Page size, fixed at 10 for all paged calls.
     */
    private int rp = 10;

    /**
     * Keeps the application context so this object does not hold on to the Activity, and tags the
     * API object with the Activity's simple class name.
     */
    public IMineActionImpl(Activity context) {
        this.mContext = context.getApplicationContext();
        mMineApi = new MineApiImpl(context.getClass().getSimpleName());
    }

    /**
     * Stores the given context as is and builds the API object without a tag.
     */
    public IMineActionImpl(Context context) {
        this.mContext = context;
        mMineApi = new MineApiImpl();
    }

    /**
     * Takes its context from the Fragment, which is null before the Fragment is attached; getToken
     * would then read preferences with a null context whenever no token is cached.
     */
    public IMineActionImpl(Fragment context) {
        this.mContext = context.getContext();
        mMineApi = new MineApiImpl(context.getClass().getSimpleName());
    }

    /**
     * 取消登录
     */
    public static void cancelLogin(Context context) {
        // Removes the stored user, token and project entries; nulling CoreConstants.TOKEN as well
        // makes the next getToken go back to preferences, where the token is now gone, instead of
        // returning the cached value.
        SharedpreferencesUtil.remove(context, "SP_USER", "SP_USER_NAME");
        SharedpreferencesUtil.remove(context, "SP_TOKEN", "SP_TOKEN_NAME");
        CoreConstants.TOKEN = null;
        SharedpreferencesUtil.remove(context, "SP_PROJECT", "SP_PROJECT_NAME");
    }

    /**
     * Shared by the four discover lists, which differ only in the type code; this API takes rp
     * before page, the reverse of most other calls here, so keep that order when editing.
     */
    private void getFindRelationList(String type, String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getFindRelationList(getToken(), rp, page, type, searchContent, listener);
    }

    /**
     * Shared by the three collection lists: the type code picks the collection and clazz tells the
     * API which response type to parse the reply into.
     */
    private void getMineCollectList(String type, int id, String searchContent, Class<? extends ApiResponse> clazz, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getMineCollectList(getToken(), type, id, searchContent, page, rp, clazz, listener);
    }

    /**
     * Lazily fills the process-wide token: a null or empty cached value triggers a preferences
     * read, and this repeats on every call until a non-empty token is found, so after cancelLogin
     * each request rereads storage.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    public static boolean getVoiceState(Context context) {
        return SharedpreferencesUtil.readBoolean(context, "SP_SETTING", "SP_SETTING_VOICE");
    }

    /**
     * Returns true when no Wi-Fi setting has been stored yet; getVoiceState passes no explicit
     * default.
     */
    public static boolean getWifiState(Context context) {
        return SharedpreferencesUtil.readBoolean(context, "SP_SETTING", "SP_SETTING_WIFI", true);
    }

    public static void setVoiceState(Context context, boolean state) {
        SharedpreferencesUtil.write(context, "SP_SETTING", "SP_SETTING_VOICE", state);
    }

    public static void setWifiState(Context context, boolean state) {
        SharedpreferencesUtil.write(context, "SP_SETTING", "SP_SETTING_WIFI", state);
    }

    @Override
    public void attentionOrCancelUser(int id, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.attentionOrCancelUser(getToken(), id, listener);
    }

    @Override
    public void deleteNote(int id, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.deleteNote(getToken(), id, listener);
    }

    @Override
    public void getAttentionList(String searchType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getAttentionList(getToken(), page, rp, searchType, listener);
    }

    @Override
    public void getAttentionListForSearch(String type, String searchContent, IApiCallbackListener listener) {
        // The type and search text go to the API unchanged, together with the shared page and rp
        // values.
        mMineApi.getAttentionListForSearch(getToken(), page, rp, type, searchContent, listener);
    }

    @Override
    public void getCollectAskList(int tagId, String searchContent, IApiCallbackListener listener) {
        // "Q" selects collected questions and MineCollectAskApiResponse is the parse target; the
        // course and note variants differ only in "C" or "N" and their response class.
        getMineCollectList("Q", tagId, searchContent, MineCollectAskApiResponse.class, listener);
    }

    @Override
    public void getCollectCourseList(int tagId, String searchContent, IApiCallbackListener listener) {
        getMineCollectList("C", tagId, searchContent, MineCollectCourseApiResponse.class, listener);
    }

    @Override
    public void getCollectNoteList(int tagId, String searchContent, IApiCallbackListener<? extends ApiResponse> listener) {
        getMineCollectList("N", tagId, searchContent, MineCollectNoteApiResponse.class, listener);
    }

    @Override
    public void getFindDepartList(IApiCallbackListener listener) {
        // Departments take no search text, so an empty string is sent as the search content;
        // getFindPostList does the same with type "POSIT".
        getFindRelationList("DEPART", "", listener);
    }

    @Override
    public void getFindExpertList(String searchContent, IApiCallbackListener listener) {
        // Experts and talents pass the caller's search text through; both still use the shared
        // page and rp.
        getFindRelationList("EXPERT", searchContent, listener);
    }

    @Override
    public void getFindPostList(IApiCallbackListener listener) {
        getFindRelationList("POSIT", "", listener);
    }

    @Override
    public void getFindTalentList(String searchContent, IApiCallbackListener listener) {
        getFindRelationList("TALENT", searchContent, listener);
    }

    @Override
    public void getIntegralList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getIntegralList(getToken(), page, rp, listener);
    }

    @Override
    public void getIntegralRuleList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getIntegralRuleList(getToken(), listener);
    }

    @Override
    public void getMineDetail(int userid, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getMineDetail(getToken(), userid, listener);
    }

    @Override
    public void getNoteDetail(int id, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getNoteDetail(getToken(), id, listener);
    }

    @Override
    public void getNoteList(String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getNoteList(getToken(), page, rp, searchContent, listener);
    }

    @Override
    public void getPlayHistoryList(boolean carryOut, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // carryOut is passed through unchanged next to the paging values.
        mMineApi.getPlayHistoryList(getToken(), carryOut, page, rp, listener);
    }

    @Override
    public void getRecommendTalentList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getRecommendTalentList(getToken(), listener);
    }

    @Override
    public void getSearchTypeList(String searchType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getSearchTypeList(getToken(), searchType, listener);
    }

    @Override
    public void getStudyHistoryList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getStudyHistoryList(getToken(), page, rp, listener);
    }

    @Override
    public void getTestHistoryList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getTestHistoryList(getToken(), page, rp, listener);
    }

    @Override
    public void getTrainHistoryList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getTrainHistoryList(getToken(), page, rp, listener);
    }

    @Override
    public void getZanUserList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.getZanUserList(getToken(), page, rp, listener);
    }

    @Override
    public void logout(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Only tells the server to end the session with the current token; clearing the stored
        // login is left to cancelLogin, which a caller runs separately.
        mMineApi.logout(getToken(), listener);
    }

    @Override
    public void myGratuity(String startTime, String endTime, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // The start and end times are forwarded as given, with no parsing or range check here;
        // myIncome follows the same pattern.
        mMineApi.myGratuity(getToken(), startTime, endTime, page, rp, listener);
    }

    @Override
    public void myIncome(String startTime, String endTime, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.myIncome(getToken(), startTime, endTime, page, rp, listener);
    }

    @Override
    public void saveFeedback(String content, IApiCallbackListener listener) {
        try {
            // The four Build strings are read before the listener check and passed by position as
            // model, phone, version and manufacturer; the surrounding catch logs any exception
            // from these reads or from the API call, so this method never throws to its caller.
            String model = android.os.Build.VERSION.SDK; // 设备SDK版本
            String phone = android.os.Build.MODEL;// 设备型号
            String version = android.os.Build.VERSION.RELEASE; // 设备SDK版本名
            String manufacturer = android.os.Build.BRAND; // 设备生产厂商
            if (listener == null) {
                MyLog.e("IApiCallbackListener (listener) is null");
                return;
            }
            mMineApi.saveFeedback(getToken(), content, model, phone, version, manufacturer, listener);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    @Override
    public void saveMineBackgroundImg(List<File> file, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // The file list is forwarded as given; the head image save below follows the same path.
        mMineApi.saveMineBackgroundImg(getToken(), file, listener);
    }

    @Override
    public void saveMineHeadImg(List<File> file, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineHeadImg(getToken(), file, listener);
    }

    @Override
    public void saveMineNickname(String nickName, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineNickname(getToken(), nickName, listener);
    }

    @Override
    public void saveMineSign(String sign, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mMineApi.saveMineSign(getToken(), sign, listener);
    }

    @Override
    public void saveNote(int noteId, String title, String content, String noteType, final int targetId, List<File> files, ArrayList<String> fileImgNames, ArrayList<String> deleteImgNames, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // The token is put in front and every other argument is forwarded in the same order it was
        // received, including the lists of image files, image names and names to delete.
        mMineApi.saveNote(getToken(), noteId, title, content, noteType, targetId, files, fileImgNames, deleteImgNames, listener);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        try {
            // Both passwords are replaced by getMD5Str's output before the request is built; the
            // listener check runs first, so nothing is computed when there is no callback.
            oldPassword = MD5.getMD5Str(oldPassword);
            newPassword = MD5.getMD5Str(newPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMineApi.updatePassword(getToken(), oldPassword, newPassword, listener);
    }
}

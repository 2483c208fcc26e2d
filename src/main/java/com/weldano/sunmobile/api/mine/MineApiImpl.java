/*
 * Turns each IMineApi call into a string-to-string parameter map and hands it, with a relative
 * endpoint path and a Gson response type, to the shared HttpEngine, which reports back through the
 * given listener. Every request carries the token, and all but getIntegralRuleList also carry "vs"
 * fixed at "2.0.0". Text requests go through postHandle; note saving and the two profile image
 * uploads go through postImageHandle with a file list. Numbers are converted to decimal strings
 * because the map holds only strings. The only state is the engine and an optional request tag
 * fixed at construction.
 */
package com.weldano.sunmobile.api.mine;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.IntegralApiResponse;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.api.MineDetailApiResponse;
import com.weldano.sunmobile.model.api.MineIncomeApiResponse;
import com.weldano.sunmobile.model.api.MineIntegralRuleApiResponse;
import com.weldano.sunmobile.model.api.MineJoinLiveApiResponse;
import com.weldano.sunmobile.model.api.MineNoteApiResponse;
import com.weldano.sunmobile.model.api.MineNoteDetailApiResponse;
import com.weldano.sunmobile.model.api.MineStudyApiResponse;
import com.weldano.sunmobile.model.api.MineTestApiResponse;
import com.weldano.sunmobile.model.api.MineTrainApiResponse;
import com.weldano.sunmobile.model.api.MineTypeApiResponse;
import com.weldano.sunmobile.model.api.UpdateUserInfoApiResponse;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/********************************************
 * Class Note:
 * 我的Api实现类
 ********************************************/
public class MineApiImpl implements IMineApi {
    /**
     * Obtained once per instance from HttpEngine.getInstance(); every request method of this class
     * sends through it.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();
    /**
     * Passed as the first argument to each postHandle call and to saveNote's postImageHandle call;
     * it stays null when the no-arg constructor is used.
     */
    private String requestTag;

    /**
     * Use this form when requests should carry a tag; it chains to the no-arg constructor and then
     * stores the tag.
     */
    public MineApiImpl(String requestTag) {
        this();
        this.requestTag = requestTag;
    }

    public MineApiImpl() {

    }

    /**
     * The caller supplies the response class, so the same collect endpoint can be parsed into
     * whichever ApiResponse subtype fits the listing. A null searchContent is sent as an empty
     * string, while token and targetType are put as given. tagId, page and rp go out as decimal
     * strings, e.g. page 2 and rp 10 become "2" and "10".
     */
    @Override
    public void getMineCollectList(final String token, final String targetType, final int tagId, final String searchContent, final int page, final int rp, final Class<? extends ApiResponse> responseType, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("targetType", targetType);
        params.put("tagId", Integer.toString(tagId));
        params.put("searchContent", searchContent == null ? "" : searchContent);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        mHttpEngine.postHandle(requestTag, API_MINE_COLLECT, params, responseType, listener);
    }

    /**
     * Asks for the detail of the user given by friendId and parses the reply as
     * MineDetailApiResponse.
     */
    @Override
    public void getMineDetail(String token, final int friendId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("friendId", Integer.toString(friendId));

        // The anonymous TypeToken subclass lets Gson read the target type at runtime; the same
        // pattern repeats in each later method.
        Type responseType = new TypeToken<MineDetailApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_DETAIL, params, responseType, listener);
    }

    @Override
    public void getNoteDetail(String token, final int noteId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("noteId", Integer.toString(noteId));

        Type responseType = new TypeToken<MineNoteDetailApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_NOTE_DETAIL, params, responseType, listener);
    }

    /**
     * A null searchContent becomes "", so the key is always present with a string value; page and
     * rp are sent as decimal strings.
     */
    @Override
    public void getNoteList(String token, final int page, final int rp, String searchContent, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put("searchContent", searchContent == null ? "" : searchContent);

        Type responseType = new TypeToken<MineNoteApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_NOTE, params, responseType, listener);
    }

    /**
     * Sends the note fields together with the image files through postImageHandle and parses the
     * reply as MineNoteApiResponse. noteId and targetId always go out as strings; title and
     * content are put as given.
     */
    @Override
    public void saveNote(String token, int noteId, String title, String content, String noteType, int targetId, List<File> files, ArrayList<String> fileImgNames, ArrayList<String> deleteImgNames, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("noteId", Integer.toString(noteId));
        params.put("targetId", Integer.toString(targetId));
        params.put("title", title);
        params.put("content", content);
        // noteType is optional: when it is null the key is left out entirely rather than sent
        // empty.
        if (noteType != null) {
            params.put("noteType", noteType);
        }
        // New image names are sent in Arrays.toString form, e.g. a list of "a.jpg" and "b.jpg"
        // becomes "[a.jpg, b.jpg]"; a null or empty list sends "".
        params.put("fileImgFileName", (fileImgNames == null || fileImgNames.size() < 1) ? "" : Arrays.toString(fileImgNames.toArray()));

        //以冒号拼接待删除的图片名，并去掉末尾的冒号
        String deleteFileNames = "";
        if (deleteImgNames != null) {
            for (String deleteFileName : deleteImgNames) {
                deleteFileNames += (deleteFileName + ":");
            }
        }
        // When names were joined, trimming and cutting the final character drops the trailing
        // colon, e.g. "a.jpg:b.jpg:" becomes "a.jpg:b.jpg". A null or empty list leaves "", the
        // case the StrUtil.isEmpty branch is there for, since substring(0, -1) on "" would throw.
        params.put("deleteImgFileName", StrUtil.isEmpty(deleteFileNames) ? deleteFileNames : deleteFileNames.trim().substring(0, deleteFileNames.trim().length() - 1));

        Type responseType = new TypeToken<MineNoteApiResponse>() {
        }.getType();

        // Unlike the two profile image uploads, this call passes requestTag to postImageHandle.
        mHttpEngine.postImageHandle(requestTag, API_MINE_SAVE_NOTE, params, files, responseType, listener);
    }

    /**
     * Deletes by noteId alone; the reply is parsed as MineAttentionApiResponse, the same type the
     * follow-related calls use.
     */
    @Override
    public void deleteNote(String token, final int noteId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("noteId", Integer.toString(noteId));

        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_DELETE_NOTE, params, responseType, listener);
    }

    @Override
    public void getAttentionList(String token, final int page, final int rp, final String searchType, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put(MINE_SEARCH_TYPE, searchType);

        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_ATTENTION, params, responseType, listener);
    }

    /**
     * Posts to the same endpoint as getAttentionList and adds searchContent; unlike getNoteList, a
     * null searchContent is put as null rather than replaced by "".
     */
    @Override
    public void getAttentionListForSearch(String token, final int page, final int rp, final String searchType, final String searchContent, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("searchContent", searchContent);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put(MINE_SEARCH_TYPE, searchType);

        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_ATTENTION, params, responseType, listener);
    }

    /**
     * Only targetUserId identifies the user; no parameter chooses between following and
     * unfollowing.
     */
    @Override
    public void attentionOrCancelUser(String token, final int targetUserId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("targetUserId", Integer.toString(targetUserId));
        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_ATTENTION_CANCEL, params, responseType, listener);
    }

    /**
     * The device fields system, models, version and brand are sent alongside content as given; the
     * reply is parsed only as the base ApiResponse.
     */
    @Override
    public void saveFeedback(String token, String content, String system, String models, String version, String brand, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("content", content);
        params.put("system", system);
        params.put("models", models);
        params.put("version", version);
        params.put("brand", brand);
        Type responseType = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_FEEDBACK, params, responseType, listener);
    }

    @Override
    public void updatePassword(String token, String oldPassword, String newPassword, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);

        Type responseType = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_UPDATE_PASSWORD, params, responseType, listener);
    }

    /**
     * Sends no fields beyond token and vs; the image list carries the upload. This calls the
     * postImageHandle overload without a request tag, so requestTag does not reach this request.
     */
    @Override
    public void saveMineHeadImg(String token, List<File> mineImg, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");

        Type responseType = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();

        mHttpEngine.postImageHandle(API_MINE_HEAD_IMG, params, mineImg, responseType, listener);
    }

    /**
     * Same shape as saveMineHeadImg, differing only in endpoint; it also uses the postImageHandle
     * overload without a tag.
     */
    @Override
    public void saveMineBackgroundImg(String token, List<File> mineImg, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");

        Type responseType = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();

        mHttpEngine.postImageHandle(API_MINE_BACKGROUND_IMG, params, mineImg, responseType, listener);
    }

    /**
     * The signatures argument goes out under the key "sign"; the reply is parsed as
     * UpdateUserInfoApiResponse like the other profile edits.
     */
    @Override
    public void saveMineSign(String token, String signatures, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("sign", signatures);

        Type responseType = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_SIGN, params, responseType, listener);
    }

    /**
     * The study, test and training history methods share this request shape and differ only in
     * endpoint and response type; String.valueOf gives the same decimal text as Integer.toString.
     */
    @Override
    public void getStudyHistoryList(String token, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<MineStudyApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_STUDY_HISTORY, params, responseType, listener);
    }

    @Override
    public void getTestHistoryList(String token, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<MineTestApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_TEST_HISTORY, params, responseType, listener);
    }

    @Override
    public void getTrainHistoryList(String token, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<MineTrainApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_TRAIN_HISTORY, params, responseType, listener);
    }

    /**
     * Paged like the history lists, but the reply is parsed as MineAttentionApiResponse.
     */
    @Override
    public void getZanUserList(String token, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_ZANUSERLIST, params, responseType, listener);
    }

    /**
     * searchType is sent under MINE_SEARCH_TYPE, the key "searchType", and the reply is parsed as
     * MineTypeApiResponse.
     */
    @Override
    public void getSearchTypeList(String token, String searchType, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put(MINE_SEARCH_TYPE, searchType);

        Type responseType = new TypeToken<MineTypeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_TYPE, params, responseType, listener);
    }

    /**
     * nickName is put as given under the key "nickName"; the reply is parsed as
     * UpdateUserInfoApiResponse.
     */
    @Override
    public void saveMineNickname(String token, String nickName, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("nickName", nickName);

        Type responseType = new TypeToken<UpdateUserInfoApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_NICKNAME, params, responseType, listener);
    }

    @Override
    public void getPlayHistoryList(String token, boolean carryOut, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<MineJoinLiveApiResponse>() {
        }.getType();

        // carryOut picks the endpoint: true posts to API_MINE_PLAY1_HISTORY and false to
        // API_MINE_PLAY2_HISTORY; both use the same page and rp and parse into
        // MineJoinLiveApiResponse.
        mHttpEngine.postHandle(requestTag, carryOut ? API_MINE_PLAY1_HISTORY : API_MINE_PLAY2_HISTORY, params, responseType, listener);
    }

    /**
     * Sends only token and vs; the reply is parsed as the base ApiResponse.
     */
    @Override
    public void logout(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");

        Type responseType = new TypeToken<ApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_LOGOUT, params, responseType, listener);
    }

    /**
     * payStartTime and payEndTime are passed through as given, with no formatting or null handling
     * here; putting vs last makes no difference in a HashMap.
     */
    @Override
    public void myIncome(String token, final String payStartTime, final String payEndTime, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("payStartTime", payStartTime);
        params.put("payEndTime", payEndTime);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put("vs", "2.0.0");

        Type responseType = new TypeToken<MineIncomeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_INCOME, params, responseType, listener);
    }


    /**
     * Takes the same parameters as myIncome and is also parsed as MineIncomeApiResponse; only the
     * endpoint differs.
     */
    @Override
    public void myGratuity(String token, final String payStartTime, final String payEndTime, final int page, final int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("payStartTime", payStartTime);
        params.put("payEndTime", payEndTime);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        params.put("vs", "2.0.0");

        Type responseType = new TypeToken<MineIncomeApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_GRATUITY, params, responseType, listener);
    }

    /**
     * Takes no paging arguments; sends only token and vs.
     */
    @Override
    public void getRecommendTalentList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");

        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();

        mHttpEngine.postHandle(requestTag, API_MINE_RECOMMEND_TALENT, params, responseType, listener);
    }

    /**
     * Paged points list, parsed as IntegralApiResponse.
     */
    @Override
    public void getIntegralList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        Type responseType = new TypeToken<IntegralApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_MINE_INTEGRAL_RANK, params, responseType, listener);
    }

    /**
     * The only request in this class that omits "vs"; the token is its sole parameter.
     */
    @Override
    public void getIntegralRuleList(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        Type responseType = new TypeToken<MineIntegralRuleApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_MINE_INTEGRAL_RULE, params, responseType, listener);
    }

    /**
     * Here rp comes before page, unlike the other paged methods, so callers must pass them in that
     * order. The literal "searchType" is the same key as MINE_SEARCH_TYPE, and searchId is put as
     * given.
     */
    @Override
    public void getFindRelationList(String token, final int rp, final int page, String searchType, String searchId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("rp", Integer.toString(rp));
        params.put("page", Integer.toString(page));
        params.put("searchType", searchType);
        params.put("searchId", searchId);
        Type responseType = new TypeToken<MineAttentionApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_MINE_FIND, params, responseType, listener);
    }
}

/*
 * Builds and sends the question-and-answer requests declared in IAskApi. Each method puts its
 * arguments into a string map as form fields, together with the token and a fixed "vs" of "2.0.0".
 * It then picks the Gson type the reply is parsed into and passes the request, with the caller's
 * listener, to the shared HttpEngine. Text-only calls go through postHandle with this instance's
 * requestTag; the two calls that carry files go through postImageHandle, which takes no tag. The
 * ForAll/ForHot/ForMyAnswer/ForMyProvide/ForPending/ForSolved list variants all delegate to
 * getKnowQuestionList with one argument fixed, so every question list uses the same endpoint and
 * reply type.
 */
package com.weldano.sunmobile.api.ask;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.AskCatalogApiResponse;
import com.weldano.sunmobile.model.api.AskPreSaveQuestionApiResponse;
import com.weldano.sunmobile.model.api.AskQuestionListApiResponse;
import com.weldano.sunmobile.model.api.AskStudyDrListApiResponse;
import com.weldano.sunmobile.model.api.AskWhoUserApiResponse;
import com.weldano.sunmobile.model.api.AskZanListApiResponse;
import com.weldano.sunmobile.model.app.ask.KnowQuestionDetailEntity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskApiImpl implements IAskApi {

    /**
     * Handed unchanged to every postHandle call as its first argument. It stays null when the
     * no-argument constructor is used.
     */
    private String requestTag;
    /**
     * Taken from HttpEngine.getInstance(), so every instance sends through the same engine object
     * rather than one of its own.
     */
    private HttpEngine mHttpEngine;

    public AskApiImpl() {
        this.mHttpEngine = HttpEngine.getInstance();
    }

    /**
     * Calls this() first so the engine is set before the tag is stored; the other order would need
     * the engine lookup repeated here.
     */
    public AskApiImpl(String requestTag) {
        this();
        this.requestTag = requestTag;
    }


    @Override
    public void deleteAnswer(String token, int knowQuestionId, int knowAnswerId, IApiCallbackListener listener) {
        // A new map per call, so concurrent requests never share parameter state. HashMap accepts
        // a null token or null text as a value; what the engine then sends is decided in
        // HttpEngine.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        // Every request in this class sends the same fixed "vs" string, independent of the
        // API_VERSION of the app API.
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("knowQuestionId", String.valueOf(knowQuestionId));
        paramsMap.put("knowAnswerId", String.valueOf(knowAnswerId));
        // The anonymous TypeToken subclass keeps the type at runtime for Gson. For a plain class
        // such as ApiResponse it is just that class; the point is that each method names the reply
        // type the engine should build.
        Type classType = new TypeToken<ApiResponse>() {
        }.getType();
        // The endpoint constant is a relative path ending in "?", so the base address and the
        // encoding of paramsMap are left to HttpEngine.
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_DELTEANSWER,
                paramsMap,
                classType,
                listener
        );
    }

    @Override
    public void deleteQuestion(String token, int knowQuestionId, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("knowQuestionId", String.valueOf(knowQuestionId));
        Type classType = new TypeToken<ApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_DELQUESTION,
                paramsMap,
                classType,
                listener
        );
    }

    /**
     * The signature takes rp before page, the reverse of the other paged calls here, so callers
     * must pass them in this order. Both go out as decimal strings, e.g. rp 20 and page 1 become
     * "20" and "1".
     */
    @Override
    public void getAskWhoList(String token, String searchType, int rp, int page, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("searchType", searchType);
        paramsMap.put("rp", Integer.toString(rp));
        paramsMap.put("page", Integer.toString(page));
        Type classType = new TypeToken<AskWhoUserApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_SURE_WHO,
                paramsMap,
                classType,
                listener
        );
    }

    @Override
    public void getAskZanList(String token, int targetId, String targetType, int rp, int page, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String,String>();
        paramsMap.put("token",token);
        paramsMap.put("vs","2.0.0");
        // Concatenating with an empty string gives the same text as Integer.toString, e.g. 42
        // becomes "42".
        paramsMap.put("targetId",targetId+"");
        paramsMap.put("targetType", targetType);
        paramsMap.put("rp", Integer.toString(rp));
        paramsMap.put("page", Integer.toString(page));
        Type classType = new TypeToken<AskZanListApiResponse>(){}.getType();
        this.mHttpEngine.postHandle(
                            this.requestTag,
                         API_ZAN_LIST,
                            paramsMap,
                            classType,
                            listener
                        );
    }

    /**
     * Unlike the other reads, the reply here is parsed straight into KnowQuestionDetailEntity
     * rather than a type named ...ApiResponse. page and rp page through what the server returns
     * under the one question.
     */
    @Override
    public void getKnowQuestionDetails(String token, int knowQuestionId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("knowQuestionId", String.valueOf(knowQuestionId));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rp", String.valueOf(rp));
        Type classType = new TypeToken<KnowQuestionDetailEntity>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_QUESTIONDETAILS,
                paramsMap,
                classType,
                listener
        );
    }

    /**
     * The field names differ from the parameter names: keyword is sent as "searchContent" and
     * listType as "type", while searchType keeps its name.
     */
    @Override
    public void getKnowQuestionList(String token, String searchType, String keyword, String listType, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("searchType", searchType);
        paramsMap.put("searchContent", keyword);
        paramsMap.put("type", listType);
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rp", String.valueOf(rp));
        Type classType = new TypeToken<AskQuestionListApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_QUESTIONLIST,
                paramsMap,
                classType,
                listener
        );
    }

    /**
     * Here the fixed constant fills listType and the caller's searchType is kept. The keyword is
     * always empty. Note that searchType comes before token in this signature, the reverse of
     * getKnowQuestionList.
     */
    @Override
    public void getKnowQuestionListForAll(String searchType, String token, int page, int rp, IApiCallbackListener listener) {
        this.getKnowQuestionList(token, searchType, "", ASK_TYPE_ALL, page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForHot(String searchType, String token, int page, int rp, IApiCallbackListener listener) {
        this.getKnowQuestionList(token, searchType, "", ASK_TYPE_HOT, page, rp, listener);
    }

    /**
     * In this and the next three variants the fixed constant fills searchType and the caller
     * chooses listType. It is the reverse of the All/Hot pair. For example,
     * getKnowQuestionListForPending(t, "X", 1, 20, l) sends searchType "PENDING", type "X",
     * searchContent "", page "1", rp "20".
     */
    @Override
    public void getKnowQuestionListForMyAnswer(String token, String listType, int page, int rp, IApiCallbackListener listener) {
        this.getKnowQuestionList(token, ASK_TYPE_MYANSWER, "", listType, page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForMyProvide(String token, String listType, int page, int rp, IApiCallbackListener listener) {
        this.getKnowQuestionList(token, ASK_TYPE_MYPROVIDE, "", listType, page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForPending(String token, String listType, int page, int rp, IApiCallbackListener listener) {
        this.getKnowQuestionList(token, ASK_TYPE_PENDING, "", listType, page, rp, listener);
    }

    @Override
    public void getKnowQuestionListForSolved(String token, String listType, int page, int rp, IApiCallbackListener listener) {
        this.getKnowQuestionList(token, ASK_TYPE_SOLVED, "", listType, page, rp, listener);
    }


    @Override
    public void getQuestionCatalog(String token, int questionCatalogId, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("questionCatalogId", String.valueOf(questionCatalogId));
        Type classType = new TypeToken<AskCatalogApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_QUESTIONCATALOG,
                paramsMap,
                classType,
                listener
        );
    }

    @Override
    public void getStudyDrList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rp", String.valueOf(rp));
        Type classType = new TypeToken<AskStudyDrListApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_STUDY_DR,
                paramsMap,
                classType,
                listener
        );
    }

    /**
     * Sends only the token and version. The reply is parsed as AskPreSaveQuestionApiResponse, the
     * data the server returns before a question is saved.
     */
    @Override
    public void preSaveQuestion(String token, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        Type classType = new TypeToken<AskPreSaveQuestionApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_PRE_SAVE_QUESTION,
                paramsMap,
                classType,
                listener
        );
    }

    /**
     * The answer text and question id go as string fields and answerFiles are passed beside them
     * to the upload path. No requestTag is given to postImageHandle, so requestTag does not reach
     * this request.
     */
    @Override
    public void saveAnswer(String token, int knowQuestionId, String answerText, List<File> answerFiles, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("answerText", answerText);
        paramsMap.put("knowQuestionId", String.valueOf(knowQuestionId));
        Type classType = new TypeToken<ApiResponse>() {
        }.getType();
        this.mHttpEngine.postImageHandle(
                API_SAVEANSWER,
                paramsMap,
                answerFiles,
                classType,
                listener
        );
    }

    /**
     * goldCoins and catelogId are sent as decimal strings; the question's files go through the
     * same upload path as saveAnswer, again without requestTag.
     */
    @Override
    public void saveQuestion(String token, String title, int goldCoins, int catelogId, String toUserIds, List<File> questionFiles, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("title", title);
        paramsMap.put("goldCoins", String.valueOf(goldCoins));
        paramsMap.put("catelogId", String.valueOf(catelogId));
        // toUserIds is left out of the form entirely when it is null or "". For example, passing
        // "" sends only token, vs, title, goldCoins and catelogId.
        if (!TextUtils.isEmpty(toUserIds)) {
            paramsMap.put("toUserIds", toUserIds);//被邀请回答人
        }
        Type classType = new TypeToken<ApiResponse>() {
        }.getType();
        this.mHttpEngine.postImageHandle(
                API_SAVEQUESTION,
                paramsMap,
                questionFiles,
                classType,
                listener
        );
    }

    /**
     * Appends addText to the existing question identified by knowQuestionId. The reply is parsed
     * as the plain ApiResponse.
     */
    @Override
    public void saveQuestionAddText(String token, int knowQuestionId, String addText, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("knowQuestionId", String.valueOf(knowQuestionId));
        paramsMap.put("addText", addText);
        Type classType = new TypeToken<ApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_SAVEQUESTIONADDTEXT,
                paramsMap,
                classType,
                listener
        );
    }

    /**
     * Sends the same two ids as deleteAnswer but to a different endpoint. Both ids go out as
     * decimal strings, and the reply is the plain ApiResponse.
     */
    @Override
    public void setBestAnswer(String token, int knowQuestionId, int knowAnswerId, IApiCallbackListener listener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", token);
        paramsMap.put("vs", "2.0.0");
        paramsMap.put("knowQuestionId", String.valueOf(knowQuestionId));
        paramsMap.put("knowAnswerId", String.valueOf(knowAnswerId));
        Type classType = new TypeToken<ApiResponse>() {
        }.getType();
        this.mHttpEngine.postHandle(
                this.requestTag,
                API_SETBESTANSWER,
                paramsMap,
                classType,
                listener
        );
    }

}

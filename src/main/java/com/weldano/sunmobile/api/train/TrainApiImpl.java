/*
 * Implements ITrainApi by turning each call into a map of string parameters. Each map, an endpoint
 * path and a Gson Type for the expected reply class are handed to the HttpEngine got in the
 * constructor. Every map carries token and vs, which is ApiConstants.API_VERSION, and numbers are
 * converted to decimal strings. The caller's listener is passed straight to HttpEngine, so this
 * class keeps no per-request state. The only fields are the engine and an optional request tag
 * that goes with every post.
 */
package com.weldano.sunmobile.api.train;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.model.api.TrainClassEnrollApiResponse;
import com.weldano.sunmobile.model.api.TrainClassIntroApiResponse;
import com.weldano.sunmobile.model.api.TrainClassListApiResponse;
import com.weldano.sunmobile.model.api.TrainClassSignApiResponse;
import com.weldano.sunmobile.model.api.TrainRQCodeApiResponse;
import com.weldano.sunmobile.model.api.TrainSignApiResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainApiImpl implements ITrainApi {
    /**
     * Stays null unless the one-argument constructor is used; it is passed as the first argument
     * of every postHandle and postImageHandle call.
     */
    private String requestTag;
    /**
     * Assigned once from HttpEngine.getInstance(); BaseApplication.onCreate calls the two-argument
     * getInstance with the Referer header map.
     */
    private HttpEngine mHttpEngine;

    public TrainApiImpl() {
        this.mHttpEngine = HttpEngine.getInstance();
    }

    public TrainApiImpl(String tag) {
        // Delegating to this() first means a tagged instance also gets its engine set.
        this();
        this.requestTag = tag;
    }

    @Override
    public void getTrainClassList(String token, String role, String searchContent, int pageNo, int pageSize, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("role", role);
        // HashMap accepts a null searchContent and stores it as given.
        params.put("searchContent", searchContent);
        // For example, pageNo 2 and pageSize 20 give page=2 and rp=20.
        params.put("page", Integer.toString(pageNo));
        params.put("rp", Integer.toString(pageSize));
        // The anonymous TypeToken subclass keeps the full type at runtime, so HttpEngine gets
        // TrainClassListApiResponse as the target class for the reply.
        Type type = new TypeToken<TrainClassListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_CLASS_LIST, params, type, callbackListener);
    }

    @Override
    public void getTrainClassIntro(String token, int courseId, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("courseId", Integer.toString(courseId));
        Type type = new TypeToken<TrainClassIntroApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_CLASS_INTRO, params, type, callbackListener);
    }

    @Override
    public void getTrainClassDetail(String token, int courseId, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("courseId", Integer.toString(courseId));
        Type type = new TypeToken<TrainClassDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_CLASS_DETAIL, params, type, callbackListener);
    }

    @Override
    public void getTrainClassEnroll(String token, int courseId, IApiCallbackListener callbackListener) {
        // The interface calls this parameter classId, but it is sent under the courseId key.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("courseId", Integer.toString(courseId));
        Type type = new TypeToken<TrainClassEnrollApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_CLASS_ENROLL, params, type, callbackListener);
    }

    @Override
    public void getTrainRQCode(String token, int courseId,int trainingId, String signType, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("signType", signType);
        params.put("courseId", String.valueOf(courseId));
        // The same course id is sent twice, under courseId and under id.
        params.put("id", String.valueOf(courseId));
        // The key is spelled traningId exactly as written here; the value comes from trainingId.
        params.put("traningId", String.valueOf(trainingId));
        Type type = new TypeToken<TrainRQCodeApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_RQ_INOUT, params, type, callbackListener);
    }

    @Override
    public void getTrainSignList(String token, int courseId, int page, int rp, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("courseId", String.valueOf(courseId));
        // As in getTrainRQCode, the course id appears under both courseId and id, next to the page
        // and rp paging values.
        params.put("id", String.valueOf(courseId));
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));
        Type type = new TypeToken<TrainSignApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_SIGN, params, type, callbackListener);
    }

    @Override
    public void saveTrainClass(String token, int courseId, String scanResult, String signAddress, double signX, double signY, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        // The key here is scannResult, while the signType overload below uses scanresult, so an
        // edit to one key does not carry over to the other.
        params.put("scannResult", scanResult);
        params.put("signAddress", signAddress);
        // String.valueOf on a double gives text such as "116.4" for 116.4, but switches to
        // exponent form for very small values, e.g. "1.0E-4".
        params.put("signX", String.valueOf(signX));
        params.put("courseId", String.valueOf(courseId));
        params.put("signY", String.valueOf(signY));
        Type type = new TypeToken<TrainClassSignApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_CLASS_SIGN, params, type, callbackListener);
    }

    @Override
    public void saveTrainClass(String token, int courseId, String scanResult, String signType, String signAddress, double signX, double signY, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("scanresult", scanResult);
        params.put("signType", signType);
        params.put("signAddress", signAddress);
        params.put("signX", String.valueOf(signX));
        params.put("courseId", String.valueOf(courseId));
        params.put("signY", String.valueOf(signY));
        Type type = new TypeToken<TrainClassSignApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_TRAIN_SIGN_INOUT, params, type, callbackListener);
    }

    @Override
    public void upLoadTrainClass(String token, int courseId, String title, String description, List<File> files, IApiCallbackListener callbackListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", ApiConstants.API_VERSION);
        params.put("content", description);
        params.put("title", title);
        params.put("courseId", String.valueOf(courseId));
        params.put("id", String.valueOf(courseId));
        // The plain ApiResponse type is used because no upload-specific reply class is requested.
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        // postImageHandle, not postHandle, is the call that also takes the file list.
        mHttpEngine.postImageHandle(requestTag, API_TRAIN_TAKE_PIC, params, files, type, callbackListener);
    }

}

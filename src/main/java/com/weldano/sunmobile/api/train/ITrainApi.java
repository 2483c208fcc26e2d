/*
 * Declares the training-class requests: relative endpoint paths, each ending in "?", plus one
 * method per request that takes a session token and an IApiCallbackListener for the reply.
 * TrainApiImpl builds a string parameter map for each method and posts it to one of these paths.
 * API_TRAIN_SIGN_IN and API_TRAIN_SIGN_OUT are not paths; they hold the signType strings "in" and
 * "out".
 */
package com.weldano.sunmobile.api.train;

import com.weldano.sunmobile.api.IApiCallbackListener;

import java.io.File;
import java.util.List;

public interface ITrainApi {

    // 用户签到
    public static final String API_TRAIN_SIGN = "interfaceapi/courseintmgt/course!getCourseSignList.action?";
    // 课程班级
    public static final String API_TRAIN_CLASS_LIST = "interfaceapi/courseintmgt/class!getClassList.action?";
    // 课程班级介绍
    public static final String API_TRAIN_CLASS_INTRO = "interfaceapi/courseintmgt/class!getClassIntro.action?";
    // 课程班级详情
    public static final String API_TRAIN_CLASS_DETAIL = "interfaceapi/courseintmgt/class!getClassDetailById.action?";
    // 报名
    public static final String API_TRAIN_CLASS_ENROLL = "interfaceapi/courseintmgt/class!enrollClass.action?";
    // 签到
    public static final String API_TRAIN_CLASS_SIGN = "interfaceapi/courseintmgt/class!signClass.action?";
    // 二维码接口
    public static final String API_TRAIN_RQ_INOUT = "interfaceapi/courseintmgt/course!signInOutTwoDimension.action?";
    // 签到/签退
    public static final String API_TRAIN_SIGN_INOUT = "interfaceapi/courseintmgt/course!courseSignInOut.action?";
    // 签到
    public static final String API_TRAIN_SIGN_IN = "in";
    // 签退
    public static final String API_TRAIN_SIGN_OUT = "out";

    // 课程班级上传图片
    public static final String API_TRAIN_TAKE_PIC = "interfaceapi/courseintmgt/course!classUploadImg.action?";

    /**
     * TrainApiImpl sends pageNo and rows under the keys page and rp.
     */
    void getTrainClassList(String token, String role,String searchContent,int pageNo,int rows, IApiCallbackListener callbackListener);

    void getTrainClassIntro(String token, int courseId, IApiCallbackListener callbackListener);

    void getTrainClassDetail(String token, int courseId, IApiCallbackListener callbackListener);

    /**
     * TrainApiImpl sends this value under the courseId key, not a classId key.
     */
    void getTrainClassEnroll(String token, int classId, IApiCallbackListener callbackListener);


    /**
     * TrainApiImpl sends courseId under both courseId and id, and sends trainingId under the key
     * traningId.
     */
    void getTrainRQCode(String token, int courseId,int trainingId, String signType, IApiCallbackListener callbackListener);

    void getTrainSignList(String token, int courseId, int page, int rp, IApiCallbackListener callbackListener);

    /**
     * TrainApiImpl posts this overload to API_TRAIN_CLASS_SIGN, with no signType.
     */
    void saveTrainClass(String token, int courseId, String result, String address, double signX, double signY, IApiCallbackListener callbackListener);


    /**
     * This overload adds signType and posts to API_TRAIN_SIGN_INOUT instead of the class-sign
     * path.
     */
    void saveTrainClass(String token, int courseId, String result, String signType, String address, double signX, double signY, IApiCallbackListener callbackListener);

    /**
     * The files go through HttpEngine.postImageHandle together with the title, description and
     * course id fields.
     */
    void upLoadTrainClass(String token, int courseId, String title, String description, List<File> files, IApiCallbackListener callbackListener);

}

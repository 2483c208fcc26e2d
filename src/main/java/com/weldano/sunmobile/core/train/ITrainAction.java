package com.weldano.sunmobile.core.train;

import com.weldano.sunmobile.api.IApiCallbackListener;

import java.io.File;
import java.util.List;

/**
 * Contract for the training-class requests. Every result arrives only through the listener, and
 * the implementation shown drops any call whose listener is null. The courseType filter takes N,
 * T, F or P. The sign-in type for saveTrainClass is "1" or "2", passed as a String. getTrainRQCode
 * takes its signType as an int.
 */
public interface ITrainAction {
    /**
     * 展训练列表api
     *
     * @param role
     * @param searchContent
     * @param listener
     */
    void getTrainClassList(String role, String searchContent, IApiCallbackListener listener);

    /**
     * 展训练介绍api
     *
     * @param courseId
     * @param listener
     */
    void getTrainClassIntro(int courseId, IApiCallbackListener listener);

    /**
     * 展训练介绍api
     *
     * @param courseId
     * @param listener
     */
    void getTrainClassEnroll(int courseId, IApiCallbackListener listener);

    /**
     * 展训练介绍api
     *
     * @param courseId
     * @param listener
     */
    void getTrainClassDetail(int courseId, IApiCallbackListener listener);

    /**
     * 展前签到/培训签到api
     *
     * @param courseId
     * @param listener
     */
    void getTrainSignList(int courseId, IApiCallbackListener listener);

    /**
     * 保存签到api
     *
     * @param courseId
     * @param scanResult
     * @param signType       1展前签到，2培训签到
     * @param signAddress
     * @param lat
     * @param lon
     * @param listener
     */
    void saveTrainClass(int courseId, String scanResult, String signType, String signAddress, double lat, double lon, IApiCallbackListener listener);

    /**
     * 保存调研api
     *
     * @param courseId
     * @param scanResult
     * @param signAddress
     * @param lat
     * @param lon
     */
    void saveTrainClass(int courseId, String scanResult, String signAddress, double lat, double lon, IApiCallbackListener listener);

    /**
     * 上传评价
     *
     * @param courseId
     * @param content
     */

    void upLoadTrainClass(int courseId, String title, String content, List<File> files, IApiCallbackListener listener);

    /**
     * 根据密钥获取是否在允许签到的范围内
     *
     * @param courseId
     * @param trainingId
     * @param signType
     * @param listener
     */
    void getTrainRQCode(int courseId, int trainingId, String signType, IApiCallbackListener listener);
}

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
     * @param keyWord
     * @param courseType N:全部,T:培训中,F:已结束,P:未开始
     * @param listener
     */
    void getTrainClassList(String keyWord, String courseType, IApiCallbackListener listener);

    /**
     * 展训练介绍api
     *
     * @param classProcessId
     * @param listener
     */
    void getTrainClassIntro(int classProcessId, IApiCallbackListener listener);

    /**
     * 展训练介绍api
     *
     * @param classProcessId
     * @param listener
     */
    void getTrainClassEnroll(int classProcessId, IApiCallbackListener listener);

    /**
     * 展训练介绍api
     *
     * @param classProcessId
     * @param listener
     */
    void getTrainClassDetail(int classProcessId, IApiCallbackListener listener);

    /**
     * 展前签到/培训签到api
     *
     * @param classProcessId
     * @param listener
     */
    void getTrainSignList(int classProcessId, IApiCallbackListener listener);

    /**
     * 保存签到api
     *
     * @param classProcessId
     * @param type           1展前签到，2培训签到
     * @param contents
     * @param lat
     * @param lon
     * @param listener
     */
    void saveTrainClass(int classProcessId, String type, String filePath, String contents, double lat, double lon, IApiCallbackListener listener);

    /**
     * 保存调研api
     *
     * @param classProcessId
     * @param type
     * @param contents
     * @param lat
     * @param lon
     */
    void saveTrainClass(int classProcessId, String type, String contents, double lat, double lon, IApiCallbackListener listener);

    /**
     * 上传评价
     *
     * @param classProcessId
     * @param participationDegree
     */

    void upLoadTrainClass(int classProcessId, String contents, String participationDegree, List<File> list, IApiCallbackListener listener);

    /**
     * 根据密钥获取是否在允许签到的范围内
     *
     * @param classProcessId
     * @param signType
     * @param qrCode
     * @param listener
     */
    void getTrainRQCode(int classProcessId, int signType, String qrCode, IApiCallbackListener listener);
}

package com.weldano.sunmobile.model.api;

/**
 * 培训班签到，调用方只读取code和codeDesc
 */
public class TrainClassSignApiResponse extends ApiResponse {
}

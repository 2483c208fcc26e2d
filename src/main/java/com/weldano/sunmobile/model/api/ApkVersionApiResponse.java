/*
 * Wraps one ApkVersion record in the response, read through getApkversion; null when absent.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.ApkVersion;

/**
 * 最新安装包版本
 */
public class ApkVersionApiResponse extends ApiResponse {
    private ApkVersion apkversion;

    public ApkVersion getApkversion() {
        return apkversion;
    }
}

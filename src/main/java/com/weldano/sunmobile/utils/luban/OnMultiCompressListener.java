/*
 * Callbacks for Luban.launch: onStart, followed by exactly one of onSuccess or onError.
 */
package com.weldano.sunmobile.utils.luban;

import java.io.File;
import java.util.List;

/**
 * 多图压缩回调，在主线程调用
 */
public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}

package com.weldano.sunmobile.pdfviewer.listener;

/**
 * PDF 文件打开完成的回调
 */
public interface OnLoadCompleteListener {

    /**
     * @param nbPages 文件总页数
     */
    void loadComplete(int nbPages);
}

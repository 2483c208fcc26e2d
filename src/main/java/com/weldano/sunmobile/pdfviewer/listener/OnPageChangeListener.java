package com.weldano.sunmobile.pdfviewer.listener;

/**
 * PDF 当前页变化的回调
 */
public interface OnPageChangeListener {

    /**
     * @param page      当前页（从 0 开始）
     * @param pageCount 总页数
     */
    void onPageChanged(int page, int pageCount);
}

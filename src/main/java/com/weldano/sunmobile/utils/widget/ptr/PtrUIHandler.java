package com.weldano.sunmobile.utils.widget.ptr;

import com.weldano.sunmobile.utils.widget.ptr.indicator.PtrIndicator;

/**
 * Told how the pull-down header of a {@link PtrFrameLayout} moves and which refresh state it is in.
 */
public interface PtrUIHandler {
    /**
     * 头部回到顶部，一次下拉结束
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * 开始下拉
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * 开始刷新
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * 刷新完成
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * 头部位置变化
     *
     * @param status one of PtrFrameLayout.PTR_STATUS_*
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}

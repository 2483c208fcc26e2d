package com.weldano.sunmobile.utils.widget.ptr.indicator;

/**
 * Where the pull-down header of a PtrFrameLayout stands: its offset and its height.
 */
public class PtrIndicator {
    private int mCurrentPos;
    private int mHeaderHeight;

    public void setCurrentPos(int currentPos, int headerHeight) {
        mCurrentPos = currentPos;
        mHeaderHeight = headerHeight;
    }

    /**
     * 下拉距离与头部高度之比，0 表示头部已收起
     */
    public float getCurrentPercent() {
        if (mHeaderHeight == 0) {
            return 0;
        }
        return mCurrentPos * 1f / mHeaderHeight;
    }
}

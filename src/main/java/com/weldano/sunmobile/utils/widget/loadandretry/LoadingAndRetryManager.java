package com.weldano.sunmobile.utils.widget.loadandretry;

/**
 * Holds the app-wide loading layout; BaseApplication sets it at start.
 */
public class LoadingAndRetryManager {
    /**
     * 加载中布局的id，0 表示未设置
     */
    public static int BASE_LOADING_LAYOUT_ID = 0;
}

/*
 * Single no-argument callback for the top bar's right-hand button.
 */
package com.weldano.sunmobile.base;

/**
 * 顶部栏右侧按钮点击回调
 */
public interface ITopClickListener {

    void onTopClickListener();
}

/*
 * Page setup hooks; MainMenuActivity builds its tabs in initWidget and handles push intents in
 * initData.
 */
package com.weldano.sunmobile.base;

import android.view.View;

/**
 * 页面基础回调：初始化控件、初始化数据、控件点击
 */
public interface IBaseViewListener {

    void initWidget();

    void initData();

    void onWidgetClick(View view);
}

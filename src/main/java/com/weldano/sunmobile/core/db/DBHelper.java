/*
 * Holds one shared LiteOrm instance; getLiteOrm creates it on first use and creates a new one when
 * the application context changes.
 */
package com.weldano.sunmobile.core.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.weldano.sunmobile.core.utils.CoreConstants;

/**
 * 数据库引擎：应用共用的级联 LiteOrm 实例（库名 CoreConstants.DB_NAME），在 Application.onCreate 中创建
 */
public class DBHelper {

    public static LiteOrm liteOrm;
    private static Context appContext;

    /**
     * 取得共用实例；第一次调用或换了应用上下文（新的进程/Application）时新建
     *
     * @param isDebug 是否把执行的语句写到日志
     */
    public static LiteOrm getLiteOrm(Context context, boolean isDebug) {
        Context app = context.getApplicationContext();
        // Compares the application context by identity; a different one, as in a new process,
        // replaces the instance.
        if (liteOrm == null || appContext != app) {
            liteOrm = LiteOrm.newCascadeInstance(app, CoreConstants.DB_NAME);
            appContext = app;
        }
        // Set on every call, so the isDebug of the latest caller applies.
        liteOrm.setDebugged(isDebug);
        return liteOrm;
    }
}

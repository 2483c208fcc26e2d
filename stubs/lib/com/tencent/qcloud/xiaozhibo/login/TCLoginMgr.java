// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.login.TCLoginMgr (the live sign-in service is not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.login;

/**
 * 直播账号登录管理。没有直播登录服务：直播页面在应用自己的登录之后打开，这里总是答有上次登录的直播账号，
 * 应用的直播流程因此能走到（同样是替身的）推流页与播放页；退出时没有要注销的东西。
 */
public class TCLoginMgr {
    private static final TCLoginMgr INSTANCE = new TCLoginMgr();
    /** 上次登录的直播账号（替身里只有一个占位） */
    private final Object lastUserInfo = new Object();

    public static TCLoginMgr getInstance() {
        return INSTANCE;
    }

    /** 上次登录的直播账号 */
    public Object getLastUserInfo() {
        return lastUserInfo;
    }

    public void logout() {
    }
}

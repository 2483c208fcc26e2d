// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.login.TCLoginMgr (the live sign-in service is not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.login;

/**
 * 直播账号登录管理。没有直播登录服务，从未有人登录：getLastUserInfo 为 null。
 */
public class TCLoginMgr {
    private static final TCLoginMgr INSTANCE = new TCLoginMgr();
    private Object lastUserInfo;

    public static TCLoginMgr getInstance() {
        return INSTANCE;
    }

    /** 上次登录的直播账号，未登录为 null */
    public Object getLastUserInfo() {
        return lastUserInfo;
    }

    public void logout() {
        lastUserInfo = null;
    }
}

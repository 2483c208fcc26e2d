// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.userinfo.TCUserInfoMgr (not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.userinfo;

/**
 * 直播账号资料；没有登录时为空
 */
public class TCUserInfoMgr {
    private static final TCUserInfoMgr INSTANCE = new TCUserInfoMgr();
    private String userId;
    private String coverPic;

    public static TCUserInfoMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public String getCoverPic() {
        return coverPic;
    }
}

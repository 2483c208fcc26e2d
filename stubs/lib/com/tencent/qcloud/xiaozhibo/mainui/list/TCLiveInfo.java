// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.mainui.list.TCLiveInfo (not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.mainui.list;

/**
 * 一场直播的信息
 */
public class TCLiveInfo {
    public TCLiveUserInfo userinfo;
    public String playurl;
    public String groupid;
    public int likecount;
    public String fileid;
    public long timestamp;

    /** 主播信息 */
    public static class TCLiveUserInfo {
    }
}

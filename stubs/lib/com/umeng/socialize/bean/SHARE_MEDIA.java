// Stand-in for UMeng share's platform enum (the SDK is not served); only the platform the app's callers pass.
package com.umeng.socialize.bean;

/**
 * 分享平台，作为 Intent 的 "share_platform" 附加值传给推流页
 */
public enum SHARE_MEDIA {
    /** 不限平台，由分享面板选择 */
    MORE
}

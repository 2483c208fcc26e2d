// Stand-in for the share SDK's platform enum (the SDK is not served); only the platform the app's callers pass.
package com.social.share.model;

/**
 * 分享平台，作为 Intent 的 "share_platform" 附加值传给推流页
 */
public enum SharePlatform {
    /** 不限平台，由分享面板选择 */
    MORE
}

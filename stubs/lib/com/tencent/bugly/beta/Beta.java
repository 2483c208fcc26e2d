// Stand-in for Bugly's upgrade/hot-fix entry (Beta); there is no patch service here, so no patch is ever installed.
package com.tencent.bugly.beta;

/**
 * Bugly 升级与热更新入口的替身：安装 Tinker 时不做任何事（没有补丁可下发）
 */
public class Beta {

    public static void installTinker(Object applicationLike) {
    }
}

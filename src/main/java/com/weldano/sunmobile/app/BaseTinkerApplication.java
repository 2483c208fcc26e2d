/*
 * Tinker's Application shell enables all patch types and names BaseApplication and TinkerLoader by
 * class-name strings, so renaming or moving either class means updating these strings.
 */
package com.weldano.sunmobile.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class BaseTinkerApplication extends TinkerApplication {
    public BaseTinkerApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.weldano.sunmobile.app.BaseApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}

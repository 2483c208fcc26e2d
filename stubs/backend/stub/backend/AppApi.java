// Backend replacement: app-level calls (version check and the like) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonObject;

/**
 * App 公共接口。
 */
class AppApi {

    static void register(BackendServer b) {
        b.on("apkversion/apkversion!getNewestAPK", AppApi::getNewestAPK);
    }

    /** 该平台（type，如 ANDROID）的最新安装包：apkversion{code,name,url,message,force} */
    static JsonObject getNewestAPK(Req r) {
        JsonObject o = Req.ok();
        JsonObject apk = r.store.find("apkVersions", "type", r.str("type"));
        if (apk != null) {
            JsonObject v = apk.deepCopy();
            v.remove("type");
            o.add("apkversion", v);
        }
        return o;
    }
}

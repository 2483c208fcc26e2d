// Backend replacement: app-level calls (version check and the like) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * App 公共接口。
 */
class AppApi {

    static void register(BackendServer b) {
        b.on("apkversion/apkversion!getNewestAPK", AppApi::getNewestAPK);
        // 每条安装包记录的相对地址上放一个占位安装包（只含说明文字的 zip），供下载
        for (JsonElement e : b.store().table("apkVersions")) {
            JsonObject apk = e.getAsJsonObject();
            if (!apk.get("url").getAsString().startsWith("http")) {
                try {
                    b.store().putFile(apk.get("url").getAsString(), placeholderApk(apk));
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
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

    /**
     * Android's package installer would reject this archive: it holds no AndroidManifest.xml or
     * signature, so the download works but the file cannot be installed.
     */
    private static byte[] placeholderApk(JsonObject apk) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("placeholder package " + apk.get("name").getAsString()).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}

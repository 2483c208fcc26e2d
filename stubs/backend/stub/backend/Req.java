// Backend replacement: one request to the stand-in for the app's server, and the reply envelope.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次请求：表单字段、已存盘文件的相对地址、由 token 找到的当前用户。
 */
public class Req {

    public final Store store;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** 上传文件（fileImg）的相对地址，如 resources/upload/xxx.jpg */
    public final List<String> files = new ArrayList<>();
    /** 带 token 的请求对应的用户；不带 token 的请求为 null */
    public JsonObject user;

    Req(Store store) {
        this.store = store;
    }

    /** 表单里有非空的 token 字段时，它必须是登录发出的 token（未登录时 app 发空 token） */
    boolean checkToken() {
        if (str("token").isEmpty()) {
            return true;
        }
        user = store.userByToken(params.get("token"));
        return user != null;
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static JsonObject reply(int code, String codeDesc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("codeDesc", codeDesc);
        return o;
    }

    public static JsonObject ok() {
        return reply(0, "成功");
    }

    /** 业务拒绝（code -2）：app 的 BaseActivity 以 toast 显示 codeDesc（"API失败,带提示内容"） */
    public static JsonObject fail(String codeDesc) {
        return reply(-2, codeDesc);
    }
}

// Backend replacement: user calls (userintmgt/user!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonObject;

/**
 * 用户相关接口。
 */
class UserApi {

    static void register(BackendServer b) {
        b.on("userintmgt/user!login", UserApi::login);
    }

    /** 登录：核对 MD5 密码，记下推送地址，发 token；首次登录回 code 1 与 token（app 转去修改密码） */
    static JsonObject login(Req r) {
        JsonObject user = r.store.find("users", "loginName", r.str("loginName"));
        if (user == null || !user.get("password").getAsString().equalsIgnoreCase(r.str("password"))) {
            return Req.fail("用户名或密码错误");
        }
        user.addProperty("deviceToken", r.str("deviceToken"));
        user.addProperty("pushUserId", r.str("pushUserId"));
        String token = r.store.issueToken(user);
        JsonObject o = user.has("firstLogin") && user.get("firstLogin").getAsBoolean()
                ? Req.reply(1, "首次登录，请修改密码") : Req.ok();
        o.addProperty("token", token);
        if (o.get("code").getAsInt() == 0) {
            o.add("userEntity", Store.userEntity(user));
        }
        return o;
    }
}

// Backend replacement: the classmates' circle calls (shareintmgt/share!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 同学圈：动态列表（新的在前，分页），每条带发布者 userEntity。
 */
class SchoolmateApi {

    static void register(BackendServer b) {
        b.store().seed("schoolmate");
        b.on("shareintmgt/share!getDynamicList", SchoolmateApi::getDynamicList);
    }

    static JsonObject getDynamicList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : HomeApi.sorted(r.store.table("shares"), "shareId", true)) {
            rows.add(withUser(r, s));
        }
        JsonObject o = Req.ok();
        o.add("userEntity", Store.userEntity(r.user));
        o.add("dynamicList", Store.page(rows, r));
        return o;
    }

    /** 记录加上作者 userEntity 与是否本人 isAuthor */
    static JsonObject withUser(Req r, JsonObject record) {
        JsonObject o = record.deepCopy();
        int userId = o.remove("userId").getAsInt();
        o.add("userEntity", Store.userEntity(r.store.find("users", "userId", userId)));
        o.addProperty("isAuthor", userId == r.user.get("userId").getAsInt() ? 1 : 0);
        return o;
    }
}

// Backend replacement: the home tab's calls (indexintmgt/index!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 首页：未读消息与当前用户、海报（url 含 annmgt、cosmgt、livemgt、playbackmgt 与 id= 时打开对应详情，否则为网页）、
 * 最新/最热课程、直播预告、直播回放、公告（AnnounceApi）。
 */
class HomeApi {

    /** 首页每一栏最多显示的条数 */
    static final int ROW_SIZE = 6;

    static void register(BackendServer b) {
        b.store().seed("home");
        for (JsonElement p : b.store().table("posters")) {
            MallApi.putPicture(b.store(), p.getAsJsonObject().get("bannerImg").getAsString(), p.getAsJsonObject().get("bannerId").getAsInt());
        }
        b.on("indexintmgt/index!msgAndUser", HomeApi::msgAndUser);
        b.on("indexintmgt/index!posterList", r -> list(r, "posterList", r.store.table("posters"), "indexNumber", false));
        b.on("indexintmgt/index!newCourseList", r -> list(r, "newCourseList", courses(r), "modifiedDate", true));
        b.on("indexintmgt/index!hotCourseList", r -> list(r, "hostCourseList", courses(r), "viewTotal", true));
        b.on("indexintmgt/index!newLiveList", HomeApi::newLiveList);
        b.on("indexintmgt/index!playbackList", r -> list(r, "playbackList", r.store.table("playbacks"), "playbackid", true));
        b.on("indexintmgt/index!announList", r -> {
            JsonArray rows = new JsonArray();
            AnnounceApi.search(r, "").forEach(rows::add);
            return list(r, "announceList", rows, null, false);
        });
    }

    /** 课程记录的副本，带本人的点赞、评论、收藏（目标类型 C） */
    static JsonArray courses(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement c : r.store.table("courses")) {
            JsonObject row = c.getAsJsonObject().deepCopy();
            SocialApi.decorate(r, row, "C", row.get("courseId").getAsInt());
            rows.add(row);
        }
        return rows;
    }

    /** 当前用户与其未读消息数 */
    static JsonObject msgAndUser(Req r) {
        JsonObject o = Req.ok();
        o.add("userEntity", UserApi.account(r, r.user));
        int unread = 0;
        for (JsonElement e : r.store.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userId").getAsInt() == r.user.get("userId").getAsInt() && m.get("isread").getAsInt() == 0) {
                unread++;
            }
        }
        o.addProperty("unread", unread);
        return o;
    }

    /** 直播预告中尚未开始的，按开始时间排序，字段为 HomeLiveTrailEntity 的名字 */
    static JsonObject newLiveList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : sorted(r.store.table("liveTrailers"), "starttime", false)) {
            JsonObject row = new JsonObject();
            row.add("liveid", t.get("id"));
            row.add("title", t.get("title"));
            row.add("coverimg", t.get("coverimg"));
            row.add("starttime", t.get("starttime"));
            row.add("teacherName", t.get("teacherName"));
            row.addProperty("browsebunm", String.valueOf(t.get("signUpTotal").getAsInt()));
            rows.add(row);
        }
        return list(r, "newLiveList", rows, null, false);
    }

    /** 一栏：按 key 排序后的前 ROW_SIZE 条 */
    static JsonObject list(Req r, String name, JsonArray all, String key, boolean descending) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : key == null ? sorted(all, null, false) : sorted(all, key, descending)) {
            if (rows.size() < ROW_SIZE) {
                rows.add(o);
            }
        }
        JsonObject o = Req.ok();
        o.add(name, rows);
        return o;
    }

    /** 表记录按 key 排序（key 为 null 时保持原序） */
    static List<JsonObject> sorted(JsonArray all, String key, boolean descending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            list.add(e.getAsJsonObject());
        }
        if (key != null) {
            Comparator<JsonObject> c = Comparator.comparing(o -> o.get(key).getAsString(),
                    Comparator.comparing((String s) -> s.length()).thenComparing(s -> s));
            list.sort(descending ? c.reversed() : c);
        }
        return list;
    }
}

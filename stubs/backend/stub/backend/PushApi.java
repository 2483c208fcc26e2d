// Backend replacement: push messages (message/message!*) and votes (voteinfo/vote!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 消息与投票。表（data-push.json）：
 * messages {id, userId, messagetype, entityid, title, messagedesc, createdate, isread（0 未读）}；
 * votes {voteId, publishObj（项目投票的项目 id）, activityId（课程投票的课程 id）, title, checktype（1 单选）,
 * checks（多选须选的项数）, items [{itemId, itemcontent, hasimg, imgpath}], results [{userId, itemIds}]}。
 * 查看消息时按类型在各部分的表里找它所指的记录，找不到即已过期（isOk false）。
 */
class PushApi {

    /** 消息类型 → 所指记录的表与键；不在此列的类型不指向记录 */
    private static final String[][] TARGETS = {
            {"ACTIVITY_NEW", "courses", "courseId"},
            {"CLASS_NEW", "classes", "courseId"},
            {"CLASSLRN", "classes", "courseId"},
            {"ASKACCEPT", "knowQuestions", "knowQuestionId"},
            {"ATTENTION", "users", "userId"},
            {"DYNAMIC_REPLY", "shares", "shareId"},
            {"LIVEANNOUNCEMENTS_NEW", "liveTrailers", "id"},
            {"LIVEANNOUNCEMENTS_ANNOUNCER", "liveTrailers", "id"},
            {"VOTE", "votes", "voteId"},
    };

    static void register(BackendServer b) {
        b.store().seed("push");
        on(b, "message/message!list", PushApi::list);
        on(b, "message/message!check", PushApi::check);
        on(b, "voteinfo/vote!getSingleVote", r -> vote(r, find(r, "voteId", r.num("id", 0), "publishObj", r.num("publishObj", 0))));
        on(b, "voteinfo/vote!getActivityVote", r -> vote(r, find(r, "activityId", r.num("activityId", 0), null, 0)));
        on(b, "voteinfo/vote!getResult", r -> vote(r, find(r, "voteId", r.num("id", 0), null, 0)));
        on(b, "voteinfo/vote!vote", PushApi::doVote);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on(path, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    private static int me(Req r) {
        return r.user.get("userId").getAsInt();
    }

    /** 当前用户的消息，新的在前，分页 */
    static JsonObject list(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.table("messages")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == me(r)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject m) -> m.get("createdate").getAsString()).reversed());
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject o = Req.ok();
        o.add("messageList", Store.page(all, r));
        return o;
    }

    /** 查看一条消息（id）：标为已读；它所指的记录（messageId、type）还在时 isOk，培训班另回本人的报名状态 */
    static JsonObject check(Req r) {
        JsonObject m = r.store.find("messages", "id", r.num("id", 0));
        if (m == null || m.get("userId").getAsInt() != me(r)) {
            return Req.fail("消息不存在");
        }
        m.addProperty("isread", 1);
        int entityId = r.num("messageId", 0);
        boolean ok = true;
        for (String[] t : TARGETS) {
            if (t[0].equals(r.str("type"))) {
                ok = r.store.find(t[1], t[2], entityId) != null;
            }
        }
        JsonObject o = Req.ok();
        o.addProperty("isOk", ok);
        for (JsonElement e : r.str("type").startsWith("CLASS") ? r.store.table("classMembers") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("courseId").getAsInt() == entityId && c.get("userId").getAsInt() == me(r)) {
                o.add("enrollStatus", c.get("enrollStatus"));
            }
        }
        return o;
    }

    /** key 等于 value（另有 key2 时也须等于 value2）的投票 */
    private static JsonObject find(Req r, String key, int value, String key2, int value2) {
        for (JsonElement e : r.store.table("votes")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get(key).getAsInt() == value && (key2 == null || v.get(key2).getAsInt() == value2)) {
                return v;
            }
        }
        return null;
    }

    /** 当前用户对该投票的选择，未投时为 null */
    private static JsonArray choice(Req r, JsonObject vote) {
        for (JsonElement e : vote.getAsJsonArray("results")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == me(r)) {
                return e.getAsJsonObject().getAsJsonArray("itemIds");
            }
        }
        return null;
    }

    /** 投票及各项得票：投过的人看结果（hasresult 1），votetotal 为投票人数 */
    static JsonObject vote(Req r, JsonObject vote) {
        if (vote == null) {
            return Req.fail("投票不存在");
        }
        JsonArray mine = choice(r, vote);
        JsonArray items = new JsonArray();
        for (JsonElement e : vote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement res : vote.getAsJsonArray("results")) {
                count += res.getAsJsonObject().getAsJsonArray("itemIds").contains(item.get("itemId")) ? 1 : 0;
            }
            item.add("id", item.get("itemId"));
            item.addProperty("checks", count);
            item.addProperty("isChekced", mine != null && mine.contains(item.get("itemId")) ? 1 : 0);
            items.add(item);
        }
        JsonObject o = Req.ok();
        o.add("voteId", vote.get("voteId"));
        o.add("id", vote.get("voteId"));
        o.add("title", vote.get("title"));
        o.add("checktype", vote.get("checktype"));
        o.add("checks", vote.get("checks"));
        o.addProperty("hasresult", mine == null ? 0 : 1);
        o.addProperty("votetotal", vote.getAsJsonArray("results").size());
        o.add("items", items);
        return o;
    }

    /** 投票（id，itemIds 以逗号分隔）：每人一次，单选一项，多选正好 checks 项 */
    static JsonObject doVote(Req r) {
        JsonObject vote = find(r, "voteId", r.num("id", 0), null, 0);
        if (vote == null) {
            return Req.fail("投票不存在");
        }
        if (choice(r, vote) != null) {
            return Req.fail("您已投过票");
        }
        int need = vote.get("checktype").getAsInt() == 1 ? 1 : vote.get("checks").getAsInt();
        JsonArray ids = new JsonArray();
        for (String s : r.str("itemIds").split(",")) {
            for (JsonElement e : vote.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("itemId").getAsString().equals(s.trim()) && !ids.contains(e.getAsJsonObject().get("itemId"))) {
                    ids.add(e.getAsJsonObject().get("itemId"));
                }
            }
        }
        if (ids.size() != need) {
            return Req.fail("请选择" + need + "项");
        }
        JsonObject res = new JsonObject();
        res.addProperty("userId", me(r));
        res.add("itemIds", ids);
        vote.getAsJsonArray("results").add(res);
        return Req.reply(0, "投票成功");
    }
}

// Backend replacement: the classmates' circle calls (shareintmgt/share!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 同学圈：动态列表、动态详情、某人的动态、评论我的。动态即 shares 表（SocialApi.saveShare 发布），
 * 点赞与评论回复取自 SocialApi 的 zans / comments（targetType D）。列表新的在前，按 page / rp 分页。
 */
class SchoolmateApi {

    static void register(BackendServer b) {
        b.store().seed("schoolmate");
        on(b, "shareintmgt/share!getDynamicList", SchoolmateApi::getDynamicList);
        on(b, "shareintmgt/share!getDynamicDetail", SchoolmateApi::getDynamicDetail);
        on(b, "shareintmgt/share!getShareList", SchoolmateApi::getShareList);
        on(b, "shareintmgt/share!getSelfCommentList", SchoolmateApi::getSelfCommentList);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on(path, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    /** 全部动态（SchoolmateDynamicEntity），并回当前用户 userEntity（列表头部） */
    static JsonObject getDynamicList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : newest(r)) {
            rows.add(dynamic(r, s));
        }
        JsonObject o = Req.ok();
        o.add("userEntity", Store.userEntity(r.user));
        o.add("dynamicList", Store.page(rows, r));
        return o;
    }

    /** 一条动态（shareId） */
    static JsonObject getDynamicDetail(Req r) {
        JsonObject s = r.store.find("shares", "shareId", r.num("shareId", 0));
        if (s == null) {
            return Req.fail("动态不存在或已删除");
        }
        JsonObject o = Req.ok();
        o.add("shareEntity", dynamic(r, s));
        return o;
    }

    /** 某人（friendId，0 为本人）的动态（SchoolmateShareListEntity），并回此人 userEntity */
    static JsonObject getShareList(Req r) {
        int friendId = r.num("friendId", 0);
        JsonObject user = friendId == 0 ? r.user : r.store.find("users", "userId", friendId);
        if (user == null) {
            return Req.fail("用户不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject s : newest(r)) {
            if (s.get("userId").getAsInt() == user.get("userId").getAsInt()) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"shareId", "content", "shareImgList", "targetType", "createDate"}) {
                    o.add(k, s.get(k));
                }
                rows.add(o);
            }
        }
        JsonObject o = Req.ok();
        o.add("userEntity", Store.userEntity(user));
        o.add("shareList", Store.page(rows, r));
        return o;
    }

    /**
     * 评论我的（SchoolmateCommentEntity）：别人在我的动态下的评论与回复，以及在别处回复我的；
     * shareEntity 为所在动态（图片取第一张，标题无则取其文字）。
     */
    static JsonObject getSelfCommentList(Req r) {
        int me = r.user.get("userId").getAsInt();
        List<JsonObject> comments = HomeApi.sorted(r.store.table("comments"), "commentId", true);
        JsonArray rows = new JsonArray();
        for (JsonObject c : comments) {
            JsonObject s = "D".equals(c.get("targetType").getAsString())
                    ? r.store.find("shares", "shareId", c.get("targetId").getAsInt()) : null;
            if (s == null || c.get("userId").getAsInt() == me
                    || s.get("userId").getAsInt() != me && c.get("parentUserId").getAsInt() != me) {
                continue;
            }
            JsonArray images = s.getAsJsonArray("shareImgList");
            String title = s.get("title").getAsString();
            JsonObject share = new JsonObject();
            share.add("shareId", s.get("shareId"));
            share.add("shareContent", s.get("content"));
            share.addProperty("shareImg", images.size() > 0 ? images.get(0).getAsString() : "");
            share.addProperty("shareTitle", title.isEmpty() ? s.get("content").getAsString() : title);
            share.add("targetId", s.get("targetId"));
            share.add("targetType", s.get("targetType"));
            JsonObject o = new JsonObject();
            o.add("commentId", c.get("commentId"));
            o.add("commentContent", c.get("content"));
            o.add("createDate", c.get("createDate"));
            o.add("shareEntity", share);
            rows.add(o);
        }
        JsonObject o = Req.ok();
        o.add("commentList", Store.page(rows, r));
        return o;
    }

    private static List<JsonObject> newest(Req r) {
        return HomeApi.sorted(r.store.table("shares"), "shareId", true);
    }

    /** 动态记录 → SchoolmateDynamicEntity：作者、是否本人、当前用户的点赞状态、点赞的人、评论与回复 */
    static JsonObject dynamic(Req r, JsonObject s) {
        int id = s.get("shareId").getAsInt();
        JsonObject o = withUser(r, s);
        SocialApi.decorate(r, o, "D", id);
        o.add("zanList", SocialApi.zanUsers(r, "D", id));
        o.add("replyList", SocialApi.replyList(r, "D", id, 0));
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

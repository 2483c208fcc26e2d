// Backend replacement: likes, comments, collects, shares and tags (zanintmgt, commentintmgt, collectintmgt,
// shareintmgt/share!saveShare|cancelShare, tagintmgt) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 各模块共用的互动接口。记录（键均为 int / String）：
 * zans {zanId, targetType, targetId, userId, createDate}；
 * comments {commentId, targetType, targetId, userId, content, createDate, rootId, parentId, parentUserId}，
 * rootId 0 为评论，否则为该评论下的回复（同学圈 D 的评论都是 rootId 0，回复只带 parentId）；
 * collects {collectId, targetType, targetId, userId, createDate, tagIds:[tagId]}；tags {tagId, userId, tagName}；
 * shares 为同学圈动态（SchoolmateApi 列出）。
 * targetType：C 课程、Q 问题（点赞时为回答）、N 笔记、T 话题、I 公告、D 同学圈动态、P 个人、
 * C_M / T_M / I_M 课程 / 话题 / 公告下的评论，分享另有 LIVE_ANNOUNCE、LIVE_LOOKBACK、LIVE。
 * 各模块的列表接口用 decorate / share 给每条记录填上当前用户的点赞、评论、收藏、分享状态。
 */
class SocialApi {

    /** 评论列表里每条评论随带的回复数，其余由 getRestReplyList 取 */
    static final int INLINE_REPLIES = 3;

    /** 可分享的对象：类型、表、id 键、标题键、图片键（"" 为无图） */
    private static final String[][] SHARE_TARGETS = {
            {"C", "courses", "courseId", "courseName", "courseImg"},
            {"Q", "knowQuestions", "knowQuestionId", "title", ""},
            {"N", "notes", "noteId", "title", ""},
            {"LIVE_ANNOUNCE", "liveTrailers", "id", "title", "coverimg"},
            {"LIVE_LOOKBACK", "playbacks", "playbackid", "title", "coverimg"},
    };

    static void register(BackendServer b) {
        b.store().seed("social");
        on(b, "zanintmgt/zan!saveOrUpdateZan", SocialApi::saveOrUpdateZan);
        on(b, "zanintmgt/zan!list", SocialApi::zanList);
        on(b, "commentintmgt/comment!getCommentList", SocialApi::getCommentList);
        on(b, "commentintmgt/comment!saveCommentOrReply", SocialApi::saveCommentOrReply);
        on(b, "commentintmgt/comment!deleteCommentOrReply", SocialApi::deleteCommentOrReply);
        on(b, "commentintmgt/comment!getRestReplyList", SocialApi::getRestReplyList);
        on(b, "collectintmgt/collect!saveCollect", SocialApi::saveCollect);
        on(b, "collectintmgt/collect!cancelCollect", SocialApi::cancelCollect);
        on(b, "shareintmgt/share!saveShare", SocialApi::saveShare);
        on(b, "shareintmgt/share!cancelShare", SocialApi::cancelShare);
        on(b, "tagintmgt/tag!getTagList", SocialApi::getTagList);
        on(b, "tagintmgt/tag!saveTag", SocialApi::saveTag);
        on(b, "tagintmgt/tag!deleteTag", SocialApi::deleteTag);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on(path, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    // ==== 列表接口用的帮助方法 ====

    /**
     * 给列表或详情的一条记录填上 zanTotal、alreadyZan（1/0）、zanId（本人的点赞编号或 0）、
     * commentTotal（评论数，不含回复）、collectId（本人的收藏编号或 0）、alreadyCollect（1/0）。
     * 只写这几个键；row 应是其模型有这些字段的记录（通常为表记录的副本）。
     */
    static void decorate(Req r, JsonObject row, String targetType, int targetId) {
        JsonObject zan = own(r, "zans", targetType, targetId);
        JsonObject collect = own(r, "collects", targetType, targetId);
        int comments = 0;
        for (JsonObject c : rows(r, "comments", targetType, targetId)) {
            if (c.get("rootId").getAsInt() == 0) {
                comments++;
            }
        }
        row.addProperty("zanTotal", rows(r, "zans", targetType, targetId).size());
        row.addProperty("alreadyZan", zan == null ? 0 : 1);
        row.addProperty("zanId", zan == null ? 0 : zan.get("zanId").getAsInt());
        row.addProperty("commentTotal", comments);
        row.addProperty("collectId", collect == null ? 0 : collect.get("collectId").getAsInt());
        row.addProperty("alreadyCollect", collect == null ? 0 : 1);
    }

    /** 给课程、问题、笔记的记录填上 shareId（本人最近一次分享它的编号或 0）与 alreadyShare（1/0），供取消分享 */
    static void share(Req r, JsonObject row, String targetType, int targetId) {
        JsonObject s = own(r, "shares", targetType, targetId);
        row.addProperty("shareId", s == null ? 0 : s.get("shareId").getAsInt());
        row.addProperty("alreadyShare", s == null ? 0 : 1);
    }

    /** 点过赞的人（UserEntity），新的在前 */
    static JsonArray zanUsers(Req r, String targetType, int targetId) {
        JsonArray out = new JsonArray();
        for (JsonObject z : newestFirst(rows(r, "zans", targetType, targetId), "zanId")) {
            out.add(Store.userEntity(r.store.find("users", "userId", z.get("userId").getAsInt())));
        }
        return out;
    }

    /**
     * 回复列表（CommentReplyEntity），旧的在前：该对象上 rootId 等于 rootId 的记录。
     * rootId 为评论编号时即其回复；同学圈（D）传 0 时即动态下的全部评论与回复。
     */
    static JsonArray replyList(Req r, String targetType, int targetId, int rootId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : rows(r, "comments", targetType, targetId)) {
            if (c.get("rootId").getAsInt() == rootId) {
                out.add(replyEntity(r, c));
            }
        }
        return out;
    }

    // ==== 点赞 ====

    /** 点赞或取消：已赞则删去并回 zanId 0，否则新建并回新编号 */
    static JsonObject saveOrUpdateZan(Req r) {
        String type = r.str("targetType");
        int id = r.num("targetId", 0);
        if (type.isEmpty() || id <= 0) {
            return Req.fail("点赞对象不存在");
        }
        JsonObject zan = own(r, "zans", type, id);
        JsonObject o = Req.ok();
        if (zan != null) {
            r.store.table("zans").remove(zan);
            o.addProperty("zanId", 0);
        } else {
            zan = record(r, "zans", "zanId", type, id);
            o.addProperty("zanId", zan.get("zanId").getAsInt());
        }
        return o;
    }

    /** 点赞的人，新的在前，分页 */
    static JsonObject zanList(Req r) {
        JsonObject o = Req.ok();
        o.add("zanList", Store.page(zanUsers(r, r.str("targetType"), r.num("targetId", 0)), r));
        return o;
    }

    // ==== 评论与回复 ====

    /** 评论列表（CommentEntity），新的在前，分页；每条带前 INLINE_REPLIES 条回复与回复总数 */
    static JsonObject getCommentList(Req r) {
        String type = r.str("targetType");
        int id = r.num("targetId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject c : newestFirst(rows(r, "comments", type, id), "commentId")) {
            if (c.get("rootId").getAsInt() != 0) {
                continue;
            }
            int commentId = c.get("commentId").getAsInt();
            JsonObject e = new JsonObject();
            e.addProperty("commentId", commentId);
            e.add("content", c.get("content"));
            e.add("createDate", c.get("createDate"));
            e.addProperty("isAuthor", mine(r, c) ? 1 : 0);
            e.add("userEntity", Store.userEntity(r.store.find("users", "userId", c.get("userId").getAsInt())));
            JsonObject zan = own(r, "zans", type + "_M", commentId);
            e.addProperty("zanTotal", rows(r, "zans", type + "_M", commentId).size());
            e.addProperty("alreadyZan", zan == null ? 0 : 1);
            JsonArray replies = replyList(r, type, id, commentId);
            JsonArray inline = new JsonArray();
            for (int i = 0; i < replies.size() && i < INLINE_REPLIES; i++) {
                inline.add(replies.get(i));
            }
            e.addProperty("replyTotal", replies.size());
            e.add("replyList", inline);
            list.add(e);
        }
        JsonObject o = Req.ok();
        o.addProperty("targetId", id);
        o.add("commentList", Store.page(list, r));
        return o;
    }

    /** 一条评论的其余回复：从第 firsetResult 条起最多 maxResult 条（maxResult ≤ 0 为全部） */
    static JsonObject getRestReplyList(Req r) {
        JsonArray all = replyList(r, r.str("targetType"), r.num("targetId", 0), r.num("commentId", 0));
        int from = Math.max(0, r.num("firsetResult", 0));
        int max = r.num("maxResult", 0);
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && (max <= 0 || i < from + max); i++) {
            out.add(all.get(i));
        }
        JsonObject o = Req.ok();
        o.add("replyList", out);
        return o;
    }

    /**
     * 发评论（rootId、parentId 为 0）或回复（rootId 为所在评论，parentId 为所回复的评论或回复；
     * 同学圈只带 parentId）。parentUserId 为被回复人，0 表示不指名（回复自己或直接回复评论）。
     */
    static JsonObject saveCommentOrReply(Req r) {
        String type = r.str("targetType");
        int id = r.num("targetId", 0);
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            return Req.fail("评论内容不能为空");
        }
        if (type.isEmpty() || id <= 0) {
            return Req.fail("评论对象不存在");
        }
        int rootId = r.num("rootId", 0);
        int parentId = r.num("parentId", 0);
        for (int ref : new int[]{rootId, parentId}) {
            JsonObject c = ref == 0 ? null : r.store.find("comments", "commentId", ref);
            if (ref != 0 && (c == null || !c.get("targetType").getAsString().equals(type)
                    || c.get("targetId").getAsInt() != id)) {
                return Req.fail("所回复的评论已删除");
            }
        }
        JsonObject c = record(r, "comments", "commentId", type, id);
        c.addProperty("content", content);
        c.addProperty("rootId", rootId);
        c.addProperty("parentId", parentId);
        c.addProperty("parentUserId", r.num("parentUserId", 0));
        MineApi.credit(r, r.user, "发表评论");
        JsonObject o = Req.ok();
        o.add("commentId", c.get("commentId"));
        o.add("commentTime", c.get("createDate"));
        return o;
    }

    /** 删除本人的评论或回复（deleteId 为其编号，targetType 为被评论对象的类型）；删评论时连同其回复和对它的赞 */
    static JsonObject deleteCommentOrReply(Req r) {
        int id = r.num("deleteId", 0);
        JsonObject c = r.store.find("comments", "commentId", id);
        if (c == null || !c.get("targetType").getAsString().equals(r.str("targetType"))) {
            return Req.fail("评论不存在或已删除");
        }
        if (!mine(r, c)) {
            return Req.fail("只能删除自己的评论");
        }
        String type = c.get("targetType").getAsString();
        List<JsonObject> gone = new ArrayList<>();
        gone.add(c);
        for (JsonObject o : rows(r, "comments", type, c.get("targetId").getAsInt())) {
            if (o.get("rootId").getAsInt() == id) {
                gone.add(o);
            }
        }
        for (JsonObject o : gone) {
            r.store.table("comments").remove(o);
            for (JsonObject z : rows(r, "zans", type + "_M", o.get("commentId").getAsInt())) {
                r.store.table("zans").remove(z);
            }
        }
        return Req.reply(0, "删除成功");
    }

    // ==== 收藏 ====

    /** 收藏；已收藏时回原收藏编号 */
    static JsonObject saveCollect(Req r) {
        String type = r.str("targetType");
        int id = r.num("targetId", 0);
        if (type.isEmpty() || id <= 0) {
            return Req.fail("收藏对象不存在");
        }
        JsonObject c = own(r, "collects", type, id);
        if (c == null) {
            c = record(r, "collects", "collectId", type, id);
            c.add("tagIds", new JsonArray());
        }
        JsonObject o = Req.reply(0, "收藏成功");
        o.add("collectId", c.get("collectId"));
        return o;
    }

    /** 取消本人的收藏 */
    static JsonObject cancelCollect(Req r) {
        JsonObject c = r.store.find("collects", "collectId", r.num("collectId", 0));
        if (c == null || !mine(r, c)) {
            return Req.fail("收藏不存在");
        }
        r.store.table("collects").remove(c);
        JsonObject o = Req.reply(0, "已取消收藏");
        o.addProperty("collectId", 0);
        return o;
    }

    // ==== 分享到同学圈 ====

    /**
     * 发一条同学圈动态：D 为原创（须有文字，图片为上传的 fileImg），其余为分享课程、问题等，
     * 标题与图片取自被分享的记录（查不到时为空）。
     */
    static JsonObject saveShare(Req r) {
        String type = r.str("targetType");
        String content = r.str("content").trim();
        if (type.isEmpty()) {
            return Req.fail("分享对象不存在");
        }
        if ("D".equals(type) && content.isEmpty()) {
            return Req.fail("请输入分享内容");
        }
        int id = r.num("targetId", 0);
        JsonArray images = new JsonArray();
        r.files.forEach(images::add);
        String title = "";
        for (String[] t : SHARE_TARGETS) {
            JsonObject item = t[0].equals(type) ? r.store.find(t[1], t[2], id) : null;
            if (item != null) {
                title = item.has(t[3]) ? item.get(t[3]).getAsString() : "";
                if (!t[4].isEmpty() && item.has(t[4]) && !item.get(t[4]).getAsString().isEmpty()) {
                    images.add(item.get(t[4]).getAsString());
                }
            }
        }
        JsonObject s = record(r, "shares", "shareId", type, id);
        s.addProperty("content", content);
        s.add("shareImgList", images);
        s.addProperty("title", title);
        s.addProperty("zanTotal", 0);
        s.addProperty("alreadyZan", 0);
        s.addProperty("zanId", 0);
        s.addProperty("commentTotal", 0);
        s.addProperty("isAllowLearn", 1);
        s.addProperty("isDelete", 0);
        s.addProperty("isPublic", 1);
        s.add("replyList", new JsonArray());
        s.add("zanList", new JsonArray());
        MineApi.credit(r, r.user, "分享到同学圈");
        JsonObject o = Req.reply(0, "分享成功");
        o.add("shareId", s.get("shareId"));
        return o;
    }

    /** 删除本人的动态（取消分享），连同其评论和赞 */
    static JsonObject cancelShare(Req r) {
        int id = r.num("shareId", 0);
        JsonObject s = r.store.find("shares", "shareId", id);
        if (s == null || !mine(r, s)) {
            return Req.fail("分享不存在或已删除");
        }
        r.store.table("shares").remove(s);
        for (JsonObject c : rows(r, "comments", "D", id)) {
            r.store.table("comments").remove(c);
        }
        for (JsonObject z : rows(r, "zans", "D", id)) {
            r.store.table("zans").remove(z);
        }
        JsonObject o = Req.reply(0, "已取消分享");
        o.addProperty("shareId", 0);
        return o;
    }

    // ==== 收藏标签 ====

    /** 本人的标签，按建立先后 */
    static JsonObject getTagList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.table("tags")) {
            JsonObject t = e.getAsJsonObject();
            if (mine(r, t)) {
                JsonObject o = new JsonObject();
                o.add("tagId", t.get("tagId"));
                o.add("tagName", t.get("tagName"));
                list.add(o);
            }
        }
        JsonObject o = Req.ok();
        o.add("tagList", list);
        return o;
    }

    /** 给本人的一条收藏加标签：同名标签沿用，没有则新建 */
    static JsonObject saveTag(Req r) {
        String name = r.str("tagName").trim();
        JsonObject collect = r.store.find("collects", "collectId", r.num("collectId", 0));
        if (name.isEmpty()) {
            return Req.fail("标签不能为空");
        }
        if (collect == null || !mine(r, collect)) {
            return Req.fail("收藏不存在");
        }
        JsonObject tag = null;
        for (JsonElement e : r.store.table("tags")) {
            JsonObject t = e.getAsJsonObject();
            if (mine(r, t) && t.get("tagName").getAsString().equals(name)) {
                tag = t;
            }
        }
        if (tag == null) {
            tag = new JsonObject();
            tag.addProperty("tagId", r.store.nextId("tags", "tagId"));
            tag.add("userId", r.user.get("userId"));
            tag.addProperty("tagName", name);
            r.store.table("tags").add(tag);
        }
        JsonArray tagIds = collect.getAsJsonArray("tagIds");
        if (!tagIds.contains(tag.get("tagId"))) {
            tagIds.add(tag.get("tagId"));
        }
        return Req.reply(0, "添加标签成功");
    }

    /** 删除本人的标签，并从本人各收藏上去掉 */
    static JsonObject deleteTag(Req r) {
        JsonObject tag = r.store.find("tags", "tagId", r.num("tagId", 0));
        if (tag == null || !mine(r, tag)) {
            return Req.fail("标签不存在");
        }
        r.store.table("tags").remove(tag);
        for (JsonElement e : r.store.table("collects")) {
            e.getAsJsonObject().getAsJsonArray("tagIds").remove(tag.get("tagId"));
        }
        return Req.reply(0, "删除成功");
    }

    // ==== 内部 ====

    /** 表中指向该对象的记录（按表中顺序） */
    private static List<JsonObject> rows(Req r, String table, String targetType, int targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("targetType").getAsString().equals(targetType) && o.get("targetId").getAsInt() == targetId) {
                out.add(o);
            }
        }
        return out;
    }

    /** 当前用户在该对象上的最新一条记录，没有时为 null */
    private static JsonObject own(Req r, String table, String targetType, int targetId) {
        JsonObject found = null;
        for (JsonObject o : rows(r, table, targetType, targetId)) {
            if (mine(r, o)) {
                found = o;
            }
        }
        return found;
    }

    private static boolean mine(Req r, JsonObject record) {
        return record.get("userId").getAsInt() == r.user.get("userId").getAsInt();
    }

    /** 新建一条当前用户在该对象上的记录并加入表 */
    private static JsonObject record(Req r, String table, String idKey, String targetType, int targetId) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, r.store.nextId(table, idKey));
        o.addProperty("targetType", targetType);
        o.addProperty("targetId", targetId);
        o.add("userId", r.user.get("userId"));
        o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.store.table(table).add(o);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String idKey) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get(idKey).getAsInt()).reversed());
        return out;
    }

    /** 评论记录 → CommentReplyEntity；被回复人为 parentUserId（0 时名字为空） */
    private static JsonObject replyEntity(Req r, JsonObject c) {
        JsonObject author = r.store.find("users", "userId", c.get("userId").getAsInt());
        JsonObject beReplied = r.store.find("users", "userId", c.get("parentUserId").getAsInt());
        JsonObject o = new JsonObject();
        o.add("replyId", c.get("commentId"));
        o.add("replyContent", c.get("content"));
        o.add("createDate", c.get("createDate"));
        o.add("replyUserId", c.get("userId"));
        o.addProperty("replyUserName", author == null ? "" : author.get("userName").getAsString());
        o.add("beReplyUserId", c.get("parentUserId"));
        o.addProperty("beReplyUserName", beReplied == null ? "" : beReplied.get("userName").getAsString());
        o.addProperty("isAuthor", mine(r, c) ? 1 : 0);
        return o;
    }
}

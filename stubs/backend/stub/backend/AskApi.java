// Backend replacement: the Q&A calls (know/knowquestion!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答。表（data-ask.json）：
 * knowQuestions {knowQuestionId, userId, title, createDate, goldCoins, knowStatus（PENDING/SOLVED）, catelogId,
 * knowImgList, toUserIds（被邀请回答的人）, addText, addTextCreateDate, bestAnswerId（0 为未采纳）, isDelete}；
 * knowAnswers {knowAnswerId, knowQuestionId, userId, answerText, createDate, answerImgList}；
 * knowCatalogs {catelogId, catelogName, parentId}；
 * knowUsers 各人的问答资料 {userId, departName, positionName, expert（1 为专家）, attentionIds（关注的人）}。
 * 悬赏积分从提问人的积分（积分商城的 mallCredits.myCredits）中扣除，超出时拒绝。
 * 点赞（Q，对象为回答）、收藏（Q，对象为问题）、分享由 SocialApi 记录，这里给记录填上状态。
 */
class AskApi {

    private static final String P = "know/knowquestion!";

    static void register(BackendServer b) {
        b.store().seed("ask");
        on(b, "getMobileKnowQuestionListV8", AskApi::getKnowQuestionList);
        on(b, "knowledgeExpertListV8", AskApi::knowledgeExpertList);
        on(b, "getKnowQuestionDetail", AskApi::getKnowQuestionDetail);
        on(b, "getQuestionCatalog", AskApi::getQuestionCatalog);
        on(b, "preSaveQuestion", AskApi::preSaveQuestion);
        on(b, "saveQuestion", AskApi::saveQuestion);
        on(b, "searchAttentionUserListByType", AskApi::searchAttentionUserListByType);
        on(b, "saveQuestionAddText", AskApi::saveQuestionAddText);
        on(b, "saveAnswer", AskApi::saveAnswer);
        on(b, "setBestAnswer", AskApi::setBestAnswer);
        on(b, "deleteAnswer", AskApi::deleteAnswer);
        on(b, "deleteKnowQuestion", AskApi::deleteKnowQuestion);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String name, BackendServer.Handler h) {
        b.on(P + name, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    // ==== 列表 ====

    /**
     * 问题列表。type：ALL 新的在前，HOT 回答多的在前。searchType 为一个或以 ~ 连接的几个筛选项
     * （如 "~MYPROVIDE~PENDING"）：MYPROVIDE（我提的）、MYANSWER（我答过的）之一，且 PENDING（待解决）、
     * SOLVED（已解决）之一；ALL 或空为不限。searchContent 为标题关键字。分页。
     */
    static JsonObject getKnowQuestionList(Req r) {
        List<String> filters = Arrays.asList(r.str("searchType").split("~"));
        boolean mine = filters.contains("MYPROVIDE");
        boolean answered = filters.contains("MYANSWER");
        boolean pending = filters.contains("PENDING");
        boolean solved = filters.contains("SOLVED");
        String search = r.str("searchContent").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : questions(r)) {
            int id = q.get("knowQuestionId").getAsInt();
            String st = q.get("knowStatus").getAsString();
            boolean own = (!mine && !answered) || (mine && isMe(r, q)) || (answered && answered(r, id));
            boolean status = (!pending && !solved) || (pending && "PENDING".equals(st)) || (solved && "SOLVED".equals(st));
            if (own && status && q.get("title").getAsString().contains(search)) {
                rows.add(questionRow(r, q));
            }
        }
        if ("HOT".equals(r.str("type"))) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("answerTotal").getAsInt()).reversed());
        }
        JsonObject o = Req.ok();
        o.add("knowQuestionList", Store.page(toArray(rows), r));
        return o;
    }

    /** 知识达人：回答被采纳过的人，按被采纳数多少，分页 */
    static JsonObject knowledgeExpertList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : adopted(r).entrySet()) {
            JsonObject u = r.store.find("users", "userId", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("userId", e.getKey());
            o.add("userName", u.get("userName"));
            o.add("userHeadUrl", u.get("userImg"));
            o.addProperty("cainaTotal", e.getValue());
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("cainaTotal").getAsInt()).reversed());
        JsonObject o = Req.ok();
        o.add("darenList", Store.page(toArray(rows), r));
        return o;
    }

    // ==== 详情 ====

    /** 问题详情：提问人、追问、收藏与分享状态、采纳的回答（bestAnswerEntity）与其余回答（先答的在前，分页） */
    static JsonObject getKnowQuestionDetail(Req r) {
        JsonObject q = question(r, r.num("knowQuestionId", 0));
        if (q == null) {
            return Req.fail("问题不存在或已删除");
        }
        int id = q.get("knowQuestionId").getAsInt();
        JsonObject o = Req.ok();
        for (String k : new String[]{"knowQuestionId", "title", "createDate", "goldCoins", "knowStatus", "knowImgList",
                "addText", "addTextCreateDate"}) {
            o.add(k, q.get(k));
        }
        o.add("userEntity", user(r, q.get("userId").getAsInt()));
        o.addProperty("isAuthor", isMe(r, q) ? 1 : 0);
        JsonObject state = new JsonObject();
        SocialApi.decorate(r, state, "Q", id);
        o.add("collectId", state.get("collectId"));
        o.add("alreadyCollect", state.get("alreadyCollect"));
        SocialApi.share(r, o, "Q", id);
        int bestId = q.get("bestAnswerId").getAsInt();
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement e : r.store.table("knowAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("knowQuestionId").getAsInt() == id) {
                if (a.get("knowAnswerId").getAsInt() == bestId) {
                    o.add("bestAnswerEntity", answerRow(r, a, true));
                } else {
                    answers.add(answerRow(r, a, false));
                }
            }
        }
        o.add("knowAnswerList", Store.page(toArray(answers), r));
        return o;
    }

    /** 分类：questionCatalogId 之下的子分类（0 为第一级） */
    static JsonObject getQuestionCatalog(Req r) {
        int parent = r.num("questionCatalogId", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.table("knowCatalogs")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parentId").getAsInt() == parent) {
                JsonObject o = new JsonObject();
                o.add("catelogId", c.get("catelogId"));
                o.add("catelogName", c.get("catelogName"));
                list.add(o);
            }
        }
        JsonObject o = Req.ok();
        o.addProperty("questionCatalogId", parent);
        o.add("childCatalogList", list);
        return o;
    }

    // ==== 提问 ====

    /** 提问前：本人可用积分 */
    static JsonObject preSaveQuestion(Req r) {
        JsonObject o = Req.ok();
        o.addProperty("userCreditPoint", credits(r));
        return o;
    }

    /** 提问：描述、悬赏积分（从本人积分中扣除）、分类、被邀请人（逗号分隔的 id）、图片 fileImg */
    static JsonObject saveQuestion(Req r) {
        String title = r.str("title").trim();
        int coins = r.num("goldCoins", -1);
        if (title.isEmpty()) {
            return Req.fail("问题描述不能为空");
        }
        if (r.store.find("knowCatalogs", "catelogId", r.num("catelogId", 0)) == null) {
            return Req.fail("请选择问题分类");
        }
        if (coins < 0) {
            return Req.fail("悬赏积分不正确");
        }
        if (coins > credits(r)) {
            return Req.fail("可用积分不足");
        }
        JsonArray invited = new JsonArray();
        for (String s : r.str("toUserIds").split(",")) {
            if (!s.trim().isEmpty() && r.store.find("users", "userId", s.trim()) != null) {
                invited.add(Integer.parseInt(s.trim()));
            }
        }
        if (coins > 0) {
            JsonObject c = r.store.find("mallCredits", "userId", me(r));
            c.addProperty("myCredits", c.get("myCredits").getAsInt() - coins);
        }
        JsonObject q = new JsonObject();
        q.addProperty("knowQuestionId", r.store.nextId("knowQuestions", "knowQuestionId"));
        q.addProperty("userId", me(r));
        q.addProperty("title", title);
        q.addProperty("createDate", now());
        q.addProperty("goldCoins", coins);
        q.addProperty("knowStatus", "PENDING");
        q.addProperty("catelogId", r.num("catelogId", 0));
        q.add("knowImgList", files(r));
        q.add("toUserIds", invited);
        q.addProperty("addText", "");
        q.addProperty("addTextCreateDate", "");
        q.addProperty("bestAnswerId", 0);
        q.addProperty("isDelete", 0);
        r.store.table("knowQuestions").add(q);
        return Req.reply(0, "提问成功");
    }

    /**
     * 邀请回答的人（本人除外）：ALL 全部、FRIEND 互相关注、EXPERT 专家、TALENT 回答被采纳过、DEPART 同部门；分页。
     */
    static JsonObject searchAttentionUserListByType(Req r) {
        String type = r.str("searchType");
        JsonObject self = profile(r, me(r));
        Map<Integer, Integer> adopted = adopted(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.table("users")) {
            int id = e.getAsJsonObject().get("userId").getAsInt();
            JsonObject p = profile(r, id);
            boolean keep;
            switch (type) {
                case "ALL":
                    keep = true;
                    break;
                case "FRIEND":
                    keep = follows(p, me(r)) && follows(self, id);
                    break;
                case "EXPERT":
                    keep = p.get("expert").getAsInt() == 1;
                    break;
                case "TALENT":
                    keep = adopted.containsKey(id);
                    break;
                case "DEPART":
                    keep = !p.get("departName").getAsString().isEmpty() && p.get("departName").equals(self.get("departName"));
                    break;
                default:
                    keep = false;
            }
            if (keep && id != me(r)) {
                JsonObject u = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("userId", id);
                o.add("userName", u.get("userName"));
                o.add("userImg", u.get("userImg"));
                o.addProperty("departPosition", (p.get("departName").getAsString() + " " + p.get("positionName").getAsString()).trim());
                o.addProperty("attentionStatus", follows(self, id) ? 1 : 0);
                rows.add(o);
            }
        }
        JsonObject o = Req.ok();
        o.add("relationList", Store.page(toArray(rows), r));
        return o;
    }

    // ==== 追问、回答、采纳、删除 ====

    /** 提问人给未解决的问题追加描述 */
    static JsonObject saveQuestionAddText(Req r) {
        JsonObject q = question(r, r.num("knowQuestionId", 0));
        String text = r.str("addText").trim();
        if (q == null || !isMe(r, q)) {
            return Req.fail("只能给自己的问题追问");
        }
        if (text.isEmpty()) {
            return Req.fail("请输入追问内容");
        }
        q.addProperty("addText", text);
        q.addProperty("addTextCreateDate", now());
        return Req.reply(0, "追问成功");
    }

    /** 回答未解决的问题：文字与图片 fileImg */
    static JsonObject saveAnswer(Req r) {
        JsonObject q = question(r, r.num("knowQuestionId", 0));
        String text = r.str("answerText").trim();
        if (q == null || "SOLVED".equals(q.get("knowStatus").getAsString())) {
            return Req.fail("问题已解决或已删除");
        }
        if (text.isEmpty()) {
            return Req.fail("请输入你的回答");
        }
        JsonObject a = new JsonObject();
        a.addProperty("knowAnswerId", r.store.nextId("knowAnswers", "knowAnswerId"));
        a.add("knowQuestionId", q.get("knowQuestionId"));
        a.addProperty("userId", me(r));
        a.addProperty("answerText", text);
        a.addProperty("createDate", now());
        a.add("answerImgList", files(r));
        r.store.table("knowAnswers").add(a);
        return Req.reply(0, "回答成功");
    }

    /** 提问人采纳本问题下的一条回答，问题变为已解决 */
    static JsonObject setBestAnswer(Req r) {
        JsonObject q = question(r, r.num("knowQuestionId", 0));
        JsonObject a = r.store.find("knowAnswers", "knowAnswerId", r.num("knowAnswerId", 0));
        if (q == null || !isMe(r, q)) {
            return Req.fail("只能采纳自己问题的回答");
        }
        if (a == null || a.get("knowQuestionId").getAsInt() != q.get("knowQuestionId").getAsInt()) {
            return Req.fail("回答不存在或已删除");
        }
        if ("SOLVED".equals(q.get("knowStatus").getAsString())) {
            return Req.fail("问题已解决");
        }
        q.add("bestAnswerId", a.get("knowAnswerId"));
        q.addProperty("knowStatus", "SOLVED");
        return Req.reply(0, "已采纳");
    }

    /** 删除本人未被采纳的回答 */
    static JsonObject deleteAnswer(Req r) {
        JsonObject q = question(r, r.num("knowQuestionId", 0));
        JsonObject a = r.store.find("knowAnswers", "knowAnswerId", r.num("knowAnswerId", 0));
        if (q == null || a == null || a.get("knowQuestionId").getAsInt() != q.get("knowQuestionId").getAsInt() || !isMe(r, a)) {
            return Req.fail("只能删除自己的回答");
        }
        if (q.get("bestAnswerId").getAsInt() == a.get("knowAnswerId").getAsInt()) {
            return Req.fail("已采纳的回答不能删除");
        }
        r.store.table("knowAnswers").remove(a);
        return Req.reply(0, "删除成功");
    }

    /** 提问人删除未解决的问题（记为已删除，列表与详情不再有它） */
    static JsonObject deleteKnowQuestion(Req r) {
        JsonObject q = question(r, r.num("knowQuestionId", 0));
        if (q == null || !isMe(r, q)) {
            return Req.fail("只能删除自己的问题");
        }
        if ("SOLVED".equals(q.get("knowStatus").getAsString())) {
            return Req.fail("已解决的问题不能删除");
        }
        q.addProperty("isDelete", 1);
        return Req.reply(0, "删除成功");
    }

    // ==== 内部 ====

    /** 未删除的问题，新的在前 */
    private static List<JsonObject> questions(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.store.table("knowQuestions")) {
            if (e.getAsJsonObject().get("isDelete").getAsInt() == 0) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("knowQuestionId").getAsInt()).reversed());
        return list;
    }

    private static JsonObject question(Req r, int id) {
        JsonObject q = r.store.find("knowQuestions", "knowQuestionId", id);
        return q == null || q.get("isDelete").getAsInt() != 0 ? null : q;
    }

    /** 列表的一行（KnowQuestionEntity） */
    static JsonObject questionRow(Req r, JsonObject q) {
        int id = q.get("knowQuestionId").getAsInt();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"knowQuestionId", "title", "createDate", "goldCoins", "knowStatus", "knowImgList", "isDelete"}) {
            o.add(k, q.get(k));
        }
        o.add("userEntity", user(r, q.get("userId").getAsInt()));
        o.addProperty("isAuthor", isMe(r, q) ? 1 : 0);
        o.addProperty("answerTotal", String.valueOf(r.store.count("knowAnswers", "knowQuestionId", id)));
        JsonObject state = new JsonObject();
        SocialApi.decorate(r, state, "Q", id);
        SocialApi.share(r, state, "Q", id);
        o.add("collectId", state.get("collectId"));
        o.add("shareId", state.get("shareId"));
        return o;
    }

    /** 一条回答（KnowAnswerEntity），带点赞状态与点赞的人 */
    private static JsonObject answerRow(Req r, JsonObject a, boolean best) {
        int id = a.get("knowAnswerId").getAsInt();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"knowAnswerId", "answerText", "createDate", "answerImgList"}) {
            o.add(k, a.get(k));
        }
        o.add("userEntity", user(r, a.get("userId").getAsInt()));
        o.addProperty("isAuthor", isMe(r, a) ? 1 : 0);
        o.addProperty("isBestAnswer", best);
        JsonObject state = new JsonObject();
        SocialApi.decorate(r, state, "Q", id);
        for (String k : new String[]{"zanTotal", "alreadyZan", "zanId"}) {
            o.add(k, state.get(k));
        }
        o.add("zanList", SocialApi.zanUsers(r, "Q", id));
        return o;
    }

    /** 本人回答过该问题 */
    private static boolean answered(Req r, int questionId) {
        for (JsonElement e : r.store.table("knowAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("knowQuestionId").getAsInt() == questionId && isMe(r, a)) {
                return true;
            }
        }
        return false;
    }

    /** 各人回答被采纳的次数（未删除的问题），按问题新旧 */
    private static Map<Integer, Integer> adopted(Req r) {
        Map<Integer, Integer> adopted = new LinkedHashMap<>();
        for (JsonObject q : questions(r)) {
            JsonObject best = r.store.find("knowAnswers", "knowAnswerId", q.get("bestAnswerId").getAsInt());
            if (best != null) {
                adopted.merge(best.get("userId").getAsInt(), 1, Integer::sum);
            }
        }
        return adopted;
    }

    /** 资料 p 的主人关注了 userId */
    private static boolean follows(JsonObject p, int userId) {
        for (JsonElement e : p.getAsJsonArray("attentionIds")) {
            if (e.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    /** 本人可用积分（积分商城的记录，没有时为 0） */
    private static int credits(Req r) {
        JsonObject c = r.store.find("mallCredits", "userId", me(r));
        return c == null ? 0 : c.get("myCredits").getAsInt();
    }

    /** 某人的问答资料，没有时为无部门、非专家、未关注任何人 */
    private static JsonObject profile(Req r, int userId) {
        JsonObject p = r.store.find("knowUsers", "userId", userId);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userId", userId);
            p.addProperty("departName", "");
            p.addProperty("positionName", "");
            p.addProperty("expert", 0);
            p.add("attentionIds", new JsonArray());
        }
        return p;
    }

    private static JsonObject user(Req r, int userId) {
        return Store.userEntity(r.store.find("users", "userId", userId));
    }

    private static int me(Req r) {
        return r.user.get("userId").getAsInt();
    }

    private static boolean isMe(Req r, JsonObject record) {
        return record.get("userId").getAsInt() == me(r);
    }

    private static JsonArray files(Req r) {
        JsonArray a = new JsonArray();
        r.files.forEach(a::add);
        return a;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

// Backend replacement: the personal centre's calls (notes, collections, relations, points, histories, live records,
// income and tips, feedback) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心。表（data-mine.json）：staff 员工的部门、岗位与专家 / 达人类别（expertTypeIds、talentTypeIds），
 * searchTypes 类别（EXPERT / TALENT，TALENT 的 0 为推荐），attentions 关注（userId 关注 targetUserId），
 * notes 笔记（isDelete 1 为已删除，收藏里仍可见），creditRules 积分规则（times 为一天最多计几次，0 不限），
 * creditRecords 得分记录（用户做了规则所说的事时各部分调 credit 记下），studyRecords / classRecords 学习与培训记录，
 * payRecords 打赏（userId 打赏人、toUserId 主播），feedbacks 意见反馈。
 * 课程、问题、直播回放、考试取自各自模块的表（courses、knowQuestions、playbacks、examTests）。
 */
class MineApi {

    static final int NOTE_TITLE_MAX = 18;
    static final int NOTE_CONTENT_MAX = 500;
    static final int NOTE_IMAGES_MAX = 9;
    static final int FEEDBACK_MAX = 500;

    static void register(BackendServer b) {
        b.store().seed("mine");
        on(b, "noteintmgt/note!getNoteList", MineApi::getNoteList);
        on(b, "noteintmgt/note!getNoteDetailById", MineApi::getNoteDetail);
        on(b, "noteintmgt/note!saveOrUpdateNote", MineApi::saveNote);
        on(b, "noteintmgt/note!deleteNote", MineApi::deleteNote);
        on(b, "collectintmgt/collect!getCollectList", MineApi::getCollectList);
        on(b, "attention/attention!getRelationList", MineApi::getRelationList);
        on(b, "attention/attention!attentionOrCancelUser", MineApi::attentionOrCancelUser);
        on(b, "attention/attention!getSearchTypeList", MineApi::getSearchTypeList);
        on(b, "attention/attention!searchUserListByType", MineApi::searchUserListByType);
        on(b, "attention/attention!getRecommendTalentList", MineApi::getRecommendTalentList);
        on(b, "integral/integral!getMyIntegral", MineApi::getMyIntegral);
        on(b, "credit/credit!getRules", MineApi::getRules);
        on(b, "courseintmgt/activity!getMyCourseList", MineApi::getMyCourseList);
        on(b, "testintmgt/test!getMyTestList", MineApi::getMyTestList);
        on(b, "courseintmgt/class!getMyClassList", MineApi::getMyClassList);
        on(b, "liveannouncements/playback!carryOut", r -> liveRecords(r, "CARRYOUT"));
        on(b, "liveannouncements/playback!participate", r -> liveRecords(r, "PARTICIPATE"));
        on(b, "im/anchor!myIncome", r -> payments(r, true));
        on(b, "im/audience!myGratuity", r -> payments(r, false));
        on(b, "feedbackintmgt/feedback!save", MineApi::saveFeedback);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on(path, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    // ==== 笔记 ====

    /** 本人未删的笔记，新的在前，标题或内容含 searchContent，分页 */
    static JsonObject getNoteList(Req r) {
        String search = r.str("searchContent").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject n : newestFirst(r.store.table("notes"), "noteId")) {
            if (n.get("userId").getAsInt() == me(r) && n.get("isDelete").getAsInt() == 0
                    && (n.get("title").getAsString().contains(search) || n.get("content").getAsString().contains(search))) {
                rows.add(noteRow(r, n));
            }
        }
        JsonObject o = Req.ok();
        o.add("noteList", Store.page(rows, r));
        return o;
    }

    /** 一条笔记（本人的或别人分享、收藏的），平铺在回复里 */
    static JsonObject getNoteDetail(Req r) {
        JsonObject n = r.store.find("notes", "noteId", r.num("noteId", 0));
        if (n == null || n.get("isDelete").getAsInt() == 1) {
            return Req.fail("笔记不存在或已删除");
        }
        JsonObject o = Req.ok();
        for (Map.Entry<String, JsonElement> e : noteRow(r, n).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        // 课程笔记打开其课程：带上课程是否还在、公开、可学
        courseFlags(o, "COURSE".equals(n.get("noteType").getAsString())
                ? r.store.find("courses", "courseId", n.get("targetId").getAsInt()) : new JsonObject());
        return o;
    }

    /**
     * 新建（noteId 0）或修改本人的笔记：标题不超过 18 字、内容不超过 500 字、都不能为空；
     * 图片为原有的去掉 deleteImgFileName（以冒号分隔的文件名）再加上传的 fileImg，最多九张。
     */
    static JsonObject saveNote(Req r) {
        String title = r.str("title").trim();
        String content = r.str("content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return Req.fail("标题和内容不能为空");
        }
        if (title.length() > NOTE_TITLE_MAX || content.length() > NOTE_CONTENT_MAX) {
            return Req.fail("标题最多" + NOTE_TITLE_MAX + "字，内容最多" + NOTE_CONTENT_MAX + "字");
        }
        int noteId = r.num("noteId", 0);
        JsonObject n = noteId == 0 ? null : r.store.find("notes", "noteId", noteId);
        if (noteId != 0 && (n == null || n.get("userId").getAsInt() != me(r) || n.get("isDelete").getAsInt() == 1)) {
            return Req.fail("笔记不存在或已删除");
        }
        JsonArray images = new JsonArray();
        List<String> deleted = new ArrayList<>();
        for (String name : r.str("deleteImgFileName").split(":")) {
            deleted.add(name.trim());
        }
        if (n != null) {
            for (JsonElement img : n.getAsJsonArray("noteImgList")) {
                String url = img.getAsString();
                if (!deleted.contains(url.substring(url.lastIndexOf('/') + 1))) {
                    images.add(url);
                }
            }
        }
        r.files.forEach(images::add);
        if (images.size() > NOTE_IMAGES_MAX) {
            return Req.fail("最多添加" + NOTE_IMAGES_MAX + "张图片");
        }
        if (n == null) {
            n = new JsonObject();
            n.addProperty("noteId", r.store.nextId("notes", "noteId"));
            n.addProperty("userId", me(r));
            n.addProperty("noteType", r.str("noteType").isEmpty() ? "ESSAY" : r.str("noteType"));
            n.addProperty("targetId", r.num("targetId", 0));
            n.addProperty("createDate", now());
            n.addProperty("isDelete", 0);
            r.store.table("notes").add(n);
        }
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.add("noteImgList", images);
        JsonObject o = Req.reply(0, "保存成功");
        o.add("noteId", n.get("noteId"));
        o.add("noteImgList", images);
        return o;
    }

    /** 删除本人的笔记（记为已删除，收藏过它的人看到已删除） */
    static JsonObject deleteNote(Req r) {
        JsonObject n = r.store.find("notes", "noteId", r.num("noteId", 0));
        if (n == null || n.get("userId").getAsInt() != me(r) || n.get("isDelete").getAsInt() == 1) {
            return Req.fail("笔记不存在或已删除");
        }
        n.addProperty("isDelete", 1);
        return Req.reply(0, "删除成功");
    }

    /** 笔记记录 → MineNoteEntity：是否本人写的，点赞、收藏、分享状态 */
    private static JsonObject noteRow(Req r, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("isAuthor", o.remove("userId").getAsInt() == me(r) ? 1 : 0);
        int id = n.get("noteId").getAsInt();
        SocialApi.decorate(r, o, "N", id);
        SocialApi.share(r, o, "N", id);
        return o;
    }

    // ==== 收藏 ====

    /**
     * 本人的收藏，targetType C 课程 / Q 问题 / N 笔记，tagId 非 0 时只取带该标签的，按名称筛选，新的在前，分页；
     * 被收藏的对象已不存在时只回它的编号与 isDelete 1
     */
    static JsonObject getCollectList(Req r) {
        String type = r.str("targetType");
        int tagId = r.num("tagId", 0);
        String search = r.str("searchContent").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject c : newestFirst(r.store.table("collects"), "collectId")) {
            if (c.get("userId").getAsInt() != me(r) || !c.get("targetType").getAsString().equals(type)
                    || tagId != 0 && !c.getAsJsonArray("tagIds").contains(new JsonPrimitive(tagId))) {
                continue;
            }
            JsonObject row = collected(r, type, c.get("targetId").getAsInt());
            String name = row.has("title") ? row.get("title").getAsString()
                    : row.has("courseName") ? row.get("courseName").getAsString() : "";
            if (name.contains(search)) {
                rows.add(row);
            }
        }
        JsonObject o = Req.ok();
        o.add("collectList", Store.page(rows, r));
        return o;
    }

    private static JsonObject collected(Req r, String type, int id) {
        String[] t = "C".equals(type) ? new String[]{"courses", "courseId"}
                : "Q".equals(type) ? new String[]{"knowQuestions", "knowQuestionId"} : new String[]{"notes", "noteId"};
        JsonObject record = r.store.find(t[0], t[1], id);
        if ("N".equals(type) && record != null) {
            return noteRow(r, record);
        }
        if ("Q".equals(type) && record != null) {
            return AskApi.questionRow(r, record);
        }
        JsonObject row = record == null ? new JsonObject() : record.deepCopy();
        row.addProperty(t[1], id);
        if (row.has("userId")) {
            int author = row.remove("userId").getAsInt();
            row.add("userEntity", Store.userEntity(r.store.find("users", "userId", author)));
            row.addProperty("isAuthor", author == me(r) ? 1 : 0);
        }
        courseFlags(row, record);
        SocialApi.decorate(r, row, type, id);
        return row;
    }

    /** isDelete、isPublic、isAllowLearn 取自课程等记录，记录没有的为未删、公开、可学；record 为 null 即已删除 */
    private static void courseFlags(JsonObject row, JsonObject record) {
        if (record == null) {
            row.addProperty("isDelete", 1);
            return;
        }
        row.addProperty("isDelete", record.has("isDelete") ? record.get("isDelete").getAsInt() : 0);
        row.addProperty("isPublic", record.has("isPublic") ? record.get("isPublic").getAsInt() : 1);
        row.addProperty("isAllowLearn", record.has("isAllowLearn") ? record.get("isAllowLearn").getAsInt() : 1);
    }

    // ==== 关注与找人 ====

    /**
     * 关系列表：ALL 我关注的与关注我的、CARE 我关注的、ATTENTION 关注我的、FRIEND 相互关注、STRANGE 除本人外所有人；
     * 按姓名筛选，分页
     */
    static JsonObject getRelationList(Req r) {
        String type = r.str("searchType");
        String search = r.str("searchContent").trim();
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("users")) {
            JsonObject u = e.getAsJsonObject();
            int id = u.get("userId").getAsInt();
            boolean care = follows(r, me(r), id);
            boolean fan = follows(r, id, me(r));
            boolean keep = "CARE".equals(type) ? care : "ATTENTION".equals(type) ? fan
                    : "FRIEND".equals(type) ? care && fan : "STRANGE".equals(type) || care || fan;
            if (id != me(r) && keep && u.get("userName").getAsString().contains(search)) {
                rows.add(relation(r, u));
            }
        }
        JsonObject o = Req.ok();
        o.add("relationList", Store.page(rows, r));
        return o;
    }

    /** 关注或取消关注 targetUserId，回新的关注状态 */
    static JsonObject attentionOrCancelUser(Req r) {
        int target = r.num("targetUserId", 0);
        if (target == me(r)) {
            return Req.fail("不能关注自己");
        }
        if (r.store.find("users", "userId", target) == null) {
            return Req.fail("用户不存在");
        }
        JsonObject found = null;
        for (JsonElement e : r.store.table("attentions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsInt() == me(r) && a.get("targetUserId").getAsInt() == target) {
                found = a;
            }
        }
        if (found != null) {
            r.store.table("attentions").remove(found);
        } else {
            JsonObject a = new JsonObject();
            a.addProperty("userId", me(r));
            a.addProperty("targetUserId", target);
            r.store.table("attentions").add(a);
        }
        JsonObject o = Req.reply(0, found != null ? "已取消关注" : "关注成功");
        o.addProperty("attentionStatus", attentionStatus(r, target));
        return o;
    }

    /** 专家或达人的类别 */
    static JsonObject getSearchTypeList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.table("searchTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("searchType").getAsString().equals(r.str("searchType"))) {
                JsonObject o = new JsonObject();
                o.add("typeId", t.get("typeId"));
                o.add("typeName", t.get("typeName"));
                list.add(o);
            }
        }
        JsonObject o = Req.ok();
        o.add("typeList", list);
        return o;
    }

    /** 找人：EXPERT / TALENT 为该类别（searchId）的专家 / 达人，DEPART 同部门、POSIT 同岗位的同事；不含本人，分页 */
    static JsonObject searchUserListByType(Req r) {
        String type = r.str("searchType");
        JsonObject mine = staff(r, me(r));
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("staff")) {
            JsonObject s = e.getAsJsonObject();
            boolean keep;
            switch (type) {
                case "EXPERT":
                case "TALENT":
                    keep = s.getAsJsonArray("EXPERT".equals(type) ? "expertTypeIds" : "talentTypeIds")
                            .contains(new JsonPrimitive(r.num("searchId", -1)));
                    break;
                case "DEPART":
                case "POSIT":
                    String key = "DEPART".equals(type) ? "departName" : "positionName";
                    keep = mine != null && s.get(key).getAsString().equals(mine.get(key).getAsString());
                    break;
                default:
                    keep = false;
            }
            JsonObject u = r.store.find("users", "userId", s.get("userId").getAsInt());
            if (keep && u != null && s.get("userId").getAsInt() != me(r)) {
                rows.add(relation(r, u));
            }
        }
        JsonObject o = Req.ok();
        o.add("relationList", Store.page(rows, r));
        return o;
    }

    /** 推荐达人：有达人类别的同事，积分高的在前，不含本人 */
    static JsonObject getRecommendTalentList(Req r) {
        Map<Integer, Integer> points = points(r);
        List<JsonObject> talents = new ArrayList<>();
        for (JsonElement e : r.store.table("staff")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = r.store.find("users", "userId", s.get("userId").getAsInt());
            if (u != null && s.getAsJsonArray("talentTypeIds").size() > 0 && s.get("userId").getAsInt() != me(r)) {
                talents.add(u);
            }
        }
        talents.sort(Comparator.comparing((JsonObject u) -> points.get(u.get("userId").getAsInt())).reversed());
        JsonArray rows = new JsonArray();
        talents.forEach(u -> rows.add(relation(r, u)));
        JsonObject o = Req.ok();
        o.add("relationList", rows);
        return o;
    }

    /** 本人看 other 的关注状态：0 未关注，1 已关注，2 相互关注 */
    static int attentionStatus(Req r, int other) {
        return follows(r, me(r), other) ? follows(r, other, me(r)) ? 2 : 1 : 0;
    }

    private static boolean follows(Req r, int from, int to) {
        for (JsonElement e : r.store.table("attentions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsInt() == from && a.get("targetUserId").getAsInt() == to) {
                return true;
            }
        }
        return false;
    }

    /** 员工记录（部门、岗位、类别），没有时为 null */
    static JsonObject staff(Req r, int userId) {
        return r.store.find("staff", "userId", userId);
    }

    /** 用户 → MineRelationEntity */
    static JsonObject relation(Req r, JsonObject user) {
        int id = user.get("userId").getAsInt();
        JsonObject s = staff(r, id);
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.add("userName", user.get("userName"));
        o.add("userImg", user.get("userImg"));
        o.addProperty("departPosition", s == null ? "" : s.get("departName").getAsString() + " " + s.get("positionName").getAsString());
        o.addProperty("attentionStatus", attentionStatus(r, id));
        return o;
    }

    // ==== 积分 ====

    /** 本人总积分与名次，及全员按积分排的榜（分页） */
    static JsonObject getMyIntegral(Req r) {
        Map<Integer, Integer> points = points(r);
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : r.store.table("users")) {
            users.add(e.getAsJsonObject());
        }
        users.sort(Comparator.comparing((JsonObject u) -> -points.get(u.get("userId").getAsInt()))
                .thenComparing(u -> u.get("userId").getAsInt()));
        JsonArray ranking = new JsonArray();
        for (JsonObject u : users) {
            int id = u.get("userId").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("userid", id);
            row.add("img", u.get("userImg"));
            row.add("username", u.get("userName"));
            row.addProperty("ranking", rank(points, id));
            row.addProperty("totalIntegral", points.get(id));
            row.add("iconPerm", new JsonArray());
            ranking.add(row);
        }
        JsonObject total = new JsonObject();
        total.addProperty("creditPoint", points.get(me(r)));
        total.addProperty("creditRank", rank(points, me(r)));
        JsonObject o = Req.ok();
        o.add("totalIntegral", total);
        o.add("rankingList", Store.page(ranking, r));
        return o;
    }

    /** 名次：积分比他高的人数加一（同分同名次） */
    private static int rank(Map<Integer, Integer> points, int userId) {
        int higher = 0;
        for (int p : points.values()) {
            if (p > points.get(userId)) {
                higher++;
            }
        }
        return higher + 1;
    }

    /** 每人的积分：按规则的分值累计得分记录，一条规则一天最多计 times 次（0 不限） */
    static Map<Integer, Integer> points(Req r) {
        Map<Integer, Integer> points = new HashMap<>();
        for (JsonElement e : r.store.table("users")) {
            points.put(e.getAsJsonObject().get("userId").getAsInt(), 0);
        }
        Map<String, Integer> counted = new HashMap<>();
        for (JsonElement e : r.store.table("creditRecords")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject rule = r.store.find("creditRules", "ruleId", c.get("ruleId").getAsInt());
            int userId = c.get("userId").getAsInt();
            if (rule == null || !points.containsKey(userId)) {
                continue;
            }
            String day = userId + "/" + rule.get("ruleId").getAsInt() + "/" + c.get("createDate").getAsString().substring(0, 10);
            int times = rule.get("times").getAsInt();
            int n = counted.merge(day, 1, Integer::sum);
            if (times == 0 || n <= times) {
                points.merge(userId, rule.get("creditpoint").getAsInt(), Integer::sum);
            }
        }
        return points;
    }

    /** 记下 user 做了一次名为 ruleName 的积分规则所说的事（计几分、一天计几次由 points 按规则算） */
    static void credit(Req r, JsonObject user, String ruleName) {
        JsonObject rule = r.store.find("creditRules", "name", ruleName);
        if (rule != null) {
            JsonObject c = new JsonObject();
            c.add("userId", user.get("userId"));
            c.add("ruleId", rule.get("ruleId"));
            c.addProperty("createDate", now());
            r.store.table("creditRecords").add(c);
        }
    }

    static JsonObject getRules(Req r) {
        JsonObject o = Req.ok();
        o.add("rules", r.store.table("creditRules"));
        return o;
    }

    // ==== 学习、考试、培训、直播记录 ====

    /** 学过的课程（courses 的记录加本人的进度），最近学的在前 */
    static JsonObject getMyCourseList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : newestFirst(r.store.table("studyRecords"), "studyDate")) {
            JsonObject c = r.store.find("courses", "courseId", s.get("courseId").getAsInt());
            if (s.get("userId").getAsInt() == me(r) && c != null) {
                JsonObject row = c.deepCopy();
                for (String k : new String[]{"compTotal", "status", "firstCompleteDate"}) {
                    row.add(k, s.get(k));
                }
                row.addProperty("enrolledTotal", r.store.count("studyRecords", "courseId", c.get("courseId").getAsInt()));
                rows.add(row);
            }
        }
        JsonObject o = Req.ok();
        o.add("courseList", Store.page(rows, r));
        return o;
    }

    /** 考过的考试：考试列表里本人交过卷的（状态不是 NOTSTART） */
    static JsonObject getMyTestList(Req r) {
        Req all = new Req(r.store);
        all.user = r.user;
        all.params.put("rp", "100000");
        JsonArray rows = new JsonArray();
        for (JsonElement e : ExamineApi.getTestList(all).getAsJsonArray("testList")) {
            if (!"NOTSTART".equals(e.getAsJsonObject().get("examStatus").getAsString())) {
                rows.add(e);
            }
        }
        JsonObject o = Req.ok();
        o.add("testList", Store.page(rows, r));
        return o;
    }

    /** 参加过的培训班 */
    static JsonObject getMyClassList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("classRecords")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.remove("userId").getAsInt() == me(r)) {
                rows.add(c);
            }
        }
        JsonObject o = Req.ok();
        o.add("courseList", Store.page(rows, r));
        return o;
    }

    /**
     * 直播的回放，新的在前：CARRYOUT 本人主讲的（回放的 userId），PARTICIPATE 本人参与的
     * （看过那场直播，即在回放的 viewers 里，或学过这个回放）
     */
    static JsonObject liveRecords(Req r, String kind) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : HomeApi.sorted(r.store.table("playbacks"), "playbackid", true)) {
            if ("CARRYOUT".equals(kind) ? p.get("userId").equals(r.user.get("userId"))
                    : p.getAsJsonArray("viewers").contains(r.user.get("userId"))
                    || !LiveApi.periods(r, "playbackid", p.get("playbackid").getAsInt()).isEmpty()) {
                rows.add(p);
            }
        }
        JsonObject o = Req.ok();
        o.add("playbackList", Store.page(rows, r));
        return o;
    }

    // ==== 收益与打赏 ====

    /**
     * 收到的打赏（income，本人为主播，合计 payMoney）或打赏过的（合计 totalPrice），
     * payTime 在 payStartTime 与 payEndTime 之间（按给出的精度，含两端），新的在前，分页；合计为整个区间的
     */
    static JsonObject payments(Req r, boolean income) {
        String start = r.str("payStartTime").trim();
        String end = r.str("payEndTime").trim();
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject p : newestFirst(r.store.table("payRecords"), "payTime")) {
            String time = p.get("payTime").getAsString();
            if (p.get(income ? "toUserId" : "userId").getAsInt() == me(r) && time.compareTo(start) >= 0
                    && time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0) {
                rows.add(p);
                total += p.get(income ? "payMoney" : "totalPrice").getAsDouble();
            }
        }
        JsonObject o = Req.ok();
        o.addProperty("total", total);
        o.add("data", Store.page(rows, r));
        return o;
    }

    // ==== 意见反馈 ====

    static JsonObject saveFeedback(Req r) {
        String content = r.str("content").trim();
        if (content.isEmpty() || content.length() > FEEDBACK_MAX) {
            return Req.fail("反馈内容不能为空，最多" + FEEDBACK_MAX + "字");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", r.store.nextId("feedbacks", "feedbackId"));
        f.addProperty("userId", me(r));
        for (String k : new String[]{"content", "system", "models", "version", "brand"}) {
            f.addProperty(k, r.str(k).trim());
        }
        f.addProperty("createDate", now());
        r.store.table("feedbacks").add(f);
        return Req.reply(0, "感谢您的反馈");
    }

    // ==== 内部 ====

    static int me(Req r) {
        return r.user.get("userId").getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 表记录按 key 从大到小（数字或日期文字） */
    private static List<JsonObject> newestFirst(JsonArray all, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get(key).getAsString(),
                Comparator.comparing(String::length).thenComparing(s -> s)).reversed());
        return list;
    }
}

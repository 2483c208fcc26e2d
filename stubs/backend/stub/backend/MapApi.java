// Backend replacement: learning-map calls (stages, categories, checkpoints, learning, checkpoint tests) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 学习地图：阶段（mapStages）、类别（mapCategories，mustlearn 1 必修 0 选修）、按 orderid 排序的关卡
 * （mapCheckpoints，前一关通过后下一关解锁）、关卡资源与学习记录（mapLearns：学习时长、是否学完）、
 * 每关一份测试（mapTests 的试卷），按提交的答案判分（mapTestHistories），按成绩排行。
 */
class MapApi {

    private static final String CATEGORY = "categorymgt/mapcategory!";
    private static final String TEST = "mapcptestmgt/mapcptest!";
    private static final String LEARN = "maplearnmgt/maplearn!";
    /** 占位图片（16×12 的浅蓝色块） */
    private static final byte[] PAGE_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR42mPYcOQeSYhhVMOoBuwIAJ69vZA1uWS4AAAAAElFTkSuQmCC");
    /** 题型与答案参数名前缀（app 的 MapExamCategoryEntity.getSubmitUserAnswer） */
    private static final Map<String, String> ANSWER_KEYS = new HashMap<>();

    static {
        ANSWER_KEYS.put("S", "sin_que");
        ANSWER_KEYS.put("M", "multi_que");
        ANSWER_KEYS.put("N", "unmu_que");
        ANSWER_KEYS.put("F", "fill_que");
        ANSWER_KEYS.put("J", "jurge_que");
        ANSWER_KEYS.put("Q", "word_que");
    }

    static void register(BackendServer b) {
        b.store().seed("map");
        // 关卡的封面、PDF/PPT 各页与网页资源放一份占位文件，按相对地址回送
        try {
            for (JsonObject cp : rows(b.store(), "mapCheckpoints")) {
                List<JsonElement> files = new ArrayList<>();
                files.add(cp.get("coverimg"));
                if (cp.has("fileList")) {
                    cp.getAsJsonArray("fileList").forEach(files::add);
                }
                for (JsonElement f : files) {
                    b.store().putFile(f.getAsString(), PAGE_PNG);
                }
                if ("URL".equals(cp.get("codetype").getAsString())) {
                    b.store().putFile(cp.get("filepath").getAsString(),
                            ("<html><body>" + cp.get("content").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.on("stagemgt/stage!list", MapApi::stages);
        b.on(CATEGORY + "getCategoryList", MapApi::categories);
        b.on(CATEGORY + "getCheckpointList", MapApi::checkpoints);
        b.on(CATEGORY + "getCheckpointDetail", MapApi::checkpointDetail);
        b.on(CATEGORY + "rankingList", MapApi::ranking);
        b.on(LEARN + "saveResourceAttendance", MapApi::startLearn);
        b.on(LEARN + "saveStudyPeriod", MapApi::endLearn);
        b.on(TEST + "getMapCheckPointStatus", MapApi::status);
        b.on(TEST + "getCPTestDetailById", MapApi::testDetail);
        b.on(TEST + "startTest", MapApi::startTest);
        b.on(TEST + "getQuestionList", MapApi::questions);
        b.on(TEST + "save", MapApi::save);
        b.on(TEST + "getTestHistoryList", MapApi::history);
        b.on(TEST + "getQuestionResultList", MapApi::questionResults);
    }

    /** 全部阶段：stageList */
    static JsonObject stages(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject o = Req.ok();
        o.add("stageList", r.store.table("mapStages").deepCopy());
        return o;
    }

    /** 一个阶段的必修（mustlearn=1）或选修（0）类别：categoryList */
    static JsonObject categories(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : rows(r.store, "mapCategories")) {
            if (c.get("stageid").getAsInt() == r.num("stageid", 0) && c.get("mustlearn").getAsInt() == r.num("mustlearn", 1)) {
                JsonObject item = new JsonObject();
                item.add("categoryid", c.get("categoryid"));
                item.add("name", c.get("name"));
                list.add(item);
            }
        }
        JsonObject o = Req.ok();
        o.add("categoryList", list);
        return o;
    }

    /** 一个类别的关卡，按顺序分页，带当前用户的学习、测试状态与通关人数：checkpointList */
    static JsonObject checkpoints(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonArray list = new JsonArray();
        for (JsonObject cp : ordered(r.store, r.num("categoryId", 0))) {
            JsonObject item = new JsonObject();
            for (String k : Arrays.asList("checkpointid", "name", "phrase", "coverimg", "orderid")) {
                item.add(k, cp.get(k));
            }
            item.addProperty("learnststus", learned(r.store, r.user, cp) ? 1 : 0);
            item.addProperty("teststatus", passed(r.store, userId(r.user), cp) ? 1 : 0);
            item.addProperty("clearancecount", passCount(r.store, cp));
            list.add(item);
        }
        JsonObject o = Req.ok();
        o.add("checkpointList", Store.page(list, r));
        return o;
    }

    /** 关卡详情：资源类型与地址（PDF/PPT 为各页图片 fileList）、介绍、学习与通关人数 */
    static JsonObject checkpointDetail(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        JsonObject d = new JsonObject();
        for (String k : Arrays.asList("checkpointid", "name", "codetype", "content", "filepath", "fileList", "resid", "testid")) {
            if (cp.has(k)) {
                d.add(k, cp.get(k));
            }
        }
        int learners = 0;
        for (JsonObject l : rows(r.store, "mapLearns")) {
            learners += l.get("checkpointid").getAsInt() == cp.get("checkpointid").getAsInt() && l.get("learnststus").getAsInt() == 1 ? 1 : 0;
        }
        d.addProperty("learncount", learners);
        d.addProperty("clearancecount", passCount(r.store, cp));
        JsonObject o = Req.ok();
        o.add("checkpointDetail", d);
        return o;
    }

    /** 排行：各用户按计分方式得出的关卡成绩从高到低，同分同名次；我的成绩与平均分 */
    static JsonObject ranking(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        String policy = paper(r.store, cp).get("scorePolicy").getAsString();
        List<int[]> scores = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject h : submitted(r.store, -1, cp)) {
            int uid = h.get("userId").getAsInt();
            if (seen.add(uid)) {
                scores.add(new int[]{uid, (int) Math.rint(finalScore(submitted(r.store, uid, cp), policy))});
            }
        }
        scores.sort((a, b) -> a[1] != b[1] ? b[1] - a[1] : a[0] - b[0]);
        JsonArray list = new JsonArray();
        int sum = 0;
        int mine = 0;
        for (int i = 0; i < scores.size(); i++) {
            int[] s = scores.get(i);
            JsonObject user = r.store.find("users", "userId", s[0]);
            JsonObject item = new JsonObject();
            item.add("employeenumber", user.get("userAccount"));
            item.add("username", user.get("userName"));
            item.add("img", user.get("userImg"));
            item.addProperty("score", s[1]);
            item.addProperty("ranking", i > 0 && scores.get(i - 1)[1] == s[1] ? list.get(i - 1).getAsJsonObject().get("ranking").getAsInt() : i + 1);
            list.add(item);
            sum += s[1];
            mine = s[0] == userId(r.user) ? s[1] : mine;
        }
        JsonObject rank = new JsonObject();
        rank.addProperty("myscore", mine);
        rank.addProperty("avgscore", scores.isEmpty() ? 0 : sum / scores.size());
        rank.add("rankingList", list);
        JsonObject o = Req.ok();
        o.add("rankLists", rank);
        return o;
    }

    /** 开始学习已解锁的关卡：记下开始时间并回给 app（startTimestamp），结束时凭它记学习时长 */
    static JsonObject startLearn(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null || !open(r.store, userId(r.user), cp)) {
            return Req.fail("请先通过上一关");
        }
        JsonObject learn = learnRecord(r.store, r.user, cp);
        learn.addProperty("startTimestamp", String.valueOf(System.currentTimeMillis()));
        JsonObject o = Req.ok();
        o.add("startTimestamp", learn.get("startTimestamp"));
        o.add("compflag", learn.get("learnststus"));
        o.addProperty("compTotal", String.valueOf(learn.get("learnTime").getAsLong()));
        return o;
    }

    /**
     * 结束学习：开始时间须是 startLearn 发出的，学习时长（秒）累加，该关记为已学；
     * 已结束的这次学习再报一次（关卡页与地图各报一次）时照收，不再累加
     */
    static JsonObject endLearn(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        JsonObject learn = cp == null ? null : learnRecord(r.store, r.user, cp);
        if (learn != null && learn.has("endedTimestamp") && learn.get("endedTimestamp").getAsString().equals(r.str("startTimestamp"))) {
            return Req.reply(0, "学习时间已记录");
        }
        if (learn == null || !learn.has("startTimestamp") || !learn.get("startTimestamp").getAsString().equals(r.str("startTimestamp"))) {
            return Req.fail("没有这次学习的记录");
        }
        long seconds = (System.currentTimeMillis() - Long.parseLong(r.str("startTimestamp"))) / 1000;
        learn.addProperty("learnTime", learn.get("learnTime").getAsLong() + Math.max(0, seconds));
        learn.addProperty("learnststus", 1);
        learn.add("endedTimestamp", learn.remove("startTimestamp"));
        return Req.reply(0, "学习时间已记录");
    }

    /** 当前用户在该关的学习状态与测试状态（1 已学完 / 已通过） */
    static JsonObject status(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        JsonObject o = Req.ok();
        o.addProperty("learnststus", learned(r.store, r.user, cp) ? 1 : 0);
        o.addProperty("teststatus", passed(r.store, userId(r.user), cp) ? 1 : 0);
        return o;
    }

    /** 测试详情：分数线、时长、剩余次数（99 不限）、参加与通过人数；考过的显示再次测试 */
    static JsonObject testDetail(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        JsonObject paper = paper(r.store, cp);
        Set<Integer> attended = new HashSet<>();
        for (JsonObject h : submitted(r.store, -1, cp)) {
            attended.add(h.get("userId").getAsInt());
        }
        JsonObject e = new JsonObject();
        e.add("cpName", cp.get("name"));
        for (String k : Arrays.asList("passingScore", "testScore", "testTime", "testAttempts")) {
            e.add(k, paper.get(k));
        }
        e.addProperty("remainAttempts", remain(r.store, userId(r.user), cp));
        e.addProperty("attendcount", attended.size());
        e.addProperty("clearancecount", passCount(r.store, cp));
        e.addProperty("buttonStatus", submitted(r.store, userId(r.user), cp).isEmpty() ? "STARTTEST" : "TESTAGIN");
        JsonObject o = Req.ok();
        o.add("examEntity", e);
        return o;
    }

    /** 开始测试：须已学完本关、关卡已解锁、还有次数；开一份答卷（actTestHistoryId）并给出答题时长 */
    static JsonObject startTest(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        int uid = userId(r.user);
        JsonObject paper = paper(r.store, cp);
        JsonObject e = new JsonObject();
        String tip = !open(r.store, uid, cp) ? "请先通过上一关" : !learned(r.store, r.user, cp) ? "请先完成本关的学习"
                : remain(r.store, uid, cp) == 0 ? "测试次数已用完" : null;
        e.addProperty("allowTest", tip == null);
        e.addProperty("tip", tip);
        if (tip == null) {
            JsonObject h = new JsonObject();
            h.addProperty("actTestHistoryId", r.store.nextId("mapTestHistories", "actTestHistoryId"));
            h.addProperty("actTestAttId", attendance(r.store, uid, cp));
            h.addProperty("userId", uid);
            h.add("checkpointid", cp.get("checkpointid"));
            h.addProperty("isSubmit", 0);
            h.addProperty("historyStatus", "NOTSTART");
            r.store.table("mapTestHistories").add(h);
            e.add("actTestHistoryId", h.get("actTestHistoryId"));
            e.add("actTestAttId", h.get("actTestAttId"));
            e.add("checkpointId", cp.get("checkpointid"));
            e.add("examActivityId", cp.get("testid"));
            e.add("testId", cp.get("testid"));
            e.add("answerTime", paper.get("answerTime"));
            e.addProperty("startTimestamp", System.currentTimeMillis());
        }
        JsonObject o = Req.ok();
        o.add("examEntity", e);
        return o;
    }

    /**
     * 试卷：actTestHistoryId 为 0 时是待答的卷子（不含答案）；否则是该次答卷，带正确答案、所选项、
     * 填空与问答的作答、每题对错，以及成绩（testHistoryEntity）。
     */
    static JsonObject questions(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        JsonObject paper = paper(r.store, cp);
        JsonArray categories = paper.getAsJsonArray("categoryList").deepCopy();
        JsonObject o = Req.ok();
        if (r.num("actTestHistoryId", 0) == 0) {
            for (JsonObject q : questionsOf(categories)) {
                q.remove("questionAnswer");
                for (JsonElement c : q.getAsJsonArray("chopOptionList")) {
                    c.getAsJsonObject().remove("chopCorrect");
                    c.getAsJsonObject().remove("chopCorrectAnswer");
                }
            }
        } else {
            JsonObject h = ownHistory(r);
            if (h == null || h.get("isSubmit").getAsInt() == 0) {
                return Req.fail("没有这次测试的答卷");
            }
            JsonObject results = h.getAsJsonObject("results");
            for (JsonObject q : questionsOf(categories)) {
                JsonObject result = results.getAsJsonObject(q.get("questionId").getAsString());
                String answer = result == null ? "" : result.get("answer").getAsString();
                Set<String> chosen = new HashSet<>(Arrays.asList(answer.split(",")));
                Map<String, String> blanks = blanks(answer);
                q.addProperty("questionCorrect", result != null && result.get("isCorrect").getAsInt() == 1);
                q.addProperty("userAnswerText", answer);
                for (JsonElement c : q.getAsJsonArray("chopOptionList")) {
                    String id = c.getAsJsonObject().get("chopId").getAsString();
                    c.getAsJsonObject().addProperty("chopChecked", chosen.contains(id));
                    c.getAsJsonObject().addProperty("chopUserAnswer", blanks.get(id));
                }
            }
            JsonObject th = new JsonObject();
            th.add("displayAnswer", paper.get("displayAnswer"));
            th.add("score", paper.get("testScore"));
            th.add("passingScore", paper.get("passingScore"));
            th.add("finalScore", h.get("historyFinalScore"));
            th.add("examStatus", h.get("historyStatus"));
            o.add("testHistoryEntity", th);
        }
        o.add("categoryList", categories);
        o.addProperty("startTimestamp", System.currentTimeMillis());
        return o;
    }

    /**
     * 交卷并判分：每题的答案在 <题型>_<试题分类id>_<题id> 里，形如 序号~[选项id~]作答；选择、判断题所选
     * 选项须与正确选项完全相同，填空题（选项id@答案||...）每空都须与正确答案相同（chopMatchCase 为
     * false 时不分大小写），问答题不自动判分。得分达到及格线为通过（P），否则 F。
     */
    static JsonObject save(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        JsonObject h = cp == null ? null : ownHistory(r);
        if (h == null || h.get("checkpointid").getAsInt() != cp.get("checkpointid").getAsInt()) {
            return Req.fail("没有这次测试的答卷");
        }
        if (h.get("isSubmit").getAsInt() == 1) {
            return Req.fail("这次测试已交卷");
        }
        JsonObject paper = paper(r.store, cp);
        JsonObject results = new JsonObject();
        double score = 0;
        for (JsonElement ce : paper.getAsJsonArray("categoryList")) {
            JsonObject category = ce.getAsJsonObject();
            String type = category.get("categoryType").getAsString();
            for (JsonElement qe : category.getAsJsonArray("questionList")) {
                JsonObject q = qe.getAsJsonObject();
                String sent = r.str(ANSWER_KEYS.get(type) + "_" + category.get("categoryId").getAsString() + "_" + q.get("questionId").getAsString());
                String[] parts = sent.split("~", q.getAsJsonArray("chopOptionList").size() > 0 ? 3 : 2);
                String answer = parts.length > 1 ? parts[parts.length - 1] : "";
                boolean right = correct(type, q, answer);
                score += right ? q.get("questionScore").getAsDouble() : 0;
                JsonObject result = new JsonObject();
                result.addProperty("isCorrect", right ? 1 : 0);
                result.addProperty("answer", answer);
                results.add(q.get("questionId").getAsString(), result);
            }
        }
        h.add("results", results);
        h.addProperty("isSubmit", 1);
        h.addProperty("historyFinalScore", score);
        h.addProperty("historyStatus", score >= paper.get("passingScore").getAsDouble() ? "P" : "F");
        h.addProperty("submitDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject o = Req.reply(0, "交卷成功");
        o.add("examResultEntity", result(r.store, userId(r.user), cp, h));
        return o;
    }

    /** 当前用户在该关已交的答卷，新的在前，分页；另有按计分方式得出的关卡成绩（examResultEntity） */
    static JsonObject history(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject cp = checkpoint(r);
        if (cp == null) {
            return Req.fail("关卡不存在");
        }
        List<JsonObject> mine = submitted(r.store, userId(r.user), cp);
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject item = new JsonObject();
            for (String k : Arrays.asList("actTestHistoryId", "submitDate", "historyStatus", "isSubmit", "historyFinalScore")) {
                item.add(k, mine.get(i).get(k));
            }
            item.addProperty("isCurrent", i == mine.size() - 1 ? 1 : 0);
            list.add(item);
        }
        JsonObject o = Req.ok();
        o.add("historyList", Store.page(list, r));
        if (!mine.isEmpty()) {
            o.add("examResultEntity", result(r.store, userId(r.user), cp, mine.get(mine.size() - 1)));
        }
        return o;
    }

    /** 一次答卷的每题对错：questionResultList */
    static JsonObject questionResults(Req r) {
        if (r.user == null) {
            return relogin();
        }
        JsonObject h = ownHistory(r);
        if (h == null || h.get("isSubmit").getAsInt() == 0) {
            return Req.fail("没有这次测试的答卷");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : h.getAsJsonObject("results").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("questionId", Integer.parseInt(e.getKey()));
            item.add("isCorrect", e.getValue().getAsJsonObject().get("isCorrect"));
            list.add(item);
        }
        JsonObject o = Req.ok();
        o.add("questionResultList", list);
        return o;
    }

    private static boolean correct(String type, JsonObject q, String answer) {
        JsonArray options = q.getAsJsonArray("chopOptionList");
        if ("F".equals(type)) {
            Map<String, String> given = blanks(answer);
            for (JsonElement e : options) {
                JsonObject c = e.getAsJsonObject();
                String sent = given.get(c.get("chopId").getAsString());
                String want = c.get("chopCorrectAnswer").getAsString().trim();
                boolean matchCase = c.has("chopMatchCase") && c.get("chopMatchCase").getAsBoolean();
                if (sent == null || !(matchCase ? want.equals(sent.trim()) : want.equalsIgnoreCase(sent.trim()))) {
                    return false;
                }
            }
            return options.size() > 0;
        }
        if ("Q".equals(type)) {
            return false;
        }
        Set<String> right = new HashSet<>();
        for (JsonElement e : options) {
            if (e.getAsJsonObject().get("chopCorrect").getAsBoolean()) {
                right.add(e.getAsJsonObject().get("chopId").getAsString());
            }
        }
        Set<String> chosen = new HashSet<>();
        for (String s : answer.split(",")) {
            if (!s.trim().isEmpty()) {
                chosen.add(s.trim());
            }
        }
        return !chosen.isEmpty() && chosen.equals(right);
    }

    /** 填空题的作答 选项id@答案||选项id@答案 → 选项id→答案 */
    private static Map<String, String> blanks(String answer) {
        Map<String, String> map = new HashMap<>();
        for (String part : answer.split("\\|\\|")) {
            int at = part.indexOf('@');
            if (at > 0) {
                map.put(part.substring(0, at), part.substring(at + 1));
            }
        }
        return map;
    }

    /** 一次答卷的结果，关卡成绩按计分方式（F 第一次、L 最后一次、A 平均、M 最高）从该用户全部答卷得出 */
    private static JsonObject result(Store store, int uid, JsonObject cp, JsonObject h) {
        JsonObject paper = paper(store, cp);
        double fin = finalScore(submitted(store, uid, cp), paper.get("scorePolicy").getAsString());
        JsonObject e = new JsonObject();
        e.add("checkpointId", cp.get("checkpointid"));
        e.add("examActivityId", cp.get("testid"));
        e.add("actTestAttId", h.get("actTestAttId"));
        e.add("actTestHistoryId", h.get("actTestHistoryId"));
        e.add("score", paper.get("testScore"));
        e.addProperty("displayScore", 1);
        e.add("passingScore", paper.get("passingScore"));
        e.add("scorePolicy", paper.get("scorePolicy"));
        e.addProperty("finalScore", fin);
        e.addProperty("examStatus", fin >= paper.get("passingScore").getAsDouble() ? "P" : "F");
        return e;
    }

    private static double finalScore(List<JsonObject> histories, String policy) {
        if (histories.isEmpty()) {
            return 0;
        }
        double first = histories.get(0).get("historyFinalScore").getAsDouble();
        double last = histories.get(histories.size() - 1).get("historyFinalScore").getAsDouble();
        double sum = 0;
        double max = 0;
        for (JsonObject h : histories) {
            sum += h.get("historyFinalScore").getAsDouble();
            max = Math.max(max, h.get("historyFinalScore").getAsDouble());
        }
        switch (policy) {
            case "F":
                return first;
            case "L":
                return last;
            case "A":
                return sum / histories.size();
            default:
                return max;
        }
    }

    /** 该用户（uid 为 -1 时所有用户）在该关已交的答卷，按交卷先后 */
    private static List<JsonObject> submitted(Store store, int uid, JsonObject cp) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : rows(store, "mapTestHistories")) {
            if (h.get("checkpointid").getAsInt() == cp.get("checkpointid").getAsInt() && h.get("isSubmit").getAsInt() == 1
                    && (uid == -1 || h.get("userId").getAsInt() == uid)) {
                list.add(h);
            }
        }
        return list;
    }

    private static boolean passed(Store store, int uid, JsonObject cp) {
        List<JsonObject> mine = submitted(store, uid, cp);
        JsonObject paper = paper(store, cp);
        return !mine.isEmpty() && finalScore(mine, paper.get("scorePolicy").getAsString()) >= paper.get("passingScore").getAsDouble();
    }

    private static int passCount(Store store, JsonObject cp) {
        Set<Integer> users = new HashSet<>();
        for (JsonObject h : submitted(store, -1, cp)) {
            if (passed(store, h.get("userId").getAsInt(), cp)) {
                users.add(h.get("userId").getAsInt());
            }
        }
        return users.size();
    }

    /** 类别里的第一关总是开着，其余关在前一关通过后解锁 */
    private static boolean open(Store store, int uid, JsonObject cp) {
        JsonObject previous = null;
        for (JsonObject c : ordered(store, cp.get("categoryid").getAsInt())) {
            if (c.get("checkpointid").getAsInt() == cp.get("checkpointid").getAsInt()) {
                return previous == null || passed(store, uid, previous);
            }
            previous = c;
        }
        return false;
    }

    private static int remain(Store store, int uid, JsonObject cp) {
        int attempts = paper(store, cp).get("testAttempts").getAsInt();
        return attempts == 99 ? 99 : Math.max(0, attempts - submitted(store, uid, cp).size());
    }

    private static boolean learned(Store store, JsonObject user, JsonObject cp) {
        return learnRecord(store, user, cp).get("learnststus").getAsInt() == 1;
    }

    /** 该用户在该关的学习记录（没有时建一条未学的） */
    private static JsonObject learnRecord(Store store, JsonObject user, JsonObject cp) {
        for (JsonObject l : rows(store, "mapLearns")) {
            if (l.get("userId").getAsInt() == userId(user) && l.get("checkpointid").getAsInt() == cp.get("checkpointid").getAsInt()) {
                return l;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("userId", userId(user));
        l.add("checkpointid", cp.get("checkpointid"));
        l.addProperty("learnststus", 0);
        l.addProperty("learnTime", 0);
        store.table("mapLearns").add(l);
        return l;
    }

    /** 该用户参加该关测试的编号（actTestAttId），第一次开考时编一个 */
    private static int attendance(Store store, int uid, JsonObject cp) {
        for (JsonObject h : rows(store, "mapTestHistories")) {
            if (h.get("userId").getAsInt() == uid && h.get("checkpointid").getAsInt() == cp.get("checkpointid").getAsInt()) {
                return h.get("actTestAttId").getAsInt();
            }
        }
        return store.nextId("mapTestHistories", "actTestAttId");
    }

    private static JsonObject ownHistory(Req r) {
        JsonObject h = r.store.find("mapTestHistories", "actTestHistoryId", r.num("actTestHistoryId", 0));
        return h != null && h.get("userId").getAsInt() == userId(r.user) ? h : null;
    }

    private static JsonObject checkpoint(Req r) {
        return r.store.find("mapCheckpoints", "checkpointid", r.num("checkpointId", 0));
    }

    private static JsonObject paper(Store store, JsonObject cp) {
        return store.find("mapTests", "testid", cp.get("testid").getAsInt());
    }

    /** 类别里的关卡，按 orderid */
    private static List<JsonObject> ordered(Store store, int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cp : rows(store, "mapCheckpoints")) {
            if (cp.get("categoryid").getAsInt() == categoryId) {
                list.add(cp);
            }
        }
        list.sort((a, b) -> a.get("orderid").getAsInt() - b.get("orderid").getAsInt());
        return list;
    }

    private static List<JsonObject> questionsOf(JsonArray categories) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : categories) {
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questionList")) {
                list.add(q.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> rows(Store store, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static int userId(JsonObject user) {
        return user.get("userId").getAsInt();
    }

    private static JsonObject relogin() {
        return Req.reply(-99, "登录已失效，请重新登录");
    }
}

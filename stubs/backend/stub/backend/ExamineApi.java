// Backend replacement: exam and survey calls (testintmgt/test!*, testintmgt/questionnaire!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 考试与调查。表（data-examine.json）：examTests 考试（试卷 categoryList 里存着正确答案）、surveys 调查、
 * examEnrolls 报名、examHistories 每次作答（考试与调查共用一个 id 序列）。
 * 交卷时按存着的正确答案判分：单选、判断、多选、不定项选对全部且不多选得满分；填空按答对的空数计分；
 * 问答题需人工阅卷，含问答题的试卷交卷后为 ASSESSING。本次得分不低于及格分为 P，否则为 F；
 * 考试成绩按计分方式（F 首次、L 最后、A 平均、M 最高）取已判分的各次。
 */
class ExamineApi {

    private static final String[] ANSWER_KEYS = {"chopCorrect", "chopCorrectAnswer", "chopMatchCase", "questionAnswer", "viewPoint"};

    static void register(BackendServer b) {
        b.store().seed("examine");
        b.on("testintmgt/test!getTestList", ExamineApi::getTestList);
        b.on("testintmgt/test!getTestDetailById", ExamineApi::getTestDetail);
        b.on("testintmgt/test!enrollTest", ExamineApi::enrollTest);
        b.on("testintmgt/test!startTest", ExamineApi::startTest);
        b.on("testintmgt/test!getQuestionList", ExamineApi::getQuestionList);
        b.on("testintmgt/test!save", ExamineApi::save);
        b.on("testintmgt/test!getTestHistoryList", ExamineApi::getTestHistoryList);
        b.on("testintmgt/test!getQuestionResultList", ExamineApi::getQuestionResultList);
        b.on("testintmgt/questionnaire!getQuestionNaireList", ExamineApi::getSurveyList);
        b.on("testintmgt/questionnaire!getQuestionList", ExamineApi::getSurveyQuestions);
        b.on("testintmgt/questionnaire!save", ExamineApi::saveSurvey);
    }

    // ---------- 考试 ----------

    /** 考试列表：projectId 为 0 时全部项目，每条带本人的考试状态（NOTSTART / ASSESSING / P / F） */
    static JsonObject getTestList(Req r) {
        int projectId = r.num("projectId", 0);
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.table("examTests")) {
            JsonObject t = e.getAsJsonObject();
            if (projectId != 0 && t.get("projectId").getAsInt() != projectId) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"moduleId", "examActivityName", "examStartDate", "examEndDate"}) {
                o.add(k, t.get(k));
            }
            o.addProperty("examStatus", testStatus(r, t));
            all.add(o);
        }
        JsonObject o = Req.ok();
        o.add("testList", Store.page(all, r));
        return o;
    }

    static JsonObject getTestDetail(Req r) {
        JsonObject t = r.store.find("examTests", "moduleId", r.num("moduleId", -1));
        if (t == null) {
            return Req.fail("考试不存在");
        }
        JsonObject o = Req.ok();
        o.add("examActivityEntity", detail(r, t, null));
        return o;
    }

    /** 报名：需报名的考试记下报名，之后可开始考试 */
    static JsonObject enrollTest(Req r) {
        JsonObject t = r.store.find("examTests", "moduleId", r.num("moduleId", -1));
        if (t == null) {
            return Req.fail("考试不存在");
        }
        String tip = "已报名";
        if (enroll(r, t) == null) {
            JsonObject e = new JsonObject();
            e.addProperty("userId", userId(r));
            e.addProperty("moduleId", t.get("moduleId").getAsInt());
            e.addProperty("actTestAttId", r.store.nextId("examEnrolls", "actTestAttId"));
            r.store.table("examEnrolls").add(e);
            tip = "报名成功";
        }
        JsonObject o = Req.ok();
        o.add("examActivityEntity", detail(r, t, tip));
        return o;
    }

    /** 开始考试：在期限内、已报名且还有次数时开一次新的作答（占用一次机会），否则 allowTest=false 并给出提示 */
    static JsonObject startTest(Req r) {
        JsonObject t = r.store.find("examTests", "moduleId", r.num("moduleId", -1));
        if (t == null) {
            return Req.fail("考试不存在");
        }
        String now = now();
        String tip = null;
        if (t.get("needEnroll").getAsBoolean() && enroll(r, t) == null) {
            tip = "请先报名";
        } else if (now.compareTo(t.get("examStartDate").getAsString()) < 0) {
            tip = "考试尚未开始";
        } else if (now.compareTo(t.get("examEndDate").getAsString()) > 0) {
            tip = "考试已结束";
        } else if (restAttempts(r, t) <= 0) {
            tip = "考试次数已用完";
        }
        JsonObject s = new JsonObject();
        s.addProperty("actTestAttId", attemptId(r, t));
        s.addProperty("examActivityId", t.get("examActivityId").getAsInt());
        s.addProperty("moduleId", t.get("moduleId").getAsInt());
        s.addProperty("testId", t.get("testId").getAsInt());
        s.addProperty("answerTime", t.get("answerTime").getAsInt());
        s.addProperty("allowTest", tip == null);
        if (tip == null) {
            JsonObject h = newHistory(r, "test", t.get("moduleId").getAsInt());
            h.addProperty("actTestAttId", attemptId(r, t));
            s.addProperty("actTestHistoryId", h.get("actTestHistoryId").getAsInt());
            s.addProperty("startTimestamp", h.get("startTimestamp").getAsLong());
        } else {
            s.addProperty("tip", tip);
        }
        s.addProperty("buttonStatus", buttonStatus(r, t));
        JsonObject o = Req.ok();
        o.add("examActivityEntity", s);
        return o;
    }

    /** 试卷：actTestHistoryId 为 0 时是本人正在作答的那次（不带答案）；否则是那次的作答与判分（允许时带正确答案） */
    static JsonObject getQuestionList(Req r) {
        JsonObject t = r.store.find("examTests", "moduleId", r.num("moduleId", -1));
        if (t == null) {
            return Req.fail("考试不存在");
        }
        int histId = r.num("actTestHistoryId", 0);
        JsonObject h = histId == 0 ? openHistory(r, t) : history(r, histId);
        if (h == null) {
            return Req.fail(histId == 0 ? "请先开始考试" : "考试记录不存在");
        }
        boolean review = histId != 0 && h.get("isSubmit").getAsInt() == 1;
        boolean showAnswers = review && t.get("displayAnswer").getAsBoolean();
        JsonObject o = Req.ok();
        o.add("categoryList", paper(t, review ? h : null, showAnswers, null));
        o.addProperty("startTimestamp", h.get("startTimestamp").getAsLong());
        if (review) {
            JsonObject th = new JsonObject();
            th.addProperty("displayAnswer", showAnswers);
            th.add("examStatus", h.get("historyStatus"));
            th.addProperty("finalScore", (int) Math.round(h.get("historyFinalScore").getAsDouble()));
            th.addProperty("passingScore", t.get("passingScore").getAsInt());
            th.addProperty("score", (int) fullMarks(t));
            o.add("testHistoryEntity", th);
        }
        return o;
    }

    /** 交卷：按答案表判分，记下这次的得分与状态，回本次结果 */
    static JsonObject save(Req r) {
        JsonObject t = r.store.find("examTests", "moduleId", r.num("moduleId", -1));
        JsonObject h = t == null ? null : history(r, r.num("actTestHistoryId", -1));
        if (h == null || !"test".equals(h.get("kind").getAsString())
                || h.get("moduleId").getAsInt() != t.get("moduleId").getAsInt()) {
            return Req.fail("考试记录不存在");
        }
        if (h.get("isSubmit").getAsInt() == 1) {
            return Req.fail("该次考试已交卷");
        }
        boolean passed = "P".equals(testStatus(r, t));
        JsonObject answers = readAnswers(r, t);
        double total = 0;
        boolean assessing = false;
        JsonObject marks = new JsonObject();
        for (JsonObject q : questions(t)) {
            String qid = q.get("questionId").getAsString();
            JsonArray a = answers.has(qid) ? answers.getAsJsonArray(qid) : new JsonArray();
            if ("Q".equals(q.get("type").getAsString())) {
                assessing = true;
                continue;
            }
            double m = mark(q, a);
            marks.addProperty(qid, m);
            total += m;
        }
        h.addProperty("isSubmit", 1);
        h.addProperty("submitDate", now());
        h.add("answers", answers);
        h.add("marks", marks);
        h.addProperty("historyFinalScore", total);
        h.addProperty("historyStatus", assessing ? "ASSESSING"
                : total >= t.get("passingScore").getAsDouble() ? "P" : "F");
        if (!passed && "P".equals(testStatus(r, t))) {
            MineApi.credit(r, r.user, "通过考试");
        }
        JsonObject o = Req.ok();
        o.add("examResultEntity", result(r, t, h));
        return o;
    }

    /** 本人在该考试的各次作答（新的在前）与考试成绩 */
    static JsonObject getTestHistoryList(Req r) {
        JsonObject t = r.store.find("examTests", "moduleId", r.num("moduleId", -1));
        if (t == null) {
            return Req.fail("考试不存在");
        }
        List<JsonObject> hs = histories(r, "test", t.get("moduleId").getAsInt());
        JsonArray all = new JsonArray();
        for (int i = hs.size() - 1; i >= 0; i--) {
            JsonObject h = hs.get(i);
            JsonObject o = new JsonObject();
            o.add("actTestHistoryId", h.get("actTestHistoryId"));
            o.addProperty("isCurrent", i == hs.size() - 1 ? 1 : 0);
            o.add("isSubmit", h.get("isSubmit"));
            o.add("historyStatus", h.get("historyStatus"));
            o.add("historyFinalScore", h.get("historyFinalScore"));
            o.add("submitDate", h.has("submitDate") ? h.get("submitDate") : h.get("startDate"));
            all.add(o);
        }
        JsonObject o = Req.ok();
        o.add("examResultEntity", result(r, t, null));
        o.add("historyList", Store.page(all, r));
        return o;
    }

    /** 答题卡：按试卷顺序每题一格，isCorrect 考试为答对、调查为已作答 */
    static JsonObject getQuestionResultList(Req r) {
        JsonObject h = history(r, r.num("actTestHistoryId", -1));
        if (h == null) {
            return Req.fail("考试记录不存在");
        }
        boolean survey = "survey".equals(h.get("kind").getAsString());
        JsonObject paperRecord = survey ? r.store.find("surveys", "qnId", h.get("qnId").getAsInt())
                : r.store.find("examTests", "moduleId", h.get("moduleId").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject q : questions(paperRecord)) {
            String qid = q.get("questionId").getAsString();
            JsonObject e = new JsonObject();
            e.addProperty("questionId", q.get("questionId").getAsInt());
            boolean ok = survey ? answered(h, qid) : correct(q, h);
            e.addProperty("isCorrect", ok ? 1 : 0);
            list.add(e);
        }
        JsonObject o = Req.ok();
        o.add("questionResultList", list);
        return o;
    }

    // ---------- 调查 ----------

    /** 调查列表，每条带本人的填写状态：NOTSTART 未填，C 已提交（actTestHistoryId 为那次提交） */
    static JsonObject getSurveyList(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.table("surveys")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"qnId", "testId", "qnName", "endDate"}) {
                o.add(k, s.get(k));
            }
            List<JsonObject> hs = histories(r, "survey", s.get("qnId").getAsInt());
            o.addProperty("qnStatus", hs.isEmpty() ? "NOTSTART" : "C");
            o.addProperty("actTestHistoryId", hs.isEmpty() ? 0 : hs.get(0).get("actTestHistoryId").getAsInt());
            all.add(o);
        }
        JsonObject o = Req.ok();
        o.add("questionNaireList", Store.page(all, r));
        return o;
    }

    /** 调查的题目；actTestHistoryId 非 0 时带本人的作答与各选项的选择比例 */
    static JsonObject getSurveyQuestions(Req r) {
        JsonObject s = r.store.find("surveys", "testId", r.num("testId", -1));
        if (s == null) {
            return Req.fail("调查不存在");
        }
        int histId = r.num("actTestHistoryId", 0);
        JsonObject h = histId == 0 ? null : history(r, histId);
        if (histId != 0 && h == null) {
            return Req.fail("调查记录不存在");
        }
        JsonObject o = Req.ok();
        o.add("categoryList", paper(s, h, false, h == null ? null : ratios(r, s)));
        o.addProperty("startTimestamp", System.currentTimeMillis());
        return o;
    }

    /** 提交调查：每人一次，回这次提交的记录 id */
    static JsonObject saveSurvey(Req r) {
        JsonObject s = r.store.find("surveys", "qnId", r.num("qnId", -1));
        if (s == null || s.get("testId").getAsInt() != r.num("testId", -1)) {
            return Req.fail("调查不存在");
        }
        if (!histories(r, "survey", s.get("qnId").getAsInt()).isEmpty()) {
            return Req.fail("您已提交过该调查");
        }
        JsonObject h = newHistory(r, "survey", s.get("qnId").getAsInt());
        h.addProperty("startTimestamp", Long.parseLong(r.params.getOrDefault("startTimestamp", "0")));
        h.addProperty("isSubmit", 1);
        h.addProperty("submitDate", now());
        h.add("answers", readAnswers(r, s));
        JsonObject o = Req.ok();
        o.add("actTestHistoryId", h.get("actTestHistoryId"));
        return o;
    }

    // ---------- 判分 ----------

    /** 一题的得分：选择、判断题选项集合与正确集合相同得满分；填空题按答对的空数；其余 0 */
    static double mark(JsonObject q, JsonArray answer) {
        String type = q.get("type").getAsString();
        double full = q.get("questionScore").getAsDouble();
        JsonArray chops = q.getAsJsonArray("chopOptionList");
        if ("F".equals(type)) {
            int right = 0;
            for (int i = 0; i < chops.size(); i++) {
                JsonObject c = chops.get(i).getAsJsonObject();
                String given = fillAnswer(answer, c.get("chopId").getAsString()).trim();
                String expect = c.get("chopCorrectAnswer").getAsString().trim();
                boolean matchCase = c.has("chopMatchCase") && c.get("chopMatchCase").getAsBoolean();
                if (matchCase ? given.equals(expect) : given.equalsIgnoreCase(expect)) {
                    right++;
                }
            }
            return chops.size() == 0 ? 0 : full * right / chops.size();
        }
        List<String> correct = new ArrayList<>();
        for (JsonElement c : chops) {
            if (c.getAsJsonObject().get("chopCorrect").getAsBoolean()) {
                correct.add(c.getAsJsonObject().get("chopId").getAsString());
            }
        }
        List<String> given = new ArrayList<>();
        for (JsonElement a : answer) {
            if (!given.contains(a.getAsString())) {
                given.add(a.getAsString());
            }
        }
        return given.size() == correct.size() && given.containsAll(correct) ? full : 0;
    }

    /** 填空题答案（chopId@text）里某个空的内容 */
    private static String fillAnswer(JsonArray answer, String chopId) {
        for (JsonElement a : answer) {
            String s = a.getAsString();
            int at = s.indexOf('@');
            if (at > 0 && s.substring(0, at).equals(chopId)) {
                return s.substring(at + 1);
            }
        }
        return "";
    }

    /**
     * 从答案表读出每题的作答：键 <类型>_<大题Id>_<小题Id>，值 序号~[选项Ids~]答案；
     * 选择题答案为逗号分隔的选项 Id，填空题为 chopId@内容 以 || 分隔，问答题为原文。
     */
    static JsonObject readAnswers(Req r, JsonObject paperRecord) {
        JsonObject answers = new JsonObject();
        for (JsonObject q : questions(paperRecord)) {
            String type = q.get("type").getAsString();
            String v = r.params.get(prefix(type) + "_" + q.get("categoryId").getAsString() + "_" + q.get("questionId").getAsString());
            if (v == null) {
                continue;
            }
            boolean hasChops = q.has("chopOptionList") && q.getAsJsonArray("chopOptionList").size() > 0;
            String[] parts = v.split("~", hasChops ? 3 : 2);
            String text = parts.length == (hasChops ? 3 : 2) ? parts[parts.length - 1] : "";
            JsonArray a = new JsonArray();
            if ("Q".equals(type)) {
                if (!text.isEmpty()) {
                    a.add(text);
                }
            } else {
                for (String s : text.split("F".equals(type) ? "\\|\\|" : ",")) {
                    if (!s.isEmpty() && !s.endsWith("@")) {
                        a.add(s);
                    }
                }
            }
            answers.add(q.get("questionId").getAsString(), a);
        }
        return answers;
    }

    private static String prefix(String type) {
        switch (type) {
            case "S": return "sin_que";
            case "M": return "multi_que";
            case "N": return "unmu_que";
            case "F": return "fill_que";
            case "J": return "jurge_que";
            default: return "word_que";
        }
    }

    // ---------- 试卷 ----------

    /** 试卷的所有小题（拷贝），各带 type 与 categoryId */
    private static List<JsonObject> questions(JsonObject paperRecord) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : paperRecord.getAsJsonArray("categoryList")) {
            JsonObject cat = c.getAsJsonObject();
            for (JsonElement q : cat.getAsJsonArray("questionList")) {
                JsonObject o = q.getAsJsonObject().deepCopy();
                o.add("type", cat.get("categoryType"));
                o.add("categoryId", cat.get("categoryId"));
                list.add(o);
            }
        }
        return list;
    }

    private static double fullMarks(JsonObject t) {
        double sum = 0;
        for (JsonObject q : questions(t)) {
            sum += q.get("questionScore").getAsDouble();
        }
        return sum;
    }

    /**
     * 发给 app 的试卷（ExamineCategoryEntity 列表）：题目、分值；有作答记录时带勾选、填空与问答内容、得分与对错；
     * showAnswers 时留下正确答案，否则去掉；ratios 为调查各选项的选择比例。
     */
    private static JsonArray paper(JsonObject record, JsonObject h, boolean showAnswers, JsonObject ratios) {
        JsonArray out = new JsonArray();
        for (JsonElement c : record.getAsJsonArray("categoryList")) {
            JsonObject cat = c.getAsJsonObject().deepCopy();
            double catScore = 0;
            double catFinal = 0;
            for (JsonElement qe : cat.getAsJsonArray("questionList")) {
                JsonObject q = qe.getAsJsonObject();
                String qid = q.get("questionId").getAsString();
                q.addProperty("questionType", cat.get("categoryType").getAsString());
                double score = q.has("questionScore") ? q.get("questionScore").getAsDouble() : 0;
                catScore += score;
                JsonArray answer = h != null && h.has("answers") && h.getAsJsonObject("answers").has(qid)
                        ? h.getAsJsonObject("answers").getAsJsonArray(qid) : new JsonArray();
                if (h != null) {
                    if ("Q".equals(cat.get("categoryType").getAsString()) && answer.size() > 0) {
                        q.addProperty("userAnswerText", answer.get(0).getAsString());
                    }
                    if (h.has("marks") && h.getAsJsonObject("marks").has(qid)) {
                        double m = h.getAsJsonObject("marks").get(qid).getAsDouble();
                        q.addProperty("questionFinalScore", m);
                        q.addProperty("questionCorrect", m >= score);
                        catFinal += m;
                    }
                }
                if (!q.has("chopOptionList")) {
                    q.add("chopOptionList", new JsonArray());   // 问答题没有选项，也发空列表
                }
                {
                    for (JsonElement ce : q.getAsJsonArray("chopOptionList")) {
                        JsonObject chop = ce.getAsJsonObject();
                        String chopId = chop.get("chopId").getAsString();
                        if (h != null) {
                            chop.addProperty("chopChecked", contains(answer, chopId));
                            chop.addProperty("chopUserAnswer", fillAnswer(answer, chopId));
                        }
                        if (ratios != null && ratios.has(chopId)) {
                            chop.add("chopRatio", ratios.get(chopId));
                        }
                        strip(chop, showAnswers);
                    }
                }
                strip(q, showAnswers);
            }
            cat.addProperty("questionNumber", cat.getAsJsonArray("questionList").size());
            cat.addProperty("categoryScore", catScore);
            if (h != null) {
                cat.addProperty("categoryFinalScore", catFinal);
            }
            out.add(cat);
        }
        return out;
    }

    private static void strip(JsonObject o, boolean keepAnswers) {
        if (!keepAnswers) {
            for (String k : ANSWER_KEYS) {
                o.remove(k);
            }
        }
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean answered(JsonObject h, String qid) {
        return h.has("answers") && h.getAsJsonObject("answers").has(qid)
                && h.getAsJsonObject("answers").getAsJsonArray(qid).size() > 0;
    }

    private static boolean correct(JsonObject q, JsonObject h) {
        String qid = q.get("questionId").getAsString();
        return h.has("marks") && h.getAsJsonObject("marks").has(qid)
                && h.getAsJsonObject("marks").get(qid).getAsDouble() >= q.get("questionScore").getAsDouble();
    }

    /** 调查各选项被选的百分比（按已提交的人数，一位小数） */
    private static JsonObject ratios(Req r, JsonObject s) {
        JsonObject counts = new JsonObject();
        int n = 0;
        for (JsonElement e : r.store.table("examHistories")) {
            JsonObject h = e.getAsJsonObject();
            if (!"survey".equals(h.get("kind").getAsString()) || h.get("qnId").getAsInt() != s.get("qnId").getAsInt()) {
                continue;
            }
            n++;
            for (java.util.Map.Entry<String, JsonElement> a : h.getAsJsonObject("answers").entrySet()) {
                for (JsonElement id : a.getValue().getAsJsonArray()) {
                    String k = id.getAsString();
                    counts.addProperty(k, (counts.has(k) ? counts.get(k).getAsInt() : 0) + 1);
                }
            }
        }
        JsonObject ratios = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> c : counts.entrySet()) {
            ratios.addProperty(c.getKey(), String.format(Locale.US, "%.1f", c.getValue().getAsInt() * 100.0 / n));
        }
        return ratios;
    }

    // ---------- 作答记录、报名与状态 ----------

    private static int userId(Req r) {
        return r.user.get("userId").getAsInt();
    }

    private static JsonObject enroll(Req r, JsonObject t) {
        for (JsonElement e : r.store.table("examEnrolls")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() == userId(r) && o.get("moduleId").getAsInt() == t.get("moduleId").getAsInt()) {
                return o;
            }
        }
        return null;
    }

    /** 本人在该考试的尝试 Id：报名时发出；无需报名的考试为 moduleId*1000+userId */
    private static int attemptId(Req r, JsonObject t) {
        JsonObject e = enroll(r, t);
        return e != null ? e.get("actTestAttId").getAsInt() : t.get("moduleId").getAsInt() * 1000 + userId(r);
    }

    /** 本人某考试（moduleId）或某调查（qnId）的作答记录，按先后 */
    private static List<JsonObject> histories(Req r, String kind, int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.store.table("examHistories")) {
            JsonObject h = e.getAsJsonObject();
            if (kind.equals(h.get("kind").getAsString()) && h.get("userId").getAsInt() == userId(r)
                    && h.get("survey".equals(kind) ? "qnId" : "moduleId").getAsInt() == id) {
                list.add(h);
            }
        }
        return list;
    }

    private static JsonObject history(Req r, int histId) {
        JsonObject h = r.store.find("examHistories", "actTestHistoryId", histId);
        return h != null && h.get("userId").getAsInt() == userId(r) ? h : null;
    }

    /** 本人正在作答（未交卷）的最近一次 */
    private static JsonObject openHistory(Req r, JsonObject t) {
        List<JsonObject> hs = histories(r, "test", t.get("moduleId").getAsInt());
        for (int i = hs.size() - 1; i >= 0; i--) {
            if (hs.get(i).get("isSubmit").getAsInt() == 0) {
                return hs.get(i);
            }
        }
        return null;
    }

    private static JsonObject newHistory(Req r, String kind, int id) {
        JsonObject h = new JsonObject();
        h.addProperty("actTestHistoryId", r.store.nextId("examHistories", "actTestHistoryId"));
        h.addProperty("kind", kind);
        h.addProperty("userId", userId(r));
        h.addProperty("survey".equals(kind) ? "qnId" : "moduleId", id);
        h.addProperty("startTimestamp", System.currentTimeMillis());
        h.addProperty("startDate", now());
        h.addProperty("isSubmit", 0);
        h.addProperty("historyFinalScore", 0);
        r.store.table("examHistories").add(h);
        return h;
    }

    /** 剩余次数：attemptCounts 为 0 表示不限（回 99） */
    private static int restAttempts(Req r, JsonObject t) {
        int max = t.get("attemptCounts").getAsInt();
        return max == 0 ? 99 : Math.max(0, max - histories(r, "test", t.get("moduleId").getAsInt()).size());
    }

    /** 已判分的各次中按计分方式取的成绩；没有时为 -1 */
    private static double finalScore(Req r, JsonObject t) {
        List<Double> scores = new ArrayList<>();
        for (JsonObject h : histories(r, "test", t.get("moduleId").getAsInt())) {
            String s = h.has("historyStatus") ? h.get("historyStatus").getAsString() : "";
            if ("P".equals(s) || "F".equals(s)) {
                scores.add(h.get("historyFinalScore").getAsDouble());
            }
        }
        if (scores.isEmpty()) {
            return -1;
        }
        switch (t.get("scorePolicy").getAsString()) {
            case "F": return scores.get(0);
            case "L": return scores.get(scores.size() - 1);
            case "A": return scores.stream().mapToDouble(Double::doubleValue).average().orElse(0);
            default: return scores.stream().mapToDouble(Double::doubleValue).max().orElse(0);
        }
    }

    /** 列表里的考试状态：有未阅完的为 ASSESSING，否则按成绩 P / F，未交过卷为 NOTSTART */
    private static String testStatus(Req r, JsonObject t) {
        for (JsonObject h : histories(r, "test", t.get("moduleId").getAsInt())) {
            if (h.has("historyStatus") && "ASSESSING".equals(h.get("historyStatus").getAsString())) {
                return "ASSESSING";
            }
        }
        double f = finalScore(r, t);
        return f < 0 ? "NOTSTART" : f >= t.get("passingScore").getAsDouble() ? "P" : "F";
    }

    /** 详情按钮：SIGNUP 待报名；没交过卷为 STARTTEST；有在阅的为 ASSESSING_HISTORY；否则 TESTAGIN */
    private static String buttonStatus(Req r, JsonObject t) {
        if (t.get("needEnroll").getAsBoolean() && enroll(r, t) == null) {
            return "SIGNUP";
        }
        boolean submitted = false;
        for (JsonObject h : histories(r, "test", t.get("moduleId").getAsInt())) {
            if (h.get("isSubmit").getAsInt() == 1) {
                submitted = true;
            }
        }
        if (!submitted) {
            return "STARTTEST";
        }
        return "ASSESSING".equals(testStatus(r, t)) ? "ASSESSING_HISTORY" : "TESTAGIN";
    }

    private static JsonObject detail(Req r, JsonObject t, String tip) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"examActivityId", "examActivityName", "examObjective", "examDesc",
                "examStartDate", "examEndDate", "answerTime", "passingScore"}) {
            d.add(k, t.get(k));
        }
        d.addProperty("actTestAttId", attemptId(r, t));
        d.addProperty("restAttemptCounts", restAttempts(r, t));
        d.addProperty("score", (int) fullMarks(t));
        d.addProperty("finalScore", Math.max(0, finalScore(r, t)));
        d.addProperty("buttonStatus", buttonStatus(r, t));
        if (tip != null) {
            d.addProperty("tip", tip);
        }
        return d;
    }

    /** 考试结果（ExamineResultEntity）：h 为本次作答时 examStatus 为这次的状态，否则为考试状态 */
    private static JsonObject result(Req r, JsonObject t, JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("actTestAttId", attemptId(r, t));
        o.add("examActivityId", t.get("examActivityId"));
        o.add("moduleId", t.get("moduleId"));
        o.add("scorePolicy", t.get("scorePolicy"));
        o.add("passingScore", t.get("passingScore"));
        o.addProperty("score", fullMarks(t));
        o.addProperty("finalScore", Math.max(0, finalScore(r, t)));
        o.addProperty("displayScore", 1);
        o.addProperty("toPage", "HISTORY");
        if (h != null) {
            o.add("actTestHistoryId", h.get("actTestHistoryId"));
            o.add("examStatus", h.get("historyStatus"));
        } else {
            o.addProperty("examStatus", testStatus(r, t));
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

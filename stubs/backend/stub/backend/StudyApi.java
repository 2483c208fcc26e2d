// Backend replacement: the course centre's calls (activity/activity!*, courseintmgt/activity!*, courseintmgt/course!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 课程中心。表（data-study.json）：catalogs 两级目录（parentId 0 为一级）；courses 课程（catalogId、projectId、
 * recommend 推荐）；courseResources 课程资源（resType VIDEO/PDF/ARTICLE/AUDIO/IMAGE/WEBFILE，视频的 bitrates
 * 即其 &lt;名&gt;.json 码率表）；courseExams 课前（PRE）/课后（AFTER）测试；courseAttendances 学员的课程考勤
 * {actAttId, userId, courseId}；resourceLearns 学员学习各资源的记录 {userId, courseId, resId, learnTime 秒, learned,
 * startTimestamp 进行中的学习开始时刻}。学过（learned）的资源数 / 资源总数即课程完成度。
 * 资源文件在启动时按 resPath 写成占位文件并按地址回送。
 */
class StudyApi {

    private static final String COURSE = "courseintmgt/activity!";
    /** 占位图片（16×12 的浅蓝色块） */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR42mPYcOQeSYhhVMOoBuwIAJ69vZA1uWS4AAAAAElFTkSuQmCC");

    static void register(BackendServer b) {
        b.store().seed("study");
        writeFiles(b.store());
        b.on("activity/activity!catalog", StudyApi::catalog);
        b.on("activity/activity!list", StudyApi::list);
        b.on("activity/activity!studydr", StudyApi::talents);
        b.on(COURSE + "getCourseListForCatalog", StudyApi::catalogList);
        b.on(COURSE + "getCourseDetailById", StudyApi::detail);
        b.on(COURSE + "saveResourceAttendance", StudyApi::startLearn);
        b.on(COURSE + "saveStudyPeriod", StudyApi::endLearn);
        b.on("courseintmgt/course!saveOfflineAccessPeriod", StudyApi::offlinePeriods);
    }

    // ==== 目录与课程列表 ====

    /** 目录：result 为一级目录（name, type），各带二级目录 childBeanList（childName, childType） */
    static JsonObject catalog(Req r) {
        JsonArray result = new JsonArray();
        for (JsonObject top : children(r, 0)) {
            JsonObject o = new JsonObject();
            o.add("name", top.get("catalogName"));
            o.add("type", top.get("catalogId"));
            JsonArray childs = new JsonArray();
            for (JsonObject c : children(r, top.get("catalogId").getAsInt())) {
                JsonObject child = new JsonObject();
                child.add("childName", c.get("catalogName"));
                child.add("childType", c.get("catalogId"));
                childs.add(child);
            }
            o.add("childBeanList", childs);
            result.add(o);
        }
        JsonObject o = Req.ok();
        o.add("result", result);
        return o;
    }

    /** 课程列表：type NEW 按更新时间、HOT 按浏览数，RECOMMED 只要推荐的；knowledgeIds 为目录（含其下级），searchContent 为关键字 */
    static JsonObject list(Req r) {
        String type = r.str("type");
        int catalogId = r.num("knowledgeIds", 0);
        String search = r.str("searchContent").trim();
        String key = "HOT".equals(type) ? "viewTotal" : "modifiedDate";
        JsonArray rows = new JsonArray();
        for (JsonObject c : HomeApi.sorted(r.store.table("courses"), key, true)) {
            boolean inCatalog = catalogId == 0 || inCatalog(r, c, catalogId);
            boolean matches = search.isEmpty() || c.get("courseName").getAsString().contains(search)
                    || c.get("courseDesc").getAsString().contains(search);
            boolean ofType = !"RECOMMED".equals(type) || c.get("recommend").getAsInt() == 1;
            if (inCatalog && matches && ofType) {
                rows.add(course(r, c));
            }
        }
        JsonObject o = Req.ok();
        o.add("course", Store.page(rows, r));
        return o;
    }

    /** 目录浏览：catalogId 的下级目录（只在第 1 页）与直属课程（分页）；projectId 大于 0 时只要该项目的课程 */
    static JsonObject catalogList(Req r) {
        int catalogId = r.num("catalogId", 0);
        int projectId = r.num("projectId", 0);
        JsonArray catalogs = new JsonArray();
        if (r.num("page", 1) <= 1) {
            for (JsonObject c : children(r, catalogId)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"catalogId", "catalogName", "catalogImg", "catalogCreateDate"}) {
                    o.add(k, c.get(k));
                }
                int total = 0;
                for (JsonObject course : rows(r, "courses")) {
                    if (inCatalog(r, course, c.get("catalogId").getAsInt())) {
                        total++;
                    }
                }
                o.addProperty("courseTotal", total);
                catalogs.add(o);
            }
        }
        JsonArray courses = new JsonArray();
        for (JsonObject c : rows(r, "courses")) {
            if (c.get("catalogId").getAsInt() == catalogId && (projectId <= 0 || c.get("projectId").getAsInt() == projectId)) {
                courses.add(course(r, c));
            }
        }
        JsonObject o = Req.ok();
        o.add("catalogList", catalogs);
        o.add("courseList", Store.page(courses, r));
        return o;
    }

    /** 学习达人：完成过课程的学员按所得学分（完成课程的 creditHours 之和）排名 */
    static JsonObject talents(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : rows(r, "users")) {
            int credits = 0;
            for (JsonObject c : rows(r, "courses")) {
                if (progress(r, u.get("userId").getAsInt(), c.get("courseId").getAsInt())[0] == 1) {
                    credits += c.get("creditHours").getAsInt();
                }
            }
            if (credits > 0) {
                JsonObject t = new JsonObject();
                t.add("userId", u.get("userId"));
                t.add("userName", u.get("userName"));
                t.add("userHeadPicUrl", u.get("userImg"));
                t.addProperty("jfCount", String.valueOf(credits));
                list.add(t);
            }
        }
        list.sort((a, b) -> b.get("jfCount").getAsInt() - a.get("jfCount").getAsInt());
        JsonArray result = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("pm", String.valueOf(i + 1));
            result.add(list.get(i));
        }
        JsonObject o = Req.ok();
        o.add("result", Store.page(result, r));
        return o;
    }

    // ==== 课程详情与学习 ====

    /** 课程详情：课程（含本人的考勤、完成度、点赞、收藏、分享、笔记）、资源、课前/课后测试、点赞的人；浏览数加一 */
    static JsonObject detail(Req r) {
        JsonObject c = r.store.find("courses", "courseId", r.num("courseId", 0));
        if (c == null) {
            return Req.fail("课程不存在或已删除");
        }
        int courseId = c.get("courseId").getAsInt();
        c.addProperty("viewTotal", c.get("viewTotal").getAsInt() + 1);
        JsonObject course = course(r, c);
        SocialApi.decorate(r, course, "C", courseId);
        SocialApi.share(r, course, "C", courseId);
        for (JsonObject n : rows(r, "notes")) {
            if (n.has("userId") && n.get("userId").getAsInt() == userId(r) && n.has("targetId")
                    && n.get("targetId").getAsInt() == courseId) {
                course.add("noteEntity", n);
            }
        }
        JsonArray resources = new JsonArray();
        for (JsonObject res : resources(r, courseId)) {
            resources.add(res);
        }
        JsonObject o = Req.ok();
        o.add("courseEntity", course);
        o.add("resourceList", resources);
        for (JsonObject e : rows(r, "courseExams")) {
            if (e.get("courseId").getAsInt() == courseId) {
                o.add("PRE".equals(e.get("kind").getAsString()) ? "preCourseEntity" : "afterCourseEntity", e);
            }
        }
        o.add("zanList", SocialApi.zanUsers(r, "C", courseId));
        o.add("compTotal", course.get("compTotal"));
        return o;
    }

    /** 开始学一个资源：没有考勤时建考勤，记下开始时刻（startTimestamp），回课程完成度 */
    static JsonObject startLearn(Req r) {
        JsonObject res = resource(r);
        if (res == null || res.get("courseId").getAsInt() != r.num("courseId", 0)) {
            return Req.fail("资源不存在或已删除");
        }
        if (res.get("allowEnter").getAsInt() != 1) {
            return Req.fail("该资源暂未开放");
        }
        attendance(r, res.get("courseId").getAsInt());
        JsonObject learn = learn(r, res);
        learn.addProperty("startTimestamp", String.valueOf(System.currentTimeMillis()));
        return progressReply(r, res, learn.get("startTimestamp").getAsString());
    }

    /** 结束学习：startTimestamp 为开始时回的时刻，这段时长记入该资源，资源算学过；没有这段学习时只回完成度 */
    static JsonObject endLearn(Req r) {
        JsonObject res = resource(r);
        if (res == null) {
            return Req.fail("资源不存在或已删除");
        }
        JsonObject learn = learn(r, res);
        String start = r.str("startTimestamp");
        if (learn.has("startTimestamp") && learn.get("startTimestamp").getAsString().equals(start)) {
            learned(r, learn, (System.currentTimeMillis() - Long.parseLong(start)) / 1000);
            learn.remove("startTimestamp");
        }
        return progressReply(r, res, "");
    }

    /**
     * 离线学习记录（learnRecords：CourseOffEntity 的 JSON 数组，recordTime 为秒）：各记入本人对应资源的学习时长，
     * 资源算学过
     */
    static JsonObject offlinePeriods(Req r) {
        List<long[]> periods = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.str("learnRecords")).getAsJsonArray()) {
                JsonObject rec = e.getAsJsonObject();
                periods.add(new long[]{rec.get("courseId").getAsInt(), rec.get("resId").getAsInt(), rec.get("recordTime").getAsLong()});
            }
        } catch (RuntimeException e) {
            return Req.fail("学习记录格式不对");
        }
        for (long[] p : periods) {
            JsonObject res = r.store.find("courseResources", "resId", p[1]);
            if (res == null || res.get("courseId").getAsLong() != p[0]) {
                continue;
            }
            attendance(r, res.get("courseId").getAsInt());
            learned(r, learn(r, res), Math.max(0, p[2]));
        }
        return Req.reply(0, "离线学习记录已保存");
    }

    // ==== 内部 ====

    /** 课程记录的副本，带上本人的考勤编号 actAttId、status（"" 未学，F 学习中，C 已完成）、compTotal、compflag */
    private static JsonObject course(Req r, JsonObject c) {
        int courseId = c.get("courseId").getAsInt();
        JsonObject o = c.deepCopy();
        JsonObject att = findAttendance(r, courseId);
        int[] p = progress(r, userId(r), courseId);
        o.addProperty("actAttId", att == null ? 0 : att.get("actAttId").getAsInt());
        o.addProperty("status", att == null ? "" : p[0] == 1 ? "C" : "F");
        o.addProperty("compflag", p[0]);
        o.addProperty("compTotal", p[1] + "/" + p[2]);
        return o;
    }

    /** 该学员在课程上的 {compflag, 学过的资源数, 资源数} */
    private static int[] progress(Req r, int userId, int courseId) {
        int total = 0;
        int learned = 0;
        for (JsonObject res : resources(r, courseId)) {
            total++;
            for (JsonObject l : rows(r, "resourceLearns")) {
                if (l.get("userId").getAsInt() == userId && l.get("resId").getAsInt() == res.get("resId").getAsInt()
                        && l.get("learned").getAsInt() == 1) {
                    learned++;
                }
            }
        }
        return new int[]{total > 0 && learned == total ? 1 : 0, learned, total};
    }

    private static JsonObject progressReply(Req r, JsonObject res, String startTimestamp) {
        int[] p = progress(r, userId(r), res.get("courseId").getAsInt());
        JsonObject o = Req.ok();
        o.addProperty("compTotal", p[1] + "/" + p[2]);
        o.addProperty("compflag", p[0]);
        o.addProperty("startTimestamp", startTimestamp);
        return o;
    }

    private static JsonObject findAttendance(Req r, int courseId) {
        for (JsonObject a : rows(r, "courseAttendances")) {
            if (a.get("userId").getAsInt() == userId(r) && a.get("courseId").getAsInt() == courseId) {
                return a;
            }
        }
        return null;
    }

    /** 本人在课程上的考勤，没有时新建（报名人数加一） */
    private static JsonObject attendance(Req r, int courseId) {
        JsonObject a = findAttendance(r, courseId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("actAttId", r.store.nextId("courseAttendances", "actAttId"));
            a.addProperty("userId", userId(r));
            a.addProperty("courseId", courseId);
            a.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            r.store.table("courseAttendances").add(a);
            JsonObject c = r.store.find("courses", "courseId", courseId);
            if (c != null) {
                c.addProperty("enrolledTotal", c.get("enrolledTotal").getAsInt() + 1);
            }
        }
        return a;
    }

    /** 请求的 resId 所指的资源：课程资源，或培训班的资源（classResources，courseId 为班级 id） */
    private static JsonObject resource(Req r) {
        JsonObject res = r.store.find("courseResources", "resId", r.num("resId", 0));
        return res != null ? res : r.store.find("classResources", "resId", r.num("resId", 0));
    }

    /** 本人学该资源的记录，没有时新建 */

    private static JsonObject learn(Req r, JsonObject res) {
        for (JsonObject l : rows(r, "resourceLearns")) {
            if (l.get("userId").getAsInt() == userId(r) && l.get("resId").getAsInt() == res.get("resId").getAsInt()) {
                return l;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("userId", userId(r));
        l.add("courseId", res.get("courseId"));
        l.add("resId", res.get("resId"));
        l.addProperty("learnTime", 0);
        l.addProperty("learned", 0);
        r.store.table("resourceLearns").add(l);
        return l;
    }

    /** 学习时长记入本人学该资源的记录，资源算学过；课程因此学完时记一次"完成课程学习" */
    private static void learned(Req r, JsonObject learn, long seconds) {
        int courseId = learn.get("courseId").getAsInt();
        boolean done = progress(r, userId(r), courseId)[0] == 1;
        learn.addProperty("learnTime", learn.get("learnTime").getAsLong() + seconds);
        learn.addProperty("learned", 1);
        if (!done && progress(r, userId(r), courseId)[0] == 1) {
            MineApi.credit(r, r.user, "完成课程学习");
        }
    }

    private static List<JsonObject> resources(Req r, int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : rows(r, "courseResources")) {
            if (res.get("courseId").getAsInt() == courseId) {
                out.add(res);
            }
        }
        return out;
    }

    /** 课程在该目录或其下级目录里 */
    private static boolean inCatalog(Req r, JsonObject course, int catalogId) {
        int id = course.get("catalogId").getAsInt();
        JsonObject cat = r.store.find("catalogs", "catalogId", id);
        return id == catalogId || cat != null && cat.get("parentId").getAsInt() == catalogId;
    }

    private static List<JsonObject> children(Req r, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows(r, "catalogs")) {
            if (c.get("parentId").getAsInt() == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    private static int userId(Req r) {
        return r.user == null ? 0 : r.user.get("userId").getAsInt();
    }

    private static List<JsonObject> rows(Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** 各资源的占位文件：视频与其各码率文件、码率表 json，PDF，音频，图片，网页；课程封面 */
    private static void writeFiles(Store store) {
        try {
            for (JsonElement e : store.table("courses")) {
                String img = e.getAsJsonObject().get("courseImg").getAsString();
                if (!img.isEmpty()) {
                    store.putFile(img, PNG);
                }
            }
            for (JsonElement e : store.table("courseResources")) {
                JsonObject res = e.getAsJsonObject();
                String path = res.get("resPath").getAsString();
                String type = res.get("resType").getAsString();
                if ("VIDEO".equals(type)) {
                    String stem = path.substring(0, path.lastIndexOf('.'));
                    store.putFile(stem + ".json", res.get("bitrates").toString().getBytes(StandardCharsets.UTF_8));
                    for (Map.Entry<String, JsonElement> rate : res.getAsJsonObject("bitrates").entrySet()) {
                        String name = "bitrate".equals(rate.getKey()) ? path : stem + "." + rate.getValue().getAsString() + ".mp4";
                        store.putFile(name, new byte[64 * 1024]);
                    }
                } else if ("PDF".equals(type)) {
                    store.putFile(path, pdf(res.get("moduleName").getAsString(), res.get("pages").getAsInt()));
                } else if ("AUDIO".equals(type)) {
                    store.putFile(path, new byte[16 * 1024]);
                } else if ("IMAGE".equals(type)) {
                    store.putFile(path, PNG);
                } else if ("WEBFILE".equals(type)) {
                    store.putFile(path, ("<html><body>" + res.get("resContent").getAsString() + "</body></html>")
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 一份不压缩的 PDF：pages 页空白页，标题为 title */
    private static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Title <FEFF" + utf16Hex(title) + "> >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 280] >>");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, "xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n" + xref
                + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R /Info 3 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String utf16Hex(String s) {
        StringBuilder hex = new StringBuilder();
        for (char ch : s.toCharArray()) {
            hex.append(String.format("%04X", (int) ch));
        }
        return hex.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}

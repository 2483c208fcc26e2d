// Backend replacement: training classes (courseintmgt/class!*, courseintmgt/course!* sign-in and photos) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * 培训班。表（data-train.json）：classes 培训班（courseId 与课程同属 C 类点赞对象，编号不与课程重叠；
 * surveyModuleId 为其调查所用的考试模块，0 为没有）；classMembers 各人在班里的角色（LRN 学员、INSTR 讲师、
 * MSTR 班主任）与报名状态（enrollId 即 actAttId）；trainings 课程安排，各有签到、签退时段
 * （signInFrom/To、signOutFrom/To）；classResources 班级资源；signCodes 班主任取的签到/签退二维码文字
 * "in|out~随机~traningId~courseId"（其图为 imgPath）；signs 签到记录（每人每门课签到、签退各一次）；classPhotos 班级照片。
 */
class TrainApi {

    static void register(BackendServer b) {
        b.store().seed("train");
        // 班级资源里还没有的文件（课程资源的文件由 StudyApi 写好）放一份占位文件
        try {
            for (JsonElement e : b.store().table("classResources")) {
                String path = e.getAsJsonObject().get("resPath").getAsString();
                if (b.store().file(path) == null) {
                    b.store().putFile(path, new byte[64 * 1024]);
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        on(b, "courseintmgt/class!getClassList", TrainApi::getClassList);
        on(b, "courseintmgt/class!getClassIntro", TrainApi::getClassIntro);
        on(b, "courseintmgt/class!enrollClass", TrainApi::enrollClass);
        on(b, "courseintmgt/class!getClassDetailById", TrainApi::getClassDetail);
        on(b, "courseintmgt/course!signInOutTwoDimension", TrainApi::signCode);
        on(b, "courseintmgt/course!courseSignInOut", TrainApi::signInOut);
        on(b, "courseintmgt/course!getCourseSignList", TrainApi::signList);
        on(b, "courseintmgt/course!classUploadImg", TrainApi::uploadImg);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on(path, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    /** 按角色列出：LRN 为本人不任讲师、班主任的全部培训班（带本人的报名状态），INSTR / MSTR 为本人任该角色的班；按名称搜索，分页 */
    static JsonObject getClassList(Req r) {
        String role = r.str("role");
        String search = r.str("searchContent");
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("classes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject m = member(r, c.get("courseId").getAsInt());
            boolean staff = m != null && !"LRN".equals(m.get("role").getAsString());
            boolean ofRole = "LRN".equals(role) ? !staff : m != null && role.equals(m.get("role").getAsString());
            if (ofRole && c.get("courseName").getAsString().contains(search)) {
                JsonObject row = brief(new JsonObject(), c);
                row.addProperty("role", role);
                if (m != null) {
                    row.add("enrollStatus", m.get("enrollStatus"));
                }
                SocialApi.decorate(r, row, "C", c.get("courseId").getAsInt());
                rows.add(row);
            }
        }
        JsonObject o = Req.ok();
        o.add("courseList", Store.page(rows, r));
        return o;
    }

    /** 简介：班级信息、课程安排、本人的报名状态；还不在班里时可报名 */
    static JsonObject getClassIntro(Req r) {
        JsonObject c = r.store.find("classes", "courseId", r.num("courseId", 0));
        if (c == null) {
            return Req.fail("培训班不存在");
        }
        JsonObject m = member(r, c.get("courseId").getAsInt());
        JsonObject o = Req.ok();
        for (String k : new String[]{"courseId", "courseName", "courseImg", "startDate", "endDate", "courseAddress",
                "courseAddressDetail", "courseDesc"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("canEnrol", m == null);
        if (m != null) {
            o.add("enrollStatus", m.get("enrollStatus"));
        }
        o.add("trainingList", trainings(r, c.get("courseId").getAsInt()));
        return o;
    }

    /** 报名为学员：已在班里时回 -2 与原状态 */
    static JsonObject enrollClass(Req r) {
        JsonObject c = r.store.find("classes", "courseId", r.num("courseId", 0));
        if (c == null) {
            return Req.fail("培训班不存在");
        }
        JsonObject m = member(r, c.get("courseId").getAsInt());
        JsonObject o;
        if (m != null) {
            o = Req.fail("您已报名该培训班");
        } else {
            m = new JsonObject();
            m.addProperty("enrollId", r.store.nextId("classMembers", "enrollId"));
            m.add("courseId", c.get("courseId"));
            m.add("userId", r.user.get("userId"));
            m.addProperty("role", "LRN");
            m.addProperty("enrollStatus", "ENROLLED");
            r.store.table("classMembers").add(m);
            o = Req.reply(0, "报名成功");
        }
        o.add("actAttId", m.get("enrollId"));
        o.add("enrollStatus", m.get("enrollStatus"));
        return o;
    }

    /** 详情：只给已报名的学员和班里的讲师、班主任；带课程安排（本人已签到的标出）、资源和调查 */
    static JsonObject getClassDetail(Req r) {
        JsonObject c = r.store.find("classes", "courseId", r.num("courseId", 0));
        JsonObject m = c == null ? null : member(r, c.get("courseId").getAsInt());
        if (m == null || !"ENROLLED".equals(m.get("enrollStatus").getAsString())) {
            return Req.fail("请先报名该培训班");
        }
        int courseId = c.get("courseId").getAsInt();
        JsonObject o = brief(Req.ok(), c);
        o.add("role", m.get("role"));
        o.add("enrollId", m.get("enrollId"));
        o.add("actAttId", m.get("enrollId"));
        o.add("trainingList", trainings(r, courseId));
        JsonArray res = new JsonArray();
        for (JsonElement e : r.store.table("classResources")) {
            if (e.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                res.add(e);
            }
        }
        o.add("resourceList", res);
        JsonObject t = r.store.find("examTests", "moduleId", c.get("surveyModuleId").getAsInt());
        if (t != null) {
            JsonObject s = new JsonObject();
            s.add("moduleId", t.get("moduleId"));
            s.add("moduleName", t.get("examActivityName"));
            s.add("testId", t.get("testId"));
            s.add("testName", t.get("examActivityName"));
            s.addProperty("allowEnter", 1);
            s.addProperty("actTestHistoryId", 0);
            for (JsonElement e : r.store.table("examHistories")) {
                JsonObject h = e.getAsJsonObject();
                if (h.has("moduleId") && h.get("moduleId").equals(t.get("moduleId")) && mine(r, h)
                        && h.get("isSubmit").getAsInt() == 1) {
                    s.add("actTestHistoryId", h.get("actTestHistoryId"));
                }
            }
            o.add("surveyEntity", s);
        }
        return o;
    }

    /** 班主任取一门课的签到（in）或签退（out）二维码：记下其文字，画成图回其地址 */
    static JsonObject signCode(Req r) {
        String type = r.str("signType");
        int courseId = r.num("courseId", 0);
        JsonObject c = r.store.find("classes", "courseId", courseId);
        JsonObject t = r.store.find("trainings", "traningId", r.num("traningId", 0));
        JsonObject m = c == null ? null : member(r, courseId);
        if (t == null || t.get("courseId").getAsInt() != courseId || !("in".equals(type) || "out".equals(type))) {
            return Req.fail("课程不存在");
        }
        if (m == null || !"MSTR".equals(m.get("role").getAsString())) {
            return Req.fail("只有班主任可以发起签到");
        }
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String text = type + "~" + key + "~" + t.get("traningId").getAsInt() + "~" + courseId;
        String imgPath = "resources/sign/" + key + ".png";
        try {
            r.store.putFile(imgPath, png(text));
        } catch (IOException | WriterException e) {
            throw new IllegalStateException(e);
        }
        JsonObject code = new JsonObject();
        code.addProperty("code", text);
        code.addProperty("courseId", courseId);
        code.add("traningId", t.get("traningId"));
        code.addProperty("signType", type);
        code.addProperty("imgPath", imgPath);
        code.addProperty("createDate", now());
        r.store.table("signCodes").add(code);
        JsonObject img = new JsonObject();
        img.addProperty("imgPath", imgPath);
        img.add("topic", t.get("traningTopic"));
        JsonObject o = Req.ok();
        o.add("className", c.get("courseName"));
        o.add("twodimensiionimg", img);
        return o;
    }

    /** 扫码签到/签退：二维码须是班主任为该班取的，本人须是已报名学员或讲师，且在该课的时段内、未签过 */
    static JsonObject signInOut(Req r) {
        JsonObject code = r.store.find("signCodes", "code", r.str("scanresult"));
        int courseId = r.num("courseId", 0);
        if (code == null || code.get("courseId").getAsInt() != courseId) {
            return Req.fail("二维码无效");
        }
        JsonObject m = member(r, courseId);
        if (m == null || "MSTR".equals(m.get("role").getAsString()) || !"ENROLLED".equals(m.get("enrollStatus").getAsString())) {
            return Req.fail("您不是该培训班的学员");
        }
        boolean in = "in".equals(code.get("signType").getAsString());
        String word = in ? "签到" : "签退";
        JsonObject t = r.store.find("trainings", "traningId", code.get("traningId").getAsInt());
        String now = now();
        String key = in ? "signIn" : "signOut";
        if (now.compareTo(t.get(key + "From").getAsString()) < 0 || now.compareTo(t.get(key + "To").getAsString()) > 0) {
            return Req.fail("不在" + word + "时间内");
        }
        if (sign(r, t.get("traningId").getAsInt(), code.get("signType").getAsString()) != null) {
            return Req.fail("您已" + word);
        }
        JsonObject s = new JsonObject();
        s.addProperty("signId", r.store.nextId("signs", "signId"));
        s.add("userId", r.user.get("userId"));
        s.addProperty("courseId", courseId);
        s.add("traningId", t.get("traningId"));
        s.add("topic", t.get("traningTopic"));
        s.add("signtype", code.get("signType"));
        s.addProperty("signtime", now);
        r.store.table("signs").add(s);
        return Req.reply(0, word + "成功");
    }

    /** 本人在该班的签到记录，新的在前，分页 */
    static JsonObject signList(Req r) {
        int courseId = r.num("courseId", 0);
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement e : r.store.table("signs")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("courseId").getAsInt() == courseId && mine(r, s)) {
                mine.add(0, s);
            }
        }
        JsonArray rows = new JsonArray();
        mine.forEach(rows::add);
        JsonObject o = Req.ok();
        o.add("signList", Store.page(rows, r));
        return o;
    }

    /** 班主任、讲师上传班级照片（标题、内容、至多九张图） */
    static JsonObject uploadImg(Req r) {
        int courseId = r.num("courseId", 0);
        JsonObject m = member(r, courseId);
        if (m == null || "LRN".equals(m.get("role").getAsString())) {
            return Req.fail("只有班主任和讲师可以上传照片");
        }
        if (r.files.size() > 9) {
            return Req.fail("最多上传九张图片");
        }
        JsonObject p = new JsonObject();
        p.addProperty("photoId", r.store.nextId("classPhotos", "photoId"));
        p.addProperty("courseId", courseId);
        p.add("userId", r.user.get("userId"));
        p.addProperty("title", r.str("title"));
        p.addProperty("content", r.str("content"));
        JsonArray imgs = new JsonArray();
        r.files.forEach(imgs::add);
        p.add("imgs", imgs);
        p.addProperty("createDate", now());
        r.store.table("classPhotos").add(p);
        return Req.reply(0, "上传成功");
    }

    // ==== 内部 ====

    /** 列表与详情共有的班级字段，加到 o 上 */
    private static JsonObject brief(JsonObject o, JsonObject c) {
        for (String k : new String[]{"courseId", "courseName", "courseImg", "courseAddress", "startDate", "endDate"}) {
            o.add(k, c.get(k));
        }
        return o;
    }

    /** 本人在该班的成员记录，没有时为 null */
    private static JsonObject member(Req r, int courseId) {
        for (JsonElement e : r.store.table("classMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("courseId").getAsInt() == courseId && mine(r, m)) {
                return m;
            }
        }
        return null;
    }

    /** 该班的课程安排（TrainingListEntity），alreadySign 为本人是否已签到 */
    private static JsonArray trainings(Req r, int courseId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.table("trainings")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("courseId").getAsInt() == courseId) {
                JsonObject row = t.deepCopy();
                row.addProperty("alreadySign", sign(r, t.get("traningId").getAsInt(), "in") == null ? 0 : 1);
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject sign(Req r, int traningId, String type) {
        for (JsonElement e : r.store.table("signs")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("traningId").getAsInt() == traningId && type.equals(s.get("signtype").getAsString()) && mine(r, s)) {
                return s;
            }
        }
        return null;
    }

    private static boolean mine(Req r, JsonObject record) {
        return record.get("userId").getAsInt() == r.user.get("userId").getAsInt();
    }

    /** 二维码图（PNG，黑白） */
    private static byte[] png(String text) throws WriterException, IOException {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                img.setRGB(x, y, bits.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

// Backend replacement: the live classes' calls (liveannouncements, playback, im/userim, im/audience, liveapply,
// audit/liveaudit) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 直播。记录：liveTrailers 直播预告（liveclass 课时、teacherlist 讲师、primaryid 主讲人）与 liveSignups 报名；
 * lives 正在进行的直播（userId 主播，viewers 在看的人）；playbacks 回放（userId、viewers 同其直播，没有该用户为 0；
 * chapterList 章节，downurl 为本服务回送的文件）
 * 与 learnPeriods 学习时段 {periodId, userId, playbackid, chapterId, start, end, seconds}；
 * 回放评论、回复与点赞在 SocialApi 的 comments / zans 表中（targetType LIVE_LOOKBACK，评论的赞为 LIVE_LOOKBACK_M）；
 * anchorApplies 主播申请（applyStatus 1 审核中、2 通过、3 未通过）与 backoffices 内勤员工；
 * liveAudits 开课申请（status 1 通过、2 未通过、3 审核中，通过与否由后台人员审核）；
 * liveRewards 打赏订单（字段同 AccountEntity：userId 付款人，toUserId 主播，status 0 未支付、1 已支付）。
 * 直播的界面显示 -2 的说明后仍按成功处理，所以界面不该当作成功的拒绝回 -1（界面提示请求失败）。
 */
class LiveApi {

    /** 回放评论在 comments 表中的对象类型 */
    static final String COMMENT_TYPE = "LIVE_LOOKBACK";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(BackendServer b) {
        b.store().seed("live");
        for (JsonElement e : b.store().table("users")) {
            imAccount(e.getAsJsonObject());
        }
        for (JsonElement p : b.store().table("playbacks")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("chapterList")) {
                String url = c.getAsJsonObject().get("downurl").getAsString();
                try {
                    b.store().putFile(url, ("placeholder video " + url).getBytes(StandardCharsets.UTF_8));
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        on(b, "liveannouncements/liveannouncements!list", LiveApi::trailerList);
        on(b, "liveannouncements/liveannouncements!details", LiveApi::trailerDetails);
        on(b, "liveannouncements/liveannouncements!signup", LiveApi::signup);
        on(b, "liveannouncements/liveannouncements!currentNeedLive", LiveApi::currentNeedLive);
        on(b, "im/userim!livelist", LiveApi::liveList);
        on(b, "im/userim!eyes", LiveApi::eyes);
        on(b, "liveannouncements/playback!list", LiveApi::playbackList);
        on(b, "liveannouncements/playback!details", LiveApi::playbackDetails);
        on(b, "liveannouncements/playback!updateLearningStatus", LiveApi::updateLearningStatus);
        on(b, "liveannouncements/playback!commentList", LiveApi::commentList);
        on(b, "liveannouncements/playback!comment", LiveApi::comment);
        on(b, "liveannouncements/playback!praiseOrCancel", LiveApi::praiseOrCancel);
        on(b, "liveannouncements/playback!deleteComment", LiveApi::deleteComment);
        on(b, "liveannouncements/playback!replyList", LiveApi::replyList);
        on(b, "liveapply/liveapply!getLiveApplyStatus", LiveApi::applyStatus);
        on(b, "liveapply/liveapply!backofficeList", LiveApi::backofficeList);
        on(b, "liveapply/liveapply!save", LiveApi::saveAnchorApply);
        on(b, "audit/liveaudit!getApplyerMsg", LiveApi::applyerMsg);
        on(b, "audit/liveaudit!submitApply", LiveApi::submitApply);
        on(b, "audit/liveaudit!getCheckResult", LiveApi::checkResult);
        on(b, "im/audience!appaliPay", r -> reward(r, 2));
        on(b, "im/audience!appWctPay", r -> reward(r, 1));
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on(path, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    /** 每个用户的直播即时通信账号（UserEntity.live），登录时随用户返回 */
    private static void imAccount(JsonObject user) {
        if (user.has("live")) {
            return;
        }
        int id = user.get("userId").getAsInt();
        JsonObject live = new JsonObject();
        live.addProperty("userImId", id);
        live.addProperty("imId", "im" + id);
        live.addProperty("imName", user.get("loginName").getAsString());
        live.addProperty("nickname", user.get("nickName").getAsString());
        live.addProperty("sign", Integer.toHexString(("im" + id + user.get("loginName").getAsString()).hashCode()));
        live.addProperty("initTime", 0);
        live.addProperty("expireTime", 0);
        user.add("live", live);
    }

    // ==== 直播预告 ====

    /** 预告（LiveTrailerEntity），按开始时间，keywords 为标题或讲师中的字，signUp 为本人是否已报名 */
    static JsonObject trailerList(Req r) {
        String keywords = r.str("keywords").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject t : HomeApi.sorted(r.store.table("liveTrailers"), "starttime", false)) {
            if (keywords.isEmpty() || t.get("title").getAsString().contains(keywords)
                    || t.get("teacherName").getAsString().contains(keywords)) {
                JsonObject row = copy(t, "id", "title", "coverimg", "starttime", "teacherName", "introduction");
                row.addProperty("signUp", signedUp(r, t) ? 1 : 0);
                rows.add(row);
            }
        }
        JsonObject o = Req.ok();
        o.add("liveAnnouncementsList", Store.page(rows, r));
        return o;
    }

    /** 预告详情（LiveTrailerDetailEntity） */
    static JsonObject trailerDetails(Req r) {
        JsonObject t = r.store.find("liveTrailers", "id", r.num("id", 0));
        if (t == null) {
            return Req.reply(-1, "直播预告不存在");
        }
        JsonObject d = copy(t, "title", "datailsimg", "introduction", "liveclass", "teacherlist", "primaryid");
        d.addProperty("signUp", signedUp(r, t) ? 1 : 0);
        JsonObject o = Req.ok();
        o.add("details", d);
        return o;
    }

    /** 报名：记下本人并给报名人数加一；已报名时回 -2（按钮照样显示已报名） */
    static JsonObject signup(Req r) {
        JsonObject t = r.store.find("liveTrailers", "id", r.num("id", 0));
        if (t == null) {
            return Req.reply(-1, "直播预告不存在");
        }
        if (signedUp(r, t)) {
            return Req.fail("您已报名");
        }
        JsonObject s = new JsonObject();
        s.add("liveId", t.get("id"));
        s.add("userId", r.user.get("userId"));
        r.store.table("liveSignups").add(s);
        t.addProperty("signUpTotal", t.get("signUpTotal").getAsInt() + 1);
        return Req.reply(0, "报名成功");
    }

    private static boolean signedUp(Req r, JsonObject trailer) {
        for (JsonElement e : r.store.table("liveSignups")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("liveId").equals(trailer.get("id")) && s.get("userId").equals(r.user.get("userId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 主播待开的直播（CurrentNeedLiveApiResponse.DataBean）：本人主讲、尚未结束的预告（videoType 1），
     * 与本人尚未结束的开课申请（videoType 2，status 为审核状态）。
     */
    static JsonObject currentNeedLive(Req r) {
        String now = now();
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("liveTrailers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("primaryid").equals(r.user.get("userId")) && time(t.get("endtime").getAsString()).compareTo(now) > 0) {
                rows.add(needLive(t.get("id"), t.get("title"), 1, 1, time(t.get("starttime").getAsString()),
                        time(t.get("endtime").getAsString()), now));
            }
        }
        for (JsonElement e : r.store.table("liveAudits")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("applier").equals(r.user.get("userId")) && a.get("liveendtime").getAsString().compareTo(now) > 0) {
                rows.add(needLive(a.get("id"), a.get("title"), 2, a.get("status").getAsInt(),
                        a.get("livestarttime").getAsString(), a.get("liveendtime").getAsString(), now));
            }
        }
        JsonObject o = Req.ok();
        o.add("data", rows);
        return o;
    }

    private static JsonObject needLive(JsonElement id, JsonElement title, int videoType, int status, String start,
                                       String end, String now) {
        JsonObject row = new JsonObject();
        row.add("liveId", id);
        row.add("primaryId", id);
        row.add("title", title);
        row.addProperty("videoType", videoType);
        row.addProperty("status", status);
        row.addProperty("liveStartTime", start);
        row.addProperty("liveEndTime", end);
        row.addProperty("currentTime", now);
        return row;
    }

    // ==== 正在直播 ====

    /** 正在进行的直播（LiveListApiResponse.DataBean），title、lecturer（主播名）过滤，eyes 为在看人数 */
    static JsonObject liveList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("lives")) {
            JsonObject live = e.getAsJsonObject();
            JsonObject anchor = r.store.find("users", "userId", live.get("userId").getAsInt());
            if (live.get("title").getAsString().contains(r.str("title"))
                    && anchor.get("userName").getAsString().contains(r.str("lecturer"))) {
                JsonObject row = copy(live, "imVideoId", "userId", "title", "coverimg", "screenshot", "videoType",
                        "liveannouncementsId", "groupId", "videoCode", "flvPlayUrl", "rtmpPlayUrl", "hlsPlayUrl",
                        "forbidSendMsg");
                row.addProperty("eyes", live.getAsJsonArray("viewers").size());
                row.add("userName", anchor.get("userName"));
                row.add("nickName", anchor.get("nickName"));
                row.add("backImg", anchor.get("userImg"));
                row.addProperty("isattention", 0);
                rows.add(row);
            }
        }
        JsonObject o = Req.ok();
        o.add("data", Store.page(rows, r));
        return o;
    }

    /** 进入直播间：本人加入在看的人，回在线人数与是否禁言 */
    static JsonObject eyes(Req r) {
        JsonObject live = r.store.find("lives", "imVideoId", r.num("imVideoId", 0));
        if (live == null) {
            return Req.reply(-1, "直播已结束");
        }
        JsonArray viewers = live.getAsJsonArray("viewers");
        if (!viewers.contains(r.user.get("userId"))) {
            viewers.add(r.user.get("userId"));
        }
        JsonObject o = Req.ok();
        o.addProperty("currentOnline", viewers.size());
        o.add("forbidSendMsg", live.get("forbidSendMsg"));
        return o;
    }

    // ==== 回放与学习时段 ====

    /** 回放（LivePlaybackListEntity），新的在前，keywords 为标题或讲师中的字 */
    static JsonObject playbackList(Req r) {
        String keywords = r.str("keywords").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject p : HomeApi.sorted(r.store.table("playbacks"), "playbackid", true)) {
            if (keywords.isEmpty() || p.get("title").getAsString().contains(keywords)
                    || p.get("teacherName").getAsString().contains(keywords)) {
                rows.add(copy(p, "playbackid", "title", "coverimg", "teacherName", "introduction", "chapter", "participate"));
            }
        }
        JsonObject o = Req.ok();
        o.add("playbackList", Store.page(rows, r));
        return o;
    }

    /** 回放详情：各章节带本人的学习状态 status（-1 未学、0 学习中、1 学完） */
    static JsonObject playbackDetails(Req r) {
        JsonObject p = r.store.find("playbacks", "playbackid", r.num("id", 0));
        if (p == null) {
            return Req.reply(-1, "回放不存在");
        }
        JsonObject d = copy(p, "playbackid", "title", "detailsimg", "coverimg", "teacherName", "introduction",
                "chapter", "participate");
        JsonArray chapters = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("chapterList")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("status", learnStatus(r, c));
            chapters.add(c);
        }
        d.add("chapterList", chapters);
        JsonObject o = Req.ok();
        o.add("details", d);
        return o;
    }

    /** 章节的学习状态：没有时段为 -1；已结束的时段合计达到章节时长为 1；否则 0 */
    private static int learnStatus(Req r, JsonObject chapter) {
        int seconds = 0;
        boolean any = false;
        for (JsonObject period : periods(r, "chapterId", chapter.get("chapterId").getAsInt())) {
            any = true;
            seconds += period.has("seconds") ? period.get("seconds").getAsInt() : 0;
        }
        return !any ? -1 : seconds >= chapter.get("duration").getAsInt() ? 1 : 0;
    }

    /** 本人在某回放或章节上的学习时段 */
    static List<JsonObject> periods(Req r, String key, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.table("learnPeriods")) {
            JsonObject period = e.getAsJsonObject();
            if (period.get(key).getAsInt() == id && period.get("userId").equals(r.user.get("userId"))) {
                out.add(period);
            }
        }
        return out;
    }

    /**
     * id 为章节。learnperiod 为空：开一个学习时段并回其编号（本人第一次学这个回放时参与人数加一）；
     * 否则结束本人在该章节上这个未结束的时段，记下学习的秒数。
     */
    static JsonObject updateLearningStatus(Req r) {
        int chapterId = r.num("id", 0);
        JsonObject playback = null;
        for (JsonElement e : r.store.table("playbacks")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("chapterList")) {
                if (c.getAsJsonObject().get("chapterId").getAsInt() == chapterId) {
                    playback = e.getAsJsonObject();
                }
            }
        }
        if (playback == null) {
            return Req.reply(-1, "章节不存在");
        }
        JsonObject o = Req.ok();
        String learnperiod = r.str("learnperiod");
        if (learnperiod.isEmpty()) {
            int playbackId = playback.get("playbackid").getAsInt();
            if (periods(r, "playbackid", playbackId).isEmpty()) {
                playback.addProperty("participate", playback.get("participate").getAsInt() + 1);
            }
            JsonObject period = new JsonObject();
            period.addProperty("periodId", r.store.nextId("learnPeriods", "periodId"));
            period.add("userId", r.user.get("userId"));
            period.addProperty("playbackid", playbackId);
            period.addProperty("chapterId", chapterId);
            period.addProperty("start", System.currentTimeMillis());
            r.store.table("learnPeriods").add(period);
            o.addProperty("learnperiod", period.get("periodId").getAsString());
            return o;
        }
        JsonObject period = r.store.find("learnPeriods", "periodId", learnperiod);
        if (period == null || !period.get("userId").equals(r.user.get("userId"))
                || period.get("chapterId").getAsInt() != chapterId || period.has("end")) {
            return Req.reply(-1, "学习时段不存在或已结束");
        }
        long end = System.currentTimeMillis();
        period.addProperty("end", end);
        period.addProperty("seconds", (end - period.get("start").getAsLong()) / 1000);
        o.addProperty("learnperiod", "");
        return o;
    }

    // ==== 回放评论（SocialApi 的评论、回复与点赞） ====

    /** 评论（LiveCommentEntity），新的在前，分页；id 为回放 */
    static JsonObject commentList(Req r) {
        if (r.store.find("playbacks", "playbackid", r.num("id", 0)) == null) {
            return Req.reply(-1, "回放不存在");
        }
        onPlayback(r, r.str("id"));
        return SocialApi.getCommentList(r);
    }

    /** 评论（rootId、parentId 为 0）或回复；id 为回放 */
    static JsonObject comment(Req r) {
        if (r.store.find("playbacks", "playbackid", r.num("id", 0)) == null) {
            return Req.reply(-1, "回放不存在");
        }
        onPlayback(r, r.str("id"));
        return refused(SocialApi.saveCommentOrReply(r));
    }

    /** 给评论点赞或取消；id 为评论 */
    static JsonObject praiseOrCancel(Req r) {
        JsonObject c = r.store.find("comments", "commentId", r.num("id", 0));
        if (c == null || !COMMENT_TYPE.equals(c.get("targetType").getAsString())) {
            return Req.reply(-1, "评论不存在或已删除");
        }
        r.params.put("targetType", COMMENT_TYPE + "_M");
        r.params.put("targetId", r.str("id"));
        return SocialApi.saveOrUpdateZan(r);
    }

    /** 删除本人的评论（连同其回复）或回复；id 为其编号 */
    static JsonObject deleteComment(Req r) {
        r.params.put("deleteId", r.str("id"));
        r.params.put("targetType", COMMENT_TYPE);
        return refused(SocialApi.deleteCommentOrReply(r));
    }

    /** 一条评论下的回复（LiveCommentReplyEntity），旧的在前，分页；id 为回放，parentId 为评论 */
    static JsonObject replyList(Req r) {
        JsonObject o = Req.ok();
        o.add("replyList", Store.page(SocialApi.replyList(r, COMMENT_TYPE, r.num("id", 0), r.num("parentId", 0)), r));
        return o;
    }

    private static void onPlayback(Req r, String playbackId) {
        r.params.put("targetType", COMMENT_TYPE);
        r.params.put("targetId", playbackId);
    }

    /** 共用接口的拒绝（-2）改回 -1：回放评论的界面收到 -2 会当作成功 */
    private static JsonObject refused(JsonObject reply) {
        if (reply.get("code").getAsInt() == -2) {
            reply.addProperty("code", -1);
        }
        return reply;
    }

    // ==== 申请成为主播 ====

    /** 本人最近的主播申请；主播角色为用户记录上的角色或已通过的申请 */
    static JsonObject applyStatus(Req r) {
        JsonObject apply = anchorApply(r, r.user);
        JsonObject o = Req.ok();
        o.addProperty("applyId", apply == null ? 0 : apply.get("applyId").getAsInt());
        o.addProperty("applyStatus", apply == null ? 0 : apply.get("applyStatus").getAsInt());
        o.add("applyTime", apply == null ? null : apply.get("applyTime"));
        o.add("approveTime", apply == null || !apply.has("approveTime") ? null : apply.get("approveTime"));
        o.addProperty("rolesAnnouncer", isAnchor(r, r.user) ? 1 : 0);
        o.addProperty("rolesSuperAnnouncer", role(r.user, "rolesSuperAnnouncer"));
        return o;
    }

    private static JsonObject anchorApply(Req r, JsonObject user) {
        JsonObject found = null;
        for (JsonElement e : r.store.table("anchorApplies")) {
            if (e.getAsJsonObject().get("userId").equals(user.get("userId"))) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    static boolean isAnchor(Req r, JsonObject user) {
        JsonObject apply = anchorApply(r, user);
        return role(user, "rolesAnnouncer") == 1 || role(user, "rolesSuperAnnouncer") == 1
                || apply != null && apply.get("applyStatus").getAsInt() == 2;
    }

    private static int role(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    /** 内勤员工（LiveStaffSelEntity），keyCode 为名字中的字，分页 */
    static JsonObject backofficeList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table("backoffices")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("username").getAsString().contains(r.str("keyCode"))
                    || s.get("nickName").getAsString().contains(r.str("keyCode"))) {
                rows.add(s);
            }
        }
        JsonObject o = Req.ok();
        o.add("backofficeList", Store.page(rows, r));
        return o;
    }

    /** 实名认证：姓名、手机号、身份证号（校验码）、内勤员工齐全有效时记一条审核中的申请 */
    static JsonObject saveAnchorApply(Req r) {
        JsonObject last = anchorApply(r, r.user);
        if (isAnchor(r, r.user)) {
            return Req.fail("您已是主播");
        }
        if (last != null && last.get("applyStatus").getAsInt() == 1) {
            return Req.fail("认证信息已提交，请等待审核");
        }
        if (r.str("realname").trim().isEmpty() || !r.str("phone").matches("1\\d{10}")
                || !idNumber(r.str("idnum")) || r.store.find("backoffices", "id", r.num("backofficeId", 0)) == null) {
            return Req.reply(-1, "认证信息不完整或有误");
        }
        JsonObject a = new JsonObject();
        a.addProperty("applyId", r.store.nextId("anchorApplies", "applyId"));
        a.add("userId", r.user.get("userId"));
        a.addProperty("realname", r.str("realname").trim());
        a.addProperty("phone", r.str("phone"));
        a.addProperty("idnum", r.str("idnum").toUpperCase(Locale.ROOT));
        a.addProperty("backofficeId", r.num("backofficeId", 0));
        a.addProperty("applyStatus", 1);
        a.addProperty("applyTime", now());
        r.store.table("anchorApplies").add(a);
        return Req.reply(0, "提交成功");
    }

    /** 18 位身份证号：前 17 位数字加权和对 11 取余得校验码；或 15 位全数字 */
    static boolean idNumber(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ==== 开课申请 ====

    /** 申请人资料：账号、工号（登录名）与主播申请上的手机号、身份证号 */
    static JsonObject applyerMsg(Req r) {
        JsonObject apply = anchorApply(r, r.user);
        JsonObject d = new JsonObject();
        d.add("username", r.user.get("userAccount"));
        d.add("employeenumber", r.user.get("loginName"));
        d.addProperty("phone", apply == null ? "" : apply.get("phone").getAsString());
        d.addProperty("idcard", apply == null ? "" : apply.get("idnum").getAsString());
        JsonObject o = Req.ok();
        o.add("data", d);
        return o;
    }

    /** 主播申请开课：主题、开始晚于现在、结束晚于开始、手机号有效，记一条审核中（3）的申请 */
    static JsonObject submitApply(Req r) {
        String start = time(r.str("livestarttime"));
        String end = time(r.str("liveendtime"));
        if (!isAnchor(r, r.user)) {
            return Req.reply(-1, "只有主播可以申请开课");
        }
        if (r.str("title").trim().isEmpty() || start == null || end == null || start.compareTo(now()) <= 0
                || end.compareTo(start) <= 0 || !r.str("phone").matches("1\\d{10}")) {
            return Req.reply(-1, "申请信息有误：开课时间须晚于现在，结束时间须晚于开课时间");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", r.store.nextId("liveAudits", "id"));
        a.add("applier", r.user.get("userId"));
        a.addProperty("title", r.str("title").trim());
        a.addProperty("livestarttime", start);
        a.addProperty("liveendtime", end);
        a.addProperty("phone", r.str("phone"));
        a.addProperty("idcard", r.str("idcard"));
        a.addProperty("livedesc", "");
        a.addProperty("refuseddesc", "");
        a.addProperty("status", 3);
        a.addProperty("createtime", now());
        r.store.table("liveAudits").add(a);
        return Req.reply(0, "申请已提交");
    }

    /** 本人一条开课申请的审核结果，带服务器当前时间 currenttime（开播须在申请的时间内） */
    static JsonObject checkResult(Req r) {
        JsonObject a = r.store.find("liveAudits", "id", r.num("id", 0));
        if (a == null || !a.get("applier").equals(r.user.get("userId"))) {
            return Req.reply(-1, "申请不存在");
        }
        JsonObject d = a.deepCopy();
        d.add("username", r.user.get("userAccount"));
        d.add("employeenumber", r.user.get("loginName"));
        d.addProperty("currenttime", now());
        JsonObject o = Req.ok();
        o.add("data", d);
        return o;
    }

    // ==== 打赏 ====

    /**
     * 打赏主播下单（payType 1 微信、2 支付宝）：金额为正、收款人为该直播的主播且不是本人，
     * 记一条未支付的订单；支付结果由支付平台回执，这里没有支付平台，订单一直未支付。
     */
    static JsonObject reward(Req r, int payType) {
        JsonObject live = r.store.find("lives", "imVideoId", r.num("subjectId", 0));
        double amount;
        try {
            amount = Double.parseDouble(r.str("totalAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (live == null || amount <= 0 || r.num("payType", 0) != payType
                || live.get("userId").getAsInt() != r.num("toUserId", 0) || live.get("userId").equals(r.user.get("userId"))) {
            return Req.reply(-1, "下单失败");
        }
        JsonObject anchor = r.store.find("users", "userId", live.get("userId").getAsInt());
        JsonObject order = new JsonObject();
        int id = r.store.nextId("liveRewards", "id");
        String orderNo = "LR" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id;
        order.addProperty("id", id);
        order.addProperty("orderNo", orderNo);
        order.add("userId", r.user.get("userId"));
        order.add("fromUserName", r.user.get("userName"));
        order.add("toUserId", anchor.get("userId"));
        order.add("toUserName", anchor.get("userName"));
        order.add("toImgUrl", anchor.get("userImg"));
        order.add("subjectId", live.get("imVideoId"));
        order.addProperty("subject", r.str("subject"));
        order.addProperty("totalPrice", amount);
        order.addProperty("payMoney", amount);
        order.addProperty("fee", "0.00");
        order.addProperty("payType", payType);
        order.addProperty("status", 0);
        order.addProperty("payToAnchor", 0);
        order.addProperty("payTime", "");
        r.store.table("liveRewards").add(order);
        JsonObject o = Req.ok();
        String total = String.format(Locale.ROOT, "%.2f", amount);
        if (payType == 2) {
            o.addProperty("body", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + total + "&subject=" + r.str("subject"));
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("appid", "stand-in");
            data.addProperty("partnerid", "stand-in");
            data.addProperty("prepayid", orderNo);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", Integer.toHexString((orderNo + total).hashCode()));
            o.add("data", data);
        }
        return o;
    }

    // ==== 内部 ====

    /** 记录中这些键的副本 */
    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k).deepCopy());
            }
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm[:ss]" 统一为 "yyyy-MM-dd HH:mm:ss"，不是时间时为 null */
    static String time(String text) {
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setLenient(false);
            try {
                return new SimpleDateFormat(TIME, Locale.CHINA).format(f.parse(text.trim()));
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}

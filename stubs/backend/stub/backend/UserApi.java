// Backend replacement: user calls (userintmgt/user!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * 用户相关接口：登录、短信验证码、注册、验证码重置密码、完善资料、修改密码、注销。
 */
class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer b) {
        b.on("userintmgt/user!login", UserApi::login);
        b.on("userintmgt/user!getVerifyCode", UserApi::getVerifyCode);
        b.on("userintmgt/user!saveRegister", UserApi::saveRegister);
        b.on("userintmgt/user!forgetPassword", UserApi::forgetPassword);
        b.on("userintmgt/user!saveUserDetail", UserApi::saveUserDetail);
        b.on("userintmgt/user!updatePassword", UserApi::updatePassword);
        b.on("userintmgt/user!logout", UserApi::logout);
        b.on("userintmgt/user!monitoringTime", UserApi::monitoringTime);
        b.on("userintmgt/user!updateBackgroundImg", UserApi::updateBackgroundImg);
        MineApi.on(b, "userintmgt/user!getUserDetail", UserApi::getUserDetail);
        MineApi.on(b, "userintmgt/user!updateHeadImg", UserApi::updateHeadImg);
        MineApi.on(b, "userintmgt/user!updateNickName", UserApi::updateNickName);
        MineApi.on(b, "userintmgt/user!updateSign", UserApi::updateSign);
        MineApi.on(b, "userintmgt/user!getZanUserList", UserApi::getZanUserList);
    }

    /** 登录：核对 MD5 密码，记下推送地址，发 token；首次登录回 code 1 与 token（app 转去修改密码） */
    static JsonObject login(Req r) {
        JsonObject user = r.store.find("users", "loginName", r.str("loginName"));
        if (user == null || !user.get("password").getAsString().equalsIgnoreCase(r.str("password"))) {
            return Req.fail("用户名或密码错误");
        }
        user.addProperty("deviceToken", r.str("deviceToken"));
        user.addProperty("pushUserId", r.str("pushUserId"));
        String token = r.store.issueToken(user);
        MineApi.credit(r, user, "每日登录");
        JsonObject o = user.has("firstLogin") && user.get("firstLogin").getAsBoolean()
                ? Req.reply(1, "首次登录，请修改密码") : Req.ok();
        o.addProperty("token", token);
        if (o.get("code").getAsInt() == 0) {
            o.add("userEntity", account(r, user));
        }
        return o;
    }

    /** 一个人的资料（UserEntity）：主播角色与收到的赞数按记录算 */
    static JsonObject account(Req r, JsonObject user) {
        JsonObject o = Store.userEntity(user);
        o.addProperty("rolesAnnouncer", LiveApi.isAnchor(r, user) ? 1 : 0);
        o.addProperty("zanTotal", SocialApi.zanUsers(r, "P", user.get("userId").getAsInt()).size());
        return o;
    }

    /**
     * 短信验证码：type R 注册（手机号须未注册），F 找回密码（须已注册）。随机 6 位，
     * 按手机号记在 verifyCodes 表并打印出来（代替短信；测试从表里读），新的一条替换旧的。
     */
    static JsonObject getVerifyCode(Req r) {
        String phone = r.str("loginName");
        boolean register = "R".equals(r.str("type"));
        if (!phone.matches("1\\d{10}")) {
            return Req.fail("手机号格式不正确");
        }
        if (register == (r.store.find("users", "loginName", phone) != null)) {
            return Req.fail(register ? "该手机号已注册" : "该手机号未注册");
        }
        JsonObject code = r.store.find("verifyCodes", "loginName", phone);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("loginName", phone);
            r.store.table("verifyCodes").add(code);
        }
        code.addProperty("type", register ? "R" : "F");
        code.addProperty("keyCode", String.format("%06d", RANDOM.nextInt(1000000)));
        System.out.println("短信 " + phone + "：验证码 " + code.get("keyCode").getAsString());
        return Req.reply(0, "验证码已发送");
    }

    /** 核对并用掉发给该手机号、该类型的验证码 */
    private static boolean useCode(Req r, String phone, String type) {
        JsonObject code = r.store.find("verifyCodes", "loginName", phone);
        if (code == null || !code.get("type").getAsString().equals(type)
                || !code.get("keyCode").getAsString().equals(r.str("keyCode"))) {
            return false;
        }
        r.store.table("verifyCodes").remove(code);
        return true;
    }

    /** 注册：手机号为登录名，密码为 MD5；之后由完善资料补全其余信息 */
    static JsonObject saveRegister(Req r) {
        String phone = r.str("loginName");
        if (!useCode(r, phone, "R")) {
            return Req.fail("验证码错误");
        }
        if (r.store.find("users", "loginName", phone) != null) {
            return Req.fail("该手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", r.store.nextId("users", "userId"));
        user.addProperty("loginName", phone);
        user.addProperty("password", r.str("password"));
        user.addProperty("userName", phone);
        user.addProperty("nickName", phone);
        user.addProperty("userAccount", phone);
        user.addProperty("phone", phone);
        user.addProperty("securityQuestionSetStatus", 0);
        user.addProperty("rolesAudience", 1);
        r.store.table("users").add(user);
        return Req.reply(0, "注册成功");
    }

    /** 凭找回密码验证码设新密码（MD5） */
    static JsonObject forgetPassword(Req r) {
        JsonObject user = r.store.find("users", "loginName", r.str("loginName"));
        if (user == null || !useCode(r, r.str("loginName"), "F")) {
            return Req.fail("验证码错误");
        }
        user.addProperty("password", r.str("newPassword"));
        return Req.reply(0, "密码已重置，请登录");
    }

    /**
     * 完善资料：已登录时改 token 的用户，注册后（未登录）改以该手机号注册的用户；
     * sex M/F 存为 男/女，头像（fileImg）存为 userImg。
     */
    static JsonObject saveUserDetail(Req r) {
        JsonObject user = r.user != null ? r.user : r.store.find("users", "loginName", r.str("phone"));
        if (user == null) {
            return Req.fail("用户不存在");
        }
        user.addProperty("nickName", r.str("nickName"));
        user.addProperty("userName", r.str("nickName"));
        user.addProperty("phone", r.str("phone"));
        user.addProperty("sex", "F".equals(r.str("sex")) ? "女" : "男");
        user.addProperty("degree", r.str("degree"));
        user.addProperty("sign", r.str("sign"));
        if (!r.files.isEmpty()) {
            user.addProperty("userImg", r.files.get(0));
        }
        return Req.reply(0, "保存成功");
    }

    /** 修改密码：原密码（MD5）须相符；首次登录的用户改过后不再要求修改 */
    static JsonObject updatePassword(Req r) {
        if (r.user == null) {
            return Req.reply(-99, "登录已失效，请重新登录");
        }
        if (!r.user.get("password").getAsString().equalsIgnoreCase(r.str("oldPassword"))) {
            return Req.fail("原密码错误");
        }
        r.user.addProperty("password", r.str("newPassword"));
        r.user.remove("firstLogin");
        return Req.reply(0, "密码修改成功");
    }

    /** 注销：token 作废 */
    static JsonObject logout(Req r) {
        r.store.dropToken(r.str("token"));
        return Req.ok();
    }

    /** 在线时长：一段前台使用时间（毫秒时刻 intoAppDate 至 outAppDate）记在本人名下 */
    static JsonObject monitoringTime(Req r) {
        JsonObject o = new JsonObject();
        o.add("userId", r.user.get("userId"));
        o.addProperty("intoAppDate", Long.parseLong(r.str("intoAppDate")));
        o.addProperty("outAppDate", Long.parseLong(r.str("outAppDate")));
        o.addProperty("identification", r.str("identification"));
        r.store.table("onlineTimes").add(o);
        return Req.ok();
    }

    /** 同学圈背景图：上传的图片（fileImg）存为本人的 bgImg，回用户资料（UpdateUserInfoApiResponse） */
    static JsonObject updateBackgroundImg(Req r) {
        if (r.user == null) {
            return Req.reply(-99, "登录已失效，请重新登录");
        }
        if (r.files.isEmpty()) {
            return Req.fail("请选择图片");
        }
        r.user.addProperty("bgImg", r.files.get(0));
        JsonObject o = Store.userEntity(r.user);
        o.addProperty("code", 0);
        o.addProperty("codeDesc", "上传成功");
        return o;
    }

    // ==== 个人资料（个人中心） ====

    static final int NICKNAME_MAX = 10;
    static final int SIGN_MAX = 50;

    /** 一个人的资料：部门、岗位，本人对他的关注状态，点赞数与本人是否赞过 */
    static JsonObject getUserDetail(Req r) {
        JsonObject user = r.store.find("users", "userId", r.num("friendId", 0));
        if (user == null) {
            return Req.fail("用户不存在");
        }
        int id = user.get("userId").getAsInt();
        JsonObject o = account(r, user);
        JsonObject staff = MineApi.staff(r, id);
        JsonArray departs = new JsonArray();
        JsonArray posts = new JsonArray();
        if (staff != null) {
            JsonObject d = new JsonObject();
            d.add("departName", staff.get("departName"));
            departs.add(d);
            JsonObject p = new JsonObject();
            p.add("positionName", staff.get("positionName"));
            posts.add(p);
        }
        o.add("userDepartList", departs);
        o.add("userPostList", posts);
        o.addProperty("attentionStatus", MineApi.attentionStatus(r, id));
        SocialApi.decorate(r, o, "P", id);
        JsonObject reply = Req.ok();
        reply.add("userEntity", o);
        return reply;
    }

    /** 换头像：上传的第一个文件 */
    static JsonObject updateHeadImg(Req r) {
        if (r.files.isEmpty()) {
            return Req.fail("请选择头像");
        }
        r.user.addProperty("userImg", r.files.get(0));
        JsonObject o = Req.reply(0, "头像已更新");
        o.add("userImg", r.user.get("userImg"));
        return o;
    }

    /** 改昵称（app 中显示的名字），不超过 10 字 */
    static JsonObject updateNickName(Req r) {
        String name = r.str("nickName").trim();
        if (name.isEmpty() || name.length() > NICKNAME_MAX) {
            return Req.fail("昵称不能为空，最多" + NICKNAME_MAX + "字");
        }
        r.user.addProperty("nickName", name);
        r.user.addProperty("userName", name);
        JsonObject o = Req.reply(0, "修改成功");
        o.addProperty("nickName", name);
        return o;
    }

    /** 改个性签名，不超过 50 字 */
    static JsonObject updateSign(Req r) {
        String sign = r.str("sign").trim();
        if (sign.length() > SIGN_MAX) {
            return Req.fail("签名最多" + SIGN_MAX + "字");
        }
        r.user.addProperty("sign", sign);
        JsonObject o = Req.reply(0, "修改成功");
        o.addProperty("sign", sign);
        return o;
    }

    /** 赞过本人的人，新的在前，分页 */
    static JsonObject getZanUserList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement u : SocialApi.zanUsers(r, "P", MineApi.me(r))) {
            rows.add(MineApi.relation(r, u.getAsJsonObject()));
        }
        JsonObject o = Req.ok();
        o.add("relationList", Store.page(rows, r));
        return o;
    }
}

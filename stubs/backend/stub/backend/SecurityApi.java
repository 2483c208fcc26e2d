// Backend replacement: security-question calls of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 密保问题：系统问题列表（securityQuestions 表）、各用户的答案（securityAnswers 表：userId、questionId、answer）、
 * 设置与验证密保，以及凭密保找回密码。答案比对去掉首尾空格后须完全相同。
 */
class SecurityApi {

    private static final String PATH = "securityquestionintmgt/security-question!";

    static void register(BackendServer b) {
        b.store().seed("security");
        b.on(PATH + "getSystemSecurityQuestionList", SecurityApi::systemList);
        b.on(PATH + "getOwnSecurityQuestionList", SecurityApi::ownList);
        b.on(PATH + "saveSecurityQuestion", SecurityApi::save);
        b.on(PATH + "getSecurityQuestionSettingStatus", SecurityApi::status);
        b.on(PATH + "validBeforeResetSecurityQuestion", SecurityApi::validBeforeReset);
        b.on("userintmgt/user!validSecurityQuestion", SecurityApi::validForRetrieve);
        b.on("userintmgt/user!retrievePassword", SecurityApi::retrievePassword);
    }

    /** 全部可选问题：data=[{questionId,questionName}] */
    static JsonObject systemList(Req r) {
        JsonObject o = Req.ok();
        o.add("data", r.store.table("securityQuestions").deepCopy());
        return o;
    }

    /** 该登录名设置的问题（不含答案），按设置时的顺序 */
    static JsonObject ownList(Req r) {
        JsonObject user = r.store.find("users", "loginName", r.str("loginName"));
        if (user == null) {
            return Req.fail("用户不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : answersOf(r.store, user)) {
            data.add(r.store.find("securityQuestions", "questionId", a.get("questionId").getAsInt()).deepCopy());
        }
        JsonObject o = Req.ok();
        o.add("data", data);
        return o;
    }

    /** 保存当前用户的三个问题与答案（data=[{questionId,answer}]），替换原有的 */
    static JsonObject save(Req r) {
        if (r.user == null) {
            return Req.reply(-99, "登录已失效，请重新登录");
        }
        Map<Integer, String> given = parse(r.str("data"));
        if (given == null || given.size() != 3 || given.containsValue("")) {
            return Req.fail("请选择三个不同的问题并填写答案");
        }
        for (int id : given.keySet()) {
            if (r.store.find("securityQuestions", "questionId", id) == null) {
                return Req.fail("密保问题不存在");
            }
        }
        int userId = r.user.get("userId").getAsInt();
        JsonArray table = r.store.table("securityAnswers");
        for (JsonObject a : answersOf(r.store, r.user)) {
            table.remove(a);
        }
        for (Map.Entry<Integer, String> e : given.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("questionId", e.getKey());
            a.addProperty("answer", e.getValue());
            table.add(a);
        }
        r.user.addProperty("securityQuestionSetStatus", 1);
        return Req.reply(0, "密保问题设置成功");
    }

    /** 当前用户是否已设置密保：status */
    static JsonObject status(Req r) {
        if (r.user == null) {
            return Req.reply(-99, "登录已失效，请重新登录");
        }
        JsonObject o = Req.ok();
        o.addProperty("status", r.user.get("securityQuestionSetStatus").getAsInt() == 1);
        return o;
    }

    /** 重设密保前的验证：type QUESTION 核对答案（data），PASSWORD 核对登录密码（data 为 MD5）；结果在 validateResult */
    static JsonObject validBeforeReset(Req r) {
        JsonObject user = r.user != null ? r.user : r.store.find("users", "loginName", r.str("loginName"));
        boolean byPassword = "PASSWORD".equals(r.str("type"));
        boolean valid = user != null && (byPassword
                ? user.get("password").getAsString().equalsIgnoreCase(r.str("data"))
                : answersMatch(r.store, user, r.str("data")));
        JsonObject o = Req.reply(0, valid ? "验证通过" : byPassword ? "密码错误" : "密保答案错误");
        o.addProperty("validateResult", valid);
        return o;
    }

    /** 找回密码：答案全对时发一个该用户的 token（retrivePasswordToken），凭它设新密码 */
    static JsonObject validForRetrieve(Req r) {
        JsonObject user = r.store.find("users", "loginName", r.str("loginName"));
        if (user == null || !answersMatch(r.store, user, r.str("data"))) {
            return Req.fail("密保答案错误");
        }
        JsonObject o = Req.reply(0, "验证通过");
        o.addProperty("retrivePasswordToken", r.store.issueToken(user));
        return o;
    }

    /** 凭 retrivePasswordToken 设新密码（MD5） */
    static JsonObject retrievePassword(Req r) {
        JsonObject user = r.store.userByToken(r.str("retrivePasswordToken"));
        if (user == null) {
            return Req.fail("验证已失效，请重新验证密保");
        }
        user.addProperty("password", r.str("newPassword"));
        user.remove("firstLogin");
        return Req.reply(0, "密码已重置");
    }

    private static List<JsonObject> answersOf(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("securityAnswers")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user.get("userId").getAsInt()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** 每个已设问题都有答案且相同（不计首尾空格），也没有多出的问题 */
    private static boolean answersMatch(Store store, JsonObject user, String data) {
        Map<Integer, String> given = parse(data);
        List<JsonObject> own = answersOf(store, user);
        if (given == null || own.isEmpty() || given.size() != own.size()) {
            return false;
        }
        for (JsonObject a : own) {
            if (!a.get("answer").getAsString().trim().equals(given.get(a.get("questionId").getAsInt()))) {
                return false;
            }
        }
        return true;
    }

    /** data=[{questionId,answer}] → questionId→去空格的答案；格式不对时为 null */
    private static Map<Integer, String> parse(String data) {
        try {
            Map<Integer, String> map = new HashMap<>();
            for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                map.put(a.get("questionId").getAsInt(), a.has("answer") ? a.get("answer").getAsString().trim() : "");
            }
            return map;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

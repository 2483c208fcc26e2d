// Backend replacement: the groups and topics calls (groupintmgt/group!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 群组与话题。记录：
 * groups {groupId, title, groupDesc, groupImg, openingDegree PUBLIC|PRIVATE, announceContent, announceCreateDate}；
 * groupMembers {groupId, userId, groupRole HARMAST|ADMIN|MEMBER, groupStatus APPROVAL|PENDING|REFUSE, reason,
 * alreadyTop 0|1, topOrder}，一人一群一条：APPROVAL 为成员，PENDING 为待审批的申请（reason 为申请理由），
 * REFUSE 为被拒绝的申请（refuseReason 为拒绝理由）；置顶各人各自，topOrder 大的在前；
 * groupTopics {topicId, groupId, userId, topicTitle, topicContent, topicImgList, modifiedDate}，赞与评论在 SocialApi
 * 的表里（类型 T）；groupFriends {userId, friendId}：互为好友，建群后邀请成员时列出。
 * 群主（HARMAST）与管理员（ADMIN）管理群组：改资料、发公告、审批、邀请与移除成员（管理员只能移除普通成员）；
 * 只有群主能设置管理员、删除群组，群主不能退出。公开（PUBLIC）的群组申请即加入，私密（PRIVATE）的须写理由并等审批。
 */
class GroupApi {

    private static final List<String> ROLES = Arrays.asList("HARMAST", "ADMIN", "MEMBER");

    static void register(BackendServer b) {
        b.store().seed("group");
        on(b, "getMyGroupList", GroupApi::getMyGroupList);
        on(b, "operateGroup", GroupApi::operateGroup);
        on(b, "getGroupDetail", GroupApi::getGroupDetail);
        on(b, "saveOrUpdateGroup", GroupApi::saveOrUpdateGroup);
        on(b, "joinGroup", GroupApi::joinGroup);
        on(b, "searchGroupList", GroupApi::searchGroupList);
        on(b, "getGroupPendingList", GroupApi::getGroupPendingList);
        on(b, "updateGroupMemberStatus", GroupApi::updateGroupMemberStatus);
        on(b, "getGroupMemberList", GroupApi::getGroupMemberList);
        on(b, "updateGroupAdminRole", GroupApi::updateGroupAdminRole);
        on(b, "deleteGroupMemberList", GroupApi::deleteGroupMemberList);
        on(b, "getFriendListForGroup", GroupApi::getFriendListForGroup);
        on(b, "saveGroupMemberList", GroupApi::saveGroupMemberList);
        on(b, "getGroupAnnounceAndTopicList", GroupApi::getGroupAnnounceAndTopicList);
        on(b, "saveOrUpdateAnnounce", GroupApi::saveOrUpdateAnnounce);
        on(b, "getTopicDetail", GroupApi::getTopicDetail);
        on(b, "saveOrUpdateTopic", GroupApi::saveOrUpdateTopic);
        on(b, "deleteTopic", GroupApi::deleteTopic);
    }

    /** 这些接口都要登录：没带 token 时回 -99 */
    private static void on(BackendServer b, String name, BackendServer.Handler h) {
        b.on("groupintmgt/group!" + name, r -> r.user == null ? Req.reply(-99, "登录已失效，请重新登录") : h.handle(r));
    }

    // ==== 我的群组 ====

    /** 我管理的（群主、管理员）与我加入的群组，按名称搜索；置顶的在前（后置顶的更前），其余新建的在前 */
    static JsonObject getMyGroupList(Req r) {
        String search = r.str("searchContent").trim();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : rows(r, "groupMembers")) {
            JsonObject g = r.store.find("groups", "groupId", m.get("groupId").getAsInt());
            if (m.get("userId").getAsInt() == me(r) && approved(m) && g.get("title").getAsString().contains(search)) {
                mine.add(m);
            }
        }
        // 未置顶的 topOrder 不算
        mine.sort(Comparator.comparingInt((JsonObject m) -> m.get("alreadyTop").getAsInt() == 0 ? 0
                : m.get("topOrder").getAsInt()).thenComparingInt(m -> m.get("groupId").getAsInt()).reversed());
        JsonArray admin = new JsonArray();
        JsonArray member = new JsonArray();
        for (JsonObject m : mine) {
            JsonObject g = r.store.find("groups", "groupId", m.get("groupId").getAsInt());
            JsonObject e = new JsonObject();
            e.add("alreadyTop", m.get("alreadyTop"));
            for (String k : new String[]{"groupId", "groupImg", "openingDegree", "title"}) {
                e.add(k, g.get(k));
            }
            e.add("groupRole", m.get("groupRole"));
            ("MEMBER".equals(m.get("groupRole").getAsString()) ? member : admin).add(e);
        }
        JsonObject o = Req.ok();
        o.add("adminGroupList", admin);
        o.add("memberGroupList", member);
        return o;
    }

    /** operateType 1 置顶、2 取消置顶、3 退出（群主不能退出）、4 删除（只有群主，连同成员与话题） */
    static JsonObject operateGroup(Req r) {
        JsonObject m = membership(r, r.num("groupId", 0), me(r));
        if (m == null || !approved(m)) {
            return Req.fail("您不是该群组的成员");
        }
        boolean owner = "HARMAST".equals(m.get("groupRole").getAsString());
        switch (r.num("operateType", 0)) {
            case 1:
                m.addProperty("topOrder", r.store.nextId("groupMembers", "topOrder"));
                m.addProperty("alreadyTop", 1);
                return Req.reply(0, "置顶成功");
            case 2:
                m.addProperty("alreadyTop", 0);
                return Req.reply(0, "已取消置顶");
            case 3:
                if (owner) {
                    return Req.fail("群主不能退出群组");
                }
                r.store.table("groupMembers").remove(m);
                return Req.reply(0, "已退出群组");
            case 4:
                if (!owner) {
                    return Req.fail("只有群主可以删除群组");
                }
                int groupId = m.get("groupId").getAsInt();
                r.store.table("groups").remove(r.store.find("groups", "groupId", groupId));
                for (String table : new String[]{"groupMembers", "groupTopics"}) {
                    for (JsonObject o : rows(r, table)) {
                        if (o.get("groupId").getAsInt() == groupId) {
                            r.store.table(table).remove(o);
                        }
                    }
                }
                return Req.reply(0, "已删除群组");
            default:
                return Req.fail("未知的操作");
        }
    }

    // ==== 群组资料 ====

    /** 群组资料、当前用户在群中的角色与状态、成员（群主、管理员、成员的顺序）与人数 */
    static JsonObject getGroupDetail(Req r) {
        JsonObject g = r.store.find("groups", "groupId", r.num("groupId", 0));
        if (g == null) {
            return Req.fail("群组不存在");
        }
        JsonObject o = info(r, g, Req.ok());
        JsonObject m = membership(r, g.get("groupId").getAsInt(), me(r));
        o.addProperty("groupRole", role(r, g.get("groupId").getAsInt()));
        o.addProperty("groupStatus", m == null ? "" : m.get("groupStatus").getAsString());
        return o;
    }

    /**
     * 建群（modifiedType 0：名称必填，开放程度 PUBLIC 或 PRIVATE，头像为上传的图片，建群人为群主）
     * 或由群主、管理员改资料：1 头像（上传的图片）、2 名称、3 简介、4 开放程度。回群组编号。
     */
    static JsonObject saveOrUpdateGroup(Req r) {
        int type = r.num("modifiedType", -1);
        String title = r.str("title").trim();
        String degree = r.str("openingDegree");
        boolean degreeOk = "PUBLIC".equals(degree) || "PRIVATE".equals(degree);
        JsonObject g;
        if (type == 0) {
            if (title.isEmpty() || !degreeOk) {
                return Req.fail(title.isEmpty() ? "请输入群组名称" : "请选择开放程度");
            }
            g = new JsonObject();
            g.addProperty("groupId", r.store.nextId("groups", "groupId"));
            g.addProperty("title", title);
            g.addProperty("groupDesc", r.str("groupDesc").trim());
            g.addProperty("groupImg", r.files.isEmpty() ? "" : r.files.get(0));
            g.addProperty("openingDegree", degree);
            g.addProperty("announceContent", "");
            g.addProperty("announceCreateDate", "");
            r.store.table("groups").add(g);
            addMember(r, g.get("groupId").getAsInt(), me(r), "HARMAST", "APPROVAL", "");
        } else {
            g = r.store.find("groups", "groupId", r.num("groupId", 0));
            if (g == null) {
                return Req.fail("群组不存在");
            }
            if (!manager(r, g.get("groupId").getAsInt())) {
                return Req.fail("只有群主和管理员可以修改群组资料");
            }
            if (type == 1 && !r.files.isEmpty()) {
                g.addProperty("groupImg", r.files.get(0));
            } else if (type == 2 && !title.isEmpty()) {
                g.addProperty("title", title);
            } else if (type == 3) {
                g.addProperty("groupDesc", r.str("groupDesc").trim());
            } else if (type == 4 && degreeOk) {
                g.addProperty("openingDegree", degree);
            } else {
                return Req.fail("修改的内容无效");
            }
        }
        JsonObject o = Req.reply(0, type == 0 ? "创建成功" : "修改成功");
        o.add("groupId", g.get("groupId"));
        return o;
    }

    // ==== 发现与加入、审批 ====

    /** 我还未加入的群组，按名称搜索，新建的在前，分页；已申请待审批的 groupStatus 为 PENDING */
    static JsonObject searchGroupList(Req r) {
        String search = r.str("searchContent").trim();
        JsonArray list = new JsonArray();
        for (JsonObject g : newestFirst(r, "groups", "groupId")) {
            JsonObject m = membership(r, g.get("groupId").getAsInt(), me(r));
            if ((m != null && approved(m)) || !g.get("title").getAsString().contains(search)) {
                continue;
            }
            JsonObject e = new JsonObject();
            for (String k : new String[]{"groupId", "title", "groupDesc", "groupImg", "openingDegree"}) {
                e.add(k, g.get(k));
            }
            e.addProperty("memberTotal", members(r, g.get("groupId").getAsInt()).size());
            e.addProperty("groupStatus", m == null ? "" : m.get("groupStatus").getAsString());
            list.add(e);
        }
        JsonObject o = Req.ok();
        o.add("groupList", Store.page(list, r));
        return o;
    }

    /** 申请加入：公开的群组直接加入（groupStatus APPROVAL），私密的须写理由，等群主或管理员审批（PENDING） */
    static JsonObject joinGroup(Req r) {
        JsonObject g = r.store.find("groups", "groupId", r.num("groupId", 0));
        if (g == null) {
            return Req.fail("群组不存在");
        }
        int groupId = g.get("groupId").getAsInt();
        JsonObject m = membership(r, groupId, me(r));
        if (m != null && approved(m)) {
            return Req.fail("您已是该群组的成员");
        }
        boolean open = "PUBLIC".equals(g.get("openingDegree").getAsString());
        String reason = r.str("reason").trim();
        if (!open && reason.isEmpty()) {
            return Req.fail("请填写申请理由");
        }
        if (m != null) {
            r.store.table("groupMembers").remove(m);
        }
        m = addMember(r, groupId, me(r), "MEMBER", open ? "APPROVAL" : "PENDING", reason);
        JsonObject o = Req.reply(0, open ? "已加入群组" : "申请已提交，请等待审批");
        o.add("groupStatus", m.get("groupStatus"));
        return o;
    }

    /** 我管理的群组里待审批的申请 */
    static JsonObject getGroupPendingList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : rows(r, "groupMembers")) {
            int groupId = m.get("groupId").getAsInt();
            if ("PENDING".equals(m.get("groupStatus").getAsString()) && manager(r, groupId)) {
                JsonObject user = r.store.find("users", "userId", m.get("userId").getAsInt());
                JsonObject e = new JsonObject();
                e.addProperty("groupId", groupId);
                e.add("title", r.store.find("groups", "groupId", groupId).get("title"));
                e.add("userId", m.get("userId"));
                e.add("userName", user.get("userName"));
                e.add("userImg", user.get("userImg"));
                e.add("reason", m.get("reason"));
                list.add(e);
            }
        }
        JsonObject o = Req.ok();
        o.add("pendingList", list);
        return o;
    }

    /** 审批一条申请：approvalType 1 同意（成为成员），0 拒绝（记下理由） */
    static JsonObject updateGroupMemberStatus(Req r) {
        int groupId = r.num("groupId", 0);
        if (!manager(r, groupId)) {
            return Req.fail("只有群主和管理员可以审批");
        }
        JsonObject m = membership(r, groupId, r.num("memberUserId", 0));
        if (m == null || !"PENDING".equals(m.get("groupStatus").getAsString())) {
            return Req.fail("该申请已处理");
        }
        boolean agree = r.num("approvalType", 0) == 1;
        m.addProperty("groupStatus", agree ? "APPROVAL" : "REFUSE");
        if (!agree) {
            m.addProperty("refuseReason", r.str("reason").trim());
        }
        return Req.reply(0, agree ? "已同意" : "已拒绝");
    }

    // ==== 成员 ====

    /** 群组资料与按角色分开的成员 */
    static JsonObject getGroupMemberList(Req r) {
        JsonObject g = r.store.find("groups", "groupId", r.num("groupId", 0));
        if (g == null) {
            return Req.fail("群组不存在");
        }
        JsonObject o = Req.ok();
        o.add("groupEntity", info(r, g, new JsonObject()));
        String[] keys = {"harmastList", "adminList", "memberList"};
        for (int i = 0; i < keys.length; i++) {
            JsonArray list = new JsonArray();
            for (JsonObject m : members(r, g.get("groupId").getAsInt())) {
                if (ROLES.get(i).equals(m.get("groupRole").getAsString())) {
                    list.add(memberEntity(r, m));
                }
            }
            o.add(keys[i], list);
        }
        return o;
    }

    /** 群主把成员设为管理员，或把管理员改回成员 */
    static JsonObject updateGroupAdminRole(Req r) {
        int groupId = r.num("groupId", 0);
        if (!"HARMAST".equals(role(r, groupId))) {
            return Req.fail("只有群主可以设置管理员");
        }
        JsonObject m = membership(r, groupId, r.num("memberUserId", 0));
        if (m == null || !approved(m) || "HARMAST".equals(m.get("groupRole").getAsString())) {
            return Req.fail("只能设置群组的成员");
        }
        boolean toAdmin = "MEMBER".equals(m.get("groupRole").getAsString());
        m.addProperty("groupRole", toAdmin ? "ADMIN" : "MEMBER");
        return Req.reply(0, toAdmin ? "已设为管理员" : "已取消管理员");
    }

    /** 移除成员（memberList 为逗号分隔的用户编号）：群主可移除管理员和成员，管理员只能移除成员；有一个不可移除则都不移除 */
    static JsonObject deleteGroupMemberList(Req r) {
        int groupId = r.num("groupId", 0);
        String myRole = role(r, groupId);
        if (!manager(r, groupId)) {
            return Req.fail("只有群主和管理员可以移除成员");
        }
        List<JsonObject> gone = new ArrayList<>();
        for (int userId : ids(r)) {
            JsonObject m = membership(r, groupId, userId);
            String role = m == null || !approved(m) ? "" : m.get("groupRole").getAsString();
            if (!"MEMBER".equals(role) && !("ADMIN".equals(role) && "HARMAST".equals(myRole))) {
                return Req.fail("不能移除该成员");
            }
            gone.add(m);
        }
        if (gone.isEmpty()) {
            return Req.fail("请选择要移除的成员");
        }
        for (JsonObject m : gone) {
            r.store.table("groupMembers").remove(m);
        }
        return Req.reply(0, "已移除");
    }

    /** 我的好友中还不是该群成员的人（MemberListEntity） */
    static JsonObject getFriendListForGroup(Req r) {
        int groupId = r.num("groupId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject f : rows(r, "groupFriends")) {
            int a = f.get("userId").getAsInt();
            int b = f.get("friendId").getAsInt();
            int friend = a == me(r) ? b : b == me(r) ? a : 0;
            JsonObject m = membership(r, groupId, friend);
            if (friend != 0 && (m == null || !approved(m))) {
                JsonObject user = r.store.find("users", "userId", friend);
                JsonObject e = new JsonObject();
                e.add("userId", user.get("userId"));
                e.add("userName", user.get("userName"));
                e.add("userImg", user.get("userImg"));
                list.add(e);
            }
        }
        JsonObject o = Req.ok();
        o.add("friendList", list);
        return o;
    }

    /** 群主或管理员邀请成员（memberList 为逗号分隔的用户编号），邀请即加入；已是成员的不变，待审批的一并通过 */
    static JsonObject saveGroupMemberList(Req r) {
        int groupId = r.num("groupId", 0);
        if (!manager(r, groupId)) {
            return Req.fail("只有群主和管理员可以邀请成员");
        }
        List<Integer> ids = ids(r);
        if (ids.isEmpty()) {
            return Req.fail("请选择要邀请的成员");
        }
        for (int userId : ids) {
            if (r.store.find("users", "userId", userId) == null) {
                return Req.fail("用户不存在");
            }
        }
        for (int userId : ids) {
            JsonObject m = membership(r, groupId, userId);
            if (m == null) {
                addMember(r, groupId, userId, "MEMBER", "APPROVAL", "");
            } else if (!approved(m)) {
                m.addProperty("groupStatus", "APPROVAL");
            }
        }
        return Req.reply(0, "邀请成功");
    }

    // ==== 公告与话题 ====

    /** 公告与话题（新的在前，分页），只给成员看 */
    static JsonObject getGroupAnnounceAndTopicList(Req r) {
        int groupId = r.num("groupId", 0);
        JsonObject g = r.store.find("groups", "groupId", groupId);
        if (g == null || role(r, groupId).isEmpty()) {
            return Req.fail("请先加入群组");
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : newestFirst(r, "groupTopics", "topicId")) {
            if (t.get("groupId").getAsInt() == groupId) {
                list.add(topicEntity(r, t));
            }
        }
        JsonObject o = Req.ok();
        o.add("announceContent", g.get("announceContent"));
        o.add("announceCreateDate", g.get("announceCreateDate"));
        o.add("topicList", Store.page(list, r));
        return o;
    }

    /** 群主或管理员发布（替换）公告 */
    static JsonObject saveOrUpdateAnnounce(Req r) {
        int groupId = r.num("groupId", 0);
        String content = r.str("announceContent").trim();
        if (!manager(r, groupId)) {
            return Req.fail("只有群主和管理员可以发布公告");
        }
        if (content.isEmpty()) {
            return Req.fail("请输入公告内容");
        }
        JsonObject g = r.store.find("groups", "groupId", groupId);
        g.addProperty("announceContent", content);
        g.addProperty("announceCreateDate", now());
        return Req.reply(0, "发布成功");
    }

    /** 话题详情与其评论（各带前几条回复），字段为 TopicDetailApiResponse 的 */
    static JsonObject getTopicDetail(Req r) {
        JsonObject t = r.store.find("groupTopics", "topicId", r.num("topicId", 0));
        if (t == null || t.get("groupId").getAsInt() != r.num("groupId", 0)) {
            return Req.fail("话题不存在或已删除");
        }
        if (role(r, t.get("groupId").getAsInt()).isEmpty()) {
            return Req.fail("请先加入群组");
        }
        JsonObject o = Req.ok();
        for (Map.Entry<String, JsonElement> e : topicEntity(r, t).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("isAuthor", t.get("userId").getAsInt() == me(r) ? 1 : 0);
        Req comments = new Req(r.store);
        comments.user = r.user;
        comments.params.put("targetType", "T");
        comments.params.put("targetId", t.get("topicId").getAsString());
        comments.params.put("rp", String.valueOf(Integer.MAX_VALUE));
        o.add("commentList", SocialApi.getCommentList(comments).get("commentList"));
        return o;
    }

    /** 成员发话题：内容必填，图片为上传的 fileImg；回新话题（TopicListEntity） */
    static JsonObject saveOrUpdateTopic(Req r) {
        int groupId = r.num("groupId", 0);
        String content = r.str("topicContent").trim();
        if (role(r, groupId).isEmpty()) {
            return Req.fail("请先加入群组");
        }
        if (content.isEmpty()) {
            return Req.fail("请输入话题内容");
        }
        JsonObject t = new JsonObject();
        t.addProperty("topicId", r.store.nextId("groupTopics", "topicId"));
        t.addProperty("groupId", groupId);
        t.addProperty("userId", me(r));
        t.addProperty("topicTitle", r.str("topicTitle").trim());
        t.addProperty("topicContent", content);
        JsonArray images = new JsonArray();
        r.files.forEach(images::add);
        t.add("topicImgList", images);
        t.addProperty("modifiedDate", now());
        r.store.table("groupTopics").add(t);
        JsonObject o = Req.reply(0, "发布成功");
        o.add("topicEntity", topicEntity(r, t));
        return o;
    }

    /** 删除本人的话题 */
    static JsonObject deleteTopic(Req r) {
        JsonObject t = r.store.find("groupTopics", "topicId", r.num("topicId", 0));
        if (t == null || t.get("userId").getAsInt() != me(r)) {
            return Req.fail("只能删除自己的话题");
        }
        r.store.table("groupTopics").remove(t);
        return Req.reply(0, "删除成功");
    }

    // ==== 内部 ====

    private static int me(Req r) {
        return r.user.get("userId").getAsInt();
    }

    private static List<JsonObject> rows(Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> newestFirst(Req r, String table, String idKey) {
        List<JsonObject> out = rows(r, table);
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get(idKey).getAsInt()).reversed());
        return out;
    }

    /** 该用户在该群组的记录（任何状态），没有时为 null */
    private static JsonObject membership(Req r, int groupId, int userId) {
        for (JsonObject m : rows(r, "groupMembers")) {
            if (m.get("groupId").getAsInt() == groupId && m.get("userId").getAsInt() == userId) {
                return m;
            }
        }
        return null;
    }

    private static boolean approved(JsonObject m) {
        return "APPROVAL".equals(m.get("groupStatus").getAsString());
    }

    /** 当前用户在群中的角色，不是成员时为 "" */
    private static String role(Req r, int groupId) {
        JsonObject m = membership(r, groupId, me(r));
        return m == null || !approved(m) ? "" : m.get("groupRole").getAsString();
    }

    private static boolean manager(Req r, int groupId) {
        String role = role(r, groupId);
        return "HARMAST".equals(role) || "ADMIN".equals(role);
    }

    private static JsonObject addMember(Req r, int groupId, int userId, String role, String status, String reason) {
        JsonObject m = new JsonObject();
        m.addProperty("groupId", groupId);
        m.addProperty("userId", userId);
        m.addProperty("groupRole", role);
        m.addProperty("groupStatus", status);
        m.addProperty("reason", reason);
        m.addProperty("alreadyTop", 0);
        r.store.table("groupMembers").add(m);
        return m;
    }

    /** 群组的成员，群主、管理员、成员的顺序 */
    private static List<JsonObject> members(Req r, int groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows(r, "groupMembers")) {
            if (m.get("groupId").getAsInt() == groupId && approved(m)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingInt(m -> ROLES.indexOf(m.get("groupRole").getAsString())));
        return out;
    }

    private static JsonObject memberEntity(Req r, JsonObject m) {
        JsonObject user = r.store.find("users", "userId", m.get("userId").getAsInt());
        JsonObject e = new JsonObject();
        e.add("userId", m.get("userId"));
        e.add("userName", user.get("userName"));
        e.add("userImg", user.get("userImg"));
        e.add("groupRole", m.get("groupRole"));
        return e;
    }

    /** 群组资料（GroupEntity / GroupInfoAipResponse 的字段）写入 into */
    private static JsonObject info(Req r, JsonObject g, JsonObject into) {
        for (String k : new String[]{"groupId", "title", "groupDesc", "groupImg", "openingDegree"}) {
            into.add(k, g.get(k));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : members(r, g.get("groupId").getAsInt())) {
            list.add(memberEntity(r, m));
        }
        into.add("memberList", list);
        into.addProperty("memberTotal", list.size());
        return into;
    }

    /** 话题记录 → TopicListEntity：带作者 userEntity 与当前用户的赞、评论数 */
    private static JsonObject topicEntity(Req r, JsonObject t) {
        JsonObject e = t.deepCopy();
        e.remove("groupId");
        e.add("userEntity", Store.userEntity(r.store.find("users", "userId", e.remove("userId").getAsInt())));
        SocialApi.decorate(r, e, "T", t.get("topicId").getAsInt());
        return e;
    }

    /** memberList 里的用户编号 */
    private static List<Integer> ids(Req r) {
        List<Integer> out = new ArrayList<>();
        for (String s : r.str("memberList").split(",")) {
            if (s.trim().matches("\\d+")) {
                out.add(Integer.parseInt(s.trim()));
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

// Backend replacement: the course centre's calls (activity/activity!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 课程中心：两级目录、按类型（NEW 最新、HOT 最热、RECOMMED 推荐、ALL）与目录、关键字分页的课程。
 */
class StudyApi {

    static void register(BackendServer b) {
        b.store().seed("study");
        b.on("activity/activity!catalog", StudyApi::catalog);
        b.on("activity/activity!list", StudyApi::list);
    }

    /** 目录：result 为一级目录，各带二级目录 childBeanList */
    static JsonObject catalog(Req r) {
        JsonObject o = Req.ok();
        o.add("result", r.store.table("catalogs"));
        return o;
    }

    static JsonObject list(Req r) {
        String type = r.str("type");
        int knowledgeId = r.num("knowledgeIds", 0);
        String search = r.str("searchContent");
        String key = "HOT".equals(type) ? "viewTotal" : "modifiedDate";
        JsonArray rows = new JsonArray();
        for (JsonObject c : HomeApi.sorted(r.store.table("courses"), key, true)) {
            boolean inCatalog = knowledgeId == 0 || c.get("catalogId").getAsInt() == knowledgeId;
            boolean matches = search.isEmpty() || c.get("courseName").getAsString().contains(search);
            boolean ofType = !"RECOMMED".equals(type) || c.get("recommend").getAsInt() == 1;
            if (inCatalog && matches && ofType) {
                rows.add(c);
            }
        }
        JsonObject o = Req.ok();
        o.add("course", Store.page(rows, r));
        return o;
    }
}

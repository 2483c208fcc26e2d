// Backend replacement: project calls (projectintmgt/project!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目（data.json 的 projects）：列表按本人排好的顺序（用户记录的 projectOrder），之后是未排过的。
 */
class ProjectApi {

    static void register(BackendServer b) {
        b.on("projectintmgt/project!getProjectList", ProjectApi::getProjectList);
        b.on("projectintmgt/project!updateProjectLisOrder", ProjectApi::updateOrder);
    }

    static JsonObject getProjectList(Req r) {
        List<JsonObject> rest = new ArrayList<>();
        for (JsonElement e : r.store.table("projects")) {
            rest.add(e.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        if (r.user.has("projectOrder")) {
            for (JsonElement id : r.user.getAsJsonArray("projectOrder")) {
                JsonObject p = r.store.find("projects", "projectId", id.getAsInt());
                if (p != null && rest.remove(p)) {
                    list.add(p);
                }
            }
        }
        for (JsonObject p : rest) {
            list.add(p);
        }
        JsonObject o = Req.ok();
        o.add("projectList", list);
        return o;
    }

    /** 记下本人的项目顺序：projectIdList 为 "id1,id2,…,"，只收已有的项目 */
    static JsonObject updateOrder(Req r) {
        JsonArray order = new JsonArray();
        for (String id : r.str("projectIdList").split(",")) {
            if (!id.trim().isEmpty() && r.store.find("projects", "projectId", id.trim()) != null) {
                order.add(Integer.parseInt(id.trim()));
            }
        }
        if (order.size() == 0) {
            return Req.fail("项目顺序为空");
        }
        r.user.add("projectOrder", order);
        return Req.ok();
    }
}

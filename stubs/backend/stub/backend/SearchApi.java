// Backend replacement: hot search words and the whole-site search (personalintmgt/personal!hotSearch,
// searchintmgt/search!searchAll) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * 热门搜索词（hotWords {name, total}，种子在 data-home.json）：每次全站搜索给该词计数，热词按次数取前 HOT_SIZE 个。
 * 全站搜索按关键字查公告、课程、人、培训班（classes）、小组（groups）、直播预告与直播回放，各为一组。
 */
class SearchApi {

    static final int HOT_SIZE = 10;

    static void register(BackendServer b) {
        b.on("personalintmgt/personal!hotSearch", SearchApi::hotSearch);
        b.on("searchintmgt/search!searchAll", SearchApi::searchAll);
    }

    static JsonObject hotSearch(Req r) {
        List<JsonObject> words = HomeApi.sorted(r.store.table("hotWords"), null, false);
        words.sort(Comparator.comparingInt((JsonObject w) -> w.get("total").getAsInt()).reversed());
        JsonArray hot = new JsonArray();
        for (int i = 0; i < words.size() && i < HOT_SIZE; i++) {
            JsonObject w = new JsonObject();
            w.add("name", words.get(i).get("name"));
            hot.add(w);
        }
        JsonObject result = new JsonObject();
        result.add("hotList", hot);
        JsonObject o = Req.ok();
        o.add("resultList", result);
        return o;
    }

    static JsonObject searchAll(Req r) {
        String keyword = r.str("searchContent").trim();
        if (keyword.isEmpty()) {
            return Req.fail("请输入搜索的关键字");
        }
        JsonObject word = r.store.find("hotWords", "name", keyword);
        if (word == null) {
            word = new JsonObject();
            word.addProperty("name", keyword);
            word.addProperty("total", 0);
            r.store.table("hotWords").add(word);
        }
        word.addProperty("total", word.get("total").getAsInt() + 1);

        JsonObject result = new JsonObject();
        JsonArray announces = new JsonArray();
        AnnounceApi.search(r, keyword).forEach(announces::add);
        result.add("announList", announces);
        result.add("courseList", matching(HomeApi.courses(r), keyword, "courseName"));
        JsonArray users = new JsonArray();
        for (JsonElement e : matching(r.store.table("users"), keyword, "userName")) {
            users.add(Store.userEntity(e.getAsJsonObject()));
        }
        result.add("userList", users);
        result.add("classList", matching(r.store.table("classes"), keyword, "courseName"));
        result.add("groupList", matching(r.store.table("groups"), keyword, "title"));
        result.add("liveAnnounceList", matching(r.store.table("liveTrailers"), keyword, "title"));
        result.add("playbackList", matching(r.store.table("playbacks"), keyword, "title"));
        JsonObject o = Req.ok();
        o.add("resultList", result);
        return o;
    }

    /** 记录中 key 含关键字的，按表中顺序 */
    private static JsonArray matching(JsonArray all, String keyword, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().contains(keyword)) {
                out.add(o);
            }
        }
        return out;
    }
}

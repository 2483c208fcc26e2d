// Backend replacement: the Q&A calls (know/knowquestion!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 问答：问题列表，type 为 ALL（新的在前）或 HOT（回答多的在前），searchType 为 ALL、MYPROVIDE（我提的）、
 * MYANSWER（我答过的）、PENDING（待解决）、SOLVED（已解决），另按标题关键字筛选、分页。
 */
class AskApi {

    static void register(BackendServer b) {
        b.store().seed("ask");
        b.on("know/knowquestion!getMobileKnowQuestionListV8", AskApi::getKnowQuestionList);
    }

    static JsonObject getKnowQuestionList(Req r) {
        int me = r.user.get("userId").getAsInt();
        String searchType = r.str("searchType");
        String search = r.str("searchContent");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : HomeApi.sorted(r.store.table("knowQuestions"), "knowQuestionId", true)) {
            int id = q.get("knowQuestionId").getAsInt();
            boolean keep;
            switch (searchType) {
                case "MYPROVIDE":
                    keep = q.get("userId").getAsInt() == me;
                    break;
                case "MYANSWER":
                    keep = answered(r, id, me);
                    break;
                case "PENDING":
                case "SOLVED":
                    keep = searchType.equals(q.get("knowStatus").getAsString());
                    break;
                default:
                    keep = true;
            }
            if (keep && (search.isEmpty() || q.get("title").getAsString().contains(search))) {
                JsonObject row = SchoolmateApi.withUser(r, q);
                row.addProperty("answerTotal", String.valueOf(r.store.count("knowAnswers", "knowQuestionId", id)));
                rows.add(row);
            }
        }
        if ("HOT".equals(r.str("type"))) {
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("answerTotal").getAsInt()).reversed());
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject o = Req.ok();
        o.add("knowQuestionList", Store.page(all, r));
        return o;
    }

    static boolean answered(Req r, int questionId, int userId) {
        for (JsonElement e : r.store.table("knowAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("knowQuestionId").getAsInt() == questionId && a.get("userId").getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }
}

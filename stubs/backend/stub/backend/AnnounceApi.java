// Backend replacement: the announcements' calls (announintmgt/announce!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 公告（announces 表，种子在 data-home.json）：按类型（NEW 最新、ACTIVITY 活动，空为全部）与标题关键字分页，
 * 新的在前；详情记下本人已读（announceReads {announceId, userId}）。点赞、评论的目标类型为 I。
 * 启动时按各条的 announceUrl 写出正文：.html 为含标题与内容的网页，.pdf 为内容每行一页的 PDF。
 */
class AnnounceApi {

    static void register(BackendServer b) {
        for (JsonElement e : b.store().table("announces")) {
            writeBody(b.store(), e.getAsJsonObject());
        }
        b.on("announintmgt/announce!getAnnounceList", AnnounceApi::getAnnounceList);
        b.on("announintmgt/announce!getAnnounceDetailById", AnnounceApi::getAnnounceDetail);
    }

    static JsonObject getAnnounceList(Req r) {
        String type = r.str("type");
        JsonArray rows = new JsonArray();
        for (JsonObject a : search(r, r.str("searchContent"))) {
            if (type.isEmpty() || type.equals(a.get("type").getAsString())) {
                rows.add(a);
            }
        }
        JsonObject o = Req.ok();
        o.add("announceList", Store.page(rows, r));
        return o;
    }

    static JsonObject getAnnounceDetail(Req r) {
        int id = r.num("announceId", 0);
        JsonObject a = r.store.find("announces", "announceId", id);
        if (a == null) {
            return Req.fail("公告不存在或已删除");
        }
        if (!read(r, id)) {
            JsonObject mark = new JsonObject();
            mark.addProperty("announceId", id);
            mark.add("userId", r.user.get("userId"));
            r.store.table("announceReads").add(mark);
        }
        JsonObject o = Req.ok();
        o.add("announceEntity", entity(r, a));
        return o;
    }

    /** 标题含关键字（空为全部）的公告，新的在前，已填好本人的点赞、评论与已读 */
    static List<JsonObject> search(Req r, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : HomeApi.sorted(r.store.table("announces"), "modifiedDate", true)) {
            if (a.get("title").getAsString().contains(keyword)) {
                out.add(entity(r, a));
            }
        }
        return out;
    }

    /** 记录的副本加上 zanTotal、alreadyZan、zanId、commentTotal 与 alreadyRead */
    static JsonObject entity(Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        int id = a.get("announceId").getAsInt();
        SocialApi.decorate(r, o, "I", id);
        o.addProperty("alreadyRead", read(r, id) ? 1 : 0);
        return o;
    }

    private static boolean read(Req r, int announceId) {
        for (JsonElement e : r.store.table("announceReads")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("announceId").getAsInt() == announceId
                    && m.get("userId").getAsInt() == r.user.get("userId").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    private static void writeBody(Store store, JsonObject a) {
        String url = a.get("announceUrl").getAsString();
        String title = a.get("title").getAsString();
        String content = a.get("content").getAsString();
        try {
            if (url.endsWith(".pdf")) {
                store.putFile(url, pdf(content.split("\n").length));
            } else if (url.endsWith(".html")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3><p>" + content.replace("\n", "</p><p>") + "</p></body></html>";
                store.putFile(url, html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 未压缩的 PDF：pages 页 A4，每页写着 "Page i / pages" */
    static byte[] pdf(int pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 24 Tf 72 760 Td (Page " + (i + 1) + " / " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> "
                    + "/Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}

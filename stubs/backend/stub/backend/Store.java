// Backend replacement: the in-memory records of the stand-in for the app's server, seeded from /stub/backend/data.json.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * 记录表（data.json 的每个数组是一张表，记录的键即 app 模型的字段名）、登录发出的 token、上传的文件。
 * 测试可直接读改这些记录。
 */
public class Store {

    /** 用户记录里只供后台使用、不回给 app 的键 */
    private static final String[] PRIVATE_USER_KEYS = {"password", "firstLogin", "deviceToken", "pushUserId"};

    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Path root;
    private int fileCount;

    private Store(JsonObject data, Path root) {
        this.data = data;
        this.root = root;
    }

    static Store load() throws IOException {
        return new Store(read("data.json"), Files.createTempDirectory("stub-backend"));
    }

    /** 加入一个模块的种子记录（/stub/backend/data-<part>.json 的各表） */
    public synchronized void seed(String part) {
        try {
            for (Map.Entry<String, JsonElement> t : read("data-" + part + ".json").entrySet()) {
                table(t.getKey()).addAll(t.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(String name) throws IOException {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stub/backend/" + name),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** 一张表（没有时建一张空表） */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** 表中 key 等于 value 的第一条记录，没有时为 null */
    public synchronized JsonObject find(String table, String key, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** 表中 key 的最大值加一，用作新记录的 id */
    public synchronized int nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key)) {
                max = Math.max(max, o.get(key).getAsInt());
            }
        }
        return max + 1;
    }

    /** 表中 key 等于 value 的记录数 */
    public synchronized int count(String table, String key, Object value) {
        int n = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                n++;
            }
        }
        return n;
    }

    /** 按请求的 page（从 1 开始）与 rp（每页条数）取一页 */
    public static JsonArray page(JsonArray all, Req r) {
        int rp = Math.max(1, r.num("rp", 10));
        int from = (Math.max(1, r.num("page", 1)) - 1) * rp;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + rp; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** 发给该用户一个新 token 并记住 */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsInt());
        return token;
    }

    /** 注销：该 token 不再有效 */
    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    public synchronized JsonObject userByToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    /** 用户记录去掉后台私有键，即 UserEntity 的字段 */
    public static JsonObject userEntity(JsonObject user) {
        JsonObject o = user.deepCopy();
        for (String k : PRIVATE_USER_KEYS) {
            o.remove(k);
        }
        return o;
    }

    /** 保存上传文件，返回其相对地址 resources/upload/<name> */
    public synchronized String saveFile(String fileName, byte[] content) throws IOException {
        String name = (++fileCount) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Path dir = Files.createDirectories(root.resolve("resources/upload"));
        Files.write(dir.resolve(name), content);
        return "resources/upload/" + name;
    }

    /** 在相对地址 relativeUrl 处存一个文件（如安装包），按该地址回送 */
    public synchronized void putFile(String relativeUrl, byte[] content) throws IOException {
        Path p = root.resolve(relativeUrl).normalize();
        Files.createDirectories(p.getParent());
        Files.write(p, content);
    }

    /** 相对地址对应的已存文件，不存在或越出目录时为 null */
    public Path file(String relativeUrl) {
        Path p = root.resolve(relativeUrl).normalize();
        return p.startsWith(root) && Files.isRegularFile(p) ? p : null;
    }

    void deleteFiles() {
        try (Stream<Path> s = Files.walk(root)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

// Backend replacement: a stand-in for the app's server (POST /portal/interfaceapi/<path>.action, files under /portal/).
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 后台替身：在 127.0.0.1 上监听，按路径把表单请求交给各部分（UserApi、AppApi...）的处理方法，
 * 回复一个扁平的 JSON 对象 {"code","codeDesc",...}；上传的文件（fileImg）存在临时目录里并按相对地址回送。
 */
public class BackendServer {

    /** 一个接口的处理方法：由请求和记录生成回复 */
    public interface Handler {
        JsonObject handle(Req r);
    }

    private static final String API_PREFIX = "/portal/interfaceapi/";
    private static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private HttpServer server;
    private ExecutorService pool;

    private BackendServer(Store store) {
        this.store = store;
        UserApi.register(this);
        AppApi.register(this);
        SecurityApi.register(this);
        ProjectApi.register(this);
        ExamineApi.register(this);
        MallApi.register(this);
        MapApi.register(this);
        HomeApi.register(this);
        AnnounceApi.register(this);
        SearchApi.register(this);
        StudyApi.register(this);
        SchoolmateApi.register(this);
        AskApi.register(this);
        LiveApi.register(this);
        SocialApi.register(this);
        GroupApi.register(this);
        TrainApi.register(this);
        PushApi.register(this);
        MineApi.register(this);
    }

    /** 注册一个接口，path 为 interfaceapi/ 与 .action 之间的部分，如 "userintmgt/user!login" */
    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** 启动；port 为 0 时取空闲端口，只绑定 127.0.0.1 */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(Store.load());
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::serve);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        store.deleteFiles();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith(API_PREFIX) && path.endsWith(".action")) {
                Handler h = routes.get(path.substring(API_PREFIX.length(), path.length() - ".action".length()));
                if (h == null) {
                    System.err.println("stub backend: no handler for " + path);
                    send(ex, 404, "text/plain", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] body = readAll(ex.getRequestBody());
                JsonObject reply;
                synchronized (store) {
                    Req r = new Req(store);
                    List<Map.Entry<String, byte[]>> uploads = parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
                    if (r.checkToken()) {
                        for (Map.Entry<String, byte[]> u : uploads) {
                            r.files.add(store.saveFile(u.getKey(), u.getValue()));
                        }
                        reply = h.handle(r);
                    } else {
                        reply = Req.reply(-99, "登录已失效，请重新登录");
                    }
                }
                reply.addProperty("newDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/portal/")) {
                // 文件按地址回送；app 以 POST 取视频的码率表（<名>.json）
                Path file = store.file(path.substring("/portal/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = Files.probeContentType(file);
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** 表单（urlencoded）或 multipart：普通字段进 params，文件部分（文件名, 内容）返回，待 token 核对后存盘 */
    private static List<Map.Entry<String, byte[]>> parseBody(String contentType, byte[] body, Req r) throws IOException {
        List<Map.Entry<String, byte[]>> uploads = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (contentType != null && contentType.startsWith("multipart/") && m.find()) {
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, crlf2, start);
                if (next < 0 || headEnd < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    uploads.add(new AbstractMap.SimpleEntry<>(fileName, content));
                } else if (name != null) {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        return uploads;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** 单独启动：参数为端口（默认 8080） */
    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println(b.baseUrl());
    }
}

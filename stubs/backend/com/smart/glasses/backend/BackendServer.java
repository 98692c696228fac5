// 厂商 REST 后端的替身（stand-in）：数据全部放在内存里，监听 127.0.0.1 上的一个空闲端口，供 Robolectric 测试和启动器在进程内使用。
package com.smart.glasses.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 内存版后端。信封：成功 {"result":0,"data":...}；拒绝 {"result":1,"messageCode":...,"message":...}；
 * 会话失效为 messageCode "BUI0002"。以上 HTTP 状态码都是 200，未知路径回 404。
 * 设置（每次请求时读取的系统属性）：backend.appVersionCode（默认 1）、backend.apkFile（安装包路径）。
 */
public final class BackendServer {

    /** 必须输出 "data":null —— 应用用 org.json 的 json.get("data") 取值，缺了这个键回调就不会被调用。 */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, String> passwords = new ConcurrentHashMap<>();     // 手机号 -> 密码
    private static final Map<String, String> pendingCodes = new ConcurrentHashMap<>();  // 手机号 -> 尚未用掉的验证码
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<>();     // 手机号 -> 最近一次发出的验证码
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();      // token -> 手机号
    private static final Map<String, List<JsonObject>> archives = new ConcurrentHashMap<>(); // 手机号 -> 按提交顺序的档案
    private static final Map<String, Multipart.Part> uploads = new ConcurrentHashMap<>();    // 文件 id -> 上传内容
    private static final AtomicInteger nextFileId = new AtomicInteger();

    private static String baseUrl;

    private BackendServer() {
    }

    /** 启动一次（之后的调用返回同一个地址），把地址写进系统属性 smartglasses.baseUrl 并返回。 */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        final HttpServer[] holder = new HttpServer[1];
        final IOException[] failure = new IOException[1];
        // HttpServer 的分发线程继承创建者的 daemon 属性，所以在一个 daemon 线程里启动它，JVM 才能正常退出。
        Thread starter = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stub-worker");
                    t.setDaemon(true);
                    return t;
                }));
                s.createContext("/", BackendServer::handle);
                s.start();
                holder[0] = s;
            } catch (IOException e) {
                failure[0] = e;
            }
        }, "backend-stub-starter");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (holder[0] == null) {
            throw new UncheckedIOException("替身后端启动失败", failure[0] != null ? failure[0] : new IOException("启动被中断"));
        }
        baseUrl = "http://127.0.0.1:" + holder[0].getAddress().getPort();
        System.setProperty("smartglasses.baseUrl", baseUrl);
        return baseUrl;
    }

    /** 最近一次“发往”该手机号的验证码（没有则为 null），测试拿它当作手机收到的短信。 */
    public static String lastSmsCode(String phone) {
        return phone == null ? null : sentCodes.get(phone);
    }

    // ---------------------------------------------------------------- 请求分发

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject reply;
            try {
                reply = route(method + " " + path, ex);
            } catch (Refusal r) {
                reply = new JsonObject();
                reply.addProperty("result", 1);
                reply.addProperty("messageCode", r.code);
                reply.addProperty("message", r.getMessage());
            }
            if (reply == null) {
                notFound(ex);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("500 " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** 返回信封；未知路径返回 null（→ 404）。拒绝通过抛出 Refusal 表达。 */
    private static JsonObject route(String key, HttpExchange ex) throws IOException {
        switch (key) {
            case "POST /api/GetPhoneVerifyCode": {
                String phone = need(body(ex), "phone");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                pendingCodes.put(phone, code);
                sentCodes.put(phone, code);
                System.out.println("【短信】发往 " + phone + " 的验证码：" + code);
                return ok(JsonNull.INSTANCE);
            }
            case "POST /api/userRegister": {
                JsonObject b = body(ex);
                String phone = need(b, "phone");
                String code = need(b, "verifyCode");
                String password = need(b, "password");
                checkCode(phone, code);
                if (passwords.putIfAbsent(phone, password) != null) {
                    throw new Refusal("PHONE_REGISTERED", "该手机号已注册");
                }
                pendingCodes.remove(phone, code);
                return ok(JsonNull.INSTANCE);
            }
            case "POST /api/userLogin": {
                JsonObject b = body(ex);
                String phone = need(b, "phone");
                String password = need(b, "password");
                String stored = passwords.get(phone);
                // 手机号登录时，短信验证码放在 password 字段里；用来登录的验证码随即作废。
                boolean okay = stored != null
                        && (stored.equals(password) || pendingCodes.remove(phone, password));
                if (!okay) {
                    throw new Refusal("LOGIN_FAILED", "账号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, phone);
                JsonObject data = new JsonObject();
                data.addProperty("authtoken", token);
                data.addProperty("phone", phone);
                data.addProperty("userName", phone);
                return ok(data);
            }
            case "POST /api/forgetPwd": {
                JsonObject b = body(ex);
                String phone = need(b, "loginName");
                String code = need(b, "verifyCode");
                String newPassword = need(b, "newPassword");
                checkCode(phone, code);
                if (passwords.replace(phone, newPassword) == null) {
                    throw new Refusal("USER_NOT_FOUND", "该手机号未注册");
                }
                pendingCodes.remove(phone, code);
                JsonObject reply = ok(JsonNull.INSTANCE);
                reply.addProperty("message", "修改成功");
                return reply;
            }
            case "GET /api/userInfo": {
                String phone = session(ex);
                JsonObject version = new JsonObject();
                version.addProperty("appVersionCode", Integer.getInteger("backend.appVersionCode", 1));
                version.addProperty("appFilePath", baseUrl + "/files/app.apk");
                JsonObject data = new JsonObject();
                data.addProperty("userName", phone);
                data.addProperty("phone", phone);
                data.add("version", version); // 替身没有设备 mac，所以不带 "mac"
                return ok(data);
            }
            case "GET /api/visualHealthRecord": {
                JsonObject latest = latest(archivesOf(session(ex)));
                return ok(latest == null ? new JsonObject() : latest.deepCopy());
            }
            case "POST /api/visualHealthRecord": {
                String phone = session(ex);
                JsonElement posted = parse(readAll(ex.getRequestBody()));
                if (posted == null || !posted.isJsonObject()) {
                    throw new Refusal("BAD_REQUEST", "请求格式错误");
                }
                archivesOf(phone).add(posted.getAsJsonObject().deepCopy());
                return ok(JsonNull.INSTANCE);
            }
            case "POST /api/visualHealthRecordData":
                return ok(Summary.of(archivesOf(session(ex))));
            case "POST /api/upload": {
                session(ex);
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                Multipart.Part part = Multipart.parse(contentType, readAll(ex.getRequestBody())).get("file");
                if (part == null) {
                    throw new Refusal("PARAM_MISSING", "缺少参数：file");
                }
                String id = String.valueOf(nextFileId.incrementAndGet());
                uploads.put(id, part);
                String encoded = URLEncoder.encode(part.filename, "UTF-8").replace("+", "%20");
                return ok(new JsonPrimitive(baseUrl + "/files/" + id + "/" + encoded));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- 文件下载

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        if ("/files/app.apk".equals(path)) {
            String apk = System.getProperty("backend.apkFile");
            File file = apk == null ? null : new File(apk);
            if (file == null || !file.isFile()) {
                notFound(ex);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", contentTypeOf(file.getName()));
            ex.sendResponseHeaders(200, file.length()); // 带 Content-Length，客户端才能显示下载进度
            Files.copy(file.toPath(), ex.getResponseBody());
            return;
        }
        String rest = path.substring("/files/".length());
        int slash = rest.indexOf('/');
        Multipart.Part part = uploads.get(slash < 0 ? rest : rest.substring(0, slash));
        if (part == null) {
            notFound(ex);
        } else {
            send(ex, 200, contentTypeOf(part.filename), part.data);
        }
    }

    static String contentTypeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- 小工具

    /** 业务拒绝：result 1 + messageCode + 中文 message（应用会读取 messageCode，所以它必须存在）。 */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refusal(String code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.add("data", data);
        return o;
    }

    /** 从 Authorization 头（原样的 token）找出手机号；未知或缺失 → BUI0002。 */
    private static String session(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String phone = token == null ? null : sessions.get(token.trim());
        if (phone == null) {
            throw new Refusal("BUI0002", "登录已失效");
        }
        return phone;
    }

    private static void checkCode(String phone, String code) {
        if (!code.equals(pendingCodes.get(phone))) {
            throw new Refusal("VERIFY_CODE_ERROR", "验证码错误");
        }
    }

    private static String need(JsonObject body, String field) {
        JsonElement e = body.get(field);
        String value = e == null || !e.isJsonPrimitive() ? null : e.getAsString().trim();
        if (value == null || value.isEmpty()) {
            throw new Refusal("PARAM_MISSING", "缺少参数：" + field);
        }
        return value;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonElement e = parse(readAll(ex.getRequestBody()));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement parse(byte[] bytes) {
        try {
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<JsonObject> archivesOf(String phone) {
        return archives.computeIfAbsent(phone, k -> new CopyOnWriteArrayList<JsonObject>());
    }

    static JsonObject latest(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}

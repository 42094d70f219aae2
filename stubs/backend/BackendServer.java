/*
 * Working replacement for the app's backend (api.example:4433) and for the two WeChat API calls
 * (oauth2/access_token, userinfo), which can't be had here: a small HTTP server on a free localhost
 * port. Configs, plans and the latest version come from backend.json beside this file; users,
 * tokens, orders and feedback live in its memory. Requests are decrypted and V1 answers encrypted
 * the way the app's CryptoUtils does. Payment is a billing stand-in: an order always stays unpaid,
 * and only a test's own call (setVip) makes a user VIP.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final File DATA = new File("stubs/backend/backend.json");

    /** A user of the app, created by the first WeChat login of an open id. */
    private static class User {
        final String userId;
        String nickname;
        String headIcon;
        String vipLevel = "0";
        String expireTime = "";

        User(String userId) {
            this.userId = userId;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private String key;
    private String iv;
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByOpenId = new HashMap<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();

    public BackendServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        key = data.get("key").getAsString();
        iv = data.get("iv").getAsString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets a config value (JSON text or plain text) as an operator of the backend would. */
    public synchronized void setConfig(String name, String value) {
        data.getAsJsonObject("configs").addProperty(name, value);
    }

    /** The operator's call that makes a user VIP: "1" until expireTime, "2" permanent, "0" ordinary. */
    public synchronized void setVip(String userId, String level, String expireTime) {
        for (User user : usersByOpenId.values()) {
            if (user.userId.equals(userId)) {
                user.vipLevel = level;
                user.expireTime = expireTime;
            }
        }
    }

    /** The backend moves to a new key: its answers then name a key the app does not hold. */
    public synchronized void rotateKey(String newKey, String newIv) {
        key = newKey;
        iv = newIv;
    }

    public synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = "POST".equals(exchange.getRequestMethod())
                ? parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : new HashMap<>();
        User user = usersByToken.get(exchange.getRequestHeaders().getFirst("token"));
        try {
            switch (path) {
                case "/group/app/api/get_configs":
                    send(exchange, 200, "application/json", gson.toJson(configs(query)));
                    return;
                case "/group/app/api/get_version":
                    send(exchange, 200, "application/json", gson.toJson(version(query)));
                    return;
                case "/v1/api/wechat_login":
                    send(exchange, 200, "application/json", encrypted(wechatLogin(form)));
                    return;
                case "/v1/api/get_buy_info":
                    send(exchange, 200, "application/json", encrypted(ok(data.get("plans"))));
                    return;
                case "/v1/api/buy":
                    send(exchange, 200, "application/json", encrypted(user == null ? forbidden() : buy(user, form)));
                    return;
                case "/v1/api/user_info":
                    send(exchange, 200, "application/json", encrypted(user == null ? forbidden() : userInfo(user)));
                    return;
                case "/v1/api/feed_back":
                    send(exchange, 200, "application/json", encrypted(feedBack(user, form)));
                    return;
                case "/pay":
                    send(exchange, 200, "text/html; charset=utf-8", payPage(query.get("out_trade_no")));
                    return;
                case "/sns/oauth2/access_token":
                    send(exchange, 200, "application/json", gson.toJson(wechatAccessToken(query)));
                    return;
                case "/sns/userinfo":
                    send(exchange, 200, "application/json", gson.toJson(wechatUserInfo(query)));
                    return;
                default:
                    if (path.startsWith("/download/")) {
                        send(exchange, 200, "application/vnd.android.package-archive", download(path));
                    } else {
                        send(exchange, 404, "text/plain", "not found");
                    }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- the app's config API: requests carry AES-encrypted JSON, answers are plain JSON ----

    private JsonObject decryptRequest(Map<String, String> query) throws Exception {
        if (!md5(key).equals(query.get("hash"))) {
            throw new IllegalArgumentException("unknown key");
        }
        return JsonParser.parseString(aes(Cipher.DECRYPT_MODE, query.get("data"))).getAsJsonObject();
    }

    private JsonObject configs(Map<String, String> query) {
        JsonObject request;
        try {
            request = decryptRequest(query);
        } catch (Exception e) {
            return error(400, "请求无法解密");
        }
        JsonObject configs = data.getAsJsonObject("configs");
        JsonArray rows = new JsonArray();
        for (String name : request.get("configs").getAsString().split("\\|\\|")) {
            JsonElement value = configs.get(name);
            if (name.isEmpty() || value == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", rows.size() + 1);
            row.addProperty("code", request.get("code").getAsInt());
            row.addProperty("flag", name);
            row.addProperty("value", withBase(value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            row.addProperty("extend_1", "");
            row.addProperty("extend_2", "");
            row.addProperty("extend_3", "");
            rows.add(row);
        }
        return ok(rows);
    }

    private JsonObject version(Map<String, String> query) {
        JsonObject request;
        try {
            request = decryptRequest(query);
        } catch (Exception e) {
            return error(400, "请求无法解密");
        }
        JsonObject latest = JsonParser.parseString(withBase(data.get("version").toString())).getAsJsonObject();
        latest.addProperty("mHasUpdate", latest.get("mVersionCode").getAsInt() > request.get("code").getAsInt());
        return latest;
    }

    // ---- the V1 API: form requests, AES-encrypted answers ----

    private JsonObject wechatLogin(Map<String, String> form) {
        String openId = form.get("open_id");
        if (openId == null || openId.isEmpty()) {
            return error(402, "微信授权未通过");
        }
        User user = usersByOpenId.get(openId);
        if (user == null) {
            user = new User(String.valueOf(10001 + usersByOpenId.size()));
            usersByOpenId.put(openId, user);
        }
        user.nickname = form.get("nickname");
        user.headIcon = form.get("head_icon");
        usersByToken.values().removeIf(user::equals);
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject result = new JsonObject();
        result.addProperty("user_id", user.userId);
        result.addProperty("token", token);
        return ok(result);
    }

    private JsonObject buy(User user, Map<String, String> form) {
        for (JsonElement plan : data.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("vip_level").getAsString().equals(form.get("level"))) {
                Map<String, String> order = new LinkedHashMap<>();
                order.put("out_trade_no", "T" + (100001 + orders.size()));
                order.put("user_id", user.userId);
                order.put("level", form.get("level"));
                order.put("pay_way", form.get("pay_way"));
                order.put("paid", "false");
                orders.add(order);
                JsonObject result = new JsonObject();
                result.addProperty("url", getBaseUrl() + "/pay?out_trade_no=" + order.get("out_trade_no"));
                result.addProperty("out_trade_no", order.get("out_trade_no"));
                return ok(result);
            }
        }
        return error(400, "套餐不存在");
    }

    private JsonObject userInfo(User user) {
        JsonObject result = new JsonObject();
        result.addProperty("head_icon", user.headIcon);
        result.addProperty("nickname", user.nickname);
        result.addProperty("vip_level", user.vipLevel);
        result.addProperty("expire_time", user.expireTime);
        return ok(result);
    }

    private JsonObject feedBack(User user, Map<String, String> form) {
        String content = form.get("content");
        if (content == null || content.trim().isEmpty()) {
            return error(400, "反馈内容不能为空");
        }
        Map<String, String> entry = new LinkedHashMap<>(form);
        entry.put("user_id", user == null ? "" : user.userId);
        feedback.add(entry);
        JsonObject answer = ok(null);
        answer.addProperty("msg", "反馈成功");
        return answer;
    }

    private String payPage(String outTradeNo) {
        for (Map<String, String> order : orders) {
            if (order.get("out_trade_no").equals(outTradeNo)) {
                return "<html><head><title>支付</title></head><body><p>订单 " + outTradeNo + " 未支付</p></body></html>";
            }
        }
        return "<html><head><title>支付</title></head><body><p>订单不存在</p></body></html>";
    }

    private byte[] download(String path) {
        byte[] bytes = new byte[64 * 1024];
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = name[i % name.length];
        }
        return bytes;
    }

    // ---- WeChat's two API calls ----

    private JsonObject wechatAccessToken(Map<String, String> query) throws Exception {
        JsonObject app = JsonParser.parseString(data.getAsJsonObject("configs").get("app_parameter").toString()).getAsJsonObject();
        JsonObject result = new JsonObject();
        // WeChat's endpoint also requires grant_type=authorization_code; this stub never looks at
        // grant_type.
        if (!app.get("wx_app_id").getAsString().equals(query.get("appid"))
                || !app.get("wx_app_secret").getAsString().equals(query.get("secret")) || query.get("code") == null) {
            result.addProperty("errcode", 40029);
            result.addProperty("errmsg", "invalid code");
            return result;
        }
        String accessToken = UUID.randomUUID().toString();
        // WeChat gives a user one fixed open id per app and accepts each code only once; here the
        // open id is derived from the code, so the same code may be exchanged again for the same
        // id, and two codes give two different users.
        String openId = "o" + md5(query.get("code")).substring(0, 16);
        wechatTokens.put(accessToken, openId);
        // The answer has no refresh_token or scope, both of which WeChat's answer carries.
        result.addProperty("access_token", accessToken);
        // WeChat's access token lapses after expires_in seconds, but tokens here stay valid in
        // wechatTokens for as long as the server runs.
        result.addProperty("expires_in", 7200);
        result.addProperty("openid", openId);
        return result;
    }

    private JsonObject wechatUserInfo(Map<String, String> query) {
        String openId = wechatTokens.get(query.get("access_token"));
        JsonObject result = new JsonObject();
        if (openId == null || !openId.equals(query.get("openid"))) {
            result.addProperty("errcode", 40001);
            result.addProperty("errmsg", "invalid access_token");
            return result;
        }
        // Every open id gets the same nickname and head image from backend.json, where WeChat
        // answers with the authorising user's own profile.
        JsonObject profile = data.getAsJsonObject("wechat_user");
        result.addProperty("openid", openId);
        result.addProperty("unionid", "u" + openId.substring(1));
        result.addProperty("nickname", profile.get("nickname").getAsString());
        result.addProperty("headimgurl", withBase(profile.get("headimgurl").getAsString()));
        return result;
    }

    // ---- helpers ----

    private JsonObject ok(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "");
        answer.add("data", value);
        return answer;
    }

    private JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject forbidden() {
        return error(403, "登录已失效");
    }

    /** {"text": Base64({"data": AES(answer), "hash": md5(key)})} */
    private String encrypted(JsonObject answer) throws Exception {
        JsonObject hashed = new JsonObject();
        hashed.addProperty("data", aes(Cipher.ENCRYPT_MODE, gson.toJson(answer)));
        hashed.addProperty("hash", md5(key));
        JsonObject body = new JsonObject();
        body.addProperty("text", Base64.getEncoder().encodeToString(gson.toJson(hashed).getBytes(StandardCharsets.UTF_8)));
        return gson.toJson(body);
    }

    private String aes(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private String withBase(String text) {
        return text.replace("{base}", getBaseUrl());
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

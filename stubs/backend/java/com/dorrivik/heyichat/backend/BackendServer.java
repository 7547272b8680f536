// Stand-in for the app's backend server, which does not exist here: a local HTTP server answering
// every ApiService call (POST /app/NAME, see Store) from its own state, plus the rich-text pages,
// uploaded files and generated placeholder images. Catalogues come from stubs/backend/seed.json.
package com.dorrivik.heyichat.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Map<String, Method> ROUTES = new HashMap<>();

    static {
        for (Method m : Store.class.getDeclaredMethods())
            if (Modifier.isPublic(m.getModifiers()) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Store.Req.class)
                ROUTES.put(m.getName(), m);
    }

    private final Store store;
    private final HttpServer http;
    private final Path files;

    private BackendServer(int port) throws IOException {
        String seed = Files.readString(Path.of(System.getProperty("heyichat.seed", "stubs/backend/seed.json")));
        store = new Store(JsonParser.parseString(seed).getAsJsonObject());
        files = Files.createTempDirectory("heyichat-files");
        Files.writeString(files.resolve("heyichat-2.apk"), "HeyiChat 2.0"); // the version call's update package (a placeholder)
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to phone (null when none is pending). */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("HeyiChat backend stand-in on http://localhost:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String uri = ex.getRequestURI().toString(), host = ex.getRequestHeaders().getFirst("Host"); // not getPath(): "//app" is no host
            String path = uri.replaceAll("\\?.*", "").replaceAll("/+", "/"), base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
            Matcher arg = Pattern.compile("[?&](?:id|code)=([^&]*)").matcher(uri);
            String id = arg.find() ? URLDecoder.decode(arg.group(1), UTF_8) : "";
            if (path.startsWith("/app/") && ex.getRequestMethod().equals("POST")) {
                send(ex, 200, "application/json; charset=utf-8", api(ex, path.substring(5), base).getBytes(UTF_8));
            } else if (path.equals("/app/display/rich-text") && store.richText(id) != null) {
                JsonObject page = store.richText(id);
                send(ex, 200, "text/html; charset=utf-8", html(Store.str(page, "title"), Store.str(page, "html")));
            } else if (path.equals("/invite") && store.inviter(id) != null) {
                String code = store.inviter(id).inviteCode;
                send(ex, 200, "text/html; charset=utf-8", html("邀请", "<p>注册时填写邀请码：<b>" + code
                        + "</b></p><img src=\"/img/invite-" + code + ".png\">"));
            } else if (path.matches("/img/[\\w-]+\\.png")) {
                send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
            } else if (path.matches("/files/[\\w-]+(\\.\\w+)?") && Files.isRegularFile(files.resolve(path.substring(7)))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(files.resolve(path.substring(7))));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    /** One ApiService call: {code, msg, data[, url]}; code "0" success, the Fail's code otherwise. */
    private String api(HttpExchange ex, String name, String base) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        Store.Req r = new Store.Req(store.user(ex.getRequestHeaders().getFirst("token")));
        JsonObject res = new JsonObject();
        try {
            Object data;
            if (name.equals("upload")) {
                r.me();
                res.addProperty("url", base + "files/" + saveUpload(ex, in));
                data = res.get("url").getAsString();
                r.msg = "上传成功";
            } else {
                Method m = ROUTES.get(name);
                if (m == null) throw Store.fail("没有这个接口：" + name);
                try {
                    if (in.length > 0) r.body = JsonParser.parseString(new String(in, UTF_8)).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    throw Store.fail("请求格式错误");
                }
                data = m.invoke(store, r);
            }
            Store.put(res, "code", "0", "msg", r.msg, "data", Store.GSON.toJsonTree(data));
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            if (!(cause instanceof Store.Fail)) cause.printStackTrace();
            Store.put(res, "code", cause instanceof Store.Fail ? ((Store.Fail) cause).code : "-1", "msg",
                    cause instanceof Store.Fail ? cause.getMessage() : "服务器错误：" + cause);
        }
        // the server's own images and pages are stored by path; callers get absolute URLs
        return Store.GSON.toJson(res).replaceAll("(?<=[\"|])/(img/|files/|invite\\?)", base + "$1");
    }

    /** Stores the multipart part named "file" and returns its new file name. */
    private String saveUpload(HttpExchange ex, byte[] in) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type"), s = new String(in, ISO_8859_1);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        int part = s.indexOf("name=\"file\""), start = s.indexOf("\r\n\r\n", Math.max(part, 0)) + 4;
        int end = boundary.find() && part >= 0 && start >= 4 ? s.indexOf("\r\n--" + boundary.group(1), start) : -1;
        if (end < 0) throw Store.fail("请选择文件");
        Matcher ext = Pattern.compile("filename=\"[^\"]*?(\\.\\w{1,5})?\"").matcher(s.substring(part, start));
        String name = store.nextId() + (ext.find() && ext.group(1) != null ? ext.group(1).toLowerCase() : "");
        Files.write(files.resolve(name), java.util.Arrays.copyOfRange(in, start, end));
        return name;
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(UTF_8);
    }

    /** A placeholder picture drawn from its name: a ring for frame-*, a wide banner for banner-*, else a tile pattern. */
    private static byte[] image(String name) throws IOException {
        int w = name.startsWith("banner") ? 750 : 240, h = name.startsWith("banner") ? 300 : 240, bits = name.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((bits >>> 16 & 0xff) / 255f, 0.5f, 0.95f));
        if (name.startsWith("frame")) {
            g.setStroke(new BasicStroke(w / 12f));
            g.drawOval(w / 24, w / 24, w - w / 12, h - w / 12);
        } else {
            g.fillRect(0, 0, w, h);
            g.setColor(new Color(255, 255, 255, 110));
            for (int i = 0; i < 16; i++) if ((bits >> i & 1) == 1) g.fillRect(i % 4 * w / 4, i / 4 * h / 4, w / 4, h / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}

// Stand-in for the app's backend server: Host.API under /api/, Host.H5 under /h5/, uploads under /files/, WeChat OAuth under /sns/.
package com.norsavel.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's server, standing in on 127.0.0.1: what the app posts is kept in memory, catalogues come from seed files. */
public final class BackendServer {
    static final SecureRandom RND = new SecureRandom();

    private final HttpServer http;
    final int port;
    final String base;
    final Db db;
    final Api api;
    /** token -> {user id, expiry in ms} */
    final Map<String, long[]> sessions = new HashMap<>();
    /** mobile -> last SMS code sent */
    final Map<String, String> codes = new HashMap<>();
    /** uploaded files by name: {content type, bytes} */
    final Map<String, Object[]> files = new HashMap<>();
    final long tokenMillis = Long.getLong("backend.tokenSeconds", 6 * 3600L) * 1000L;

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port;
        db = new Db(base);
        api = new Api(this);
        http.createContext("/", this::handle);
        // each request on a thread of its own as it comes: one that waits (on a body still to come, say) holds no other;
        // what they share (Db, sessions, codes, files) is read and written only while holding this server
        AtomicInteger threads = new AtomicInteger();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub-" + threads.incrementAndGet());
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + base + " (api " + base + "/api/, h5 " + base + "/h5/)");
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return port;
    }

    /** The last SMS code "sent" to a mobile (also written to the log). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** What the server's staff does and no app call does: moves an order (of orders, e.g. "plan_orders") on to a status. */
    public synchronized void setOrderStatus(String orders, int id, int status, String text) {
        JsonObject o = db.get(orders, id);
        o.addProperty("order_status", status);
        o.addProperty("order_status_text", text);
        if (orders.equals("orders") && status == 301) { // shipped: the staff's time and waybill number
            o.addProperty("ship_time", System.currentTimeMillis() / 1000);
            o.addProperty("ship_sn", api.sn("SF", id));
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
        start(port);
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
        System.out.flush();
    }

    /**
     * No text message goes out, unlike the app's real server: the six-digit code is only kept for
     * checkCode and written to the log, where lastCode or a tester reads it.
     */
    String sendCode(String mobile) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(mobile, code);
        log("SMS code for " + mobile + ": " + code);
        return code;
    }

    boolean checkCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    String newToken(int userId) {
        String t = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        sessions.put(t, new long[]{userId, System.currentTimeMillis() + tokenMillis});
        return t;
    }

    String saveFile(String name, String type, byte[] data) {
        String safe = (files.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(safe, new Object[]{type == null ? "application/octet-stream" : type, data});
        return base + "/files/" + safe;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                Req r = parse(ex, path.substring(5));
                JsonObject out;
                synchronized (this) {
                    out = api.call(r);
                }
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/")) {
                h5(ex, path.substring(4));
            } else if (path.contains("/sns/")) {
                Req r = parse(ex, path.substring(path.indexOf("/sns/") + 1));
                JsonObject out;
                synchronized (this) {
                    out = api.wechat(r);
                }
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // no kept-alive connections: a request sent on one the server is about to drop waited out the client's timeout
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void h5(HttpExchange ex, String page) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (q != null) form(q, params);
        // QuestionnaireActivity GETs the questionnaire page with its signature and reads the envelope.
        if (page.startsWith("others/questionnaire") && params.containsKey("sign")) {
            send(ex, 200, "application/json; charset=utf-8", Api.ok(null).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Every other H5 page comes back as a bare page that names the path and the decoded query,
        // with none of the real page's content.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(page) + "</title></head>"
                + "<body><h1>" + esc(page) + "</h1><p>此页面由本地服务提供（stand-in page for Host.H5）。</p>"
                + (q == null ? "" : "<p>" + esc(URLDecoder.decode(q, StandardCharsets.UTF_8)) + "</p>") + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Object[] f;
        synchronized (this) {
            f = files.get(name);
        }
        if (f != null) {
            send(ex, 200, (String) f[0], (byte[]) f[1]);
            return;
        }
        // Seed images: a placeholder square tinted by the name.
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        // Unlike a real file store, a name that was never uploaded still gets an image: a 96-pixel
        // square whose colour comes from the name's hash, with each channel between 0x40 and 0x7f.
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        send(ex, 200, "image/png", bo.toByteArray());
    }

    /** One API request: verb, path, query and form fields (or a JSON body), the files of a multipart upload, the token. */
    static final class Req {
        String method, path, token;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        JsonElement json;
        final List<Object[]> files = new ArrayList<>(); // {name, type, bytes}
        JsonObject user;

        String s(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k) {
            return i(k, 0);
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long l(String k) {
            String v = s(k);
            try {
                return v == null ? 0 : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** An array field, sent as name[] (or name). */
        List<String> list(String k) {
            List<String> v = p.get(k + "[]");
            if (v == null) v = p.get(k);
            return v == null ? new ArrayList<>() : v;
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.token = ex.getRequestHeaders().getFirst("token");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (body.length > 0) {
            if (type.startsWith("multipart/form-data")) multipart(body, type, r);
            else if (type.contains("json")) {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (r.json.isJsonObject()) r.json.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive())
                        r.p.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue().getAsString());
                });
            } else form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, List<String>> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        String b = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int semi = b.indexOf(';');
        if (semi >= 0) b = b.substring(0, semi);
        byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename"), ctype = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ctype = line.substring(13).trim();
            if (file != null) r.files.add(new Object[]{file.isEmpty() ? "upload" : file, ctype, data});
            else if (name != null)
                r.p.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3, e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}

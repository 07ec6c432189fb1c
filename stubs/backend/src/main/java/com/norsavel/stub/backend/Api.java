// Stand-in for the app's backend server: the routing table of Host.API paths and the shapes of their answers.
package com.norsavel.stub.backend;

import com.google.gson.*;
import com.norsavel.stub.backend.BackendServer.Req;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.norsavel.stub.backend.Db.eq;
import static com.norsavel.stub.backend.Db.i;
import static com.norsavel.stub.backend.Db.now;
import static com.norsavel.stub.backend.Db.s;

/** Every path the app calls, mapped to a small handler; answers go out in the BaseResponse envelope. */
final class Api {
    interface H {
        Object run(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson G = new GsonBuilder().serializeNulls().create();
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final BackendServer srv;
    private final Db db;

    Api(BackendServer srv) {
        this.srv = srv;
        this.db = srv.db;
        platform();
        users();
        piazza();
        medicine();
        information();
        mine();
        store();
        uploads();
    }

    /** needs a signed-in user */
    private void on(String path, H h) {
        routes.put(path, h);
    }

    /** open to visitors; the user is known when a valid token comes along */
    private void pub(String path, H h) {
        routes.put(path, h);
        open.add(path);
    }

    static JsonObject ok(Object data) {
        return env(true, 0, "success", data);
    }

    private static JsonObject env(boolean result, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", t(data));
        return o;
    }

    JsonObject call(Req r) {
        H h = routes.get(r.path);
        if (h == null) return env(false, 404, "unknown endpoint " + r.path, null);
        long[] sess = r.token == null || r.token.isEmpty() ? null : srv.sessions.get(r.token);
        boolean expired = sess != null && sess[1] < System.currentTimeMillis();
        if (sess != null && !expired) r.user = db.get("users", (int) sess[0]);
        if (!open.contains(r.path) && r.user == null)
            return expired ? env(false, 403002, "登录已过期", null) : env(false, 403001, "请先登录", null);
        try {
            return ok(h.run(r));
        } catch (Fail f) {
            return env(false, f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            BackendServer.log(r.path + ": " + e);
            return env(false, 400, "参数错误", null);
        }
    }

    // ------------------------------------------------------------------ helpers

    static JsonElement t(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) j.add((String) kv[k], t(kv[k + 1]));
        return j;
    }

    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object x : c) a.add(t(x));
        return a;
    }

    private static int me(Req r) {
        return r == null || r.user == null ? 0 : i(r.user, "id");
    }

    private static Fail notFound() {
        return new Fail(404, "数据不存在");
    }

    private JsonObject need(String coll, int id) {
        JsonObject x = db.get(coll, id);
        if (x == null) throw notFound();
        return x;
    }

    /** one of mine, else not found */
    private JsonObject mine(String coll, int id, Req r) {
        JsonObject x = need(coll, id);
        if (i(x, "user_id") != me(r)) throw notFound();
        return x;
    }

    private static <T> List<T> newest(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    /** the page answer: ListResponse (data, total) and the paginator beans (current_page, last_page, per_page) */
    static JsonObject page(List<JsonObject> all, Req r) {
        int per = Math.max(1, r.i("limit", 10)), pg = Math.max(1, r.i("page", 1));
        List<JsonObject> part = all.subList(Math.min(all.size(), (pg - 1) * per), Math.min(all.size(), pg * per));
        return o("data", arr(part), "total", all.size(), "current_page", pg,
                "last_page", Math.max(1, (all.size() + per - 1) / per), "per_page", per);
    }

    private static boolean has(JsonObject x, String kw, String... keys) {
        if (kw == null || kw.isEmpty()) return true;
        for (String k : keys) if (s(x, k).contains(kw)) return true;
        return false;
    }

    private static JsonArray ints(List<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) if (s.matches("-?\\d+(\\.\\d*)?")) a.add((int) Double.parseDouble(s));
        return a;
    }

    private static List<Integer> idsOf(JsonObject x, String k) {
        List<Integer> l = new ArrayList<>();
        if (x.has(k) && x.get(k).isJsonArray()) for (JsonElement e : x.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    String sn(String kind, int id) {
        return kind + (System.currentTimeMillis() / 1000) + String.format("%04d", id);
    }

    private void code(Req r, String mobile) {
        if (!srv.checkCode(mobile, r.s("captcha"))) throw new Fail(1, "验证码错误");
    }

    private String sendTo(Req r) {
        String m = r.s("mobile", "");
        if (!m.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        srv.sendCode(m);
        return m;
    }

    /** What the app needs to start a payment (the SDK stand-ins take it); nothing here marks an order paid. */
    private JsonObject pay(int method, JsonObject order) {
        String sn = s(order, "order_sn");
        int id = i(order, "id");
        // WeChat Pay issues the prepayid from its unified order and checks a sign made with the
        // merchant key over these fields; here the prepayid is built from the order number and the
        // appid, partnerid and sign are fixed text. An Alipay app-pay order string also carries
        // biz_content (where out_trade_no belongs), charset, sign_type, timestamp and version,
        // signed by the merchant; this one has none of those.
        Object body = method == 1
                ? o("appid", "YOUR_WECHAT_APP_ID", "noncestr", Long.toHexString(BackendServer.RND.nextLong()), "order_id", id,
                "order_sn", sn, "package", "Sign=WXPay", "partnerid", "0000000000", "prepayid", "stub-" + sn,
                "sign", "stand-in", "timestamp", String.valueOf(now()))
                : "app_id=0&method=alipay.trade.app.pay&out_trade_no=" + sn + "&sign=stand-in";
        return o("pay_body", body, "pay_method", method, "order_id", id, "order_sn", sn);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ------------------------------------------------------------------ views

    JsonObject user(int id, Req r) {
        JsonObject u = db.get("users", id);
        return u == null ? o("id", id, "nickname", "已注销用户", "avatar", srv.base + "/files/avatar0.png") : userView(u, r);
    }

    JsonObject userView(JsonObject u, Req r) {
        JsonObject v = u.deepCopy();
        int id = i(u, "id");
        v.remove("openid");
        v.remove("unionid");
        v.addProperty("star_already", following(me(r), id) ? 1 : 0);
        v.addProperty("fan_count", db.where("stars", x -> eq(x, "star_id", id)).size());
        v.addProperty("star_count", db.where("stars", x -> eq(x, "user_id", id)).size());
        int likes = 0;
        for (JsonObject th : db.where("threads", x -> eq(x, "user_id", id)))
            likes += db.where("thread_likes", x -> eq(x, "thread_id", i(th, "id"))).size();
        v.addProperty("like_count", likes);
        v.addProperty("province_name", db.region(i(u, "province_id")));
        v.addProperty("city_name", db.region(i(u, "city_id")));
        v.add("profit", o("today_profit", s(u, "today_profit"), "total_profit", s(u, "profit_total")));
        v.addProperty("im_username", "im" + id);
        v.add("im", o("username", "im" + id, "password", "im" + id));
        for (String k : new String[]{"signature", "mobile", "code"}) if (!v.has(k)) v.addProperty(k, "");
        return v;
    }

    private boolean following(int who, int star) {
        return who != 0 && db.first("stars", x -> eq(x, "user_id", who) && eq(x, "star_id", star)) != null;
    }

    private JsonObject threadBean(JsonObject t) {
        return o("id", i(t, "id"), "thumb", s(t, "thumb"), "title", s(t, "title"), "type", i(t, "type"), "user_id", i(t, "user_id"));
    }

    private JsonObject topicView(JsonObject tp) {
        JsonObject v = tp.deepCopy();
        int id = i(tp, "id");
        List<JsonObject> ths = db.where("threads", x -> idsOf(x, "topic_ids").contains(id));
        v.addProperty("join_count", i(tp, "join_count") + ths.size());
        int comments = 0;
        for (JsonObject th : ths) comments += db.where("comments", x -> eq(x, "thread_id", i(th, "id"))).size();
        v.addProperty("comment_count", comments);
        v.addProperty("hot_count", i(tp, "click_count") + ths.size() * 10 + comments);
        v.add("threads", arr(newest(ths).stream().limit(3).map(x -> o("id", i(x, "id"), "title", s(x, "title"),
                "user", user(i(x, "user_id"), null))).collect(Collectors.toList())));
        v.addProperty("share_link", srv.base + "/h5/topic/detail?id=" + id);
        return v;
    }

    JsonObject threadView(JsonObject t, Req r) {
        JsonObject v = t.deepCopy();
        int id = i(t, "id");
        v.add("user", user(i(t, "user_id"), r));
        v.addProperty("like_count", db.where("thread_likes", x -> eq(x, "thread_id", id)).size());
        v.addProperty("like_already", db.first("thread_likes", x -> eq(x, "thread_id", id) && eq(x, "user_id", me(r))) != null ? 1 : 0);
        List<JsonObject> cs = db.where("comments", x -> eq(x, "thread_id", id));
        v.addProperty("comment_count", cs.size());
        v.addProperty("comment_already", cs.stream().anyMatch(x -> eq(x, "user_id", me(r))) ? 1 : 0);
        v.add("comments", arr(newest(cs).stream().limit(2).map(x -> commentView(x, r)).collect(Collectors.toList())));
        List<JsonObject> tps = idsOf(t, "topic_ids").stream().map(x -> db.get("topics", x)).filter(Objects::nonNull).map(this::topicView).collect(Collectors.toList());
        v.add("topics", arr(tps));
        v.add("topic", tps.isEmpty() ? JsonNull.INSTANCE : tps.get(0));
        v.addProperty("share_link", srv.base + "/h5/thread/detail?id=" + id);
        if (s(t, "thumbnail").isEmpty()) v.addProperty("thumbnail", s(t, "thumb"));
        v.add("relate_goods", arr(idsOf(t, "relate_goods").stream().map(x -> db.get("goods", x)).filter(Objects::nonNull)
                .map(g -> o("id", i(g, "id"), "price", s(g, "price"), "thumb", s(g, "thumb"), "title", s(g, "name"), "name", s(g, "name"),
                        "hospital", null, "hospital_id", 0, "plan_id", 0, "type", 1)).collect(Collectors.toList())));
        v.add("relate_apartment", arr(idsOf(t, "relate_apartment").stream().map(x -> db.get("apartments", x)).filter(Objects::nonNull)
                .map(g -> o("id", i(g, "id"), "price", s(g, "price"), "thumb", s(g, "thumb"), "title", s(g, "title"), "name", s(g, "title"),
                        "hospital", null, "hospital_id", 0, "plan_id", 0, "type", 2)).collect(Collectors.toList())));
        v.add("relate_plan", arr(idsOf(t, "relate_plan").stream().map(x -> db.get("plans", x)).filter(Objects::nonNull)
                .map(g -> {
                    JsonObject h = db.get("hospitals", i(g, "hospital_id"));
                    return o("id", i(g, "id"), "price", s(g, "price"), "thumb", s(g, "thumb"), "title", s(g, "name"), "name", s(g, "name"),
                            "hospital", o("id", i(h, "id"), "name", s(h, "name"), "thumb", s(h, "picture")), "hospital_id", i(g, "hospital_id"),
                            "plan_id", i(g, "id"), "type", 3);
                }).collect(Collectors.toList())));
        List<JsonObject> same = db.where("threads", x -> eq(x, "type", i(t, "type")));
        int at = same.indexOf(t);
        v.add("adjacent_thread", o("prev", at > 0 ? i(same.get(at - 1), "id") : 0,
                "next", at >= 0 && at < same.size() - 1 ? i(same.get(at + 1), "id") : 0));
        double lat = r.d("latitude"), lon = r.d("longitude");
        v.addProperty("distance", lat == 0 && lon == 0 ? 0 : Math.round(km(lat, lon, t) * 10) / 10.0);
        return v;
    }

    private static double km(double lat, double lon, JsonObject x) {
        double la = Double.parseDouble(s(x, "latitude").isEmpty() ? "0" : s(x, "latitude"));
        double lo = Double.parseDouble(s(x, "longitude").isEmpty() ? "0" : s(x, "longitude"));
        double dx = (lo - lon) * 111.3 * Math.cos(Math.toRadians(lat)), dy = (la - lat) * 111.3;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private List<JsonObject> threads(Req r, Predicate<JsonObject> p) {
        return newest(db.where("threads", p)).stream().map(x -> threadView(x, r)).collect(Collectors.toList());
    }

    JsonObject commentView(JsonObject c, Req r) {
        JsonObject v = c.deepCopy();
        int id = i(c, "id");
        v.addProperty("comment_id", String.valueOf(id));
        v.add("user", user(i(c, "user_id"), r));
        v.addProperty("like_count", db.where("comment_likes", x -> eq(x, "comment_id", id)).size());
        v.addProperty("like_already", db.first("comment_likes", x -> eq(x, "comment_id", id) && eq(x, "user_id", me(r))) != null ? 1 : 0);
        // replies newest first: the app files a new one in the first slot
        List<JsonObject> rs = newest(db.where("replies", x -> eq(x, "comment_id", id)));
        v.addProperty("reply_count", rs.size());
        v.add("replies", arr(rs.stream().limit(2).map(x -> replyView(x, r)).collect(Collectors.toList())));
        v.addProperty("status", 1);
        return v;
    }

    JsonObject replyView(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        int id = i(p, "id");
        v.add("user", user(i(p, "user_id"), r));
        v.add("to_user", user(i(p, "to_user_id"), r));
        v.addProperty("like_count", db.where("reply_likes", x -> eq(x, "reply_id", id)).size());
        int mine = db.first("reply_likes", x -> eq(x, "reply_id", id) && eq(x, "user_id", me(r))) != null ? 1 : 0;
        v.addProperty("like_already", mine);
        v.addProperty("like_alread", mine);
        return v;
    }

    private JsonObject hospitalView(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.addProperty("fan_count", i(h, "fan_count"));
        return v;
    }

    JsonObject doctorView(JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject h = db.get("hospitals", i(d, "hospital_id"));
        v.addProperty("hospital_name", s(h, "name"));
        v.add("hospitals", h == null ? new JsonArray() : arr(List.of(hospitalView(h))));
        v.addProperty("im_username", "doctor" + i(d, "id"));
        return v;
    }

    private JsonObject qReplyView(JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject d = db.get("doctors", i(p, "doctor_id"));
        if (d != null) v.add("doctor", doctorView(d));
        else {
            JsonObject u = db.get("users", i(p, "user_id"));
            v.add("doctor", o("id", 0, "name", s(u, "nickname"), "avatar", s(u, "avatar"), "achievement", "", "content", "",
                    "department_name", "", "hospital_id", 0, "hospital_name", "", "intro", "", "job_name", "", "service_price", "0",
                    "im_username", "im" + i(u, "id")));
        }
        return v;
    }

    JsonObject questionView(JsonObject q, Req r) {
        JsonObject v = q.deepCopy();
        int id = i(q, "id");
        List<JsonObject> rs = db.where("question_replies", x -> eq(x, "question_id", id));
        v.addProperty("reply_count", rs.size());
        v.add("replies", arr(rs.stream().limit(2).map(this::qReplyView).collect(Collectors.toList())));
        v.addProperty("is_solve", rs.stream().anyMatch(x -> eq(x, "is_adopt", 1)) ? 1 : 0);
        v.add("user", user(i(q, "user_id"), r));
        if (s(q, "title").isEmpty()) {
            String c = s(q, "content");
            v.addProperty("title", c.length() > 20 ? c.substring(0, 20) : c);
        }
        return v;
    }

    /** my im_username in a chat of this kind: a doctor answers questions ("ask") as the doctor */
    private static String imName(Req r, String kind) {
        return kind.equals("ask") && i(r.user, "doctor_id") > 0 ? "doctor" + i(r.user, "doctor_id") : "im" + me(r);
    }

    /** the chat of kind between me and "to" (made, with its question, when asked to) */
    private JsonObject chat(Req r, boolean make) {
        String kind = r.s("kind", ""), self = imName(r, kind), to = r.s("to", "");
        if (!kind.equals("piazza") && !kind.equals("ask") || to.isEmpty() || to.equals(self)) throw new Fail(1, "参数错误");
        JsonObject c = db.first("chats", x -> s(x, "kind").equals(kind)
                && (s(x, "a").equals(self) && s(x, "b").equals(to) || s(x, "a").equals(to) && s(x, "b").equals(self)));
        if (c == null && !make) throw notFound();
        if (c == null) c = db.add("chats", o("kind", kind, "a", self, "b", to, "question_id", 0));
        if (make && r.i("question_id") > 0) c.addProperty("question_id", r.i("question_id"));
        return c;
    }

    /** a conversation as I see it: the other side, the last message, my unread count */
    private JsonObject chatView(JsonObject c, Req r) {
        String self = imName(r, s(c, "kind")), peer = s(c, "a").equals(self) ? s(c, "b") : s(c, "a");
        List<JsonObject> ms = db.where("chat_messages", x -> eq(x, "chat_id", i(c, "id")));
        JsonObject last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
        JsonObject said = ms.stream().filter(x -> s(x, "from").equals(peer)).reduce((a, b) -> b).orElse(null);
        return o("id", i(c, "id"), "kind", s(c, "kind"), "peer", peer, "question_id", i(c, "question_id"),
                "content", s(last, "content"), "time", last == null ? i(c, "create_time") : i(last, "create_time"),
                "unread", ms.stream().filter(x -> s(x, "to").equals(self) && eq(x, "read", 0)).count(),
                "name", s(said, "name"), "avatar", s(said, "avatar"));
    }

    private JsonObject cardView(JsonObject c) {
        JsonObject v = c.deepCopy();
        int id = i(c, "id");
        String idn = s(c, "idcard_number");
        int age = idn.length() == 18 ? Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(idn.substring(6, 10)) : 0;
        v.addProperty("age", age);
        List<JsonObject> reps = db.where("reports", x -> eq(x, "card_id", id));
        boolean info = !idn.isEmpty(), cert = !s(c, "idcard_portrait").isEmpty() && !s(c, "idcard_emblem").isEmpty();
        boolean rep = !reps.isEmpty() || (c.has("report") && c.getAsJsonArray("report").size() > 0);
        v.add("complete_step", o("1", info ? 1 : 0, "2", cert ? 1 : 0, "3", rep ? 1 : 0));
        int step = (info ? 1 : 0) + (cert ? 1 : 0) + (rep ? 1 : 0);
        v.addProperty("step", Math.max(step, i(c, "step")));
        v.addProperty("progress", step == 3 ? 100 : step * 33); // per cent, as the card list shows it
        if (!c.has("report")) v.add("report", arr(reps.stream().map(x -> s(x, "content")).collect(Collectors.toList())));
        v.addProperty("report_time", reps.isEmpty() ? 0 : i(reps.get(reps.size() - 1), "create_time"));
        v.addProperty("update_time", i(c, "update_time"));
        return v;
    }

    private JsonObject cardBrief(int id) {
        JsonObject c = db.get("cards", id);
        return c == null ? o("id", id, "real_name", "", "idcard_number", "", "mobile", "", "step", 0, "age", 0) : cardView(c);
    }

    private JsonObject regionNames(JsonObject a) {
        a.addProperty("province_name", db.region(i(a, "province_id")));
        a.addProperty("city_name", db.region(i(a, "city_id")));
        a.addProperty("district_name", db.region(i(a, "district_id")));
        return a;
    }

    private JsonObject planView(JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject h = db.get("hospitals", i(p, "hospital_id"));
        v.add("hospital", h == null ? JsonNull.INSTANCE : o("id", i(h, "id"), "name", s(h, "name"), "intro", s(h, "intro"),
                "picture", s(h, "picture"), "score", h.get("score"), "latitude", h.get("latitude"), "longitude", h.get("longitude"),
                "plan_link", srv.base + "/h5/plan/detail?hospital_id=" + i(h, "id")));
        JsonObject ag = db.get("age_groups", i(p, "age_group_id"));
        v.add("age_group", ag == null ? JsonNull.INSTANCE : ag);
        if (s(p, "link").isEmpty()) v.addProperty("link", srv.base + "/h5/plan/detail?hospital_id=" + i(p, "hospital_id"));
        return v;
    }

    private JsonObject greenHospital(JsonObject h) {
        JsonObject v = hospitalView(h);
        v.addProperty("service_price", s(h, "service_price"));
        return v;
    }

    private JsonObject planOrderView(JsonObject po) {
        JsonObject v = po.deepCopy();
        JsonObject h = db.get("hospitals", i(po, "hospital_id"));
        JsonObject plan = db.get("plans", i(po, "hospital_plan_id"));
        JsonObject d = db.get("doctors", i(po, "doctor_id"));
        v.add("hospital", o("id", i(h, "id"), "name", s(h, "name"), "picture", s(h, "picture"),
                "latitude", h == null ? 0 : h.get("latitude"), "longitude", h == null ? 0 : h.get("longitude")));
        v.add("hospital_plan", plan == null ? o("name", s(h, "name") + "服务方案") : planView(plan));
        v.add("doctor", o("id", i(d, "id"), "name", s(d, "name"), "job_name", s(d, "job_name")));
        v.add("card", cardBrief(i(po, "card_id")));
        v.addProperty("order_status_image", srv.base + "/files/status" + i(po, "order_status") + ".png");
        return v;
    }

    private JsonObject cartLine(JsonObject c) {
        JsonObject g = db.get("goods", i(c, "goods_id"));
        JsonObject sku = null;
        if (g != null) for (JsonElement e : g.getAsJsonArray("skus"))
            if (eq(e.getAsJsonObject(), "id", i(c, "goods_sku_id"))) sku = e.getAsJsonObject();
        JsonObject v = c.deepCopy();
        v.addProperty("goods_name", s(g, "name"));
        v.addProperty("goods_sku_name", s(sku, "name"));
        v.addProperty("price", sku == null ? s(g, "price") : s(sku, "price"));
        v.addProperty("original_price", sku == null ? s(g, "original_price") : s(sku, "original_price"));
        v.addProperty("thumb", sku == null || s(sku, "thumb").isEmpty() ? s(g, "thumb") : s(sku, "thumb"));
        if (!v.has("comment_status")) v.addProperty("comment_status", 0);
        if (!v.has("order_id")) v.addProperty("order_id", 0);
        return v;
    }

    private double total(JsonArray lines) {
        double sum = 0;
        for (JsonElement e : lines)
            sum += Double.parseDouble(s(e.getAsJsonObject(), "price")) * i(e.getAsJsonObject(), "number");
        return sum;
    }

    private JsonObject orderView(JsonObject od) {
        JsonObject v = od.deepCopy();
        JsonObject a = db.get("addresses", i(od, "address_id"));
        v.add("address", a == null ? (od.has("address") ? od.get("address") : JsonNull.INSTANCE) : regionNames(a.deepCopy()));
        return v;
    }

    private JsonObject apartmentView(JsonObject a, Req r) {
        JsonObject v = a.deepCopy();
        int id = i(a, "id");
        v.addProperty("comment_count", db.where("apartment_comments", x -> eq(x, "apartment_id", id)).size());
        double lat = r == null ? 0 : r.d("latitude"), lon = r == null ? 0 : r.d("longitude");
        v.addProperty("distance", lat == 0 && lon == 0 ? 0 : (int) (km(lat, lon, a) * 1000));
        v.addProperty("share_link", srv.base + "/h5/apartment/detail?id=" + id);
        if (s(a, "thumbnail").isEmpty()) v.addProperty("thumbnail", s(a, "thumb"));
        return v;
    }

    private JsonObject aptOrderView(JsonObject od) {
        JsonObject v = od.deepCopy();
        JsonObject a = db.get("apartments", i(od, "apartment_id"));
        v.add("apartment", a == null ? JsonNull.INSTANCE : apartmentView(a, null));
        return v;
    }

    private JsonObject commentCount(String coll, String key, int id) {
        List<JsonObject> l = db.where(coll, x -> eq(x, key, id));
        return o("all", l.size(), "picture", l.stream().filter(x -> x.getAsJsonArray("picture").size() > 0).count());
    }

    private List<JsonObject> storeComments(String coll, String key, Req r) {
        int id = r.i(key), type = r.i("type");
        return newest(db.where(coll, x -> eq(x, key, id) && (type < 2 || x.getAsJsonArray("picture").size() > 0)))
                .stream().map(x -> {
                    JsonObject v = x.deepCopy();
                    v.add("user", user(i(x, "user_id"), r));
                    return v;
                }).collect(Collectors.toList());
    }

    private JsonObject agentOf(int userId) {
        return db.first("agents", x -> eq(x, "user_id", userId));
    }

    /** 1 once one of the user's plan orders is paid (301 on: the staff confirmed the payment), else 0. */
    private int bought(int uid) {
        return db.first("plan_orders", x -> eq(x, "user_id", uid) && i(x, "order_status") >= 301) == null ? 0 : 1;
    }

    private JsonObject spreadView(JsonObject sp) {
        JsonObject v = sp.deepCopy();
        v.addProperty("is_purchase", bought(i(sp, "invitee_id")));
        v.add("user", user(i(sp, "invitee_id"), null));
        v.addProperty("source_type_text", i(sp, "source_type") == 2 ? "扫码加入" : "分享链接");
        return v;
    }

    private JsonObject statistic(int uid) {
        JsonObject u = db.get("users", uid);
        List<JsonObject> sp = db.where("spreads", x -> eq(x, "inviter_id", uid));
        long today = sp.stream().filter(x -> i(x, "create_time") > now() - 86400).count();
        return o("platform", o("spread_count", db.all("spreads").size()),
                "service", o("service_count", sp.size(), "service_profit", s(u, "profit_total")),
                "spread", o("profit_total", s(u, "profit_total"), "spread_count", sp.size(),
                        "today_profit", s(u, "today_profit"), "today_spread", today));
    }

    private JsonArray timeRanges() {
        return arr(List.of(o("title", "全部", "value", 0), o("title", "今日", "value", 1), o("title", "本周", "value", 2), o("title", "本月", "value", 3)));
    }

    private boolean inRange(JsonObject x, int range) {
        int age = now() - i(x, "create_time");
        return range == 0 || age < new int[]{0, 86400, 7 * 86400, 31 * 86400}[Math.min(range, 3)];
    }

    // ------------------------------------------------------------------ routes

    private void platform() {
        // IMedialApi (file missing from the sources): app config and region codes.
        pub("app/config", r -> db.config);
        pub("app/address-code", r -> db.regions);
        pub("app/check-update", r -> {
            JsonObject v = db.first("versions", x -> i(x, "type") == r.i("type", 1));
            return v != null && newer(s(v, "version"), r.s("version", "0")) ? v : null;
        });
        for (String pos : new String[]{"question", "thread", "home-recommend"})
            pub("ad/" + pos, r -> db.where("ads", x -> s(x, "position").equals(pos)));
        pub("ad/green-channel", r -> db.first("ads", x -> s(x, "position").equals("green-channel")));
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject signIn(JsonObject u, Req r) {
        JsonObject v = userView(u, r);
        v.addProperty("token", srv.newToken(i(u, "id")));
        return v;
    }

    private JsonObject newUser(String mobile) {
        return db.add("users", o("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "avatar", srv.base + "/files/avatar0.png",
                "mobile", mobile, "province_id", 0, "city_id", 0, "signature", "", "role_type", 1, "is_doctor", 0,
                "code", Long.toString(Math.abs(BackendServer.RND.nextLong()) % 100000000L, 36).toUpperCase(Locale.ROOT),
                "balance", "0.00", "today_profit", "0.00", "profit_total", "0.00", "month_profit", "0.00"));
    }

    private void users() {
        pub("user/sms-login-captcha", r -> {
            sendTo(r);
            return null;
        });
        pub("user/sms-bind-captcha", r -> {
            sendTo(r);
            return null;
        });
        pub("user/sms-login", r -> {
            String m = r.s("mobile", "");
            code(r, m);
            JsonObject u = db.first("users", x -> s(x, "mobile").equals(m));
            return signIn(u == null ? newUser(m) : u, r);
        });
        pub("user/is-bind-mobile", r -> o("is_bind", db.first("users", x -> s(x, "openid").equals(r.s("openid", "-"))) != null ? 1 : 0));
        pub("user/wechat-login", r -> {
            String m = r.s("mobile", ""), openid = r.s("openid", "");
            JsonObject u = openid.isEmpty() ? null : db.first("users", x -> s(x, "openid").equals(openid));
            if (u == null) {
                code(r, m);
                u = db.first("users", x -> s(x, "mobile").equals(m));
                if (u == null) {
                    u = newUser(m);
                    if (!r.s("nickname", "").isEmpty()) u.addProperty("nickname", r.s("nickname"));
                    if (!r.s("avatar", "").isEmpty()) u.addProperty("avatar", r.s("avatar"));
                }
                u.addProperty("openid", openid);
                u.addProperty("unionid", r.s("unionid", ""));
            }
            return signIn(u, r);
        });
        pub("user/refresh-token", r -> {
            long[] sess = r.token == null ? null : srv.sessions.remove(r.token);
            JsonObject u = sess == null ? null : db.get("users", (int) sess[0]);
            if (u == null) throw new Fail(403001, "请先登录");
            return signIn(u, r);
        });
        on("user/my-detail", r -> userView(r.user, r));
        pub("user/detail", r -> userView(need("users", r.i("id")), r));
        pub("user/search-list", r -> page(db.where("users", x -> has(x, r.s("keyword"), "nickname")).stream()
                .map(x -> userView(x, r)).collect(Collectors.toList()), r));
        on("user/update-avatar", r -> set(r.user, "avatar", r.s("avatar", "")));
        on("user/update-nickname", r -> {
            if (r.s("nickname", "").isBlank()) throw new Fail(1, "昵称不能为空");
            return set(r.user, "nickname", r.s("nickname"));
        });
        on("user/update-signature", r -> set(r.user, "signature", r.s("signature", "")));
        on("user/update-area", r -> {
            r.user.addProperty("province_id", r.i("province_id"));
            r.user.addProperty("city_id", r.i("city_id"));
            // answered as an AddressListBean
            return regionNames(o("id", me(r), "user_id", me(r), "province_id", r.i("province_id"), "city_id", r.i("city_id"),
                    "district_id", 0, "detail", "", "is_default", 0, "mobile", s(r.user, "mobile"), "consignee", s(r.user, "nickname"),
                    "create_time", i(r.user, "create_time"), "update_time", now()));
        });
        on("fan/add-star", r -> {
            int star = r.i("star_id");
            if (star == me(r)) throw new Fail(1, "不能关注自己");
            need("users", star);
            if (!following(me(r), star)) db.add("stars", o("user_id", me(r), "star_id", star));
            return null;
        });
        on("fan/delete-star", r -> {
            db.all("stars").removeIf(x -> eq(x, "user_id", me(r)) && eq(x, "star_id", r.i("star_id")));
            return null;
        });
        pub("fan/find-list", r -> page(db.where("users", x -> !eq(x, "id", me(r))).stream().map(u -> {
            JsonObject v = userView(u, r);
            v.add("threads", arr(newest(db.where("threads", x -> eq(x, "user_id", i(u, "id")))).stream().limit(3)
                    .map(this::threadBean).collect(Collectors.toList())));
            return v;
        }).collect(Collectors.toList()), r));
        pub("fan/random-recommend", r -> {
            List<JsonObject> l = db.where("users", x -> !eq(x, "id", me(r)) && !following(me(r), i(x, "id")));
            Collections.shuffle(l);
            return l.stream().limit(5).map(x -> userView(x, r)).collect(Collectors.toList());
        });
        on("fan/my-star-list", r -> page(stars(r, me(r), true), r));
        on("fan/my-fan-list", r -> page(stars(r, me(r), false), r));
        pub("fan/star-list", r -> page(stars(r, r.i("user_id"), true), r));
        pub("fan/fan-list", r -> page(stars(r, r.i("user_id"), false), r));
        on("spread/qrcode", r -> {
            JsonObject ag = agentOf(me(r));
            JsonObject co = ag == null ? null : db.get("companies", i(ag, "company_id"));
            return o("qrcode", srv.base + "/files/qrcode-" + s(r.user, "code") + ".png", "company_logo", co == null ? null : s(co, "logo"),
                    "mobile", s(r.user, "mobile"));
        });
    }

    private JsonObject set(JsonObject x, String k, String v) {
        x.addProperty(k, v);
        return null;
    }

    private List<JsonObject> stars(Req r, int uid, boolean following) {
        return newest(db.where("stars", x -> eq(x, following ? "user_id" : "star_id", uid))).stream()
                .map(x -> user(i(x, following ? "star_id" : "user_id"), r)).collect(Collectors.toList());
    }

    private void piazza() {
        on("thread/add", r -> {
            List<String> pics = r.list("picture");
            String thumb = r.s("thumb", "");
            if (thumb.isEmpty() && !pics.isEmpty()) thumb = pics.get(0);
            if (r.s("content", "").isBlank() && pics.isEmpty() && r.s("video", "").isEmpty()) throw new Fail(1, "内容不能为空");
            db.add("threads", o("user_id", me(r), "title", r.s("title", ""), "content", r.s("content", ""), "thumb", thumb,
                    "thumbnail", thumb, "type", r.i("type"), "video", r.s("video", ""), "picture", arr(pics),
                    "topic_ids", ints(r.list("topic_ids")), "city_id", r.i("city_id"), "address", r.s("address", ""),
                    "place_name", r.s("place_name", ""), "longitude", r.s("longitude", "0"), "latitude", r.s("latitude", "0"),
                    "relate_goods", ints(r.list("relate_goods")), "relate_apartment", ints(r.list("relate_apartment")),
                    "relate_plan", ints(r.list("relate_plan")), "share_count", 0));
            return null;
        });
        pub("thread/recommend-list", r -> {
            // after the second post, a topic card (type 9, RecommendDynamicListAdapter): the hottest topic
            List<JsonObject> l = threads(r, x -> true);
            JsonObject tp = db.all("topics").stream().map(this::topicView).max(Comparator.comparingInt(x -> i(x, "hot_count"))).orElse(null);
            if (tp != null) l.add(Math.min(2, l.size()), o("id", 0, "type", 9, "title", s(tp, "title"), "content", s(tp, "content"),
                    "thumb", s(tp, "picture"), "user", new JsonObject(), "comments", new JsonArray(), "topic", tp));
            return page(l, r);
        });
        on("thread/recommend-star-list", r -> page(threads(r, x -> !eq(x, "user_id", me(r)) && !following(me(r), i(x, "user_id"))), r));
        on("thread/star-list", r -> page(threads(r, x -> following(me(r), i(x, "user_id"))), r));
        pub("thread/user-list", r -> page(threads(r, x -> eq(x, "user_id", r.i("user_id"))), r));
        on("thread/my-list", r -> page(threads(r, x -> eq(x, "user_id", me(r))), r));
        pub("thread/like-list", r -> page(threads(r, x -> db.first("thread_likes",
                l -> eq(l, "thread_id", i(x, "id")) && eq(l, "user_id", r.i("user_id"))) != null), r));
        pub("thread/detail", r -> threadView(need("threads", r.i("id")), r));
        pub("thread/video-detail", r -> threadView(need("threads", r.i("id")), r));
        pub("thread/search-list", r -> {
            List<JsonObject> l = threads(r, x -> has(x, r.s("keyword"), "title", "content"));
            if ("2".equals(r.s("sort"))) l.sort((a, b) -> i(b, "like_count") - i(a, "like_count"));
            return page(l, r);
        });
        pub("thread/city-list", r -> {
            List<JsonObject> l = threads(r, x -> r.i("city_id") == 0 || eq(x, "city_id", r.i("city_id")));
            if (l.isEmpty()) l = threads(r, x -> true);
            return page(l, r);
        });
        on("thread/add-like", r -> {
            int t = need("threads", r.i("thread_id")).get("id").getAsInt();
            if (db.first("thread_likes", x -> eq(x, "thread_id", t) && eq(x, "user_id", me(r))) == null)
                db.add("thread_likes", o("thread_id", t, "user_id", me(r)));
            return null;
        });
        on("thread/delete-like", r -> {
            db.all("thread_likes").removeIf(x -> eq(x, "thread_id", r.i("thread_id")) && eq(x, "user_id", me(r)));
            return null;
        });
        pub("thread/inc-share-count", r -> {
            JsonObject t = need("threads", r.i("thread_id"));
            t.addProperty("share_count", i(t, "share_count") + 1);
            return null;
        });
        pub("topic/list", r -> page(db.where("topics", x -> has(x, r.s("keyword"), "title")).stream().map(this::topicView).collect(Collectors.toList()), r));
        pub("topic/rank", r -> {
            List<JsonObject> l = db.all("topics").stream().map(this::topicView).collect(Collectors.toList());
            l.sort((a, b) -> i(b, "hot_count") - i(a, "hot_count"));
            return page(l, r);
        });
        pub("topic/detail", r -> {
            JsonObject tp = need("topics", r.i("id"));
            tp.addProperty("click_count", i(tp, "click_count") + 1);
            return topicView(tp);
        });
        pub("topic/thread-list", r -> {
            List<JsonObject> l = threads(r, x -> idsOf(x, "topic_ids").contains(r.i("topic_id")));
            if (r.i("sort") == 2) l.sort((a, b) -> i(b, "like_count") - i(a, "like_count"));
            return page(l, r);
        });
        // comments and replies
        pub("thread-comment/list", r -> page(newest(db.where("comments", x -> eq(x, "thread_id", r.i("thread_id"))))
                .stream().map(x -> commentView(x, r)).collect(Collectors.toList()), r));
        on("thread-comment/add", r -> {
            need("threads", r.i("thread_id"));
            if (r.s("content", "").isBlank()) throw new Fail(1, "评论内容不能为空");
            return commentView(db.add("comments", o("thread_id", r.i("thread_id"), "user_id", me(r), "content", r.s("content"))), r);
        });
        toggle("thread-comment/add-like", "thread-comment/delete-like", "comment_likes", "comment_id");
        toggle("thread-comment-reply/add-like", "thread-comment-reply/delete-like", "reply_likes", "reply_id");
        on("thread-comment-reply/add", r -> {
            JsonObject c = need("comments", r.i("comment_id"));
            JsonObject to = r.i("pid") > 0 ? db.get("replies", r.i("pid")) : null;
            if (r.s("content", "").isBlank()) throw new Fail(1, "回复内容不能为空");
            return replyView(db.add("replies", o("comment_id", i(c, "id"), "thread_id", i(c, "thread_id"), "user_id", me(r),
                    "to_user_id", i(to == null ? c : to, "user_id"), "pid", r.i("pid"), "type", r.i("type"), "content", r.s("content"))), r);
        });
        pub("thread-comment-reply/replies", r -> newest(db.where("replies", x -> eq(x, "comment_id", r.i("comment_id"))))
                .stream().map(x -> replyView(x, r)).collect(Collectors.toList()));
        on("thread-comment/my-list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : db.all("comments")) {
                JsonObject t = db.get("threads", i(c, "thread_id"));
                if (t != null && eq(t, "user_id", me(r)) && !eq(c, "user_id", me(r)))
                    l.add(o("id", i(c, "id"), "comment_id", i(c, "id"), "content", s(c, "content"), "create_time", i(c, "create_time"),
                            "thread", threadBean(t), "thread_id", i(t, "id"), "type", 1, "user", user(i(c, "user_id"), r), "user_id", i(c, "user_id")));
            }
            for (JsonObject p : db.all("replies"))
                if (eq(p, "to_user_id", me(r)) && !eq(p, "user_id", me(r))) {
                    JsonObject t = db.get("threads", i(p, "thread_id"));
                    l.add(o("id", i(p, "id"), "comment_id", i(p, "comment_id"), "content", s(p, "content"), "create_time", i(p, "create_time"),
                            "thread", t == null ? null : threadBean(t), "thread_id", i(p, "thread_id"), "type", 2, "user", user(i(p, "user_id"), r),
                            "user_id", i(p, "user_id")));
                }
            l.sort((a, b) -> i(b, "create_time") - i(a, "create_time"));
            return page(l, r);
        });
        on("thread-like/list", r -> page(newest(db.all("thread_likes")).stream().filter(l -> {
            JsonObject t = db.get("threads", i(l, "thread_id"));
            return t != null && eq(t, "user_id", me(r)) && !eq(l, "user_id", me(r));
        }).map(l -> o("id", i(l, "id"), "create_time", i(l, "create_time"), "thread", threadBean(db.get("threads", i(l, "thread_id"))),
                "thread_id", i(l, "thread_id"), "to_user_id", me(r), "user", user(i(l, "user_id"), r), "user_id", i(l, "user_id")))
                .collect(Collectors.toList()), r));
        pub("in-form/reasons", r -> db.all("reasons"));
        for (String[] f : new String[][]{{"user", "was_inform_user_id"}, {"thread-comment", "comment_id"}, {"thread-comment-reply", "reply_id"}})
            on("in-form/" + f[0], r -> {
                // a user is reported from the page's menu, with no reason picked
                if (r.s("reason_id", "").isEmpty() && !f[0].equals("user")) throw new Fail(1, "请选择举报原因");
                db.add("informs", o("kind", f[0], "target_id", r.i(f[1]), "reason_id", r.i("reason_id"), "user_id", me(r)));
                return null;
            });
    }

    private void toggle(String add, String del, String coll, String key) {
        on(add, r -> {
            if (db.first(coll, x -> eq(x, key, r.i(key)) && eq(x, "user_id", me(r))) == null)
                db.add(coll, o(key, r.i(key), "user_id", me(r)));
            return null;
        });
        on(del, r -> {
            db.all(coll).removeIf(x -> eq(x, key, r.i(key)) && eq(x, "user_id", me(r)));
            return null;
        });
    }

    private List<JsonObject> doctors(Predicate<JsonObject> p) {
        return db.where("doctors", p).stream().map(this::doctorView).collect(Collectors.toList());
    }

    private boolean tagged(JsonObject q, Req r) {
        String kw = r.s("keyword", "");
        return kw.isEmpty() || kw.equals(s(db.get("question_tags", i(q, "tag_id")), "name"));
    }

    private void medicine() {
        pub("question/tags", r -> db.all("question_tags"));
        // the keyword is a tag's name (MedicalAdviceQuestionsListFragment): the questions with that tag
        pub("question/list", r -> page(newest(db.where("questions", x -> tagged(x, r)))
                .stream().map(x -> questionView(x, r)).collect(Collectors.toList()), r));
        on("question/my-list", r -> page(newest(db.where("questions", x -> eq(x, "user_id", me(r)) && tagged(x, r)))
                .stream().map(x -> questionView(x, r)).collect(Collectors.toList()), r));
        pub("question/search-list", r -> page(newest(db.where("questions", x -> has(x, r.s("keyword"), "title", "content")))
                .stream().map(x -> questionView(x, r)).collect(Collectors.toList()), r));
        pub("question/detail", r -> questionView(need("questions", r.i("id")), r));
        on("question/add", r -> {
            if (r.s("content", "").isBlank()) throw new Fail(1, "请描述您的问题");
            db.add("questions", o("user_id", me(r), "title", "", "content", r.s("content"), "picture", arr(r.list("picture")),
                    "is_anonymous", r.i("is_anonymous"), "tag_id", 0, "doctor_id", 0));
            return null;
        });
        on("question/add-online", r -> {
            JsonObject d = need("doctors", r.i("doctor_id"));
            if (r.s("content", "").isBlank()) throw new Fail(1, "请描述您的问题");
            JsonObject q = db.add("questions", o("user_id", me(r), "title", "", "content", r.s("content"), "picture", arr(r.list("picture")),
                    "is_anonymous", 0, "is_need_recommend", r.i("is_need_recommend"), "tag_id", 0, "doctor_id", i(d, "id")));
            JsonObject od = db.add("question_orders", o("question_id", i(q, "id"), "doctor_id", i(d, "id"), "user_id", me(r),
                    "order_price", s(d, "online_price"), "actual_price", s(d, "online_price"), "order_status", 101, "pay_method", r.i("pay_method")));
            od.addProperty("order_sn", sn("Q", i(od, "id")));
            return pay(r.i("pay_method"), od);
        });
        on("question-order/doctor-list", r -> page(newest(db.where("question_orders", x -> eq(x, "doctor_id", i(r.user, "doctor_id")) && i(x, "order_status") >= 201))
                .stream().map(x -> {
                    JsonObject v = x.deepCopy();
                    JsonObject q = db.get("questions", i(x, "question_id"));
                    v.add("question", o("id", i(q, "id"), "content", s(q, "content"), "picture", q == null ? new JsonArray() : q.get("picture")));
                    v.add("user", user(i(x, "user_id"), r));
                    return v;
                }).collect(Collectors.toList()), r));
        on("question-order/complete", r -> {
            JsonObject od = need("question_orders", r.i("order_id"));
            od.addProperty("order_status", 401);
            return null;
        });
        pub("question-reply/list", r -> page(db.where("question_replies", x -> eq(x, "question_id", r.i("question_id")))
                .stream().map(this::qReplyView).collect(Collectors.toList()), r));
        for (String[] a : new String[][]{{"adopt", "1"}, {"cancel-adopt", "0"}})
            on("question-reply/" + a[0], r -> {
                JsonObject p = need("question_replies", r.i("id"));
                JsonObject q = need("questions", i(p, "question_id"));
                if (!eq(q, "user_id", me(r))) throw new Fail(1, "只有提问者可以采纳");
                p.addProperty("is_adopt", Integer.parseInt(a[1]));
                return null;
            });
        on("question-reply/add", r -> {
            need("questions", r.i("question_id"));
            if (r.s("content", "").isBlank()) throw new Fail(1, "回复内容不能为空");
            db.add("question_replies", o("question_id", r.i("question_id"), "content", r.s("content"), "user_id", me(r),
                    "doctor_id", i(r.user, "doctor_id"), "is_adopt", 0));
            return null;
        });
        pub("doctor/list", r -> page(doctors(x -> has(x, r.s("keyword"), "name", "department_name", "job_name")), r));
        pub("doctor/expert-list", r -> page(doctors(x -> eq(x, "is_open_online", 1) && has(x, r.s("keyword"), "name", "department_name")), r));
        pub("doctor/search-list", r -> page(doctors(x -> has(x, r.s("keyword"), "name", "department_name", "intro")), r));
        pub("doctor/detail", r -> doctorView(need("doctors", r.i("id"))));
        pub("doctor/intro", r -> doctorView(need("doctors", r.i("id"))));
        pub("doctor-comment/list", r -> page(newest(db.where("doctor_comments", x -> eq(x, "doctor_id", r.i("doctor_id"))))
                .stream().map(x -> {
                    JsonObject v = x.deepCopy();
                    v.add("user", user(i(x, "user_id"), r));
                    return v;
                }).collect(Collectors.toList()), r));
        on("doctor-apply/add", r -> {
            JsonObject b = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
            if (s(b, "name").isBlank()) throw new Fail(1, "请填写姓名");
            b.addProperty("user_id", me(r));
            b.addProperty("status", 0);
            b.addProperty("status_text", "审核中");
            b.addProperty("remark", "");
            b.addProperty("province_name", db.region(i(b, "province_id")));
            b.addProperty("city_name", db.region(i(b, "city_id")));
            for (String k : new String[]{"achievement", "license", "intro", "job_name", "department_name"}) if (!b.has(k) || b.get(k).isJsonNull()) b.addProperty(k, "");
            if (!b.has("hospitals") || b.get("hospitals").isJsonNull()) b.add("hospitals", new JsonArray());
            db.all("doctor_applies").removeIf(x -> eq(x, "user_id", me(r)));
            return db.add("doctor_applies", b);
        });
        on("doctor-apply/detail", r -> {
            // no application yet: an empty one (id 0), as the app reads it
            JsonObject a = db.first("doctor_applies", x -> eq(x, "user_id", me(r)));
            return a != null ? a : o("id", 0);
        });
        pub("hospital/detail", r -> hospitalView(need("hospitals", r.i("id"))));
        pub("hospital/doctors", r -> doctors(x -> eq(x, "hospital_id", r.i("hospital_id"))));
        pub("hospital/search-list", r -> page(db.where("hospitals", x -> has(x, r.s("keyword"), "name", "address")).stream()
                .map(this::hospitalView).collect(Collectors.toList()), r));
        pub("search/question-colligate", r -> {
            String kw = r.s("keyword", "");
            return o("doctors", doctors(x -> has(x, kw, "name", "department_name")).stream().limit(3).collect(Collectors.toList()),
                    "hospitals", db.where("hospitals", x -> has(x, kw, "name")).stream().limit(3).map(this::hospitalView).collect(Collectors.toList()),
                    "plans", db.where("plans", x -> has(x, kw, "name")).stream().limit(3).map(this::planView).collect(Collectors.toList()),
                    "questions", db.where("questions", x -> has(x, kw, "title", "content")).stream().limit(3).map(x -> questionView(x, r)).collect(Collectors.toList()));
        });
    }

    /** a card of mine, or of a user I invited: an agent reads his customers' reports */
    private JsonObject readableCard(int id, Req r) {
        JsonObject c = need("cards", id);
        if (i(c, "user_id") != me(r) && db.first("spreads", x -> eq(x, "inviter_id", me(r)) && eq(x, "invitee_id", i(c, "user_id"))) == null)
            throw notFound();
        return c;
    }

    private void information() {
        on("card/sms-captcha", r -> {
            sendTo(r);
            return null;
        });
        on("card/save-simple", r -> {
            String m = r.s("mobile", "");
            if (r.s("real_name", "").isBlank()) throw new Fail(1, "请填写姓名");
            code(r, m);
            return cardView(db.add("cards", o("user_id", me(r), "real_name", r.s("real_name"), "mobile", m, "idcard_number", "",
                    "address", "", "contact_name", "", "contact_mobile", "", "idcard_emblem", "", "idcard_portrait", "",
                    "captcha", "", "step", 0, "update_time", now())));
        });
        on("card/save-info", r -> {
            JsonObject c = r.i("id") > 0 ? mine("cards", r.i("id"), r) : null;
            String m = r.s("mobile", "");
            if (c == null || !s(c, "mobile").equals(m)) code(r, m);
            if (!r.s("idcard_number", "").matches("\\d{17}[\\dXx]")) throw new Fail(1, "请填写正确的身份证号");
            if (c == null) c = db.add("cards", o("user_id", me(r), "idcard_emblem", "", "idcard_portrait", "", "step", 0));
            for (String k : new String[]{"real_name", "idcard_number", "mobile", "address", "contact_name", "contact_mobile"})
                c.addProperty(k, r.s(k, ""));
            c.addProperty("captcha", "");
            c.addProperty("update_time", now());
            return cardView(c);
        });
        on("card/save-cert", r -> {
            JsonObject c = mine("cards", r.i("id"), r);
            c.addProperty("idcard_emblem", r.s("idcard_emblem", ""));
            c.addProperty("idcard_portrait", r.s("idcard_portrait", ""));
            return null;
        });
        on("card/save-report", r -> {
            mine("cards", r.i("id"), r).add("report", arr(r.list("report")));
            return null;
        });
        on("card/list", r -> page(newest(db.where("cards", x -> eq(x, "user_id", me(r)))).stream().map(this::cardView).collect(Collectors.toList()), r));
        on("card/default", r -> {
            JsonObject c = db.first("cards", x -> eq(x, "user_id", me(r)));
            return c == null ? null : cardView(c);
        });
        on("card/detail", r -> cardView(mine("cards", r.i("id"), r)));
        on("medical-report/reports", r -> {
            readableCard(r.i("card_id"), r);
            return db.where("reports", x -> eq(x, "card_id", r.i("card_id")));
        });
        on("medical-report/list", r -> {
            mine("cards", r.i("card_id"), r);
            return page(db.where("reports", x -> eq(x, "card_id", r.i("card_id"))).stream().map(x -> o("id", i(x, "id"), "card_id", i(x, "card_id"),
                    "create_time", i(x, "create_time"), "source_type", i(x, "source_type"), "content",
                    arr(List.of(o("file", s(x, "content"), "name", "报告" + i(x, "id"), "source_type", i(x, "source_type"), "type", "image")))))
                    .collect(Collectors.toList()), r);
        });
        on("medical-report/delete", r -> {
            mine("cards", r.i("card_id"), r);
            if (!db.all("reports").removeIf(x -> eq(x, "id", r.i("id")) && eq(x, "card_id", r.i("card_id")))) throw notFound();
            return null;
        });
        on("medical-report/update", r -> null);
        on("customer-follow-tag/tags", r -> db.all("follow_tags"));
        on("customer-follow-tag/add", r -> {
            if (r.s("title", "").isBlank()) throw new Fail(1, "标签不能为空");
            db.add("follow_tags", o("title", r.s("title")));
            return null;
        });
        on("customer-follow-tag/update", r -> {
            need("follow_tags", r.i("id")).addProperty("title", r.s("title", ""));
            return null;
        });
        on("customer-follow/list", r -> page(newest(db.where("follows", x -> eq(x, "card_id", r.i("card_id")))).stream().map(x -> {
            JsonObject v = x.deepCopy();
            JsonObject tg = db.get("follow_tags", i(x, "tag_id"));
            v.add("tag", tg == null ? o("id", 0, "title", "") : tg);
            return v;
        }).collect(Collectors.toList()), r));
        on("message-centre/index", r -> {
            Set<Integer> ds = new LinkedHashSet<>();
            Map<Integer, Integer> qOf = new HashMap<>();
            for (JsonObject q : db.where("questions", x -> eq(x, "user_id", me(r))))
                for (JsonObject p : db.where("question_replies", x -> eq(x, "question_id", i(q, "id")) && i(x, "doctor_id") > 0)) {
                    ds.add(i(p, "doctor_id"));
                    qOf.put(i(p, "doctor_id"), i(q, "id"));
                }
            return o("customer_service", new JsonArray(), "system", new JsonArray(),
                    "doctors", ds.stream().map(d -> db.get("doctors", d)).filter(Objects::nonNull).map(d -> {
                        JsonObject v = doctorView(d);
                        v.addProperty("question_id", qOf.get(i(d, "id")));
                        return v;
                    }).collect(Collectors.toList()),
                    "fans", stars(r, me(r), false).stream().limit(10).collect(Collectors.toList()));
        });
        // The chat server (IM): conversations between two im_usernames, of a kind ("piazza" or "ask"),
        // their messages and what each side has not read; a message carries its sender's name and avatar.
        on("chat/create", r -> chatView(chat(r, true), r));
        on("chat/list", r -> {
            String self = imName(r, r.s("kind", ""));
            return newest(db.where("chats", x -> s(x, "kind").equals(r.s("kind", "")) && (s(x, "a").equals(self) || s(x, "b").equals(self))))
                    .stream().map(x -> chatView(x, r)).collect(Collectors.toList());
        });
        on("chat/messages", r -> {
            JsonObject c = chat(r, false);
            String self = imName(r, s(c, "kind"));
            return db.where("chat_messages", x -> eq(x, "chat_id", i(c, "id"))).stream().map(x -> {
                if (s(x, "to").equals(self)) x.addProperty("read", 1);
                JsonObject v = x.deepCopy();
                v.addProperty("mine", s(x, "from").equals(self));
                return v;
            }).collect(Collectors.toList());
        });
        on("chat/send", r -> {
            if (r.s("content", "").isBlank()) throw new Fail(1, "不能发送空白消息");
            JsonObject c = chat(r, true);
            return db.add("chat_messages", o("chat_id", i(c, "id"), "from", imName(r, s(c, "kind")), "to", r.s("to"),
                    "content", r.s("content"), "name", r.s("name", ""), "avatar", r.s("avatar", ""), "read", 0));
        });
        on("plan/mark", r -> {
            db.add("plan_marks", o("user_id", me(r)));
            return null;
        });
        on("plan/check-age", r -> {
            int age = i(cardView(mine("cards", r.i("card_id"), r)), "age");
            return o("is_valid", age == 0 || (age >= 20 && age <= 49) ? 1 : 0);
        });
        on("plan-order/submit", r -> {
            JsonObject po = r.i("order_id") > 0 ? mine("plan_orders", r.i("order_id"), r) : null;
            if (po == null) {
                JsonObject plan = r.i("hospital_plan_id") > 0 ? db.get("plans", r.i("hospital_plan_id")) : planFor(r);
                int hosp = plan != null ? i(plan, "hospital_id") : r.i("hospital_id");
                if (r.i("card_id") > 0) mine("cards", r.i("card_id"), r);
                double price = plan == null ? 0 : Double.parseDouble(s(plan, r.i("is_insurance") == 1 ? "insurance_price" : "price"));
                po = db.add("plan_orders", o("user_id", me(r), "card_id", r.i("card_id"), "hospital_id", hosp, "hospital_plan_id", plan == null ? 0 : i(plan, "id"),
                        "doctor_id", r.i("doctor_id"), "instalment_id", r.i("instalment_id"), "is_insurance", r.i("is_insurance"),
                        "inform_sign", r.s("inform_sign", ""), "health_sign", r.s("health_sign", ""), "health_status", r.i("health_status"),
                        "order_price", money(price), "order_status", 101, "order_status_text", "待支付", "pay_voucher", new JsonArray(),
                        "pay_method", r.i("pay_method"), "update_time", now()));
                po.addProperty("order_sn", sn("P", i(po, "id")));
            }
            JsonObject v = planOrderView(po);
            if (r.i("pay_method") > 0) for (Map.Entry<String, JsonElement> e : pay(r.i("pay_method"), po).entrySet()) v.add(e.getKey(), e.getValue());
            return v;
        });
        on("plan-order/list", r -> page(newest(db.where("plan_orders", x -> eq(x, "user_id", me(r)))).stream().map(this::planOrderView).collect(Collectors.toList()), r));
        on("plan-order/detail", r -> planOrderView(mine("plan_orders", r.i("id"), r)));
        on("plan-order/delete", r -> {
            // MineShortcutFragment deletes green-channel orders through this path too.
            if (!db.all("plan_orders").removeIf(x -> eq(x, "id", r.i("id")) && eq(x, "user_id", me(r)))
                    && !db.all("green_orders").removeIf(x -> eq(x, "id", r.i("id")) && eq(x, "user_id", me(r)))) throw notFound();
            return null;
        });
        on("plan-order/update-pay-voucher", r -> {
            mine("plan_orders", r.i("order_id"), r).add("pay_voucher", arr(r.list("picture")));
            return null;
        });
    }

    /** The plan application sends a hospital and a card: the hospital's plan for the card's age (else its first), as the store's package is found. */
    private JsonObject planFor(Req r) {
        int age = r.i("card_id") > 0 ? i(cardView(mine("cards", r.i("card_id"), r)), "age") : 0;
        List<JsonObject> ps = db.where("plans", x -> eq(x, "hospital_id", r.i("hospital_id")));
        return ps.stream().filter(x -> {
            JsonObject ag = db.get("age_groups", i(x, "age_group_id"));
            return age >= i(ag, "min_age") && age <= i(ag, "max_age");
        }).findFirst().orElse(ps.isEmpty() ? null : ps.get(0));
    }

    private void mine() {
        on("address/list", r -> page(newest(db.where("addresses", x -> eq(x, "user_id", me(r)))).stream()
                .map(x -> regionNames(x.deepCopy())).collect(Collectors.toList()), r));
        H save = r -> {
            JsonObject a = r.i("id") > 0 ? mine("addresses", r.i("id"), r) : null;
            if (r.s("consignee", "").isBlank() || r.s("detail", "").isBlank()) throw new Fail(1, "请填写完整的收货信息");
            if (!r.s("mobile", "").matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
            if (a == null) a = db.add("addresses", o("user_id", me(r)));
            for (String k : new String[]{"consignee", "detail", "mobile"}) a.addProperty(k, r.s(k));
            for (String k : new String[]{"province_id", "city_id", "district_id", "is_default"}) a.addProperty(k, r.i(k));
            a.addProperty("update_time", now());
            if (r.i("is_default") == 1) for (JsonObject x : db.where("addresses", x -> eq(x, "user_id", me(r))))
                if (x != a) x.addProperty("is_default", 0);
            return null;
        };
        on("address/add", save);
        on("address/update", save);
        on("address/delete", r -> {
            mine("addresses", r.i("id"), r);
            db.del("addresses", r.i("id"));
            return null;
        });
        on("bank/banks", r -> db.all("banks"));
        on("bankcard/my-cards", r -> db.where("bankcards", x -> eq(x, "user_id", me(r))));
        on("bankcard/add", r -> {
            JsonObject b = db.first("banks", x -> s(x, "code").equals(r.s("bank_code", "")));
            if (b == null) throw new Fail(1, "请选择银行");
            if (!r.s("card_no", "").matches("\\d{12,19}")) throw new Fail(1, "请输入正确的银行卡号");
            if (r.s("real_name", "").isBlank()) throw new Fail(1, "请填写持卡人姓名");
            return db.add("bankcards", o("user_id", me(r), "real_name", r.s("real_name"), "card_no", r.s("card_no"),
                    "bank_code", s(b, "code"), "bank_name", s(b, "name")));
        });
        on("cashout/index", r -> o("balance", s(r.user, "balance"), "month_profit", s(r.user, "month_profit"), "profit_total", s(r.user, "profit_total")));
        on("cashout/add", r -> {
            JsonObject card = mine("bankcards", r.i("bankcard_id"), r);
            double m = r.d("money"), bal = Double.parseDouble(s(r.user, "balance").isEmpty() ? "0" : s(r.user, "balance"));
            if (m <= 0) throw new Fail(1, "请输入提现金额");
            if (m > bal) throw new Fail(1, "可提现余额不足");
            r.user.addProperty("balance", money(bal - m));
            db.add("cashouts", o("user_id", me(r), "bankcard_id", i(card, "id"), "money", money(m), "status", 0, "status_text", "审核中"));
            return o("balance", s(r.user, "balance"), "month_profit", s(r.user, "month_profit"), "profit_total", s(r.user, "profit_total"));
        });
        on("cashout/list", r -> page(newest(db.where("cashouts", x -> eq(x, "user_id", me(r))
                && (r.i("start_time") == 0 || i(x, "create_time") >= r.i("start_time"))
                && (r.i("end_time") == 0 || i(x, "create_time") <= r.i("end_time")))).stream().map(x -> {
            JsonObject v = x.deepCopy();
            JsonObject b = db.get("bankcards", i(x, "bankcard_id"));
            v.add("bankcard", o("id", i(b, "id"), "bank_name", s(b, "bank_name")));
            return v;
        }).collect(Collectors.toList()), r));
        // referral
        on("spread/index", r -> o("info", db.config.get("spread_info"), "statistic", statistic(me(r)), "time_range", timeRanges()));
        on("spread/list", r -> page(newest(db.where("spreads", x -> eq(x, "inviter_id", me(r)) && inRange(x, r.i("time_range"))
                && (r.i("city_id") == 0 || eq(db.get("users", i(x, "invitee_id")), "city_id", r.i("city_id")))
                && (r.s("keyword", "").isEmpty() || has(db.get("users", i(x, "invitee_id")), r.s("keyword"), "nickname", "mobile"))))
                .stream().map(this::spreadView).collect(Collectors.toList()), r));
        on("spread/qrcode-info", r -> {
            JsonObject u = db.first("users", x -> s(x, "code").equals(r.s("code", "")));
            if (u == null) throw new Fail(1, "二维码无效");
            return o("code", s(u, "code"), "id", i(u, "id"), "nickname", s(u, "nickname"));
        });
        on("spread/join-spread", r -> {
            JsonObject u = db.first("users", x -> s(x, "code").equals(r.s("code", "")));
            if (u == null) throw new Fail(1, "二维码无效");
            if (eq(u, "id", me(r))) throw new Fail(1, "不能绑定自己");
            if (db.first("spreads", x -> eq(x, "invitee_id", me(r))) != null) throw new Fail(1, "您已绑定推荐人");
            JsonObject ag = agentOf(i(u, "id"));
            db.add("spreads", o("inviter_id", i(u, "id"), "invitee_id", me(r), "agent_id", ag == null ? 0 : i(ag, "id"),
                    "agent_user_id", ag == null ? 0 : i(u, "id"), "note_name", "", "plan_name", "",
                    "source_type", 2, "spread_profit", "0.00"));
            return null;
        });
        on("spread/company-qrcode-info", r -> {
            JsonObject co = db.first("companies", x -> s(x, "code").equals(r.s("code", "")));
            if (co == null) throw new Fail(1, "二维码无效");
            return o("id", i(co, "id"), "name", s(co, "name"), "user_id", i(co, "user_id"), "user", user(i(co, "user_id"), r));
        });
        on("spread/company-qrcode", r -> {
            JsonObject ag = agentOf(me(r));
            JsonObject co = ag == null ? null : db.get("companies", i(ag, "company_id"));
            if (co == null) throw new Fail(1, "您还不是机构代理");
            return o("code", s(co, "code"), "id", i(co, "id"), "name", s(co, "name"), "user_id", i(co, "user_id"),
                    "user", user(i(co, "user_id"), r), "qrcode", srv.base + "/files/company-" + s(co, "code") + ".png");
        });
        on("agent-spread/join-company", r -> {
            JsonObject co = db.first("companies", x -> s(x, "code").equals(r.s("code", "")));
            if (co == null) throw new Fail(1, "二维码无效");
            if (agentOf(me(r)) != null) throw new Fail(1, "您已加入机构");
            db.add("agents", o("user_id", me(r), "company_id", i(co, "id"), "is_manager", 0, "note_name", "",
                    "agent_no", "A" + (10000 + db.all("agents").size() + 1)));
            r.user.addProperty("role_type", 3);
            return null;
        });
        on("agent-spread/index", r -> {
            int uid = r.i("user_id", me(r)) == 0 ? me(r) : r.i("user_id", me(r));
            JsonObject ag = agentOf(uid);
            JsonObject co = ag == null ? null : db.get("companies", i(ag, "company_id"));
            return o("agent", ag == null ? o("id", 0, "agent_no", "", "company_id", 0, "company", o("id", 0, "name", "", "user_id", 0),
                            "is_manager", 0, "user", user(uid, r)) : o("id", i(ag, "id"), "agent_no", s(ag, "agent_no"), "company_id", i(co, "id"),
                            "company", o("id", i(co, "id"), "name", s(co, "name"), "user_id", i(co, "user_id")), "is_manager", i(ag, "is_manager"),
                            "user", user(uid, r)),
                    "info", db.config.get("spread_info"), "statistic", statistic(uid), "time_range", timeRanges(),
                    "source_type", arr(List.of(o("title", "全部", "value", 0), o("title", "分享链接", "value", 1), o("title", "扫码加入", "value", 2))));
        });
        on("agent-spread/list", r -> {
            int uid = r.i("user_id") == 0 ? me(r) : r.i("user_id");
            return page(newest(db.where("spreads", x -> eq(x, "inviter_id", uid) && inRange(x, r.i("time_range"))
                    && (r.i("source_type") == 0 || eq(x, "source_type", r.i("source_type")))
                    && (r.i("city_id") == 0 || eq(db.get("users", i(x, "invitee_id")), "city_id", r.i("city_id")))
                    && (r.i("is_purchase", -1) < 0 || r.i("is_purchase") == 2 || bought(i(x, "invitee_id")) == r.i("is_purchase"))
                    && (r.s("keyword", "").isEmpty() || has(db.get("users", i(x, "invitee_id")), r.s("keyword"), "nickname", "mobile"))))
                    .stream().map(this::spreadView).collect(Collectors.toList()), r);
        });
        on("agent-spread/company-member", r -> {
            JsonObject ag = agentOf(me(r));
            int co = ag == null ? -1 : i(ag, "company_id");
            return page(db.where("agents", x -> eq(x, "company_id", co) && (r.s("keyword", "").isEmpty()
                    || has(db.get("users", i(x, "user_id")), r.s("keyword"), "nickname", "mobile"))).stream().map(x -> {
                JsonObject st = statistic(i(x, "user_id")).getAsJsonObject("spread");
                JsonObject v = x.deepCopy();
                v.add("user", user(i(x, "user_id"), r));
                v.add("profit_total", st.get("profit_total"));
                v.add("spread_count", st.get("spread_count"));
                v.add("today_spread", st.get("today_spread"));
                v.add("service_count", st.get("spread_count"));
                v.add("service_profit", st.get("profit_total"));
                return v;
            }).collect(Collectors.toList()), r);
        });
        on("agent-spread/detail", r -> {
            JsonObject sp = db.first("spreads", x -> eq(x, "invitee_id", r.i("invitee_id")) && eq(x, "inviter_id", me(r)));
            if (sp == null) throw notFound();
            JsonObject v = spreadView(sp);
            v.add("invitee", user(i(sp, "invitee_id"), r));
            v.add("cards", arr(db.where("cards", x -> eq(x, "user_id", i(sp, "invitee_id"))).stream().map(c -> {
                JsonObject cv = cardView(c);
                JsonObject po = db.first("plan_orders", x -> eq(x, "card_id", i(c, "id")));
                // every card has its order; one not bought has no plan
                cv.add("order", o("id", po == null ? 0 : i(po, "id"), "card_id", i(c, "id"),
                        "hospital_plan", po == null ? null : planOrderView(po).get("hospital_plan")));
                return cv;
            }).collect(Collectors.toList())));
            return v;
        });
        on("agent-spread/update-note-name", r -> {
            JsonObject sp = db.first("spreads", x -> eq(x, "invitee_id", r.i("invitee_id")) && eq(x, "inviter_id", me(r)));
            if (sp == null) throw notFound();
            sp.addProperty("note_name", r.s("note_name", ""));
            return o("balance", s(r.user, "balance"), "month_profit", s(r.user, "month_profit"), "profit_total", s(r.user, "profit_total"));
        });
        on("agent/update-note-name", r -> {
            need("agents", r.i("id")).addProperty("note_name", r.s("note_name", ""));
            return null;
        });
        on("agent-company-apply/captcha", r -> {
            sendTo(r);
            return null;
        });
        on("agent-company-apply/detail", r -> db.first("company_applies", x -> eq(x, "user_id", me(r))));
        on("agent-company-apply/add", r -> {
            code(r, r.s("mobile", ""));
            if (r.s("company", "").isBlank() || r.s("contact", "").isBlank()) throw new Fail(1, "请填写机构名称和联系人");
            db.all("company_applies").removeIf(x -> eq(x, "user_id", me(r)));
            db.add("company_applies", o("user_id", me(r), "company", r.s("company"), "contact", r.s("contact"), "mobile", r.s("mobile"),
                    "company_logo", r.s("company_logo", ""), "status", 0, "status_text", "审核中"));
            return null;
        });
        on("agent-company-apply/edit", r -> {
            JsonObject a = mine("company_applies", r.i("id"), r);
            if (!s(a, "mobile").equals(r.s("mobile", ""))) code(r, r.s("mobile", ""));
            a.addProperty("mobile", r.s("mobile", ""));
            a.addProperty("company_logo", r.s("company_logo", ""));
            // an edited application is reviewed again
            a.addProperty("status", 0);
            a.addProperty("status_text", "审核中");
            return null;
        });
        // clinics
        pub("clinic/list", r -> page(db.where("clinics", x -> has(x, r.s("keyword"), "name")), r));
        pub("clinic/detail", r -> {
            JsonObject v = need("clinics", r.i("id")).deepCopy();
            JsonArray days = new JsonArray();
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            for (int k = 1; k <= 7; k++) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                days.add((int) (c.getTimeInMillis() / 1000));
            }
            v.add("allow_appointment_dates", days);
            return v;
        });
        pub("clinic/allow-appointment-times", r -> {
            List<String> all = new ArrayList<>(List.of("08:30-09:30", "09:30-10:30", "10:30-11:30", "14:00-15:00", "15:00-16:00"));
            for (JsonObject a : db.where("appointments", x -> eq(x, "clinic_id", r.i("clinic_id"))
                    && eq(x, "appointment_date", r.i("appointment_date")) && eq(x, "status", 1)))
                all.remove(s(a, "time_section"));
            return all;
        });
        on("clinic-appointment/add", r -> {
            JsonObject cl = need("clinics", r.i("clinic_id"));
            mine("cards", r.i("card_id"), r);
            if (r.s("time_section", "").isEmpty()) throw new Fail(1, "请选择就诊时间");
            if (db.first("appointments", x -> eq(x, "clinic_id", i(cl, "id")) && eq(x, "appointment_date", r.i("appointment_date"))
                    && s(x, "time_section").equals(r.s("time_section")) && eq(x, "status", 1)) != null) throw new Fail(1, "该时段已约满");
            db.add("appointments", o("user_id", me(r), "card_id", r.i("card_id"), "clinic_id", i(cl, "id"), "appointment_date", r.i("appointment_date"),
                    "time_section", r.s("time_section"), "status", 1, "status_text", "待就诊", "type", 1, "type_text", "门诊预约",
                    "latest_time", r.i("appointment_date")));
            return null;
        });
        on("clinic-appointment/currents", r -> db.where("appointments", x -> eq(x, "user_id", me(r)) && eq(x, "status", 1))
                .stream().map(this::appointmentView).collect(Collectors.toList()));
        on("clinic-appointment/history-list", r -> page(newest(db.where("appointments", x -> eq(x, "user_id", me(r)) && !eq(x, "status", 1)))
                .stream().map(this::appointmentView).collect(Collectors.toList()), r));
        on("clinic-appointment/cancel", r -> {
            JsonObject a = mine("appointments", r.i("id"), r);
            a.addProperty("status", 2);
            a.addProperty("status_text", "已取消");
            return null;
        });
    }

    private JsonObject appointmentView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.add("card", cardBrief(i(a, "card_id")));
        JsonObject cl = db.get("clinics", i(a, "clinic_id"));
        v.add("clinic", o("id", i(cl, "id"), "name", s(cl, "name")));
        return v;
    }

    private JsonObject findSku(int skuId) {
        for (JsonObject g : db.all("goods"))
            for (JsonElement e : g.getAsJsonArray("skus")) if (eq(e.getAsJsonObject(), "id", skuId)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> goodsList(Predicate<JsonObject> p) {
        return db.where("goods", p).stream().map(g -> {
            JsonObject v = g.deepCopy();
            v.addProperty("title", s(g, "name"));
            v.addProperty("share_link", srv.base + "/h5/goods/detail?id=" + i(g, "id"));
            if (s(g, "thumbnail").isEmpty()) v.addProperty("thumbnail", s(g, "thumb"));
            return v;
        }).collect(Collectors.toList());
    }

    private void store() {
        pub("goods/index", r -> o("ads", db.where("ads", x -> s(x, "position").equals("goods")), "categories", db.all("categories"),
                "recommends", goodsList(x -> eq(x, "is_recommend", 1))));
        pub("goods/category-list", r -> page(goodsList(x -> r.i("category_id") == 0 || eq(x, "category_id", r.i("category_id"))), r));
        pub("goods/list", r -> {
            List<JsonObject> l = goodsList(x -> has(x, r.s("keyword"), "name", "content"));
            if (r.i("sort") == 1) l.sort((a, b) -> i(b, "month_sale_count") - i(a, "month_sale_count"));
            if (r.i("sort") == 2) l.sort(Comparator.comparingDouble(a -> Double.parseDouble(s(a, "price"))));
            return page(l, r);
        });
        pub("goods/detail", r -> {
            JsonObject v = goodsList(x -> eq(x, "id", r.i("id"))).stream().findFirst().orElseThrow(Api::notFound);
            v.add("comments", arr(storeComments("goods_comments", "goods_id", withKey(r, "goods_id", r.i("id"))).stream().limit(2).collect(Collectors.toList())));
            return v;
        });
        pub("goods-comment/count", r -> commentCount("goods_comments", "goods_id", r.i("goods_id")));
        pub("goods-comment/list", r -> page(storeComments("goods_comments", "goods_id", r), r));
        on("goods-comment/add", r -> {
            JsonObject od = mine("orders", r.i("order_id"), r);
            JsonObject line = null;
            for (JsonElement e : od.getAsJsonArray("goods")) if (eq(e.getAsJsonObject(), "goods_sku_id", r.i("goods_sku_id"))) line = e.getAsJsonObject();
            if (line == null) throw notFound();
            if (r.s("content", "").isBlank()) throw new Fail(1, "请填写评价内容");
            line.addProperty("comment_status", 1);
            db.add("goods_comments", o("goods_id", i(line, "goods_id"), "user_id", me(r), "content", r.s("content"),
                    "picture", arr(r.list("picture")), "order_goods", line.deepCopy()));
            boolean all = true;
            for (JsonElement e : od.getAsJsonArray("goods")) all &= eq(e.getAsJsonObject(), "comment_status", 1);
            if (all) {
                od.addProperty("order_status", 501);
                od.addProperty("order_status_text", "已完成");
            }
            return null;
        });
        pub("cart/count", r -> o("count", r.user == null ? 0 : db.where("cart", x -> eq(x, "user_id", me(r))).size()));
        on("cart/list", r -> db.where("cart", x -> eq(x, "user_id", me(r))).stream().map(this::cartLine).collect(Collectors.toList()));
        on("cart/add", r -> {
            JsonObject sku = findSku(r.i("goods_sku_id"));
            if (sku == null) throw new Fail(1, "请选择规格");
            int n = Math.max(1, r.i("number", 1));
            JsonObject line = db.first("cart", x -> eq(x, "user_id", me(r)) && eq(x, "goods_sku_id", r.i("goods_sku_id")));
            if (line == null) db.add("cart", o("user_id", me(r), "goods_id", i(sku, "goods_id"), "goods_sku_id", i(sku, "id"), "number", n));
            else line.addProperty("number", i(line, "number") + n);
            return null;
        });
        on("cart/update", r -> {
            JsonObject line = db.first("cart", x -> eq(x, "user_id", me(r)) && eq(x, "goods_sku_id", r.i("goods_sku_id")));
            if (line == null) throw notFound();
            line.addProperty("number", Math.max(1, r.i("number", 1)));
            return null;
        });
        on("cart/delete", r -> {
            List<String> ids = r.list("goods_sku_ids");
            db.all("cart").removeIf(x -> eq(x, "user_id", me(r)) && ids.contains(String.valueOf(i(x, "goods_sku_id"))));
            return null;
        });
        on("order/checkout", r -> {
            JsonArray lines;
            if (r.i("order_id") > 0) lines = mine("orders", r.i("order_id"), r).getAsJsonArray("goods");
            else lines = arr(chosen(r).stream().map(this::cartLine).collect(Collectors.toList()));
            if (lines.size() == 0) throw new Fail(1, "请选择商品");
            JsonObject a = db.first("addresses", x -> eq(x, "user_id", me(r)) && eq(x, "is_default", 1));
            if (a == null) a = db.first("addresses", x -> eq(x, "user_id", me(r)));
            return o("actual_price", money(total(lines)), "address", a == null ? null : regionNames(a.deepCopy()), "skus", lines);
        });
        on("order/submit", r -> {
            JsonObject od = r.i("order_id") > 0 ? mine("orders", r.i("order_id"), r) : null;
            if (od == null) {
                JsonObject a = mine("addresses", r.i("address_id"), r);
                List<JsonObject> cs = chosen(r);
                if (cs.isEmpty()) throw new Fail(1, "请选择商品");
                JsonArray lines = arr(cs.stream().map(this::cartLine).collect(Collectors.toList()));
                od = db.add("orders", o("user_id", me(r), "address_id", i(a, "id"), "consignee", s(a, "consignee"), "mobile", s(a, "mobile"),
                        "goods", lines, "actual_price", money(total(lines)), "order_status", 101, "order_status_text", "待付款",
                        "pay_method", r.i("pay_method")));
                od.addProperty("order_sn", sn("G", i(od, "id")));
                for (JsonElement e : lines) e.getAsJsonObject().addProperty("order_id", i(od, "id"));
                db.all("cart").removeAll(cs);
            }
            return pay(r.i("pay_method"), od);
        });
        on("order/list", r -> {
            int st = new int[]{0, 101, 201, 301, 401}[Math.max(0, Math.min(4, r.i("show_type")))];
            return page(newest(db.where("orders", x -> eq(x, "user_id", me(r)) && (st == 0 || i(x, "order_status") / 100 == st / 100)
                    && (r.s("keyword", "").isEmpty() || x.get("goods").toString().contains(r.s("keyword")) || s(x, "order_sn").contains(r.s("keyword")))))
                    .stream().map(this::orderView).collect(Collectors.toList()), r);
        });
        on("order/detail", r -> orderView(mine("orders", r.i("id"), r)));
        on("order/ship", r -> {
            JsonObject v = orderView(mine("orders", r.i("id"), r));
            v.addProperty("ship_channel", "顺丰速运");
            return v;
        });
        on("order/cancel", r -> status(mine("orders", r.i("id"), r), 101, 102, "已取消"));
        on("order/confirm", r -> status(mine("orders", r.i("id"), r), 301, 401, "已完成"));
        on("order/delete", r -> {
            mine("orders", r.i("id"), r);
            db.del("orders", r.i("id"));
            return null;
        });
        pub("mall/recommends", r -> o("apartments", db.where("apartments", x -> r.i("city_id") == 0 || eq(x, "city_id", r.i("city_id"))).stream()
                        .limit(4).map(x -> apartmentView(x, r)).collect(Collectors.toList()),
                "goodses", goodsList(x -> eq(x, "is_recommend", 1)).stream().limit(4).collect(Collectors.toList())));
        // apartments
        pub("apartment/list", r -> {
            List<JsonObject> l = db.where("apartments", x -> has(x, r.s("keyword"), "title", "address")
                    && (r.i("city_id") == 0 || eq(x, "city_id", r.i("city_id")))).stream().map(x -> apartmentView(x, r)).collect(Collectors.toList());
            // RentingListSortPop: 1 价格从高到低, 2 价格从低到高
            if (r.i("sort") > 0) l.sort(Comparator.comparingDouble(a -> (r.i("sort") == 1 ? -1 : 1) * Double.parseDouble(s(a, "price"))));
            JsonObject pg = page(l, r);
            pg.addProperty("result", true); // IRentingApi reads this page as a BaseResponse
            pg.addProperty("code", 0);
            pg.addProperty("msg", "success");
            return pg;
        });
        pub("apartment/detail", r -> apartmentView(need("apartments", r.i("id")), r));
        pub("apartment-comment/count", r -> commentCount("apartment_comments", "apartment_id", r.i("apartment_id")));
        pub("apartment-comment/list", r -> page(storeComments("apartment_comments", "apartment_id", r), r));
        on("apartment-comment/add", r -> {
            JsonObject od = mine("apartment_orders", r.i("order_id"), r);
            if (r.s("content", "").isBlank()) throw new Fail(1, "请填写评价内容");
            db.add("apartment_comments", o("apartment_id", i(od, "apartment_id"), "order_id", i(od, "id"), "user_id", me(r),
                    "score", r.s("score", "5"), "content", r.s("content"), "picture", arr(r.list("picture"))));
            od.addProperty("order_status", 501);
            od.addProperty("order_status_text", "已完成");
            return null;
        });
        on("apartment-order/submit", r -> {
            JsonObject od = r.i("order_id") > 0 ? mine("apartment_orders", r.i("order_id"), r) : null;
            if (od == null) {
                JsonObject a = need("apartments", r.i("apartment_id"));
                long in = r.l("in_time"), out = r.l("out_time");
                if (in > 100000000000L) {
                    in /= 1000;
                    out /= 1000;
                }
                int days = (int) Math.max(1, Math.round((out - in) / 86400.0));
                if (out <= in) throw new Fail(1, "请选择入住和离店日期");
                if (r.s("resident", "").isBlank() || !r.s("mobile", "").matches("1\\d{10}")) throw new Fail(1, "请填写入住人和手机号");
                od = db.add("apartment_orders", o("user_id", me(r), "apartment_id", i(a, "id"), "in_time", in, "out_time", out, "day_count", days,
                        "resident", r.s("resident"), "mobile", r.s("mobile"), "actual_price", money(days * Double.parseDouble(s(a, "price"))),
                        "order_status", 101, "order_status_text", "待付款", "pay_method", r.i("pay_method")));
                od.addProperty("order_sn", sn("R", i(od, "id")));
            }
            return pay(r.i("pay_method"), od);
        });
        on("apartment-order/list", r -> page(newest(db.where("apartment_orders", x -> eq(x, "user_id", me(r)))).stream()
                .map(this::aptOrderView).collect(Collectors.toList()), r));
        on("apartment-order/detail", r -> aptOrderView(mine("apartment_orders", r.i("id"), r)));
        on("apartment-order/cancel", r -> status(mine("apartment_orders", r.i("id"), r), 101, 102, "已取消"));
        on("apartment-order/delete", r -> {
            mine("apartment_orders", r.i("id"), r);
            db.del("apartment_orders", r.i("id"));
            return null;
        });
        // hospital plans (packages)
        pub("hospital-plan/list", r -> page(db.where("plans", x -> has(x, r.s("keyword"), "name")).stream().map(this::planView).collect(Collectors.toList()), r));
        pub("hospital-plan/search-list", r -> page(db.where("plans", x -> has(x, r.s("keyword"), "name")).stream().map(this::planView).collect(Collectors.toList()), r));
        pub("hospital-plan/default", r -> {
            JsonObject p = db.first("plans", x -> r.i("city_id") != 0 && eq(db.get("hospitals", i(x, "hospital_id")), "city_id", r.i("city_id")));
            return planView(p != null ? p : db.all("plans").get(0));
        });
        pub("hospital-plan/detail", r -> planView(need("plans", r.i("id"))));
        pub("hospital-plan/search-hospital", r -> page(db.where("hospitals", x -> has(x, r.s("keyword"), "name")
                && (r.i("province_id") == 0 || eq(x, "province_id", r.i("province_id")))).stream().map(this::greenHospital).collect(Collectors.toList()), r));
        pub("hospital-plan/age-group", r -> {
            Set<Integer> ids = db.where("plans", x -> eq(x, "hospital_id", r.i("hospital_id"))).stream().map(x -> i(x, "age_group_id")).collect(Collectors.toSet());
            return db.where("age_groups", x -> ids.contains(i(x, "id")));
        });
        pub("hospital-plan/instalment", r -> {
            JsonObject p = need("plans", r.i("id"));
            // insurance_price: the insured package's price, as the package and pay screens show it
            double price = Double.parseDouble(s(p, r.i("is_insurance") == 1 ? "insurance_price" : "price"));
            return db.all("instalments").stream().map(x -> {
                double rate = x.get("rate").getAsDouble(), fee = Math.round(price * rate * 100) / 100.0;
                int n = i(x, "num");
                JsonObject v = x.deepCopy();
                v.addProperty("original_amount", price);
                v.addProperty("rate_amount", Math.round(fee / n * 100) / 100.0);
                v.addProperty("reate_amount_total", fee);
                v.addProperty("instalment_amount", price + fee);
                v.addProperty("per_instalment_amount", Math.round((price + fee) / n * 100) / 100.0);
                return v;
            }).collect(Collectors.toList());
        });
        pub("hospital-plan/find", r -> {
            JsonObject p = db.first("plans", x -> eq(x, "hospital_id", r.i("hospital_id")) && eq(x, "age_group_id", r.i("age_group_id")));
            if (p == null) throw new Fail(1, "该年龄段暂无方案");
            return planView(p);
        });
        // green channel and accompany
        pub("green-channel/hospital-list", r -> {
            // type 1: hospitals open to green-channel booking, 2: the others
            List<JsonObject> l = db.where("hospitals", x -> has(x, r.s("keyword"), "name")
                    && (r.i("province_id") == 0 || eq(x, "province_id", r.i("province_id")))
                    && (r.i("type") == 0 || i(x, "is_open_appointment") == (r.i("type") == 1 ? 1 : 0)));
            // sort 1: most followed first; 2: nearest first, from the phone's point
            if (r.i("sort") == 1) l.sort(Comparator.comparingInt(x -> -i(x, "fan_count")));
            if (r.i("sort") == 2 && r.d("latitude") != 0) l.sort(Comparator.comparingDouble(x -> km(r.d("latitude"), r.d("longitude"), x)));
            return page(l.stream().map(this::greenHospital).collect(Collectors.toList()), r);
        });
        pub("green-channel/doctor-list", r -> page(doctors(x -> eq(x, "hospital_id", r.i("hospital_id")) && has(x, r.s("keyword"), "name")), r));
        on("green-order/submit", r -> {
            JsonObject h = need("hospitals", r.i("hospital_id"));
            mine("cards", r.i("card_id"), r);
            // a booked doctor's fee, as the pay screen shows it; else the hospital's service price
            JsonObject d = r.i("doctor_id") > 0 ? need("doctors", r.i("doctor_id")) : h;
            JsonObject od = db.add("green_orders", o("user_id", me(r), "card_id", r.i("card_id"), "hospital_id", i(h, "id"), "doctor_id", r.i("doctor_id"),
                    "appointment_time", r.i("appointment_time"), "order_price", s(d, "service_price"), "order_status", 101,
                    "order_status_text", "待支付", "pay_method", r.i("pay_method")));
            od.addProperty("order_sn", sn("V", i(od, "id")));
            return pay(r.i("pay_method"), od);
        });
        on("green-order/list", r -> page(newest(db.where("green_orders", x -> eq(x, "user_id", me(r)))).stream().map(this::planOrderView).collect(Collectors.toList()), r));
        on("green-order/detail", r -> planOrderView(mine("green_orders", r.i("id"), r)));
        on("accompany-order/submit", r -> {
            JsonObject h = need("hospitals", r.i("hospital_id"));
            JsonObject ac = need("accompanies", r.i("accompany_id"));
            JsonObject card = mine("cards", r.i("card_id"), r);
            JsonObject od = db.add("accompany_orders", o("user_id", me(r), "accompany_id", i(ac, "id"), "accompany_time", r.l("accompany_time"),
                    "card_id", i(card, "id"), "hospital_id", i(h, "id"), "hospital_name", s(h, "name"), "mobile", r.s("mobile", ""),
                    "name", s(card, "real_name"), "pay_method", r.i("pay_method"), "pay_time", 0, "price", s(ac, "price"),
                    "remarks", r.s("remarks", ""), "status", 101, "status_text", "待支付"));
            od.addProperty("order_sn", sn("A", i(od, "id")));
            return pay(r.i("pay_method"), od);
        });
        on("accompany-order/list", r -> page(newest(db.where("accompany_orders", x -> eq(x, "user_id", me(r)))).stream().map(this::accompanyView).collect(Collectors.toList()), r));
        on("accompany-order/detail", r -> accompanyView(mine("accompany_orders", r.i("order_id"), r)));
    }

    private JsonObject accompanyView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.add("accompany", db.get("accompanies", i(a, "accompany_id")));
        return v;
    }

    private static Req withKey(Req r, String k, int v) {
        Req c = new Req();
        c.user = r.user;
        c.p.put(k, List.of(String.valueOf(v)));
        return c;
    }

    private List<JsonObject> chosen(Req r) {
        List<String> ids = r.list("goods_sku_ids");
        return db.where("cart", x -> eq(x, "user_id", me(r)) && ids.contains(String.valueOf(i(x, "goods_sku_id"))));
    }

    private Object status(JsonObject od, int from, int to, String text) {
        if (i(od, "order_status") != from) throw new Fail(1, "订单状态已变更");
        od.addProperty("order_status", to);
        od.addProperty("order_status_text", text);
        return null;
    }

    // ------------------------------------------------------------------ uploads (multipart, FileNetUtil)

    private List<String> stored(Req r) {
        if (r.files.isEmpty()) throw new Fail(1, "请选择文件");
        return r.files.stream().map(f -> srv.saveFile((String) f[0], (String) f[1], (byte[]) f[2])).collect(Collectors.toList());
    }

    private void uploads() {
        for (String p : new String[]{"user/upload-avatar", "question/upload-picture", "thread/upload-picture", "card/upload-picture",
                "goods-comment/upload-picture", "apartment-comment/upload-picture"})
            on(p, r -> o("picture", stored(r)));
        // a single URL, read with optString
        on("plan/upload-sign", r -> o("picture", stored(r).get(0)));
        on("agent-company-apply/logo", r -> o("picture", stored(r).get(0)));
        on("thread/upload-video", r -> {
            List<String> u = stored(r);
            return o("video", u.get(0), "picture", u);
        });
        on("medical-report/add", r -> {
            mine("cards", r.i("card_id"), r);
            JsonObject first = null;
            for (String u : stored(r)) {
                JsonObject x = db.add("reports", o("card_id", r.i("card_id"), "category", r.i("category"), "content", u,
                        "file_type", u.toLowerCase(Locale.ROOT).endsWith(".pdf") ? 2 : 1, "source_type", 1));
                if (first == null) first = x;
            }
            return first;
        });
        on("customer-follow/add", r -> {
            // photos are optional: the app asks only for a tag and a remark
            List<String> u = r.files.isEmpty() ? List.of() : stored(r);
            db.add("follows", o("card_id", r.i("card_id"), "tag_id", r.i("tag_id"), "remark", r.s("remark", ""), "user_id", me(r),
                    "content", u.stream().map(x -> o("file", x, "name", x.substring(x.lastIndexOf('/') + 1), "source_type", 2, "type", "image"))
                            .collect(Collectors.toList())));
            return o("picture", u);
        });
        on("plan-order/upload-pay-voucher", r -> {
            JsonObject od = db.first("plan_orders", x -> eq(x, "id", r.i("order_id")) && eq(x, "user_id", me(r)));
            if (od == null) od = mine("green_orders", r.i("order_id"), r);
            List<String> u = stored(r);
            JsonArray v = od.has("pay_voucher") ? od.getAsJsonArray("pay_voucher") : new JsonArray();
            u.forEach(v::add);
            od.add("pay_voucher", v);
            return o("picture", u);
        });
    }

    // ------------------------------------------------------------------ WeChat OAuth (WechatLoginHelper's IWechatApi)

    JsonObject wechat(Req r) {
        // WeChat checks the code against the app's id and secret and accepts each code once; here
        // any non-empty code passes, and the same code always yields the same openid and unionid,
        // since both are built from its hash.
        if (r.path.endsWith("oauth2/access_token")) {
            String code = r.s("code", "");
            if (code.isEmpty()) return o("errcode", 40029, "errmsg", "invalid code");
            String openid = "wx-openid-" + Integer.toHexString(code.hashCode());
            String token = "wx-token-" + Long.toHexString(BackendServer.RND.nextLong());
            // The stored token never expires here: userinfo finds it however old it is, though the
            // answer below says 7200 seconds, after which WeChat no longer accepts it.
            db.add("wechat_tokens", o("access_token", token, "openid", openid));
            return o("access_token", token, "expires_in", 7200, "openid", openid, "refresh_token", "wx-refresh-" + openid,
                    "scope", "snsapi_userinfo", "unionid", "wx-union-" + Integer.toHexString(code.hashCode()));
        }
        if (r.path.endsWith("userinfo")) {
            JsonObject t = db.first("wechat_tokens", x -> s(x, "access_token").equals(r.s("access_token", "")));
            if (t == null) return o("errcode", 40001, "errmsg", "invalid credential");
            String openid = s(t, "openid");
            // Every account gets the same city, province, country, language and sex, where WeChat
            // returns the account's own profile; the avatar URL points at this server's files, and
            // the unionid is rebuilt from the openid's hash part so it matches the one the token
            // step gave.
            return o("city", "Hangzhou", "country", "CN", "headimgurl", srv.base + "/files/wx-" + openid + ".png", "language", "zh_CN",
                    "nickname", "微信用户" + openid.substring(openid.length() - 4), "openid", openid, "privilege", new JsonArray(),
                    "province", "Zhejiang", "sex", 1, "unionid", "wx-union-" + openid.substring(10));
        }
        // Other WeChat OAuth paths, such as refreshing or checking a token, are not served here
        // and all get this error object.
        return o("errcode", 40066, "errmsg", "invalid url");
    }
}

// Stand-in backend (see BackendServer): its in-memory state. Each public method taking a Req is the
// ApiService call of the same name; it returns the response's data or throws Fail.
package com.dorrivik.heyichat.backend;

import com.google.gson.*;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long MINUTE = 60_000, DAY = 1440 * MINUTE, ONLINE = 10 * MINUTE, CODE_TTL = 5 * MINUTE;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> EDITABLE = Set.of("name", "icon", "background", "city", "province", "county",
            "height", "weight", "income", "weChatNum", "signature", "occupation", "gander", "birthday", "pic");

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>(); // newest first
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, expiry}
    private final Map<String, Long> heat = new HashMap<>(); // pair(a, b) -> heat between them
    private final Map<String, Map<String, Long>> queues = Map.of("video", new LinkedHashMap<>(), "voice", new LinkedHashMap<>());
    private final Map<String, Long> matched = new HashMap<>(); // user id -> when another user was given him to call
    private final Map<String, long[]> calls = new HashMap<>(); // caller>callee:mode -> {start, minutes billed, last tick}
    private final List<JsonObject> orders = new ArrayList<>(), reports = new ArrayList<>(), opinions = new ArrayList<>(),
            withdrawals = new ArrayList<>();
    private final Random random = new Random();
    private final String kfId;
    private long seq = 10000;

    static class Req {
        final User user;
        JsonObject body = new JsonObject();
        String msg = "成功";

        Req(User user) {
            this.user = user;
        }

        User me() {
            if (user == null) throw fail("请先登录");
            return user;
        }

        String s(String key) {
            return str(body, key).trim();
        }
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Store(JsonObject seed) {
        this.seed = seed;
        kfId = load(seed.get("kf")).id;
        seed.getAsJsonArray("users").forEach(this::load);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = users.get(str(o, "id"));
            for (JsonElement pe : o.getAsJsonArray("posts")) {
                JsonObject po = pe.getAsJsonObject();
                Post p = new Post();
                p.id = nextId();
                p.uid = u.id;
                p.content = str(po, "content");
                p.pic = str(po, "pic");
                p.city = u.city;
                p.longitude = u.longitude;
                p.latitude = u.latitude;
                p.time = now() - po.get("hoursAgo").getAsLong() * 60 * MINUTE;
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparingLong((Post p) -> p.time).reversed());
    }

    /** A seeded account: the seed's profile fields, complete, always online if "online" is "1". */
    private User load(JsonElement e) {
        User u = add(GSON.fromJson(e, User.class));
        u.alwaysOnline = str(e.getAsJsonObject(), "online").equals("1");
        u.isEdit = "1";
        return u;
    }

    // ---- helpers ----

    static Fail fail(String msg) {
        return new Fail("-1", msg);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Puts key/value pairs into o: elements as they are, numbers as numbers, nulls left out, the rest as text. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long time) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()));
    }

    static String today() {
        return fmt(now()).substring(0, 10);
    }

    static String age(String birthday) {
        try {
            return "" + Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return "";
        }
    }

    static double dist(double[] at, Double lng, Double lat) {
        if (at == null || lng == null || lat == null) return Double.MAX_VALUE;
        double x = Math.toRadians(lng - at[0]) * Math.cos(Math.toRadians((lat + at[1]) / 2)), y = Math.toRadians(lat - at[1]);
        return Math.hypot(x, y) * 6371;
    }

    static JsonObject page(Req r, List<?> rows) {
        int size = (int) Math.max(1, num(r.s("pageSize"))), no = (int) Math.max(1, num(r.s("pageNo"))), n = rows.size();
        List<?> part = rows.subList(Math.min(n, (no - 1) * size), Math.min(n, no * size));
        return obj("list", GSON.toJsonTree(part), "count", "" + n, "last", (n + size - 1) / size);
    }

    String nextId() {
        return "" + ++seq;
    }

    User user(String token) {
        User u = users.get(token == null ? "" : token);
        if (u != null) u.lastSeen = now();
        return u;
    }

    private User find(String id) {
        User u = users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String id, String missing) {
        for (JsonElement e : items) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw fail(missing);
    }

    private List<JsonElement> catalogue(String name) {
        return seed.getAsJsonArray(name).asList();
    }

    private String config(String type) {
        JsonObject c = seed.getAsJsonObject("config");
        return c.has(type) ? c.get(type).getAsString() : "0";
    }

    private User add(User u) {
        seq = Math.max(seq, num(u.id));
        do u.inviteCode = String.format("%06X", random.nextInt(0x1000000)); while (inviter(u.inviteCode) != null);
        users.put(u.id, u);
        return u;
    }

    private User newUser() {
        User u = new User();
        u.id = nextId();
        notify(add(u), "欢迎加入", "欢迎来到嘿咿，完善资料后就能认识新朋友了。");
        return u;
    }

    User inviter(String code) {
        return users.values().stream().filter(u -> code.equalsIgnoreCase(u.inviteCode) || code.equals(u.id)).findFirst().orElse(null);
    }

    private void notify(User u, String title, String content) {
        u.notices.add(0, obj("id", nextId(), "title", title, "content", content, "createDate", fmt(now())));
    }

    private boolean online(User u) {
        return u.alwaysOnline || now() - u.lastSeen < ONLINE;
    }

    private static boolean visible(User me, User u) {
        return !me.blocked.containsKey(u.id) && !u.blocked.containsKey(me.id);
    }

    private static String pair(User a, User b) {
        return a.id.compareTo(b.id) < 0 ? a.id + "|" + b.id : b.id + "|" + a.id;
    }

    private List<User> fans(User u) {
        return users.values().stream().filter(f -> f.following.containsKey(u.id)).toList();
    }

    /** The profile of u as `me` sees it (me may be null). */
    JsonObject view(User u, User me) {
        boolean self = u == me;
        long tp = me == null || self ? 0 : heat.getOrDefault(pair(u, me), 0L);
        JsonObject o = put(GSON.toJsonTree(u).getAsJsonObject(), "uid", u.id, "idNum", u.id, "age", age(u.birthday),
                "isOnline", online(u) ? "1" : "0", "focusCount", "" + u.following.size(), "funsCount", "" + fans(u).size(),
                "clickCount", "" + u.visitors.size(), "tp", "" + tp,
                "isFocus", me != null && me.following.containsKey(u.id) ? "1" : "0",
                "isAccost", me != null && me.accosted.contains(u.id) ? "1" : "0");
        if (self) return put(o, "balance", "" + u.balance, "isSign", today().equals(u.signDay) ? "1" : "0",
                "inviteUrl", "/invite?code=" + u.inviteCode, "invitePic", "/img/invite-" + u.inviteCode + ".png",
                "userSig", UserSig.of(u.id));
        o.remove("unionId");
        o.remove("qqOpenId");
        if (!u.weChatNum.isEmpty() && tp < num(u.weChatTp)) o.addProperty("weChatNum", "****");
        if (!u.phone.isEmpty() && tp < num(u.phoneTp)) o.addProperty("phone", "****");
        return o;
    }

    private Stream<User> others(User me) {
        return users.values().stream().filter(u -> u != me && !u.id.equals(kfId) && u.isEdit.equals("1") && visible(me, u));
    }

    private static double[] point(Req r, User me) {
        try {
            return new double[]{Double.parseDouble(r.s("longitude")), Double.parseDouble(r.s("latitude"))};
        } catch (NumberFormatException e) {
            return me.longitude == null || me.latitude == null ? null : new double[]{me.longitude, me.latitude};
        }
    }

    /** Rows {as: user, updateDate} of a relation map (user id -> time), newest first, names containing key. */
    private List<JsonObject> relations(User me, Map<String, Long> rel, String as, String key) {
        return rel.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .filter(e -> users.get(e.getKey()).name.contains(key))
                .map(e -> obj(as, view(users.get(e.getKey()), me), "updateDate", fmt(e.getValue()), "visitTime", fmt(e.getValue())))
                .toList();
    }

    private void count(User u, String kind, long n) {
        if (n > 0) u.counters.merge(kind + "@" + today(), n, Long::sum);
    }

    private static void record(User u, String type, long money, String name) {
        u.ledger.add(0, obj("type", type, "money", "" + money, "name", name, "createDate", fmt(now())));
    }

    private void credit(User u, long money, String name) {
        u.balance += money;
        record(u, "2", money, name);
    }

    /** Takes money from u (fails "余额不足" when short) and pays u's inviter his commission share. */
    private void spend(User u, long money, String name) {
        if (u.balance < money) throw fail("余额不足");
        u.balance -= money;
        record(u, "0", money, name);
        User inviter = users.get(u.inviterId);
        long share = money * num(config("12")) / 100;
        if (inviter != null && share > 0) {
            credit(inviter, share, "邀请奖励：" + u.name);
            inviter.commissions.add(0, obj("name", u.name, "money", "" + share, "createDate", fmt(now())));
        }
    }

    private static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts ----

    public Object getCode(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, "" + (now() + CODE_TTL)});
        System.out.println("SMS code for " + phone + ": " + code);
        r.msg = "验证码已发送";
        return null;
    }

    String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    private void checkCode(Req r) {
        String[] c = codes.get(r.s("phone"));
        if (c == null || !c[0].equals(r.s("code")) || num(c[1]) < now()) throw fail("验证码错误或已过期");
        codes.remove(r.s("phone"));
    }

    private User byPhone(String phone) {
        return phone.isEmpty() ? null : users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private JsonObject login(Req r, User u) {
        u.lastSeen = now();
        r.msg = "登录成功";
        return view(u, u);
    }

    public Object codeLogin(Req r) {
        checkCode(r);
        User u = byPhone(r.s("phone"));
        if (u == null) {
            u = newUser();
            u.phone = r.s("phone");
        }
        return login(r, u);
    }

    public Object register(Req r) {
        if (byPhone(r.s("phone")) != null) throw fail("该手机号已注册");
        if (r.s("password").isEmpty()) throw fail("密码不能为空");
        User inviter = r.s("belongTo").isEmpty() ? null : inviter(r.s("belongTo"));
        if (inviter == null && !r.s("belongTo").isEmpty()) throw fail("邀请码不存在");
        checkCode(r);
        User u = newUser();
        u.phone = r.s("phone");
        u.password = hash(r.s("password"));
        if (inviter != null) u.inviterId = inviter.id;
        JsonObject data = login(r, u);
        r.msg = "注册成功";
        return data;
    }

    public Object passwordLogin(Req r) {
        User u = byPhone(r.s("phone"));
        if (u == null) throw fail("该手机号未注册");
        if (u.password == null || !u.password.equals(hash(r.s("password")))) throw fail("密码错误");
        return login(r, u);
    }

    public Object passwordFind(Req r) {
        User u = byPhone(r.s("phone"));
        if (u == null) throw fail("该手机号未注册");
        if (r.s("password").isEmpty()) throw fail("密码不能为空");
        checkCode(r);
        u.password = hash(r.s("password"));
        r.msg = "修改成功";
        return null;
    }

    public Object changePhone(Req r) {
        User me = r.me(), other = byPhone(r.s("phone"));
        if (!r.s("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (other != null && other != me) throw fail("该手机号已被使用");
        checkCode(r);
        me.phone = r.s("phone");
        me.isBand = "1";
        r.msg = "修改成功";
        return null;
    }

    public Object wechatLogin(Req r) {
        return serviceLogin(r, r.s("unionId"), "未获取到微信授权信息", u -> u.unionId, (u, id) -> u.unionId = id);
    }

    public Object qqLogin(Req r) {
        return serviceLogin(r, r.s("qqOpenId"), "未获取到QQ授权信息", u -> u.qqOpenId, (u, id) -> u.qqOpenId = id);
    }

    /** Signs in the user whose sign-in service id (read by `key`) is id, or a new one tied to it (`tie`) with no phone yet. */
    private JsonObject serviceLogin(Req r, String id, String missing, Function<User, String> key, BiConsumer<User, String> tie) {
        if (id.isEmpty()) throw fail(missing);
        User u = users.values().stream().filter(x -> key.apply(x).equals(id)).findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            tie.accept(u, id);
            u.isBand = "0";
        }
        return login(r, u);
    }

    // ---- profile and social ----

    public Object info(Req r) {
        User me = r.me(), u = r.s("otherId").isEmpty() ? me : find(r.s("otherId"));
        if (u != me) {
            u.visitors.remove(me.id);
            u.visitors.put(me.id, now());
        }
        return view(u, me);
    }

    public Object editBaseInfo(Req r) {
        User me = r.me();
        if (r.s("name").isEmpty()) throw fail("请输入昵称");
        if (!r.s("gander").matches("[01]")) throw fail("请选择性别");
        if (age(r.s("birthday")).isEmpty()) throw fail("请选择生日");
        me.name = r.s("name");
        me.icon = r.s("icon");
        me.gander = r.s("gander");
        me.birthday = r.s("birthday");
        me.signature = r.s("signature");
        me.isEdit = "1";
        r.msg = "保存成功";
        return null;
    }

    public Object editInfo(Req r) throws ReflectiveOperationException {
        User me = r.me();
        if (r.body.has("birthday") && age(r.s("birthday")).isEmpty()) throw fail("生日格式不正确");
        if (r.body.has("gander") && !r.s("gander").matches("[01]")) throw fail("性别不正确");
        for (String key : r.body.keySet()) if (EDITABLE.contains(key)) User.class.getDeclaredField(key).set(me, r.s(key));
        r.msg = "保存成功";
        return null;
    }

    public Object setting(Req r) {
        User me = r.me();
        if (!r.s("noticeTime").matches("|\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) throw fail("免打扰时间格式不正确");
        me.isRing = r.s("isRing").equals("0") ? "0" : "1";
        me.isNotice = r.s("isNotice").equals("0") ? "0" : "1";
        me.noticeTime = r.s("noticeTime");
        r.msg = "设置成功";
        return null;
    }

    public Object settingShow(Req r) {
        User me = r.me();
        return obj("isRing", me.isRing, "isNotice", me.isNotice, "noticeTime", me.noticeTime);
    }

    public Object setSingle(Req r) {
        r.me().mutes.put(find(r.s("otherId")).id, r.s("isNotice").equals("0") ? "0" : "1");
        r.msg = "设置成功";
        return null;
    }

    public Object setSingleShow(Req r) {
        User me = r.me(), u = find(r.s("otherId"));
        return obj("isNotice", me.mutes.getOrDefault(u.id, "1"), "isFocus", me.following.containsKey(u.id) ? "1" : "0",
                "remark", me.remarks.getOrDefault(u.id, ""));
    }

    public Object setRemark(Req r) {
        r.me().remarks.put(find(r.s("beUid")).id, r.s("name"));
        r.msg = "设置成功";
        return null;
    }

    public Object locationUpdate(Req r) {
        User me = r.me();
        double[] at;
        try {
            at = new double[]{Double.parseDouble(r.s("longitude")), Double.parseDouble(r.s("latitude"))};
        } catch (NumberFormatException e) {
            throw fail("定位信息不正确");
        }
        me.longitude = at[0];
        me.latitude = at[1];
        me.province = r.s("province");
        me.city = r.s("city");
        me.county = r.s("county");
        return null;
    }

    public Object heartbeat(Req r) {
        User me = r.me();
        long t = now();
        if (t - me.lastBeat < ONLINE) {
            me.onlineMs += t - me.lastBeat;
            count(me, "online", me.onlineMs / MINUTE);
            me.onlineMs %= MINUTE;
        }
        me.lastBeat = t;
        return null;
    }

    public Object recommendList(Req r) {
        User me = r.me();
        return page(r, others(me).sorted(Comparator.comparing((User u) -> u.gander.equals(me.gander))
                .thenComparing(u -> !online(u)).thenComparing(u -> !u.isRecommend.equals("1"))).map(u -> view(u, me)).toList());
    }

    public Object distanceList(Req r) {
        User me = r.me();
        double[] at = point(r, me);
        return page(r, others(me).sorted(Comparator.comparingDouble(u -> dist(at, u.longitude, u.latitude)))
                .map(u -> view(u, me)).toList());
    }

    public Object accost(Req r) {
        User me = r.me(), u = find(r.s("beUid"));
        if (u == me) throw fail("不能和自己搭讪");
        if (me.accosted.add(u.id)) count(me, "accost", 1);
        r.msg = "搭讪成功";
        return null;
    }

    public Object focus(Req r) {
        User me = r.me(), u = find(r.s("otherId"));
        if (u == me) throw fail("不能关注自己");
        if (me.following.remove(u.id) != null) r.msg = "已取消关注";
        else {
            me.following.put(u.id, now());
            r.msg = "关注成功";
        }
        return null;
    }

    public Object focusList(Req r) {
        User me = r.me();
        return page(r, relations(me, me.following, "beU", r.s("key")));
    }

    public Object funsList(Req r) {
        User me = r.me();
        return page(r, relations(me, fans(me).stream().collect(Collectors.toMap(u -> u.id, u -> u.following.get(me.id))), "u", r.s("key")));
    }

    public Object visitorList(Req r) {
        User me = r.me();
        return page(r, relations(me, me.visitors, "visitor", ""));
    }

    public Object setBlacklist(Req r) {
        User me = r.me(), u = find(r.s("beUid"));
        if (u == me) throw fail("不能拉黑自己");
        if (me.blocked.remove(u.id) != null) r.msg = "已移出黑名单";
        else {
            r.msg = "已加入黑名单";
            me.blocked.put(u.id, now());
            me.following.remove(u.id);
            u.following.remove(me.id);
        }
        return null;
    }

    public Object blacklist(Req r) {
        User me = r.me();
        return page(r, relations(me, me.blocked, "beU", ""));
    }

    public Object reportType(Req r) {
        return seed.get("reportTypes");
    }

    public Object reportUser(Req r) {
        User me = r.me(), u = find(r.s("beUid"));
        if (r.s("content").isEmpty()) throw fail("请填写举报内容");
        reports.add(obj("id", nextId(), "uid", me.id, "beUid", u.id, "type", r.s("type"), "content", r.s("content"),
                "pic", r.s("pic"), "createDate", fmt(now())));
        r.msg = "举报成功";
        return null;
    }

    public Object opinionType(Req r) {
        return seed.get("opinionTypes");
    }

    public Object opinion(Req r) {
        User me = r.me();
        if (r.s("content").isEmpty()) throw fail("请填写反馈内容");
        opinions.add(obj("id", nextId(), "uid", me.id, "type", r.s("type"), "content", r.s("content"), "pic", r.s("pic"),
                "createDate", fmt(now())));
        r.msg = "提交成功";
        return null;
    }

    public Object isReal(Req r) {
        return obj("isReal", r.me().isReal);
    }

    public Object realAuth(Req r) {
        User me = r.me();
        String id = r.s("idNum").toUpperCase();
        if (r.s("realName").isEmpty()) throw fail("请输入姓名");
        if (!id.matches("\\d{17}[\\dX]")) throw fail("身份证号不正确");
        int sum = 0; // GB 11643 check digit: weights 2^k mod 11, k counted from the check digit
        for (int i = 16, w = 2; i >= 0; i--, w = w * 2 % 11) sum += (id.charAt(i) - '0') * w;
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) throw fail("身份证号不正确");
        me.realName = r.s("realName");
        me.idCard = id;
        me.isReal = "1";
        r.msg = "认证成功";
        return obj("status", "1");
    }

    public Object phoneunlock(Req r) {
        User me = r.me();
        if (!r.s("phoneTp").matches("\\d{1,9}")) throw fail("请输入数字");
        me.phoneTp = "" + num(r.s("phoneTp"));
        r.msg = "设置成功";
        return null;
    }

    public Object weChatunlock(Req r) {
        User me = r.me();
        if (!r.s("weChatTp").matches("\\d{1,9}")) throw fail("请输入数字");
        me.weChatTp = "" + num(r.s("weChatTp"));
        r.msg = "设置成功";
        return null;
    }

    private List<JsonObject> notices(User me) {
        List<JsonObject> all = new ArrayList<>(me.notices);
        catalogue("notices").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(Comparator.comparing((JsonObject n) -> str(n, "createDate")).reversed());
        return all;
    }

    public Object noticeUser(Req r) {
        User me = r.me();
        List<JsonObject> all = notices(me);
        all.forEach(n -> me.readNotices.add(str(n, "id")));
        return page(r, all);
    }

    public Object noticeCount(Req r) {
        User me = r.me();
        List<JsonObject> unread = notices(me).stream().filter(n -> !me.readNotices.contains(str(n, "id"))).toList();
        JsonObject last = unread.isEmpty() ? obj() : unread.get(0);
        return obj("count", "" + unread.size(),
                "title", str(last, "title"), "content", str(last, "content"), "createDate", str(last, "createDate"));
    }

    /** Gives the caller a waiting partner (removing both from the queue), or queues him and answers null. */
    private Object match(User me, String mode) {
        Map<String, Long> queue = queues.get(mode);
        long t = now();
        queue.values().removeIf(at -> t - at > 15_000);
        if (t - matched.getOrDefault(me.id, 0L) < 30_000) return null; // someone is calling him
        User partner = queue.keySet().stream().filter(id -> !id.equals(me.id)).map(users::get).filter(u -> visible(me, u))
                .min(Comparator.comparing(u -> u.gander.equals(me.gander))).orElse(null);
        if (partner == null) {
            queue.put(me.id, t);
            return null;
        }
        queue.remove(partner.id);
        queue.remove(me.id);
        matched.put(partner.id, t);
        return view(partner, me);
    }

    private Object endMatch(Req r, String mode) {
        queues.get(mode).remove(r.me().id);
        matched.remove(r.me().id);
        r.msg = "已结束匹配";
        return null;
    }

    public Object matchingVideo(Req r) {
        return match(r.me(), "video");
    }

    public Object matchingVoice(Req r) {
        return match(r.me(), "voice");
    }

    public Object endMatchingVideo(Req r) {
        return endMatch(r, "video");
    }

    public Object endMatchingVoice(Req r) {
        return endMatch(r, "voice");
    }

    public Object matchIcon(Req r) {
        List<User> some = others(r.me()).collect(Collectors.toCollection(ArrayList::new));
        Collections.shuffle(some, random);
        return some.stream().limit(4).map(u -> obj("id", u.id, "icon", u.icon)).toList();
    }

    // ---- posts ----

    private JsonObject view(Post p, User me) {
        User a = users.get(p.uid);
        return obj("id", p.id, "content", p.content, "pic", p.pic, "video", p.video, "city", p.city, "createDate", fmt(p.time),
                "likeCount", "" + p.likes.size(), "isLike", p.likes.contains(me.id) ? "1" : "0", "isRecommend", a.isRecommend,
                "isFocus", a == me ? "2" : me.following.containsKey(a.id) ? "1" : "0", "u", view(a, me));
    }

    private Post post(String id) {
        return posts.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    public Object circleList(Req r) {
        User me = r.me();
        String type = r.s("type");
        Stream<Post> feed = posts.stream().filter(p -> visible(me, users.get(p.uid)))
                .filter(p -> !type.equals("1") || me.following.containsKey(p.uid));
        double[] at = point(r, me);
        if (type.equals("2")) feed = feed.sorted(Comparator.comparingDouble(p -> dist(at, p.longitude, p.latitude)));
        return page(r, feed.map(p -> view(p, me)).toList());
    }

    public Object circleUser(Req r) {
        User me = r.me(), u = find(r.s("otherId"));
        return page(r, posts.stream().filter(p -> p.uid.equals(u.id)).map(p -> view(p, me)).toList());
    }

    public Object issueCircle(Req r) {
        User me = r.me();
        if (r.s("content").isEmpty() && r.s("pic").isEmpty() && r.s("video").isEmpty()) throw fail("请输入内容");
        Post p = new Post();
        p.id = nextId();
        p.uid = me.id;
        p.content = r.s("content");
        p.pic = r.s("pic");
        p.video = r.s("video");
        p.city = me.city;
        p.longitude = me.longitude;
        p.latitude = me.latitude;
        p.time = now();
        posts.add(0, p);
        count(me, "post", 1);
        r.msg = "发布成功";
        return null;
    }

    public Object like(Req r) {
        User me = r.me();
        Post p = post(r.s("circleId"));
        if (p == null) throw fail("动态不存在");
        if (p.likes.remove(me.id)) r.msg = "已取消点赞";
        else {
            p.likes.add(me.id);
            r.msg = "点赞成功";
        }
        return null;
    }

    // ---- gifts, wallet, frames ----

    public Object giftList(Req r) {
        return seed.get("gifts");
    }

    public Object sendGift(Req r) {
        User me = r.me();
        Post p = post(r.s("circleId"));
        User to = p != null ? users.get(p.uid) : find(r.s("circleId"));
        if (to == me) throw fail("不能给自己送礼物");
        JsonObject gift = find(catalogue("gifts"), r.s("giftId"), "礼物不存在");
        long n = num(r.s("count")), total = n * num(str(gift, "price"));
        if (n < 1) throw fail("请输入数量");
        String what = str(gift, "name") + "×" + n;
        spend(me, total, "赠送" + to.name + " " + what);
        credit(to, total, "收到" + me.name + "的礼物 " + what);
        heat.merge(pair(me, to), total, Long::sum);
        count(me, "gift", 1);
        r.msg = "赠送成功";
        return null;
    }

    public Object getBalance(Req r) {
        return obj("balance", "" + r.me().balance);
    }

    public Object balanceRecord(Req r) {
        String type = r.s("type");
        return page(r, r.me().ledger.stream().filter(e -> type.isEmpty() || str(e, "type").equals(type)).toList());
    }

    public Object balanceRecordCon(Req r) {
        return page(r, r.me().ledger.stream().filter(e -> str(e, "type").equals("0")).toList());
    }

    public Object myBankList(Req r) {
        return r.me().banks;
    }

    public Object addBank(Req r) {
        User me = r.me();
        if (r.s("realName").isEmpty() || r.s("bank").isEmpty() || !r.s("account").matches("\\d{12,19}")) throw fail("请填写正确的银行卡信息");
        checkCode(r);
        me.banks.add(obj("id", nextId(), "realName", r.s("realName"), "bank", r.s("bank"), "account", r.s("account"),
                "bankNum", r.s("account"), "phone", r.s("phone")));
        r.msg = "添加成功";
        return null;
    }

    public Object withdraw(Req r) {
        User me = r.me();
        JsonObject bank = find(me.banks, r.s("bankId"), "请选择银行卡");
        long money = num(r.s("money")), min = num(config("10"));
        if (money <= 0) throw fail("请输入提现钻石");
        if (money < min) throw fail("满" + min + "钻石可以提现");
        if (money > me.balance) throw fail("余额不足");
        String real = new BigDecimal(config("9")).multiply(BigDecimal.valueOf(money)).movePointLeft(2).stripTrailingZeros().toPlainString();
        String account = str(bank, "account"), to = str(bank, "bank") + "(尾号" + account.substring(account.length() - 4) + ")";
        me.balance -= money;
        record(me, "3", money, "提现至" + to + " ¥" + real);
        withdrawals.add(obj("id", nextId(), "uid", me.id, "bankId", str(bank, "id"), "money", "" + money, "realMoney", real,
                "status", "0", "createDate", fmt(now())));
        notify(me, "提现申请已提交", "提现" + money + "钻石至" + to + "，到账¥" + real + "，等待审核。");
        r.msg = "提现申请已提交";
        return null;
    }

    public Object rechargeList(Req r) {
        return seed.get("recharge");
    }

    /** Creates an unpaid order: there is no payment provider here, so nothing is ever credited. */
    public Object rechargePay(Req r) {
        User me = r.me();
        String type = r.s("type");
        if (!type.matches("[12]")) throw fail("请选择支付方式");
        BigDecimal price;
        try {
            price = new BigDecimal(r.s("price"));
        } catch (NumberFormatException e) {
            throw fail("充值金额不正确");
        }
        long money = num(r.s("money"));
        if (money <= 0 || price.multiply(BigDecimal.valueOf(100)).compareTo(new BigDecimal(config("11")).multiply(BigDecimal.valueOf(money))) != 0)
            throw fail("充值金额不正确");
        String id = nextId();
        orders.add(obj("id", id, "uid", me.id, "type", type, "money", "" + money, "price", price.toPlainString(), "status", "0",
                "createDate", fmt(now())));
        r.msg = "订单已创建，等待支付";
        return obj("payType", type, "payStatus", "0", "body", type.equals("1") ? obj("appid", "", "partnerid", "",
                "prepayid", "order" + id, "noncestr", Long.toHexString(random.nextLong()), "timestamp", "" + now() / 1000,
                "sign", "", "pre_pay_order_status", "0") : null);
    }

    private JsonObject frame(String id) {
        return find(catalogue("frames"), id, "头像框不存在");
    }

    /** Adds ms of validity of frame frameId to u's warehouse (extending one he already has). */
    private void give(User u, String frameId, long ms) {
        JsonObject own = u.frames.stream().filter(f -> str(f, "frameId").equals(frameId)).findFirst().orElse(null);
        if (own == null) u.frames.add(obj("id", nextId(), "frameId", frameId, "until", now() + ms));
        else own.addProperty("until", Math.max(now(), own.get("until").getAsLong()) + ms);
    }

    private static void expire(User u) {
        u.frames.removeIf(f -> f.get("until").getAsLong() < now());
    }

    public Object iconFrameList(Req r) {
        r.me();
        return page(r, catalogue("frames").stream().map(e -> {
            JsonObject f = e.getAsJsonObject();
            return obj("id", str(f, "id"), "name", str(f, "name"), "icon", str(f, "icon"), "price", str(f, "price"),
                    "content", "期限：" + str(f, "days") + "天");
        }).toList());
    }

    public Object iconFrameListMy(Req r) {
        User me = r.me();
        expire(me);
        return page(r, me.frames.stream().map(own -> {
            JsonObject f = frame(str(own, "frameId"));
            return obj("id", str(own, "id"), "name", str(f, "name"), "icon", str(f, "icon"), "price", "",
                    "content", "有效期至" + fmt(own.get("until").getAsLong()).substring(0, 16));
        }).toList());
    }

    public Object iconFrameBuy(Req r) {
        User me = r.me();
        JsonObject f = frame(r.s("id"));
        spend(me, num(str(f, "price")), "购买头像框 " + str(f, "name"));
        give(me, str(f, "id"), num(str(f, "days")) * DAY);
        r.msg = "购买成功";
        return null;
    }

    public Object useFrame(Req r) {
        User me = r.me();
        String id = r.s("id");
        expire(me);
        JsonObject own = me.frames.stream().filter(f -> str(f, "id").equals(id) || str(f, "frameId").equals(id)).findFirst()
                .orElseThrow(() -> fail("未拥有该头像框或已过期"));
        me.iconFrame = str(frame(str(own, "frameId")), "icon");
        r.msg = "使用成功";
        return null;
    }

    /** Gives beId a frame: one from the caller's warehouse (moved with its validity) or one bought from the shop. */
    public Object iconFrameSend(Req r) {
        User me = r.me(), to = find(r.s("beId"));
        if (to == me) throw fail("不能赠送给自己");
        expire(me);
        JsonObject own = me.frames.stream().filter(f -> str(f, "id").equals(r.s("id"))).findFirst().orElse(null), f;
        if (own != null) {
            f = frame(str(own, "frameId"));
            me.frames.remove(own);
            if (me.iconFrame.equals(str(f, "icon"))) me.iconFrame = "";
            give(to, str(f, "id"), own.get("until").getAsLong() - now());
        } else {
            f = frame(r.s("id"));
            spend(me, num(str(f, "price")), "赠送头像框 " + str(f, "name") + " 给 " + to.name);
            give(to, str(f, "id"), num(str(f, "days")) * DAY);
        }
        notify(to, "收到头像框", me.name + "送给你头像框「" + str(f, "name") + "」，可在装扮仓库中使用。");
        r.msg = "赠送成功";
        return null;
    }

    // ---- tasks, sign, invite ----

    /** The day's or month's tasks with u's progress; status "0" unfinished, "1" claimable, "2" claimed. */
    private List<JsonObject> tasks(User u, boolean day) {
        String period = day ? today() : today().substring(0, 7);
        return catalogue(day ? "dayTasks" : "monthTasks").stream().map(e -> {
            JsonObject t = e.getAsJsonObject();
            String prefix = str(t, "kind") + "@" + period;
            long now = u.counters.entrySet().stream().filter(c -> c.getKey().startsWith(prefix)).mapToLong(Map.Entry::getValue).sum();
            String status = u.claims.contains(str(t, "id") + "@" + period) ? "2" : now >= num(str(t, "target")) ? "1" : "0";
            return obj("id", str(t, "id"), "name", str(t, "name"), "sort", str(t, "sort"), "money", str(t, "money"),
                    "now", "" + now, "status", status, "type", day ? "0" : "1");
        }).toList();
    }

    private boolean claim(User u, boolean day, String id) {
        JsonObject t = find(tasks(u, day), id, "任务不存在");
        if (!str(t, "status").equals("1")) return false;
        u.claims.add(id + "@" + (day ? today() : today().substring(0, 7)));
        credit(u, num(str(t, "money")), "任务奖励：" + str(t, "name"));
        return true;
    }

    public Object dayTaskList(Req r) {
        return tasks(r.me(), true);
    }

    public Object monthTaskList(Req r) {
        return tasks(r.me(), false);
    }

    public Object getTaskCommission(Req r) {
        if (!claim(r.me(), !r.s("type").equals("1"), r.s("taskId"))) throw fail("任务未完成或奖励已领取");
        r.msg = "领取成功";
        return null;
    }

    public Object getTaskCommissionAll(Req r) {
        User me = r.me();
        boolean any = false;
        for (String id : r.s("dayId").split(",")) any |= !id.isEmpty() && claim(me, true, id);
        for (String id : r.s("monthId").split(",")) any |= !id.isEmpty() && claim(me, false, id);
        if (!any) throw fail("暂无可领奖励");
        r.msg = "领取成功";
        return null;
    }

    public Object sign(Req r) {
        User me = r.me();
        if (today().equals(me.signDay)) throw fail("今日已签到");
        me.signDay = today();
        credit(me, seed.get("signReward").getAsLong(), "每日签到");
        r.msg = "签到成功";
        return null;
    }

    public Object inviteSum(Req r) {
        User me = r.me();
        long sum = 0, today = 0;
        for (JsonObject c : me.commissions) {
            sum += num(str(c, "money"));
            if (str(c, "createDate").startsWith(today())) today += num(str(c, "money"));
        }
        return obj("today", "" + today, "sum", "" + sum);
    }

    public Object commissionRecord(Req r) {
        return page(r, r.me().commissions);
    }

    public Object teamList(Req r) {
        User me = r.me();
        return page(r, users.values().stream().filter(u -> u.inviterId.equals(me.id)).map(u -> view(u, me)).toList());
    }

    // ---- calls and content ----

    /** Bills one 6-second tick of a call: each started minute costs the caller's per-minute price, paid to beUid. */
    private Object talk(Req r, boolean video) {
        User me = r.me(), to = find(r.s("beUid"));
        long price = num(config("" + ((me.gander.equals("1") ? 0 : 3) + (video ? 1 : 0)))), t = now();
        String key = me.id + ">" + to.id + (video ? ":video" : ":voice");
        long[] call = calls.get(key);
        if (call == null || t - call[2] > 30_000) calls.put(key, call = new long[]{t, 0, t});
        call[2] = t;
        for (long due = (t - call[0]) / MINUTE + 1; call[1] < due; call[1]++) {
            if (me.balance < price) throw new Fail("1", "余额不足");
            if (price > 0) {
                spend(me, price, (video ? "视频" : "语音") + "通话 " + to.name);
                credit(to, price, (video ? "视频" : "语音") + "通话收入 " + me.name);
                heat.merge(pair(me, to), price, Long::sum);
            }
            count(me, "call", 1);
        }
        return null;
    }

    public Object talkVideo(Req r) {
        return talk(r, true);
    }

    public Object talkVoice(Req r) {
        return talk(r, false);
    }

    public Object contentText(Req r) {
        return obj("type", r.s("type"), "content", config(r.s("type")));
    }

    public Object slideshow(Req r) {
        return seed.get("banners");
    }

    public Object version(Req r) {
        return seed.get("version");
    }

    public Object getKf(Req r) {
        return view(users.get(kfId), r.user);
    }

    /** {title, html} of rich-text page id, or null. */
    JsonObject richText(String id) {
        return catalogue("richTexts").stream().map(JsonElement::getAsJsonObject).filter(p -> str(p, "id").equals(id)).findFirst().orElse(null);
    }
}

/*
 * Stand-in for the app's backend: its in-memory store, loaded from the seed file (seed.json beside
 * this file, which the build puts on the test class path as backend/seed.json, or the file the system
 * property backend.seed names). Tests read it as a person would read an SMS (smsCode), and play the
 * billing side with markPaid.
 */
package backend;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Holds the whole backend state as public lists, maps and sets that Gson fills from the seed JSON
 * in load, and hands out ids through next from the seq counter, so records made at run time are
 * numbered from 10001 unless the seed sets seq. Lookups scan their lists in order and give null or
 * an empty string when nothing matches. Wallet flows are kept in cents, and balance sums only
 * flows with counts set, so the Alipay flow markPaid records leaves the balance unchanged. Only
 * smsCode, markPaid and user are synchronized; the other helpers take no lock.
 */
public class Store {
    public static class Place {
        public String code, name, short_name = "";
        public List<Place> children = new ArrayList<>();
    }

    public static class Item {
        public String id, name;
    }

    public static class User {
        public String id, phone, pwd = "", user_nicename = "", avatar = "", sex = "1", birthday = "", school = "",
                content = "", email = "", address = "", province = "", city = "", area = "", rank = "0",
                profession = "", openid = "", website = "", companyname = "", push = "";
        public boolean creator;
        public long created;
        /** Certification records as submitted (add_people / add_company parameters). */
        public Map<String, String> person, company;
    }

    public static class Project {
        public String id, type = "0", uid, title, brand = "1", profession = "", price_type = "0", price = "",
                price_left = "", price_right = "", address_type = "1", province = "", city = "", area = "",
                require = "", status = "3", s_type = "", is_urgent = "0", orderno = "", money = "", video_time = "",
                video_type = "", uname = "", uindustry = "", service_name = "", channel_launch = "", remark = "",
                coop_money = "", pay_way = "";
        public long endtime, addtime;
    }

    /** An application to a project: state 1 applied, 2 selected, 3 finished, 4 refused. */
    public static class Enter {
        public String id, pid, uid, phone = "", desc = "", is_person = "1";
        public int state = 1;
        public long time;
    }

    /**
     * A phase: status 1 to confirm, 2 to pay, 3 deletion to confirm, 4 deleted, 5 rejected, 6 paid, 7 done
     * to accept, 8 accepted, 9 stop to confirm, 10 stopped. by is who acted last; the other side acts next.
     */
    public static class Phase {
        public String id, pid, eid, name = "", money = "0", time = "", desc = "", status = "1", prev = "", by = "",
                n_times = "", stop_money = "", stop_reason = "";
        public long added;
    }

    /** A video (kind "video") or an article (kind "article"). */
    public static class Work {
        public String id, kind = "video", uid, title = "", catename = "", pictures = "", videourl = "",
                newvideotime = "", content = "";
        public int hits;
        public long time;
        public List<Crew> crew = new ArrayList<>();
    }

    public static class Crew {
        public String uid, post;
    }

    /** A comment; parent "0" is a top-level one, root is the top-level comment of a reply. */
    public static class Comment {
        public String id, work, uid, parent = "0", root = "", to = "", content = "";
        public long time;
        public boolean read;
    }

    /** A wallet entry in cents; counts says whether it moves the balance (an Alipay payment does not). */
    public static class Flow {
        public String id, uid, name = "", explain = "", other = "", state = "已完成", pay_type = "余额";
        public long cents, time;
        public boolean counts = true;
    }

    public static class Point {
        public String id, uid, task = "", note = "", rel = "";
        public int num;
        public long time;
    }

    public static class Notice {
        public String id, uid, title = "", content = "";
        public long time;
        public boolean read;
    }

    public static class Task {
        public int score, cap;
        public boolean daily;
    }

    /** An Alipay order for a phase; only the billing side (markPaid) sets paid. */
    public static class Order {
        public String no, phase, uid;
        public long cents;
        public boolean paid;
    }

    // seeded
    public List<Place> places = new ArrayList<>();
    public List<Item> jobs = new ArrayList<>(), ranges = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<Enter> enters = new ArrayList<>();
    public List<Phase> phases = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Flow> flows = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public Map<String, Integer> keywords = new LinkedHashMap<>();
    public List<String> banner_top = new ArrayList<>();
    public String banner_bottom = "";
    public Map<String, List<Integer>> rights = new LinkedHashMap<>();
    public Map<String, Task> tasks = new LinkedHashMap<>();
    public int money_score = 100, exchange_score = 100, build = 1, apply_limit = 10;
    public String version = "1.0.0";
    /** "a>b": a follows b; "uid:workId": a favourite or a like. */
    public Set<String> follows = new LinkedHashSet<>(), favourites = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
    // made at run time
    public Map<String, String> sms = new HashMap<>(), verified = new HashMap<>(), tokens = new HashMap<>();
    /** Masked middle numbers: number -> "callerPhone>calledPhone". */
    public Map<String, String> middle = new LinkedHashMap<>();
    public Map<String, byte[]> uploads = new HashMap<>();
    public List<Order> orders = new ArrayList<>();
    /** Project schedule: entries {pid, name, addtime}. */
    public List<Map<String, Object>> process = new ArrayList<>();
    public List<String> pushTokens = new ArrayList<>();
    /** The WeChat openid of the last login that found no bound account; bind_new_user/bind_old_user bind it. */
    public String pendingOpenid;
    public int seq = 10000;

    public static Store load() {
        String file = System.getProperty("backend.seed");
        try (InputStream in = file != null ? new FileInputStream(file) : Store.class.getResourceAsStream("/backend/seed.json")) {
            return Json.gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- what tests use ----

    /** The last SMS code sent to a phone, as its owner would read it. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** The billing side reports the phase's latest Alipay order paid: the phase becomes paid (6). */
    public synchronized void markPaid(String phaseId) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.phase.equals(phaseId) && !o.paid) {
                o.paid = true;
                Phase ph = phase(phaseId);
                ph.status = "6";
                ph.by = o.uid;
                Flow f = flow(o.uid, -o.cents, "阶段支付", "支付" + ph.name + "阶段费用");
                f.pay_type = "支付宝";
                f.counts = false;
                log(ph.pid, ph.name + "阶段费用已支付");
                Enter e = enter(ph.eid);
                if (e != null) notice(e.uid, "阶段已支付", "对方已支付" + ph.name + "阶段费用，可以开始创作");
                return;
            }
        }
    }

    public synchronized User user(String idOrPhone) {
        for (User u : users) if (u.id.equals(idOrPhone) || idOrPhone.equals(u.phone)) return u;
        return null;
    }

    // ---- helpers for the handlers ----

    public String next() {
        return String.valueOf(++seq);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(long sec) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDateTime.ofEpochSecond(sec, 0, offset()));
    }

    public static String dateTime(long sec) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.ofEpochSecond(sec, 0, offset()));
    }

    static ZoneOffset offset() {
        return ZoneId.systemDefault().getRules().getOffset(Instant.now());
    }

    public User byToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : user(id);
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    public User newUser(String phone, String pwd) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.pwd = pwd == null ? "" : pwd;
        u.user_nicename = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.created = now();
        users.add(u);
        notice(u.id, "欢迎加入", "欢迎加入，完善资料并认证后即可报名项目");
        return u;
    }

    public String name(String uid) {
        User u = user(uid == null ? "" : uid);
        return u == null ? "" : u.user_nicename;
    }

    public static String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : BackendServer.IMG + path;
    }

    public String place(String code) {
        for (Place p : places) {
            if (p.code.equals(code)) return p.name;
            for (Place c : p.children) {
                if (c.code.equals(code)) return c.name;
                for (Place a : c.children) if (a.code.equals(code)) return a.name;
            }
        }
        return "";
    }

    public String job(String id) {
        for (Item i : jobs) if (i.id.equals(id) || i.name.equals(id)) return i.name;
        return "";
    }

    public Project project(String id) {
        for (Project p : projects) if (p.id.equals(id) || (!p.orderno.isEmpty() && p.orderno.equals(id))) return p;
        return null;
    }

    public Enter enter(String id) {
        for (Enter e : enters) if (e.id.equals(id)) return e;
        return null;
    }

    public Phase phase(String id) {
        for (Phase p : phases) if (p.id.equals(id)) return p;
        return null;
    }

    public Work work(String id) {
        for (Work w : works) if (w.id.equals(id)) return w;
        return null;
    }

    public Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    public List<Work> works(String kind) {
        return works.stream().filter(w -> w.kind.equals(kind)).collect(Collectors.toList());
    }

    public boolean follows(User who, String uid) {
        return who != null && follows.contains(who.id + ">" + uid);
    }

    public long balance(String uid) {
        long sum = 0;
        for (Flow f : flows) if (f.uid.equals(uid) && f.counts) sum += f.cents;
        return sum;
    }

    public static String money(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    public static long cents(String money) {
        try {
            return new java.math.BigDecimal(money.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public Flow flow(String uid, long cents, String name, String explain) {
        Flow f = new Flow();
        f.id = next();
        f.uid = uid;
        f.cents = cents;
        f.name = name;
        f.explain = explain;
        f.time = now();
        flows.add(f);
        return f;
    }

    public int score(String uid) {
        int sum = 0;
        for (Point p : points) if (p.uid.equals(uid)) sum += p.num;
        return sum;
    }

    /** How often a task earned points: today for a daily task, ever for another. */
    public int done(String uid, String task) {
        Task t = tasks.get(task);
        String today = date(now());
        int n = 0;
        for (Point p : points) {
            if (p.uid.equals(uid) && p.task.equals(task) && p.num > 0 && (t == null || !t.daily || date(p.time).equals(today))) n++;
        }
        return n;
    }

    /** Awards a task's points when its cap allows; returns the points given (0 if none). */
    public int award(String uid, String task, String note) {
        Task t = tasks.get(task);
        if (t == null || done(uid, task) >= t.cap) return 0;
        point(uid, task, note, t.score);
        return t.score;
    }

    public void point(String uid, String task, String note, int num) {
        Point p = new Point();
        p.id = next();
        p.uid = uid;
        p.task = task;
        p.note = note;
        p.num = num;
        p.time = now();
        points.add(p);
    }

    public void notice(String uid, String title, String content) {
        Notice n = new Notice();
        n.id = next();
        n.uid = uid;
        n.title = title;
        n.content = content;
        n.time = now();
        notices.add(n);
    }

    public void log(String pid, String name) {
        process.add(Json.o("pid", pid, "name", name, "addtime", String.valueOf(now())));
    }

    /** Rights a user holds: "user" ones for all, "certified" for a certified person or body, "org" for a body. */
    public List<Integer> rightsOf(User u) {
        List<Integer> r = new ArrayList<>(rights.getOrDefault("user", List.of()));
        if ("3".equals(u.rank) || "4".equals(u.rank)) r.addAll(rights.getOrDefault("certified", List.of()));
        if ("3".equals(u.rank)) r.addAll(rights.getOrDefault("org", List.of()));
        return r;
    }

    /** A masked number that puts the caller through to the called phone. */
    public String middleNumber(String from, String to) {
        for (Map.Entry<String, String> e : middle.entrySet()) if (e.getValue().equals(from + ">" + to)) return e.getKey();
        String number = "170" + String.format(Locale.ROOT, "%08d", middle.size() + 1);
        middle.put(number, from + ">" + to);
        return number;
    }
}

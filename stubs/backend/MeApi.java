/*
 * Stand-in for the app's backend: the "me" area. Profile, wallet and withdrawals, points, tasks and
 * exchange, rights, messages and notifications, and certification records (person or company).
 */
package backend;

import static backend.Json.msg;
import static backend.Json.o;
import static backend.Json.ok;
import static backend.Json.page;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;
import backend.Store.User;

import java.util.*;

final class MeApi {
    static final String[] TASKS = {"v_w", "v_c", "v_u", "a_u", "a_l", "a_r"};

    static void register(BackendServer s) {
        s.on(q -> {
            User u = q.me();
            return ok(o("avatar", Store.img(u.avatar), "kqy_rank_id", u.rank, "user_nicename", u.user_nicename,
                    "sum_money", Store.money(q.store.balance(u.id)), "sum_score", String.valueOf(q.store.score(u.id)),
                    "sum_equity", q.store.rightsOf(u).size()));
        }, "/Client/Index/get_my_info");
        s.on(q -> {
            User u = q.me();
            Store st = q.store;
            return ok(o("avatar", Store.img(u.avatar), "user_nicename", u.user_nicename, "school", u.school,
                    "content", u.content, "sex", u.sex, "birthday", u.birthday, "province_name", st.place(u.province),
                    "city_name", st.place(u.city), "area_name", st.place(u.area), "gprovince", u.province, "gcity", u.city,
                    "garea", u.area, "user_email", u.email, "mobile", u.phone, "user_address", u.address));
        }, "/Small/SmallComment/get_user_info");
        s.on(q -> {
            User u = q.me();
            if (q.p("user").trim().isEmpty()) throw new Refusal(201, "昵称不能为空");
            u.user_nicename = q.p("user").trim();
            u.email = q.p("mailbox");
            u.sex = q.p("sex");
            if (!q.p("year").isEmpty()) u.birthday = q.p("year") + "-" + q.p("month") + "-" + q.p("day");
            u.school = q.p("school");
            u.province = q.p("province");
            u.city = q.p("city");
            u.area = q.p("area");
            u.address = q.p("address");
            u.content = q.p("brief");
            if (!q.p("avatar").isEmpty()) u.avatar = q.p("avatar").replaceFirst("^https?://[^/]+", "");
            return msg(200, "资料修改成功");
        }, "/Small/SmallComment/edit_user_info");
        s.on(q -> ok(o("money", Store.money(q.store.balance(q.me().id)))), "/Small/SmallComment/get_my_money");
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (int i = q.store.flows.size() - 1; i >= 0; i--) {
                Store.Flow f = q.store.flows.get(i);
                if (!f.uid.equals(u.id)) continue;
                out.add(o("flowid", f.id, "name", f.name, "money", (f.cents > 0 ? "+" : "") + Store.money(f.cents),
                        "money_explain", f.explain, "user_nicename", f.other.isEmpty() ? u.user_nicename : q.store.name(f.other),
                        "s_name", f.state, "pay_type", f.pay_type, "addtime", String.valueOf(f.time)));
            }
            return page(out, q, 15);
        }, "/Small/SmallComment/get_money_flow");
        s.on(q -> {
            User u = q.me();
            long cents = Store.cents(q.p("money"));
            if (cents <= 0 || q.p("account").isEmpty() || q.p("username").isEmpty()) throw new Refusal(201, "提现信息有误");
            if (cents > q.store.balance(u.id)) throw new Refusal(201, "提现金额超过余额");
            Store.Flow f = q.store.flow(u.id, -cents, "提现", "提现到支付宝 " + q.p("account"));
            f.state = "处理中";
            f.pay_type = "支付宝";
            return ok(new Object[0], "提现申请已提交");
        }, "/Small/SmallComment/money_out");
        s.on(q -> {
            User u = q.me();
            Store st = q.store;
            Map<String, Object> groups = new LinkedHashMap<>();
            for (String t : TASKS) {
                Store.Task task = st.tasks.get(t);
                groups.put(t, o("nums", st.done(u.id, t), "s_num", task.cap, "score", String.valueOf(task.score)));
            }
            return ok(o("wu", groups, "money_score", String.valueOf(st.money_score),
                    "sum_score", String.valueOf(st.score(u.id)), "exchange_score", st.exchange_score));
        }, "/Small/SmallComment/my_score");
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (int i = q.store.points.size() - 1; i >= 0; i--) {
                Store.Point p = q.store.points.get(i);
                if (p.uid.equals(u.id)) out.add(o("id", p.id, "note", p.note, "num", String.valueOf(Math.abs(p.num)),
                        "type", p.num >= 0 ? "6" : "7", "rel_type", p.task, "is_del", "0", "ctime", String.valueOf(p.time)));
            }
            return page(out, q, 30);
        }, "/Small/SmallComment/my_score_detail");
        s.on(q -> {
            User u = q.me();
            Store st = q.store;
            int score = st.score(u.id), yuan = score / st.money_score;
            if (score <= st.exchange_score || yuan <= 0) throw new Refusal(201, "积分不足" + st.exchange_score + "，无法兑现");
            st.point(u.id, "exchange", "积分兑现" + yuan + "元", -yuan * st.money_score);
            st.flow(u.id, yuan * 100L, "积分兑现", "积分兑现" + yuan + "元");
            return ok(new Object[0], "兑现成功");
        }, "/Small/SmallComment/my_score_exchange");
        s.on(q -> {
            User u = q.me();
            List<Integer> have = q.store.rightsOf(u);
            List<Object> out = new ArrayList<>();
            for (int t = 1; t <= 12; t++) out.add(o("type", t, "is_active", have.contains(t) ? 1 : 2));
            return ok(out);
        }, "/Client/Index/get_my_equity");
        s.on(q -> {
            User u = q.me();
            int sys = 0, com = 0;
            String sysText = "暂无通知", comText = "暂无评论";
            for (Store.Notice n : q.store.notices) {
                if (!n.uid.equals(u.id)) continue;
                sysText = n.title + "：" + n.content;
                if (!n.read) sys++;
            }
            for (Store.Comment c : q.store.comments) {
                if (!u.id.equals(c.to) || u.id.equals(c.uid)) continue;
                comText = q.store.name(c.uid) + "：" + c.content;
                if (!c.read) com++;
            }
            return ok(o("system_unread", sys, "comment_unread", com, "system_content", sysText, "comment_content", comText));
        }, "/Small/SmallComment/get_message");
        // NotificationActivity's list (NotificationData); reading it marks the notices read.
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (int i = q.store.notices.size() - 1; i >= 0; i--) {
                Store.Notice n = q.store.notices.get(i);
                if (!n.uid.equals(u.id)) continue;
                n.read = true;
                out.add(o("id", n.id, "title", n.title, "content", n.content, "add_time", Store.dateTime(n.time)));
            }
            return page(out, q, 20);
        }, "/Small/SmallComment/get_notice");
        s.on(q -> certify(q, false), "/Client/Authentication/add_people");
        s.on(q -> certify(q, true), "/Client/Authentication/add_company");
        s.on(q -> {
            Map<String, String> c = record(q, false);
            Store st = q.store;
            return ok(o("real_name", c.get("name"), "id_number", c.get("identity"), "kqaddress", c.get("address"),
                    "professionname", st.job(c.getOrDefault("profession", "")), "start_year", c.get("year"),
                    "gprovince", c.get("province"), "gcity", c.get("city"), "garea", c.get("area"),
                    "id_picture", media(c.get("identity_img")), "datum_img", media(c.get("datum_img"))));
        }, "/Client/Authentication/people");
        s.on(q -> {
            Map<String, String> c = record(q, true);
            Store st = q.store;
            return ok(o("id", q.me().id, "user_nicename", q.me().user_nicename, "companyname", c.get("full_name"),
                    "legal_name", c.get("name"), "legal_tel", c.get("phone"), "code", c.get("credit"),
                    "weburl", c.get("weburl"), "kqaddress", c.get("address"), "start_year", c.get("year"),
                    "business_license", media(c.get("license_img")), "staff_count", c.get("scale"), "gprovince", c.get("province"),
                    "gcity", c.get("city"), "garea", c.get("area"), "gprovince_name", st.place(c.getOrDefault("province", "")),
                    "gcity_name", st.place(c.getOrDefault("city", "")), "garea_name", st.place(c.getOrDefault("area", ""))));
        }, "/Client/Authentication/get_company");
        s.on(q -> {
            User u = q.me();
            Store st = q.store;
            Map<String, String> p = u.person != null ? u.person : Map.of(), c = u.company != null ? u.company : Map.of();
            return ok(o("status", "0".equals(u.rank) ? "未认证" : "已认证", "kqy_rank_id", u.rank,
                    "real_name", p.getOrDefault("name", ""), "professionname", st.job(p.getOrDefault("profession", "")),
                    "province", st.place(p.getOrDefault("province", c.getOrDefault("province", ""))),
                    "city", st.place(p.getOrDefault("city", c.getOrDefault("city", ""))),
                    "companyname", c.getOrDefault("full_name", ""), "legal_name", c.getOrDefault("name", ""),
                    "legal_tel", c.getOrDefault("phone", "")));
        }, "/Client/Authentication/get_user_info");
    }

    static Map<String, String> record(Req q, boolean company) {
        User u = q.me();
        Map<String, String> c = company ? u.company : u.person;
        if (c == null) throw new Refusal(201, "暂无认证信息");
        return c;
    }

    /** A stored picture path as the certification form loads it: on the host it strips again on submit. */
    static String media(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : "https://img.media.example" + path;
    }

    /** Stores a certification record; it is granted at once (rank 4 person, 3 body) with the task's points. */
    static Object certify(Req q, boolean company) {
        User u = q.me();
        String[] required = company ? new String[]{"name", "full_name", "credit", "license_img"}
                : new String[]{"name", "identity", "identity_img", "profession"};
        for (String k : required) if (q.p(k).trim().isEmpty()) throw new Refusal(201, "认证信息不完整");
        if (!company && !q.p("identity").matches("\\d{17}[\\dXx]")) throw new Refusal(201, "身份证号有误");
        Map<String, String> record = new HashMap<>(q.params);
        record.remove("kan_token");
        if (company) {
            u.company = record;
            u.rank = "3";
            u.companyname = q.p("full_name");
        } else {
            u.person = record;
            if (!"3".equals(u.rank)) u.rank = "4";
        }
        q.store.award(u.id, "a_r", "实名认证");
        q.store.notice(u.id, "认证通过", company ? "机构认证已通过" : "个人认证已通过");
        return msg(200, "认证成功");
    }
}

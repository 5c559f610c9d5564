/*
 * Stand-in for the app's backend: projects (outsourcing type 0, whole-package type 1), applications,
 * cooperation and the paid phases with their states. A phase is paid only by the billing side
 * (Store.markPaid); the Alipay endpoint only makes the order string.
 */
package backend;

import static backend.Json.msg;
import static backend.Json.o;
import static backend.Json.ok;
import static backend.Json.page;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;
import backend.Store.Enter;
import backend.Store.Phase;
import backend.Store.Project;
import backend.Store.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

final class ProjectApi {
    static final String[] PHASE_NAMES = {"", "待确认", "待支付", "删除待确认", "删除已确认", "已驳回", "已支付", "完成待验收",
            "已验收", "终止待确认", "已终止"};

    /** The data the add and edit calls send as their one parameter, "data". */
    static class PhaseForm {
        String enter_id, kan_token, p_id;
        List<Map<String, String>> phase = new ArrayList<>();
    }

    static void register(BackendServer s) {
        s.on(q -> page(list(q.store, "0").stream().map(p -> outsourcing(q.store, p)).collect(Collectors.toList()), q, 10),
                "/Client/Partime/showall");
        s.on(q -> page(list(q.store, "1").stream().map(p -> whole(q.store, p)).collect(Collectors.toList()), q, 10),
                "/Client/Partime/get_project");
        s.on(q -> {
            Project p = q.store.project(q.p("id"));
            if (p == null || !"1".equals(p.type)) throw new Refusal(201, "项目不存在");
            Map<String, Object> m = whole(q.store, p);
            m.put("endtime", Store.date(p.endtime));
            return ok(m);
        }, "/Client/Partime/project_detail");
        s.on(ProjectApi::detail, "/Client/NewPartime/detail");
        s.on(q -> {
            try {
                User u = q.me();
                Project p = applicable(q, u);
                int today = today(q.store, u);
                Map<String, Object> r = ok(o("phone", u.phone, "username", u.user_nicename, "num", today,
                        "sum_num", q.store.apply_limit));
                if (today >= q.store.apply_limit) r.put("code", 502);
                return r;
            } catch (Refusal r) {
                // an empty data array, which the app's ApplyData cannot read, so it reads the refusal's code
                return o("code", r.code, "error", r.getMessage(), "data", new Object[0]);
            }
        }, "/Client/Partime/app_enter");
        s.on(q -> {
            try {
                User u = q.me();
                Project p = applicable(q, u);
                if (today(q.store, u) >= q.store.apply_limit) throw new Refusal(502, "当天报名次数已满");
                if (q.p("desc").isEmpty() || q.p("phone").isEmpty()) throw new Refusal(201, "报名信息不完整");
                Enter e = new Enter();
                e.id = q.store.next();
                e.pid = p.id;
                e.uid = u.id;
                e.phone = q.p("phone");
                e.desc = q.p("desc");
                e.time = Store.now();
                q.store.enters.add(e);
                q.store.notice(p.uid, "新的报名", u.user_nicename + "报名了项目《" + p.title + "》");
                return o("msg", 200, "error", "报名成功");
            } catch (Refusal r) {
                return o("msg", r.code, "error", r.getMessage());
            }
        }, "/Client/Partime/app_enter_part");
        s.on(q -> {
            Project p = mine(q, q.p("id"));
            if (!"3".equals(p.status) && !"5".equals(p.status)) throw new Refusal(201, "当前状态不能操作");
            p.status = "1".equals(q.p("stop")) ? "5" : "3";
            return ok(new Object[0]);
        }, "/Api/Partime/stopRecruit");
        s.on(q -> {
            Enter e = applicant(q);
            e.state = 4;
            q.store.notice(e.uid, "报名未通过", "您的报名未通过：" + q.p("con"));
            return ok(new Object[0]);
        }, "/Api/NewPartime/new_refuse");
        s.on(q -> {
            Enter e = applicant(q);
            e.is_person = "1".equals(q.p("type")) ? "2" : "1";
            return ok(new Object[0]);
        }, "/Api/NewPartime/set_pserson");
        s.on(q -> {
            Enter e = applicant(q);
            Project p = q.store.project(e.pid);
            if (e.state != 1 || !"3".equals(p.status) && !"5".equals(p.status)) throw new Refusal(201, "当前状态不能合作");
            if (Store.cents(q.p("money")) <= 0) throw new Refusal(201, "合作费用有误");
            for (Enter other : q.store.enters) {
                if (other.pid.equals(p.id) && other.state == 1 && other != e) {
                    other.state = 4;
                    q.store.notice(other.uid, "报名未通过", "项目《" + p.title + "》已选定合作人");
                }
            }
            e.state = 2;
            p.status = "4";
            p.coop_money = q.p("money");
            p.pay_way = q.p("type");
            q.store.log(p.id, "达成合作，合作费用" + p.coop_money + "元");
            q.store.notice(e.uid, "达成合作", "您已被选为项目《" + p.title + "》的合作人");
            return ok(new Object[0]);
        }, "/Api/NewPartime/set_cooperation");
        s.on(q -> phases(q, false), "/Api/AddPase/add_pase_data");
        s.on(q -> phases(q, true), "/Api/AddPase/edit_phase");
        s.on(q -> {
            Phase ph = party(q, q.p("id"));
            if (!List.of("1", "2", "5").contains(ph.status)) throw new Refusal(201, "已支付的阶段请终止");
            return step(q, ph, "3", "申请删除" + ph.name + "阶段：" + q.p("con"));
        }, "/Api/AddPase/del_phase");
        s.on(q -> {
            Phase ph = turn(q, q.p("id"), "3");
            return step(q, ph, "1".equals(q.p("type")) ? "4" : ph.prev, ("1".equals(q.p("type")) ? "同意" : "拒绝")
                    + "删除" + ph.name + "阶段");
        }, "/Api/AddPase/agree_phase");
        s.on(q -> step(q, turn(q, q.p("phase_id"), "1"), "2", "同意阶段"), "/Api/NewPartime/agree_phases");
        s.on(q -> step(q, turn(q, q.p("phase_id"), "1"), "5", "驳回阶段：" + q.p("con")), "/Api/NewPartime/rejecteds");
        s.on(q -> {
            Phase ph = party(q, q.p("id"));
            User u = q.me();
            if (!"2".equals(ph.status) || !u.id.equals(q.store.project(ph.pid).uid)) throw new Refusal(201, "当前阶段不能支付");
            Store.Order order = new Store.Order();
            order.no = "PH" + q.store.next();
            order.phase = ph.id;
            order.uid = u.id;
            order.cents = Store.cents(ph.money);
            q.store.orders.add(order);
            String biz = Json.gson.toJson(o("out_trade_no", order.no, "total_amount", Store.money(order.cents),
                    "subject", ph.name, "product_code", "QUICK_MSECURITY_PAY"));
            String sing = "app_id=backend-stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign=unsigned";
            return o("code", 200, "error", "", "data", o("has", 1, "count", 1, "list", o("sing", sing)));
        }, "/Small/Alipay/index");
        s.on(q -> {
            Phase ph = party(q, q.p("id"));
            if (!"6".equals(ph.status) || !q.me().id.equals(q.store.project(ph.pid).uid)) throw new Refusal(201, "当前阶段不能终止");
            long stop = Store.cents(q.p("stop_money"));
            if (stop < 0 || stop > Store.cents(ph.money)) throw new Refusal(201, "结算金额有误");
            ph.stop_money = Store.money(stop);
            ph.stop_reason = q.p("stop_reason");
            return step(q, ph, "9", "申请终止" + ph.name + "阶段：" + ph.stop_reason);
        }, "/Api/AddPase/stop_phase");
        s.on(q -> {
            Phase ph = turn(q, q.p("id"), "9");
            if (!"1".equals(q.p("type"))) return step(q, ph, "6", "拒绝终止" + ph.name + "阶段");
            long stop = Store.cents(ph.stop_money), all = Store.cents(ph.money);
            Project p = q.store.project(ph.pid);
            q.store.flow(q.store.enter(ph.eid).uid, stop, "阶段收入", p.title + " " + ph.name + "阶段终止结算").other = p.uid;
            if (all > stop) q.store.flow(p.uid, all - stop, "阶段退款", p.title + " " + ph.name + "阶段终止退款");
            ph.n_times = Store.date(Store.now());
            return step(q, ph, "10", "同意终止" + ph.name + "阶段");
        }, "/Api/NewPartime/agree_stop_phase");
        s.on(q -> {
            Phase ph = party(q, q.p("id"));
            if (!"6".equals(ph.status) || !q.me().id.equals(q.store.enter(ph.eid).uid)) throw new Refusal(201, "当前阶段不能完成");
            ph.n_times = Store.date(Store.now());
            return step(q, ph, "7", "完成" + ph.name + "阶段");
        }, "/Api/NewPartime/is_complete");
        s.on(q -> {
            Phase ph = party(q, q.p("id"));
            Project p = q.store.project(ph.pid);
            if (!"7".equals(ph.status) || !q.me().id.equals(p.uid)) throw new Refusal(201, "当前阶段不能验收");
            ph.stop_money = ph.money;
            q.store.flow(q.store.enter(ph.eid).uid, Store.cents(ph.money), "阶段收入", p.title + " " + ph.name + "阶段验收").other = p.uid;
            return step(q, ph, "8", "验收" + ph.name + "阶段");
        }, "/Api/NewPartime/acceptance");
        s.on(q -> {
            User u = q.me();
            Enter e = q.store.enter(q.p("id"));
            Project p = q.store.project(q.p("pid"));
            if (e == null || p == null || !e.pid.equals(p.id)) throw new Refusal(201, "参数错误");
            String to = u.id.equals(p.uid) ? e.phone : q.store.user(p.uid).phone;
            return ok(o("servingNumber", q.store.middleNumber(u.phone, to)));
        }, "/Api/NewPartime/middleNumber");
        s.on(q -> {
            q.me();
            List<Map<String, Object>> log = new ArrayList<>();
            for (Map<String, Object> m : q.store.process) if (q.p("id").equals(m.get("pid"))) log.add(m);
            return ok(log);
        }, "/Api/NewPartime/get_all_process");
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (Project p : list(q.store, "0")) {
                if (!p.uid.equals(u.id)) continue;
                long count = q.store.enters.stream().filter(e -> e.pid.equals(p.id)).count();
                out.add(o("id", p.id, "brand", p.brand, "title", p.title, "name", statusName(p),
                        "professionname", q.store.job(p.profession), "endtime", Store.date(p.endtime), "count", count));
            }
            return page(out, q, 10);
        }, "/Client/Partime/my_partime");
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (int i = q.store.enters.size() - 1; i >= 0; i--) {
                Enter e = q.store.enters.get(i);
                Project p = q.store.project(e.pid);
                if (!e.uid.equals(u.id) || p == null) continue;
                out.add(o("brand", p.brand, "partime_id", p.id, "title", p.title,
                        "name", new String[]{"", "已报名", "合作中", "已完成", "未通过"}[e.state],
                        "professionname", q.store.job(p.profession), "entertime", Store.date(e.time)));
            }
            return page(out, q, 10);
        }, "/Client/Enter/index");
    }

    static List<Project> list(Store st, String type) {
        List<Project> l = new ArrayList<>();
        for (Project p : st.projects) if (p.type.equals(type)) l.add(p);
        l.sort((a, b) -> Long.compare(b.addtime, a.addtime));
        return l;
    }

    static String statusName(Project p) {
        if ("5".equals(p.s_type) || "6".equals(p.s_type)) return "合作结束";
        return "4".equals(p.status) ? "合作中" : "5".equals(p.status) ? "已关闭" : "招募中";
    }

    static Map<String, Object> outsourcing(Store st, Project p) {
        return o("id", p.id, "brand", p.brand, "title", p.title, "s_name", statusName(p),
                "professionname", st.job(p.profession), "price_type", p.price_type, "status", p.status,
                "address_type", p.address_type, "is_urgent", p.is_urgent, "price", p.price, "price_left", p.price_left,
                "price_right", p.price_right, "provincename", st.place(p.province), "cityname", st.place(p.city),
                "areaname", st.place(p.area), "endtime", String.valueOf(p.endtime));
    }

    static Map<String, Object> whole(Store st, Project p) {
        String address = st.place(p.province) + st.place(p.city) + st.place(p.area);
        return o("id", p.id, "orderno", p.orderno, "title", p.title, "money", p.money, "uname", p.uname,
                "uindustry", p.uindustry, "address", address, "area", p.address_type, "video_time", p.video_time,
                "video_type", p.video_type, "require", p.require, "remark", p.remark, "status", p.status,
                "s_name", statusName(p), "type", p.type, "userid", p.uid, "service_name", p.service_name,
                "serviceid", "", "channel_launch", p.channel_launch, "order_type", "1", "is_delete", "0",
                "addtime", String.valueOf(p.addtime), "endtime", String.valueOf(p.endtime), "egis_time", "",
                "match_time", "", "pass_time", "", "service_start", "", "service_end", "");
    }

    /** OutSourcingDetailData, as the publisher, an applicant or a visitor sees it. */
    static Object detail(Req q) {
        Store st = q.store;
        User u = q.user();
        Project p = st.project(q.p("p_id"));
        if (p == null || !"0".equals(p.type)) throw new Refusal(201, "项目不存在");
        boolean author = u != null && u.id.equals(p.uid);
        Enter mine = null;
        List<Enter> all = new ArrayList<>();
        for (Enter e : st.enters) {
            if (!e.pid.equals(p.id)) continue;
            if (e.state == 2) all.add(0, e);
            else all.add(e);
            if (u != null && e.uid.equals(u.id)) mine = e;
        }
        long count = all.size();
        Map<String, Object> data = outsourcing(st, p);
        data.put("name", statusName(p));
        data.put("require", p.require);
        data.put("count", count);
        data.put("s_type", p.s_type);
        data.put("enter_id", mine == null ? "" : mine.id);
        data.put("is_enter", mine == null ? 0 : mine.state);
        List<Object> child = new ArrayList<>();
        if (author) {
            for (Enter e : all) {
                User a = st.user(e.uid);
                Map<String, String> cert = a.person != null ? a.person : Map.of();
                child.add(o("id", e.id, "uid", a.id, "avatar", Store.img(a.avatar), "kqy_rank_id", a.rank,
                        "user_nicename", a.user_nicename, "time", Store.date(e.time), "desc", e.desc,
                        "is_person", e.is_person, "status", e.state == 4 ? "3" : String.valueOf(e.state),
                        "real_name", cert.getOrDefault("name", a.user_nicename), "mobile", e.phone,
                        "provincename", st.place(a.province), "cityname", st.place(a.city), "areaname", st.place(a.area)));
            }
        }
        List<Object> phases = new ArrayList<>();
        boolean party = author || mine != null && (mine.state == 2 || mine.state == 3);
        for (Phase ph : st.phases) {
            if (!party || !ph.pid.equals(p.id)) continue;
            phases.add(o("id", ph.id, "name", ph.name, "time", ph.time, "desc", ph.desc, "money", ph.money,
                    "status", ph.status, "s_names", PHASE_NAMES[Integer.parseInt(ph.status)],
                    "s_s", u.id.equals(ph.by) ? 2 : 1, "n_times", ph.n_times, "stop_money", ph.stop_money));
        }
        int status = "5".equals(p.s_type) || "6".equals(p.s_type) ? 100 : "5".equals(p.status) ? 5 : 0;
        return ok(o("data", data, "is_author", author ? 2 : 1, "status", status, "is_enter", mine == null ? 1 : 2,
                "child", child, "phase", phases));
    }

    static int today(Store st, User u) {
        String day = Store.date(Store.now());
        return (int) st.enters.stream().filter(e -> e.uid.equals(u.id) && Store.date(e.time).equals(day)).count();
    }

    /** The project a user may apply to, or the refusal the app shows (503 own, 504 uncertified, 507 applied). */
    static Project applicable(Req q, User u) {
        Project p = q.store.project(q.p("partime_id"));
        if (p == null) throw new Refusal(201, "项目不存在");
        if (p.uid.equals(u.id)) throw new Refusal(503, "自己不能报名自己");
        if (!"3".equals(u.rank) && !"4".equals(u.rank)) throw new Refusal(504, "非认证用户");
        for (Enter e : q.store.enters) if (e.pid.equals(p.id) && e.uid.equals(u.id)) throw new Refusal(507, "已经报名");
        if (!"3".equals(p.status)) throw new Refusal(201, "项目已停止招募");
        return p;
    }

    static Project mine(Req q, String id) {
        Project p = q.store.project(id);
        if (p == null || !p.uid.equals(q.me().id)) throw new Refusal(201, "无权操作");
        return p;
    }

    /** An application to one of the caller's projects (parameter id). */
    static Enter applicant(Req q) {
        Enter e = q.store.enter(q.p("id"));
        if (e == null) throw new Refusal(201, "报名不存在");
        mine(q, e.pid);
        return e;
    }

    /** A phase whose project the caller cooperates in, as publisher or selected applicant. */
    static Phase party(Req q, String id) {
        Phase ph = q.store.phase(id);
        if (ph == null) throw new Refusal(201, "阶段不存在");
        User u = q.me();
        Enter e = q.store.enter(ph.eid);
        if (!u.id.equals(q.store.project(ph.pid).uid) && (e == null || !u.id.equals(e.uid))) throw new Refusal(201, "无权操作");
        return ph;
    }

    /** A phase in the given status that waits for the caller (the other side acted last). */
    static Phase turn(Req q, String id, String status) {
        Phase ph = party(q, id);
        if (!status.equals(ph.status) || q.me().id.equals(ph.by)) throw new Refusal(201, "当前状态不能操作");
        return ph;
    }

    static Object step(Req q, Phase ph, String status, String what) {
        User u = q.me();
        if ("3".equals(status)) ph.prev = ph.status;
        ph.status = status;
        ph.by = u.id;
        q.store.log(ph.pid, u.user_nicename + what);
        Project p = q.store.project(ph.pid);
        Enter e = q.store.enter(ph.eid);
        String other = u.id.equals(p.uid) ? (e == null ? null : e.uid) : p.uid;
        if (other != null) q.store.notice(other, "阶段动态", "项目《" + p.title + "》：" + u.user_nicename + what);
        return ok(new Object[0], "操作成功");
    }

    /** Adds phases, or edits the one phase a modify sends; the other side confirms next. */
    static Object phases(Req q, boolean edit) {
        PhaseForm form = Json.gson.fromJson(q.p("data"), PhaseForm.class);
        if (form == null || form.phase == null || form.phase.isEmpty()) throw new Refusal(201, "至少添加一个阶段");
        q.params.put("kan_token", form.kan_token == null ? "" : form.kan_token);
        User u = q.me();
        Store st = q.store;
        Project p = st.project(form.p_id);
        Enter e = form.enter_id == null ? null : st.enter(form.enter_id);
        if (p != null && e == null) {
            for (Enter x : st.enters) if (x.pid.equals(p.id) && x.state == 2) e = x;
        }
        if (p == null || e == null || e.state != 2 || !u.id.equals(p.uid) && !u.id.equals(e.uid)) {
            throw new Refusal(201, "无权操作");
        }
        for (Map<String, String> f : form.phase) {
            if (Store.cents(f.getOrDefault("money", "")) <= 0 || f.getOrDefault("name", "").isEmpty()) {
                throw new Refusal(201, "阶段信息有误");
            }
        }
        for (Map<String, String> f : form.phase) {
            Phase ph = edit ? party(q, f.getOrDefault("id", "")) : new Phase();
            if (edit && !"1".equals(ph.status) && !"5".equals(ph.status)) throw new Refusal(201, "当前阶段不能修改");
            if (!edit) {
                ph.id = st.next();
                ph.pid = p.id;
                ph.eid = e.id;
                ph.added = Store.now();
                st.phases.add(ph);
            }
            ph.name = f.get("name");
            ph.money = f.get("money");
            ph.time = f.getOrDefault("time", "");
            ph.desc = f.getOrDefault("desc", "");
            step(q, ph, "1", (edit ? "修改" : "添加") + ph.name + "阶段");
        }
        return ok(new Object[0], edit ? "修改成功" : "添加成功");
    }
}

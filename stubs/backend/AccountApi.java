/*
 * Stand-in for the app's backend: accounts. SMS codes (made here, read by tests from the store),
 * register, log in by code, password or WeChat, WeChat binding, phone and password changes.
 */
package backend;

import static backend.Json.msg;
import static backend.Json.o;
import static backend.Json.ok;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;
import backend.Store.User;

import java.util.Random;

final class AccountApi {
    static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.on(AccountApi::sendCode, "/Client/Index/sen_code");
        s.on(q -> {
            code(q, q.p("phone"), q.p("code"), 201);
            q.store.verified.put(q.p("phone"), "1");
            return msg(200, "验证成功");
        }, "/Client/Index/check_code");
        s.on(q -> {
            code(q, q.p("phone"), q.p("vcode"));
            User u = q.store.user(q.p("phone"));
            return login(q, u != null ? u : q.store.newUser(q.p("phone"), ""));
        }, "/Client/Index/code_do_login");
        s.on(q -> {
            String phone = q.p("phone"), pwd = q.p("pwd");
            if (q.store.user(phone) != null) throw new Refusal(408, "手机号已存在");
            if (pwd.length() < 6) throw new Refusal(201, "密码至少6位");
            code(q, phone, q.p("vcode"));
            q.store.newUser(phone, pwd);
            return msg(200, "注册成功");
        }, "/Client/Index/new_register_user");
        s.on(q -> {
            String phone = q.p("phone");
            if (q.store.pendingOpenid == null) throw new Refusal(201, "请先微信登录");
            if (q.store.verified.remove(phone) == null) throw new Refusal(201, "手机号未验证");
            if (q.store.user(phone) != null) throw new Refusal(408, "手机号已存在");
            User u = q.store.newUser(phone, q.p("pwd"));
            return bind(q, u);
        }, "/Client/Index/bind_new_user");
        s.on(q -> {
            User u = q.store.user(q.p("user_login"));
            if (u == null) throw new Refusal(703, "老账号不存在");
            if (u.pwd.isEmpty() || !u.pwd.equals(q.p("pwd"))) throw new Refusal(702, "老账号密码错误");
            if (q.store.pendingOpenid == null) throw new Refusal(201, "请先微信登录");
            return bind(q, u);
        }, "/Client/Index/bind_old_user");
        // Log in with phone (mobile or user) and password, or with a WeChat authorisation code (code).
        // An unbound WeChat account answers 300; BindAccountActivity then binds it.
        s.on(q -> {
            if (!q.p("code").isEmpty()) {
                String openid = "wx-" + q.p("code");
                for (User u : q.store.users) if (openid.equals(u.openid)) return login(q, u);
                q.store.pendingOpenid = openid;
                throw new Refusal(300, "微信未绑定账号");
            }
            User u = q.store.user(q.p("mobile").isEmpty() ? q.p("user") : q.p("mobile"));
            if (u == null) throw new Refusal(401, "账号不存在");
            if (u.pwd.isEmpty() || !u.pwd.equals(q.p("pwd"))) throw new Refusal(402, "账号或密码错误");
            return login(q, u);
        }, "/Client/Index/do_login");
        s.on(q -> {
            User u = q.me();
            String pwd = q.p("pwd");
            if (!u.pwd.isEmpty() && !u.pwd.equals(q.p("old_pwd"))) throw new Refusal(409, "旧密码错误");
            if (pwd.equals(u.pwd)) throw new Refusal(501, "新密码与旧密码一致");
            if (pwd.length() < 6) throw new Refusal(201, "密码至少6位");
            u.pwd = pwd;
            return msg(200, "密码设置成功");
        }, "/Client/Index/edit_pwd");
        s.on(q -> {
            User u = q.me();
            String phone = q.p("mobile");
            code(q, phone, q.p("vcode"));
            if (q.store.user(phone) != null) throw new Refusal(508, "手机号已存在");
            u.phone = phone;
            return msg(200, "手机号修改成功");
        }, "/Client/Index/set_phone");
        s.on(q -> {
            User u = q.me();
            return ok(o("phone_num", u.phone, "pwd", u.pwd.isEmpty() ? "" : "1", "phone", 2,
                    "wx", u.openid.isEmpty() ? 1 : 2, "qq", 1, "wb", 1));
        }, "/Small/SmallComment/account_security");
        s.on(q -> {
            User u = q.me();
            if (!"wx".equals(q.p("type")) || u.openid.isEmpty()) throw new Refusal(201, "未绑定微信");
            u.openid = "";
            return msg(200, "解绑成功");
        }, "/Small/SmallComment/cancel_band");
        s.on(q -> {
            User u = q.user();
            q.store.pushTokens.add((u == null ? "" : u.id + ":") + q.p("push_token"));
            return msg(200, "");
        }, "/Client/Index/set_push_token");
    }

    static Object sendCode(Req q) {
        String phone = q.p("mobile");
        if (!phone.matches("1\\d{10}")) throw new Refusal(601, "手机号异常");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        q.store.sms.put(phone, code);
        return ok(new Object[0], "发送成功");
    }

    /** Checks an SMS code; it is good once. check_code's caller reads a wrong code as 201, the others as 406. */
    static void code(Req q, String phone, String code) {
        code(q, phone, code, 406);
    }

    static void code(Req q, String phone, String code, int refusal) {
        if (code.isEmpty() || !code.equals(q.store.sms.get(phone))) throw new Refusal(refusal, "验证码错误");
        q.store.sms.remove(phone);
    }

    static Object bind(Req q, User u) {
        String openid = q.store.pendingOpenid;
        for (User other : q.store.users) if (openid.equals(other.openid)) other.openid = "";
        u.openid = openid;
        q.store.pendingOpenid = null;
        return login(q, u);
    }

    /** LoginData: a new kan_token, the profile summary and the day's login points. */
    static Object login(Req q, User u) {
        Store st = q.store;
        int score = st.award(u.id, "a_l", "每日登录");
        return ok(o("kan_token", st.login(u), "score", score, "im_sign", "sig-" + u.id, "userid", u.id,
                "avatar", Store.img(u.avatar), "userface", Store.img(u.avatar), "user_nicename", u.user_nicename,
                "sex", u.sex, "kqy_rank_id", u.rank, "sum_money", Store.money(st.balance(u.id)),
                "sum_score", String.valueOf(st.score(u.id)), "sum_equity", st.rightsOf(u).size()), "登录成功");
    }
}

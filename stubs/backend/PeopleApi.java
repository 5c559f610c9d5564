/*
 * Stand-in for the app's backend: people. Creators by province and type, follows, a user's home page
 * with their videos and articles, and the masked middle number that connects a call.
 */
package backend;

import static backend.Json.o;
import static backend.Json.ok;
import static backend.Json.page;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;
import backend.Store.User;
import backend.Store.Work;

import java.util.*;

final class PeopleApi {

    static void register(BackendServer s) {
        s.on(q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Place p : q.store.places) {
                out.add(o("id", p.code, "aname", p.short_name.isEmpty() ? p.name : p.short_name,
                        "substationname", p.name, "shcity", p.code));
            }
            return ok(out);
        }, "/Client/Index/get_city");
        s.on(PeopleApi::findPerson, "/Small/SmallComment/find_person");
        s.on(q -> {
            User u = q.me();
            User other = q.store.user(q.p("uid"));
            if (other == null || other == u) throw new Refusal(201, "不能关注自己");
            String key = u.id + ">" + other.id;
            boolean added = q.store.follows.add(key);
            if (!added) q.store.follows.remove(key);
            String m = added ? "关注成功" : "取消关注成功";
            return ok(o("msg", m, "is_c", added ? 2 : 1), m);
        }, "/Client/Index/concern");
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (String f : q.store.follows) {
                if (!f.startsWith(u.id + ">")) continue;
                User o = q.store.user(f.substring(f.indexOf('>') + 1));
                out.add(0, o("id", o.id, "avatar", Store.img(o.avatar), "user_nicename", o.user_nicename,
                        "kqy_rank_id", o.rank, "content", o.content, "create_time", String.valueOf(o.created),
                        "gprovince", o.province, "gcity", o.city, "province", q.store.place(o.province),
                        "provincename", q.store.place(o.province), "cityname", q.store.place(o.city),
                        "professionname", q.store.job(o.profession), "count", String.valueOf(fans(q.store, o)),
                        "website", o.website, "cityrank", 0, "gz", 1));
            }
            return page(out, q, 10);
        }, "/Client/Index/get_my_concern");
        s.on(q -> {
            User o = q.store.user(q.p("userid"));
            if (o == null) throw new Refusal(201, "用户不存在");
            int v = q.store.works("video").stream().filter(w -> w.uid.equals(o.id)).toArray().length;
            int a = q.store.works("article").stream().filter(w -> w.uid.equals(o.id)).toArray().length;
            return ok(o("user_nicename", o.user_nicename, "province", q.store.place(o.province),
                    "professionname", q.store.job(o.profession), "content", o.content, "video_num", String.valueOf(v),
                    "v_num", v, "a_num", a, "avatar", Store.img(o.avatar), "kqy_rank_id", o.rank,
                    "is_g", q.store.follows(q.user(), o.id) ? 2 : 1, "website", "user/" + o.id + ".html"));
        }, "/Client/Index/get_userinfo");
        s.on(q -> {
            List<Object> out = new ArrayList<>();
            for (Work w : ContentApi.newest(q.store.works("1".equals(q.p("c")) ? "article" : "video"))) {
                if (!w.uid.equals(q.p("userid"))) continue;
                out.add(o("id", w.id, "title", w.title, "catename", w.catename, "newvideotime", w.newvideotime,
                        "hits", String.valueOf(w.hits), "clicks", String.valueOf(w.hits), "pictures", Store.img(w.pictures),
                        "imgpath", Store.img(w.pictures), "videourl", Store.img(w.videourl)));
            }
            return page(out, q, 10);
        }, "/Client/Index/get_user_video");
        s.on(q -> {
            User o = q.store.user(q.p("uid"));
            if (o == null || !q.p("phone").matches("1\\d{10}")) throw new Refusal(601, "手机号异常");
            return ok(o("phone", q.store.middleNumber(q.p("phone"), o.phone)));
        }, "/Client/Index/middleNumber");
    }

    static long fans(Store st, User u) {
        return st.follows.stream().filter(f -> f.endsWith(">" + u.id)).count();
    }

    /** FindPersonData: creators in a province (by name), of a type: userclass 0 all, 2 persons, 1 bodies. */
    static Object findPerson(Req q) {
        Store st = q.store;
        User viewer = q.user();
        String province = q.p("province"), type = q.p("userclass");
        List<Object> out = new ArrayList<>();
        for (User u : st.users) {
            String pname = st.place(u.province);
            if (!u.creator || !province.isEmpty() && (pname.isEmpty() || !pname.contains(province) && !province.contains(pname))) continue;
            if ("1".equals(type) && !"3".equals(u.rank) || "2".equals(type) && "3".equals(u.rank)) continue;
            List<Object> videos = new ArrayList<>();
            int count = 0;
            for (Work w : ContentApi.newest(st.works("video"))) {
                if (!w.uid.equals(u.id)) continue;
                if (count++ < 3) videos.add(o("id", w.id, "title", w.title, "cate", w.catename, "catename", w.catename,
                        "hits", String.valueOf(w.hits), "pictures", Store.img(w.pictures), "industry", "",
                        "industryname", "", "introduction", "", "newcontent", ""));
            }
            out.add(o("id", u.id, "ast3id", u.id, "avatar", Store.img(u.avatar), "user_nicename", u.user_nicename,
                    "username", u.user_nicename, "user_login", u.phone, "kqy_rank_id", u.rank, "companyname", u.companyname,
                    "content", u.content, "cityname", st.place(u.city), "cityunion", 0, "province", pname,
                    "provinces", pname, "profession", o("professionname", st.job(u.profession)),
                    "count", String.valueOf(fans(st, u)), "create_time", String.valueOf(u.created),
                    "isconcern", st.follows(viewer, u.id) ? 1 : 0, "v_num", String.valueOf(count),
                    "website", u.website, "video", videos));
        }
        return page(out, q, 10);
    }
}

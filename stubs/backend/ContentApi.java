/*
 * Stand-in for the app's backend: content. Discovery feeds, videos and articles with hits, likes and
 * favourites, comments and replies (and the comment notices they make), search with hot keywords,
 * and points for watching.
 */
package backend;

import static backend.Json.msg;
import static backend.Json.o;
import static backend.Json.ok;
import static backend.Json.page;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;
import backend.Store.Comment;
import backend.Store.User;
import backend.Store.Work;

import java.util.*;

final class ContentApi {

    static void register(BackendServer s) {
        s.on(q -> {
            List<Work> l = q.store.works("video");
            l.sort((a, b) -> b.hits - a.hits);
            return page(feed(q.store, l), q, 10);
        }, "/Client/Jx/find_all");
        s.on(q -> page(feed(q.store, newest(q.store.works("video"))), q, 10), "/Client/Jx/find_video");
        s.on(q -> page(feed(q.store, newest(q.store.works("article"))), q, 10), "/Client/Index/muhou");
        s.on(q -> {
            Work w = work(q, "video");
            List<Object> rec = new ArrayList<>();
            List<Work> others = q.store.works("video");
            others.sort(Comparator.comparing(o -> !o.catename.equals(w.catename)));
            for (Work o : others) {
                if (o != w && rec.size() < 4) rec.add(o("id", o.id, "title", o.title, "catename", o.catename,
                        "pictures", Store.img(o.pictures)));
            }
            return ok(o("video", o("prourl", Store.img(w.videourl), "pictures", Store.img(w.pictures),
                    "newvideotime", w.newvideotime, "title", w.title, "catename", w.catename, "content", w.content,
                    "share_url", "https://m.share.example/video/" + w.id + ".html"), "videoRecommend", rec));
        }, "/Client/Index/get_video");
        s.on(q -> {
            Work w = work(q, null);
            List<Store.Crew> crew = new ArrayList<>(w.crew);
            if (crew.isEmpty()) {
                Store.Crew c = new Store.Crew();
                c.uid = w.uid;
                c.post = q.store.job(q.store.user(w.uid).profession);
                crew.add(c);
            }
            List<Object> out = new ArrayList<>();
            for (Store.Crew c : crew) {
                User u = q.store.user(c.uid);
                if (u != null) out.add(o("id", u.id, "avatar", Store.img(u.avatar), "post_name", c.post,
                        "kqy_rank_id", u.rank, "is_website", 0, "user_nicename", u.user_nicename));
            }
            return ok(out);
        }, "/Client/Index/get_all_person");
        s.on(q -> ok(likeState(q, work(q, null), q.user())), "/Client/Index/is_collection");
        s.on(q -> {
            User u = q.me();
            Work w = work(q, null);
            boolean like = "2".equals(q.p("c_type"));
            Set<String> set = like ? q.store.likes : q.store.favourites;
            String key = u.id + ":" + w.id;
            boolean added = set.add(key);
            if (!added) set.remove(key);
            String m = (added ? "" : "取消") + (like ? "点赞" : "收藏") + "成功";
            Map<String, Object> list = likeState(q, w, u);
            list.put("msg", m);
            return ok(list, m);
        }, "/Client/Index/collection");
        s.on(q -> ok(comments(q, work(q, null), q.user())), "/Small/SmallComment/get_video_comment",
                "/Small/SmallComment/get_article_comment");
        s.on(q -> comment(q, q.p("content_id"), q.p("parent_id")), "/Small/SmallComment/video_comment");
        s.on(q -> comment(q, q.p("video_id"), q.p("pid")), "/Small/SmallComment/article_comment");
        s.on(q -> {
            Work w = work(q, "article");
            User a = q.store.user(w.uid);
            List<Object> hot = new ArrayList<>();
            List<Work> arts = q.store.works("article");
            arts.sort((x, y) -> y.hits - x.hits);
            for (Work o : arts) {
                if (o != w && hot.size() < 4) hot.add(o("id", o.id, "title", o.title, "imgpath", Store.img(o.pictures),
                        "clicks", String.valueOf(o.hits), "catename", o.catename));
            }
            return ok(o("article", o("id", w.id, "title", w.title, "imgpath", Store.img(w.pictures), "content", w.content,
                    "createtime", Store.date(w.time), "clicks", String.valueOf(w.hits), "uid", w.uid, "catename", w.catename),
                    "my_info", o("id", a.id, "uid", a.id, "user_nicename", a.user_nicename, "avatar", Store.img(a.avatar),
                            "kqy_rank_id", a.rank, "companyname", a.companyname, "professionname", q.store.job(a.profession),
                            "is_company", "3".equals(a.rank) ? "1" : "0", "is_website", 0, "cityname", q.store.place(a.city),
                            "provinces", q.store.place(a.province), "province", q.store.place(a.province),
                            "user_login", a.phone), "hot_article", hot));
        }, "/Client/Index/get_muhou_article");
        s.on(q -> {
            work(q, "video").hits++;
            return msg(200, "");
        }, "/Api/Index/ajaxhits");
        s.on(q -> {
            work(q, "article").hits++;
            return msg(200, "");
        }, "/Api/Index/ajaxarticlehits");
        s.on(q -> {
            User u = q.me();
            Work w = work(q, null);
            int score = 0;
            String day = Store.date(Store.now());
            boolean seen = false;
            for (Store.Point p : q.store.points) {
                seen |= p.uid.equals(u.id) && "v_w".equals(p.task) && w.id.equals(p.rel) && Store.date(p.time).equals(day);
            }
            if (!seen && (score = q.store.award(u.id, "v_w", "欣赏作品《" + w.title + "》")) > 0) {
                q.store.points.get(q.store.points.size() - 1).rel = w.id;
            }
            return ok(o("score", String.valueOf(score), "sum_score", String.valueOf(q.store.score(u.id))));
        }, "/Small/SmallComment/video_watch");
        s.on(ContentApi::search, "/Client/Index/searech_data");
        s.on(q -> {
            List<Map.Entry<String, Integer>> l = new ArrayList<>(q.store.keywords.entrySet());
            l.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> rec = new ArrayList<>();
            for (Map.Entry<String, Integer> e : l.subList(0, Math.min(10, l.size()))) rec.add(o("searchkey", e.getKey()));
            return ok(o("rec", rec));
        }, "/Client/Index/keywords");
        s.on(q -> {
            User u = q.me();
            List<Work> favs = new ArrayList<>();
            for (String f : q.store.favourites) {
                if (f.startsWith(u.id + ":")) favs.add(0, q.store.work(f.substring(f.indexOf(':') + 1)));
            }
            return page(feed(q.store, favs), q, 10);
        }, "/Client/Index/get_my_favorite");
        s.on(q -> {
            User u = q.me();
            List<Object> out = new ArrayList<>();
            for (int i = q.store.comments.size() - 1; i >= 0; i--) {
                Comment c = q.store.comments.get(i);
                if (u.id.equals(c.to) && !u.id.equals(c.uid)) out.add(notice(q.store, c));
            }
            return page(out, q, 20);
        }, "/Small/SmallComment/get_notice_read");
        s.on(q -> {
            User u = q.me();
            for (Comment c : q.store.comments) if (u.id.equals(c.to)) c.read = true;
            return msg(200, "");
        }, "/Small/SmallComment/set_comments_read");
    }

    static List<Work> newest(List<Work> l) {
        l.sort((a, b) -> Long.compare(b.time, a.time));
        return l;
    }

    static Work work(Req q, String kind) {
        Work w = q.store.work(q.p("id"));
        if (w == null || kind != null && !kind.equals(w.kind)) throw new Refusal(201, "作品不存在");
        return w;
    }

    /** DiscoveryLIstData rows; searchtype "2" is a video, "0" an article. */
    static List<Object> feed(Store st, List<Work> works) {
        List<Object> out = new ArrayList<>();
        for (Work w : works) {
            User a = st.user(w.uid);
            out.add(o("id", w.id, "uid", w.uid, "avatar", Store.img(a.avatar), "user_nicename", a.user_nicename,
                    "website", a.website, "is_website", 0, "hits", String.valueOf(w.hits), "clicks", String.valueOf(w.hits),
                    "catename", w.catename, "pictures", Store.img(w.pictures), "imgpath", Store.img(w.pictures),
                    "videourl", Store.img(w.videourl), "title", w.title, "new_cate_url", "", "newvideotime", w.newvideotime,
                    "searchtype", "video".equals(w.kind) ? "2" : "0", "score", ""));
        }
        return out;
    }

    /** VideoLikeNumData: is_c / is_u 2 when favourited / liked, and the like count. */
    static Map<String, Object> likeState(Req q, Work w, User u) {
        String key = (u == null ? "" : u.id) + ":" + w.id;
        long count = q.store.likes.stream().filter(k -> k.endsWith(":" + w.id)).count();
        return o("is_c", q.store.favourites.contains(key) ? 2 : 1, "is_u", q.store.likes.contains(key) ? 2 : 1,
                "is_u_count", count);
    }

    static Object comments(Req q, Work w, User viewer) {
        Store st = q.store;
        List<Object> out = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment c = st.comments.get(i);
            if (!c.work.equals(w.id) || !"0".equals(c.parent)) continue;
            User a = st.user(c.uid);
            List<Object> child = new ArrayList<>();
            for (Comment r : st.comments) {
                if (!c.id.equals(r.root)) continue;
                User ra = st.user(r.uid);
                Comment parent = st.comment(r.parent);
                child.add(o("id", r.id, "parent_id", r.parent, "content_id", w.id, "content", r.content,
                        "avatar", Store.img(ra.avatar), "username", ra.user_nicename, "sender_id", ra.id,
                        "receieve_id", r.to, "p_username", st.name(parent == null ? "" : parent.uid),
                        "times", Store.dateTime(r.time), "add_time", Store.dateTime(r.time),
                        "is_author", r.uid.equals(w.uid) ? 1 : 0));
            }
            out.add(o("id", c.id, "sender_id", a.id, "content_id", w.id, "content", c.content, "parent_id", "0",
                    "add_time", Store.dateTime(c.time), "times", Store.dateTime(c.time),
                    "avatar", o("id", a.id, "user_login", a.phone, "user_nicename", a.user_nicename, "username", a.user_nicename,
                            "avatar", Store.img(a.avatar), "user_class", a.creator ? "2" : "1", "rank", a.rank,
                            "info_status", "1", "creatorstatus", a.creator ? "1" : "0", "kqy_rank_id", a.rank),
                    "is_author", c.uid.equals(w.uid) ? 1 : 0, "child", child));
        }
        return out;
    }

    /** A comment on a work (parent "0") or a reply; the answer carries the comment points earned. */
    static Object comment(Req q, String workId, String parentId) {
        Store st = q.store;
        User u = q.me();
        Work w = st.work(workId);
        if (w == null) throw new Refusal(201, "作品不存在");
        if (q.p("content").trim().isEmpty()) throw new Refusal(201, "评论内容不能为空");
        Comment c = new Comment();
        c.id = st.next();
        c.work = w.id;
        c.uid = u.id;
        c.content = q.p("content");
        c.time = Store.now();
        c.to = w.uid;
        Comment parent = parentId.isEmpty() || "0".equals(parentId) ? null : st.comment(parentId);
        if (parent != null) {
            c.parent = parent.id;
            c.root = parent.root.isEmpty() ? parent.id : parent.root;
            c.to = parent.uid;
        }
        st.comments.add(c);
        int score = st.award(u.id, "v_c", "参与评论");
        long count = st.comments.stream().filter(x -> x.work.equals(w.id)).count();
        return o("code", 200, "error", "评论成功", "data", o("has", 1, "count", count, "list", o("id", c.id,
                "parent_id", c.parent, "content", c.content, "add_time", Store.dateTime(c.time), "sender_id", u.id,
                "user_login", u.phone, "user_nicename", u.user_nicename, "avatar", Store.img(u.avatar),
                "avatar_type", "3".equals(u.rank) ? "机构" : "个人", "kqy_rank_id", u.rank, "parent_string", "[]",
                "score", String.valueOf(score))));
    }

    /** CommentReplyData row: a comment on the user's work or a reply to the user; parent_id is the comment to answer. */
    static Object notice(Store st, Comment c) {
        User a = st.user(c.uid);
        Work w = st.work(c.work);
        Comment parent = st.comment(c.parent);
        return o("id", c.id, "sender_id", a.id, "receiver_id", c.to, "comment_id", c.parent, "content_id", w.id,
                "comment_type", "video".equals(w.kind) ? "0" : "1", "parent_id", c.id, "status", "1",
                "username", a.user_nicename, "user_nicename", a.user_nicename, "user_login", a.phone, "avatar", Store.img(a.avatar),
                "avatar_type", "3".equals(a.rank) ? "机构" : "个人", "kqy_rank_id", a.rank, "add_time", Store.dateTime(c.time),
                "date", Store.date(c.time), "content", c.content, "comment", parent == null ? "" : parent.content,
                "parent_id_content", parent == null ? "" : parent.content, "title", w.title,
                "img", Store.img(w.pictures), "catename", w.catename, "unread", c.read ? "0" : "1");
    }

    /** searech_data: c 4 videos, 2 articles, 3 users, matched on s; each search counts for the hot keywords. */
    static Object search(Req q) {
        Store st = q.store;
        String s = q.p("s").trim();
        User viewer = q.user();
        if (!s.isEmpty() && q.num("page", 1) == 1) st.keywords.merge(s, 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        if ("3".equals(q.p("c"))) {
            for (User u : st.users) {
                if (!u.creator || !u.user_nicename.contains(s)) continue;
                out.add(o("id", u.id, "user_nicename", u.user_nicename, "kqy_rank_id", u.rank, "avatar", Store.img(u.avatar),
                        "cityname", st.place(u.city), "professionname", st.job(u.profession),
                        "gz", st.follows(viewer, u.id) ? 1 : 0));
            }
        } else {
            for (Work w : newest(st.works("2".equals(q.p("c")) ? "article" : "video"))) {
                User a = st.user(w.uid);
                if (!w.title.contains(s) && !w.catename.contains(s) && !a.user_nicename.contains(s)) continue;
                out.add(o("id", w.id, "title", w.title, "pictures", Store.img(w.pictures), "imgpath", Store.img(w.pictures),
                        "avatar", Store.img(a.avatar), "user_nicename", a.user_nicename, "newvideotime", w.newvideotime));
            }
        }
        return page(out, q, 10);
    }
}

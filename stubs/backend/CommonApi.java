/*
 * Stand-in for the app's backend: shared lists and files. Regions, jobs, staff ranges, banners, the
 * version check, uploads stored and served back at the paths returned, the ID-card and licence
 * "recognition" (no recognition is done: the image is stored and the fields come back empty), images,
 * videos, the update package and the H5 pages.
 */
package backend;

import static backend.Json.o;
import static backend.Json.ok;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.imageio.ImageIO;

final class CommonApi {

    static void register(BackendServer s) {
        s.on(q -> ok(places(q.store.places)), "/Client/Index/get_province");
        s.on(q -> ok(places(children(q.store.places, q.p("code")))), "/Client/Index/get_citys");
        s.on(q -> {
            for (Store.Place p : q.store.places) {
                List<Store.Place> areas = children(p.children, q.p("code"));
                if (!areas.isEmpty()) return ok(places(areas));
            }
            return ok(new Object[0]);
        }, "/Client/Index/get_area");
        s.on(q -> ok(q.store.jobs), "/Client/Partime/getProfession");
        s.on(q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Item i : q.store.ranges) out.add(o("id", Integer.parseInt(i.id), "name", i.name));
            return ok(out);
        }, "/Client/Authentication/get_person_range");
        s.on(q -> {
            List<Object> top = new ArrayList<>();
            for (String pic : q.store.banner_top) top.add(o("pic", pic));
            return ok(o("top", top, "bottom", o("pic", q.store.banner_bottom)));
        }, "/Client/Partime/get_banner");
        s.on(q -> ok(o("build", q.store.build, "version", q.store.version)), "/Client/Index/app_check_version");
        s.on(q -> {
            q.me();
            byte[] img = q.files.values().stream().findFirst().orElse(null);
            if (img == null || img.length == 0) throw new BackendServer.Refusal(201, "没有上传文件");
            String name = q.fileNames.values().iterator().next();
            return ok(o("path", upload(q.store, img, name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg")));
        }, "/index.php/Api/Smallauth/file_Upload");
        s.on(q -> {
            q.me();
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(q.p("imgs").replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) throw new BackendServer.Refusal(201, "没有图片");
            return o("code", 200, "error", "未能识别，请手动填写", "path", upload(q.store, img, ".jpg"), "name", "", "num", "",
                    "company", "");
        }, "/index.php/Api/Smallauth/image_distinguish");
    }

    static List<Store.Place> children(List<Store.Place> list, String code) {
        for (Store.Place p : list) if (p.code.equals(code)) return p.children;
        return List.of();
    }

    static List<Object> places(List<Store.Place> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Place p : list) out.add(o("code", p.code, "name", p.name));
        return out;
    }

    static String upload(Store st, byte[] bytes, String ext) {
        String path = "/upload/" + st.next() + ext.toLowerCase(Locale.ROOT);
        st.uploads.put(path, bytes);
        return path;
    }

    /** Paths that are not API calls: uploads, images, videos, the update package, H5 pages. */
    static Object file(Req q) throws IOException {
        String path = q.path, lower = path.toLowerCase(Locale.ROOT);
        byte[] stored = q.store.uploads.get(path);
        if (stored != null) return new Reply(200, lower.endsWith(".png") ? "image/png" : "image/jpeg", stored);
        if (lower.matches(".*\\.(png|jpe?g|gif|webp)")) {
            // a placeholder picture, one colour per path
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        }
        // Every .mp4 path gets an empty body in this stub, whereas the real backend sends the
        // video's bytes, so a player fed this URL has no frames to show.
        if (lower.endsWith(".mp4")) return new Reply(200, "video/mp4", new byte[0]);
        // Every .apk path gets 1024 zero bytes here in place of a real update package, so anything
        // that tries to parse or install the download will fail.
        if (lower.endsWith(".apk")) return new Reply(200, "application/vnd.android.package-archive", new byte[1024]);
        if (lower.matches("/(client|api|small|index\\.php)/.*")) return Json.msg(404, "没有这个接口");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + q.host + "</title></head><body><h3>"
                + q.host + path + "</h3><p>本页由后端替身提供。</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

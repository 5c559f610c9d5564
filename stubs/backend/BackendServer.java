/*
 * Stand-in for the app's backend (every host the app names is this one server). It runs on this
 * machine as an HTTP proxy: start() points the JVM's http/https proxy settings at it and makes a
 * trust store holding its own certificate, so the app's URLs stay as written and every request,
 * OkHttp's or HttpURLConnection's, ends here. TLS is served for each host named in HOSTS.
 */
package backend;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

public final class BackendServer {

    /** Every host the app requests or hands out in URLs; the server's certificate names them all. */
    public static final String[] HOSTS = {"api.example", "api.portal.example", "api.service.example",
            "api.videosite.example", "apis.backend.example", "apis.kanqiye.com",
            "apis.portal.example", "apis.service.example", "apis.videoapp.example", "app.example", "backend.example",
            "img.example", "img.media.example", "learn.example", "m.filmhub.example",
            "m.media.example", "m.share.example", "portal.example", "ttuu.media.example", "upload.example",
            "upload.media.example", "www.filmhub.example", "www.media.example",
            "www.service.example", "www.shop.example", "www.shortvideo.example", "www.site.example",
            "www.video-site.example", "www.video.example", "www.videohub.example", "www.videoshare.example",
            "www.videosite.example", "www.web.example", "xue.video-site.example", "www.wenjuan.com",
            "p.qiao.baidu.com", "sns.whalecloud.com", "www.163.com"};
    public static final String IMG = "https://img.example";

    /** A handler: reads the request, works on the store, returns a JSON-able object or a Reply. */
    public interface Route {
        Object serve(Req q) throws Exception;
    }

    static BackendServer running;
    final Map<String, Route> routes = new HashMap<>();
    final ServerSocket socket;
    final SSLContext tls;
    volatile Store store = Store.load();

    /**
     * Starts the server once per class loader (Robolectric runs each sandbox in its own) and points the
     * proxy settings at it. Start it before the app makes its first HTTP client: a client trusts only
     * the certificates the JVM trusted when it was made.
     */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        String port = String.valueOf(running.port());
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", port);
        }
        return running;
    }

    /** A fresh store from the seed file, for a test's start. */
    public static Store reset() {
        return start().store = Store.load();
    }

    public int port() {
        return socket.getLocalPort();
    }

    BackendServer() throws Exception {
        AccountApi.register(this);
        ProjectApi.register(this);
        ContentApi.register(this);
        PeopleApi.register(this);
        MeApi.register(this);
        CommonApi.register(this);
        tls = makeTls();
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    pool.execute(() -> connection(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    void on(Route route, String... paths) {
        for (String p : paths) routes.put(p.toLowerCase(Locale.ROOT), route);
    }

    /**
     * Serves TLS with a key and certificate for HOSTS, made once per JVM with keytool (the file is named by
     * the property backend.keystore, so every class loader's server shows the same certificate), and makes
     * the JVM trust it: javax.net.ssl.trustStore, the default SSLContext and HttpsURLConnection's factory.
     */
    static SSLContext makeTls() throws Exception {
        char[] pass = "backend".toCharArray();
        String keys = System.getProperty("backend.keystore");
        if (keys == null || !new File(keys).exists()) {
            Path dir = Files.createTempDirectory("backend");
            keys = dir.resolve("server.p12").toString();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String h : HOSTS) san.append(",dns:").append(h);
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias",
                    "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname",
                    "CN=backend stand-in", "-ext", san.toString(), "-keystore", keys, "-storetype", "PKCS12",
                    "-storepass", "backend", "-keypass", "backend").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            new File(keys).deleteOnExit();
            dir.toFile().deleteOnExit();
            System.setProperty("backend.keystore", keys);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, pass);
        }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, pass);
        ts.setCertificateEntry("backend", ks.getCertificate("backend"));
        File trust = new File(keys + ".trust");
        if (!trust.exists()) {
            try (OutputStream out = new FileOutputStream(trust)) {
                ts.store(out, pass);
            }
            trust.deleteOnExit();
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        return server;
    }

    /** One client connection: plain proxy requests, or a CONNECT tunnel followed by TLS. */
    void connection(Socket raw) {
        try (Socket s = raw) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String host = null;
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; !(h = readLine(in)).isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if ("CONNECT".equals(rl[0])) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, s.getInetAddress().getHostAddress(), s.getPort(), false);
                    ssl.setUseClientMode(false);
                    ssl.startHandshake();
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = new BufferedOutputStream(ssl.getOutputStream());
                    host = rl[1].replaceFirst(":\\d+$", "");
                    continue;
                }
                Req q = new Req(rl[0], rl[1], host != null ? host : headers.getOrDefault("host", ""), headers,
                        readBody(in, headers));
                Reply r = answer(q);
                out.write(("HTTP/1.1 " + r.status + " OK\r\nContent-Type: " + r.type + "\r\nContent-Length: "
                        + r.body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(r.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    Reply answer(Req q) {
        Route route = routes.get(q.path.toLowerCase(Locale.ROOT));
        Object result;
        try {
            Store st = store;
            q.store = st;
            synchronized (st) {
                result = route != null ? route.serve(q) : CommonApi.file(q);
            }
        } catch (Refusal e) {
            result = Json.msg(e.code, e.getMessage());
        } catch (Exception e) {
            result = Json.msg(500, String.valueOf(e));
        }
        if (result instanceof Reply) return (Reply) result;
        return new Reply(200, "application/json; charset=utf-8", Json.gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString("UTF-8");
            if (c != '\r') b.write(c);
        }
        return b.toString("UTF-8");
    }

    static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                b.write(in.readNBytes(n));
            }
            readLine(in);
            return b.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    /** Raw reply bytes with a status and a content type. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A refusal the app reads by its code (400 = log in again, 201 = bad input, ...). */
    public static final class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path, host, and the parameters from the query, the form or the multipart parts. */
    public static final class Req {
        public final String method, host, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        Store store;

        Req(String method, String target, String host, Map<String, String> headers, byte[] body) {
            this.method = method;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                URI u = URI.create(target.replace(" ", "%20"));
                host = u.getHost();
                target = u.getRawPath() + (u.getRawQuery() != null ? "?" + u.getRawQuery() : "");
            }
            this.host = host.replaceFirst(":\\d+$", "");
            int qm = target.indexOf('?');
            this.path = decode(qm < 0 ? target : target.substring(0, qm));
            if (qm >= 0) form(target.substring(qm + 1));
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            else if (body.length > 0 && !type.startsWith("application/json")) form(new String(body, StandardCharsets.UTF_8));
        }

        void form(String s) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                params.put(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
            }
        }

        void multipart(byte[] body, String boundary) {
            byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
            while (pos >= 0) {
                int start = pos + delim.length - 2;
                if (start + 1 >= body.length || body[start] == '-') break;
                start += 2;
                int headEnd = indexOf(body, crlf2, start);
                if (headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) {
                    files.put(name, content);
                    fileNames.put(name, file);
                } else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
                pos = next + 2;
            }
        }

        static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** A parameter, or "" when absent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int num(String key, int dflt) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The user kan_token names, or null when none is sent; a token that names no one is refused. */
        public Store.User user() {
            String token = p("kan_token");
            if (token.isEmpty()) return null;
            Store.User u = store.byToken(token);
            if (u == null) throw new Refusal(400, "登录过期");
            return u;
        }

        /** The logged-in user; refused with the app's "log in again" code otherwise. */
        public Store.User me() {
            Store.User u = user();
            if (u == null) throw new Refusal(400, "登录过期");
            return u;
        }
    }
}

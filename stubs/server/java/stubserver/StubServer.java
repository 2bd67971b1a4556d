// Replaces the eVoucher backend REST API (the server behind http://<host>:8080/evoucher/api/v1/):
// a small HTTP server on loopback, data in memory, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The backend's stand-in. Serves under {@link #BASE} every endpoint of the app's
 * data/remote/service/*.kt that a job calls. Officers log in with Basic auth (username and the md5
 * of the password, as the app sends them) and get a token with an expiry; every other request
 * carries the header {@code HEADER: <userId>/<token>} and is answered 511 with an empty body once
 * that token has expired. Posted records are stored; lists are filtered by the query parameters
 * the app sends. Payments stay PENDING until a test calls {@link #markPaid(String)}.
 *
 * <p>Tests: {@code StubServer s = new StubServer(0).start(); ... s.baseUrl() ... s.close();}
 */
public final class StubServer implements AutoCloseable {
    public static final String BASE = "/evoucher/api/v1/";
    static final long DAY = 86_400_000L;

    /** A reply with a status code; body null means an empty body. */
    record Reply(int code, JsonElement body) {}

    /** One request: its query parameters, body, headers and the officer of its session. */
    static final class Req {
        final String method, path;
        final Map<String, String> q;
        final byte[] raw;
        final HttpExchange ex;
        JsonObject officer;

        Req(HttpExchange ex, String path, Map<String, String> q, byte[] raw) {
            this.ex = ex; this.method = ex.getRequestMethod(); this.path = path; this.q = q; this.raw = raw;
        }

        String p(String name) {
            String v = q.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        JsonElement body() {
            return raw.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }

        List<JsonObject> bodyList() {
            JsonElement b = body();
            List<JsonObject> out = new ArrayList<>();
            if (b.isJsonArray()) b.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
            else if (b.isJsonObject()) out.add(b.getAsJsonObject());
            return out;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Session(int officerId, long[] expiresAt) {}

    final Gson gson = new GsonBuilder().create();
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final JsonObject settings;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private long tokenTtlMs;

    /** Port 0 takes a free port; the seed comes from -Dstubserver.seed or stubs/server/seed.json. */
    public StubServer(int port) throws IOException { this(port, findSeed()); }

    public StubServer(int port, Path seed) throws IOException {
        JsonObject s = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
            db.put(e.getKey(), rows);
        }
        settings = s.has("settings") ? s.getAsJsonObject("settings") : new JsonObject();
        tokenTtlMs = Long.getLong("stubserver.tokenTtlMs",
                settings.has("tokenTtlMinutes") ? settings.get("tokenTtlMinutes").getAsLong() * 60_000L : 8 * 3_600_000L);
        for (JsonObject o : table("officers")) {
            // Only the md5 is kept, as the real backend holds it and as the app compares it offline.
            if (o.has("password")) o.addProperty("encryptedPassword", md5(o.remove("password").getAsString()));
            JsonObject org = org(integer(o, "organizationId"));
            if (org != null) {
                o.addProperty("organizationName", str(org, "name"));
                o.addProperty("organizationType", str(org, "type"));
                o.add("organizationCreditLogic", org.get("creditLogic"));
            }
        }
        int n = 1;
        for (JsonObject c : table("customers")) c.addProperty("_id", n++);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext(BASE, this::serve);
        Routes.register(this);
        Reports.register(this);
    }

    public StubServer start() { http.start(); return this; }

    public void stop() { http.stop(0); }

    @Override public void close() { stop(); }

    public int port() { return http.getAddress().getPort(); }

    /** What the app's server_address_ip setting must hold to reach this server. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE; }

    // ---- for tests only ----------------------------------------------------------------------

    /** Marks a payment (by its uuid or reference number) as paid. Only test code calls this. */
    public synchronized boolean markPaid(String id) {
        for (JsonObject p : table("payments")) {
            if (id.equals(str(p, "uuid")) || id.equals(str(p, "referenceNo"))) {
                p.addProperty("transactionStatusEnum", "SUCCESSFUL");
                return true;
            }
        }
        return false;
    }

    /** Lets every token handed out so far expire now, so the next call is answered 511. */
    public synchronized void expireTokens() { sessions.values().forEach(s -> s.expiresAt()[0] = 0); }

    /** Lifetime of tokens handed out from now on. */
    public synchronized void setTokenTtlMillis(long ms) { tokenTtlMs = ms; }

    /** A copy of one table (e.g. "customers", "vouchers", "payments") as the app left it. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        table(table).forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    void route(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().substring(BASE.length());
            Req r = new Req(ex, path, query(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes());
            Handler h = routes.get(r.method + " " + path);
            if (h == null) h = routes.get(r.method + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
            if (h == null) {
                reply = error(404, "No endpoint " + r.method + " " + path);
            } else if (path.equals("authentication") && r.method.equals("GET")) {
                reply = toReply(h.handle(r));
            } else {
                reply = checkToken(r);
                if (reply == null) reply = toReply(h.handle(r));
            }
        } catch (Exception e) {
            reply = error(400, "Bad request: " + e);
        }
        byte[] out = reply.body() == null ? new byte[0] : gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Reply toReply(Object o) {
        if (o instanceof Reply r) return r;
        return new Reply(200, o instanceof JsonElement e ? strip(e) : gson.toJsonTree(o));
    }

    /** Keys starting with "_" are the server's own bookkeeping and never leave it. */
    private static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(strip(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().stream().filter(x -> !x.getKey().startsWith("_"))
                .forEach(x -> o.add(x.getKey(), strip(x.getValue())));
        return o;
    }

    static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", 0);
        return new Reply(code, o);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- authentication ----------------------------------------------------------------------

    /** GET authentication with "Authorization: Basic base64(username:md5(password))". */
    Object login(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return error(401, "Basic authorization required");
        String cred = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        int i = cred.indexOf(':');
        String user = i < 0 ? cred : cred.substring(0, i), hash = i < 0 ? "" : cred.substring(i + 1);
        JsonObject o = first("officers", x -> user.equalsIgnoreCase(str(x, "username")));
        JsonObject res = new JsonObject();
        if (o == null || !hash.equalsIgnoreCase(str(o, "encryptedPassword"))) {
            res.addProperty("status", 0);
            res.addProperty("description", "Invalid username or password");
            return res;
        }
        if (!"1".equals(str(o, "status"))) {
            res.addProperty("status", 0);
            res.addProperty("description", "Account is not active");
            return res;
        }
        int id = integer(o, "id");
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis(), expiry = now + tokenTtlMs;
        sessions.put(token, new Session(id, new long[] {expiry}));
        JsonObject org = org(integer(o, "organizationId"));
        String role = roleOf(o);
        JsonArray resources = new JsonArray();
        for (JsonObject rr : where("roleResources", x -> role.equals(str(x, "roleName"))))
            rr.getAsJsonArray("resources").forEach(x -> resources.add(str(x.getAsJsonObject(), "name")));
        res.addProperty("status", 1);
        res.addProperty("description", "Authenticated");
        res.addProperty("userId", id);
        res.addProperty("officerId", id);
        res.addProperty("userName", str(o, "username"));
        res.addProperty("fullName", str(o, "name") + " " + str(o, "fatherName"));
        res.addProperty("organizationId", integer(o, "organizationId"));
        res.addProperty("organizationName", org == null ? null : str(org, "name"));
        res.addProperty("orgType", org == null ? null : str(org, "type"));
        res.addProperty("roleName", role);
        res.addProperty("roleId", integer(o.getAsJsonArray("roleList").get(0).getAsJsonObject(), "id"));
        res.add("resources", resources);
        res.addProperty("token", token);
        res.addProperty("tokenExpiryTime", expiry);
        res.addProperty("nfcKey", str(settings, "nfcKey"));
        res.addProperty("currentDate", now);
        return res;
    }

    /** null when the request's "HEADER: <userId>/<token>" names a live session. */
    private Reply checkToken(Req r) {
        String h = r.header("HEADER");
        int slash = h == null ? -1 : h.indexOf('/');
        Session s = slash < 0 ? null : sessions.get(h.substring(slash + 1));
        if (s == null || !h.substring(0, slash).equals(String.valueOf(s.officerId())))
            return error(401, "Unknown or missing token");
        if (s.expiresAt()[0] < System.currentTimeMillis()) return new Reply(511, null);
        r.officer = officer(s.officerId());
        return null;
    }

    // ---- data helpers ------------------------------------------------------------------------

    List<JsonObject> table(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    JsonObject officer(Integer id) { return id == null ? null : first("officers", o -> id.equals(integer(o, "id"))); }

    JsonObject org(Integer id) { return id == null ? null : first("organizations", o -> id.equals(integer(o, "id"))); }

    JsonObject customer(String uuid) { return uuid == null ? null : first("customers", o -> uuid.equals(str(o, "uuid"))); }

    /** Organization of an officer id given as text; null when unknown. */
    Integer orgOfOfficer(String officerId) {
        JsonObject o = officerId == null ? null : officer(Integer.valueOf(officerId));
        return o == null ? null : integer(o, "organizationId");
    }

    static String roleOf(JsonObject officer) {
        return str(officer.getAsJsonArray("roleList").get(0).getAsJsonObject(), "role");
    }

    /** Inserts the posted rows, replacing rows of the same uuid; answers the app's ApiMessage list. */
    JsonArray upsert(String table, List<JsonObject> rows, Req r) {
        List<String> uuids = new ArrayList<>();
        for (JsonObject row : rows) {
            if (str(row, "uuid") == null) row.addProperty("uuid", UUID.randomUUID().toString());
            String uuid = str(row, "uuid");
            if (r.officer != null) row.addProperty("_officerId", integer(r.officer, "id"));
            row.addProperty("_storedAt", System.currentTimeMillis());
            List<JsonObject> t = table(table);
            t.removeIf(o -> uuid.equals(str(o, "uuid")));
            t.add(row);
            uuids.add(uuid);
        }
        return messages(uuids, new JsonArray());
    }

    /** One message with status 1 for the accepted uuids, then the given rejections. */
    static JsonArray messages(List<String> accepted, JsonArray rejected) {
        JsonArray out = new JsonArray();
        if (!accepted.isEmpty()) {
            JsonObject m = new JsonObject();
            m.addProperty("description", "Saved " + accepted.size() + " record(s)");
            m.addProperty("status", 1);
            JsonArray u = new JsonArray();
            accepted.forEach(u::add);
            m.add("uuid", u);
            out.add(m);
        }
        out.addAll(rejected);
        return out;
    }

    static JsonObject rejection(String uuid, String why) {
        JsonObject m = new JsonObject();
        m.addProperty("description", why);
        m.addProperty("errorDetail", why);
        m.addProperty("status", 0);
        JsonArray u = new JsonArray();
        if (uuid != null) u.add(uuid);
        m.add("uuid", u);
        return m;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String k) {
        Double d = num(o, k);
        return d == null ? null : d.intValue();
    }

    static Long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? null : e.getAsLong();
    }

    static Double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return null;
        try { return e.getAsDouble(); } catch (NumberFormatException x) { return null; }
    }

    static double num0(JsonObject o, String k) { Double d = num(o, k); return d == null ? 0 : d; }

    /** Field equals a query value; numbers compare by value ("1" matches 1 and 1.0). */
    static boolean eq(JsonObject o, String field, String value) {
        String v = str(o, field);
        if (v == null) return false;
        if (v.equals(value)) return true;
        try { return Double.parseDouble(v) == Double.parseDouble(value); } catch (NumberFormatException e) { return false; }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path findSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dstubserver.seed");
    }

    /** Starts the server on the port given as argument or -Dstubserver.port (0: any free port). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        StubServer s = new StubServer(port).start();
        System.out.println("Stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}

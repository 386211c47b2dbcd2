// Replacement server stand-in for tests: the app's REST API and files, state in memory seeded from stubs/server/seed.json (start: mvn -B -o -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test)
package stubserver;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The app's server, small: REST under /api (envelope {status, message, data}), files under /.
 * Keys of stored objects that start with "_" are the server's own (passwords, lists, binary data) and are never sent.
 */
public final class StubServer {
    static final ObjectMapper M = new ObjectMapper().enable(JsonParser.Feature.ALLOW_COMMENTS);
    static final ZoneId ZONE = ZoneId.of("America/Chicago");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter ISO_MS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    static final int PAGE_SIZE = 10;
    /** Notification flag codes 1..13 (user FieldType 7 FlagType, patient p_* Type): {User key, Patient key or null}. */
    static final String[][] FLAGS = {null, {"OnDischarge", "isOnDischarge"}, {"OnStudy", "isOnStudy"}, {"OnLab", "isOnLab"},
        {"OnMedia", "isOnMedia"}, {"OnReport", "isOnReport"}, {"OnTranscription", "isOnTranscription"}, {"OnNote", null},
        {"OnCardiology", "isOnCardiology"}, {"OnCardiologyReport", null}, {"OnVital", "isOnVital"}, {"OnAdmit", null},
        {"OnOrderResult", "isOnOrderResult"}, {"OnLabOrderResult", "isOnLabResult"}};
    static final String[] RADIOLOGY = {"Other", "X-Ray", "CT", "MRI", "Ultrasound", "DEXA Scan", "Interventional Radiology",
        "Nuclear Medicine", "Mammography", "Fluorography"};
    static final String[] CARDIOLOGY = {"Other", "EKG", "Echo", "Cath", "X-Ray", "CT", "MRI", "Ultrasound", "DEXA Scan",
        "Interventional Radiology", "Nuclear Medicine", "Mammography", "Fluorography"};
    static final String[] SHIFTS = {"Available", "Off shift", "On vacation"};
    static final String[] COLLECTIONS = {"networks", "users", "patients", "labs", "vitals", "media", "studies", "reports", "cardios",
        "cardiologyReports", "transcriptions", "notes", "threads", "chatThreads", "chatMessages", "schedules", "devices", "permissionKeys"};
    static final Map<String, String> ITEMS = Map.of("notes", "notes", "note", "notes", "transcriptions", "transcriptions",
        "transcription", "transcriptions", "reports", "reports", "report", "reports", "cardiologyreports", "cardiologyReports",
        "cardiologyreport", "cardiologyReports");
    static final Color[] COLORS = {new Color(0x1f4e79), new Color(0x2e7d32), new Color(0x8e24aa), new Color(0xc62828),
        new Color(0xef6c00), new Color(0x00838f), new Color(0x5d4037), new Color(0x455a64)};

    private final HttpServer http;
    private final ObjectNode state;
    private final String[] frames = new String[COLORS.length];
    private final SecureRandom random = new SecureRandom();
    /** Each request's method and path ("GET api/existingpatients"), in order of arrival. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer http, ObjectNode state) {
        this.http = http;
        this.state = state;
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Base64.getEncoder().encodeToString(Blobs.png(64, COLORS[i], i));
        }
    }

    /** Binds 127.0.0.1 on a free port and serves a fresh copy of the seed (system property stub.seed, else stubs/server/seed.json). */
    public static StubServer start() {
        try {
            Path seed = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
            ObjectNode state = (ObjectNode) M.readTree(Files.readString(seed));
            for (String c : COLLECTIONS) {
                if (!state.has(c)) state.putArray(c);
            }
            if (!state.has("sessions")) state.putObject("sessions");
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StubServer server = new StubServer(http, state);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public String apiUrl() {
        return baseUrl() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state tree: users, patients, their lists and flags, threads, chat, schedules, devices, sessions... */
    public ObjectNode state() {
        return state;
    }

    // ---------------------------------------------------------------- transport

    static final class Fail extends RuntimeException {
        final int code;
        final String status;

        Fail(int code, String status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    record Bin(String type, byte[] bytes) {
    }

    record Msg(String message, JsonNode data) {
    }

    static Fail error(String message) {
        return new Fail(400, "ERROR", message);
    }

    static Fail notFound(String what) {
        return new Fail(404, "ERROR", what + " not found");
    }

    static Fail denied(String message) {
        return new Fail(401, "ACCESS_DENIED", message);
    }

    static final class Req {
        final String method;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final JsonNode body;
        String at = "";
        String dt = "";

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // The raw target, since URI reads "//Patient/..." (BASE + "/" + an ImageUrl with a leading slash) as an authority.
            String target = ex.getRequestURI().toString();
            int mark = target.indexOf('?');
            for (String s : (mark < 0 ? target : target.substring(0, mark)).split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            String raw = mark < 0 ? null : target.substring(mark + 1);
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) query.put(dec(i < 0 ? kv : kv.substring(0, i)).toLowerCase(Locale.ROOT), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            byte[] b = ex.getRequestBody().readAllBytes();
            try {
                body = b.length == 0 ? M.createObjectNode() : M.readTree(b);
            } catch (IOException e) {
                throw error("Body is not JSON");
            }
            at = q("at");
            dt = q("dt");
            String header = ex.getRequestHeaders().getFirst("Authorization");
            if (header != null) {
                try {
                    String[] parts = new String(Base64.getDecoder().decode(header.replaceFirst("^Basic ", "").trim()), StandardCharsets.UTF_8).split(":", 3);
                    if (dt.isEmpty() && parts.length > 1) dt = parts[1];
                    if (at.isEmpty() && parts.length > 2) at = parts[2];
                } catch (IllegalArgumentException ignored) {
                    // not Base64: no header tokens
                }
            }
        }

        static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : "";
        }

        int id(int i) {
            try {
                return Integer.parseInt(seg(i));
            } catch (NumberFormatException e) {
                throw notFound("Item '" + seg(i) + "'");
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            Req req = new Req(ex);
            synchronized (this) {
                requests.add(req.method + " " + String.join("/", req.seg));
                result = route(req);
            }
            if (result instanceof Bin bin) {
                type = bin.type();
                out = bin.bytes();
            } else if (result instanceof Msg msg) {
                out = envelope("OK", msg.message(), msg.data());
            } else {
                out = envelope("OK", null, (JsonNode) result);
            }
        } catch (Fail f) {
            code = f.code;
            out = envelope(f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            code = 500;
            out = envelope("ERROR", String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(String status, String message, JsonNode data) throws IOException {
        ObjectNode env = M.createObjectNode().put("status", status).put("message", message);
        env.set("data", data == null ? NullNode.getInstance() : pub(data));
        return M.writeValueAsBytes(env);
    }

    /** A copy without the server's own "_" keys. */
    static JsonNode pub(JsonNode n) {
        if (n.isObject()) {
            ObjectNode o = M.createObjectNode();
            n.fields().forEachRemaining(e -> {
                if (!e.getKey().startsWith("_")) o.set(e.getKey(), pub(e.getValue()));
            });
            return o;
        }
        if (n.isArray()) {
            ArrayNode a = M.createArrayNode();
            n.forEach(x -> a.add(pub(x)));
            return a;
        }
        return n;
    }

    // ---------------------------------------------------------------- state helpers

    /** Case-insensitive field of a request body (the client may send PascalCase and camelCase). */
    static JsonNode f(JsonNode n, String key) {
        if (n.has(key)) return n.get(key);
        for (var it = n.fieldNames(); it.hasNext(); ) {
            String k = it.next();
            if (k.equalsIgnoreCase(key)) return n.get(k);
        }
        return n.path(key);
    }

    static String s(JsonNode n) {
        return n.isValueNode() && !n.isNull() ? n.asText() : "";
    }

    static boolean contains(JsonNode arr, Object v) {
        String want = v instanceof JsonNode node ? node.asText() : String.valueOf(v);
        for (JsonNode x : arr) {
            if (x.asText().equals(want)) return true;
        }
        return false;
    }

    static void removeValue(ArrayNode arr, Object v) {
        for (int i = arr.size() - 1; i >= 0; i--) {
            if (arr.get(i).asText().equals(String.valueOf(v))) arr.remove(i);
        }
    }

    static ArrayNode arr(ObjectNode o, String key) {
        return o.has(key) ? (ArrayNode) o.get(key) : o.putArray(key);
    }

    static ObjectNode obj(ObjectNode o, String key) {
        return o.has(key) ? (ObjectNode) o.get(key) : o.putObject(key);
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(ISO);
    }

    private ArrayNode coll(String name) {
        return (ArrayNode) state.get(name);
    }

    private List<ObjectNode> list(String name, Predicate<ObjectNode> keep) {
        List<ObjectNode> out = new ArrayList<>();
        coll(name).forEach(n -> {
            if (keep.test((ObjectNode) n)) out.add((ObjectNode) n);
        });
        return out;
    }

    private ObjectNode find(String name, String key, Object id) {
        return list(name, n -> n.path(key).asText().equals(String.valueOf(id))).stream().findFirst().orElse(null);
    }

    private int next() {
        int id = state.path("nextId").asInt(10000);
        state.put("nextId", id + 1);
        return id;
    }

    private static ArrayNode array(List<? extends JsonNode> items) {
        ArrayNode a = M.createArrayNode();
        items.forEach(a::add);
        return a;
    }

    private static Comparator<ObjectNode> by(String key) {
        return Comparator.comparing(n -> n.path(key).asText());
    }

    private ObjectNode user(int id) {
        return find("users", "Id", id);
    }

    private static int id(ObjectNode user) {
        return user.path("Id").asInt();
    }

    // ---------------------------------------------------------------- routing

    private Object route(Req r) {
        String s0 = r.seg(0).toLowerCase(Locale.ROOT);
        return s0.equals("api") ? api(r, r.seg(1).toLowerCase(Locale.ROOT)) : file(r, s0, r.seg(1).toLowerCase(Locale.ROOT));
    }

    private Object api(Req r, String route) {
        String m = r.method;
        JsonNode b = r.body;
        if (route.equals("login") && m.equals("POST")) return login(b);
        if (route.equals("login") && m.equals("PUT")) return resetPassword(b);
        if (route.equals("device") && m.equals("POST")) return requestCode(b);
        if (route.equals("device") && m.equals("PUT")) return verifyDevice(r);
        ObjectNode me = auth(r);
        String key = m + " " + route + (route.equals("chat") ? "/" + r.seg(2).toLowerCase(Locale.ROOT) : "");
        switch (key) {
            case "GET login", "GET me": return userView(me);
            case "GET device": return registerPush(me, r.q("devicetoken"), r.q("notificationtoken"));
            case "PUT me": return updateField(me, b);
            case "POST me": return answerInvite(me, b);
            case "PUT status": return updateStatus(me, b);
            case "GET notificationschedule": return array(list("schedules", s -> s.path("UserId").asInt() == id(me)));
            case "POST notificationschedule": return saveSchedule(me, b);
            case "DELETE notificationschedule": return deleteSchedule(me, r.q("id"));
            case "GET allpatients": return array(list("patients", p -> contains(me.path("_patients"), p.path("patientId"))).stream()
                .map(p -> patientView(p, me)).toList());
            case "GET existingpatients": return search(me, r.q("search"), r.q("locationid"));
            case "POST patients": return addPatient(me, f(b, "PatientId").asInt());
            case "DELETE patients": return deletePatient(me, r.id(2));
            case "GET patient": return patientView(patient(me, r.id(2)), me);
            case "PUT patient": return updatePatient(me, r.id(2), b);
            case "PUT patientassign": return assign(me, r.id(2), b);
            case "GET roleusers": return roleUsers(r.id(2), r.q("locationid"), r.q("search"));
            case "GET specialtyusers", "GET patientusers", "GET oncallusers": return userGroups(me, route, patient(me, r.id(2)), r.q("search"));
            case "GET patientsummary": return summary(me, r.id(2));
            case "GET chart": return M.createObjectNode().set("ChartGroups", patient(me, r.id(2)).path("_chart"));
            case "GET labs": return array(items("labs", me, r.id(2)).stream()
                .map(l -> ((ObjectNode) pub(l)).put("TotalItems", l.path("Items").size())).toList());
            case "GET lab": return read(item("labs", me, r.id(2)));
            case "GET labgraph": return labGraph(me, r.id(2), r.q("code"));
            case "GET vitals": return vitals(me, r.id(2), null);
            case "GET vital": return vitals(me, r.id(2), r.q("code"));
            case "GET media": return array(items("media", me, r.id(2)));
            case "POST media": return addMedia(me, patient(me, r.id(2)), f(b, "Type").asInt(1), s(f(b, "Data")));
            case "GET notes", "GET transcriptions", "GET reports", "GET cardiologyreports": return array(items(ITEMS.get(route), me, r.id(2)));
            case "GET note": return read(item("notes", me, r.id(2))).put("NoteId", r.id(2));
            case "GET transcription", "GET report", "GET cardiologyreport": return read(item(ITEMS.get(route), me, r.id(2)));
            case "GET studygroups": return groups("studies", me, r.id(2), RADIOLOGY, "Studies");
            case "GET cardiologygroups": return groups("cardios", me, r.id(2), CARDIOLOGY, "Cardios");
            case "GET study": return study(me, r.id(2));
            case "GET studyfolder": return folders("studies", me, r.id(2));
            case "GET cardiofolder": return folders("cardios", me, r.id(2));
            case "GET series": return series("studies", me, intQuery(r, "studyid"), r.id(2));
            case "GET cardioseries": return series("cardios", me, intQuery(r, "cardiologyid"), r.id(2));
            case "GET patientmessages": return consultThreads(me, r.id(2));
            case "GET thread": return readThread(me, r.id(2));
            case "POST thread": return reply(me, r.seg(2).isEmpty() ? f(b, "ThreadId").asInt() : r.id(2), b);
            case "POST messages": return newThread(me, b);
            case "GET chat/threads": return chatThreads(me);
            case "GET chat/thread": return chatPage(me, r.seg(3), r.seg(4).isEmpty() ? 1 : r.id(4));
            case "POST chat/message": return sendChat(me, f(b, "message"), parseIds(s(f(b, "userIds"))));
            case "GET chat/users": return chatUsers(me, r.q("search"));
            default: throw notFound("Endpoint " + key);
        }
    }

    private static int intQuery(Req r, String key) {
        try {
            return Integer.parseInt(r.q(key));
        } catch (NumberFormatException e) {
            throw notFound("Study '" + r.q(key) + "'");
        }
    }

    // ---------------------------------------------------------------- session and account

    private ObjectNode auth(Req r) {
        JsonNode session = state.path("sessions").path(r.at);
        if (r.at.isEmpty() || !session.isObject() || session.path("Expires").asLong() < System.currentTimeMillis()) {
            throw denied("Authentication token invalid");
        }
        ObjectNode me = user(session.path("UserId").asInt());
        if (me == null) throw denied("Authentication token invalid");
        ((ObjectNode) session).put("Expires", System.currentTimeMillis() + 60_000L * Math.max(1, me.path("SessionExpiration").asInt(480)));
        return me;
    }

    /** The user whose UserName or Email is {@code name} (any case) and whose password is {@code password}. */
    private ObjectNode checkPassword(JsonNode b) {
        String name = s(f(b, "username"));
        ObjectNode u = list("users", x -> x.path("UserName").asText().equalsIgnoreCase(name) || x.path("Email").asText().equalsIgnoreCase(name))
            .stream().findFirst().orElse(null);
        if (name.isEmpty() || u == null || !u.path("_password").asText().equals(s(f(b, "password")))) {
            throw denied("Invalid username or password");
        }
        return u;
    }

    private boolean verified(ObjectNode u, String... devices) {
        return !list("devices", d -> d.path("UserId").asInt() == id(u) && d.path("Verified").asBoolean()
            && Arrays.stream(devices).anyMatch(x -> !x.isEmpty() && x.equals(d.path("Device").asText()))).isEmpty();
    }

    private ObjectNode device(ObjectNode u, String device) {
        ObjectNode d = list("devices", x -> x.path("UserId").asInt() == id(u) && x.path("Device").asText().equals(device))
            .stream().findFirst().orElse(null);
        return d != null ? d : coll("devices").addObject().put("UserId", id(u)).put("Device", device).put("Verified", false);
    }

    private ObjectNode loginData(ObjectNode u, String device) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        ((ObjectNode) state.get("sessions")).putObject(token).put("UserId", id(u)).put("Device", device)
            .put("Expires", System.currentTimeMillis() + 60_000L * Math.max(1, u.path("SessionExpiration").asInt(480)));
        ObjectNode data = M.createObjectNode().put("authToken", token).put("deviceToken", device);
        data.set("user", userView(u).put("authtoken", token));
        return data;
    }

    /** POST login: LoginRequest {username, password, code = device id, mac = device token}. */
    private Object login(JsonNode b) {
        ObjectNode u = checkPassword(b);
        String code = s(f(b, "code"));
        String mac = s(f(b, "mac"));
        if (u.path("_requiresDeviceVerification").asBoolean() && !verified(u, code, mac)) {
            throw new Fail(403, "CODE_INVALID", "Device not recognised, enter the activation code");
        }
        return loginData(u, mac.isEmpty() ? code : mac);
    }

    /** POST device: asks for an activation code for the device {@code mac}. */
    private Object requestCode(JsonNode b) {
        ObjectNode u = checkPassword(b);
        String mac = s(f(b, "mac"));
        if (mac.isEmpty()) throw error("Device token missing");
        ObjectNode d = device(u, mac).put("Name", s(f(b, "name"))).put("CodeRequested", true);
        if (u.path("_requiresDeviceVerification").asBoolean() && !d.path("Verified").asBoolean()) {
            return new Msg("Activation code sent", M.createObjectNode().put("deviceToken", mac));
        }
        return loginData(u, mac);
    }

    /** PUT device: {username, password, code = activation code}; the device is the dt token (header or query), else mac. */
    private Object verifyDevice(Req r) {
        ObjectNode u = checkPassword(r.body);
        String device = r.dt.isEmpty() ? s(f(r.body, "mac")) : r.dt;
        if (device.isEmpty()) throw error("Device token missing");
        if (!s(f(r.body, "code")).equals(u.path("_activationCode").asText())) {
            throw new Fail(403, "CODE_INVALID", "Activation code incorrect");
        }
        device(u, device).put("Verified", true);
        return loginData(u, device);
    }

    private Object resetPassword(JsonNode b) {
        String email = s(f(b, "email"));
        ObjectNode u = list("users", x -> !email.isEmpty() && x.path("Email").asText().equalsIgnoreCase(email)).stream().findFirst().orElse(null);
        if (u == null) throw notFound("Account for '" + email + "'");
        byte[] bytes = new byte[4];
        random.nextBytes(bytes);
        u.put("_password", HexFormat.of().formatHex(bytes)).put("MustChangePassword", true);
        return new Msg("Temporary password sent", M.createObjectNode().put("status", "OK").put("message", "Temporary password sent"));
    }

    private ObjectNode userView(ObjectNode u) {
        ObjectNode v = (ObjectNode) pub(u);
        v.set("Networks", networks(u, "_locations", 2));
        v.set("InviteNetworks", networks(u, "_invitedLocations", 1));
        int shift = u.path("ShiftType").asInt();
        v.put("AvatarUrl", "Images/User/" + id(u)).put("CurrentStatusCode", shift).put("CurrentStatus", SHIFTS[shift % 3]);
        v.put("PatientBadgeNumber", list("patients", p -> contains(u.path("_patients"), p.path("patientId"))).stream()
            .filter(p -> patientView(p, u).path("totalBadgeCount").asInt() > 0).count());
        v.put("MessagesBadgeNumber", list("chatThreads", t -> contains(t.path("_members"), id(u))).stream()
            .mapToInt(t -> t.path("_unread").path(String.valueOf(id(u))).asInt()).sum());
        return v;
    }

    /** The networks holding the locations listed in u[key], each location with this user's permissions. */
    private ArrayNode networks(ObjectNode u, String key, int status) {
        ArrayNode out = M.createArrayNode();
        for (ObjectNode n : list("networks", x -> true)) {
            ArrayNode locations = M.createArrayNode();
            for (JsonNode l : n.path("Locations")) {
                String lid = l.path("Id").asText();
                if (!contains(u.path(key), lid)) continue;
                ObjectNode c = ((ObjectNode) pub(l)).put("Status", status)
                    .put("PatientCount", list("patients", p -> p.path("locationId").asText().equals(lid)).size());
                ArrayNode perms = c.putArray("Permissions");
                state.path("permissionKeys").forEach(k -> perms.addObject().put("Key", k.asText())
                    .put("HasAccess", !contains(u.path("_deniedPermissions"), k.asText())));
                locations.add(c);
            }
            if (!locations.isEmpty()) out.add(((ObjectNode) pub(n)).set("Locations", locations));
        }
        return out;
    }

    /** PUT me: GenericFieldRequestBody {FieldType, Value, FlagType}. */
    private Object updateField(ObjectNode me, JsonNode b) {
        String value = s(f(b, "Value"));
        int type = f(b, "FieldType").asInt();
        switch (type) {
            case 1 -> me.put("UserName", value);
            case 2 -> me.put("Name", value);
            case 3 -> me.put("Email", value);
            case 4 -> me.put("Phone", value);
            case 5 -> {
                try {
                    me.put("SessionExpiration", Integer.parseInt(value.trim()));
                } catch (NumberFormatException e) {
                    throw error("Session expiration must be minutes");
                }
            }
            case 6 -> me.put("_avatar", decode(value));
            case 7 -> {
                int flag = f(b, "FlagType").asInt(1);
                if (flag < 1 || flag >= FLAGS.length) throw error("Unknown notification flag " + flag);
                me.put(FLAGS[flag][0], value.equals("true"));
            }
            case 9 -> me.put("_password", value).put("MustChangePassword", false);
            case 10 -> me.put("AcceptCalls", value.equals("true"));
            default -> throw error("Unknown field type " + type);
        }
        return userView(me);
    }

    /** Strips whitespace (Base64.DEFAULT line breaks) and checks the Base64. */
    static String decode(String base64) {
        String clean = base64.replaceAll("\\s", "");
        try {
            Base64.getDecoder().decode(clean);
        } catch (IllegalArgumentException e) {
            throw error("Data is not Base64");
        }
        return clean;
    }

    /** POST me: AcceptNetworkInviteRequest / DeclineNetworkInviteRequest {LocationId, IsAccepted 1|0}. */
    private Object answerInvite(ObjectNode me, JsonNode b) {
        String location = s(f(b, "LocationId"));
        if (!contains(me.path("_invitedLocations"), location)) throw notFound("Invitation to location '" + location + "'");
        removeValue(arr(me, "_invitedLocations"), location);
        if (f(b, "IsAccepted").asInt() == 1 && !contains(me.path("_locations"), location)) arr(me, "_locations").add(location);
        return userView(me);
    }

    /** PUT status: UserStatus {type, note, dateExpires "M/d/yyyy h:mm a", dateInTimeZone epoch ms}. */
    private Object updateStatus(ObjectNode me, JsonNode b) {
        JsonNode ms = f(b, "dateInTimeZone");
        String expires = null;
        if (ms.isNumber()) {
            expires = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms.asLong()), ZONE).format(ISO);
        } else if (!s(f(b, "dateExpires")).isEmpty()) {
            try {
                expires = LocalDateTime.parse(s(f(b, "dateExpires")), DateTimeFormatter.ofPattern("M/d/yyyy h:m a", Locale.US)).format(ISO);
            } catch (RuntimeException e) {
                throw error("dateExpires not understood");
            }
        }
        me.put("ShiftType", f(b, "type").asInt()).put("ShiftText", s(f(b, "note"))).put("ShiftExpirationDate", expires);
        return userView(me);
    }

    private Object registerPush(ObjectNode me, String device, String token) {
        if (device.isEmpty() || token.isEmpty()) throw error("deviceToken and notificationToken are required");
        device(me, device).put("NotificationToken", token);
        return new Msg("Push token registered", M.createObjectNode());
    }

    private Object saveSchedule(ObjectNode me, JsonNode b) {
        int sid = f(b, "Id").asInt();
        ObjectNode s;
        if (sid == 0) {
            s = coll("schedules").addObject().put("Id", next()).put("UserId", id(me)).put("IsActive", true);
            int[] types = {1, 1, 1, 2, 1, 1, 2};
            for (int i = 0; i < 7; i++) {
                s.put("Minute" + i * 5 + "Type", types[i]).put("Minute" + i * 5 + "AudioName", "photon.wav");
            }
        } else {
            s = find("schedules", "Id", sid);
            if (s == null || s.path("UserId").asInt() != id(me)) throw notFound("Schedule " + sid);
        }
        b.fields().forEachRemaining(e -> {
            String k = e.getKey();
            if (k.matches("Minute\\d+(Type|AudioName)|IsActive|StartTime|EndTime") && !e.getValue().isNull()) s.set(k, e.getValue());
        });
        return new Msg(sid == 0 ? "Schedule added" : "Schedule updated", s);
    }

    private Object deleteSchedule(ObjectNode me, String sid) {
        ObjectNode s = find("schedules", "Id", sid);
        if (sid.isEmpty() || s == null || s.path("UserId").asInt() != id(me)) throw notFound("Schedule " + sid);
        ArrayNode all = coll("schedules");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) == s) all.remove(i);
        }
        return new Msg("Schedule deleted", M.createObjectNode());
    }

    // ---------------------------------------------------------------- patients

    /** The patient, if on the user's list or at one of the user's locations. */
    private ObjectNode patient(ObjectNode me, int pid) {
        ObjectNode p = find("patients", "patientId", pid);
        if (p == null || !(contains(me.path("_patients"), pid) || contains(me.path("_locations"), p.path("locationId").asText()))) {
            throw notFound("Patient " + pid);
        }
        return p;
    }

    private ObjectNode patientView(ObjectNode p, ObjectNode me) {
        int pid = p.path("patientId").asInt();
        ObjectNode v = (ObjectNode) pub(p);
        String lid = p.path("locationId").asText();
        list("networks", x -> true).forEach(n -> n.path("Locations").forEach(l -> {
            if (l.path("Id").asText().equals(lid)) v.put("locationName", l.path("Name").asText());
        }));
        ObjectNode pcp = user(p.path("_pcpId").asInt());
        v.set("primaryCare", pcp == null ? NullNode.getInstance() : specialtyUser(pcp));
        JsonNode flags = me.path("_patientFlags").path(String.valueOf(pid));
        for (String[] flag : FLAGS) {
            if (flag != null && flag[1] != null) v.put(flag[1], flags.path(flag[1]).asBoolean(me.path(flag[0]).asBoolean(false)));
        }
        int[] counts = {fresh("labs", pid), fresh("vitals", pid), fresh("studies", pid) + fresh("reports", pid),
            fresh("cardios", pid) + fresh("cardiologyReports", pid), fresh("transcriptions", pid), unreadConsults(me, pid)};
        String[] keys = {"labsBadgeCount", "vitalsBadgeCount", "radiologyBadgeCount", "cardiologyBadgeCount", "transcriptionsBadgeCount", "messagesBadgeCount"};
        String[] words = {"lab", "vital", "radiology result", "cardiology result", "transcription", "message"};
        StringJoiner description = new StringJoiner(", ");
        int total = 0;
        for (int i = 0; i < counts.length; i++) {
            v.put(keys[i], counts[i]);
            total += counts[i];
            if (counts[i] > 0) description.add(counts[i] + " new " + words[i] + (counts[i] > 1 ? "s" : ""));
        }
        return v.put("totalBadgeCount", total).put("badgeDescription", description.toString());
    }

    private int fresh(String name, int pid) {
        return list(name, n -> n.path("PatientId").asInt() == pid && n.path("IsNew").asBoolean()).size();
    }

    private int unreadConsults(ObjectNode me, int pid) {
        return list("threads", t -> t.path("PatientId").asInt() == pid && contains(t.path("_users"), id(me))).stream()
            .mapToInt(t -> unread(t, me)).sum();
    }

    private static int unread(ObjectNode thread, ObjectNode me) {
        int n = 0;
        if (!contains(thread.path("_users"), id(me))) return n;
        for (JsonNode m : thread.path("Messages")) {
            if (m.path("UserId").asInt() != id(me) && s(m.path("DateReceived")).isEmpty()) n++;
        }
        return n;
    }

    /** StatusText is why the user can't be picked now: empty while available. */
    private static ObjectNode specialtyUser(ObjectNode u) {
        return M.createObjectNode().put("Id", id(u)).put("Name", u.path("Name").asText()).put("Phone", u.path("Phone").asText())
            .put("StatusText", u.path("ShiftType").asInt() == 0 ? "" : SHIFTS[u.path("ShiftType").asInt() % 3]);
    }

    private Object search(ObjectNode me, String query, String location) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        return array(list("patients", p -> contains(me.path("_locations"), p.path("locationId").asText())
            && (location.isEmpty() || location.equals(p.path("locationId").asText()))
            && p.path("name").asText().toLowerCase(Locale.ROOT).contains(q)).stream().map(p -> patientView(p, me)).toList());
    }

    private Object addPatient(ObjectNode me, int pid) {
        ObjectNode p = patient(me, pid);
        if (!contains(me.path("_patients"), pid)) arr(me, "_patients").add(pid);
        return new Msg("Patient added", patientView(p, me));
    }

    private Object deletePatient(ObjectNode me, int pid) {
        if (find("patients", "patientId", pid) == null) throw notFound("Patient " + pid);
        removeValue(arr(me, "_patients"), pid);
        return new Msg("Patient removed", M.createObjectNode());
    }

    /** PUT patient/{id}: AssignPCPRequestBody {PCPId, PatientId} or PatientFieldRequestBody {PatientId, Value 0|1, Type p_* code}. */
    private Object updatePatient(ObjectNode me, int pid, JsonNode b) {
        ObjectNode p = patient(me, pid);
        JsonNode pcp = f(b, "PCPId");
        if (!pcp.isMissingNode()) {
            if (user(pcp.asInt()) == null) throw notFound("User " + pcp.asInt());
            p.put("_pcpId", pcp.asInt());
        } else {
            int type = f(b, "Type").asInt();
            if (type < 1 || type >= FLAGS.length || FLAGS[type][1] == null) throw error("Unknown patient flag " + type);
            obj(obj(me, "_patientFlags"), String.valueOf(pid)).put(FLAGS[type][1], f(b, "Value").asInt() == 1);
        }
        return patientView(p, me);
    }

    /** PUT patientassign/{id}: AssignRequestBody {PatientId, UserId}: the patient moves from my list to theirs. */
    private Object assign(ObjectNode me, int pid, JsonNode b) {
        patient(me, pid);
        ObjectNode to = user(f(b, "UserId").asInt());
        if (to == null) throw notFound("User " + f(b, "UserId").asInt());
        if (!contains(to.path("_patients"), pid)) arr(to, "_patients").add(pid);
        if (to != me) removeValue(arr(me, "_patients"), pid);
        return new Msg("Patient handed off to " + to.path("Name").asText(), M.createObjectNode());
    }

    private static boolean matches(ObjectNode u, String search) {
        return u.path("Name").asText().toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private Object roleUsers(int role, String location, String search) {
        return array(list("users", u -> contains(u.path("_roles"), role) && matches(u, search)
            && (location.isEmpty() || contains(u.path("_locations"), location))).stream().map(StubServer::specialtyUser).toList());
    }

    /** specialtyusers / oncallusers: others at the patient's location by specialty; patientusers: everyone with the patient on their list. */
    private Object userGroups(ObjectNode me, String route, ObjectNode p, String search) {
        int pid = p.path("patientId").asInt();
        String lid = p.path("locationId").asText();
        Map<String, ArrayNode> groups = new TreeMap<>();
        for (ObjectNode u : list("users", u -> matches(u, search))) {
            boolean in = route.equals("patientusers") ? contains(u.path("_patients"), pid)
                : u != me && contains(u.path("_locations"), lid) && (route.equals("specialtyusers") || u.path("_onCall").asBoolean());
            if (in) groups.computeIfAbsent(route.equals("patientusers") ? "Care team" : u.path("_specialty").asText("Staff"),
                k -> M.createArrayNode()).add(specialtyUser(u));
        }
        ArrayNode out = M.createArrayNode();
        groups.forEach((name, users) -> out.addObject().put("Name", name).set("Users", users));
        return out;
    }

    // ---------------------------------------------------------------- clinical data

    private List<ObjectNode> items(String name, ObjectNode me, int pid) {
        patient(me, pid);
        return list(name, n -> n.path("PatientId").asInt() == pid);
    }

    private ObjectNode item(String name, ObjectNode me, int id) {
        ObjectNode n = find(name, "Id", id);
        if (n == null) throw notFound("Item " + id);
        patient(me, n.path("PatientId").asInt());
        return n;
    }

    /** The item as sent, and from now on no longer new. */
    private static ObjectNode read(ObjectNode n) {
        ObjectNode v = (ObjectNode) pub(n);
        n.put("IsNew", false);
        return v;
    }

    private Object labGraph(ObjectNode me, int pid, String code) {
        ArrayNode out = M.createArrayNode();
        items("labs", me, pid).stream().sorted(by("DateOrdered")).forEach(lab -> lab.path("Items").forEach(i -> {
            if (!i.path("Code").asText().equalsIgnoreCase(code)) return;
            double value;
            try {
                value = Double.parseDouble(i.path("Value").asText());
            } catch (NumberFormatException e) {
                value = 0;
            }
            out.addObject().put("Value", i.path("Value").asText()).put("NumericValue", value)
                .put("DateEntered", lab.path("DateOrdered").asText()).put("Normality", i.path("Normality").asInt());
        }));
        return out;
    }

    /** Latest reading of each vital (code null), or every reading of one code, newest first. */
    private Object vitals(ObjectNode me, int pid, String code) {
        Map<String, ObjectNode> out = new LinkedHashMap<>();
        items("vitals", me, pid).stream().sorted(by("DateTaken").reversed()).forEach(v -> {
            if (code == null) out.putIfAbsent(v.path("Code").asText(), v);
            else if (v.path("Code").asText().equalsIgnoreCase(code)) out.put(v.path("Id").asText(), v);
        });
        return array(new ArrayList<>(out.values()));
    }

    private int storeMedia(int pid, int type, String base64, ObjectNode me) {
        int mid = next();
        coll("media").addObject().put("Id", mid).put("PatientId", pid).put("Type", type).put("DateCreated", now())
            .put("IsNew", true).put("UserId", id(me)).put("_data", decode(base64));
        return mid;
    }

    private Object addMedia(ObjectNode me, ObjectNode p, int type, String base64) {
        if (base64.isBlank()) throw error("Data missing");
        int mid = storeMedia(p.path("patientId").asInt(), type, base64, me);
        return new Msg("Media uploaded", find("media", "Id", mid));
    }

    private Object groups(String name, ObjectNode me, int pid, String[] names, String key) {
        Map<Integer, ArrayNode> byModality = new TreeMap<>();
        items(name, me, pid).stream().sorted(by("DateOrdered").reversed()).forEach(s ->
            byModality.computeIfAbsent(s.path("Modality").asInt(), k -> M.createArrayNode()).add(pub(s)));
        ArrayNode out = M.createArrayNode();
        byModality.forEach((modality, studies) -> out.addObject().put("Modality", modality)
            .put("Name", modality < names.length ? names[modality] : names[0])
            .put("Text", studies.size() + (studies.size() == 1 ? " study" : " studies")).set(key, studies));
        return out;
    }

    private Object study(ObjectNode me, int id) {
        ObjectNode v = read(item("studies", me, id));
        ArrayNode images = v.putArray("Images");
        for (int i = 0; i < v.path("ImageCount").asInt(); i++) {
            String url = "/images/xray/" + id + "/?index=" + i;
            images.addObject().put("ImageUrl", url).put("ImageThumbUrl", url + "&thumb=true");
        }
        return v;
    }

    private ArrayNode frames(int studyId, int folder, int count) {
        ArrayNode out = M.createArrayNode();
        for (int i = 0; i < count; i++) {
            out.add(frames[(studyId + folder * 3 + i) % frames.length]);
        }
        return out;
    }

    private Object folders(String name, ObjectNode me, int id) {
        ObjectNode s = item(name, me, id);
        ObjectNode v = M.createObjectNode().put("Id", id).put("PatientId", s.path("PatientId").asInt()).put("Name", s.path("Name").asText())
            .put("Folder", s.path("Name").asText()).put("SessionId", "S" + id).put("DateOrdered", s.path("DateOrdered").asText())
            .put("ReportId", s.path("ReportId").asInt());
        ArrayNode series = v.putArray("Series");
        int i = 0;
        for (JsonNode folder : s.path("_folders")) {
            series.addObject().put("FolderName", folder.path("FolderName").asText()).set("Images", frames(id, i++, 1));
        }
        return v;
    }

    private Object series(String name, ObjectNode me, int studyId, int index) {
        JsonNode folder = item(name, me, studyId).path("_folders").path(index);
        if (folder.isMissingNode()) throw notFound("Series " + index);
        return M.createObjectNode().put("FolderName", folder.path("FolderName").asText())
            .set("Images", frames(studyId, index, folder.path("Frames").asInt()));
    }

    private Object summary(ObjectNode me, int pid) {
        ObjectNode out = M.createObjectNode();
        ArrayNode vitals = out.putArray("Vitals");
        ((ArrayNode) vitals(me, pid, null)).forEach(v -> vitals.addObject().put("Code", v.path("Code").asText())
            .put("Name", v.path("Name").asText()).put("Value", v.path("Value").asText()).put("DateTaken", v.path("DateTaken").asText()));
        ArrayNode labs = out.putArray("Labs");
        items("labs", me, pid).stream().filter(l -> !l.path("IsReport").asBoolean()).max(by("DateOrdered")).ifPresent(lab ->
            lab.path("Items").forEach(i -> labs.addObject().put("Type", labs.size()).put("Value", i.path("Value").asText())
                .put("Units", i.path("Units").asText()).put("RefRange", i.path("RefRange").asText())
                .put("Normality", i.path("Normality").asInt()).put("DateTaken", lab.path("DateOrdered").asText())));
        List<ObjectNode> studies = items("studies", me, pid).stream().sorted(by("DateOrdered").reversed()).toList();
        ArrayNode recent = out.putArray("Studies");
        studies.stream().limit(3).forEach(s -> recent.addObject().put("Id", s.path("Id").asInt()).put("Name", s.path("Name").asText())
            .put("Modality", s.path("Modality").asInt()).put("DateOrdered", s.path("DateOrdered").asText()).put("ImageUrl", s.path("ImageUrl").asText()));
        return out.put("HasMoreStudies", studies.size() > 3);
    }

    // ---------------------------------------------------------------- consult threads

    private ObjectNode thread(ObjectNode me, int tid) {
        ObjectNode t = find("threads", "Id", tid);
        if (t == null || !contains(t.path("_users"), id(me))) throw notFound("Thread " + tid);
        return t;
    }

    private ArrayNode userInfos(JsonNode ids) {
        ArrayNode out = M.createArrayNode();
        ids.forEach(i -> {
            ObjectNode u = user(i.asInt());
            if (u != null) out.addObject().put("Id", id(u)).put("Name", u.path("Name").asText()).put("Phone", u.path("Phone").asText());
        });
        return out;
    }

    private Object consultThreads(ObjectNode me, int pid) {
        ObjectNode p = patient(me, pid);
        String location = patientView(p, me).path("locationName").asText();
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode t : list("threads", t -> t.path("PatientId").asInt() == pid)) {
            JsonNode last = t.path("Messages").path(t.path("Messages").size() - 1);
            boolean media = false;
            for (JsonNode m : t.path("Messages")) media |= m.path("AttachmentId").asInt() > 0;
            ObjectNode v = M.createObjectNode().put("Id", t.path("Id").asLong()).put("PatientId", pid).put("PatientName", p.path("name").asText())
                .put("BadgeNumber", unread(t, me)).put("DateSent", last.path("DateSent").asText()).put("Message", last.path("Text").asText())
                .put("LocationName", location).put("Room", p.path("room").asText()).put("HasMedia", media)
                .put("UserName", last.path("UserName").asText()).put("UserId", last.path("UserId").asInt()).put("Title", t.path("Title").asText());
            v.set("Users", userInfos(t.path("_users")));
            out.add(v);
        }
        out.sort(by("DateSent").reversed());
        return array(out);
    }

    private ObjectNode threadView(ObjectNode t) {
        ObjectNode p = find("patients", "patientId", t.path("PatientId").asInt());
        ObjectNode v = M.createObjectNode().put("Id", t.path("Id").asInt()).put("PatientId", t.path("PatientId").asInt())
            .put("PatientName", p == null ? "" : p.path("name").asText()).put("ReadOnly", false);
        v.set("Messages", pub(t.path("Messages")));
        v.set("Users", userInfos(t.path("_users")));
        return v;
    }

    /** Anyone who may see the patient reads its threads; only the thread's users mark it read, the others get it ReadOnly. */
    private ObjectNode readThread(ObjectNode me, int tid) {
        ObjectNode t = find("threads", "Id", tid);
        if (t == null) throw notFound("Thread " + tid);
        patient(me, t.path("PatientId").asInt());
        boolean mine = contains(t.path("_users"), id(me));
        return threadView(mine ? markRead(t, me) : t).put("ReadOnly", !mine);
    }

    /** Opening or answering a thread marks the others' messages received ("Read" on the sender's side). */
    private ObjectNode markRead(ObjectNode t, ObjectNode me) {
        t.path("Messages").forEach(m -> {
            if (m.path("UserId").asInt() != id(me) && s(m.path("DateReceived")).isEmpty()) ((ObjectNode) m).put("DateReceived", now());
        });
        return t;
    }

    /** NewMessageRequest / NewThreadRequest {Text, Priority | PriorityTypeEnum, AttachmentType name, Attachment Base64}. */
    private void addMessage(ObjectNode t, ObjectNode me, JsonNode b) {
        String attachment = s(f(b, "Attachment"));
        JsonNode type = f(b, "AttachmentType");
        ObjectNode m = arr(t, "Messages").addObject().put("Id", next()).put("UserId", id(me)).put("UserName", me.path("Name").asText())
            .put("DateSent", now()).putNull("DateReceived").putNull("DateConfirmed")
            .put("Priority", f(b, "Priority").asInt(f(b, "PriorityTypeEnum").asInt()))
            .put("RequiresConfirmation", false).put("Text", s(f(b, "Text")));
        m.put("AttachmentType", attachment.isEmpty() ? "NONE" : s(type));
        if (!attachment.isEmpty()) {
            boolean video = s(type).equals("VIDEO") || s(type).equals("2");
            m.put("AttachmentId", storeMedia(t.path("PatientId").asInt(), video ? 2 : 1, attachment, me))
                .put("AttachmentName", video ? "video" : "photo");
        }
    }

    private Object reply(ObjectNode me, int tid, JsonNode b) {
        ObjectNode t = markRead(thread(me, tid), me);
        addMessage(t, me, b);
        return threadView(t);
    }

    /** POST messages: NewThreadRequest {Text, PatientId, UserIds, Timeframe (minutes to answer, kept), ...}. */
    private Object newThread(ObjectNode me, JsonNode b) {
        ObjectNode p = patient(me, f(b, "PatientId").asInt());
        ObjectNode t = coll("threads").addObject().put("Id", next()).put("PatientId", p.path("patientId").asInt())
            .put("Title", "Consult: " + p.path("name").asText()).put("_timeframe", s(f(b, "Timeframe")));
        ArrayNode users = t.putArray("_users").add(id(me));
        for (int uid : parseIds(s(f(b, "UserIds")))) {
            if (user(uid) != null && !contains(users, uid)) users.add(uid);
        }
        addMessage(t, me, b);
        return new Msg("Thread created", threadView(t));
    }

    /** User ids from "7^|12^Ann Lee|15^Bob Ray" or "12,15". */
    static List<Integer> parseIds(String s) {
        List<Integer> ids = new ArrayList<>();
        for (String part : s.split("[|,;]")) {
            String digits = part.replaceAll("\\^.*", "").trim();
            if (digits.matches("\\d+")) ids.add(Integer.parseInt(digits));
        }
        return ids;
    }

    // ---------------------------------------------------------------- chat

    private ObjectNode chatThread(ObjectNode me, String tid) {
        ObjectNode t = find("chatThreads", "threadID", tid);
        if (t == null || !contains(t.path("_members"), id(me))) throw notFound("Chat thread " + tid);
        return t;
    }

    private List<ObjectNode> chatMessages(String tid) {
        List<ObjectNode> out = list("chatMessages", m -> m.path("threadID").asText().equals(tid));
        out.sort(by("dateCreated").thenComparing(m -> m.path("messageID").asInt()));
        return out;
    }

    private ObjectNode chatUser(ObjectNode u, boolean full) {
        String name = u.path("Name").asText();
        int space = name.lastIndexOf(' ');
        ObjectNode v = M.createObjectNode().put("userID", String.valueOf(id(u))).put("firstName", space < 0 ? name : name.substring(0, space))
            .put("lastName", space < 0 ? "" : name.substring(space + 1)).put("phone", u.path("Phone").asText());
        return full ? v.put("fullName", name).put("groupName", u.path("_specialty").asText("Staff")) : v;
    }

    private Object chatThreads(ObjectNode me) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode t : list("chatThreads", t -> contains(t.path("_members"), id(me)))) {
            List<ObjectNode> msgs = chatMessages(t.path("threadID").asText());
            ObjectNode v = M.createObjectNode().put("threadID", t.path("threadID").asText()).put("title", t.path("title").asText(""))
                .put("dateCreated", t.path("dateCreated").asText()).put("badgeNumber", t.path("_unread").path(String.valueOf(id(me))).asInt());
            v.set("latestMessage", msgs.isEmpty() ? NullNode.getInstance() : pub(msgs.get(msgs.size() - 1)));
            ArrayNode users = v.putArray("users");
            t.path("_members").forEach(uid -> {
                if (uid.asInt() != id(me) && user(uid.asInt()) != null) users.add(chatUser(user(uid.asInt()), false));
            });
            out.add(v.put("_latest", msgs.isEmpty() ? t.path("dateCreated").asText() : msgs.get(msgs.size() - 1).path("dateCreated").asText()));
        }
        out.sort(by("_latest").reversed());
        return array(out);
    }

    /** Page 1 holds the newest PAGE_SIZE messages, page 2 the ones before, ...; each page oldest first. Reading page 1 clears my badge. */
    private Object chatPage(ObjectNode me, String tid, int page) {
        ObjectNode t = chatThread(me, tid);
        List<ObjectNode> msgs = chatMessages(tid);
        int n = msgs.size();
        int p = Math.max(1, page);
        int to = Math.max(0, n - (p - 1) * PAGE_SIZE);
        ArrayNode data = M.createArrayNode();
        msgs.subList(Math.max(0, to - PAGE_SIZE), to).forEach(m -> data.add(pub(m)));
        if (p == 1) {
            obj(t, "_unread").put(String.valueOf(id(me)), 0);
            msgs.forEach(m -> {
                if (m.path("userID").asInt() != id(me) && s(m.path("dateReceived")).isEmpty()) m.put("dateReceived", LocalDateTime.now(ZONE).format(ISO_MS));
            });
        }
        ObjectNode out = M.createObjectNode().put("TotalPages", Math.max(1, (n + PAGE_SIZE - 1) / PAGE_SIZE)).put("PageSize", PAGE_SIZE).put("PageNumber", p);
        out.set("Data", data);
        return out;
    }

    /** ChatMessage {threadID (0 or empty = new thread with the others), message, attachmentTypeID, attachment}. */
    private Object sendChat(ObjectNode me, JsonNode msg, List<Integer> others) {
        String tid = s(f(msg, "threadID"));
        ObjectNode t;
        if (tid.isEmpty() || tid.equals("0")) {
            ArrayNode members = M.createArrayNode().add(id(me));
            for (int uid : others) {
                if (user(uid) != null && !contains(members, uid)) members.add(uid);
            }
            if (members.size() < 2) throw error("No recipients");
            tid = String.valueOf(next());
            t = coll("chatThreads").addObject().put("threadID", tid).put("title", "").put("dateCreated", LocalDateTime.now(ZONE).format(ISO_MS));
            t.set("_members", members);
        } else {
            t = chatThread(me, tid);
        }
        String attachment = s(f(msg, "attachment"));
        ObjectNode m = coll("chatMessages").addObject().put("messageID", next()).put("threadID", Integer.parseInt(tid))
            .put("userID", id(me)).put("name", me.path("Name").asText()).put("message", s(f(msg, "message")))
            .put("dateCreated", LocalDateTime.now(ZONE).format(ISO_MS)).putNull("dateReceived")
            .put("attachmentTypeID", attachment.isEmpty() ? 0 : f(msg, "attachmentTypeID").asInt(1))
            .putNull("attachmentFilePath").putNull("externalHash");
        if (!attachment.isEmpty()) m.put("_attachment", decode(attachment));
        ObjectNode unread = obj(t, "_unread");
        t.path("_members").forEach(uid -> {
            if (uid.asInt() != id(me)) unread.put(uid.asText(), unread.path(uid.asText()).asInt() + 1);
        });
        return new Msg("Message sent", M.createObjectNode().put("threadID", tid).put("messageID", m.path("messageID").asInt()));
    }

    private Object chatUsers(ObjectNode me, String search) {
        return array(list("users", u -> u != me && matches(u, search)).stream().map(u -> chatUser(u, true)).toList());
    }

    // ---------------------------------------------------------------- files under the base URL

    private static Bin bytes(String base64) {
        byte[] b = Base64.getDecoder().decode(base64);
        return new Bin(Blobs.type(b), b);
    }

    private static Bin png(int seed, int step) {
        return new Bin("image/png", Blobs.png(96, COLORS[Math.floorMod(seed, COLORS.length)], step));
    }

    private Object file(Req r, String s0, String s1) {
        if (s0.equals("terms.html")) return new Bin("text/html; charset=utf-8", state.path("termsHtml").asText().getBytes(StandardCharsets.UTF_8));
        if (s0.equals("images") && s1.equals("user")) {
            ObjectNode u = user(r.id(2));
            if (u == null) throw notFound("User " + r.seg(2));
            return u.has("_avatar") ? bytes(u.path("_avatar").asText()) : png(id(u), 2);
        }
        ObjectNode me = auth(r);
        switch (s0 + "/" + s1) {
            case "images/media": {
                ObjectNode m = item("media", me, r.id(2));
                return m.has("_data") ? bytes(m.path("_data").asText()) : png(m.path("Id").asInt(), 3);
            }
            case "images/attachment": {
                ObjectNode m = find("chatMessages", "messageID", r.id(2));
                if (m == null || m.path("attachmentTypeID").asInt() == 0) throw notFound("Attachment " + r.seg(2));
                chatThread(me, m.path("threadID").asText());
                return m.has("_attachment") ? bytes(m.path("_attachment").asText()) : png(m.path("messageID").asInt(), 1);
            }
            case "images/xray":
                item("studies", me, r.id(2));
                return png(r.id(2), r.q("index").isEmpty() ? 0 : Integer.parseInt(r.q("index")));
            case "images/study":
                return png(item("studies", me, r.id(2)).path("Id").asInt(), 0);
            case "images/cardio":
                return png(item("cardios", me, r.id(2)).path("Id").asInt(), 0);
            case "patient/userreportpdf":
                return new Bin("application/pdf", faceSheet(me, patient(me, r.id(2))));
            case "patient/viewreportpdf":
                return new Bin("application/pdf", cardioPdf(me, item("cardios", me, r.id(2))));
            default:
                throw notFound("File /" + String.join("/", r.seg));
        }
    }

    private byte[] faceSheet(ObjectNode me, ObjectNode p) {
        ObjectNode v = patientView(p, me);
        List<String> lines = new ArrayList<>(List.of("Patient: " + v.path("name").asText() + "   (ID " + v.path("patientId").asInt() + ")",
            "Date of birth: " + v.path("dateOfBirth").asText() + "   Sex: " + v.path("sex").asText(),
            "Location: " + v.path("locationName").asText() + ", room " + v.path("room").asText(),
            "Chief complaint: " + v.path("chiefComplaint").asText(),
            "Admitted: " + (s(v.path("dateAdmitted")).isEmpty() ? "not admitted" : v.path("dateAdmitted").asText())
                + "   Discharged: " + (v.path("discharged").asBoolean() ? "yes" : "no") + "   Pre-admit: " + (v.path("onPreAdmit").asBoolean() ? "yes" : "no"),
            "Primary care: " + (v.path("primaryCare").isObject() ? v.path("primaryCare").path("Name").asText() : "none"), ""));
        for (JsonNode group : p.path("_chart")) {
            lines.add(group.path("Name").asText().toUpperCase(Locale.ROOT));
            for (JsonNode field : group.path("Fields")) {
                String value = field.path("Value").asText();
                if (field.path("TypeId").asInt() == 2) {
                    StringJoiner items = new StringJoiner("; ");
                    try {
                        M.readTree("[" + value + "]").forEach(i -> items.add(i.path("label").asText()
                            + (s(i.path("data")).isEmpty() ? "" : " (" + i.path("data").asText() + ")")));
                    } catch (IOException e) {
                        items.add(value);
                    }
                    value = items.toString();
                }
                lines.add("  " + field.path("Name").asText() + ": " + value);
            }
        }
        return Blobs.pdf("Face Sheet", lines);
    }

    private byte[] cardioPdf(ObjectNode me, ObjectNode c) {
        ObjectNode p = find("patients", "patientId", c.path("PatientId").asInt());
        ObjectNode report = find("cardiologyReports", "Id", c.path("ReportId").asInt());
        List<String> lines = new ArrayList<>(List.of("Patient: " + p.path("name").asText() + "   DOB " + p.path("dateOfBirth").asText(),
            "Study: " + c.path("Name").asText(), "Ordered: " + c.path("DateOrdered").asText(), ""));
        lines.add(report == null ? "No report on file." : report.path("Text").asText());
        if (report != null) lines.add("Read by " + report.path("UserName").asText() + " on " + report.path("DateCreated").asText());
        return Blobs.pdf(c.path("Name").asText(), lines);
    }
}

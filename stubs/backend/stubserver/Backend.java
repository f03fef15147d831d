/*
 * A small stand-in for the restaurant backend that the pre-order app talks to, written from the
 * app's callers: the Retrofit interfaces in api/controller, the envelope in api/BaseResponse,
 * StatusResponse and Pagination, and the @JsonProperty names / @JsonFormat patterns of model/.
 * It is not the real service: it keeps its state in memory, seeded at start (Seed.java), and
 * serves the endpoints the app calls (Api.java) under the same path as Constants.URL.
 *
 * Start it from a test with Backend.start(0) and point the app at baseUrl() (RetrofitHelper takes
 * its base URL from the system property "preorder.api.url"), or run main(port) by hand. Tests may
 * read the state below; do it under synchronized(backend) or through the synchronized helpers.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MultipartReader;
import okio.Okio;

public class Backend {
    /** The one restaurant account. */
    public static final String EMAIL = "restaurant@example.com";
    public static final String PASSWORD = "secret123";
    public static final int RESTAURANT_ID = 7;
    /** Same path as app/Constants.URL, so Retrofit's relative paths resolve the same way. */
    public static final String API_PATH = "/api/api/v1/";
    /** Files uploaded (meal, offer, logo, cover images) are served back from here. */
    public static final String UPLOADS_PATH = "/uploads/";

    /** D19 in the models: "yyyy-MM-dd HH:mm:ss", read by the app's default ObjectMapper in UTC. */
    public static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    /** TOffer.dt_from_date / dt_to_date. */
    public static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    static final ObjectMapper JSON = new ObjectMapper();

    // ------------------------------------------------------------------ state (JSON-shaped rows)
    // Every row is a map keyed by the app's JSON property names. Keys starting with "_" are
    // internal (ids of linked rows) and are never sent. Read them under synchronized(backend).

    /** The restaurant: TUser and TRestaurant fields; _payment_ids lists PAYMENT_METHOD rows. */
    public final Map<String, Object> restaurant = new LinkedHashMap<>();
    public final List<Map<String, Object>> constants = new ArrayList<>();
    public final List<Map<String, Object>> diets = new ArrayList<>();
    /** TMealCategory rows plus i_sort; i_items_count is computed when sent. */
    public final List<Map<String, Object>> categories = new ArrayList<>();
    /** TMeal rows; _category_ids and _diet_ids link categories and diets. */
    public final List<Map<String, Object>> meals = new ArrayList<>();
    /** Customers who order (TUser-shaped, with cars and _addresses). */
    public final List<Map<String, Object>> customers = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** TInvoices rows; _order_id links the order, sent nested as "order". */
    public final List<Map<String, Object>> invoices = new ArrayList<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    public final List<Map<String, Object>> notifications = new ArrayList<>();
    /** Contact-us thread with the admin (TMessage). */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** Live bearer tokens -> restaurant id. Login adds one, logout removes it. */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** forgetPassword requests accepted: {s_email, dt_created_date}. */
    public final List<Map<String, Object>> passwordResets = new ArrayList<>();
    /** Pushes "sent" to customers by orders/order_will_done: {i_order_id, fk_i_user_id, s_message, ...}. */
    public final List<Map<String, Object>> customerPushes = new ArrayList<>();
    /** Uploaded files by stored name (served at UPLOADS_PATH + name). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /**
     * Faults a test sets, by path under API_PATH (e.g. "meals/list"), until it removes them: an
     * HTTP code is answered with an empty body (no JSON), 0 drops the connection (a network error).
     */
    public final Map<String, Integer> faults = new HashMap<>();

    private final Map<String, Integer> sequences = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private final Api api = new Api(this);

    // ------------------------------------------------------------------ lifecycle

    /** Starts on 127.0.0.1:port (0 = a free port) with freshly seeded state. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        synchronized (b) {
            Seed.fill(b);
        }
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT */
    public String host() {
        return "http://127.0.0.1:" + port();
    }

    /** e.g. http://127.0.0.1:PORT/api/api/v1/ */
    public String baseUrl() {
        return host() + API_PATH;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = start(port);
        System.out.println("Stub backend listening: " + b.baseUrl());
        System.out.println("Account: " + EMAIL + " / " + PASSWORD);
    }

    // ------------------------------------------------------------------ lookups and test helpers

    public synchronized Map<String, Object> order(int id) { return byId(orders, id); }
    public synchronized Map<String, Object> meal(int id) { return byId(meals, id); }
    public synchronized Map<String, Object> category(int id) { return byId(categories, id); }
    public synchronized Map<String, Object> constant(int id) { return byId(constants, id); }

    /** A customer places a new PENDING order (and the restaurant gets a NEW_ORDER notification). */
    public synchronized Map<String, Object> placeOrder(int customerId, int deliveryMethodId, int... mealIds) {
        Map<String, Object> order = Seed.order(this, customerId, deliveryMethodId, "PENDING", now(), mealIds);
        Seed.notification(this, 1, Api.i(order.get("pk_i_id")), "New order",
                "Order #" + order.get("s_order_number") + " is waiting for you", null, now());
        return order;
    }

    /** The delivery company's driver accepts a DONE order that a provider delivers. */
    public synchronized void driverAccepts(int orderId) {
        Map<String, Object> o = byId(orders, orderId);
        o.put("e_delivery_status", "orderaccepted");
        o.put("s_delivery_status", "The driver accepted the order");
        o.put("s_delivery_driver_name", "Fahad Driver");
        o.put("s_delivery_driver_phone", "+966500000900");
        o.put("dt_modified_date", now());
    }

    // ------------------------------------------------------------------ shared helpers

    static Map<String, Object> byId(List<Map<String, Object>> rows, long id) {
        for (Map<String, Object> r : rows)
            if (((Number) r.get("pk_i_id")).longValue() == id) return r;
        return null;
    }

    int nextId(String table) {
        return sequences.merge(table, 1, Integer::sum);
    }

    static String now() {
        return DATE_TIME.format(Instant.now());
    }

    static String ago(long minutes) {
        return DATE_TIME.format(Instant.now().minusSeconds(minutes * 60));
    }

    /** Absolute URL of a stored upload (the app loads images with Fresco, so it needs full URLs). */
    String fileUrl(String name) {
        return host() + UPLOADS_PATH + name;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One parsed request: path below API_PATH, query + form + multipart text fields, files, caller. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        /** multipart file parts by part name */
        final Map<String, Upload> files = new LinkedHashMap<>();
        /** restaurant id of a valid bearer token, or null */
        Integer userId;
        String token;

        String p(String key) {
            return params.get(key);
        }
    }

    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** What a handler returns: the HTTP code and the JSON body. */
    static final class Reply {
        final int code;
        final Map<String, Object> body;

        Reply(int code, Map<String, Object> body) {
            this.code = code;
            this.body = body;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(UPLOADS_PATH) && "GET".equals(ex.getRequestMethod())) {
            serveUpload(ex, path.substring(UPLOADS_PATH.length()));
            return;
        }
        Integer fault;
        synchronized (this) {
            fault = faults.get(path.replaceFirst("^" + API_PATH, "").replaceAll("/+$", ""));
        }
        if (fault != null) {
            ex.getRequestBody().readAllBytes();
            if (fault == 0) {
                ex.close();
                return;
            }
            ex.sendResponseHeaders(fault, -1);
            ex.close();
            return;
        }
        Reply reply;
        try {
            reply = handle(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Api.error(500, "Server error: " + e);
        }
        byte[] out = JSON.writeValueAsBytes(reply.body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply handle(HttpExchange ex, String path) {
        if (!path.startsWith(API_PATH)) return Api.error(404, "Not found: " + path);
        Req req;
        try {
            req = parse(ex);
        } catch (IOException | IllegalArgumentException e) {
            return Api.error(400, "Malformed request: " + e.getMessage());
        }
        req.path = path.substring(API_PATH.length()).replaceAll("/+$", "");
        synchronized (this) {
            req.userId = req.token == null ? null : tokens.get(req.token);
            return api.route(req);
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        // Seeded image URLs have no file behind them: they get a 1x1 PNG.
        if (bytes == null) {
            name = "placeholder.png";
            bytes = Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        }
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Query string, then a form body (urlencoded) or multipart parts, into one parameter map. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        decodeForm(ex.getRequestURI().getRawQuery(), req.params);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "bearer ", 0, 7) && !auth.substring(7).isBlank())
            req.token = auth.substring(7).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = ex.getRequestBody()) {
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                readMultipart(in, boundary(type), req);
            } else {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The app's interceptor labels every request form-urlencoded, bodies or not.
                if (!body.isEmpty()) decodeForm(body, req.params);
            }
        }
        return req;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary="))
                return piece.substring(9).replace("\"", "");
        }
        throw new IllegalArgumentException("multipart body without boundary");
    }

    private static void readMultipart(InputStream in, String boundary, Req req) throws IOException {
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(in)), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = dispositionParam(disposition, "name");
                String fileName = dispositionParam(disposition, "filename");
                byte[] bytes = part.body().readByteArray();
                if (name == null) continue;
                if (fileName != null) req.files.put(name, new Upload(fileName, bytes));
                else req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String dispositionParam(String disposition, String key) {
        if (disposition == null) return null;
        for (String piece : disposition.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }
}

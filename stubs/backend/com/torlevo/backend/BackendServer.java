/*
 * Stand-in for the app's back end (Cloud Endpoints), which can't be had here: a small HTTP server on
 * loopback that answers the paths the generated clients call (<root>/<api>/v1/<path>), keeps what it is
 * sent in memory and computes each answer from what it holds. Only the methods the app calls.
 * The handlers live beside this file, one file per API or topic (*Handlers.java); Users.java maps the
 * bearer token to the user. Tests seed the store with save(kind, json) (kinds: see the handler files)
 * and files to download with putFile(name, bytes). Images the app uploads (GET /Upload/<kind> for an
 * upload URL, POST the multipart "file" there) are kept as files named by their blob key (kind
 * "uploads": blobKey, path, size) and served at /Serve?blobKey=K; a track's GPX is at /Gpx?trackId=N.
 * The outside services the app reads by
 * URL (tracks search, rain radar, warnings feed) are answered under /outside/ (OutsideServices.java).
 * Online routing is answered under /routing/ on the kept routing graph (RoutingService.java).
 * Run alone: java -cp <test class path> com.torlevo.backend.BackendServer [port]
 */
package com.torlevo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

public class BackendServer {

    public static final String ROOT = "/_ah/api/";
    public static final String FILES = "/files/";
    public static final String UPLOAD = "/Upload/";
    public static final String SERVE = "/Serve";
    public static final String GPX = "/Gpx";

    /** One call as the server got it. */
    public static class Call {
        public String verb;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public JsonElement body;
        public String token;

        public JsonObject bodyObject() {
            return body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject();
        }
    }

    public interface Handler {
        /** The answer as JSON, or null for none (204). */
        Object handle(Call call) throws Exception;
    }

    /** An error the client sees as an HTTP status. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer server;

    public BackendServer() {
        new OffroadUserHandlers(this);
        new OffroadMapItemHandlers(this);
        new OffroadTrackHandlers(this);
        new OffroadTripHandlers(this);
        new OffroadContentHandlers(this);
        new BusinessHandlers(this);
        new OtherHandlers(this);
        new PurchaseHandlers(this);
    }

    /** Starts the server for this JVM once and points the app's clients at it. */
    public static synchronized BackendServer startForApp() throws IOException {
        if (running == null) {
            running = new BackendServer();
            running.start(0);
        }
        System.setProperty("torlevo.backend.url", running.rootUrl());
        OutsideServices.pointAppAt(running);
        RoutingService.pointAppAt(running);
        return running;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::serve);
        server.createContext(FILES, this::serveFile);
        server.createContext(OutsideServices.PATH, new OutsideServices(this));
        server.createContext(RoutingService.PATH, new RoutingService(this));
        server.createContext(UPLOAD, this::upload);
        server.createContext(SERVE, this::serveBlob);
        server.createContext(GPX, this::serveGpx);
        server.start();
    }

    public String rootUrl() {
        return serverUrl() + ROOT.substring(1);
    }

    /** "http://127.0.0.1:<port>/" */
    public String serverUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a handler; pattern is "<api>/<path>" with {name} for path parameters. */
    public void route(String verb, String pattern, Handler handler) {
        routes.put(verb + " " + pattern, handler);
    }

    /** The handler of a route (a test may put it back after replacing it, e.g. with one that fails). */
    public Handler handler(String verb, String pattern) {
        return routes.get(verb + " " + pattern);
    }

    // ---- store ----

    public synchronized List<JsonObject> all(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Stores the object, giving it a new id (as a string, as the clients send longs) when it has none. */
    public synchronized JsonObject save(String kind, JsonObject object) {
        if (!object.has("id") || object.get("id").isJsonNull()) {
            object.addProperty("id", String.valueOf(ids.incrementAndGet()));
        } else {
            all(kind).removeIf(o -> o.get("id").getAsString().equals(object.get("id").getAsString()));
        }
        all(kind).add(object);
        return object;
    }

    /** Stores an object given as JSON text (for tests seeding the store). */
    public JsonObject save(String kind, String json) {
        return save(kind, JsonParser.parseString(json).getAsJsonObject());
    }

    public synchronized JsonObject byId(String kind, String id) {
        return find(kind, "id", id);
    }

    public synchronized boolean remove(String kind, String id) {
        return all(kind).removeIf(o -> o.has("id") && o.get("id").getAsString().equals(id));
    }

    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonObject o : all(kind)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    // ---- files (downloads the app makes with its own HTTP code) ----

    /** Keeps a file served at fileUrl(name), e.g. a POI database or a routing graph zip. */
    public void putFile(String name, byte[] content) {
        files.put(name, content);
        JsonObject info = find("files", "name", name);
        info = info != null ? info : new JsonObject();
        info.addProperty("name", name);
        info.addProperty("size", String.valueOf(content.length));
        info.addProperty("stored", String.valueOf(System.currentTimeMillis()));
        save("files", info);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public String fileUrl(String name) {
        return serverUrl() + FILES.substring(1) + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] content = files.get(decode(exchange.getRequestURI().getRawPath().substring(FILES.length())));
        if (content == null || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
        exchange.close();
    }

    // ---- image uploads (AppUtills.uploadImage): GET /Upload/<kind> -> {"url"}, POST multipart "file" there ----

    private void upload(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if ("GET".equals(exchange.getRequestMethod())) {
            answer.addProperty("url", serverUrl() + exchange.getRequestURI().toString().substring(1));
        } else {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] content = filePart(exchange.getRequestBody().readAllBytes(),
                    type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9));
            if (content == null) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            String blobKey = "blob" + ids.incrementAndGet();
            putFile(blobKey, content);
            JsonObject upload = new JsonObject();
            upload.addProperty("blobKey", blobKey);
            upload.addProperty("path", exchange.getRequestURI().toString());
            upload.addProperty("size", String.valueOf(content.length));
            save("uploads", upload);
            answer.addProperty("fileUrl", fileUrl(blobKey));
            answer.addProperty("blobKey", blobKey);
            answer.addProperty("serveUrl", serverUrl() + SERVE.substring(1) + "?blobKey=" + blobKey);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The content of the multipart form field "file", or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (int start = text.indexOf(delimiter); start >= 0; start = text.indexOf(delimiter, start + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** GET /Serve?blobKey=K: the uploaded file's bytes. */
    private void serveBlob(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String key = query == null || !query.startsWith("blobKey=") ? null : decode(query.substring(8).split("&")[0]);
        byte[] content = key == null ? null : files.get(key);
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
        exchange.close();
    }

    /** GET /Gpx?trackId=N (AppUtills' GPX download): the track's route as GPX, a segment for each layer. */
    private void serveGpx(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String id = query == null || !query.startsWith("trackId=") ? null : decode(query.substring(8).split("&")[0]);
        JsonObject track = id == null ? null : find("tracks", "id", id);
        JsonObject layers = track == null || !track.has("trackLayerKey") ? null
                : find("trackLayers", "id", track.get("trackLayerKey").getAsString());
        if (layers == null || !layers.has("layers")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String title = track.has("title") ? track.get("title").getAsString() : id;
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"backend\"><trk><name>")
                .append(title.replace("&", "&amp;").replace("<", "&lt;")).append("</name>");
        for (JsonElement layer : layers.getAsJsonArray("layers")) {
            gpx.append("<trkseg>");
            if (layer.getAsJsonObject().has("path")) {
                for (JsonElement point : layer.getAsJsonObject().getAsJsonArray("path")) {
                    JsonObject p = point.getAsJsonObject();
                    gpx.append("<trkpt lat=\"").append(p.get("latitude").getAsString())
                            .append("\" lon=\"").append(p.get("longitude").getAsString()).append("\"/>");
                }
            }
            gpx.append("</trkseg>");
        }
        byte[] bytes = gpx.append("</trk></gpx>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/gpx+xml");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] answer = new byte[0];
        try {
            Call call = new Call();
            call.verb = exchange.getRequestMethod();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            call.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            String[] segments = exchange.getRequestURI().getRawPath().substring(ROOT.length()).split("/");
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            JsonElement body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            call.body = body.isJsonNull() ? null : body;
            Handler handler = match(call, segments);
            if (handler == null) {
                throw new HttpError(404, "No method " + call.verb + " " + String.join("/", segments));
            }
            Object result = handler.handle(call);
            if (result == null) {
                status = 204;
            } else {
                // A result that is not already JSON goes through plain Gson, which writes long
                // fields as numbers, where Endpoints writes 64-bit integers as strings.
                answer = (result instanceof JsonElement ? result.toString() : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            answer = error(e.status, e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Matches "<api>/v1/<path...>" against the routes, filling the path parameters. */
    private Handler match(Call call, String[] segments) {
        if (segments.length < 3) {
            return null;
        }
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] verbAndPattern = route.getKey().split(" ", 2);
            String[] pattern = verbAndPattern[1].split("/");
            if (!verbAndPattern[0].equals(call.verb) || pattern.length != segments.length - 1
                    || !pattern[0].equals(segments[0])) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 1; i < pattern.length && same; i++) {
                String segment = decode(segments[i + 1]);
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segment);
                } else {
                    same = pattern[i].equals(segment);
                }
            }
            if (same) {
                call.path.putAll(params);
                return route.getValue();
            }
        }
        return null;
    }

    private byte[] error(int status, String message) {
        // The body holds only code and message, where Endpoints' error body also carries an
        // "errors" list.
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        return wrapper.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in on " + backend.rootUrl());
    }
}

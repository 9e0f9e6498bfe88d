package com.lanrafen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back end: a small HTTP server on 127.0.0.1 at a free port, over the JSON
 * data files in stubs/server/data. Each area registers its routes (AppRoutes, UserRoutes, ...);
 * a route returns the "data" of the app's ApiResult, or throws ApiException for an error answer.
 * Files under data/files are served as they are at /files/.
 */
public class StubServer {
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();
    public static final File DATA = new File("stubs/server/data");

    private static StubServer instance;

    private final HttpServer httpServer;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Users users = new Users();
    /** While set, every request fails with 503, as with no network or a server error. */
    public volatile boolean down;

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One request: its query and form parameters, and the user its token belongs to (or null).
     */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Users.User user;
        public final String baseUrl;

        Request(Users.User user, String baseUrl) {
            this.user = user;
            this.baseUrl = baseUrl;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        public long longParam(String name, long defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Long.parseLong(value);
        }

        /**
         * The logged-in user, or an error answer for a guest.
         */
        public Users.User requireUser() {
            if (user == null) throw new ApiException(401, "请先登录");
            return user;
        }
    }

    /**
     * Starts the server once per JVM and points the app (and the audio SDK stand-in) at it.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("textbook.baseUrl", instance.baseUrl());
            System.setProperty("ximalaya.baseUrl", instance.baseUrl() + "xmly/");
        }
        return instance;
    }

    public static StubServer get() {
        return start();
    }

    private StubServer() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext("/", this::handle);
        httpServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        AppRoutes.register(this);
        UserRoutes.register(this);
        CourseRoutes.register(this);
        ProductionRoutes.register(this);
        XmlyRoutes.register(this);
        httpServer.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static JsonElement readJson(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces "{base}" in the data files' URLs with this server's address.
     */
    public JsonElement readData(String name) {
        return new JsonParser().parse(readJson(name).toString().replace("{base}", baseUrl()));
    }

    /**
     * The objects of the array under field in a data file.
     */
    List<JsonObject> readList(String name, String field) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : readData(name).getAsJsonObject().getAsJsonArray(field)) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /**
     * The first object whose field holds the id (compared as text), or null.
     */
    static JsonObject find(Iterable<? extends JsonElement> objects, String field, Object id) {
        for (JsonElement element : objects) {
            if (element.getAsJsonObject().get(field).getAsString().equals(String.valueOf(id))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A copy of the object without the field.
     */
    static JsonObject without(JsonObject object, String field) {
        JsonObject copy = object.deepCopy();
        copy.remove(field);
        return copy;
    }

    /**
     * The page (counted from 1, size items each) of the items.
     */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray array = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            array.add(items.get(i));
        }
        return array;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (down) {
                send(exchange, 503, "text/plain", new byte[0]);
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                File file = new File(DATA, path);
                if (!file.isFile()) {
                    send(exchange, 404, "application/octet-stream", new byte[0]);
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (path.startsWith("book/package/")) {
                send(exchange, 200, "application/zip", BookPackages.zip(path.substring("book/package/".length()).replace(".zip", "")));
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            Request request = new Request(users.byToken(token), baseUrl());
            parseParams(exchange.getRequestURI().getRawQuery(), request.params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parseParams(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request.params);
            }
            Route route = routes.get(path);
            JsonObject result = new JsonObject();
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object data = route.handle(request);
                result.addProperty("code", 0);
                result.addProperty("msg", "ok");
                result.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (ApiException e) {
                result.addProperty("code", e.code);
                result.addProperty("msg", e.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void parseParams(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

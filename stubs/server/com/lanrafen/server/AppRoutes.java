package com.lanrafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the back end's app and book routes: the app config, splash ad, version, and the
 * book list.
 */
public class AppRoutes {
    /**
     * Mutable, so a test can switch audit, vest and the other flags.
     */
    public static JsonObject config;
    public static JsonObject splashAd;
    public static JsonObject version;
    public static final Map<Long, Integer> splashAdClicks = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        config = server.readData("config.json").getAsJsonObject();
        splashAd = server.readData("splash.json").getAsJsonObject();
        version = server.readData("version.json").getAsJsonObject();
        server.route("app/config", request -> config);
        server.route("app/splashAd", request -> splashAd);
        server.route("app/splashAd/click", request -> {
            splashAdClicks.merge(request.longParam("splashAdId", 0), 1, Integer::sum);
            return null;
        });
        server.route("app/version", request -> version);
        server.route("book/list", request -> server.readData("books.json"));
        server.route("book/recommend", request -> {
            JsonArray books = server.readData("books.json").getAsJsonArray();
            JsonObject book = StubServer.find(books, "objectId", request.param("objectId"));
            JsonArray related = new JsonArray();
            for (JsonElement element : books) {
                JsonObject other = element.getAsJsonObject();
                if (book != null && other.get("subjectId").equals(book.get("subjectId"))
                        && other.get("publisherId").equals(book.get("publisherId"))) {
                    related.add(other);
                }
            }
            return related;
        });
    }
}

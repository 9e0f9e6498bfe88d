package com.lanrafen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The data the Ximalaya SDK stand-in asks for (under xmly/, its base): the categories, a category's
 * albums page by page, albums by keyword, and an album's tracks page by page with its intro.
 */
class XmlyRoutes {

    static void register(StubServer server) {
        server.route("xmly/categories/list", request -> {
            JsonObject data = new JsonObject();
            data.add("categories", server.readData("xmly.json").getAsJsonObject().get("categories"));
            return data;
        });
        server.route("xmly/albums/list", request -> {
            long categoryId = request.longParam("category_id", 0);
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject album : albums(server)) {
                if (album.get("categoryId").getAsLong() == categoryId) matched.add(StubServer.without(album, "tracks"));
            }
            return page(matched, request, "albums");
        });
        server.route("xmly/search/albums", request -> {
            String q = String.valueOf(request.param("q")).toLowerCase();
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject album : albums(server)) {
                String text = (album.get("albumTitle").getAsString() + " " + album.get("albumIntro").getAsString()).toLowerCase();
                if (!q.isEmpty() && text.contains(q)) matched.add(StubServer.without(album, "tracks"));
            }
            return page(matched, request, "albums");
        });
        server.route("xmly/albums/browse", request -> {
            long albumId = request.longParam("album_id", 0);
            for (JsonObject album : albums(server)) {
                if (album.get("id").getAsLong() != albumId) continue;
                // each track names its album and shows the album's cover
                JsonObject subordinated = new JsonObject();
                subordinated.addProperty("id", albumId);
                List<JsonObject> tracks = new ArrayList<>();
                for (JsonElement element : album.getAsJsonArray("tracks")) {
                    JsonObject track = element.getAsJsonObject();
                    track.addProperty("coverUrlLarge", album.get("coverUrlMiddle").getAsString());
                    track.add("album", subordinated);
                    tracks.add(track);
                }
                JsonObject data = page(tracks, request, "tracks");
                data.add("albumIntro", album.get("albumIntro"));
                return data;
            }
            throw new StubServer.ApiException(404, "专辑不存在");
        });
    }

    private static List<JsonObject> albums(StubServer server) {
        return server.readList("xmly.json", "albums");
    }

    /**
     * The request's page (page, count: default 1 and 20) of the items, with the paging.
     */
    private static JsonObject page(List<JsonObject> items, StubServer.Request request, String name) {
        int page = request.intParam("page", 1);
        int count = request.intParam("count", 20);
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("totalPage", (items.size() + count - 1) / count);
        data.add(name, StubServer.page(items, page, count));
        return data;
    }
}

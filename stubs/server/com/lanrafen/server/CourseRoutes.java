package com.lanrafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the back end's micro-course routes: the course tab's home, a course with its
 * videos, the paged course lists, the classifies and each user's favourites.
 */
class CourseRoutes {
    /**
     * Each user's favourite course ids, in the order they were added.
     */
    static final Map<Long, Set<Long>> favorites = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        server.route("course/home", request -> {
            JsonObject data = server.readData("courses.json").getAsJsonObject();
            JsonArray recommend = new JsonArray();
            for (JsonElement classify : server.readData("classifies.json").getAsJsonArray()) {
                long classifyId = classify.getAsJsonObject().get("classifyId").getAsLong();
                JsonArray courseList = new JsonArray();
                for (JsonObject course : courses(server)) {
                    if (course.get("classifyId").getAsLong() == classifyId && courseList.size() < 6) {
                        courseList.add(StubServer.without(course, "videoList"));
                    }
                }
                if (courseList.size() > 0) {
                    JsonObject item = new JsonObject();
                    item.add("classify", classify);
                    item.add("courseList", courseList);
                    recommend.add(item);
                }
            }
            JsonObject home = new JsonObject();
            home.add("bannerList", data.get("bannerList"));
            home.add("recommend", recommend);
            return home;
        });
        server.route("course/detail", request -> {
            long courseId = request.longParam("courseId", 0);
            JsonObject course = find(server, courseId);
            if (course == null) throw new StubServer.ApiException(404, "课程不存在");
            boolean vip = request.user != null && request.user.isVip();
            course.addProperty("favorite", request.user != null && favoritesOf(request.user).contains(courseId));
            for (JsonElement element : course.getAsJsonArray("videoList")) {
                JsonObject video = element.getAsJsonObject();
                video.addProperty("canPlay", vip || video.get("free").getAsBoolean());
            }
            return course;
        });
        server.route("course/list", request -> {
            String listType = String.valueOf(request.param("listType"));
            String keyword = request.param("keyword");
            long classifyId = request.longParam("classifyId", 0);
            List<JsonObject> matched = new ArrayList<>();
            if (listType.equals("favorite")) {
                Set<Long> ids = favoritesOf(request.requireUser());
                synchronized (ids) {
                    for (Long id : ids) {
                        matched.add(StubServer.without(find(server, id), "videoList"));
                    }
                }
            } else {
                for (JsonObject course : courses(server)) {
                    if (matches(course, listType, keyword, classifyId)) matched.add(StubServer.without(course, "videoList"));
                }
            }
            return StubServer.page(matched, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        });
        server.route("course/classify/list", request -> server.readData("classifies.json"));
        server.route("course/favorite", request -> {
            long courseId = request.longParam("courseId", 0);
            if (find(server, courseId) == null) throw new StubServer.ApiException(404, "课程不存在");
            favoritesOf(request.requireUser()).add(courseId);
            return null;
        });
        server.route("course/unfavorite", request -> {
            favoritesOf(request.requireUser()).remove(request.longParam("courseId", 0));
            return null;
        });
    }

    private static boolean matches(JsonObject course, String listType, String keyword, long classifyId) {
        switch (listType) {
            case "all":
                return true;
            case "search":
                return keyword == null || keyword.isEmpty()
                        || course.get("name").getAsString().contains(keyword)
                        || course.get("description").getAsString().contains(keyword);
            case "classify":
                return course.get("classifyId").getAsLong() == classifyId;
            case "textbook":
                return course.get("courseType").getAsString().equals("tbook");
            case "series":
                return course.get("seriesId").getAsLong() != 0;
            default:
                throw new StubServer.ApiException(400, "未知的列表类型");
        }
    }

    static Set<Long> favoritesOf(Users.User user) {
        return favorites.computeIfAbsent(user.userId, id -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    static List<JsonObject> courses(StubServer server) {
        return server.readList("courses.json", "courseList");
    }

    private static JsonObject find(StubServer server, long courseId) {
        return StubServer.find(courses(server), "courseId", courseId);
    }
}

package com.lanrafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the back end's user routes: login, the user's info and the feedback conversation
 * of each user.
 */
class UserRoutes {
    private static final Map<String, JsonArray> feedback = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        Users users = server.users;
        server.route("user/info", request -> request.requireUser().toApp(request.baseUrl));
        server.route("user/login", request -> {
            String phone = request.param("phone");
            Users.User user = users.find(phone);
            if (user == null) throw new StubServer.ApiException(1, "用户不存在");
            if (user.password == null || !user.password.equals(request.param("password"))) {
                throw new StubServer.ApiException(2, "密码错误");
            }
            return users.login(user).toApp(request.baseUrl);
        });
        server.route("user/sms/send", request -> {
            users.sendSmsCode(request.param("phone"));
            return null;
        });
        server.route("user/login/sms", request -> {
            String phone = request.param("phone");
            if (!users.checkSmsCode(phone, request.param("code"))) {
                throw new StubServer.ApiException(3, "验证码错误");
            }
            Users.User user = users.find(phone);
            if (user == null) user = users.add(phone, null);
            return users.login(user).toApp(request.baseUrl);
        });
        server.route("feedback/list", request -> conversation(request));
        server.route("feedback/send", request -> {
            JsonObject message = new JsonObject();
            message.addProperty("content", request.param("content"));
            message.addProperty("reply", false);
            message.add("createTime", StubServer.GSON.toJsonTree(new Date()));
            conversation(request).add(message);
            return message;
        });
    }

    /**
     * The conversation of the request's user (guests share one), starting with the service's
     * greeting.
     */
    private static JsonArray conversation(StubServer.Request request) {
        String key = request.user == null ? "guest" : request.user.phoneNumber;
        return feedback.computeIfAbsent(key, k -> StubServer.readJson("feedback.json").getAsJsonArray());
    }
}

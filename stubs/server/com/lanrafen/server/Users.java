package com.lanrafen.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's users: login by password or by SMS code, tokens, and the codes it would text.
 */
public class Users {
    public static class User {
        long userId;
        String phoneNumber;
        String password;
        String nickName;
        String avatarUrl;
        Date vipDateBegin;
        Date vipDate;
        boolean phoneLimit;
        Integer cibnUid;
        String cibnAccessToken;
        transient String token;

        public boolean isVip() {
            return vipDate != null && new Date().before(vipDate);
        }

        /**
         * The user as the app sees it: no password, with the current token.
         */
        JsonObject toApp(String baseUrl) {
            JsonObject json = StubServer.GSON.toJsonTree(this).getAsJsonObject();
            json.remove("password");
            json.addProperty("token", token);
            if (avatarUrl != null) json.addProperty("avatarUrl", avatarUrl.replace("{base}", baseUrl));
            return json;
        }
    }

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    Users() {
        users.addAll(StubServer.GSON.fromJson(StubServer.readJson("users.json"), new TypeToken<List<User>>() {
        }.getType()));
    }

    public synchronized User find(String phone) {
        for (User user : users) {
            if (user.phoneNumber.equals(phone)) return user;
        }
        return null;
    }

    public synchronized User add(String phone, String password) {
        User user = new User();
        user.userId = users.size() + 1;
        user.phoneNumber = phone;
        user.password = password;
        user.cibnUid = 1000 + (int) user.userId;
        user.cibnAccessToken = UUID.randomUUID().toString();
        users.add(user);
        return user;
    }

    /**
     * Makes a user VIP from begin to end (a test's own call: the data has no VIP).
     */
    public synchronized void makeVip(String phone, Date begin, Date end) {
        User user = find(phone);
        user.vipDateBegin = begin;
        user.vipDate = end;
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User login(User user) {
        user.token = UUID.randomUUID().toString();
        tokens.put(user.token, user);
        return user;
    }

    String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /**
     * The code last texted to this phone.
     */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }
}

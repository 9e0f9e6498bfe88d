package com.lanrafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the back end's purchase routes: productions (VIP and ad-free), the VIP tab, devices
 * and Alipay orders. Orders are created and kept, never paid: nothing here makes a user VIP or a
 * device ad-free; a test that needs one makes it by its own call (Users.makeVip, makeAdFree).
 */
public class ProductionRoutes {
    /**
     * Each registered device, by its id.
     */
    public static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /**
     * Every order created, in order.
     */
    public static final List<JsonObject> orders = new CopyOnWriteArrayList<>();

    static void register(StubServer server) {
        JsonObject productions = server.readData("productions.json").getAsJsonObject();
        JsonArray vipProductions = productions.getAsJsonArray("vipProductionList");
        JsonObject deleteAd = productions.getAsJsonObject("deleteAd");

        server.route("production/vipMainTab", request -> {
            JsonObject tab = server.readData("vip_main_tab.json").getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("carView", tab.get("carView"));
            info.add("rightView", tab.get("rightView"));
            info.add("payBtnText", tab.get("payBtnText"));
            info.add("production", StubServer.find(vipProductions, "productionId", tab.get("recommendProductionId").getAsLong()));
            JsonArray books = new JsonArray();
            for (JsonElement book : server.readData("books.json").getAsJsonArray()) {
                if (books.size() < tab.get("bookCount").getAsInt()) books.add(book);
            }
            info.add("bookList", books);
            JsonArray courses = new JsonArray();
            for (JsonObject course : CourseRoutes.courses(server)) {
                courses.add(StubServer.without(course, "videoList"));
            }
            info.add("courseList", courses);
            return info;
        });
        server.route("production/vipInfo", request -> {
            JsonObject info = new JsonObject();
            info.add("productionList", vipProductions);
            info.add("rightsList", productions.get("rightsList"));
            return info;
        });
        server.route("production/deleteAd", request -> deleteAd);
        server.route("device/info", request -> device(request.param("deviceId")));
        server.route("order/alipay", request -> {
            long productionId = request.longParam("productionId", 0);
            JsonObject production = StubServer.find(vipProductions, "productionId", productionId);
            JsonObject order = new JsonObject();
            if (production != null) {
                order.addProperty("phone", request.requireUser().phoneNumber);
            } else if (deleteAd.get("productionId").getAsLong() == productionId) {
                production = deleteAd;
                order.addProperty("deviceId", device(request.param("deviceId")).get("deviceId").getAsString());
            } else {
                throw new StubServer.ApiException(1, "商品不存在");
            }
            String orderNo = "T" + System.currentTimeMillis() + orders.size();
            order.addProperty("orderNo", orderNo);
            order.addProperty("productionId", productionId);
            order.add("amount", production.get("amountAndroid"));
            order.addProperty("paid", false);
            orders.add(order);
            return "out_trade_no=" + orderNo + "&subject=" + production.get("name").getAsString()
                    + "&total_amount=" + production.get("amountAndroid").getAsString();
        });
    }

    /**
     * The device, registered on its first visit with no ad-free dates.
     */
    private static JsonObject device(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) throw new StubServer.ApiException(1, "缺少设备ID");
        return devices.computeIfAbsent(deviceId, id -> {
            JsonObject device = new JsonObject();
            device.addProperty("deviceId", id);
            device.add("deleteAdDateBegin", null);
            device.add("deleteAdDate", null);
            return device;
        });
    }

    /**
     * Makes a device ad-free from begin to end (a test's own call: the data has none).
     */
    public static void makeAdFree(String deviceId, Date begin, Date end) {
        JsonObject device = device(deviceId);
        device.add("deleteAdDateBegin", StubServer.GSON.toJsonTree(begin));
        device.add("deleteAdDate", StubServer.GSON.toJsonTree(end));
    }
}

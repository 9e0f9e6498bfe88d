/*
 * Every public request goes through the shared instance's request method, which appends the
 * URL-encoded params to baseUrl and the path, fetches the answer with HttpURLConnection and maps
 * its data member with Gson onto the page type. init must run first: before it, each request only
 * posts error 604. A status other than 200 becomes the error code, and any thrown exception,
 * malformed JSON included, is reported as code -1 with its message.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Ximalaya open SDK's CommonRequest: the data requests of the open platform.
 * Each one asks the host named by the system property "ximalaya.baseUrl" (read at init; default
 * the SDK's own host) on a background thread and answers on the main thread. The host wraps its
 * data as {code, msg, data}; a code other than 0 is an error answer.
 */
public class CommonRequest {
    private static CommonRequest instance;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "xmly-request");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    private Context context;
    private String baseUrl;

    public static CommonRequest getInstanse() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.baseUrl = System.getProperty("ximalaya.baseUrl", "https://api.ximalaya.com/");
    }

    /**
     * All categories.
     */
    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callBack) {
        getInstanse().request("categories/list", params, CategoryList.class, callBack);
    }

    /**
     * A category's albums, one page (category_id, page, count).
     */
    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callBack) {
        getInstanse().request("albums/list", params, AlbumList.class, callBack);
    }

    /**
     * Albums matching a keyword (q, count).
     */
    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        getInstanse().request("search/albums", params, SearchAlbumList.class, callBack);
    }

    /**
     * An album's tracks, one page (album_id, page, count), with the album's intro.
     */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        getInstanse().request("albums/browse", params, TrackList.class, callBack);
    }

    private <T> void request(String path, Map<String, String> params, Class<T> type, IDataCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null) {
            main.post(() -> callBack.onError(604, "CommonRequest is not initialized"));
            return;
        }
        String url = baseUrl + path + query(params);
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                if (status != 200) {
                    main.post(() -> callBack.onError(status, "HTTP " + status));
                    return;
                }
                JsonObject result = new JsonParser().parse(read(connection.getInputStream())).getAsJsonObject();
                int code = result.get("code").getAsInt();
                if (code != 0) {
                    String msg = result.get("msg").getAsString();
                    main.post(() -> callBack.onError(code, msg));
                    return;
                }
                T data = GSON.fromJson(result.get("data"), type);
                main.post(() -> callBack.onSuccess(data));
            } catch (Exception e) {
                main.post(() -> callBack.onError(-1, String.valueOf(e.getMessage())));
            }
        });
    }

    private static String query(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), "UTF-8");
        }
    }
}

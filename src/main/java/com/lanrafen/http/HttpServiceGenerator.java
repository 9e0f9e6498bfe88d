/*
 * Creates the server API interfaces from one lazily built Retrofit instance, whose OkHttp client
 * stamps each request with the current user's token and whose Gson turns responses into ApiResult
 * Observables.
 */
package com.lanrafen.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the one setting "textbook.baseUrl" (a system
 * property), so a run can point the app at another server.
 */
public class HttpServiceGenerator {
    /**
     * Without the property the built-in address is used; Retrofit requires the value to end with a
     * slash.
     */
    public static final String BASE_URL = System.getProperty("textbook.baseUrl", "http://www.app-site.example/api/");

    /**
     * Server dates must match this pattern; BookData reuses this instance for book.json.
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            // 登录后每个请求都带上用户的 token
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                User user = UserData.getCurrentUser();
                if (user != null && user.getToken() != null) {
                    builder.header("token", user.getToken());
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(serviceClass);
    }
}

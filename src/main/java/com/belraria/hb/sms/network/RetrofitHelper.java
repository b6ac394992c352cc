/*
 * Builds a Retrofit service for the given interface on every call. It takes the base URL from
 * AppConfig, uses an OkHttp client with a 15-second read timeout, parses replies with a default
 * Gson and returns calls as RxJava 2 types.
 */
package com.belraria.hb.sms.network;

import com.belraria.hb.sms.util.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Rx calls, on the same base URL as PalmRetrofit. Its Gson reads every field:
 * LotteryWinBean marks none with @Expose.
 */
public class RetrofitHelper {

    public static <T> T createApi(Class<T> clazz) {
        HttpUrl.Builder httpUrl = new HttpUrl.Builder()
                .scheme(AppConfig.scheme)
                .host(AppConfig.host)
                .addPathSegment(AppConfig.path)
                .addPathSegment("");
        // A port of 0 means none is configured, so the scheme's default port is used.
        if (AppConfig.port != 0) httpUrl.port(AppConfig.port);

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl.build())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Nothing is cached, so each call builds a new client and a new Retrofit.
        return retrofit.create(clazz);
    }
}

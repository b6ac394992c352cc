/*
 * Lazily builds one shared Retrofit setup from a base URL taken from AppConfig, a Gson with custom
 * Date and List<String> parsing, and an OkHttp client with a 15-second read timeout. getInstance
 * creates it under a lock on first use, and callers then use getApi for endpoints and getGson for
 * parsing.
 */
package com.belraria.hb.sms.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.belraria.hb.sms.util.AppConfig;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理类，和数据领域对接
 */
public class PalmRetrofit {

    private static PalmRetrofit instance;

    private static final Object lock = new Object();

    private final Gson gson;

    private final ApiService mApiService;

    private PalmRetrofit() {

        // The trailing empty segment gives the base URL a final slash, which Retrofit requires so
        // that paths like news/newsList resolve under AppConfig.path.
        HttpUrl.Builder httpUrl = new HttpUrl.Builder()
                .scheme(AppConfig.scheme)
                .host(AppConfig.host)
                .addPathSegment(AppConfig.path)
                .addPathSegment("");
        // A port of zero means none is set, so the scheme's default port is used.
        if (AppConfig.port != 0) httpUrl.port(AppConfig.port);

        GsonBuilder builder = new GsonBuilder();
        // Only fields marked with @Expose are serialized or parsed.
        gson = builder.excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // Dates arrive as epoch milliseconds, so a value of 0 becomes the start of
                        // 1970 UTC.
                        long time = json.getAsJsonPrimitive().getAsLong();
                        return new Date(time);
                    }
                })
                .registerTypeAdapter(new TypeToken<List<String>>() {  }.getType(),
                        new JsonDeserializer<List<String>>() {
                            @Override
                            public List<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                // A string list arrives as one comma-joined string, so "a,b"
                                // becomes [a, b]; the returned list is fixed-size.
                                return Arrays.asList((json.getAsJsonPrimitive().getAsString()).split(","));
                            }
                        }
                )
                .create();

        // With the level set to NONE, this logger stays idle until the level is raised.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Messages containing a percent sign are logged unchanged; others are
                    // URL-decoded, which turns plus signs into spaces.
                    if (!message.contains("%"))
                        message = URLDecoder.decode(message, "UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                Platform.get().log(4, message, null);
            }
        }).setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // The converter uses a second Gson made from the same builder, so it has the same
        // configuration but is a separate instance from gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl.build())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static PalmRetrofit getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new PalmRetrofit();
            }
            return instance;
        }
    }

    public Gson getGson() {
        return gson;
    }

    public ApiService getApi() {
        return mApiService;
    }

}

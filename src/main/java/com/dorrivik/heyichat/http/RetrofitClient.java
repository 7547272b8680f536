/*
 * Builds the ApiService on first request and returns the same instance afterwards. It is made of
 * an OkHttp client with a token interceptor, Gson for reply bodies and the RxJava2 adapter that
 * makes methods return Observables.
 */
package com.dorrivik.heyichat.http;

import android.text.TextUtils;

import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One ApiService on Const.BASE_URL. The stored token goes out as header "token" on every call.
 */
public class RetrofitClient {
    private static ApiService apiService;

    /**
     * synchronized so that two threads calling first at the same moment cannot each build a
     * client.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is read per request, not when the client is built, so a token
                    // saved after login applies to the next call; an empty value sends no header.
                    String token = SharePrefUtil.getString("token", "");
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
            apiService = new Retrofit.Builder().baseUrl(Const.BASE_URL).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return apiService;
    }
}

package com.valrevan.gps.network;

import com.apkfuns.logutils.LogUtils;
import com.valrevan.gps.network.interceptor.CommonRequestInterceptor;
import com.valrevan.gps.network.interceptor.CommonResponseInterceptor;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Factory for OkHttp clients and Retrofit builders.
 * Shares a lazily created default client using double-checked locking.
 */
public final class NetworkClientFactory {

    private static final long TIMEOUT_SECONDS = 30L;

    private static volatile OkHttpClient defaultClient;

    private NetworkClientFactory() {
    }

    /**
     * Builds the default client with 30-second timeouts, connection retry and the common interceptors.
     */
    private static OkHttpClient buildDefaultClient() {
        return new OkHttpClient.Builder()
                .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CommonRequestInterceptor())
                .addInterceptor(new CommonResponseInterceptor())
                .build();
    }

    /**
     * Gets the default OkHttp client with thread-safe lazy initialization.
     */
    public static OkHttpClient getDefaultClient() {
        OkHttpClient result = defaultClient;
        if (result == null) {
            synchronized (NetworkClientFactory.class) {
                result = defaultClient;
                if (result == null) {
                    defaultClient = result = buildDefaultClient();
                }
            }
        }
        return result;
    }

    /**
     * Creates a custom OkHttp client with optional additional interceptor.
     */
    public static OkHttpClient createClient(Interceptor interceptor) {
        if (interceptor == null)
            return getDefaultClient();
        return getDefaultClient()
                .newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

    private static boolean verifyAnyHost(String s, SSLSession sslSession) {
        return true;
    }

    private static void logHttpMessage(String message) {
        LogUtils.v("HTTP " + message);
    }

    /**
     * Creates a Retrofit.Builder with default client and configured settings.
     */
    public static Retrofit.Builder retrofitBuilder(String baseUrl) {
        return retrofitBuilder(baseUrl, getDefaultClient());
    }

    /**
     * Creates a Retrofit.Builder with the given base URL and client.
     * A trailing slash is appended to the base URL if missing; a null client falls back to the default one.
     */
    public static Retrofit.Builder retrofitBuilder(String baseUrl, OkHttpClient okHttpClient) {
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            throw new IllegalArgumentException("baseUrl must not be empty");
        }
        String normalizedUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(normalizedUrl)
                .client(okHttpClient == null ? getDefaultClient() : okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}

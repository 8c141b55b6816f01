/*
 * Lazily builds a single shared OkHttpClient with 15-second write, read and connect timeouts and a
 * LoggingInterceptor, using double-checked locking on the class object.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient 双重检查锁延迟加载
 *
 */
public final class OkHttpClientHolder {
    private static OkHttpClient client;
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClientHolder.class) {
                // This second check keeps two threads that both saw null from building separate
                // clients.
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .writeTimeout(15_000, TimeUnit.MILLISECONDS)
                            .readTimeout(15_000, TimeUnit.MILLISECONDS)
                            .connectTimeout(15_000, TimeUnit.MILLISECONDS)
                            .addInterceptor(new LoggingInterceptor())
                            .build();
                }
            }
        }
        return client;
    }
}

// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): init, start, the data service and
// the page factory. start succeeds once init was called with a context; the service serves the dramas of the
// catalogue named by the system property "drama.catalog" (see DJXCatalog).
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean started, String message);
    }

    public interface LoginCallback {
        void onSuccess(String result);

        void onFailure(String message);
    }

    private static Context appContext;
    private static String channel;
    private static DJXSdkConfig config;
    private static boolean started;

    private static final IDJXService SERVICE = new Service();
    private static final IDJXWidgetFactory FACTORY = DJXDramaDetailWidget::new;

    private DJXSdk() {
    }

    public static void init(Context context, String appChannel, DJXSdkConfig sdkConfig) {
        appContext = context;
        channel = appChannel;
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        started = appContext != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "not initialised");
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    static Context context() {
        return appContext;
    }

    private static final class Service implements IDJXService {
        @Override
        public String getSignString(String secret, String nonce, long time, Map<String, String> params) {
            StringBuilder sb = new StringBuilder();
            sb.append(nonce).append('&').append(time);
            if (params != null) {
                for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                    sb.append('&').append(e.getKey()).append('=').append(e.getValue());
                }
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                byte[] key = (secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8);
                mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
                byte[] digest = mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format(Locale.ROOT, "%02x", b));
                }
                return sb + "&sign=" + hex;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public void login(String signString, LoginCallback callback) {
            if (!started) {
                callback.onFailure("not started");
            } else if (signString == null || !signString.contains("&sign=")) {
                callback.onFailure("bad sign");
            } else {
                callback.onSuccess(signString);
            }
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
            if (!started) {
                callback.onError(-1, "not started");
                return;
            }
            String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            List<DJXDrama> hits = new ArrayList<>();
            for (DJXCatalog.Entry e : DJXCatalog.dramas()) {
                String title = e.drama.title == null ? "" : e.drama.title.toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && (isFuzzy ? title.contains(q) : title.equals(q))) {
                    hits.add(e.drama);
                }
            }
            callback.onSuccess(DJXCatalog.page(hits, page, count), extra(hits.size()));
        }

        @Override
        public void requestAllDrama(int page, int count, boolean ascending, IDJXDramaCallback callback) {
            if (!started) {
                callback.onError(-1, "not started");
                return;
            }
            List<DJXDrama> all = new ArrayList<>();
            for (DJXCatalog.Entry e : DJXCatalog.dramas()) {
                if (ascending) {
                    all.add(e.drama);
                } else {
                    all.add(0, e.drama);
                }
            }
            callback.onSuccess(DJXCatalog.page(all, page, count), extra(all.size()));
        }

        @Override
        public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
            if (!started) {
                callback.onError(-1, "not started");
                return;
            }
            List<DJXCatalog.Entry> entries = DJXCatalog.dramas();
            entries.sort((a, b) -> Integer.compare(b.recommend, a.recommend));
            List<DJXDrama> all = new ArrayList<>();
            for (DJXCatalog.Entry e : entries) {
                all.add(e.drama);
            }
            callback.onSuccess(DJXCatalog.page(all, page, count), extra(all.size()));
        }

        @Override
        public void requestDrama(List<Long> ids, IDJXDramaCallback callback) {
            if (!started) {
                callback.onError(-1, "not started");
                return;
            }
            List<DJXDrama> out = new ArrayList<>();
            if (ids != null) {
                for (Long id : ids) {
                    DJXDrama d = id == null ? null : DJXCatalog.find(id);
                    if (d != null) {
                        out.add(d);
                    }
                }
            }
            callback.onSuccess(out, extra(out.size()));
        }

        private static Map<String, Object> extra(int total) {
            Map<String, Object> m = new HashMap<>();
            m.put("total", total);
            return m;
        }
    }
}

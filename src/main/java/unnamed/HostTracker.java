/*
 * A JsonRequestBase whose request URL is looked up through getHostXmsensors with a fixed host key.
 * flush and postData add nothing but delegation to the base class wrapped in elapsed-time checks.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostTracker extends JsonRequestBase {
    // 传给 getHostXmsensors 的主机键
    private static final String hostKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    public HostTracker(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        // 耗时检查，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    @Override
    public String getRequestUrl() {
        long startTime = System.currentTimeMillis();
        // 调用 getHostXmsensors 方法获取对应的请求 URL
        String hostXmsensors = getHostXmsensors(hostKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hostXmsensors;
    }
    @Override
    public void postData(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Behaviour is entirely the base class's; only the timing around it is added.
        super.postData(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

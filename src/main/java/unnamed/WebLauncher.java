/*
 * Handles one kind of JSON request in a handler chain. canHandle parses the string and checks a
 * type marker and a nested parameter object. When both match, it copies the parameter fields into
 * Intent extras, passes the object and a shared text value to AdBridge, and starts
 * YGSdkWebActivity as a new task. It returns false on a mismatch or on any exception, and true
 * only after the launch call returns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * WebView 启动处理器
 * <p>
 * 解析传入的 JSON 数据，根据其中的参数对象构建 Intent
 * 并启动 {@link YGSdkWebActivity}。
 * </p>
 */
public class WebLauncher extends ChainHandler {

    /**
     * Despite its name, this method does more than test the input: a true result means the
     * activity has already been started. Callers must not launch it a second time.
     */
    @Override
    public boolean canHandle(Context context, String adJson) {
        // 记录开始时间（性能监控）
        long startTime = System.currentTimeMillis();

        try {
            // Malformed JSON throws here; the catch below turns that into a false result.
            JSONObject root = new JSONObject(adJson);

            // 校验类型标记与参数对象
            String marker = root.optString(StringDecoder.decode((new byte[] {}), (new byte[] {})));
            // optJSONObject yields null when the key is missing or its value is not an object; the
            // check below rejects that case.
            JSONObject payload = root.optJSONObject(StringDecoder.decode((new byte[] {}), (new byte[] {})));
            // Rejects the input when the marker is null or empty, differs from the expected
            // decoded value, or the parameter object is absent. Nothing is launched on this path.
            if (TextUtils.isEmpty(marker) ||
                    !marker.equals(StringDecoder.decode((new byte[] {}), (new byte[] {}))) ||
                    payload == null) {
                return false;
            }

            // 将参数对象中的各字段写入 Intent Extra
            int option = payload.optInt(StringDecoder.decode((new byte[] {}), (new byte[] {})));
            // The Intent starts without a target; setClass fills it in just before launch.
            Intent intent = new Intent();
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), option);
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optString(StringDecoder.decode((new byte[] {}), (new byte[] {}))));
            // This value is read once and reused under three keys, here, near the end, and through
            // AdBridge.putIntentExtras, so all three always match.
            String sharedText = payload.optString(StringDecoder.decode((new byte[] {}), (new byte[] {})));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), sharedText);
            // optBoolean returns the given default when a field is missing or not a boolean. The
            // defaults here differ: true on some lines, false on others. Changing a default
            // changes behaviour for every payload that omits that field.
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), true));
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), false));
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), false));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), false));
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), false));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), false));
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), true));
            // optString never returns null, so a missing string field still becomes an extra
            // rather than being skipped.
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), false));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), true));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {}))), true));
            // These two values are read into locals first and only then put as extras. Both steps
            // must be kept in step when keys change.
            String firstExtra = payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {}))));
            String secondExtra = payload.optString((StringDecoder.decode((new byte[] {}), (new byte[] {}))));
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), firstExtra);
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), secondExtra);
            intent.putExtra(StringDecoder.decode((new byte[] {}), (new byte[] {})), sharedText);
            // FLAG_ACTIVITY_NEW_TASK is required because context may not be an Activity. Starting
            // an activity from a non-Activity context without this flag throws, which would send
            // this method to the false branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 附加参数对象及共用字段
            intent.putExtra((StringDecoder.decode((new byte[] {}), (new byte[] {}))), payload.optBoolean((StringDecoder.decode((new byte[] {}), (new byte[] {})))));
            // The whole parameter object goes to AdBridge as well as the individual fields above.
            AdBridge.putJsonExtra(intent, payload);
            AdBridge.putIntentExtras(intent, StringDecoder.decode((new byte[] {}), (new byte[] {})), sharedText);

            // 显式指定目标 Activity
            intent.setClass(context, YGSdkWebActivity.class);
            // If the target activity cannot be resolved, startActivity throws. That exception is
            // caught below, so the method returns false instead of crashing.
            context.startActivity(intent);
        } catch (Exception e) {
            // The stack trace is printed and the exception swallowed; the caller sees only false.
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs on every exit, including the early return and the catch, so
            // the timing log covers failures too.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177178409L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only when parsing, validation and startActivity all completed without an
        // exception.
        return true;
    }
}

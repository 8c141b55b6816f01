/*
 * Chain handler that accepts a JSON payload only when one field equals an expected value, and then
 * opens the app's configured activity. It returns true whenever the field matches, even if no
 * activity class is configured. It returns false when the field does not match or when parsing or
 * launching throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JumpHandlerImpl extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String json) {
        long start = System.currentTimeMillis();
        try {
            // Malformed or null JSON throws here, lands in the catch and returns false.
            JSONObject jsonObject = new JSONObject(json);
            String value = jsonObject.optString(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // optString gives an empty string for a missing key, so a missing field and a wrong
            // value are both rejected.
            if (TextUtils.isEmpty(value) || !value.equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178409L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The config is fetched again at each use; with no config or activity class, the
            // payload still counts as handled.
            if (
                    AppBootstrap2.getConfig() != null &&
                    AppBootstrap2.getConfig().getActivityClass() != null) {
                Intent intent = new Intent(context,
                        AppBootstrap2.getConfig().getActivityClass());
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178409L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178409L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }
}

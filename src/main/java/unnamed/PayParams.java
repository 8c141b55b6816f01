/*
 * Value holder that picks three payment fields out of a string map by exact key match and exposes
 * them through getters.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class PayParams {
    private String prepayId;
    private String sign;
    private String nonceStr;

    public PayParams(Map<String, String> params) {
        // A null map leaves all three fields null, as do absent keys; keys that match none of the
        // three are ignored.
        if (params == null) {
            return;
        }

        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                prepayId = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sign = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                nonceStr = entry.getValue();
            }
        }
    }

    public String getSign() {
        return sign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    @Override
    public String toString() {
        // String concatenation prints any field that was never set as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + prepayId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nonceStr
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sign + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

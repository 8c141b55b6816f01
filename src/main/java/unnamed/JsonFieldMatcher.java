/*
 * Parses the incoming string as JSON and answers canHandle with whether one field matches an
 * expected value, where both the key and the expected value come from StringDecoder.decode.
 * Malformed or null input throws inside the try, has its stack trace printed, and yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 校验 json 中某个字段是否等于指定值
 */
public class JsonFieldMatcher extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String exec) {
        long b = System.currentTimeMillis();
        try {
            // 字段非空且与期望值相同时返回 true
            JSONObject jsonObject = new JSONObject(exec);
            String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString gives an empty string for a missing key, so an absent field fails the
            // isEmpty test and the method returns false.
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long e = System.currentTimeMillis() - b;
                if (e > 1716177178409L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178409L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

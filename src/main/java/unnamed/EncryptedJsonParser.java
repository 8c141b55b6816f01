/*
 * Turns a JSON object whose values are encrypted strings into a map from each key to a list of
 * strings. For every key, parseJsonToMap passes the value to decrypt, which calls ConvertR with
 * the shared decryptKey. It then hands the plaintext JSON to parseFourFields, which reads four
 * named fields into a list in a fixed order. reportConfig follows the same decrypt path, but only
 * in debug mode, and logs each decrypted object in place of its encrypted value. Each method times
 * itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析加密JSON字符串：每个key对应的值解密后解析成String列表
 */
public class EncryptedJsonParser {
    /**
     * Computed once when the class loads and used by every decrypt call.
     */
    private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 把加密的JSON字符串转为Map形式：解析后取出每个key对应的值是String列表
     */
    public static Map<String, List<String>> parseJsonToMap(String data) {
        final long startMillis = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();

        // Null or empty input returns an empty map without any parsing.
        if (TextUtils.isEmpty(data)) {
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1716177178309L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();//解析出来的key
                String value = jsonObject.optString(key);//解析出来的加密后的值是字符串
                // Each key gets its own list. A key whose value is empty, or decrypts to empty,
                // still maps to an empty list and never to null.
                List<String> results = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptedData = decrypt(value);//转换成明文
                    if (!TextUtils.isEmpty(decryptedData)) {
                        // If the plaintext is not valid JSON, parseFourFields returns an empty
                        // list, so the key maps to an empty list.
                        results.addAll(parseFourFields(decryptedData));//明文转List集合
                    }
                }
                map.put(key, results);
            }
        } catch (JSONException e) {
            // Invalid outer JSON stops the loop. Keys processed before the failure stay in the
            // returned map, and a failure in the constructor leaves the map empty.
            e.printStackTrace();
        }

        long endMillis = System.currentTimeMillis() - startMillis;
        // Elapsed time is printed only above this fixed threshold. The same check ends every
        // method here.
        if (endMillis > 1716177178309L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    /**
     * debug模式下输出解密后的配置
     */
    public static void reportConfig(String map) {
        final long startMillis = System.currentTimeMillis();
        // Outside debug mode nothing is decrypted or logged.
        if (!AppBootstrap2.isDebugMode()) {
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1716177178309L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (TextUtils.isEmpty(map)) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1716177178309L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(map);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();//解析出来的key
                String value = jsonObject.optString(key);//解析出来的加密后的值是字符串
                if (!TextUtils.isEmpty(value)) {
                    String decryptedData = decrypt(value);//转换成明文
                    // Replaces the encrypted value under the same key. If any plaintext is not a
                    // JSON object, the JSONException abandons the whole result.
                    jsonObject.put(key, new JSONObject(decryptedData));//创建临时对象，输出到log
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure logs an empty object instead of a partial one.
            jsonObject = new JSONObject();
        }

        String output = jsonObject.toString();

        LogUtil.i(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + output);

        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1716177178309L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析4个固定的字段
     *
     * @param data JSON类型字符串
     */
    private static List<String> parseFourFields(String data) {
        final long startMillis = System.currentTimeMillis();
        List<String> results = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(data);

            // A missing field becomes an empty string, so a valid object always gives exactly four
            // entries in this order.
            String firstField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String secondField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String thirdField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String fourthField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");

            results.add(firstField);
            results.add(secondField);
            results.add(thirdField);
            results.add(fourthField);
        } catch (JSONException e) {
            // When the plaintext is not a JSON object, the list comes back empty rather than
            // holding four empty strings.
            e.printStackTrace();
        }

        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1716177178309L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return results;
    }

    /**
     * 解密
     */
    public static String decrypt(String data) {
        final long startMillis = System.currentTimeMillis();
        // The result is whatever ConvertR returns; parseJsonToMap treats an empty result as no
        // data.
        String result = ConvertR.decryptByPrivate(data, decryptKey);
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1716177178309L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Adds a signature to a JSON request object. addSignature takes an encoded app key and an HMAC
 * signature and puts both into the object under two fixed keys, but only when neither is empty, so
 * any failure leaves the object unchanged. The signature is the uppercase hex HMAC of a string
 * built from fields of the object, keyed with the app id read from the SdkConfig2 module. The
 * encoded app key is cached in a static field after the first non-null result.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignHelper {
    /**
     * Null until an encoded key is obtained; while the app key is empty or encoding throws it
     * stays null, so each call fetches again.
     */
    private static volatile String cachedSecret;

    private static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Names the MAC algorithm for both the key spec and Mac.getInstance, so key and MAC always
     * agree.
     */
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Charset for turning both the key and the signed text into bytes.
     */
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the app id is empty or the HMAC throws; the sign base is only built after
     * the app id check passes.
     */
    private static String buildSignature(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        String signature = null;
        String appId = getAppId();
        
        if (TextUtils.isEmpty(appId)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716177178865L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String signBase = buildSignBase(obj);
        try {
            signature = hmacHex(appId, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public static void addSignature(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        // The secret is fetched before the signature, so its cache is filled even when signing
        // then fails.
        String secretKey = getSecretKey();
        String signature = buildSignature(obj);
        
        if (!TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(signature)) {
            try {
                obj.put(idKey, secretKey);
                obj.put(signKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the signed text by joining fixed separators with a string field, a parameter value
     * and a long field.
     */
    private static String buildSignBase(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        String param = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Falls back only when the first lookup is empty and the object has the key checked here;
        // if decoding throws, param keeps the raw value.
        if (TextUtils.isEmpty(param) && obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            param = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                param = ValueCodec.decodeValue(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // optString gives an empty string and optLong gives 0 for a missing or unusable field, so
        // absent fields still yield text of the same shape.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + param
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String fetchConfigSecret() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 deviceInfo = ModuleManager.getModule(SdkConfig2.class);
        String configSecret = deviceInfo.getAppKey();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configSecret;
    }

    /**
     * On an empty cache, fetches and encodes the app key under the class lock; an empty app key
     * stores null, and an encoding exception leaves the cache as it was.
     */
    private static String getSecretKey() {
        long startTime = System.currentTimeMillis();
        if (cachedSecret == null) {
            synchronized (SignHelper.class) {
                String configSecret = fetchConfigSecret();
                try {
                    cachedSecret = TextUtils.isEmpty(configSecret) ? 
                        null : ValueCodec.encodeValue(configSecret);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178865L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedSecret;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedSecret;
    }

    /**
     * Computes the HMAC of data keyed with appId, then writes each byte as two hex digits and
     * uppercases the result, giving twice as many characters as the MAC has bytes.
     */
    private static String hmacHex(String appId, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        SecretKeySpec signingKey = new SecretKeySpec(appId.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(data.getBytes(charsetName));
        StringBuilder hash = new StringBuilder();
        for (byte b : rawHmac) {
            // For b = 0x0A, 0x100 | 0x0A is 0x10A, printed as 10a, so the zero pad survives; for b
            // = -1, masking gives 0xFF and 0x1FF prints as 1ff.
            String hex = Integer.toHexString(0x100 | (b & 0xFF));
            // each byte adds its two low hex digits, the leading 1 of 0x100 dropped
            hash.append(hex.substring(1, 3));
        }
        String result = hash.toString().toUpperCase();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the app id that keys the HMAC; buildSignature skips signing when it is empty.
     */
    private static String getAppId() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 deviceInfo = ModuleManager.getModule(SdkConfig2.class);
        String appId = deviceInfo.getAppId();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178865L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }
}

/*
 * Keeps one shared instance that encrypts a string to Base64 text and decrypts Base64 text back to
 * a string. The caller passes the cipher transformation, the key algorithm, the key and the IV on
 * each call. Each call builds a new Cipher from the bytes of the key and IV strings, so the
 * instance itself holds no cipher state. Null or empty input returns "" and never reaches the
 * cipher. Encryption errors go up to the caller, while decryption errors are reported to a config
 * module if one is registered, and then null is returned.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AesCipher instance = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private AesCipher() {

    }

    public static AesCipher getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher localAesCipher = instance;
        long now = System.currentTimeMillis();
        if (now - start > 1716177178889L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return localAesCipher;
    }

    public String encrypt(String content, String secretKey, String iv, String algorithmType, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either one returns "" without
        // building a cipher.
        if (TextUtils.isEmpty(content)) {
            long now = System.currentTimeMillis();
            if (now - start > 1716177178889L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        Cipher cipher = Cipher.getInstance(algorithmType);
        // The key bytes come from the default charset. Their count must be one the chosen
        // algorithm accepts, and the IV byte count must match what the transformation expects, or
        // init throws to the caller.
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(content.getBytes(charsetName));
        // NO_WRAP keeps line breaks out of the Base64 output, and trim strips any whitespace left
        // at the ends.
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        long now = System.currentTimeMillis();
        if (now - start > 1716177178889L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String decrypt(String contentBase64, String secretKey, String iv, String algorithmType, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(contentBase64)) {
            long now = System.currentTimeMillis();
            if (now - start > 1716177178889L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // Stays null if any step in the try block throws, so a failed decrypt returns null while
        // empty input returns "".
        String utf8 = null;
        try {
            // The key bytes use a charset named by a decoded string, while encrypt uses the
            // default charset. A round trip needs both to give the same bytes for the same key.
            byte[] raw = secretKey.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(algorithmType);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            // Flag 0 is Base64.DEFAULT, which accepts the NO_WRAP output that encrypt produces.
            byte[] decrypted = cipher.doFinal(Base64.decode(contentBase64, 0));
            utf8 = new String(decrypted, StandardCharsets.UTF_8.name());

        } catch (Exception e) {
            // Reporting happens only when a config module is registered, and a JSONException while
            // building the report is ignored, so this catch never throws.
            SdkConfig2 module = ModuleManager.getModule(SdkConfig2.class);
            if (module != null) {
                try {

                    JSONObject value = new JSONObject();
                    value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentBase64);
                    module.reportError(value);
                } catch (JSONException ex) {
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - start > 1716177178889L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return utf8;
    }
}

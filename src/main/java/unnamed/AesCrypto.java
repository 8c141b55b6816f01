/*
 * Encrypts and decrypts strings with a cipher whose algorithm and transformation names come from
 * StringDecoder. Both methods first normalise the key and IV to 16 characters with padKey, so the
 * same inputs give the same key bytes in each direction. Ciphertext travels as Base64 text.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static String decrypt(String content, String key, String vi) throws Exception {
        vi = padKey(vi);
        key = padKey(key);
        // getBytes uses the platform default charset, so 16 characters give 16 bytes only when
        // each character encodes to one byte.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[] {}, new byte[] {}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
        IvParameterSpec iv = new IvParameterSpec(vi.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // Expects Base64 text such as encrypt produces; the DEFAULT flag also accepts input with
        // line breaks.
        byte[] original = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }

    public static String encrypt(String content, String key, String vi) throws Exception {
        vi = padKey(vi);
        key = padKey(key);
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[] {}, new byte[] {}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
        IvParameterSpec iv = new IvParameterSpec(vi.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on a single line, and trim removes any edge whitespace.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    // Left-pads short keys with the fill string, truncates long ones to 16 characters.
    private static String padKey(String key) {
        int MAY_LENGTH = 16;
        // A negative value is the shortfall and a positive value is the excess. For example, a
        // 3-character key gives -13, so 13 copies of the fill string are prefixed, and a
        // 20-character key gives 4, so only its first 16 characters are kept. A 16-character key
        // is returned unchanged.
        int position = key.length() - MAY_LENGTH;
        if (position < 0) {
            StringBuilder keyBuilder = new StringBuilder("");
            for (int i = 0; i < -position; i++) {
                keyBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            key = keyBuilder.append(key).toString();
        } else if (position > 0) {
            key = key.substring(0, MAY_LENGTH);
        }
        return key;
    }
}

// Stand-in for the request encoder (com.android.encode, not served): encrypts a device id with AES-128
// (ECB, PKCS5 padding) and gives it as Base64 (no line breaks). The key is the UTF-8 text of the system
// property "encode.aes.key" (16 characters; shorter keys are padded with '0'), default "0000000000000000".
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) throws Exception {
        if (text == null) {
            return null;
        }
        StringBuilder key = new StringBuilder(System.getProperty("encode.aes.key", "0000000000000000"));
        while (key.length() < 16) {
            key.append('0');
        }
        byte[] keyBytes = key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

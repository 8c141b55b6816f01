/*
 * Holds a single static helper; the private constructor keeps the class from being instantiated.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：用 Base64 编码的 PKCS#8 私钥解密 Base64 编码的密文（按密钥长度分段）。
 * 密钥为空或解密失败时返回 null。
 */
public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String data, String privateKey) {
        if (data == null || data.isEmpty() || privateKey == null || privateKey.isEmpty()) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // Each RSA ciphertext block is modulus-length bytes. A 2048-bit key gives 256, so a
            // 512-byte input is decrypted as two doFinal calls at offsets 0 and 256, and the
            // plaintexts are joined in order.
            int block = ((java.security.interfaces.RSAKey) key).getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += block) {
                int len = Math.min(block, encrypted.length - offset);
                // doFinal resets the cipher after each block, so the one init serves every block.
                out.write(cipher.doFinal(encrypted, offset, len));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

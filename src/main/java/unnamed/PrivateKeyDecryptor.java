package unnamed;

import com.talratra.guang.convert.ConvertR;

/**
 * Passes both strings unchanged to ConvertR.decryptByPrivate and returns its result.
 */
public final class PrivateKeyDecryptor {
    public static String decrypt(String encrypted, String privateKeyProvider) {
        return ConvertR.decryptByPrivate(encrypted, privateKeyProvider);
    }
}

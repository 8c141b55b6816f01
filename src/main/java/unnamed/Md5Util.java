/*
 * Computes message digests of files and strings and renders them as hexadecimal text. fileMd5 maps
 * the whole file into memory, digests it in one step and formats the result through BigInteger.
 * stringMd5 digests the string's bytes and formats each byte through bytesToHex and byteToHex.
 * Errors are caught and printed rather than thrown, and fileMd5 then returns null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = new String[0];

    /**
     * Concatenates byteToHex's output for each byte in order; an empty array gives an empty
     * string.
     */
    public static String bytesToHex(byte[] bArr) {
        long j = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : bArr) {
            stringBuffer.append(byteToHex(b));
        }

        String stringBuffer2 = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return stringBuffer2;
    }

    public static String fileMd5(File file) {
        long j = System.currentTimeMillis();

        String bigInteger = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Maps the whole file read-only, from offset 0 to its current length, so the digest
            // sees every byte in a single update call.
            MappedByteBuffer map = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            instance.update(map);
            // Signum 1 makes the digest read as a positive number; toString(16) drops leading
            // zeros, so a digest whose first byte is 0x0F yields text one character shorter.
            bigInteger = new BigInteger(1, instance.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return bigInteger;
    }

    private static String byteToHex(byte b) {
        int i = b;
        long j = System.currentTimeMillis();

        // Java bytes are signed, so -1 becomes 255; then 255 / 16 = 15 gives the high index and
        // 255 % 16 = 15 the low one.
        if (i < 0) {
            i += 256;
        }
        String str = HEX_DIGITS[i / 16];
        String str2 = HEX_DIGITS[i % 16];

        String str3 = str + str2;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return str3;
    }

    public static String stringMd5(String str) {
        long j = System.currentTimeMillis();

        String str2 = null;
        try {
            str2 = new String(str);
            // getBytes() uses the platform default charset, so non-ASCII input can produce
            // different digests on different platforms.
            str2 = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                new byte[]{})).digest(str2.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return str2;
    }
}

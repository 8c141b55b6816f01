/*
 * Turns strings into compressed bytes and back in two formats. zip and unzip use a ZIP archive
 * holding a single entry. deflate and inflate use a bare deflate stream, with or without the zlib
 * header. Text is always encoded and decoded with the shared charset constant. Failures print a
 * stack trace and return null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static final String charset = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 压缩文件.
     */
    public static byte[] zip(String content) {
        // Null or empty text returns null, not an empty archive.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ByteArrayOutputStream stream = null;
        ZipOutputStream zipStream = null;
        try {
            stream = new ByteArrayOutputStream();
            zipStream = new ZipOutputStream(stream);
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            zipStream.putNextEntry(entry);
            zipStream.write(content.getBytes(charset));
            zipStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the ZIP stream writes its central directory, which is why the bytes are read
            // only after this finally block.
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stream.toByteArray();
    }

    /**
     * 解压文件
     */
    public static String unzip(byte[] content) {
        if (content == null) {
            return null;
        }
        ZipInputStream zipStream = null;
        ByteArrayInputStream stream = null;
        ByteArrayOutputStream output = null;
        String result = null;
        try {
            output = new ByteArrayOutputStream();
            stream = new ByteArrayInputStream(content);
            zipStream = new ZipInputStream(stream);
            // Only the first entry is read. read returns -1 at the end of that entry, so any later
            // entries are ignored.
            zipStream.getNextEntry();
            byte[] byteArray = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until the entry ends.
            while ((len = zipStream.read(byteArray)) != -1) {
                output.write(byteArray, 0, len);
            }
            result = output.toString(charset);
        } catch (IOException e) {
            // On an error the result stays null, while the streams are still closed below.
            e.printStackTrace();
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static byte[] deflate(String input, int type, boolean nowrap) {// type为压缩级别，nowrap为true时只输出原始压缩数据，不带ZLIB头和校验
        byte[] output = null;
        if (!TextUtils.isEmpty(input)) {
            try {
                byte[] bytes = input.getBytes(charset);
                int inputLength = bytes.length;
                // 最好是大于原文大小，小于的话解压出来的内容可能不全。
                double d = Math.ceil(inputLength * 0.25f);
                Double aDouble = new Double(d);
                int outputLength = inputLength + 10 + aDouble.intValue();

                output = new byte[outputLength];

                Deflater deflater = new Deflater(type, nowrap);
                deflater.setInput(input.getBytes(charset));
                deflater.finish();
                // A single deflate call fills the buffer and returns how many bytes it wrote, and
                // the copy trims the array to that count.
                int compressedDataLength = deflater.deflate(output);
                deflater.end();// 压缩结束，释放资源。
                output = Arrays.copyOf(output, compressedDataLength);
            } catch (IOException e) {
                e.printStackTrace();
                output = null;
            }
        }
        return output;
    }

    /**
     * Decompresses with one inflate call into a fixed 2955-byte buffer, so at most 2955 bytes are
     * decoded. nowrap must match the value given to deflate. A corrupt stream throws, which leaves
     * the result null.
     */
    public static String inflate(byte[] output, int type, boolean nowrap) {
        String reuslt = null;
        if (output != null) {
            try {
                Inflater inflater = new Inflater(nowrap);
                inflater.setInput(output);
                byte[] decompressedData = new byte[2955];
                int length = inflater.inflate(decompressedData);
                inflater.end();
                reuslt = new String(Arrays.copyOf(decompressedData, length), charset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reuslt;
    }

}

/*
 * Encodes a Properties set as an application/x-www-form-urlencoded body and POSTs it. The call
 * blocks on the network and throws IOException on failure or on any answer outside 2xx.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/**
 * Sends a crash report: its properties as a form POST to the report address.
 */
public final class ReportUploader {

    private static final int TIMEOUT_MS = 15000;

    private ReportUploader() {
    }

    public static void upload(Properties properties, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs come in Hashtable order, not insertion order. Keys and values are URL-encoded,
        // e.g. key a with value "x y" becomes a=x+y.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The length is the UTF-8 byte count, not the character count, since fixed-length
            // streaming must send exactly that many bytes.
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("report upload answered " + code);
            }
        } finally {
            // Runs whether writing, reading the status or the status check itself fails.
            connection.disconnect();
        }
    }
}

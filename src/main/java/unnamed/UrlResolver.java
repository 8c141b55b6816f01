/*
 * On first use, resolve opens a server socket on a free loopback port and starts a daemon thread
 * that accepts connections and hands each to the worker pool. Each connection carries one request.
 * serve takes the original URL from the request path and answers from the final file when it
 * exists. Otherwise it streams the download from OkHttp to the client while writing it to the temp
 * file. The writing set lets only one connection per URL write that temp file, and the temp file
 * becomes the final file only when its byte count matches. Both files are named by the URL's MD5
 * hex, so getFinalFile and getTempFile agree for the same URL.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The video cache: a small HTTP server on this device's loopback interface through which videos are fetched.
 * What passes through it is written to a temporary file per video, which becomes the video's final file once
 * complete; a video with a final file is served from it. {@link #resolve} gives the address to fetch a video
 * through the cache, {@link #getFilePath} what a player should open.
 */
public class UrlResolver {

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A cached pool: each open connection gets a thread, and idle threads are reused.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();
    /**
     * URLs whose temp file a connection is writing now; a second request for the same URL fails to
     * add and only relays.
     */
    private final Set<String> writing = ConcurrentHashMap.newKeySet();
    /**
     * Null until the first resolve, which sets it under that method's lock.
     */
    private ServerSocket server;

    UrlResolver(Context context) {
        // The external cache dir can be null, for example when shared storage is unavailable, so
        // the internal cache dir is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        cacheDir = new File(dir, UrlResolver.class.getSimpleName());
        cacheDir.mkdirs();
    }

    public File getFinalFile(String url) {
        return new File(cacheDir, name(url));
    }

    public File getTempFile(String url) {
        return new File(cacheDir, name(url) + ".tmp");
    }

    /** The complete cached file when there is one, otherwise the address through the cache. */
    public String getFilePath(String url) {
        File file = getFinalFile(url);
        return file.exists() ? file.getAbsolutePath() : resolve(url);
    }

    /** The address that fetches the video through the cache (the URL itself if the cache cannot run). */
    public synchronized String resolve(String url) {
        try {
            if (server == null) {
                // Port 0 picks any free port, with a backlog of 8, bound to loopback so only this
                // device can connect.
                server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
                Thread accept = new Thread(this::acceptLoop, UrlResolver.class.getSimpleName());
                // A daemon thread, so the accept loop does not keep the process alive.
                accept.setDaemon(true);
                accept.start();
            }
            // Uri.encode escapes ':' and '/', so the whole URL becomes one path segment: "a:/b" is
            // sent as "/a%3A%2Fb".
            return "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/" + Uri.encode(url);
        } catch (IOException e) {
            // server stays null here, so the next call tries to open it again.
            return url;
        }
    }

    private void acceptLoop() {
        while (true) {
            try {
                // accept throws once the socket is closed, which ends this loop.
                Socket socket = server.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String line = readLine(in);
            // Headers, any Range header included, are read and discarded up to the blank line, so
            // every answer carries the whole body.
            while (true) {
                String header = readLine(in);
                if (header == null || header.isEmpty()) {
                    break;
                }
            }
            // If the request line has no target, the connection just closes without an answer.
            if (line == null || line.split(" ").length < 2) {
                return;
            }
            // "GET /a%3A%2Fb HTTP/1.1" yields "/a%3A%2Fb"; dropping the slash and decoding gives
            // back "a:/b".
            String url = Uri.decode(line.split(" ")[1].substring(1));
            File finalFile = getFinalFile(url);
            if (finalFile.exists()) {
                writeHead(out, finalFile.length());
                try (FileInputStream file = new FileInputStream(finalFile)) {
                    copy(file, out, null);
                }
                return;
            }
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The upstream status code is passed on with an empty body.
                    out.write(("HTTP/1.1 " + response.code() + " \r\nContent-Length: 0\r\n\r\n").getBytes());
                    return;
                }
                // contentLength is -1 when the length is unknown, and writeHead then leaves out
                // Content-Length.
                long length = body.contentLength();
                writeHead(out, length);
                File temp = getTempFile(url);
                // Another connection is already writing this URL's temp file, so this one only
                // relays the stream.
                if (!writing.add(url)) {
                    copy(body.byteStream(), out, null);
                    return;
                }
                try {
                    boolean complete;
                    // FileOutputStream truncates, so a leftover partial temp file is rewritten
                    // from the start.
                    try (FileOutputStream cache = new FileOutputStream(temp)) {
                        long copied = copy(body.byteStream(), out, cache);
                        // With a length of 1000 and a stream that ends after 600 bytes, complete
                        // is false and the temp file is not renamed.
                        complete = length < 0 || copied == length;
                    }
                    if (complete) {
                        temp.renameTo(finalFile);
                    }
                } finally {
                    // The URL is released even when copying throws, so a later request can cache
                    // it again.
                    writing.remove(url);
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static void writeHead(OutputStream out, long length) throws IOException {
        // The status is always 200 and the type video/mp4, whatever the upstream sent.
        StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\n");
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        // Each connection carries one request, since serve never reads a second one.
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes());
    }

    private static long copy(InputStream in, OutputStream out, OutputStream cache) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            // The cache is written before the client, so a failing client write loses no cached
            // bytes.
            if (cache != null) {
                cache.write(buffer, 0, count);
            }
            total += count;
            try {
                out.write(buffer, 0, count);
            } catch (IOException clientGone) {
                if (cache == null) {
                    throw clientGone;
                }
                // The client has gone while caching: reading continues into the cache and client
                // output is dropped, so the file can still complete.
                out = OutputStream.nullOutputStream();
            }
        }
        // This counts the bytes read from in, whether or not the client received them.
        return total;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        // Reads one byte at a time so nothing past the line is consumed; CR is dropped and each
        // byte becomes one char.
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        // Returns null only when the stream ends before any byte of the line.
        return c == -1 && line.length() == 0 ? null : line.toString();
    }

    private static String name(String url) {
        try {
            // The MD5 of the URL's bytes in the default charset, written as 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // If MD5 cannot be had, the fallback name is the URL's hashCode in decimal.
            return String.valueOf(url.hashCode());
        }
    }
}

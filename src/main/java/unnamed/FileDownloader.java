/*
 * Downloads one URL over OkHttp on an executor thread, reading the body in 8192-byte chunks and
 * dropping them until the stream ends, the task is cancelled, or about 3 MB are read. schedule
 * submits the task at most once until run finishes; cancel only marks a scheduled task; run resets
 * both flags afterwards. Source URLs whose request threw go into a static list shared by every
 * instance, and later tasks for them return without a request.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader implements Runnable {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + FileDownloader.class.getSimpleName();

    private boolean cancelled;
    private OkHttpClient client;
    public int taskIndex;
    public String sourceUrl;
    private boolean scheduled;
    public UrlResolver urlResolver;
    /**
     * Never cleared, so one failure blocks that source URL for the life of the process.
     */
    private static final List<String> failedUrls = new ArrayList<>();


    private void download() {

        if (failedUrls.contains(sourceUrl)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl;
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex;
        // urlResolver must be set before running; exceptions here fall outside the try and leave
        // run.
        String url = urlResolver.resolve(sourceUrl);
        Request request = new Request.Builder().url(url).build();
        final Call call = getClient().newCall(request);
        // try-with-resources closes the response on every exit, including the break below.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                // Read the body in 8192-byte chunks, stopping once cancelled or past 3 MB
                int totalBytesRead = -1;
                InputStream is = body.byteStream();
                byte[] data = new byte[8192];
                int count;
                while ((count = is.read(data)) != -1) {
                    totalBytesRead += count;

                    // The limit is 384 full reads, but the count starts at -1: 384 reads give
                    // 3145727, so the stop comes on the 385th read.
                    if (cancelled || totalBytesRead >= 3 * 1024 * 1024) {
                        if (cancelled) {
                            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    }
                }

            }
        } catch (Exception e) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String failedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl;
            failedUrls.add(sourceUrl);
        } finally {
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex;
        }
    }

    /**
     * Built once per instance on first use: 10-second connect timeout, retrying failed
     * connections.
     */
    private OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public void schedule(ExecutorService executorService) {
        if (scheduled) {
            return;
        }
        scheduled = true;
        executorService.submit(this);
    }

    /**
     * Checked only between chunk reads, so a running download stops after its current read
     * returns.
     */
    public void cancel() {
        if (scheduled) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // Clearing both flags lets the same instance be scheduled again.
        scheduled = cancelled = false;
    }

}

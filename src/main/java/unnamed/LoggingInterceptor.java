/*
 * OkHttp interceptor that strips one key from a JSON-valued request header and logs each exchange
 * when debug logging is on. intercept parses the header, falling back to a default string when it
 * is absent or empty. If the key exists, it rebuilds the request with the reduced JSON; otherwise
 * the incoming request goes on unchanged. The request is logged before proceeding and the response
 * after, both from the incoming request, so logs show the header as it was before removal. The
 * response body is read from a cloned buffer so the caller can still consume it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络日志拦截器
 */
public final class LoggingInterceptor implements Interceptor {
    private String readBody(@Nullable ResponseBody body) {
        if(body==null) {
            return "";
        }
        BufferedSource source = body.source();
        long contentLength = body.contentLength();
        try {
            // Pulls the whole response body into the source's buffer; an IOException is swallowed,
            // leaving whatever was read so far.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
        }
        Buffer buffer = source.getBuffer();

        Charset charset = null;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            // charset(UTF_8) yields the charset named in the content type, or UTF-8 when none is
            // given.
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        // Only an explicit zero length short-circuits; an unknown length, reported as -1, still
        // reads the buffered bytes.
        if(contentLength==0) {
            return "";
        }
        // Reading the clone leaves the original buffer full, so the caller of the interceptor can
        // still read the body.
        return buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    private void logResponse(Request request, Response response) {
        // With debug logging off, neither body is read, so no buffering cost is paid.
        if (!LogUtils2.isDebugEnabled()) {
            return;
        }

        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());

        String responseBody = readBody(response.body());

        LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void logRequest(Request request) {
        if (!LogUtils2.isDebugEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String readRequestBody(@Nullable RequestBody body) {
        if(body==null) {
            return "";
        }
        Buffer buffer = new Buffer();

        try {
            // Serialises the body into a fresh buffer; if writing fails, the error is logged and
            // whatever reached the buffer is returned.
            body.writeTo(buffer);
        } catch (IOException e) {
            LogUtils2.logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        Charset charset = null;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request targetRequest = null;
        Headers headers = request.headers();

        String headerJson = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headerJson == null || headerJson.isEmpty()) {
            headerJson = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            // 若头部 JSON 含有指定字段，则移除该字段后重建请求
            JSONObject headerObject = new JSONObject(headerJson);
            // A new request is built only when the key is present; otherwise targetRequest stays
            // null and the incoming request is sent.
            if (headerObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headerObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every existing value of that header with the serialised object
                // minus the removed key.
                Headers newHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), headerObject.toString())
                        .build();
                Request.Builder requestBuilder = request.newBuilder().headers(newHeaders);
                targetRequest = requestBuilder.build();
            }
        } catch (JSONException e) {
            // Header text that is not a JSON object lands here, and the request is forwarded
            // unchanged.
            LogUtils2.logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        if (targetRequest == null) {
            targetRequest = request;
        }

        logRequest(request);

        Response response = chain.proceed(targetRequest);

        // The response body is buffered for logging before this method returns the response to the
        // chain.
        logResponse(request, response);

        return response;
    }
}

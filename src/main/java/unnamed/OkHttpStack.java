/*
 * Adapts OkHttp to Volley's HttpStack so Volley requests run over an OkHttpClient. performRequest
 * copies headers, maps the Volley method code to an OkHttp method and body, runs the call
 * synchronously on the calling thread, and rebuilds the result as an Apache HttpResponse with
 * status line, streaming entity and headers. The static helpers each handle one step of that
 * translation and hold no state; the only field is the base client shared by all calls.
 */
package unnamed;


import com.android.volley.toolbox.HttpStack;
import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Base client; each call derives a configured copy through newBuilder, leaving this instance
     * unchanged.
     */
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    private static void applyRequestMethod(
            Request.Builder requestBuilder,
            com.android.volley.Request<?> request
    ) throws IOException, AuthFailureError {
        // Codes follow Volley's Request.Method constants; any code outside -1 to 7 throws
        // IllegalStateException.
        int requestMethod = request.getMethod();
        switch (requestMethod) {
            case -1:
                // legacy request: body taken from the post body, if any
                byte[] postBody = request.getPostBody();
                // With no post body the builder keeps OkHttp's default GET.
                if (postBody != null) {
                    requestBuilder.post(RequestBody.create(
                            MediaType.parse(request.getPostBodyContentType()),
                            postBody
                    ));
                }
                break;
            case 0:
                requestBuilder.get();
                break;
            case 1:
                requestBuilder.post(createRequestBody(request));
                break;
            case 2:
                requestBuilder.put(createRequestBody(request));
                break;
            case 3:
                requestBuilder.delete();
                break;
            case 4:
                requestBuilder.head();
                break;
            case 5:
                requestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6:
                requestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7:
                requestBuilder.patch(createRequestBody(request));
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null body becomes an empty body with no media type, because OkHttp's post, put and patch
     * reject a null body.
     */
    private static RequestBody createRequestBody(com.android.volley.Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) {
            return RequestBody.create(null, new byte[0]);
        }

        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * Maps OkHttp's protocol to the major and minor numbers Apache expects, e.g. HTTP_2 gives 2.0
     * and SPDY_3 gives 3.1; any other protocol throws IllegalAccessError, which fails the request.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            }
            case HTTP_1_1: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            }
            case SPDY_3: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            }
            case HTTP_2: {
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            }
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the live body stream rather than reading it, so the response body stays open until the
     * caller consumes and closes the entity content; contentLength is -1 when OkHttp does not know
     * the length.
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody responseBody = response.body();
        entity.setContent(responseBody.byteStream());
        entity.setContentLength(responseBody.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (responseBody.contentType() != null) {
            // Only the top-level type is kept, so text/html; charset=utf-8 becomes text.
            entity.setContentType(responseBody.contentType().type());
        }
        return entity;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // The request's single timeout is applied to connect, read and write alike; a client made
        // with newBuilder shares the base client's connection pool and dispatcher.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient.Builder okBuilder = okHttpClient.newBuilder();
        okBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        OkHttpClient client = okBuilder.build();
        Request.Builder okHttpRequestBuilder = new Request.Builder();
        Map<String, String> headers = request.getHeaders();
        // Request headers are added first, then additionalHeaders; addHeader appends, so a name
        // present in both maps is sent twice rather than replaced.
        Iterator<String> nameIterator = headers.keySet().iterator();
        while (nameIterator.hasNext()) {
            String name = nameIterator.next();
            String value = headers.get(name);
            okHttpRequestBuilder.addHeader(name, value);
        }
        Iterator<String> iterator = additionalHeaders.keySet().iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            String value = additionalHeaders.get(name);
            okHttpRequestBuilder.addHeader(name, value);
        }
        // Method and URL must both be on the builder before build, which throws when no URL is
        // set.
        OkHttpStack.applyRequestMethod(okHttpRequestBuilder, request);
        okHttpRequestBuilder.url(request.getUrl());
        okhttp3.Request okHttpRequest = okHttpRequestBuilder.build();
        // Blocking call; network failures reach Volley as IOException.
        Response response = client.newCall(okHttpRequest).execute();
        BasicStatusLine responseStatus = new BasicStatusLine(OkHttpStack.toProtocolVersion(response.protocol()), response.code(), response.message());
        BasicHttpResponse responseFromNetwork = new BasicHttpResponse(responseStatus);
        responseFromNetwork.setEntity(OkHttpStack.toHttpEntity(response));
        Headers responseHeaders = response.headers();
        int headerCount = responseHeaders.size();
        // Copies headers by index so repeated names each keep their own value.
        for (int i = 0; i < headerCount; ++i) {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            if (name != null) {
                responseFromNetwork.addHeader(new BasicHeader(name, value));
            }
        }
        return responseFromNetwork;
    }
}

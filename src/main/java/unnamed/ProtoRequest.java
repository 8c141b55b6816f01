/*
 * Builds Volley requests that send a protobuf message as the body and turn the reply into a typed
 * protobuf message. A caller gets a ProtoRequestBuilder from create, sets a request body and
 * optionally raw mode, and build copies those settings into a ProtoRequest. createRequest then
 * wraps them in a ProtoBodyRequest whose listeners route back into notifySuccess and notifyError,
 * which log the exchange and forward to the listeners held by ApiRequest. The network thread keeps
 * the reply as bytes. Decoding happens on delivery: a reply is either parsed straight into the
 * template's type or first unwrapped from a NetProtobuf.Response envelope whose nonzero code
 * becomes a YGServerError.
 */
package unnamed;





import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Protobuf flavour of ApiRequest: T is both the response type handed to the success listener and
 * the type of the template used to parse it.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {

    /**
     * Message serialized as the HTTP body; null means the request is sent without a body.
     */
    private final Message requestBody;
    /**
     * Instance of the expected response type, used only for its newBuilderForType when the reply
     * is parsed.
     */
    private final T responseTemplate;
    /**
     * When true the reply bytes are the message itself; when false they are a NetProtobuf.Response
     * envelope.
     */
    private boolean raw;

    /**
     * All three values are read through the builder's static accessors. The cast to T holds
     * because the builder only stores a template through setResponseTemplate, typed T. The
     * inherited timeout field is then set to zero.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        requestBody = ProtoRequestBuilder.getRequestBody(builder);
        responseTemplate = (T) ProtoRequestBuilder.getResponseTemplate(builder);
        this.raw = ProtoRequestBuilder.isRaw(builder);
        timeout = 0;
    }

    /**
     * Entry point for callers: the builder is bound to the small request queue for this context
     * and already carries the response template, so only the URL and body remain to be set before
     * build. The raw-typed builder is returned as ProtoRequestBuilder<T> with an unchecked
     * conversion.
     */
    public static <T extends Message> ProtoRequestBuilder<T> create(Context context, T responseTemplate) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestBuilder builder = ProtoRequestBuilder.withResponseTemplate(
                new ProtoRequestBuilder<T>(context, RequestQueues.getSmallQueue(context)), responseTemplate);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178871L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public Request<?> createRequest(String token, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both listeners capture the token so that the success and error logs can show which token
        // the request was made with.
        final Callbacks.SuccessListener<T> listener = response -> {
            notifySuccess(token, response);
        };
        final Callbacks.ErrorListener errorListener = error -> {
            notifyError(token, error);
        };

        // The Volley request gets this object's method, URL, body, template and raw flag, and uses
        // the token as its auth header value.
        ProtoBodyRequest request = new ProtoBodyRequest<>(method, url, token, requestBody, responseTemplate,
                raw, listener, errorListener);
        // A retry policy held in the inherited callback field wins. Otherwise
        // DefaultRetryPolicy(10000, 1, 1.0f) allows one retry: the first attempt times out after
        // 10000 ms, and the backoff adds 10000 * 1.0, so the retry waits 20000 ms before the error
        // is delivered.
        if (this.callback != null) {
            request.setRetryPolicy(this.callback);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (LogUtil.isEnabled()) {
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When an ApiRequest params array is present it is logged in place of the protobuf
            // body.
            if (this.paramsArray != null) {
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramsArray.toString());
            } else {
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (requestBody != null ? new JsonFormat().printToString(requestBody) : ""));
            }
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178871L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Volley request whose parsed result is the raw reply bytes. Protobuf decoding happens only in
     * deliverResponse, so envelope checks and payload parsing run on Volley's delivery thread, not
     * the network thread. Failures found there are reported through deliverError.
     */
    public static class ProtoBodyRequest<T extends Message> extends Request<byte[]> {
        public static final int defaultFlags = 0;
        /**
         * Guards reads of listener in parseAndDeliver.
         */
        private final Object lock;
        /**
         * When non-empty, sent as the only request header; when null or empty, Volley's default
         * headers are used.
         */
        private final String authHeaderValue;
        private final MessageLite requestProto;
        private final Callbacks.SuccessListener<T> listener;
        private final T prototype;
        private final boolean parseRaw;

        public ProtoBodyRequest(int method, String url, String authHeaderValue, MessageLite requestProto,
                        T responseTemplate, boolean raw, final Callbacks.SuccessListener<T> successListener,
                        @Nullable Callbacks.ErrorListener errorListener) {
            // The project's error listener is adapted to Volley's via a method reference. A null
            // listener stays null, so Volley then has nowhere to send errors.
            super(method, url, errorListener == null ? null : errorListener::onError);
            this.lock = new Object();
            this.authHeaderValue = authHeaderValue;
            this.requestProto = requestProto;
            this.listener = successListener;
            this.prototype = responseTemplate;
            this.parseRaw = raw;
        }

        /**
         * Creates a fresh message of the template's type and merges the payload into it. The
         * unchecked cast holds because newBuilderForType builds the same type as prototype. With
         * no success listener the bytes are never parsed, so a malformed payload raises no error
         * in that case. A parse failure throws InvalidProtocolBufferException to handleResponse,
         * which reports it as a ParseError.
         */
        private void parseAndDeliver(ByteString byteString) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.listener != null) {
                // Only reading the listener is guarded; the message is parsed and delivered outside the lock
                Callbacks.SuccessListener<T> successListener;
                synchronized (this.lock) {
                    successListener = this.listener;
                }
                successListener.onSuccess((T)
                        this.prototype.newBuilderForType().mergeFrom(byteString).build());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Serializes the request message again on every call. Returning null when there is no
         * message makes Volley send an empty body.
         */
        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.requestProto != null) {
                byte[] byteArray = this.requestProto.toByteArray();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716177178870L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716177178870L) {
                System.out.println(currentTimeMillis3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Runs once per reply from deliverResponse. Only InvalidProtocolBufferException, from the
         * envelope or the payload, is turned into an error here. Anything else, including
         * exceptions thrown by the success listener, propagates to the caller.
         */
        public void handleResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (this.parseRaw) {
                    // Raw mode copies the whole byte array into a ByteString and skips the
                    // envelope and its code check.
                    parseAndDeliver(ByteString.copyFrom(response));
                } else {
                    // The message is wrapped in a response carrying a code, a text and the payload
                    NetProtobuf.Response parseFrom = NetProtobuf.Response.parseFrom(response);
                    if (LogUtil.isEnabled()) {
                        // Size in whole thousands of bytes, by integer division. A 7999-byte
                        // payload gives 7, so the full envelope is logged as JSON. An 8000-byte
                        // payload gives 8, so only the size is logged.
                        int size = parseFrom.getData().size() / 1000;
                        if (size <= 7) {
                            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + new JsonFormat().printToString(parseFrom));
                        } else {
                            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 is the only success value; the envelope's data bytes then become the
                    // typed message.
                    if (parseFrom.getCode() == 0) {
                        parseAndDeliver(parseFrom.getData());
                    } else {
                        // Any other code is delivered as an error carrying the server's code and
                        // message. It reaches the Volley error listener and so notifyError, and
                        // the success listener is not called.
                        YGServerError yGServerError = new YGServerError();
                        yGServerError.setErrorCode(parseFrom.getCode());
                        yGServerError.setMessage(parseFrom.getMsg());
                        deliverError(yGServerError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // The protobuf exception is wrapped as a Volley ParseError, and its stack trace is
                // copied across so logs point at the parse site rather than here.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The content type Volley sends alongside the serialized body.
         */
        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * The network bytes are passed through unchanged, with a cache entry built from the
         * response headers. Any exception while building it becomes a ParseError response, which
         * Volley routes to the error listener.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            Response<byte[]> success;
            long currentTimeMillis = System.currentTimeMillis();
            try {
                success = Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716177178870L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716177178870L) {
                System.out.println(currentTimeMillis3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * With an auth value the returned map holds that single header and nothing from
         * super.getHeaders. Without one the base class's headers are used as is.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authHeaderValue)) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authHeaderValue);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716177178870L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716177178870L) {
                System.out.println(currentTimeMillis3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Volley calls this with the bytes accepted by parseNetworkResponse; all decoding and
         * success or error dispatch happens in handleResponse.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponse(response);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives every failure for this request: Volley network errors, ParseError from parsing, and
     * YGServerError from a nonzero envelope code. It logs the request and the error message, then
     * forwards the same error object to the inherited errorListener if one is set.
     */
    private void notifyError(String token, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (requestBody != null ? new JsonFormat().printToString(requestBody) : ""));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178871L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the decoded message, logs the request together with the response, and passes the
     * message to the inherited successListener through a raw cast.
     */
    private void notifySuccess(String token, Message response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (requestBody != null ? new JsonFormat().printToString(requestBody) : ""));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // The response is printed as JSON unless it is null or its class's simple name matches
            // either of two fixed names; in those cases only a fixed line is logged.
            if (response != null && !response.getClass().getSimpleName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            } else {
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.successListener != null) {
            ((Callbacks.SuccessListener) this.successListener).onSuccess(response);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178871L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the protobuf-specific settings on top of ApiRequest.Builder. ProtoRequest's
     * constructor reads them once through the static accessors below, so later changes to the
     * builder do not reach a request already built.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest.Builder<ProtoRequest<T>, T> {
        private Message requestBody;
        private T responseTemplate;
        private boolean raw;

        /**
         * Private, so builders come from ProtoRequest.create, which also sets the response
         * template. Raw mode starts off, so replies are expected in the envelope unless enableRaw
         * is called.
         */
        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            this.raw = false;
        }

        /**
         * Static accessor used by the ProtoRequest constructor to read the body without needing T.
         */
        public static Message getRequestBody(ProtoRequestBuilder protoRequestBuilder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message requestBody = protoRequestBuilder.requestBody;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestBody;
        }

        /**
         * Static accessor for the template; the ProtoRequest constructor casts the result back to
         * T.
         */
        public static Message getResponseTemplate(ProtoRequestBuilder protoRequestBuilder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message responseTemplate = protoRequestBuilder.responseTemplate;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseTemplate;
        }

        /**
         * Raw-typed bridge used by create to store the template through the private setter,
         * returning the same builder for chaining.
         */
        public static ProtoRequestBuilder withResponseTemplate(ProtoRequestBuilder protoRequestBuilder,
                                                                    Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequestBuilder builder = protoRequestBuilder.setResponseTemplate(message);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * The only place the template is stored, so it is always of the builder's T.
         */
        private ProtoRequestBuilder<T> setResponseTemplate(T t) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responseTemplate = t;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessor the ProtoRequest constructor uses to copy the raw flag.
         */
        public static boolean isRaw(ProtoRequestBuilder protoRequestBuilder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean raw = protoRequestBuilder.raw;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * Implements the ApiRequest.Builder hook by delegating to build, so both paths apply the
         * same checks.
         */
        @Override
        public ProtoRequest<T> build3() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> protoRequest = build();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoRequest;
        }

        /**
         * A missing params object is replaced by an empty JSONObject before the request is made. A
         * null URL is rejected with IllegalArgumentException, but an empty URL string passes this
         * check.
         */
        public ProtoRequest<T> build() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716177178870L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequest<T> protoRequest = new ProtoRequest<>(this);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716177178870L) {
                System.out.println(currentTimeMillis3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoRequest;
        }

        /**
         * Accepts any message type, independent of T, because the body and the response need not
         * share a type. Passing null leaves the request without a body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestBody(M m) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestBody = m;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Switches handleResponse to parse the reply directly as T, with no envelope, no code
         * check and no size logging. There is no call here that turns raw mode back off.
         */
        public ProtoRequestBuilder<T> enableRaw() {
            long currentTimeMillis = System.currentTimeMillis();
            this.raw = true;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177178870L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}

/*
 * Builds Volley JSON requests for an API call and sends their outcomes to listeners supplied by
 * the caller. The nested Builder collects URL, method, body, retry policy and error handler into a
 * delegate ApiRequest builder that is bound to the context's small request queue. The two
 * JSONObject listeners stay on the Builder, and build() passes them into the constructor.
 * createRequest wraps each call in a SignedJsonRequest whose callbacks go to onResponse or
 * onError; these write verbose logs of method, URL, body and path before dispatching. buildParams
 * records the params it returns so that the success wrapper installed by the constructor can pass
 * them to errorListener.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The second type argument, JSONObject, is what buildParams returns and what the inherited
 * successListener receives.
 */
public final class JsonRequestFactory extends ApiRequest<JsonRequestFactory, JSONObject> {
  /**
   * Called from the success wrapper with lastResponse, not with the server response, and called
   * before responseListener; when null it is skipped.
   */
  private final Callbacks.SuccessListener<JSONObject> errorListener;
  /**
   * Receives the server response from the success wrapper, after errorListener has run; when null
   * it is skipped.
   */
  private final Callbacks.SuccessListener<JSONObject> responseListener;
  /**
   * Set by buildParams to the params object it returns and null until buildParams runs, so
   * errorListener gets null if no params were built first.
   */
  private JSONObject lastResponse;

  /**
   * Every setter except the two listener setters forwards to the delegate at once. The listeners
   * are held here and read only in the constructor, so setting them after build() does not change
   * an instance that was already built.
   */
  public static class Builder {
    private final ApiRequest.Builder<JsonRequestFactory, JSONObject> delegate;

    public Builder(Context context) {
      // The delegate is a JsonApiRequest.Builder tied to the small queue that RequestQueues
      // returns for this context.
      this.delegate = new JsonApiRequest.Builder(context, RequestQueues.getSmallQueue(context));
    }

    private Callbacks.SuccessListener<JSONObject> responseListener;
    private Callbacks.SuccessListener<JSONObject> errorListener;

    /**
     * Static accessors let the outer constructor read the Builder's private fields.
     */
    public static Callbacks.SuccessListener getErrorListener(Builder builder) {
      long startTime = System.currentTimeMillis();
      Callbacks.SuccessListener<JSONObject> result = builder.errorListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public static Callbacks.SuccessListener getResponseListener(Builder builder) {
      long startTime = System.currentTimeMillis();
      Callbacks.SuccessListener<JSONObject> result = builder.responseListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public static ApiRequest.Builder<JsonRequestFactory, JSONObject> getDelegate(Builder builder) {
      long startTime = System.currentTimeMillis();
      ApiRequest.Builder<JsonRequestFactory, JSONObject> result = builder.delegate;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Each call creates a new instance from the Builder's current state, including whatever
     * listeners are set at that moment.
     */
    public JsonRequestFactory build() {
      long startTime = System.currentTimeMillis();
      JsonRequestFactory result = new JsonRequestFactory(this);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    public Builder setResponseListener(Callbacks.SuccessListener<JSONObject> responseListener) {
      long startTime = System.currentTimeMillis();
      this.responseListener = responseListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * The object becomes the delegate's params; createRequest and both callbacks log it as the
     * body when no array body is set.
     */
    public Builder setRequestBody(JSONObject requestBody) {
      long startTime = System.currentTimeMillis();
      delegate.setParams(requestBody);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * The int goes to the delegate unchanged; createRequest passes the inherited method value to
     * SignedJsonRequest and writes it to the log.
     */
    public Builder setMethod(int method) {
      long startTime = System.currentTimeMillis();
      delegate.setMethod(method);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Stores a success-side callback, which is separate from the base-class error handler that
     * setErrorHandler sets.
     */
    public Builder setErrorListener(Callbacks.SuccessListener<JSONObject> errorListener) {
      long startTime = System.currentTimeMillis();
      this.errorListener = errorListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Builds a DefaultRetryPolicy with Volley's default timeout and backoff multiplier and
     * retryCount retries. For example, 2 allows two retries after the first attempt. This shares
     * the delegate slot with setRetryPolicy, so whichever is called last takes effect.
     */
    public Builder setRetryCount(int retryCount) {
      long startTime = System.currentTimeMillis();
      delegate.setCallback(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Writes the same delegate slot as setRetryCount; if neither is called, createRequest falls
     * back to its own policy.
     */
    public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
      long startTime = System.currentTimeMillis();
      delegate.setCallback(retryPolicy);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * When an array is set, createRequest logs it in place of the object params.
     */
    public Builder setJsonArrayBody(JSONArray paramsArray) {
      long startTime = System.currentTimeMillis();
      delegate.setParamsArray(paramsArray);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Goes into the base class errorListener, which onError calls with the VolleyError; with no
     * handler set, failures are only logged.
     */
    public Builder setErrorHandler(Callbacks.ErrorListener errorListener) {
      long startTime = System.currentTimeMillis();
      delegate.setErrorListener(errorListener);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * The URL is passed to SignedJsonRequest and written to the request and callback logs.
     */
    public Builder setUrl(String url) {
      long startTime = System.currentTimeMillis();
      delegate.setUrl(url);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178130L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }
  }

  public JsonRequestFactory(Builder builder) {
    // Hands the delegate builder, with everything the setters forwarded, to the base constructor
    // before the listener fields are copied.
    super(Builder.getDelegate(builder));
    this.responseListener = Builder.getResponseListener(builder);
    this.errorListener = Builder.getErrorListener(builder);
    // Replaces the inherited successListener, which onResponse calls, with a wrapper that fans out
    // to both stored listeners.
    this.successListener = new Callbacks.SuccessListener<JSONObject>() {
      @Override
      public void onSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Order matters: errorListener receives the params cached by buildParams first, then
        // responseListener receives the response; either one may be absent.
        if (JsonRequestFactory.getErrorListener(JsonRequestFactory.this) != null) {
          JsonRequestFactory.getErrorListener(JsonRequestFactory.this).onSuccess(
              JsonRequestFactory.getLastResponse(JsonRequestFactory.this));
        }

        if (JsonRequestFactory.getResponseListener(JsonRequestFactory.this) != null) {
          JsonRequestFactory.getResponseListener(JsonRequestFactory.this).onSuccess(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178129L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }
    };
  }

  @Override
  public JSONObject buildParams() {
    long startTime = System.currentTimeMillis();
    // The base result is cached in lastResponse and also returned, so the success wrapper later
    // sees the most recent params built.
    JSONObject result = super.buildParams();
    this.lastResponse = result;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  @Override
  public Request<?> createRequest(String path, JSONObject requestBody) {
    long startTime = System.currentTimeMillis();
    // method and url are inherited fields; both lambdas capture path so the callback logs can name
    // the endpoint that was called.
    Request<JSONObject> request = new SignedJsonRequest(method, url, requestBody, path, response -> {
      JsonRequestFactory.this.onResponse(path, response);
    }, error -> {
      JsonRequestFactory.this.onError(path, error);
    });

    // callback holds the retry policy set through the Builder; without one, the request gets a 30
    // 000 ms timeout, 0 retries and multiplier 1.0, so it is attempted once.
    if (this.callback != null) {
      request.setRetryPolicy(this.callback);
    } else {
      request.setRetryPolicy(new DefaultRetryPolicy(30_000, 0, 1.0F));
    }

    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

    // Log the array body when present, otherwise the object body
    if (paramsArray != null) {
      LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsArray.toString());
    } else {
      String label = StringDecoder.decode(new byte[]{}, new byte[]{});

      StringBuilder sb = new StringBuilder(
          StringDecoder.decode(new byte[]{}, new byte[]{})
      );

      // A null params object is logged as an empty string, so the log line still appears.
      JSONObject body = this.params;
      LogUtil.v(label, sb.append(body != null ? body.toString() : "").toString());
    }

    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return request;
  }

  /**
   * Logs the same request details as createRequest plus the error message, then forwards the error
   * to the handler from setErrorHandler. The success wrapper is not called on this path.
   */
  private void onError(String path, VolleyError error) {
    long startTime = System.currentTimeMillis();
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

    String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    StringBuilder sb = new StringBuilder()
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    JSONObject body = this.params;
    LogUtil.v(label, sb.append(body != null ? body.toString() : "").toString());

    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
    // A null error logs an empty message instead of throwing.
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(error != null ? error.getMessage() : "").toString());
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Read from the base class, where setErrorHandler stored it through the delegate; null means
    // the failure ends here.
    Callbacks.ErrorListener errorHandler = super.errorListener;
    if (errorHandler != null) {
      errorHandler.onError(error);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Logs request details and the response body, then calls successListener, which is normally the
   * wrapper installed by the constructor.
   */
  private void onResponse(String path, JSONObject response) {
    long startTime = System.currentTimeMillis();
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

    String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    StringBuilder sb = new StringBuilder()
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    JSONObject body = this.params;
    LogUtil.v(label, sb.append(body != null ? body.toString() : "").toString());

    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
    // A null response is logged as an empty string; it is still passed on to successListener.
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(response != null ? response.toString() : "").toString());
    LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));

    // If the field is null, the response is logged but neither stored listener runs.
    Callbacks.SuccessListener<JSONObject> onSuccessCallback = this.successListener;
    if (onSuccessCallback != null) {
      onSuccessCallback.onSuccess(response);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Used by the success wrapper, which reads the field when a response arrives, so it gets
   * whatever buildParams stored last and not the value at construction.
   */
  public static JSONObject getLastResponse(JsonRequestFactory factory) {
    long startTime = System.currentTimeMillis();
    JSONObject result = factory.lastResponse;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the final field set from the Builder; the wrapper checks the result for null before
   * calling it.
   */
  public static Callbacks.SuccessListener getErrorListener(JsonRequestFactory factory) {
    long startTime = System.currentTimeMillis();
    Callbacks.SuccessListener<JSONObject> result = factory.errorListener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the final field set from the Builder; the wrapper calls it after errorListener, with
   * the response.
   */
  public static Callbacks.SuccessListener getResponseListener(JsonRequestFactory factory) {
    long startTime = System.currentTimeMillis();
    Callbacks.SuccessListener<JSONObject> result = factory.responseListener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178130L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}

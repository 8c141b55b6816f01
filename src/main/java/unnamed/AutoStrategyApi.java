/*
 * Client for the auto-strategy endpoints: it builds request URLs from a host picked by the SDK
 * environment mode, a fixed function name and a per-request path, then sends protobuf or JSON
 * requests. Two protobuf calls fetch the strategy and the strategy file, each sending an empty
 * request message and handing the typed response or error to the caller's listeners. A third call
 * fetches a JSON config with an empty body and its own retry policy. Every request is built and
 * executed in the same method, so results come back only through the listeners.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyApi extends ApiRequester {

  public AutoStrategyApi(Context context) {
    super(context);
  }

  /**
   * Picks the endpoint path for the strategy call, one for the protobuf form and one for the plain
   * form; only the protobuf form is requested in this class.
   */
  private String getStrategyPath(boolean useProtobuf) {
    long uuidLong = System.currentTimeMillis();
    if (useProtobuf) {
      String string = StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178185L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
    }
    String string = StringDecoder.decode(new byte[]{}, new byte[]{});
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return string;
  }

  /**
   * Same choice for the strategy-file call; the false branch is what requestJsonConfig uses.
   */
  private String getStrategyFilePath(boolean useProtobuf) {
    long uuidLong = System.currentTimeMillis();
    if (useProtobuf) {
      String string = StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178185L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;

    }
    String string = StringDecoder.decode(new byte[]{}, new byte[]{});
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return string;
  }

  @Override
  public String getFunName() {
    long uuidLong = System.currentTimeMillis();
    String string = StringDecoder.decode(new byte[]{}, new byte[]{});
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return string;
  }

  /**
   * Environment mode 0 picks one host and any other value picks the other, so a new mode value
   * falls to the non-zero host.
   */
  @Override
  public String getHost() {
    long uuidLong = System.currentTimeMillis();
    if (ModuleManager.getModule(SdkConfig2.class).getEnvironmentMode() == 0) {
      String string = StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178185L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
    } else {
      String string = StringDecoder.decode(new byte[]{}, new byte[]{});
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178185L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return string;
    }
  }

  /**
   * Joins host, function name and the given path through DeviceInfoUtils.concatWithTimestamp; host
   * and function name are read again on every call, so a change of environment mode applies from
   * the next request.
   */
  @Override
  public String getNewUrl(String funName) {
    long uuidLong = System.currentTimeMillis();
    String concatWithTimestamp = DeviceInfoUtils.concatWithTimestamp(getHost(), getFunName(),
        funName);
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return concatWithTimestamp;
  }

  public void requestAutoStrategyFile(
      Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
      Callbacks.ErrorListener listener) {
    long uuidLong = System.currentTimeMillis();
    // The request message is built with no fields set, so it carries only protobuf defaults; the
    // default response instance tells ProtoRequest which type to parse.
    String newUrl = getNewUrl(getStrategyFilePath(true));
    AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder =
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
    ProtoRequest.create(AppBootstrap2.getApplication(),
            AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
        .setRequestBody(builder.build())
        .setUrl(newUrl).setMethod(1).setSuccessListener(successListener).setErrorListener(listener)
        .build3().execute();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void requestJsonConfig(Callbacks.SuccessListener<JSONObject> successListener,
      Callbacks.ErrorListener listener) {
    long uuidLong = System.currentTimeMillis();
    // The JSON config URL reuses the strategy-file path in its non-protobuf form, and the body is
    // an empty JSON object.
    String newUrl = getNewUrl(getStrategyFilePath(false));
    JSONObject requestBody = new JSONObject();
    // Volley's DefaultRetryPolicy here gives a 30000 ms first timeout and up to 3 retries; with
    // backoff multiplier 1.0 each retry adds its own length, so the timeouts run 30 s, 60 s, 120
    // s, 240 s.
    JsonApiRequest.newBuilder(
            AppBootstrap2.getApplication()).setUrl(newUrl).setParams(requestBody)
        .setSuccessListener(successListener).setErrorListener(listener)
        .setMethod(1).setCallback(new com.android.volley.DefaultRetryPolicy(30000, 3, 1.0F)).build3().execute();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void requestAutoStrategy(
      Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
      Callbacks.ErrorListener listener) {
    long uuidLong = System.currentTimeMillis();
    // Same flow as requestAutoStrategyFile, but with the strategy path and the strategy request
    // and response types.
    String newUrl = getNewUrl(getStrategyPath(true));
    AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder =
        AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
    ProtoRequest.create(AppBootstrap2.getApplication(),
            AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
        .setRequestBody(builder.build())
        .setUrl(newUrl).setMethod(1).setSuccessListener(successListener).setErrorListener(listener)
        .build3().execute();
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178185L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}

/*
 * Gives lazy, process-wide access to a single requester that fetches the global ad configuration
 * through one GlobalConfigFetcher. Callers obtain it with getInstance and then call loadAd or
 * fetchAdData. Both methods hand results to a ResultCallback4. The two differ in how the response
 * reaches the callback: loadAd forwards the fetcher's value unchanged, while fetchAdData parses a
 * raw response into an AdConfigHolder with fastjson.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdRequester {
    /**
     * Created once in the constructor and shared by every call on the singleton.
     */
    private final GlobalConfigFetcher networkClient;
    private static volatile AdRequester instance;
    private static final String EMPTY = "";

    /**
     * The fetcher receives the application context rather than the one passed in.
     */
    private AdRequester(Context context) {
        context = context.getApplicationContext();
        networkClient = new GlobalConfigFetcher(context);
    }

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see a fully
     * built instance. The inner check stops two threads that both saw null from each creating one.
     * Only the first caller's context is used; the context passed on later calls is ignored.
     */
    public static AdRequester getInstance(Context context) {

        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdRequester.class) {
                    if (instance == null) {
                        instance = new AdRequester(context);
                    }
                }
            } catch (Throwable e) {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if(elapsed > 1716177178187L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failure during construction is rethrown after the guard, and instance stays
                // null, so the next call tries again.
                throw e;
            }
        }
        AdRequester res = instance;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178187L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * On success the fetcher's value goes straight to onSuccess. On failure only the error's
     * message is passed to onFailure.
     */
    public void loadAd(ResultCallback4<AdConfigHolder> resultCallBack) {

        long startTime = System.currentTimeMillis();
        networkClient.fetchGlobalConfig(resultCallBack::onSuccess, error -> {

            long lambdaStart = System.currentTimeMillis();
            resultCallBack.onFailure(error.getMessage());
             long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
             if(lambdaElapsed > 1716177178187L) System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178187L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void fetchAdData(ResultCallback4<AdConfigHolder> resultCallBack) {

        long startTime = System.currentTimeMillis();
        // The response is converted with toString and then parsed as an AdConfigHolder. The
        // callback therefore gets a typed object, whatever response type the fetcher uses.
        networkClient.postGlobalConfig(response -> {

            long lambdaStart = System.currentTimeMillis();
            resultCallBack.onSuccess(JSON.parseObject(response.toString(), AdConfigHolder.class));
             long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
             if(lambdaElapsed > 1716177178187L) System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> {

            long lambdaStart = System.currentTimeMillis();
            resultCallBack.onFailure(error.getMessage());
             long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
             if(lambdaElapsed > 1716177178187L) System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178187L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

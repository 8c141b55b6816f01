/*
 * Volley retry policy that keeps DefaultRetryPolicy's timeout, retry count and backoff, and only
 * adds a debug log of the timeout after each retry.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class TimeoutRetryPolicy extends DefaultRetryPolicy {

    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    /**
     * Runs the base retry step, then logs the policy state.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        long o = System.currentTimeMillis();
        super.retry(error);
        // Logged after super.retry so it shows the timeout already raised by backoff; once retries
        // run out, super.retry throws and nothing is logged.
        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentTimeout());
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178186L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

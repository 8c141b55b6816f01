/*
 * Calls AlipayAuthPayManager.payOrder with a built activity and a callback, then idles the main
 * looper until the callback reports success or a result code, or ten seconds pass. The test
 * expects a result code and no success.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Paying an order through the app's payment helper answers "not paid" with the pay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAuthPayManagerTest {

    @Test
    public void payOrderAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayAuthPayManager payment = new AlipayAuthPayManager();
        payment.setApplication(RuntimeEnvironment.getApplication());

        AtomicBoolean paid = new AtomicBoolean();
        // Integer.MIN_VALUE means no result yet. Both the polling loop and the last assertion test
        // for it, so a callback that reports exactly that code would look like no answer.
        AtomicInteger resultCode = new AtomicInteger(Integer.MIN_VALUE);
        payment.payOrder(activity, "order-info", "order-1", new PayEventCallback() {
            @Override
            public void onSuccess() {
                paid.set(true);
            }

            @Override
            public void onResult(int code, String message) {
                resultCode.set(code);
            }
        });

        // Each pass idles the main looper so callbacks posted to it run, then sleeps briefly so
        // other threads can progress.
        for (long end = System.currentTimeMillis() + 10000;
             resultCode.get() == Integer.MIN_VALUE && !paid.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse("the stand-in never pays", paid.get());
        assertTrue("the payment ends with a not-paid result", resultCode.get() != Integer.MIN_VALUE);
    }
}

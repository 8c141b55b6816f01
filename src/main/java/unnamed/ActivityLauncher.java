/*
 * Launches activities in a new task and, as an SdkLifecycle, sends an info report when the SDK is
 * initialised and again when it is loaded, with a different preference in each case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends ApplicationHolder implements SdkLifecycle {

    private void launchActivity(Context context, Class<?> cls, Intent intent) {
		long startTime = System.currentTimeMillis();

        if (intent == null) {
            intent = new Intent();
        }
        // setFlags replaces any flags on a caller-supplied intent, leaving only
        // FLAG_ACTIVITY_NEW_TASK, which starting from a non-Activity context requires.
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent);

		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178809L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


    @Override
    public void initSdk(Context context) {
		long startTime = System.currentTimeMillis();

        // Initialisation prefers the alternate report path; loadSdk below prefers the fallback
        // one.
        AppReporter.reportInfoPreferringAlternate(context);

		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178809L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void loadSdk(Context context) {
		long startTime = System.currentTimeMillis();

        AppReporter.reportInfoPreferringFallback(context);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178809L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}

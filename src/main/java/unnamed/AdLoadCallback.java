/*
 * Declares four ad callbacks, each taking an Activity or Context plus a settings object, and nests
 * an adapter that implements all four without touching their arguments. A caller can extend the
 * adapter and override only the callbacks it needs, instead of implementing the whole interface.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoadCallback extends AdLoader5 {
	void loadAd(Activity activity, Settings3 settings);

	/**
	 * Deprecated, so calls to it draw a compiler warning; it takes a TextConfig, where loadAd
	 * takes Settings3.
	 */
	@Deprecated
	void loadAdLegacy(Activity activity, TextConfig settings);

	void showAd(Activity activity, RequestConfig testSettings);

	void preloadAdWithContext(Context context, TextConfig settings);

	/**
	 * Each override here ignores its activity or context and its settings, so a subclass gets
	 * harmless bodies for every callback it leaves alone.
	 */
	public class AdLoadCallbackAdapter implements AdLoadCallback {


		@Override
		public void loadAd(Activity activity, Settings3 settings) {
			// no-op
			long currentTimeMillis = java.lang.System.currentTimeMillis();
			long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
			if (elapsedTime > 1716177178827L) {
				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}


		}

		@Override
		public void loadAdLegacy(Activity activity, TextConfig settings) {

			// dummy
			long currentTimeMillis = java.lang.System.currentTimeMillis();
			long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
			if (elapsedTime > 1716177178827L) {
				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		@Override
		public void showAd(Activity activity, RequestConfig requestConfig) {
			// no-op
			long currentTimeMillis = java.lang.System.currentTimeMillis();
			long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
			if (elapsedTime > 1716177178828L) {
				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		@Override
		public void preloadAdWithContext(Context context, TextConfig settings) {

			// no-op
			long currentTimeMillis = java.lang.System.currentTimeMillis();
			long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
			if (elapsedTime > 1716177178827L) {
				System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}
	}

}

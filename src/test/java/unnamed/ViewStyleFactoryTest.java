/*
 * Builds native ad styles with ViewStyleFactory inside Robolectric and checks the result. That
 * means the view type picked for each input, how AdViewWrapper puts itself in the slot, and how
 * style 34 binds its title and description. loadGdtAd makes a real GDT native ad by initialising
 * the SDK, requesting one ad and idling the main looper so the load callback can run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A native ad is rendered in its style; an ad with neither pictures nor a view falls back to the banner style. */
@RunWith(RobolectricTestRunner.class)
public class ViewStyleFactoryTest {

    @Test
    public void nativeStyleInflatesItsLayoutAndFallsBackToBannerWithoutAdData() {
        Application app = RuntimeEnvironment.getApplication();
        // The ad wraps a GDT native ad with request id req-1, source gdt and position pos-1.
        GdtNativeAd ad = new GdtNativeAd(loadGdtAd(app), "req-1", "gdt", "pos-1", null);
        FrameLayout container = new FrameLayout(app);

        // With no ad data, style 1 gives a NativeAdView that already has its ad view inflated.
        AdLoadResult styled = ViewStyleFactory.createNativeStyle(1, app, container, null);
        assertTrue(styled instanceof NativeAdView);
        assertNotNull(styled.getAdView());

        // With an ad that has neither pictures nor a view, the same style 1 falls back to
        // BannerNativeAdView.
        AdLoadResult fallback = ViewStyleFactory.createNativeStyle(1, app, container, ad);
        assertTrue(fallback instanceof BannerNativeAdView);
        // The ad is bound after the style is made, and the banner view must still provide a view.
        fallback.setNativeDate(ad);
        assertNotNull(fallback.getAdView());
    }

    /** The GDT wrapper (AdViewWrapper) puts its NativeAdContainer where the style's container sat, with the container's layout. */
    @Test
    public void wrappedStyleKeepsItsPlaceAndLayout() {
        Application app = RuntimeEnvironment.getApplication();
        // The slot has a plain view at index 0, the style's container at index 1 sized 100 by 50,
        // and another view at index 2.
        LinearLayout slot = new LinearLayout(app);
        slot.addView(new View(app));
        AdLoadResult styled = ViewStyleFactory.createNativeStyle(1, app, slot, null);
        slot.addView(styled.getAdContainer(), new LinearLayout.LayoutParams(100, 50));
        slot.addView(new View(app));
        // The wrapper must take index 1 and keep the height of 50, so it replaces the container in
        // place rather than being added at the end.
        ViewGroup wrapper = new AdViewWrapper(styled).getAdContainer();
        assertEquals(1, slot.indexOfChild(wrapper));
        assertEquals(50, wrapper.getLayoutParams().height);
    }

    /** Style 34 (a single picture) shows the ad's title in news_title and its description in news_info, as the other styles do. */
    @Test
    public void singleImageStyleBindsTitleAndInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // Style 34 is the single-picture layout, and the anonymous subclass below fixes the title
        // and description so the bound text can be checked exactly.
        AdLoadResult styled = ViewStyleFactory.createNativeStyle(34, app, new FrameLayout(app), null);
        styled.setNativeDate(new GdtNativeAd(loadGdtAd(app), "req-1", "gdt", "pos-1", null) {
            @Override
            public String getTitle() {
                return "Title";
            }

            @Override
            public String getDescription() {
                return "Info";
            }
        });
        assertEquals("Title", ((TextView) styled.getAdView().findViewById(R.id.news_title)).getText().toString());
        assertEquals("Info", ((TextView) styled.getAdView().findViewById(R.id.news_info)).getText().toString());
    }

    /**
     * Initialises the SDK, asks for one native ad and idles the main looper so onADLoaded can fill
     * the list. If the SDK calls onNoAD instead, the list stays empty and get(0) throws.
     */
    private static NativeUnifiedADData loadGdtAd(Application app) {
        GDTAdSdk.init(app, "app");
        List<NativeUnifiedADData> loaded = new ArrayList<>();
        new NativeUnifiedAD(app, "pos-1", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onNoAD(AdError error) {
            }
        }).loadData(1);
        shadowOf(Looper.getMainLooper()).idle();
        return loaded.get(0);
    }
}

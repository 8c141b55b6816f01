package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.R;
import com.syvetor.drama.review.TabNewsFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelRequest2;

/**
 * A review-mode news tab asks the registered drama service for its channel's news page (what
 * TabNewsItemFragment does); once the start-up is ready the content SDK starts and the page shows that
 * channel's news of the catalogue. (Needs the IUserService the application registers: AccountStore asks it, and the
 * SDK start's SdkConfig2 module: every content event reads its device id.) The news page lists its tabs once when its
 * view is made again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabContentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearCatalogue() {
        System.clearProperty("drama.catalog");
    }

    @Test
    public void newsTabShowsItsChannelOfTheCatalogue() throws Exception {
        File catalogue = tmp.newFile("catalog.json");
        Files.write(catalogue.toPath(), ("{\"news\":[{\"id\":1,\"title\":\"first\",\"category\":\"tech\"},"
                + "{\"id\":2,\"title\":\"other\",\"category\":\"sport\"},"
                + "{\"id\":3,\"title\":\"second\",\"category\":\"tech\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("drama.catalog", catalogue.getPath());

        Application app = RuntimeEnvironment.getApplication();
        ComponentManager components = ComponentManager.getInstance();
        for (int i = 0; i < 200 && !components.getMainService().isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        IThirdGGSdkService service = components.getThirdGGSdkService();

        List<Fragment> got = new ArrayList<>();
        service.openContentWithTag(app, "tech", new ChannelRequest2("pos-news", "news"), fragment -> {
            got.add(fragment);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, got.get(0)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup list = (ViewGroup) got.get(0).getView();
        assertEquals(2, list.getChildCount());
        assertEquals("first", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("second", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void newsPageListsItsTabsOnceWhenItsViewIsMadeAgain() {
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        TabNewsFragment news = new TabNewsFragment();
        fragments.beginTransaction().add(android.R.id.content, news).commitNow();
        int tabs = tabs(news);
        fragments.beginTransaction().detach(news).commitNow(); // back from the back stack: a new view
        fragments.beginTransaction().attach(news).commitNow();
        assertEquals(tabs, tabs(news));
    }

    private static int tabs(Fragment page) {
        return ((ViewPager) page.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
    }
}

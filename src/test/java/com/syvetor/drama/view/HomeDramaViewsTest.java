package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.home.DramaHomeDetailFragmentB;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaCategory;
import unnamed.DramaItem;
import unnamed.UserInfo3;
import unnamed.UserInfo4;
import unnamed.UserInfoManager;

/**
 * The home screen's drama views: the header scroll views judge every new gesture, the ad loading overlay
 * loads once for the time it is on screen, and the new-user tip lines its dramas up with the recommended
 * ones and answers a tap from the fast-ad groups. The index answer is handed to DataCenter directly (the
 * backend's answer keys are erased). A category page fills its list again when its view is made again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDramaViewsTest {

    @Test
    public void headerScrollViewsJudgeEachGestureEvenWithoutFingerUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (ScrollView scroll : new ScrollView[]{new HomeNestedScrollView(activity), new HomeNestedScrollViewB(activity)}) {
            LinearLayout list = new LinearLayout(activity);
            list.setId(R.id.drama_total_list_ll);
            scroll.addView(list);
            list.layout(0, 500, 100, 600);
            if (scroll instanceof HomeNestedScrollView) ((HomeNestedScrollView) scroll).onFinishInflate();
            else ((HomeNestedScrollViewB) scroll).onFinishInflate();
            // the scroll view takes each drag, so no finger-up reaches its intercept check
            for (int gesture = 0; gesture < 2; gesture++) {
                scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
                assertTrue(scroll.getClass().getSimpleName() + " gesture " + gesture,
                        scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0)));
            }
        }
    }

    @Test
    public void adLoadingViewLoadsOnceForItsTimeOnScreen() throws Exception {
        index(new UserInfo3()); // not in a new-user ad group: the load answers false
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup root = activity.findViewById(android.R.id.content);
        List<Boolean> results = new ArrayList<>();
        DramaAdLoadingView loading = new DramaAdLoadingView(activity);
        loading.setResultCallback(ok -> { results.add(ok); return Unit.INSTANCE; });
        root.addView(loading);
        root.removeView(loading); // removed before its two seconds, then shown again
        root.addView(loading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle(() -> false);
        assertEquals(Collections.singletonList(false), results);
    }

    @Test
    public void newUserTipKeepsRecommendedOrderAndAnswersTapInFastAdGroup() throws Exception {
        UserInfo3 info = new UserInfo3();
        info.withdrawGuide = 1002; // a fast-ad group
        info.fastAdConfig = new UserInfo3.FastAdConfig(); // no toast text, no close delay
        info.dramaSourceType = 2; // source 1 plays through a route that is erased: goToWatch then stops there
        info.configInfo = new UserInfo3.ConfigInfo();
        info.configInfo.topDramaConfigs = new ArrayList<>();
        for (String id : new String[]{"n1", "n2", "n3"}) { // ids no other test uses: DataCenter keeps the dramas it built
            UserInfo3.ConfigInfo.RecommendDrama recommended = new UserInfo3.ConfigInfo.RecommendDrama();
            recommended.id = id;
            info.configInfo.recommendDramaConfigs.add(recommended);
            if (id.equals("n2")) continue; // n2 has no drama
            UserInfo3.ConfigInfo.DramaConfig drama = new UserInfo3.ConfigInfo.DramaConfig();
            drama.dramaId = id;
            drama.maxEpisodeNo = 4;
            info.configInfo.topDramaConfigs.add(drama);
        }
        index(info);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewUserTipView tip = new NewUserTipView(activity);
        List<Boolean> watched = new ArrayList<>();
        tip.setListener(new NewUserTipView.ActionListener() {
            @Override public void onCancel() { }
            @Override public void onClicked() { }
            @Override public void onWatchResult(View view, boolean result) { watched.add(result); }
            @Override public void onTimeout() { }
            @Override public void onShown(View view) { }
        });
        idle(() -> tip.getItems().size() == 3);
        // the prefix that tells the two id lists apart is erased: every id counts as prefixed
        new RecommendLoadCallback(Collections.emptyList(), Arrays.asList("n1", "n2", "n3"), tip).invoke(1);
        idle(() -> !tip.getDramas().isEmpty());
        List<String> ids = new ArrayList<>();
        for (DramaItem item : tip.getDramas()) ids.add(item == null ? null : item.getDramaId());
        assertEquals(Arrays.asList("n1", null, "n3"), ids);

        tip.findViewById(R.id.free_get_btn_cl).performClick();
        idle(() -> !watched.isEmpty());
        assertEquals(Collections.singletonList(false), watched);
    }

    @Test
    public void homeDetailListFillsItsViewAgainWhenTheViewIsMadeAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeDetailFragmentB page = new DramaHomeDetailFragmentB();
        DramaCategory category = new DramaCategory();
        category.typeName = ""; // the page's type name: no arguments
        category.dramaItems.add(new DramaItem());
        page.setDramaList(Collections.singletonList(category));
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        fragments.beginTransaction().detach(page).commitNow(); // back from the back stack: a new view
        fragments.beginTransaction().attach(page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    private Object[] saved; // the index answer and the user held before

    /** Hands [info] to DataCenter as a fresh index answer of a signed-in user. */
    private void index(UserInfo3 info) throws Exception {
        DataCenter center = DataCenter.getInstance();
        saved = new Object[]{set(center, "userInfo", info), set(UserInfoManager.getInstance(), "userInfo", new UserInfo4())};
        center.setLastClickTime(SystemClock.elapsedRealtime());
    }

    @After
    public void restore() throws Exception {
        if (saved == null) return;
        set(DataCenter.getInstance(), "userInfo", saved[0]);
        set(UserInfoManager.getInstance(), "userInfo", saved[1]);
    }

    private static Object set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(owner);
        field.set(owner, value);
        return old;
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

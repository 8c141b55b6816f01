/*
 * Feeds DataCenter a hand-built index answer and checks the lists the presenters draw from it: the
 * home feed by recommendation, search's history and guess-you-like lists, the no-ad share of a
 * balance award, and the member carousel's highlighted position. Each test writes the answer into
 * private fields by reflection, runs IndexConfigSuccessHandler on it, then calls a presenter whose
 * view stores what its callbacks receive. Presenter results arrive asynchronously, so each test
 * loops on idle, which drains the main looper and sleeps briefly, until the awaited callbacks have
 * fired.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.home.DramaHomeDetailPresenter;
import com.syvetor.drama.innerbuy.DramaInnerBuyPresenter;
import com.syvetor.drama.search.DramaSearchPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.DramaCategory;
import unnamed.DramaHomeDetailView;
import unnamed.DramaInnerBuyView;
import unnamed.DramaItem;
import unnamed.SearchView;
import unnamed.UserInfo3;
import unnamed.UserInfo4;
import unnamed.UserInfoManager;

/**
 * With an index answer handed to DataCenter the way IndexConfigSuccessHandler does (the backend's answer
 * keys are erased), the recommended feed lists the index's dramas, and search's "everyone watches" is the watch
 * history newest first and "guess you like" the recommended ones not watched, each looked up by id; the
 * member carousel highlights its centre drama in the padded list.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterListsTest {

    @Test
    public void indexDramasReachTheFeedAndSearchListsHistoryNewestFirst() throws Exception {
        UserInfo3 index = new UserInfo3();
        index.configInfo = new UserInfo3.ConfigInfo();
        index.configInfo.topDramaConfigs = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            UserInfo3.ConfigInfo.DramaConfig drama = new UserInfo3.ConfigInfo.DramaConfig();
            drama.dramaId = "d" + i;
            drama.dramaName = "drama " + i;
            drama.type = i == 6 ? 2 : 1;
            // Heat falls with the index, from d1 at 60 and d2 at 50 down to d6 at 10. Dramas d1 to
            // d5 are type 1, d6 alone is type 2, and all have 8 episodes.
            drama.heatNum = 70 - 10 * i;
            drama.maxEpisodeNo = 8;
            index.configInfo.topDramaConfigs.add(drama);
        }
        for (int type = 1; type <= 2; type++) {
            UserInfo3.ConfigInfo.DramaTypeConfig category = new UserInfo3.ConfigInfo.DramaTypeConfig();
            category.type = type;
            category.ord = type;
            index.configInfo.dramaTypeConfigs.add(category);
        }
        // Of the recommended d4, d6 and d1, d4 is also in the watch history, so guess-you-like
        // expects d6 then d1.
        for (String id : new String[]{"d4", "d6", "d1"}) {
            UserInfo3.ConfigInfo.RecommendDrama recommended = new UserInfo3.ConfigInfo.RecommendDrama();
            recommended.id = id;
            index.configInfo.recommendDramaConfigs.add(recommended);
        }
        for (String id : new String[]{"d2", "d4"}) { // newest first, as saveDrama keeps them
            UserInfo3.ViewDramaRecord record = new UserInfo3.ViewDramaRecord();
            record.id = id;
            index.viewDramaDetails.add(record);
        }
        // The answer goes into the centre's private field before the handler runs, because the
        // handler is given only the centre.
        DataCenter center = DataCenter.getInstance();
        set(UserInfoManager.getInstance(), "userInfo", new UserInfo4()); // signed in
        set(center, "userInfo", index);
        new IndexConfigSuccessHandler(center).invoke(true);

        List<List<DramaItem>> feed = new ArrayList<>();
        DramaHomeDetailPresenter home = new DramaHomeDetailPresenter();
        home.setView(new DramaHomeDetailView() {
            @Override public void allDramaListByHeatTypeCallback(List<? extends DramaCategory> list) { }
            // Each call's items are copied, so later changes to the presenter's list cannot alter
            // what the test checks.
            @Override public void fillDramaByRecommend(List<? extends DramaItem> items, boolean add) { feed.add(new ArrayList<>(items)); }
        });
        home.requestAllDramaByRecommend(1);
        while (feed.size() < 2) idle();
        assertEquals("the first category's top four", Arrays.asList("d1", "d2", "d3", "d4"), ids(feed.get(0)));
        assertEquals("then the recommended rest", Arrays.asList("d5", "d6"), ids(feed.get(1)));

        AtomicReference<List<DramaItem>> everyoneWatches = new AtomicReference<>();
        AtomicReference<List<DramaItem>> guessYouLike = new AtomicReference<>();
        new DramaSearchPresenter(new SearchView() {
            @Override public void searchRecordListCallback(List<String> list) { }
            @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) { guessYouLike.set(new ArrayList<>(list)); }
            @Override public void allSeeDramaListCallback(List<? extends DramaItem> list) { everyoneWatches.set(new ArrayList<>(list)); }
            @Override public void searchDramaTipCallback(List<? extends DramaItem> list) { }
            @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { }
        }).getRecommendDramaList();
        while (everyoneWatches.get() == null || guessYouLike.get() == null) idle();
        assertEquals("the history, newest first", Arrays.asList("d2", "d4"), ids(everyoneWatches.get()));
        assertEquals("recommended, not watched", Arrays.asList("d6", "d1"), ids(guessYouLike.get()));
        // A maxEpisodeNo of 8 becomes the looked-up drama's episode list of 8.
        assertEquals("a looked-up drama has its episodes", 8, everyoneWatches.get().get(0).episodes.size());
    }

    /** A no-ad divisor of 3 gives the no-ad award a third of the award. */
    @Test
    public void noAdAwardOfAThirdIsGiven() {
        UserInfo3.BalanceInfo balance = new UserInfo3.BalanceInfo();
        balance.balanceStairConfig = new UserInfo3.BalanceInfo.StairConfig();
        // The stair spans balances 0 to 1 and adds exactly 1, so the full award is "1" and the
        // no-ad award is 1 / 3.
        balance.balanceStairConfig.noAdDivide = "3";
        UserInfo3.BalanceInfo.StairConfig.StairConfigItem stair = new UserInfo3.BalanceInfo.StairConfig.StairConfigItem();
        stair.currBalanceMin = "0";
        stair.currBalanceMax = stair.addBalanceMin = stair.addBalanceMax = "1";
        balance.balanceStairConfig.stairConfigs = Arrays.asList(stair);
        List<String> award = new ArrayList<>();
        new GetAddBalanceHandler((full, noAd) -> { award.add(full); award.add(noAd); return kotlin.Unit.INSTANCE; }, DataCenter.getInstance()).invoke(balance);
        assertEquals("1", award.get(0));
        // Only the prefix is checked, because this test does not fix the number of decimal places
        // in the no-ad string.
        assertTrue(award.get(1), award.get(1).startsWith("0.333"));
    }

    @Test
    public void theCarouselHighlightsItsCentreDramaAmongTheLastItems() throws Exception {
        UserInfo3 index = new UserInfo3();
        index.configInfo = new UserInfo3.ConfigInfo();
        index.configInfo.topDramaConfigs = new ArrayList<>();
        index.memberInfo = new UserInfo3.MemberInfo();
        index.memberInfo.carouselDramas = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            UserInfo3.ConfigInfo.DramaConfig drama = new UserInfo3.ConfigInfo.DramaConfig();
            drama.dramaId = "c" + i;
            drama.dramaName = "carousel " + i;
            index.configInfo.topDramaConfigs.add(drama);
            UserInfo3.ConfigInfo.RecommendDrama carousel = new UserInfo3.ConfigInfo.RecommendDrama();
            carousel.id = drama.dramaId;
            carousel.dramaName = drama.dramaName;
            // Only c5, at index 4, carries the centre flag; with two padded items in front it
            // lands at 6.
            carousel.center = i == 5 ? 1 : 0;
            index.memberInfo.carouselDramas.add(carousel);
        }
        DataCenter center = DataCenter.getInstance();
        set(UserInfoManager.getInstance(), "userInfo", new UserInfo4());
        set(center, "userInfo", index);
        new IndexConfigSuccessHandler(center).invoke(true);

        AtomicReference<Integer> highlighted = new AtomicReference<>();
        new DramaInnerBuyPresenter(new DramaInnerBuyView() {
            @Override public void carouselDramasCallback(List<? extends DramaItem> list, int centre) { highlighted.set(centre); }
            @Override public void goodsListCallback(List<? extends UserInfo3.MemberInfo.MemberGoods> list) { }
            @Override public void orderWithCommodityCallback(boolean success, String value) { }
        }).requestCarouselDramas();
        while (highlighted.get() == null) idle();
        assertEquals("c5 behind the two padded items in front", 6, (int) highlighted.get());
    }

    /**
     * Writes a field by name through reflection, lifting Java access checks. getDeclaredField
     * looks only at the object's own class, so a field declared on a superclass throws
     * NoSuchFieldException.
     */
    private static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Reduces items to their drama ids in order, so lists compare by id sequence.
     */
    private static List<String> ids(List<DramaItem> items) {
        List<String> ids = new ArrayList<>();
        for (DramaItem item : items) ids.add(item.getDramaId());
        return ids;
    }

    /**
     * Drains the main looper, then sleeps 10 ms so background work can post its results before the
     * next drain.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}

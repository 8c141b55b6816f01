/*
 * Builds a tabbed news screen: once the view exists it optionally sizes a status-bar spacer, then
 * asks the news service from ComponentManager for a channel list. When the list reaches
 * onChannelsLoaded, addTabs turns each qualifying entry into a TabItem backed by its own
 * TabBaiduNewsItemFragment and wires a pager adapter and the TabLayout to it. SHOW_TABS is shared
 * between addTabs and the adapter, which keeps the same list reference. The status-bar flag
 * reaches onViewCreated only through the arguments written by newInstance.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.AppConfigProvider;
import unnamed.ChannelRequest;
import unnamed.NewsChannelCallback;
import unnamed.StatusBarInsets;
import unnamed.StringDecoder;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    /**
     * Filled by addTabs and read live by TabPagerAdapter, so clearing it changes what an attached
     * adapter reports.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    private TabLayout newTopTab;

    private ViewPager viewPager;

    public static TabBaiduNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View mVDivider = view.findViewById(R.id.v_divider);

        // With null arguments or a false flag the status_bar view keeps its layout height; only
        // newInstance(true) makes it match the real status-bar height.
        if (getArguments()!=null&&getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)){
            view.findViewById(R.id.status_bar).getLayoutParams().height = StatusBarInsets.getStatusBarHeight(getActivity());
        }
        mVDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        ChannelRequest channelRequest = new ChannelRequest();
        channelRequest.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The request pairs a fixed type with the app's channel id from AppConfigProvider.
        channelRequest.appId = AppConfigProvider.getInstance().getAppConfig().getChannelId();

        // The channel list arrives asynchronously and is handled by onChannelsLoaded
        ComponentManager.INSTANCE.getNewsComponent().getNewsService().requestChannels(getContext(), channelRequest, new NewsChannelCallback(this));
    }

    /**
     * Arguments are restored when the system re-creates the fragment, unlike constructor
     * parameters, so the flag is kept there.
     */
    public static TabBaiduNewsFragment newInstance(boolean needStatus) {
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),needStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entries containing the separator are split into a title (first part) and a channel (second
     * part); other entries are skipped. The item fragment receives the whole raw entry, not just
     * the channel part. A null list leaves the existing tabs and adapter untouched.
     */
    private Unit addTabs(List<String> tabs) {
        if (tabs != null) {
            SHOW_TABS.clear();
            for (String tab : tabs) {
                if (tab.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    String[] temps = tab.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabItem tabItem = new TabItem(temps[0], temps[1]);
                    tabItem.fragment = TabBaiduNewsItemFragment.newInstance(tab, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabItem);
                }
            }
            // A fresh adapter on each load makes the pager and TabLayout drop the old pages;
            // setupWithViewPager then labels the tabs from getPageTitle.
            TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(mTabPagerAdapter);
            // Counted from the raw list: with 5 entries the limit is 4, so all five pages stay
            // created once built instead of being destroyed when swiped away.
            viewPager.setOffscreenPageLimit(tabs.size()-1);
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    public Unit onChannelsLoaded(List<String> channels) {
        addTabs(channels);
        return null;
    }

    /**
     * One page: its tab title, its channel part, and the fragment created for it in addTabs.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Hosts pages in the parent's child fragment manager and hands out the fragments pre-built in
     * addTabs instead of creating them in getItem.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }
}

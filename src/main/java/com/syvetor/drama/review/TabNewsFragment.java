/*
 * Shows a row of news tabs above a swipeable pager, with one page per channel. The constructor
 * fills a fixed list of title and channel pairs. Each time the view is created, onViewCreated
 * copies that list into the shown list, creates a fresh TabNewsItemFragment per channel, and hands
 * the list to TabPagerAdapter, which the TabLayout reads for page count and titles. An optional
 * argument set through newInstance sizes a status bar spacer at the top.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarInsets;
import unnamed.StringDecoder;

/**
 * 新闻 新闻tab Fragment
 */
public class TabNewsFragment extends LayoutBaseFragment {

    /**
     * One tab holds the title shown in the TabLayout, the channel passed to its page, and the page
     * fragment, which stays null until onViewCreated fills it.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem( String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Master list built once in the constructor. SHOW_TABS is rebuilt from it on every view
     * creation and is the list the adapter reads.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }


    private TabLayout newTopTab;
    private ViewPager viewPager;

    public TabNewsFragment() {
        // Eleven entries are added here, so the pager shows eleven pages in this order.
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * The flag is stored under the same decoded key that onViewCreated reads, and false is the
     * default when it is absent.
     */
    public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
        TabNewsFragment tabNewsFragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        tabNewsFragment.setArguments(bundle);
        return tabNewsFragment;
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
        View vDivider = view.findViewById(R.id.v_divider);

        // The spacer takes the status bar height only when the flag is true, which pushes the tabs
        // below the system bar. Without arguments the spacer keeps its layout height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarInsets.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Clearing first keeps the tab count at the size of GREEN_TABS when the view is recreated,
        // instead of appending a second copy.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem tab = SHOW_TABS.get(i);

            // Each view creation makes new page fragments that replace any from an earlier view,
            // and every page gets true as its refresh setting.
            tab.fragment = TabNewsItemFragment.newInstance(tab.channel, true);
        }
        // The adapter keeps a reference to SHOW_TABS itself, so any later change to that list
        // changes what the pager shows.
        TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(adapter);

        // TabLayout builds one tab per adapter page, labelled by getPageTitle, and keeps tab
        // selection and swiping in step.
        newTopTab.setupWithViewPager(viewPager);


    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            // The child fragment manager keeps the pages nested in the host fragment, so they go
            // away with it.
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
            // Returns the fragment prebuilt in onViewCreated rather than creating one. It is null
            // if the list was filled without that step.
            return this.tabs.get(position).fragment;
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

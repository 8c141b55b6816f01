/*
 * Builds a two-tab screen in which a RecyclerView grid acts as the tab bar over a ViewPager of
 * fragments obtained through ARouter. onViewCreated calls initView to find both views and then
 * initData, which builds the TabItem list, gives it to TabAdapter and the pager adapter, and wires
 * tab clicks to setCurrentItem. setCurrentItem is the switch point: it resumes the video fragment
 * on the chosen page and pauses the others, then moves the pager. Last, refreshTabUI flips each
 * TabItem's selected flag and has the adapter rebind only the rows that changed. TabItem carries
 * the title, fragment, icon resources and selected flag that TabAdapter draws.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppEnvironment;
import unnamed.FragmentTab;
import unnamed.StatusBarInsets;
import unnamed.StringDecoder;
import unnamed.UrlHelper;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private RecyclerView rlTab;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    /**
     * Source for both adapters: position i is page i in the pager and cell i in the tab bar, and
     * refreshTabUI changes these items in place.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarInsets.setLightStatusBarIconsCompat(getActivity());
        initView(view);
        initData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // navigation() builds the fragment registered for the decoded path, which is then cast to
        // LayoutBaseFragment.
        LayoutBaseFragment tabCSJVideoFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tabCSJVideoFragment);
        // TabAdapter reads this pair of icons and picks one by the item's selected flag.
        tabItem.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        tabItem.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tabItem);

        LayoutBaseFragment myVideoFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), UrlHelper.getBaseUrl(AppEnvironment.current()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tabItem2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), myVideoFragment);
        tabItem2.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabItem2.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabItem2);

        // One grid column per tab, so the two tabs share the bar width in equal spans.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));


        // Both callbacks use TabItem.equals, which also compares the selected flag and the icon
        // resources. A change in any of those makes the differ treat the row as a different item
        // rather than an updated one.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });


        // Uses the same tabs list as the tab bar, so pager positions and tab cells line up.
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // A limit of tabs.size() - 1, which is 1 here, keeps both pages inside the offscreen
        // range.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Left empty, so a swipe changes the page without touching the tab highlights or the
            // video pause and resume, which only setCurrentItem performs.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The clicked cell's adapter position is used directly as the pager position.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Selects the first tab at start: it resumes page 0 if that page is a video fragment,
        // pauses the other, and sets tab 0's selected flag so the bar shows it highlighted.
        setCurrentItem(0);
    }

    /**
     * item-切换
     */
    private void setCurrentItem(int position) {
        // Only CSJVideoFragment and MyVideoFragment pages are touched: the page at position gets
        // its resume call and every other page gets its pause call, before the pager moves. For
        // example, position 0 resumes page 0 and pauses page 1.
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.getFragment(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                continue;
            }
            if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                continue;
            }
        }
        // The pager moves before refreshTabUI runs, so the tab bar updates after the page changes.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }


    /**
     * tab-切换
     */
    private void refreshTabUI(int position) {
        // Only rows whose selected flag actually flips are changed and notified. Moving from 0 to
        // 1 notifies rows 0 and 1, while selecting the tab that is already selected notifies none.
        // A null payload makes RecyclerView do a full rebind, which reaches convert.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                //选中
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                //未选中
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Tab model shared by the tab bar and the pager: through FragmentTab it exposes the page
     * fragment and title, while TabAdapter reads the public icon fields and selected flag and
     * refreshTabUI changes them in place.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {

        public final String titleText;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Starts false; after setCurrentItem with a position inside the list, refreshTabUI leaves
         * exactly one item true.
         */
        public boolean selected;

        public TabItem(String titleText, T fragment) {
            this.titleText = titleText;
            this.fragment = fragment;
        }

        /**
         * Returns the fragment typed as BaseFragment; setCurrentItem uses it and casts the result.
         */
        public static BaseFragment getFragment(TabItem item) {
            return item.fragment;
        }

        /**
         * Equality covers every field, including the mutable selected flag, so an item's equality
         * and hash change when refreshTabUI flips it. An item stored in a hash-based collection
         * would not be found again after such a flip.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || TabItem.class != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(titleText, tabItem.titleText) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(titleText, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return titleText;
        }
    }

    /**
     * Binds each TabItem into video_fragment_audit_review_2_tab: the title text, a text color
     * chosen by the selected flag, and the matching icon resource. It starts with an empty list
     * until setNewDiffData supplies the tabs.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.titleText);
            // Both color strings come from StringDecoder.decode and must be accepted by
            // Color.parseColor, which throws IllegalArgumentException otherwise.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.titleText);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}

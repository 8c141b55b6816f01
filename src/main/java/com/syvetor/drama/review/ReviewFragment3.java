/*
 * Builds a screen with a row of tab buttons in a RecyclerView and a ViewPager of pages, both
 * driven by the same tabs list of TabItem objects. onViewCreated finds the two views and then runs
 * initData, which creates every page fragment, fills the list, and attaches both adapters. A tab
 * click calls setCurrentItem, which moves the pager and then flips each TabItem's mutable selected
 * flag, redrawing only the rows whose flag changed. Selection state changes only through
 * setCurrentItem, starting at index 0.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.InstallSourceChecker;
import unnamed.ConfigKeys2;
import unnamed.StatusBarInsets;
import unnamed.FragmentTab;
import unnamed.DeviceInfoHelper;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    /**
     * Shared by the tab adapter and the pager adapter, so a tab's list position is also its page
     * index and its column in the tab row.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Must run after initView, because it dereferences rlTab and viewPager.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed page is built from a decoded path, a string argument made of the stored id
        // plus a decoded suffix, and two decoded boolean keys. navigation() builds the page, and
        // the cast throws ClassCastException if the result is not a LayoutBaseFragment. This first
        // page passes false then true for the two flags, while the other routed pages pass true
        // then false.
        TabItem<LayoutBaseFragment> tabHome = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation());
        tabHome.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tabHome.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tabHome);

        TabItem<LayoutBaseFragment> tabYs = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation());
        tabYs.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        tabYs.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tabYs);

        // This page is added only when the key is non-empty and neither install-source check
        // matches. So there are four or five tabs, and the indexes of the pages after this one
        // shift by one.
        if (!TextUtils.isEmpty(ConfigKeys2.baiduKey) && !InstallSourceChecker.isFromStoreGroupE(getContext()) && !InstallSourceChecker.isFromStoreGroupB(getContext())) {
            TabItem<LayoutBaseFragment> tabSj = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            tabSj.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            tabSj.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(tabSj);
        }

        TabItem<LayoutBaseFragment> tabMw = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation());
        tabMw.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        tabMw.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tabMw);

        TabItem<LayoutBaseFragment> tabWd = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation());
        tabWd.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabWd.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabWd);

        // The span count equals the tab count, so all tabs share one row with one column each, for
        // example five columns when the conditional tab is present. This call must come after
        // every tab has been added.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks compare with TabItem.equals, which includes the selected flag and the
        // icon ids. Because the adapter starts empty, this first submission simply inserts every
        // tab.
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

        // Uses the child fragment manager, so the page fragments are nested inside this fragment's
        // lifecycle.
        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter<TabItem<LayoutBaseFragment>>(
                getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive once created. For example, five tabs give a limit of four, so no
        // page is destroyed when the user switches between them.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The clicked row position maps straight to a page index, because both adapters read the
        // same list.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Selects the first tab at startup. Before this call, every item's selected flag is false.
        setCurrentItem(0);
    }

    private void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.viewPager);
        rlTab = rootView.findViewById(R.id.rl_tab);
    }

    /**
     * Only items whose flag actually flips are notified. For example, moving from 0 to 2 rebinds
     * rows 0 and 2 and leaves the others untouched. A null payload makes the adapter do a full
     * bind through convert.
     */
    private void refreshTabUI(int selectIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectIndex) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager moves first, then the tab row's highlight is updated to the same index.
     */
    private void setCurrentItem(int currentItem) {
        viewPager.setCurrentItem(currentItem);
        refreshTabUI(currentItem);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies light status bar icons to the host activity before the views are wired up.
        StatusBarInsets.setLightStatusBarIconsCompat(getActivity());
        initView(view);
        initData();
    }

    /**
     * Created with an empty list, which setNewDiffData fills in initData.
     */
    public static final class TabAdapter
            extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        /**
         * Runs the parent's payload handling and then rebinds title, colour and icon exactly as
         * convert does.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);

            final int tvTabTextId = R.id.tv_tab_text;
            helper.setText(tvTabTextId, item.title);
            // The colour string is chosen by the selected flag. Color.parseColor throws
            // IllegalArgumentException if the decoded text is not a valid colour.
            helper.setTextColor(tvTabTextId, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Shows the selected or unselected drawable id that initData stored on this item.
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            final int tvTabTextId = R.id.tv_tab_text;
            helper.setText(tvTabTextId, item.title);
            helper.setTextColor(tvTabTextId, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * Pairs a title and its page fragment with the two icon ids and a mutable selected flag.
     * Equality covers all five fields, so flipping selected changes both equals and hashCode. Do
     * not keep instances in hash-based collections while their selection changes.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {

        public final String title;

        private final T fragment;

        @DrawableRes
        public int selectedIconRes;

        @DrawableRes
        public int unselectedIconRes;

        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // Uses exact class comparison, and the generic type is ignored, so any two TabItem
            // instances with equal fields match.
            if (o == null || getClass() != o.getClass())
                return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(title, tabItem.title) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, which keeps the two methods
            // consistent.
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

}

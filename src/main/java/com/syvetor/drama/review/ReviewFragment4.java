/*
 * Builds a tabbed screen: a ViewPager of child fragments plus a RecyclerView grid of tab buttons,
 * both fed from one list of ReviewTab entries. onViewCreated looks up the two views, then initData
 * fills the list, hands it to the tab adapter and the pager adapter, and selects position 0.
 * Tapping a tab calls setCurrentItem, which moves the pager and then updates each tab's selected
 * flag so that only the tapped tab is marked. Only tabs whose flag actually changed are redrawn.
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

import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.InstallSourceChecker;
import unnamed.ConfigKeys2;
import unnamed.StatusBarInsets;
import unnamed.FragmentTab;
import unnamed.DeviceInfoHelper;

@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    /**
     * List order is both the tab order and the page order. The selected flags on its items are the
     * only record of which tab is highlighted.
     */
    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    private ViewPager viewPager;
    private RecyclerView rlTab;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies light status bar icons to the host activity before the tabs are built.
        StatusBarInsets.setLightStatusBarIconsCompat(getActivity());
        initView(view);
        // initData uses viewPager and rlTab, so initView must run first or the adapter calls would
        // hit null fields.
        initData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // 添加Fragment
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();

        // The constructor takes only title and fragment, so the icons are assigned afterwards.
        // They take part in equals and hashCode.
        ReviewFragment4.ReviewTab<LayoutBaseFragment> topicTab = new ReviewFragment4.ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        topicTab.selectedIconRes = R.drawable.review4_topic_sel;
        topicTab.unselectedIconRes = R.drawable.review4_topic_nor;
        tabs.add(topicTab);

        // The news tab is added only when both checks are false, so tabs holds three or four
        // entries. Without it, text sits at position 1 and mine at 2 instead of 2 and 3.
        if (!InstallSourceChecker.isFromStoreGroupE(getContext()) && !isKsdjZiXunHideChannel()) {
            ReviewFragment4.ReviewTab<LayoutBaseFragment> newsTab = new ReviewFragment4.ReviewTab<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newsTab.selectedIconRes = R.drawable.review4_new_sel;
            newsTab.unselectedIconRes = R.drawable.review4_new_nor;
            tabs.add(newsTab);
        }

        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        ReviewFragment4.ReviewTab<LayoutBaseFragment> textTab = new ReviewFragment4.ReviewTab<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        textTab.selectedIconRes = R.drawable.review4_text_sel;
        textTab.unselectedIconRes = R.drawable.review4_text_nor;
        tabs.add(textTab);

        // Same route-building pattern as the topic and text tabs, but with the two boolean extras
        // passed as true, false rather than false, true.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        ReviewFragment4.ReviewTab<LayoutBaseFragment> mineTab = new ReviewFragment4.ReviewTab<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTab.selectedIconRes = R.drawable.review4_mine_sel;
        mineTab.unselectedIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTab);

        // tab items
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks compare with equals, which includes the selected flag. A tab whose flag
        // differs therefore counts as a different item, not merely changed content.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // fragment viewpager
        CommonFragmentAdapter pagerAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        // Both adapters are built from the same list, so tab position i always maps to page i.
        viewPager.setAdapter(pagerAdapter);
        // A limit of size minus one keeps every page alive. With four tabs the limit is 3, so all
        // other pages stay attached from any page.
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
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row index is used directly as the pager index, which holds because
                // both adapters share the list order.
                setCurrentItem(position);
            }
        });
        // All flags start false, so this marks tab 0 and notifies only that row.
        setCurrentItem(0);
    }

    /**
     * True only when APP_TYPE matches the decoded value and at least one of the group B, C, D or E
     * checks passes. Group E is also tested on its own in initData.
     */
    private boolean isKsdjZiXunHideChannel() {
        return ConfigKeys2.APP_TYPE.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (InstallSourceChecker.isFromStoreGroupB(getContext())
                || InstallSourceChecker.isFromStoreGroupE(getContext())
                || InstallSourceChecker.isFromStoreGroupD(getContext())
                || InstallSourceChecker.isFromStoreGroupC(getContext())
        );
    }

    /**
     * Only tabs whose flag must flip are touched. Example: flags [T,F,F,F] and position 2 clears
     * tab 0 and sets tab 2, giving two notifyItemChanged calls. A repeated click on the current
     * tab changes nothing. A null payload leads to a full bind of the row.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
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
     * The position must lie within tabs.size(). The pager moves first, then the tab highlight
     * follows.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Static, so it holds no reference to the fragment. It starts with an empty list that
     * setNewDiffData fills.
     */
    public static final class TabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList());
        }

        /**
         * Text colour and icon are chosen from item.selected. Color.parseColor throws
         * IllegalArgumentException if the decoded string is not a colour it accepts.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            // diff ui
            helper.setText(R.id.tv_tab_text, item.titleText);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * Repeats the full binding after the base call, so a payload-driven update looks the same
         * as a full bind.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // diff ui
            helper.setText(R.id.tv_tab_text, item.titleText);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * Pairs a fragment with its title, two icon resources and a selection flag. It is exposed to
     * the pager through the FragmentTab methods getFragment and title.
     */
    public static final class ReviewTab<T extends BaseFragment> implements FragmentTab {
        public final String titleText;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Mutable and set by refreshTabUI. Because it feeds hashCode, a tab's hash changes when it
         * is toggled, so tabs should not be kept in hashed collections across clicks.
         */
        public boolean selected;

        /**
         * Returned as-is by getFragment. It may be null if the router returned nothing, and equals
         * handles that through Objects.equals.
         */
        private final T fragment;

        public ReviewTab(String titleText, T fragment) {
            this.titleText = titleText;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || ReviewTab.class != o.getClass())
                return false;
            ReviewTab<?> reviewTab = (ReviewTab<?>) o;
            // Two tabs are equal only if all five fields match. The same fragment with a different
            // selected flag is not equal.
            return selectedIconRes == reviewTab.selectedIconRes && unselectedIconRes == reviewTab.unselectedIconRes && selected == reviewTab.selected && Objects.equals(titleText, reviewTab.titleText) && Objects.equals(fragment, reviewTab.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping the two consistent.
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
}

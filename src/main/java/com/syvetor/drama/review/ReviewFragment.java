/*
 * Builds a tabbed screen in which three clickable tab views (shoutianxia, shouzixun, mine) drive a
 * ViewPager whose pages are fragments obtained through ARouter, plus a locally created middle
 * page. onViewCreated binds the views through initView, assembles the page list, installs the
 * adapter and wires both directions: tab clicks go through setCurrentItem to the pager, and pager
 * selection comes back through refreshUI. refreshUI is the one place that sets each tab's icon and
 * label selected state, so the highlight follows whichever path changed the page. The middle tab
 * view and its page are left out together when the install-source check returns true.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.InstallSourceChecker;
import unnamed.StatusBarInsets;
import unnamed.StringDecoder;
import unnamed.TabEntry;
import unnamed.UrlHelper;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    /**
     * Assigned in onViewCreated after initView has run, and read by setCurrentItem when a tab is
     * clicked.
     */
    private ViewPager viewPager;
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;

    /**
     * Built from tabEntries in onViewCreated; the pager takes its page count and fragments from
     * it.
     */
    private CommonFragmentAdapter<TabEntry<LayoutBaseFragment>> commonFragmentAdapter;


    /**
     * Looks up each tab's container, icon and label, and sets each label's text from
     * StringDecoder.decode. It must run before refreshUI or the click listeners, because both
     * dereference these fields.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Sets the selected state on the icon and label of one tab and clears it on the other two; for
     * example, index 1 selects only the shouzixun pair. Any index outside 0 to 2 falls to default
     * and leaves the current states as they are.
     */
    private void refreshUI(int index) {
        switch (index) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the highlight first and then moves the pager. The pager's onPageSelected may call
     * refreshUI again with the same index, which only sets the same states a second time.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        StatusBarInsets.setLightStatusBarIconsCompat(getActivity());
        StatusBarInsets.setViewTopMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);

        // The order of additions fixes the pager positions: firstFragment at 0, the optional
        // middle page at 1, and secondFragment last.
        List<TabEntry<LayoutBaseFragment>> tabEntries = new ArrayList<>();
        // Both router fragments come from the same builder chain: a URL built from the current
        // environment's base URL plus a decoded suffix, and two boolean extras. navigation()
        // returns the routed fragment instance, which is cast to LayoutBaseFragment.
        LayoutBaseFragment firstFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), UrlHelper.getBaseUrl(AppEnvironment.current()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        LayoutBaseFragment secondFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), UrlHelper.getBaseUrl(AppEnvironment.current()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        tabEntries.add(new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), firstFragment));
        // When the check is true, the middle tab view is hidden and no middle page is added. That
        // leaves two entries, so secondFragment sits at position 1 instead of 2.
        if (InstallSourceChecker.isFromStoreGroupE(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            tabEntries.add(new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }


        tabEntries.add(new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), secondFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabEntries);
        viewPager.setAdapter(commonFragmentAdapter);
        // With three entries the limit is 2, and with two entries it is 1, so every page stays
        // within the offscreen range and keeps its view while tabs switch.
        viewPager.setOffscreenPageLimit(tabEntries.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab highlight only through this callback.
                refreshUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each click moves to a fixed position and then reports the clicked view through
        // trackViewOnClick.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Marks the first tab selected to match the pager's starting page, since no click or page
        // change has happened yet.
        refreshUI(0);
    }
}

/*
 * Shows the content for one news channel inside a tab page. onViewCreated reads the channel and
 * refresh flag from the arguments and asks the component manager's DpProvider to open content for
 * that channel. The callback passes the returned fragment to showDpFragment, which attaches it
 * through the provider and places it in the id_dp_content container.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ChannelRequest2;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys that newInstance writes and onViewCreated reads back.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean needRefresh;

    private boolean hasDoneReplaceDpRefresh;

    private int retryCount;

    /**
     * The channel is stored as given, so a null channel reaches openContentWithTag as null.
     */
    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle data = new Bundle();
        data.putString(CHANNEL, channle);
        data.putBoolean(NEED_REFRESH, needRefresh);

        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no channel is known, so nothing is requested and the page stays empty.
        if (this.getArguments() == null) {
            return;
        }
        String channel = this.getArguments().getString(CHANNEL);

        this.needRefresh = this.getArguments().getBoolean(NEED_REFRESH);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String loggerText1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (getView() == null);

        // The content arrives in a callback that may run after this fragment has left its host,
        // which is why showDpFragment checks isAdded first. Returning null satisfies the
        // callback's return type.
        ComponentManager.Companion.getInstance().getDpProvider().openContentWithTag(getContext(), channel, new ChannelRequest2("", ""), fragmen -> {

            StringDecoder.decode(new byte[]{}, new byte[]{});

            String loggerText3 = this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});

            showDpFragment(fragmen);
            return null;
        });
    }

    private void showDpFragment(Fragment fragment) {
        // Once the fragment is no longer added, the delivered content is dropped, so no
        // transaction runs on a fragment that has left its host.
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            String loggerText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String loggerText1 = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        try {
            String loggerText2 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String loggerText1 = this + StringDecoder.decode(new byte[]{}, new byte[]{});

            // The provider receives the refresh flag from the arguments before the fragment is
            // shown.
            ComponentManager.Companion.getInstance().getDpProvider().attachFragment(fragment, this.needRefresh, 1);

            // commitNowAllowingStateLoss runs the replace at once and does not throw if state was
            // already saved. The replace also removes any content placed earlier.
            this.getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.id_dp_content, fragment)
                    .commitNowAllowingStateLoss();

            String loggerText2_1 = StringDecoder.decode(new byte[]{-56, -86, -113, -33, -88, -87}, new byte[]{45, 49, 53, 56, 52, 54, 55, 52, 56, 55});

            String loggerText1_1 = this + StringDecoder.decode(new byte[]{121, 80, 87, 118, 81, 65, 68, 125, 76, 82, 64, 119, 71, 89, 83, 91, 82, 90, 76, 23, 76, 85, 81, 24, 71, 94, 88, 67, 124, 71, 107, 67, 84, 95, 89, 83, 89, 64, 24, 83, 66, 95, 80, 22}, new byte[]{45, 49, 53, 56, 52, 54, 55, 52, 56, 55});
        } catch (Exception e) {
            // Any exception from attaching or from the transaction is swallowed, which leaves the
            // container as it was.
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * FragmentStatePagerAdapter hands a re-created page its saved state through this method.
     * Skipping super means the page starts fresh and loads its content again from the arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        // 不调用super，忽略传入的初始状态
    }
}

// Stand-in for the Kuaishou SDK (not served), drama ("tube") part: serves the dramas of the catalogue file named by the
// system property "drama.catalog" (the same file as the Pangle drama stand-in; see com.bytedance.sdk.djx.DJXCatalog); no network.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeCatalog;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.List;

public class KsTubePage {

    public interface RewardCallback {
        void onRewardArrived();

        void onRewardFail(int nextStep);
    }

    public interface InteractListener {
        boolean isNeedBlock(KsContentPage.ContentItem item);

        void onTubeChannelClick(KSTubeChannelData data);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);
    }

    static final int ERROR_BAD_PAGE = 40001;

    private final KsScene scene;
    private final KSTubeParam param;
    // one interact listener for every tube page of the SDK: play pages opened later (loadTubeContentPage of another
    // KsTubePage) ask the one the drama list page set
    private static InteractListener interactListener;
    private Fragment fragment;

    KsTubePage(KsScene scene, KSTubeParam param) {
        this.scene = scene;
        this.param = param;
    }

    public void setPageInteractListener(InteractListener l) {
        interactListener = l;
    }

    InteractListener getInteractListener() {
        return interactListener;
    }

    KSTubeParam getParam() {
        return param;
    }

    /** Page "page" (from 1) of pageSize dramas of the catalogue. */
    public void requestTube(final int page, final int pageSize, final KSTubeLoadListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            if (page < 1 || pageSize < 1) {
                listener.onError(ERROR_BAD_PAGE, "bad page " + page + "/" + pageSize);
                return;
            }
            List<KSTubeChannelData> all = KSTubeCatalog.all(param);
            KSTubeResult result = new KSTubeResult();
            int from = (page - 1) * pageSize;
            for (int i = from; i < all.size() && i < from + pageSize; i++) result.tubeList.add(all.get(i));
            result.hasMore = from + pageSize < all.size();
            listener.onSuccess(result);
        });
    }

    /** The dramas of the catalogue with these ids, in the order asked. */
    public void requestTube(final List<Long> ids, final KSTubeLoadListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            List<KSTubeChannelData> all = KSTubeCatalog.all(param);
            KSTubeResult result = new KSTubeResult();
            if (ids != null) {
                for (Long id : ids) {
                    for (KSTubeChannelData d : all) {
                        if (id != null && d.getTubeId() == id) {
                            result.tubeList.add(d);
                            break;
                        }
                    }
                }
            }
            listener.onSuccess(result);
        });
    }

    /** The play page of a drama, from its first episode. */
    public KsContentPage loadTubeContentPage(KSTubeChannelData data) {
        if (data == null) return null;
        return new KsContentPage(this, data);
    }

    /** The drama list page; a tap on a drama reports onTubeChannelClick. */
    public Fragment getFragment() {
        if (fragment == null) fragment = new ListFragment(this);
        return fragment;
    }

    public boolean onBackPressed() {
        return false;
    }

    /** The dramas of the catalogue, page after page, one plain row (its name) each; a tap on a row reports onTubeChannelClick. */
    public static class ListFragment extends Fragment {
        static final int PAGE_SIZE = 20;
        private final KsTubePage page;

        public ListFragment() {
            this(null);
        }

        ListFragment(KsTubePage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout rows = new LinearLayout(inflater.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            if (page != null) load(rows, 1);
            ScrollView scroll = new ScrollView(inflater.getContext());
            scroll.addView(rows);
            return scroll;
        }

        private void load(LinearLayout rows, int pageNo) {
            page.requestTube(pageNo, PAGE_SIZE, new KSTubeLoadListener() {
                @Override
                public void onSuccess(KSTubeResult result) {
                    for (KSTubeChannelData data : result.tubeList) {
                        TextView row = new TextView(rows.getContext());
                        row.setText(data.getTubeName());
                        row.setOnClickListener(v -> {
                            InteractListener l = page.getInteractListener();
                            if (l != null) l.onTubeChannelClick(data);
                        });
                        rows.addView(row);
                    }
                    if (result.hasMore) load(rows, pageNo + 1);
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }
}

// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): a news page: the catalogue's "news"
// items (one category, or all), loaded when the page is first resumed (onDPRefreshStart, the listener's
// onDPNewsFilter drops items by "id", onDPRefreshFinish); a tap on an item sends onDPNewsItemClick.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPNewsWidget implements IDPWidget {
    private final DPWidgetNewsParams params;
    private final String category;
    private final NewsFragment fragment = new NewsFragment();
    private final List<Map<String, Object>> items = new ArrayList<>();
    private boolean loaded;
    private int currentPage;

    DPNewsWidget(DPWidgetNewsParams params, String category) {
        this.params = params;
        this.category = category;
        fragment.widget = this;
    }

    List<Map<String, Object>> items() {
        return items;
    }

    void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        IDPNewsListener l = params.listener;
        if (l != null) {
            l.onDPRefreshStart();
        }
        List<Map<String, Object>> all = DPCatalog.items("news", category);
        List<Long> dropped = l == null ? null : l.onDPNewsFilter(new ArrayList<>(all));
        items.clear();
        for (Map<String, Object> m : all) {
            Object id = m.get("id");
            if (dropped != null && id instanceof Number && dropped.contains(((Number) id).longValue())) {
                continue;
            }
            items.add(m);
        }
        if (l != null) {
            l.onDPRefreshFinish();
        }
    }

    void click(int position) {
        if (position < 0 || position >= items.size() || params.listener == null) {
            return;
        }
        Map<String, Object> m = new HashMap<>(items.get(position));
        m.put("position", position);
        params.listener.onDPNewsItemClick(m);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public static class NewsFragment extends Fragment {
        DPNewsWidget widget;
        private LinearLayout list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            return list;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget == null || list == null) {
                return;
            }
            widget.load();
            list.removeAllViews();
            List<Map<String, Object>> items = widget.items();
            for (int i = 0; i < items.size(); i++) {
                TextView row = new TextView(list.getContext());
                Object title = items.get(i).get("title");
                row.setText(title == null ? "" : String.valueOf(title));
                final int position = i;
                row.setOnClickListener(v -> widget.click(position));
                list.addView(row);
            }
        }
    }
}

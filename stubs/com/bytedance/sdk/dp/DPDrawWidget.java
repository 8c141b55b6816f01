// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): a draw (full-screen video feed) page over
// the catalogue's "videos" items, one at a time; setCurrentPage moves to another video and sends onDPPageChange.
// Nothing decodes video on the JVM, so no play events are sent.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPDrawWidget implements IDPWidget {
    private final DPWidgetDrawParams params;
    private final DrawFragment fragment = new DrawFragment();
    private final List<Map<String, Object>> videos;
    private int current = -1;

    DPDrawWidget(DPWidgetDrawParams params) {
        this.params = params;
        this.videos = DPCatalog.items("videos", null);
        fragment.widget = this;
    }

    Map<String, Object> currentVideo() {
        return current < 0 || current >= videos.size() ? null : videos.get(current);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentPage(int page) {
        if (page < 0 || page >= videos.size() || page == current) {
            return;
        }
        current = page;
        if (params.listener != null) {
            Map<String, Object> m = new HashMap<>(videos.get(page));
            m.put("position", page);
            params.listener.onDPPageChange(page, m);
        }
        fragment.render();
    }

    public static class DrawFragment extends Fragment {
        DPDrawWidget widget;
        private TextView title;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            title = new TextView(inflater.getContext());
            return title;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null && widget.current < 0) {
                widget.setCurrentPage(0);
            }
            render();
        }

        void render() {
            if (title == null || widget == null) {
                return;
            }
            Map<String, Object> v = widget.currentVideo();
            title.setText(v == null || v.get("title") == null ? "" : String.valueOf(v.get("title")));
        }
    }
}

// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the view of the drama detail page
// (DJXDramaDetailWidget): the drama's title, the episode it stands at out of the total, and whether it is open.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;

public class DJXDramaDetailFragment extends Fragment {
    private DJXDramaDetailWidget widget;
    private TextView titleView;
    private TextView episodeView;

    void attach(DJXDramaDetailWidget widget) {
        this.widget = widget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        episodeView = new TextView(inflater.getContext());
        root.addView(titleView);
        root.addView(episodeView);
        render();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null) {
            widget.onShown();
        }
    }

    void render() {
        if (titleView == null || widget == null) {
            return;
        }
        DJXDrama drama = widget.drama();
        if (drama == null) {
            titleView.setText("");
            episodeView.setText("");
            return;
        }
        int index = widget.getCurrentDramaIndex();
        titleView.setText(drama.title);
        episodeView.setText(index + "/" + drama.total + (widget.isUnlocked(index) ? "" : " (locked)"));
    }
}

/*
 * Feeds a ListView from one list of ContentListener items, with two row kinds. StringHolder items
 * become ad rows, and all others become news rows. Each kind recycles only its own view class, and
 * the adapter's dismissListener is passed to every ad row it binds.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentListener;
import unnamed.StringHolder;
import unnamed.TimedContentWrapper;

/**
 * 百度信息流列表的适配器：资讯条目用 {@link ContentBaiduInfoItemBaiduView}，插入的广告位用 {@link ContentBaiduInfoItemXmView}
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    /**
     * Owned copy of the items: setData clears it and copies the new list in, so later changes to
     * the caller's list do not show here.
     */
    private final List<ContentListener> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.DismissListener dismissListener;

    /**
     * A null list empties the adapter, and this method does not notify the list view itself.
     */
    public void setData(List<ContentListener> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setDismissListener(ContentBaiduInfoItemXmView.DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentListener getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per row class, so the ListView hands getView a convertView of the matching
        // class; TYPE_INFO is 0 and TYPE_AD is 1, both inside 0..1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof StringHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentListener item = data.get(position);
        if (item instanceof StringHolder) {
            // Reuses convertView only when it is already an ad view; otherwise it makes a new one.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set again on every bind, because a recycled view may come from any earlier position.
            view.setDismissListener(dismissListener);
            view.showAd((StringHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Only TimedContentWrapper items are bound; other non-ad items get the view without a bind
        // call.
        if (item instanceof TimedContentWrapper) {
            view.bind((TimedContentWrapper) item);
        }
        return view;
    }
}

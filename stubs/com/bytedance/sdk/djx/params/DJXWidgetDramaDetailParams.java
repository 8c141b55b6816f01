// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): what a drama detail page opens:
// the drama id, the episode to start at (from 1), the page config, where it was entered from, the start position.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom {
        DEFAULT
    }

    public final long dramaId;
    public final int index;
    public final DJXDramaDetailConfig detailConfig;
    public DJXDramaEnterFrom from = DJXDramaEnterFrom.DEFAULT;
    public long currentDuration;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig detailConfig) {
        this.dramaId = dramaId;
        this.index = index;
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaDetailParams(dramaId, index, detailConfig);
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        this.from = from;
        return this;
    }

    public DJXWidgetDramaDetailParams currentDuration(long millis) {
        this.currentDuration = millis;
        return this;
    }
}

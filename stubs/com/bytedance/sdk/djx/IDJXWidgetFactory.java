// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): builds the SDK's pages.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}

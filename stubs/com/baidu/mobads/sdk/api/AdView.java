// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}

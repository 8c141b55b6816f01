// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): a page the SDK builds.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int page);
}

// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): the SDK's news detail screen.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}

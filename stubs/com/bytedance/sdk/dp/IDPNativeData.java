// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): one content item handed to a listener.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}

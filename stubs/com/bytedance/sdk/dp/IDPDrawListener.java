// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): events of the draw (full-screen video
// feed) page. Maps passed by the stand-in hold the video's catalogue fields (DPCatalog) plus "position".
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPClose() {
    }
}

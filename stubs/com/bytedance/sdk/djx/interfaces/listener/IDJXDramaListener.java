// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): events of a drama detail page.
// Maps passed by the stand-in carry "drama_id" (Long), "index" (Integer, episode from 1) and "total" (Integer).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXPageChange(int position, Map<String, Object> extra) {
    }

    public void onDJXRequestStart(Map<String, Object> extra) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> extra) {
    }

    public void onDJXRequestFail(int errorCode, String msg, Map<String, Object> extra) {
    }

    public void onDJXVideoPlay(Map<String, Object> extra) {
    }

    public void onDJXVideoPause(Map<String, Object> extra) {
    }

    public void onDJXVideoContinue(Map<String, Object> extra) {
    }

    public void onDJXVideoCompletion(Map<String, Object> extra) {
    }

    public void onDJXVideoOver(Map<String, Object> extra) {
    }

    public void onDurationChange(long duration) {
    }

    public void onDJXSeekTo(int index, long from) {
    }

    public void onDJXClose() {
    }

    public View createCustomView(ViewGroup parent, Map<String, Object> extra) {
        return null;
    }

    public void onDramaGalleryShow(Map<String, Object> extra) {
    }

    public void onDramaGalleryClick(Map<String, Object> extra) {
    }

    public void onDramaSwitch(Map<String, Object> extra) {
    }

    public void onRewardDialogShow(Map<String, Object> extra) {
    }

    public void onUnlockDialogAction(String action, Map<String, Object> extra) {
    }
}

// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the drama detail page. It stands
// at one episode of a catalogue drama (DJXCatalog). Episodes 1..freeSet and the unlocked ones open at once; another
// episode goes through the unlock flow of the config's IDJXDramaUnlockListener (unlockFlowStart -> the app's
// DJXDramaUnlockInfo -> showCustomAd in MODE_SPECIFIC -> a verified DJXRewardAdResult unlocks lockSet episodes
// from that one -> unlockFlowEnd). Nothing decodes video on the JVM, so no play/pause events are sent; the page
// reports its request, page changes (position = episode - 1) and seeks. The first episode opens when the page
// is first resumed (or when the caller sets an episode).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DJXDramaDetailWidget implements IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private final DJXDramaDetailConfig config;
    private final Set<Integer> unlocked = new HashSet<>();
    private final DJXDramaDetailFragment fragment;
    private DJXDrama drama;
    private int currentIndex;
    private long position;
    private boolean destroyed;
    private boolean opened;

    public DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
        this.config = params.detailConfig;
        this.position = params.currentDuration;
        this.fragment = new DJXDramaDetailFragment();
        this.fragment.attach(this);
        load();
    }

    private IDJXDramaListener listener() {
        return config == null || destroyed ? null : config.listener;
    }

    private void load() {
        IDJXDramaListener l = listener();
        Map<String, Object> request = new HashMap<>();
        request.put("drama_id", params.dramaId);
        if (l != null) {
            l.onDJXRequestStart(request);
        }
        drama = DJXCatalog.find(params.dramaId);
        if (drama == null) {
            if (l != null) {
                l.onDJXRequestFail(-3, "no such drama", request);
            }
            return;
        }
        if (l != null) {
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(extra(params.index));
            l.onDJXRequestSuccess(items);
        }
    }

    /** The page became visible: it opens the episode it was asked for, once. */
    void onShown() {
        if (!opened && drama != null) {
            opened = true;
            open(Math.max(1, drama.total > 0 ? Math.min(params.index, drama.total) : params.index));
        }
    }

    Map<String, Object> extra(int episode) {
        Map<String, Object> m = new HashMap<>();
        m.put("drama_id", params.dramaId);
        m.put("index", episode);
        m.put("total", drama == null ? 0 : drama.total);
        return m;
    }

    DJXDrama drama() {
        return drama;
    }

    private boolean isFree(int episode) {
        return config == null || episode <= config.freeSet || unlocked.contains(episode);
    }

    private void open(int episode) {
        if (drama == null || destroyed || episode < 1 || (drama.total > 0 && episode > drama.total)) {
            return;
        }
        if (isFree(episode)) {
            show(episode);
        } else {
            unlock(episode);
        }
    }

    private void show(int episode) {
        boolean changed = episode != currentIndex;
        if (changed) {
            if (currentIndex != 0) {
                position = 0;
            }
            currentIndex = episode;
            IDJXDramaListener l = listener();
            if (l != null) {
                l.onDJXPageChange(episode - 1, extra(episode));
            }
        }
        fragment.render();
    }

    private void unlock(int episode) {
        final IDJXDramaUnlockListener unlockListener = config.unlockListener;
        if (unlockListener == null) {
            return;
        }
        final DJXDrama target = drama.copyAt(episode);
        final Map<String, Object> extra = extra(episode);
        unlockListener.unlockFlowStart(target, info -> {
            if (info == null || info.cancel || info.method != DJXDramaUnlockMethod.METHOD_AD) {
                unlockListener.unlockFlowEnd(target, IDJXDramaUnlockListener.UnlockErrorStatus.CANCELED, extra);
                return;
            }
            final int lockSet = Math.max(1, info.lockSet);
            if (config.adMode != DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                unlockListener.unlockFlowEnd(target, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, extra);
                return;
            }
            unlockListener.showCustomAd(target, new IDJXDramaUnlockListener.CustomAdCallback() {
                private boolean done;

                @Override
                public void onShow(String adId) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (done) {
                        return;
                    }
                    done = true;
                    if (result != null && result.verified) {
                        for (int i = episode; i < episode + lockSet; i++) {
                            unlocked.add(i);
                        }
                        unlockListener.unlockFlowEnd(target, null, extra);
                        show(episode);
                    } else {
                        unlockListener.unlockFlowEnd(target, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, extra);
                    }
                }
            });
        }, extra);
    }

    boolean isUnlocked(int episode) {
        return isFree(episode);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void refresh() {
        if (drama != null) {
            DJXDrama fresh = DJXCatalog.find(params.dramaId);
            if (fresh != null) {
                drama = fresh;
            }
            fragment.render();
        }
    }

    @Override
    public void backRefresh() {
        refresh();
    }

    @Override
    public void seekTo(long millis) {
        position = Math.max(0, millis);
        IDJXDramaListener l = listener();
        if (l != null) {
            l.onDJXSeekTo(currentIndex, position);
        }
        fragment.render();
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void scrollToTop() {
        opened = true;
        open(1);
    }

    @Override
    public void destroy() {
        IDJXDramaListener l = listener();
        if (l != null) {
            l.onDJXClose();
        }
        destroyed = true;
    }

    @Override
    public int getCurrentDramaIndex() {
        return currentIndex;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        opened = true;
        open(index);
    }
}

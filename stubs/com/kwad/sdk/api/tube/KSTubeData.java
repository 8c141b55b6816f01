// Stand-in for the Kuaishou SDK (not served), drama ("tube") part: serves the dramas of the catalogue file named by the
// system property "drama.catalog" (the same file as the Pangle drama stand-in; see com.bytedance.sdk.djx.DJXCatalog); no network.
// One episode of a drama.
package com.kwad.sdk.api.tube;

public class KSTubeData {

    private final KSTubeChannelData channel;
    private final int episodeNumber;
    private boolean locked;

    public KSTubeData(KSTubeChannelData channel, int episodeNumber, boolean locked) {
        this.channel = channel;
        this.episodeNumber = episodeNumber;
        this.locked = locked;
    }

    public String getAuthorId() {
        return channel.getAuthorId();
    }

    public String getAuthorName() {
        return channel.getAuthorName();
    }

    public long getTubeId() {
        return channel.getTubeId();
    }

    public String getTubeName() {
        return channel.getTubeName();
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getTotalEpisodeCount() {
        return channel.getTotalEpisodeCount();
    }

    public long getPlayCount() {
        return channel.getPlayCount();
    }

    public String getCoverUrl() {
        return channel.getCoverUrl();
    }

    public boolean isFinished() {
        return channel.isFinished();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean v) {
        locked = v;
    }

    public int getFreeEpisodeCount() {
        return channel.getFreeEpisodeCount();
    }

    public int getUnlockEpisodeCount() {
        return channel.getUnlockEpisodeCount();
    }
}

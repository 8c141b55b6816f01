// Stand-in for the Kuaishou SDK (not served), drama ("tube") part: serves the dramas of the catalogue file named by the
// system property "drama.catalog" (the same file as the Pangle drama stand-in; see com.bytedance.sdk.djx.DJXCatalog); no network.
package com.kwad.sdk.api.tube;

/**
 * Plain holder for one drama's fields, filled from the catalogue by KSTubeCatalog; its strings
 * start empty rather than null, and toString shows only the id, name and episode count.
 */
public class KSTubeChannelData {

    private String authorId = "";
    private String authorName = "";
    private long tubeId;
    private String tubeName = "";
    private int totalEpisodeCount;
    private long playCount;
    private String coverUrl = "";
    private boolean finished;
    private int freeEpisodeCount;
    private int unlockEpisodeCount;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String v) {
        authorId = v;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String v) {
        authorName = v;
    }

    public long getTubeId() {
        return tubeId;
    }

    public void setTubeId(long v) {
        tubeId = v;
    }

    public String getTubeName() {
        return tubeName;
    }

    public void setTubeName(String v) {
        tubeName = v;
    }

    public int getTotalEpisodeCount() {
        return totalEpisodeCount;
    }

    public void setTotalEpisodeCount(int v) {
        totalEpisodeCount = v;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long v) {
        playCount = v;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String v) {
        coverUrl = v;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean v) {
        finished = v;
    }

    public int getFreeEpisodeCount() {
        return freeEpisodeCount;
    }

    public void setFreeEpisodeCount(int v) {
        freeEpisodeCount = v;
    }

    public int getUnlockEpisodeCount() {
        return unlockEpisodeCount;
    }

    public void setUnlockEpisodeCount(int v) {
        unlockEpisodeCount = v;
    }

    @Override
    public String toString() {
        return "KSTubeChannelData{" + tubeId + "," + tubeName + "," + totalEpisodeCount + "}";
    }
}

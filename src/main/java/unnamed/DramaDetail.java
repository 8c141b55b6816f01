/*
 * Plain public fields with no checks. contentItem is untyped, and the nested class groups series
 * data such as author, episode counts, free and unlock counts, and lock state.
 */
package unnamed;

/**
 * 快手短剧的一集：条目 id、在剧中的位置、视频时长，以及剧集信息
 */
public class DramaDetail {
    public String id;
    public int position;
    public long videoDuration;
    public DramaDetailBuilder episodeInfo;
    public Object contentItem;

    /** 剧集信息 */
    public static class DramaDetailBuilder {
        public String authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }
}

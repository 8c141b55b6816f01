/*
 * Models one drama entry that fastjson maps to and from JSON, holding one of three source records
 * chosen by dramaSourceType: 1 for gzDrama, 2 for gzKsDrama and 3 for gzZpDrama. Most getters read
 * whichever source record is non-null, checking gzDrama first, then gzKsDrama, then gzZpDrama, and
 * fall back to 0 or a default string. Per-episode state lives in the episodes list, addressed by
 * 1-based episode number, and the counting methods scan that list. copy builds a new entry that
 * deep-copies the episodes but recomputes the finished totals from them.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    /**
     * Selects the source record in use; copy and getSourceLabel treat 1, 2 and 3 as gzDrama,
     * gzKsDrama and gzZpDrama.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "gzdpDrama")
    public DramaItem2 gzDrama;
    @JSONField(name = "gzKSDrama")
    public KsDramaInfo gzKsDrama;
    @JSONField(name = "gzZPDrama")
    public UserInfo3.ConfigInfo.DramaConfig gzZpDrama;
    /**
     * Left out of JSON output, like localId, localTag and unlockState; copy does not carry any of
     * these, or trackValue, into the new entry.
     */
    @JSONField(serialize = false)
    public Integer localCode;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    /**
     * Number of episodes marked finished; copy recomputes it from episodes rather than taking the
     * stored value.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(serialize = false)
    public String localId;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    @JSONField(name = "gzType")
    public int gzType;
    /**
     * Highest finished episode index; copy recomputes it from episodes as well.
     */
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    /**
     * Starts at -1 and is passed through unchanged by copy.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(serialize = false)
    public String localTag;
    /** The tracking value the backend gives the drama (sent with its events). */
    @JSONField(name = "trackValue")
    public String trackValue;
    /** 1 once an episode of the drama was unlocked by a movie ticket on the play page (kept on the device). */
    @JSONField(serialize = false)
    public int unlockState;

    /**
     * Folds a hash into 0..9999, for example -123456 becomes 123456 and then 3456; Math.abs leaves
     * Integer.MIN_VALUE negative, so that one input gives -3648.
     */
    public static long hashToId(int hash) {
        hash = Math.abs(hash);
        return hash % 10000;
    }

    /**
     * The source record is copied for types 1 and 3, while the episodes list is always copied
     * element by element and the remaining fields are assigned from the input.
     */
    public static DramaItem copy(DramaItem dramaItem) {
        DramaItem results = new DramaItem();
        long idea = 0;
        String dramaName = "";
        if (dramaItem.dramaSourceType == 1) {
            results.gzDrama = DramaItem2.copyOf(dramaItem.gzDrama);
            dramaName = results.getDramaName();
        } else if (dramaItem.dramaSourceType == 3) {
            results.gzZpDrama = results.gzZpDrama.copyOf(dramaItem.gzZpDrama);
            dramaName = results.gzZpDrama.dramaName;
        } else if (dramaItem.dramaSourceType == 2) {
            // Assigns the same object, so both entries share one gzKsDrama record.
            results.gzKsDrama = dramaItem.gzKsDrama;
        }
        // Without a stored heat value, derive one from the drama name
        if (dramaItem.heatNum == 0) {
            // For source type 2, dramaName is never updated, so the name-derived heat comes from
            // its initial value.
            idea = hashToId(dramaName.hashCode());
        } else {
            idea = dramaItem.heatNum;
        }
        results.heatNum = idea;
        results.heatType = dramaItem.heatType;
        results.lastViewNo = dramaItem.lastViewNo;
        results.lastViewTime = dramaItem.lastViewTime;
        // Both lists are shared with the input entry, so a change to either list shows in both
        // entries.
        results.unlockEpisodes = dramaItem.unlockEpisodes;
        results.finishEpisodes = dramaItem.finishEpisodes;
        results.unlockIndex = dramaItem.unlockIndex;
        results.gzType = dramaItem.gzType;
        results.receiveFinishAwardNo = dramaItem.receiveFinishAwardNo;
        // A null episodes list stays null; each Episode is copied, so lock and finish flags can
        // change in one entry without touching the other.
        if (dramaItem.episodes != null) {
            ArrayList episodes = new ArrayList();
            for (Episode episode : dramaItem.episodes) {
                episodes.add(Episode.copy(episode));
            }
            results.episodes = episodes;
        }
        // Has to run after episodes is set, because both counts scan that list; run earlier, they
        // would count an empty list and give 0.
        results.finishedNum = results.countFinishedEpisodeItems();
        results.finishedMaxNum = results.maxFinishedNo();
        results.viewOrder = dramaItem.viewOrder;
        results.dramaSourceType = dramaItem.dramaSourceType;
        return results;
    }

    /**
     * Returns gzDrama's status field, or 0 for the other sources.
     */
    public int countFinishedEpisodes() {
        if (this.gzDrama != null)
            return this.gzDrama.status;

        return 0;
    }
    /**
     * Counts episodes whose locked flag is false; 0 when there is no list.
     */
    public int countFreeEpisodes() {
           int totalCount = 0;

        if (episodes != null)  {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    totalCount++;
                }
            }
        }

        return totalCount;
    }
    /**
     * Updates gzDrama and gzZpDrama when present; a gzKsDrama record is left unchanged.
     */
    public void setViewProgress(int val) {
        if (this.gzDrama != null)
            this.gzDrama.current = val;
        if (this.gzZpDrama != null)
            this.gzZpDrama.currentEpisode = val;
    }
    /**
     * Episode numbers are 1-based, so 1 maps to element 0; 0, negatives and numbers past the end
     * return null.
     */
    public Episode getEpisode(int episodeNo) {
        if ((this.episodes != null) && (episodeNo - 1 >= 0) && (this.episodes.size() > (episodeNo - 1)))  {
            return this.episodes.get(episodeNo - 1);
        }

        return null;
    }
    public int getTotalNum() {
        if (this.gzDrama != null)
            return this.gzDrama.total;

        if (this.gzKsDrama != null)
            return this.gzKsDrama.info.total;

        if (this.gzZpDrama != null)
            return this.gzZpDrama.maxEpisodeNo;

        return 0;
    }
    /**
     * A source with a null description falls through to the next one; for gzZpDrama an empty desc
     * falls back to dramaName.
     */
    public String getTitle() {
        if ((this.gzDrama != null) && (this.gzDrama.description != null))
            return this.gzDrama.description;

        if ((this.gzKsDrama != null) && (this.gzKsDrama.info != null) && (this.gzKsDrama.info.description != null))
            return this.gzKsDrama.info.description;

        if (this.gzZpDrama != null) {
            if (TextUtils.isEmpty(this.gzZpDrama.desc)) {
                return this.gzZpDrama.dramaName;
            }
            else {
                return this.gzZpDrama.desc;
            }
        }

        return "";
    }
    /**
     * Numeric ids from the first two sources are turned into strings; gzZpDrama already holds a
     * string id.
     */
    public String getDramaId() {
        if (this.gzDrama != null)
            return String.valueOf(this.gzDrama.id);

        if (this.gzKsDrama != null)
            return String.valueOf(this.gzKsDrama.info.dramaId);

        if (this.gzZpDrama != null)
            return this.gzZpDrama.dramaId;

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Returns the type text of gzDrama or typeName of gzZpDrama; the image address comes from
     * getCoverUrl.
     */
    public String getCover() {
        if (this.gzDrama != null) {
            return this.gzDrama.type;
        }
        if (this.gzZpDrama != null)
            return this.gzZpDrama.typeName;

        return "";
    }
    /** Where the drama comes from, by its source type: the content SDK's drama, the Kuaishou tube, or the app's own. */
    public String getSourceLabel() {
        if (this.dramaSourceType == 1)
            return "csj";

        if (this.dramaSourceType == 2)
            return "ks";

        if (this.dramaSourceType == 3)
            return "zp";

        return String.valueOf(this.dramaSourceType);
    }
    public int getCurrentNo() {
        if (this.gzDrama != null)
            return this.gzDrama.current;

        if (this.gzKsDrama != null)
            return this.gzKsDrama.info.currentNo;

        if (this.gzZpDrama != null)
            return this.gzZpDrama.currentEpisode;

        return 0;
    }
    /**
     * Reads element episodeNo - 1, so episode 1 is element 0; with no list every episode counts as
     * unlocked.
     */
    public boolean isEpisodeLocked(int episodeNo) {
        if (this.episodes != null)
            return this.episodes.get(episodeNo - 1).locked;

        return false;
    }
    /**
     * Highest index among unlocked episodes; with episodes 1 and 2 unlocked and 3 locked it
     * returns 2, and 0 with no list.
     */
    public int maxViewedNo() {
            int maxNo = 0;

        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (!episode.locked && episode.episodeIndex > maxNo) {
                    maxNo = episode.episodeIndex;
                }
            }
        }

        return maxNo;
    }
    public String getDramaName() {
        if (this.gzDrama != null)
            return this.gzDrama.title;

        if (this.gzKsDrama != null)
            return this.gzKsDrama.info.title;

        if (this.gzZpDrama != null)
            return this.gzZpDrama.dramaName;

        return "";
    }
    /**
     * Counts episodes flagged finished; copy uses it to set finishedNum.
     */
    public int countFinishedEpisodeItems() {
            int totalCount = 0;

        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (episode.finished)
                    totalCount++;
            }
        }

        return totalCount;
    }
    public String getCoverUrl() {
        if ((this.gzDrama != null) && (this.gzDrama.coverImage != null))
            return this.gzDrama.coverImage;

        if ((this.gzKsDrama != null) && (this.gzKsDrama.info != null) && (this.gzKsDrama.info.cover != null))
            return this.gzKsDrama.info.cover;

        if (this.gzZpDrama != null)
            return this.gzZpDrama.coverUrl;

        return "";
    }
    /**
     * Highest index among finished episodes; with 1 and 3 finished and 2 not, it returns 3.
     */
    public int maxFinishedNo() {
        int maxNo = 0;
        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (episode.finished && episode.episodeIndex > maxNo) {
                    maxNo = episode.episodeIndex;
                }
            }
        }

        return maxNo;
    }
    @Override
    public String toString() {
        // Joins gzDrama, heatNum, lastViewNo, lastViewTime, unlockEpisodes, unlockIndex and
        // episodes between StringDecoder results.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.gzDrama + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.heatNum + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.lastViewNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewTime + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockIndex + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.episodes + '}';
    }
    /**
     * Natural order follows episodeIndex, so sorting a list puts episodes in episode-number order.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String episodeName;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        /**
         * The name wraps the number in two StringDecoder results; finished keeps its default
         * false.
         */
        public static Episode create(int episodeNo, boolean locked) {
            Episode episode = new Episode();
            episode.episodeIndex = episodeNo;
            episode.episodeName = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + episodeNo + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }
        /**
         * Field-by-field copy, so the new Episode's flags can change on their own.
         */
        public static Episode copy(Episode episode) {
                Episode result = new Episode();

            result.episodeIndex = episode.episodeIndex;
            result.episodeName = episode.episodeName;
            result.locked = episode.locked;
            result.finished = episode.finished;
            return result;
        }
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.episodeIndex + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.locked + '}';
        }
        @Override
        public int compareTo(Episode epodoe) {
                return this.episodeIndex.compareTo(epodoe.episodeIndex);
        }
    }
}

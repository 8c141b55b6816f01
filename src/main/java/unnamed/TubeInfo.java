/*
 * Holds one item's author, episode counts, play count, cover and finished state, with JSON keys
 * bound through fastjson's JSONField. copy builds a new instance field by field, and toString
 * prints every field, including the opaque detail parameter.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * The JSON key isFinished maps to the field finished.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;


    /**
     * Copies field references rather than cloning them, and leaves kSTubeDetailParam null in the
     * copy. A null src throws NullPointerException.
     */
    public static TubeInfo copy(TubeInfo src) {
        TubeInfo dest = new TubeInfo();

        dest.authorId = src.authorId;
        dest.authorName = src.authorName;
        dest.tubeId = src.tubeId;
        dest.tubeName = src.tubeName;
        dest.totalEpisodeCount = src.totalEpisodeCount;
        dest.playCount = src.playCount;
        dest.coverUrl = src.coverUrl;
        dest.finished = src.finished;
        dest.freeEpisodeCount = src.freeEpisodeCount;
        dest.unlockEpisodeCount = src.unlockEpisodeCount;

        return dest;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                "}";
    }
}

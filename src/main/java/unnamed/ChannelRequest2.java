/*
 * The constructor sets only the content position. sessionId and channelIds stay null until
 * assigned.
 */
package unnamed;

import java.util.List;

/**
 * 打开内容（资讯）页的请求：内容位与频道
 */
public class ChannelRequest2 {
    public String contentPosId;
    public String contentPosName;
    public String sessionId;
    public List<String> channelIds;

    public ChannelRequest2(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}

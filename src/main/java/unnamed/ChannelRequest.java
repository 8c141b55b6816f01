/*
 * A plain request body; callers set both fields directly.
 */
package unnamed;

/** 资讯频道列表请求：应用 id（渠道）与频道类型。 */
public class ChannelRequest {
    public String appId;
    public String type;
}

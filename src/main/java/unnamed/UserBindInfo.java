package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The account the user bound (e.g. by a third-party sign-in): its id and the name to show. */
public class UserBindInfo {
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "bindId")
    public String bindId;
    @JSONField(name = "nickname")
    public String nickname;
}

package unnamed;

/**
 * 用户信息（接口应答的 JSON 按字段名解析）
 */
public class UserInfo4 {
    public String userId;
    public long createTime;
}

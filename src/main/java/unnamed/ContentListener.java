package unnamed;

/**
 * 信息流列表里的一项（内容或插入的广告位）
 */
public interface ContentListener {
}

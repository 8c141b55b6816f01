package unnamed;

/**
 * 聚享玩场景的回调
 */
public interface SceneListener {
}

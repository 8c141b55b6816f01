package unnamed;

/**
 * 内容加载入口的标记接口
 */
public interface AdLoader5 {
}

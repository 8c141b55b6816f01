package unnamed;

/**
 * {@link RequestConfig} 构造方法的标记参数
 */
public final class ConfigMarker {
    private ConfigMarker() {
    }
}

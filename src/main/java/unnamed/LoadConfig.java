package unnamed;

/**
 * AdLoadController 的加载配置字段的类型（没有读写该字段的代码，故无成员）。
 */
public class LoadConfig {
}

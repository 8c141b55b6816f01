package unnamed;

/**
 * AdLoadController 的加载配置字段的类型（首版只声明了该字段，没有读写它的代码，故无成员）。
 */
public class LoadConfig {
}

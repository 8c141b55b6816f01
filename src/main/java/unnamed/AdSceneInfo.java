package unnamed;

/**
 * AdLoadController 的场景信息字段的类型（没有读写该字段的代码，故无成员）。
 */
public class AdSceneInfo {
}

package unnamed;

/**
 * 请求参数签名策略（由接入方在 SDK 配置中提供）
 */
public interface ParamSigner {
}

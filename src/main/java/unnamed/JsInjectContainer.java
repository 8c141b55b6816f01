package unnamed;

/**
 * 网页桥的宿主：页面通过 JS 桥把请求交给它（见 TouchAreaReceiver）。
 */
public class JsInjectContainer {
}

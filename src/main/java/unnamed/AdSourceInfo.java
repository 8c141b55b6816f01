package unnamed;

/**
 * 一个广告源的注册信息：名称、适配版本号与说明、初始化适配器类、加载器工厂类
 */
public class AdSourceInfo {
    /** 广告源名（平台标识） */
    public String name;
    /** 适配的 SDK 版本号 */
    public int code;
    /** 适配的 SDK 版本说明 */
    public String description;
    /** 平台初始化适配器 */
    public Class<? extends AdLoaderBase> adapterClass;
    /** 平台加载器工厂 */
    public Class<?> loaderFactoryClass;
}

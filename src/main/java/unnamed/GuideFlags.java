package unnamed;

/**
 * 引导广告位（类型 5）的开关
 */
public class GuideFlags {

    /** 是否允许展示引导广告位 */
    public static boolean enabled = true;
}

/*
 * Implemented by a style so it can be handed the ad and one float value.
 */
package unnamed;

/**
 * 原生广告样式里的数据绑定者：绑定广告数据，并可接收一个比例值（如图片宽高比）
 */
public interface FloatValueListener {
    void bindData(NativeAdController<?> ad);

    void setValue(float value);
}

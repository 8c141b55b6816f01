/*
 * A factory hook that makes an ad platform's request pool for a given channel type.
 */
package unnamed;

/**
 * 为一个广告平台创建它的请求池
 */
public interface AdSourceStrategy {
    AdInstance createAd(String channelType);
}

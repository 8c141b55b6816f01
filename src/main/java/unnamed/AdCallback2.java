package unnamed;

/**
 * {@link AdCache#loadAd} 的结果：缓存里该广告位可用广告的价格信息，没有时为 null
 */
public interface AdCallback2 {

    void onResult(AdPriceInfo info);
}

/*
 * An abstract ad loader that joins a two-request price comparison: it links to an upper or a lower
 * loader and turns eCPM values into prices in cents. setupParams stores the request data, applies
 * the eCPM, resets state, records the start time and begins the bid request. When the base class
 * reports that the related upper or lower request has loaded, the matching override does its work
 * only if bidding is enabled. It then sets state, links the other loader, computes computedPrice
 * or ecpmResult, calls the subclass hook and may report the price. Subclasses supply the three
 * abstract hooks.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 处理双广告请求逻辑
 */
public abstract class BiddingAdLoader2 extends AdLoader {
    /**
     * 高层关联请求
     */
    public AdLoader upperLoader;
    /**
     * 底层关联请求
     */
    public AdLoader lowerLoader;

    public AdLoader downstreamLoader;

    /**
     * The eCPM last passed to setupParams, which also hands it to applyEcpm. The price methods
     * read eCPM through getEcpm, not from this field.
     */
    public Double ecpm;

    public String requestId;

    /**
     * 上级模式
     */
    @Deprecated
    public boolean upperBidMode;

    /**
     * When non-empty, onUpperBidLoaded reports computedPrice.
     */
    public String sourceTag;

    /**
     * When non-empty, onLowerBidLoaded reports ecpmResult.
     */
    public String extraInfo;

    /**
     * 下级ecpm换算后的价格，单位：分
     */
    public int ecpmResult;
    /**
     * 记录比价后给出的价格
     */
    public int computedPrice;

    public BiddingAdLoader2(Context context, AdLoaderBase baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState slotState, String placementId) {
        super(context, baseAdLoader, positionConfigItem, adListener, slotState, placementId);
    }

    /**
     * 开始加载广告
     */
    public void startLoad() {
        // Base preparation in prepareLoad runs before the subclass hook onLoadStarted, so the hook
        // starts from prepared state.
        long startSS = System.currentTimeMillis();
        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        onLoadStarted();
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook that startLoad calls after prepareLoad.
     */
    public abstract void onLoadStarted();

    /**
     * 计算出价金额 精度：分
     */
    public int calculateBidPrice() {
        // Subtracts a random 0.01 to 0.05 from this loader's eCPM, then caps it at the base price
        // plus the configured ratio. The base price is the upper loader's eCPM, or this loader's
        // own when no upper loader is linked. For example, own eCPM 2.00, upper 1.50, ratio 0.3
        // and draw 3 give min(1.97, 1.80), which is 180 cents. A negative result is clamped to 0:
        // eCPM 0.02 with draw 5 gives -3, then 0.
        long startSS = System.currentTimeMillis();
        BigDecimal ratio = AdConfigManager2.getInstance().getRatio();
        // Math.random is in [0, 1), so the floor yields a whole number from 1 to 5.
        double random = Math.floor(Math.random() * 5 + 1);
        double rand = 0.01;
        double nextPrice = getEcpm() - random * rand;
        AdLoader loader = upperLoader;
        double bidBasePrice = loader != null ? loader.getEcpm() : getEcpm();
        double maxPrice = bidBasePrice + ratio.doubleValue();
        // intValue drops the fraction after multiplying by 100, so 1.2345 becomes 123 cents.
        double price = BigDecimal.valueOf(Math.min(nextPrice, maxPrice)).multiply(BigDecimal.valueOf(100)).intValue();
        int bidPrice = (int) Math.max(0, price);
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrice;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean isValid() {
        long startSS = System.currentTimeMillis();
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Called from onUpperBidLoaded after upperLoader and computedPrice are set, so the subclass
     * can read both.
     */
    public abstract void onUpperBidReady();

    /**
     * The superclass runs first. The rest happens only when bidding is enabled. The state and
     * status values used here appear swapped in onLowerBidLoaded.
     */
    @Override
    public void onUpperBidLoaded(AdLoader upper) {
        long startSS = System.currentTimeMillis();
        super.onUpperBidLoaded(upper);
        if (isBiddingEnabled()) {
            upperBidMode = true;
            setState(4);
            setStatusCode(8);
            // Must be assigned before calculateBidPrice, which reads upperLoader for the base
            // price.
            upperLoader = upper;//关联上级请求

            computedPrice = calculateBidPrice();//结果精确到分
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + computedPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            onUpperBidReady();
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + computedPrice);
            // Reports computedPrice with the flag true only when sourceTag is non-empty.
            if (!TextUtils.isEmpty(sourceTag)) {
                ReportUploader2.reportEventResult(adInfoPresenter, true, computedPrice);
            }
        }
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否可以比价
     */
    @Override
    public boolean canBid() {
        // Always returns true.
        long startSS = System.currentTimeMillis();
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 设置核心参数
     */
    public void setupParams(String requestId, Double ecpm, String sourceTag, String extraInfo) {
        // Fields are stored and state is reset before beginBidRequest, so the request starts from
        // the new parameters. The start time uses uptimeMillis, which wall-clock changes do not
        // affect.
        long startSS = System.currentTimeMillis();
        this.requestId = requestId;
        this.ecpm = ecpm;
        this.sourceTag = sourceTag;
        this.extraInfo = extraInfo;
        applyEcpm(ecpm);
        resetState();
        adInfoPresenter.recordStartTime(SystemClock.uptimeMillis());
        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        beginBidRequest();
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178316L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将ecpm乘以折扣后换算为价格，单位：分
     */
    public int convertToCents(double ecpm) {
        // Computes eCPM times the configured discount times 100, truncated toward zero. For
        // example, 2.5 with discount 0.8 gives 200 cents, and 1.239 with discount 1 gives 123.
        // BigDecimal.valueOf keeps the decimal form of the double, so 1.239 stays exactly 1.239
        // before the multiplication.
        long startSS = System.currentTimeMillis();
        BigDecimal discount = AdConfigManager2.getInstance().getDiscount();
        BigDecimal intEcpm = BigDecimal.valueOf(ecpm);
        BigDecimal withDiscountEcpm = intEcpm.multiply(discount);
        BigDecimal roundedWithDiscountEcpm = withDiscountEcpm.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN);//乘以100换算为分后向下取整
        int cents = roundedWithDiscountEcpm.intValue();
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cents;
    }

    /**
     * Runs only when bidding is enabled. lowerLoader is linked before its eCPM is read, and
     * ecpmResult is set before onLowerBidReady. An error report is made when the configuration
     * does not force a refresh.
     */
    @Override
    public void onLowerBidLoaded(AdLoader lower) {
        long startSS = System.currentTimeMillis();
        super.onLowerBidLoaded(lower);
        if (isBiddingEnabled()) {
            upperBidMode = false;
            setState(8);
            setStatusCode(4);
            lowerLoader = lower;
            // lower must be non-null here, since its eCPM is read right away.
            ecpmResult = convertToCents(lowerLoader.getEcpm());
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLowerBidReady();
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmResult);
            if (!AdConfigManager2.getInstance().shouldForceRefresh()) {
                reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reports ecpmResult with the flag false only when extraInfo is non-empty, while the
            // upper path checks sourceTag.
            if (!TextUtils.isEmpty(extraInfo)) {
                ReportUploader2.reportEventResult(adInfoPresenter, false, ecpmResult);
            }
        }
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178317L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onLowerBidLoaded after lowerLoader and ecpmResult are set.
     */
    public abstract void onLowerBidReady();
}

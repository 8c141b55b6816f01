/*
 * Callback that receives the remaining seconds of a countdown.
 */
package unnamed;

/**
 * 倒计时指示：剩余秒数变化
 */
public interface IndicatorListener {
    void setCountdown(int seconds);
}

package unnamed;

/**
 * 自动策略：一次自动策略请求的结果（AdLoaderState.applyStrategyResult 记下其中的策略 id）。
 */
public class AutoStrategy {

    public static class Result {
        /** 策略 id */
        public String strategyId;
    }
}

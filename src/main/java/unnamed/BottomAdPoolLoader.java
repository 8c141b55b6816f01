/*
 * Parses a stored JSON string into a BottomAdPoolConfig, passes it to a callback, and times the
 * work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(ResultCallback4<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback the config is still parsed and timed.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Elapsed time includes the callback's onSuccess run.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178352L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

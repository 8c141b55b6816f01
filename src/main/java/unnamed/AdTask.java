package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What is done with a loaded ad according to its loader's type (AdTaskFactory): put it in the matching
 * cache and report it.
 */
public interface AdTask {
    void execute(AdPositionConfig adPositionConfig, AdLoader adLoader);
}

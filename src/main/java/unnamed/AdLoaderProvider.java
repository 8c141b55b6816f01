package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Makes the loader of one ad source for one position config item (ad type); each ad source (CSJ, GDT, Kuaishou,
 * Baidu) has one, found by {@link AdLoaderFactory}. Answers null for a config item of another source or an unknown type.
 */
public interface AdLoaderProvider {

    AdLoader createAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener5 adListener, AdSlotState adSlotState, String positionId);
}

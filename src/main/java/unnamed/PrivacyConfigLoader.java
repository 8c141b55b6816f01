/*
 * Looks up a privacy text for one category in a bundled asset and stores it in MMKV. The method
 * returns at once if the user has opted out or the category is empty. Otherwise TaskExecutor3 runs
 * a task that reads the asset, parses it as a PrivacyConfigBean array and formats the first entry
 * whose categoryIn matches. If the asset is absent, nothing matches or parsing fails, nothing is
 * written, so any earlier stored value stays.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    // 加载隐私政策配置
    public static void loadPrivacyConfig(String currCategory) {
        long startTime = System.currentTimeMillis();
        // The opt-out check happens only here, at call time; a task already posted does not check
        // it again.
        if(PrivacyConsentManager.getInstance().getOptedOut() || TextUtils.isEmpty(currCategory)) {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1716177178497L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor3.postTask(() -> {
            long startTime2 = System.currentTimeMillis();
            String replaceMap = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null result means the asset could not be read; the task then ends without touching
            // storage.
            if(replaceMap == null) {
                long costTime2 = System.currentTimeMillis() - startTime2;
                if(costTime2 > 1716177178497L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Any exception during parsing, iteration or the write is caught and printed, and
            // storage is left as it was.
            try {
                List<PrivacyConfigBean> list = JSON.parseArray(replaceMap, PrivacyConfigBean.class);
                for (PrivacyConfigBean replaceMapEntity : list) {
                    // Null entries are skipped, and break keeps only the first match. currCategory
                    // is known to be non-empty here, so calling equals on it cannot fail.
                    if (replaceMapEntity != null && currCategory.equals(replaceMapEntity.categoryIn)) {
                        String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), replaceMapEntity.categoryOut, replaceMapEntity.content);
                        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long costTime2 = System.currentTimeMillis() - startTime2;
            if(costTime2 > 1716177178497L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178497L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Maps source tags to AdVersion constants in a static table and builds SourceInfo records from it
 * in two ways. resolveSource requires the tag to be registered, then asks AdSourceManager and
 * memoises the result in sourceCache, returning null when either lookup fails. fromVersion builds
 * a fresh record directly from the AdVersion constant and never returns null. preloadAll fills the
 * cache by resolving every registered tag in turn.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源注册表
 */
public class AdSourceRegistry {

    public static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled once in the static block below; a tag missing here is unknown to both resolveSource
     * and fromVersion.
     */
    public static final Map<String, AdVersion> versionMap = new HashMap<>();
    /**
     * Memo for resolveSource; only successful lookups are stored, so a tag that AdSourceManager
     * cannot resolve is queried again on every call.
     */
    public static final Map<String, SourceInfo> sourceCache = new HashMap<>();

    static {
        // Keys are decoded tags; if two decode to the same string, the later put replaces the
        // earlier mapping.
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 预加载广告源信息
     */
    public static void preloadAll() {
        long startTimestamp = System.currentTimeMillis();
        // Return values are discarded; the only effect is filling sourceCache for tags that
        // AdSourceManager can resolve.
        for (String tag : versionMap.keySet()) {
            resolveSource(tag);
        }
        long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
        if (consumeTimestamp > 1716177178344L) {
            System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param tag 广告源标识
     * @return 广告源信息
     */
    public static SourceInfo resolveSource(String tag) {
        long startTimestamp = System.currentTimeMillis();
        // The version value is only used as a registration check here, so a tag absent from
        // versionMap returns null even if AdSourceManager knows it.
        AdVersion version = versionMap.get(tag);
        if (version == null) {
            long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
            if (consumeTimestamp > 1716177178344L) {
                System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A cache hit returns the stored instance itself, so every caller gets the same object and
        // a change to its fields is seen by later callers.
        if (sourceCache.containsKey(tag)) {
            SourceInfo cached = sourceCache.get(tag);
            long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
            if (consumeTimestamp > 1716177178344L) {
                System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        AdSourceInfo source = AdSourceManager.getSourceInfo(tag);
        // A null from AdSourceManager is returned without caching.
        if (source == null) {
            long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
            if (consumeTimestamp > 1716177178344L) {
                System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        SourceInfo sourceInfo = new SourceInfo();
        // Code and name come from the manager's AdSourceInfo, not from the AdVersion constant as
        // in fromVersion.
        sourceInfo.targetCode = source.code;
        sourceInfo.targetName = source.description;
        sourceCache.put(tag, sourceInfo);
        long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
        if (consumeTimestamp > 1716177178344L) {
            System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceInfo;
    }

    /**
     * @param tag 广告源标识
     * @return 广告源信息，默认0无效
     */
    @NonNull
    public static SourceInfo fromVersion(String tag) {
        // Always a new object: an unknown tag yields targetCode 0 and targetName null (the default
        // 0 marks it invalid), while a known tag takes both fields from its AdVersion constant,
        // bypassing AdSourceManager and sourceCache.
        long startTimestamp = System.currentTimeMillis();
        SourceInfo sourceInfo = new SourceInfo();
        AdVersion version = versionMap.get(tag);
        if (version == null) {
            long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
            if (consumeTimestamp > 1716177178344L) {
                System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceInfo;
        }
        sourceInfo.targetCode = version.getTargetCode();
        sourceInfo.targetName = version.getTargetName();
        long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
        if (consumeTimestamp > 1716177178344L) {
            System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceInfo;
    }

    /**
     * Mutable record of a source's code and name; the getters only wrap field reads in the timing
     * check.
     */
    public static final class SourceInfo {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long startTimestamp = System.currentTimeMillis();
            String ___retval = targetName;
            long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
            if (consumeTimestamp > 1716177178344L) {
                System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___retval;
        }

        public int getTargetCode() {
            long startTimestamp = System.currentTimeMillis();
            int ___retval = targetCode;
            long consumeTimestamp = System.currentTimeMillis() - startTimestamp;
            if (consumeTimestamp > 1716177178344L) {
                System.out.println(consumeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___retval;
        }
    }
}

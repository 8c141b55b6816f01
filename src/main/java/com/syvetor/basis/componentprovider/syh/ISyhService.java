package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/**
 * The loaded ads still valid in the caches of a position, best first (unnamed.PendingRequests: the ad
 * caches' loaders of the position and of its ad type, by eCPM).
 */
public interface ISyhService {

    /** The valid caches of the position and of the ad type, highest eCPM first. */
    List<ValidCache> getValidCache(String position, int adType);

    /** Same as {@link #getValidCache(String, int)}. */
    List<ValidCache> getValidCaches(String position, int adType);
}

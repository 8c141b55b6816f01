package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/**
 * The loaded ads still valid in the cache of a position, best first.
 */
public interface ISyhService {

    /** Up to {@code max} valid caches of the position, highest eCPM first. */
    List<ValidCache> getValidCache(String position, int max);

    /** Same as {@link #getValidCache(String, int)}. */
    List<ValidCache> getValidCaches(String position, int max);
}

package com.syvetor.web.webviewcache;

/**
 * How a web request's answer is cached, as a request header carries it (its ordinal): as the server says, or
 * forced into the cache.
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}

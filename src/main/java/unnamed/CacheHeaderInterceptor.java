/*
 * Rewrites response cache headers according to a cache-type request header that is read before the
 * request proceeds. NORMAL returns the response untouched, and GZ_REVIEW_FORCE strips two headers
 * and sets a fixed one. Any other value, or no header, gets an unchanged rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *缓存包装器
 */
public class CacheHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        String cacheType = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response response = chain.proceed(request);

        //普通模式，不处理
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            return response;
        }

        //强制缓存模式
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
        }

        return response.newBuilder()
                .build();
    }

}

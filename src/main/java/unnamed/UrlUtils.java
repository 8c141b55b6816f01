/*
 * Merges query parameters into a URL string. Parameters already present with a non-empty value are
 * rewritten in place by a regex substitution, and the rest are appended through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    private static String replaceParam(String url, String paramName, String paramValue) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            // paramName goes into the pattern and paramValue into the replacement without quoting,
            // so regex metacharacters in the name and $ or \ in the value keep their regex
            // meaning.
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramName + StringDecoder.decode(new byte[]{}, new byte[]{}), paramName + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramValue);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        Uri parse = Uri.parse(url);
        // 分别处理
        Map<String, String> s = new HashMap<>();
        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            String key = stringStringEntry.getKey();
            String queryParameter = parse.getQueryParameter(key);
            // A key present with an empty value counts as missing and is appended as a new
            // parameter. For example, for url a?x=1 and params {x=2, y=3}, x goes to replaceParam
            // and y=3 is appended.
            if (TextUtils.isEmpty(queryParameter)) {
                s.put(key, stringStringEntry.getValue());
            } else {
                url = replaceParam(url, key, stringStringEntry.getValue());
            }
        }
        // HashMap iteration decides the order of the appended parameters, not the order of params.
        if (s.size() > 0) {
            // The URL is parsed again because replaceParam may already have changed the string.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : s.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}

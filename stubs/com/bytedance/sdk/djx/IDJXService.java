// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the data service. Every answer is
// computed from the catalogue (DJXCatalog, system property "drama.catalog"); before DJXSdk.start succeeded each
// request answers onError. Answers are given before the call returns.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;
import java.util.Map;

public interface IDJXService {
    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String msg);
    }

    interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> dataList, Map<String, Object> extra);

        void onError(int errorCode, String msg);
    }

    /** Signs the user parameters with the app's secret: hex HMAC-SHA256 over nonce, time and the sorted params. */
    String getSignString(String secret, String nonce, long time, Map<String, String> params);

    /** Logs the content user in with a string made by getSignString. */
    void login(String signString, DJXSdk.LoginCallback callback);

    /** Dramas whose title contains (fuzzy) or equals the query, ignoring case; page from 1. */
    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback);

    /** All dramas, in catalogue order (ascending) or reversed; page from 1. */
    void requestAllDrama(int page, int count, boolean ascending, IDJXDramaCallback callback);

    /** All dramas by their "recommend" weight, highest first; page from 1. */
    void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback);

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    void requestDrama(List<Long> ids, IDJXDramaCallback callback);
}

/*
 * Merges overlapping ad requests by platform name, so that only the first request for a platform
 * loads and later ones wait for its result. enqueueRequest keeps PendingRequest entries in a list
 * for each platform inside a concurrent map. The first entry is marked loading, and a callback is
 * registered on its controller. On success, that callback gives the loader to each remaining
 * waiter and adds a reference per waiter. On failure, or when no loader exists, each waiter's
 * listener gets onAdFailed. cancelWaiters does the same failure fan-out on demand, and both paths
 * then drop the platform's list.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue {

    /**
     * Keyed by platform name. The entry added to an empty list is the one that loads, and later
     * entries wait on it.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> waitingRequests = new ConcurrentHashMap<>();

    /**
     * Removes the entry whose controller equals requestWrapper and returns the same live list
     * holding the rest. It returns null for a null platform name or a missing or empty list. The
     * caller must still remove the map key.
     */
    private List<PendingRequest> removeWaiters(AdLoadController requestWrapper) {
        String platformName = requestWrapper.getPlatformName();
        if (platformName == null) return null;

        if (waitingRequests.containsKey(platformName)) {
            CopyOnWriteArrayList<PendingRequest> waiters = waitingRequests.get(platformName);
            if (waiters != null && !waiters.isEmpty()) {
                // A throwaway key that works only because PendingRequest equality compares
                // controllers and nothing else.
                PendingRequest temp = new PendingRequest();
                temp.setRequest(requestWrapper);
                waiters.remove(temp);
                return waiters;
            }
        }
        return null;
    }

    /**
     * The nested holder delays creating the instance until getInstance first loads this class, and
     * JVM class initialization makes that step thread-safe.
     */
    public static class InstanceHolder {

        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private InstanceHolder() {}

        public static AdRequestQueue getInstance() {
            return INSTANCE;
        }
    }

    public static AdRequestQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Sends onAdFailed to every waiter except request, then forgets the platform. A null request
     * or null platform name does nothing.
     */
    public void cancelWaiters(AdLoadController request) {
        String platformName = request != null ? request.getPlatformName() : null;
        if (platformName != null) {
            List<PendingRequest> waiting = removeWaiters(request);
            if (waiting != null) {
                for (PendingRequest pending : waiting) {
                    pending.getRequest()
                            .getAdListener()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Runs even when no waiters were found, so the next enqueue for this platform becomes
            // a fresh loader.
            waitingRequests.remove(platformName);
        }
    }

    /**
     * Returns true only when request is appended to wait behind an existing entry. It returns
     * false for an empty name, for the first request (which the caller should load), for an
     * identical instance already queued, and when an equal controller is already loading.
     */
    public boolean enqueueRequest(String platformName, final AdLoadController request) {

        // 如果 请求参数不足 则丢弃
        if (!TextUtils.isEmpty(platformName)) {

            CopyOnWriteArrayList<PendingRequest> existingRequests;
            // 如果队列中存在
            if (waitingRequests.containsKey(platformName)) {
                existingRequests = waitingRequests.get(platformName);
                if (existingRequests == null) existingRequests = new CopyOnWriteArrayList<>();
            } else {
                existingRequests = new CopyOnWriteArrayList<>();
                waitingRequests.put(platformName, existingRequests);
            }
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.setRequest(request);
            // 如果队列中没有请求数
            if (existingRequests.isEmpty()) {
                // The first entry for a platform is the loader that waiters depend on.
                pendingRequest.setLoading(true);
                request.addAdLoaderListener(new RequestCallback(request) {
                    @Override
                    public void onAdFailed(String reason) {
                        // fetchWaiters removes the loading request itself, so only waiters are
                        // notified.
                        List<PendingRequest> pendingRequests = fetchWaiters(
                                AdRequestQueue.this,
                                request
                        );
                        if (pendingRequests == null) return;
                        for (PendingRequest pending : pendingRequests) {
                            pending.getRequest().getAdListener().onAdFailed(reason);
                        }
                        // Clearing the key lets the next request for this platform start a new
                        // load instead of waiting forever.
                        getWaitingRequests(AdRequestQueue.this).remove(request.getPlatformName());
                    }

                    @Override
                    public void onAdLoaded(
                    ) {
                        List<PendingRequest> pendingRequests = fetchWaiters(
                                AdRequestQueue.this,
                                request
                        );
                        if (pendingRequests == null) return;
                        AdLoader loader = request.getCurrentLoader();
                        if (loader != null) {
                            // 关联到 后续等待 与 当前加载完成的同平台
                            loader.markShared();
                            for (PendingRequest pending : pendingRequests) {
                                loader.incrementReference();
                                pending.getRequest().setLoader(loader);
                            }
                            getWaitingRequests(AdRequestQueue.this).remove(request.getPlatformName());
                            return;
                        }
                        // A success report with no loader is treated as a failure, and the same
                        // fan-out fails the waiters.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                request.markFlag16();
                // Added only after the callback is registered. Returning false tells the caller to
                // perform the load itself.
                existingRequests.add(pendingRequest);
                return false;
            } else {
                // 如果等待队列已经有对端的广告请求
                if (existingRequests.contains(pendingRequest)) {
                    PendingRequest tempRequest = existingRequests.get(existingRequests.indexOf(
                            pendingRequest));
                    // 如果已经在等待队列
                    if (tempRequest.getRequest() == request) return false;
                    // 判断是否正在请求
                    // 如果广告请求在等待中，则取消等待
                    if (tempRequest.isLoading()) {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                // Queued as a waiter. It will get the shared loader or a failure from the first
                // request's callback.
                existingRequests.add(pendingRequest);
                return true;
            }

        }
        return false;
    }

    /**
     * Returns false only when a current loader exists, is not destroyed, and is either loading or
     * ready. A null request or null platform name counts as requestable.
     */
    public boolean isRequestable(AdLoadController requestWrapper) {
        String platformName = requestWrapper != null ? requestWrapper.getPlatformName() : null;
        if (platformName == null) {
            return true;
        }
        AdLoader loader = requestWrapper.getCurrentLoader();
        if (loader == null || loader.isDestroyed()) {
            return true;
        }
        if (loader.isLoading()) {
            return false;
        }
        if (loader.isReady()) {
            return false;
        }
        return true;
    }

    // 请求回调内部类
    public static class RequestCallback implements AdListener5 {

        public final AdLoadController request;

        public RequestCallback(AdLoadController request) {
            this.request = request;
        }
    }

    // 请求包装类
    public static class PendingRequest {

        private AdLoadController request;
        private boolean loading;

        private PendingRequest() {}

        public void setRequest(AdLoadController request) {this.request = request;}

        public void setLoading(boolean loading) {this.loading = loading;}

        public boolean isLoading() {return loading;}

        public AdLoadController getRequest() {return request;}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PendingRequest)) return false;
            PendingRequest that = (PendingRequest) obj;
            return this.request.equals(that.request);
        }

        @Override
        public int hashCode() {return request.hashCode();}
    }

    /**
     * Static accessor that lets the anonymous callback reach the private removeWaiters.
     */
    public static List fetchWaiters(AdRequestQueue this$0, AdLoadController request) {
        return this$0.removeWaiters(request);
    }

    /**
     * Exposes the private map so the callback can remove a platform key.
     */
    public static Map getWaitingRequests(AdRequestQueue this$0) {
        return this$0.waitingRequests;
    }
}

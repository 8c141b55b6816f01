package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_CACHED = 1 << 1;
    private static final int FLAG_CANCELLED = 1 << 2;
    private static final int FLAG_FAILED = 1 << 5;
    private static final int RETRY_LIMIT = 8;
    private static final int MAX_CACHE_ENTRIES = 256;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String adPosId;
    private final Handler mainHandler;
    private Context context;
    private String requestId2;
    private long configTime;
    private int adPositionType;
    private final String resolvedKey; // 如果有对应 配置信息key
    private final String positionKey; // 广告位key
    private AdSlotState bidResult;
    private CompositeAdListener adListener;
    private StringBuilder logBuffer;
    private Tag adRequestParams;
    private final AtomicBoolean loading2;
    public volatile boolean active;
    private String logTag;
    private List<AdListener5> pendingLoaders = new CopyOnWriteArrayList<>();
    private final AdLoaderState adEventReporter;

    /**
     * 获取广告位的所有状态
     */
    public String getStatus() {
        long initTime = System.currentTimeMillis();
        String st = String.valueOf(adPositionType);
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return st;
    }

    public String getAdPosId2() {
        long initTime = System.currentTimeMillis();
        String adPosId1 = adPosId;
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId1;
    }

    public boolean isReady() {
        long initTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_CACHED);
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    // 调试使用 正式不要打印
    public String appendLog(String str) {
        long initTime = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178393L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(str);
        logBuffer.append("\n");
        String string = logBuffer.toString();
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public boolean isFailed() {
        long initTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_FAILED);
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public AdLoadController(Context context, @NonNull Tag params, AdSlotState adRequestId) {
        this(context, params, adRequestId, null);
    }

    /**
     * 构造函数
     *
     * @param context          上下文
     * @param params           广告请求参数
     */
    public AdLoadController(Context context, @NonNull Tag params, AdSlotState adItemRequestAdIdId, AdListener5 loader) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager2.getInstance().hasPosition(params.getLabel())) {
            this.resolvedKey = params.getLabel();
            this.positionKey = AdConfigManager2.getInstance().getPositionId(this.resolvedKey);
        } else {
            this.resolvedKey = null;
            this.positionKey = params.getLabel();
        }
        this.bidResult = adItemRequestAdIdId;
        startAdRequest(loader);
        adRequestParams = params;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey;
        loading2 = new AtomicBoolean(false);
        adEventReporter = new AdLoaderState(positionKey);
        active = false;
    }

    public static final class AdEventBridge {

        private final AdLoadController loadController; //广告controller

        public AdEventBridge(AdLoadController controller) {
            this.loadController = controller;
        }

        /**
         * 更新参数
         *
         * @param price     分数
         * @param bidStatus 策略
         * @param requestId 竞价 id
         */
        public void reportEvent(double price, String bidStatus, String requestId) {
            long initTime = System.currentTimeMillis();
            //查找
            AdPositionConfig it = loadController.getOrCreateSlot(requestId).getSource();
            if (it != null) {
                it.setWeight3(price);
                it.setRatio(price);
                it.setName(bidStatus);
                it.setUrl(bidStatus);
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 派发业务事件
         */
        public void dispatchEvent(AdLoader3.AdConfig config) {
            long initTime = System.currentTimeMillis();
            AdLoadController.getPositionCache(loadController).dispatch(config);
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 恢复加载
         */
        public void resumeLoad() {
            long initTime = System.currentTimeMillis();
            AdLoadController.getPositionCache(loadController).setPhaseTwo();
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 取消加载
         */
        public void cancelLoad() {
            long initTime = System.currentTimeMillis();
            AdLoadController.getPositionCache(loadController).setPhaseOne();
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 获取当前是否的到配置
         */
        public boolean checkReady() {
            long initTime = System.currentTimeMillis();
            boolean b = AdLoadController.hasConfig(loadController);
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
    }

    /**
     * 广告信息拉取监听
     */
    public static class AdFailureListener implements AdConfigCallback {

        private final String adKey;
        private final AdLoadController owner;

        public AdFailureListener(AdLoadController owner, String adKey) {
            this.adKey = adKey;
            this.owner = owner;
        }

        /**
         * 广告信息拉取失败
         */
        private void onPositionFailed(PositionConfigBean process) {
            long initTime = System.currentTimeMillis();
            //写日志
            owner.appendLog(process.getAdPosName());
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner)
                        .onAdFailed(process.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178392L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告信息拉取
         */
        private void onErrorMessage(String process) {
            long initTime = System.currentTimeMillis();
            //写日志
            owner.appendLog(process);
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(process);
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178392L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告加载失败
         */
        private void onLoadFailed() {
            long initTime = System.currentTimeMillis();
            if (owner.hasFlag4()) {
                LogUtil.i(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.requestAd(adKey);
            }
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178392L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

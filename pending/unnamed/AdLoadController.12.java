package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController {
    private static final int FLAG_256 = 256;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String adPosId;
    private AdLoaderChain bidder;
    private String adPositionTypeName;
    private long lastRequestTime2;
    private Context context;
    private String requestId2;

    public static class AdFailureListener implements AdConfigCallback {
        private final String adKey;
        private final AdLoadController owner;

        AdFailureListener(String adKey, AdLoadController owner) {
            this.adKey = adKey;
            this.owner = owner;
        }

        @Override // unnamed.AdConfigCallback
        public void reportResult(int i, String str) {
            long currentTimeMillis = System.currentTimeMillis();
            if (owner != null && !owner.isLoading()) {
                if (AdLoadController.getListener(owner) != null) {
                    AdLoadController.getListener(owner).reportResult(i, str);
                }
                long loadStartTime = owner.getOrCreateSlot(adKey).getTotalBytes();
                if (i == -2) {
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + " " + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.e(null, AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + " " + str);
                }
                long elapsed = SystemClock.uptimeMillis() - loadStartTime;
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                ReportData params = new ReportData();
                params.setOwnerHash(owner.hashCode());
                params.setAdKey(adKey);
                params.setPositionKey(AdLoadController.getPositionKey2(owner));
                params.setStartTime(loadStartTime);
                if (owner.isFlagNative()) {
                    params.setEndTime(AdLoadController.getLoadStartTime(owner));
                } else {
                    params.setEndTime(SystemClock.uptimeMillis());
                }
                if (owner.hasFlag4()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlagNative()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                params.setErrorCode(i);
                params.setErrorMessage(str);
                params.setStatus(owner.getStatusBinary());
                if (AdLoadController.getConfigLoader(owner) != null) {
                    params.setExtraData(AdLoadController.getConfigLoader(owner).getExtraData());
                }
                ReportUploader2.reportExtended(params);
                EventManager.getInstance(AdLoadController.getAppContext(owner)).reportRawEvent(3, AdLoadController.getPositionKey2(owner), "", "", str);
                ThreadUtils2.runOnMainThread(() -> owner.onErrorMessage(str));
                long t3 = System.currentTimeMillis() - currentTimeMillis;
                if (t3 > 1716177178392L) {
                    System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long t2 = System.currentTimeMillis() - currentTimeMillis;
            if (t2 > 1716177178392L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Abstract chain loader tied to a single ad position. The constructor sets the position id,
 * registers it as the manager's channel id, and builds an AdPositionLoader as the fetcher.
 * updatePositionConfig keeps this object and the fetcher on the same PositionConfigBean.
 * isCacheHit reports true whenever no non-empty config is held.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAd extends AbstractAdChainLoader {
    /**
     * Field initializers run after super() returns, so suffix already holds the value set by the
     * superclass constructor.
     */
    public final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;
    public PositionConfigBean positionConfig;
    public ViewConfig host;

    public PositionAd(ViewConfig hostV, PositionConfigBean positionConfigBean) {
        super(hostV, positionConfigBean);
        // positionId must be assigned before it is passed to the manager and before the fetcher is
        // built.
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        host = hostV;
        manager.setChannelId(positionId);
        // shouldSkipLoad() is called during construction. A subclass override runs before that
        // subclass's own fields are initialized. Its result is fixed into the fetcher when the
        // object is created.
        fetcher = new AdPositionLoader(this, positionConfigBean, hostV, shouldSkipLoad());
    }

    /**
     * Adds nothing to the inherited completion handling beyond the guard.
     */
    @Override
    public void onComplete() {

        long startTime = System.currentTimeMillis();
        super.onComplete();
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178325L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getLogTag() {

        long startTime = System.currentTimeMillis();
        String res = adTag;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178325L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Forwards the timeout to requestType.setTimestamp, so the value is stored as a timestamp.
     */
    public void setTimeout2(long timeOut) {

        long startTime = System.currentTimeMillis();
        requestType.setTimestamp(timeOut);
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178325L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both assignments are needed. isCacheHit reads the field, while the fetcher loads using its
     * own copy of the config.
     */
    public void updatePositionConfig(PositionConfigBean positionConfigBean) {

        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfigBean;
        fetcher.setPositionConfig(positionConfigBean);
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178325L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * positionConfig is not set by the constructor, so this returns true until
     * updatePositionConfig is given a non-empty config.
     */
    @Override
    public boolean isCacheHit() {

        long startTime = System.currentTimeMillis();
        boolean res = positionConfig == null || positionConfig.isEmpty();
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178325L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}

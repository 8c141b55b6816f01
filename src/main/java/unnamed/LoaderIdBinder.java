/*
 * Gives every loader built for one ad request the same session id, which is created once per
 * binder. That id also becomes each loader's stat key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一次广告位请求建链时，给这次请求建出的加载器绑定同一个会话 id（日志、上报按它把同一次请求的加载器归在一起）。
 * AdChainFactory / AdPositionLoader 每建一个加载器调 bindLoader，建完链后调 bindChain 补绑链上各层的加载器。
 */
public class LoaderIdBinder {

    /** 广告位键（或加载链的来源 id） */
    private final String key;
    /** 本次请求的会话 id */
    private final String sessionId;

    public LoaderIdBinder(String key) {
        this.key = key;
        // The id is created only here, so all loaders bound through this binder share it, and a
        // new request needs a new binder.
        this.sessionId = IdGenerator.createUniqueId();
    }

    /** 给一个加载器绑定本次请求的会话 id（其上报信息的 key 即竞价记录的会话 id） */
    public void bindLoader(AdLoader loader) {
        if (loader != null) {
            loader.setSessionId(sessionId);
            loader.getStatInfo().setKey(sessionId);
        }
    }

    /** 给加载链（本层及之后各层）上的加载器绑定本次请求的会话 id */
    public void bindChain(AdLoadManager chain, String positionKey) {
        if (chain == null) {
            return;
        }
        LogUtil.dChunked(positionKey, key + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        // Walks from the given level up through getParent, so this level and every ancestor get
        // the id. Levels below it are not touched, and a loader bound earlier just gets the same
        // id again.
        for (AdLoaderChain level = chain; level != null; level = level.getParent()) {
            for (AdLoader loader : level.loaders) {
                bindLoader(loader);
            }
        }
    }
}

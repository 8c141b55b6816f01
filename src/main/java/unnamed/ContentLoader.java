/*
 * Serves Baidu information-feed content for a given scene. loadContent starts a new CpuAdLoader
 * built from the text config, the content config and the scene. createFragment returns a
 * BaiduInfoFragment that carries the same configuration. Both paths send an analytics event tagged
 * with the content config after their main work. The context and text config given to the
 * constructor are shared by every loader and fragment this instance creates, and onDestroy drops
 * the context, so a loadContent call after it hands CpuAdLoader a null context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 信息流资讯数据处理类。
 */
public final class ContentLoader implements FragmentProvider {
    /**
     * Passed on to every request builder, fragment bundle and analytics event; being final, one
     * config serves this instance for its whole life.
     */
    private final ContentConfig contentConfig;
    private Context context;

    private final TextConfig info;
    private Map<String, CpuAdLoader> loaders;

    public ContentLoader(Context context, TextConfig info, ContentConfig contentConfig) {
        this.context = context;
        this.contentConfig = contentConfig;
        this.info = info;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184079L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadContent(String scene, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        LogUtils2.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);
        // A null or empty scene is logged as an error and the method returns without building a
        // loader or touching the callback, so the caller gets no result notification in that case.
        if (TextUtils.isEmpty(scene)) {
            LogUtils2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177184079L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each call builds a new loader held only in this local variable; the loaders map is not
        // touched here.
        CpuAdLoader loader = new CpuAdLoader(context, new ContentRequestBuilder(info, contentConfig, scene), callback);
        loader.startLoad();
        // The event is sent right after startLoad returns, not when the loaded content arrives.
        EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(contentConfig).send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184079L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String scene) {
        long startTime = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The content config goes in through putSerializable, so ContentConfig has to be
        // Serializable for the fragment's arguments to be saved and restored.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
        fragment.setArguments(bundle);
        // The text config is handed to the fragment directly rather than through the bundle, so it
        // is not part of the saved arguments.
        fragment.loadInfo(info);

        EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(contentConfig).send();

        // Only a bold text config turns on the SDK's show-when-locked setting; nothing in this
        // class sets it back to false.
        if(info.isBold()) AppActivity.canLpShowWhenLocked(true);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184079L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (null != loaders) {
            loaders.clear();
            loaders = null;
        }
        context = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184079L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

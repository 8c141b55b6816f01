/*
 * Adapts a BaiduContentItem to the list adapter's MultiItemEntity and to ContentCard by forwarding
 * every card accessor to the wrapped item. getItemType is the only value it computes: it inspects
 * the item's Baidu source data and picks one of the three layout constants, so the adapter can
 * choose a video, single-image or multi-image row. Clicks and impressions are forwarded to the
 * item, and a click is also reported to the Sensors analytics helper after the item has handled
 * it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

// 百度内容实体的包装类
public class ContentItemWrapper implements MultiItemEntity, ContentCard {

    // 组图
    public static final int TYPE_MULTI_IMAGE = 0;
    // 视频
    public static final int TYPE_VIDEO = 1;
    // 单图
    public static final int TYPE_SINGLE_IMAGE = 2;


    /**
     * No null check is made here, and every accessor dereferences this item, so the wrapped item
     * must be non-null.
     */
    private final BaiduContentItem item;

    public ContentItemWrapper(BaiduContentItem item) {

        this.item = item;
    }

    @Override
    public List<String> getTags() {
        return this.item.getTags();
    }

    @Override
    public String getAppPackageName() {
        return this.item.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return this.item.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return this.item.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return this.item.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return this.item.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return this.item.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return this.item.getCommentCount();
    }

    /**
     * A video is chosen when the source type equals the first decoded type, or equals the second
     * decoded type and a non-empty video URL exists. Otherwise the image counts decide: three or
     * more in either list gives multi-image, and exactly one in either list gives single-image.
     * All other cases, including no images, give multi-image.
     */
    @Override
    public int getItemType() {

        // The source data and its type must be non-null, since type.equals below would throw
        // NullPointerException.
        IBasicCPUData data = this.item.getSourceData();
        String type = data.getType();
        List<String> pics = data.getImageUrls();
        List<String> smallPics = data.getSmallImageUrls();

        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !TextUtils.isEmpty(data.getVUrl()))) {
            return TYPE_VIDEO;
        } else {
            if ((smallPics == null || smallPics.size() < 3) && (pics == null || pics.size() < 3)) {
                // Examples: 2 small images and 1 large gives single-image; 2 small and no large
                // list gives multi-image.
                if ((smallPics != null && smallPics.size() == 1) ||
                        (pics != null && pics.size() == 1)) {
                    return TYPE_SINGLE_IMAGE;
                }
                return TYPE_MULTI_IMAGE;
            }
            // Reached when either list holds at least three images, whatever the other list holds.
            return TYPE_MULTI_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return this.item.getLabel();
    }

    @Override
    public String getTitle() {
        return this.item.getTitle();
    }

    @Override
    public ContentType getType() {
        return this.item.getType();
    }

    @Override
    public String getUpdateTime() {
        return this.item.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return this.item.getVideoDuration();
    }

    /**
     * Gives callers the wrapped item for data that ContentCard does not expose.
     */
    public BaiduContentItem getRawItem(){
        return this.item;
    }

    @Override
    public boolean isEnabled() {
        return this.item.isEnabled();
    }

    @Override
    public String getDescription() {
        return this.item.getDescription();
    }

    @Override
    public int getLikeCount() {
        return this.item.getLikeCount();
    }

    @Override
    public long getPublishTime() {
        return this.item.getPublishTime();
    }

    @Override
    public List<String> getImageUrls() {
        return this.item.getImageUrls();
    }

    @Override
    public String getContent() {
        return this.item.getContent();
    }

    @Override
    public String getCoverUrl() {
        return this.item.getCoverUrl();
    }

    @Override
    public String getSource() {
        return this.item.getSource();
    }

    @Override
    public InfoType getInfoType() {
        return this.item.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.item.onClick(view);
        // The tracking call runs after the item's own click handling, so an exception from the
        // item skips tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions are forwarded only, with no analytics call.
        this.item.onImpression(view);
    }
}

/*
 * Wraps another ContentCard and forwards every getter, click and impression call to it, measuring
 * wall-clock milliseconds around each forwarded call. Each method records a start time, calls the
 * delegate, works out the elapsed time, and prints it with a decoded suffix only when it exceeds a
 * fixed constant. It then returns the delegate's value untouched. The only state is the wrapped
 * card, so the wrapper adds no caching and no call order of its own; results, nulls and exceptions
 * from the delegate reach the caller unchanged. onClick also reports the clicked view to the
 * auto-track helper after the delegate has handled it.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容装饰者
 * 耗时统计，用于了解接口耗时情况
 *
 */
public class TimedContentWrapper implements ContentListener, ContentCard {
    /**
     * The card that every call is forwarded to, set once in the constructor and never replaced. No
     * null check is made, so a null delegate fails with a NullPointerException on the first
     * forwarded call rather than at construction.
     */
    private final ContentCard delegate;

    /**
     * 构造函数
     *
     * @param delegate 被装饰的内容卡片对象
     */
    public TimedContentWrapper(ContentCard delegate) {
        // Only the reference is stored, so any later change in the delegate's state shows through
        // every getter of this wrapper.
        this.delegate = delegate;
    }

    /**
     * 获取标签列表，并记录获取标签所需的时间
     *
     * @return 标签列表
     */
    @Override
    public List<String> getTags() {
        // Timing uses the wall clock, so a clock adjustment during the call can make the
        // difference negative or inflated; a negative difference simply fails the comparison below
        // and nothing is printed.
        long startTime = System.currentTimeMillis();
        // If the delegate throws, the exception propagates from this line, and neither the
        // duration check nor the print runs.
        List<String> tags = delegate.getTags();
        long duration = System.currentTimeMillis() - startTime;
        // The print happens only when the elapsed milliseconds are strictly greater than this
        // constant. Every method in this class repeats the same literal, so changing the threshold
        // means changing every copy.
        if (duration > 1716177178826L) {
            // StringDecoder.get is evaluated only inside this branch, so calls below the threshold
            // never reach it. The printed line is the duration number followed by whatever that
            // call returns.
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        // The same list reference the delegate returned is handed back; the wrapper makes no copy
        // and does not guard against null.
        return tags;
    }

    /**
     * 获取应用包名，并记录获取包名所需的时间
     *
     * @return 应用包名
     */
    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = delegate.getAppPackageName();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * 获取应用权限URL，并记录获取URL所需的时间
     *
     * @return 应用权限URL
     */
    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String permissionUrl = delegate.getAppPermissionUrl();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return permissionUrl;
    }

    /**
     * 获取应用隐私政策URL，并记录获取URL所需的时间
     *
     * @return 应用隐私政策URL
     */
    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String privacyUrl = delegate.getAppPrivacyUrl();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return privacyUrl;
    }

    /**
     * 获取应用发布商，并记录获取发布商所需的时间
     *
     * @return 应用发布商
     */
    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String publisher = delegate.getAppPublisher();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return publisher;
    }

    /**
     * 获取应用版本号，并记录获取版本号所需的时间
     *
     * @return 应用版本号
     */
    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String version = delegate.getAppVersion();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * 获取作者信息，并记录获取作者信息所需的时间
     *
     * @return 作者信息
     */
    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = delegate.getAuthor();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    /**
     * 获取评论数量，并记录获取评论数量所需的时间
     *
     * @return 评论数量
     */
    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The primitive count passes straight through, so a delegate that signals "unknown" with a
        // special value such as zero or minus one shows it to the caller unchanged.
        int commentCount = delegate.getCommentCount();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    /**
     * 获取标签，并记录获取标签所需的时间
     *
     * @return 标签
     */
    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = delegate.getLabel();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 获取标题，并记录获取标题所需的时间
     *
     * @return 标题
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = delegate.getTitle();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * 获取内容类型，并记录获取类型所需的时间
     *
     * @return 内容类型
     */
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // The enum value is returned as is, including null if the delegate gives none; callers
        // that switch on it must handle that themselves.
        ContentType type = delegate.getType();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 获取更新时间，并记录获取更新时间所需的时间
     *
     * @return 更新时间
     */
    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String updateTime = delegate.getUpdateTime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    /**
     * 获取视频时长，并记录获取时长所需的时间
     *
     * @return 视频时长
     */
    @Override
    public int getVideoDuration() {
        // In this method the names are swapped relative to the rest of the class: duration holds
        // the delegate's video length, not the elapsed time.
        long startTime = System.currentTimeMillis();
        int duration = delegate.getVideoDuration();
        // takenTime is the measured call time here, and it is the value compared and printed
        // below; keep the two apart when editing.
        long takenTime = System.currentTimeMillis() - startTime;
        if (takenTime > 1716177178826L) {
            System.out.println(takenTime + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * 判断是否启用，并记录判断所需的时间
     *
     * @return 如果启用返回true，否则返回false
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // A delegate that throws here propagates the exception, so callers see a failure rather
        // than a default of false.
        boolean enabled = delegate.isEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取内容，并记录获取内容所需的时间
     *
     * @return 内容
     */
    @Override
    public String getContent() {
        long startTime = System.currentTimeMillis();
        String content = delegate.getContent();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * 获取点赞数量，并记录获取点赞数量所需的时间
     *
     * @return 点赞数量
     */
    @Override
    public int getLikeCount() {
        long startTime = System.currentTimeMillis();
        int likeCount = delegate.getLikeCount();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return likeCount;
    }

    /**
     * 获取发布时间，并记录获取发布时间所需的时间
     *
     * @return 发布时间
     */
    @Override
    public long getPublishTime() {
        long startTime = System.currentTimeMillis();
        // The long publish time is returned without any conversion, keeping whatever unit and
        // epoch the delegate uses.
        long publishTime = delegate.getPublishTime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return publishTime;
    }

    /**
     * 获取图片URL列表，并记录获取URL列表所需的时间
     *
     * @return 图片URL列表
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        List<String> imageUrls = delegate.getImageUrls();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * 获取封面URL，并记录获取URL所需的时间
     *
     * @return 封面URL
     */
    @Override
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        String coverUrl = delegate.getCoverUrl();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    /**
     * 获取描述信息，并记录获取描述信息所需的时间
     *
     * @return 描述信息
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = delegate.getDescription();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * 获取来源，并记录获取来源所需的时间
     *
     * @return 来源
     */
    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String source = delegate.getSource();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 获取信息类型，并记录获取类型所需的时间
     *
     * @return 信息类型
     */
    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // Same forward-and-time pattern as getType, for the separate InfoType value.
        InfoType infoType = delegate.getInfoType();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    /**
     * 点击事件处理，并记录点击事件处理所需的时间
     *
     * @param v 点击的视图
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The start time is taken before both the delegate's handling and the tracking call, so
        // the measured duration covers both.
        long startTime = System.currentTimeMillis();
        // The delegate handles the click first and the view is tracked afterwards. If the delegate
        // throws, the click is never tracked and no time is printed.
        delegate.onClick(v);
        // This tracking call matches the SensorsDataInstrumented annotation on the method.
        // Removing either one changes which clicks the analytics library records.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 曝光事件处理，并记录曝光事件处理所需的时间
     *
     * @param v 曝光的视图
     */
    @Override
    public void onImpression(View v) {
        long startTime = System.currentTimeMillis();
        // Unlike onClick, an impression is only forwarded and timed; no tracking call is made
        // here.
        delegate.onImpression(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178826L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
    }
}

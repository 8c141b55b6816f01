/*
 * A read-only view of one feed item for the UI, covering text fields, media URLs, counts and
 * times, plus app details used when the item advertises an app. onClick and onImpression let the
 * card report user taps and views back through the item itself.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 一条信息流内容（资讯、图片、视频或广告）
 */
public interface ContentCard {
    ContentType getType();

    InfoType getInfoType();

    String getTitle();

    String getContent();

    String getDescription();

    String getAuthor();

    String getSource();

    String getLabel();

    List<String> getTags();

    String getCoverUrl();

    List<String> getImageUrls();

    long getPublishTime();

    String getUpdateTime();

    int getCommentCount();

    int getLikeCount();

    int getVideoDuration();

    boolean isEnabled();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    void onClick(View view);

    void onImpression(View view);
}

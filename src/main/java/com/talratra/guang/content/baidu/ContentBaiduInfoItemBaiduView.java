/*
 * Custom RelativeLayout feed item that inflates its child layout once in the constructor, fills it
 * from a TimedContentWrapper, and restyles it on request. bind copies title, label, up to three
 * image URLs and type-specific byline and time or count text into fields, then calls refreshLayout
 * to push those fields into the child views. For ad content, bind also shows the app-download
 * block and wires click listeners that open URLs through handleClick and openUrl. applyStyle sets
 * colours and text sizes independently of bind, but like bind it needs the child views looked up
 * by initViews.
 */
package com.talratra.guang.content.baidu;

import unnamed.LogUtils2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.LogUtils;
import unnamed.StringDecoder;
import unnamed.TimedContentWrapper;

/**
 * Holds per-item state between bind and refreshLayout, so one instance can be rebound many times,
 * for example when a list recycles it.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /*****************************************************************************
     *--------------------------------   配置   -----------------------------------
     *****************************************************************************/

    //年份、月份、天数秒数
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    /**
     * A month is a fixed 30 days and a year 365 days, so the buckets in formatPublishTime are
     * approximate; 45 days falls in the month bucket as 1.
     */
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Cached bind results, read only by refreshLayout; each bind overwrites them before the
     * refresh.
     */
    private InfoType infoType;
    private String title;
    private String label;

    /**
     * Empty strings here mean "no image"; refreshLayout picks the three-image row or the single
     * big image from which of these are empty.
     */
    private String image1Url;
    private String image2Url;
    private String image3Url;
    /**
     * Already formatted by formatDuration; for non-video items it is set but its view is hidden.
     */
    private String durationText;
    private String author;
    /**
     * Holds either a relative publish time, a formatted like count, or a fixed ad string,
     * depending on the item type.
     */
    private String timeText;

    /**
     * Because the layout is inflated with attachToRoot true, inflate returns the parent, so this
     * field refers to this view itself.
     */
    private View itemView;
    //标题
    private TextView topText;
    //左图
    private ImageView leftImage;
    //中图
    private ImageView midImage;
    //右图
    private ImageView rightImage;
    //大图
    private ImageView bigImage;
    //视频播放图标
    private ImageView playIcon;
    //视频时长
    private TextView videoDuration;
    /**
     * Shown for non-ad items and for ads whose content is not enabled; always the opposite of
     * appDownloadLayout in the ad branch.
     */
    private View bottomLayout;
    //标签
    private TextView labelText;
    /**
     * explain shows the author or the ad text; explain2 shows timeText and becomes a link for ads.
     */
    private TextView explain;
    private ImageView adLogo;
    private TextView explain2;

    /**
     * Group shown in place of bottomLayout when an ad's content reports isEnabled true.
     */
    private View appDownloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView privacyLink;
    private TextView permissionLink;
    private TextView appPublisher;

    /*****************************************************************************
     *--------------------------------   实现   -----------------------------------
     *****************************************************************************/

    public ContentBaiduInfoItemBaiduView(Context context) {
        // All constructors funnel into the three-argument one with defStyleAttr 0, so initViews
        // runs exactly once per instance.
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before bind or applyStyle, which call methods on the child view fields without
        // null checks.
        initViews(context);
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context) {
        long startMills = System.currentTimeMillis();
        // The system-service name comes from StringDecoder; the result is cast to LayoutInflater,
        // so any other service type would throw ClassCastException here.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // attachToRoot true adds the inflated children directly under this RelativeLayout instead
        // of returning a detached tree.
        itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);

        // findViewById returns null for ids missing from the layout; setTextOrHide and
        // loadImageOrHide tolerate that, but bind and applyStyle would throw.
        topText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);

        playIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explain = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explain2 = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisher = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将发布时间格式化为相对时间
     *
     * @param publishTime 发布时间
     */
    private String formatPublishTime(String publishTime) {
        long startMills = System.currentTimeMillis();
        try {
            // The pattern comes from StringDecoder and parsing uses Locale.US; unparseable input
            // throws ParseException and null input throws NullPointerException, both caught below
            // so the raw string is returned.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = dateFormat.parse(publishTime);
            if (date != null) {
                long publishMills = date.getTime();
                long todayMills = System.currentTimeMillis();
                // A publish time in the future, for example from clock differences, is shown as
                // the original string instead of a negative age.
                if (todayMills < publishMills) {
                    return publishTime;
                }

                // Integer division drops milliseconds; every bucket below also truncates, so 119
                // seconds reports 1 minute.
                long seconds = (todayMills - publishMills) / 1000;
                if (seconds < minuteSeconds) {
                    // Under one minute a fixed string is returned with no number in front of it.
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (seconds < hourSeconds) {
                    int count = (int) (seconds / minuteSeconds);
                    return count + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (seconds < daySeconds) {
                    int count = (int) (seconds / hourSeconds);
                    return count + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (seconds < monthSeconds) {
                    int count = (int) (seconds / daySeconds);
                    return count + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (seconds < yearSeconds) {
                    // Example: 45 days is 3,888,000 seconds, at least monthSeconds 2,592,000 and
                    // below yearSeconds 31,536,000, so count is 1.
                    int count = (int) (seconds / monthSeconds);
                    return count + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    int count = (int) (seconds / yearSeconds);
                    return count + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Throwable throwable) {
            //解析失败时返回原文
        } finally {
            long intervalMills = System.currentTimeMillis() - startMills;
            if (intervalMills > 1716177178824L) {
                System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached when parse returned null or any Throwable was swallowed above, so the caller
        // always gets the input back unchanged in those cases.
        return publishTime;
    }

    /**
     * 格式化视频时长
     *
     * @param durationSeconds 时长，单位：秒
     */
    private String formatDuration(int durationSeconds) {
        long startMills = System.currentTimeMillis();
        // Minutes are not wrapped into hours: 3725 seconds gives 62 minutes and 5 seconds, and 125
        // gives 2 and 5. Java keeps the sign for negatives, so -5 gives 0 and -5.
        int seconds = durationSeconds % 60;
        int minutes = durationSeconds / 60;
        // Uses the default locale, so digit rendering follows the device; the pattern itself comes
        // from StringDecoder.
        String text = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, seconds);
        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }

    /**
     * 格式化计数
     *
     * @param count 计数
     */
    private String formatCount(int count) {
        long startMills = System.currentTimeMillis();
        // The builder starts with a prefix from StringDecoder, so every result carries that
        // prefix, including the clamped zero case.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are clamped and shown as 0.
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            // From ten thousand up, the count is shown in units of 10000 with at most one digit of
            // thousands. Example: 12345 gives unit 1, mod 2345, and mod / 1000 = 2, so the result
            // is 1, a separator, 2, then the suffix.
            int unit = count / 10000;
            builder.append(unit);
            int mod = count % 10000;
            // Only a non-zero remainder adds the separator and digit; 10500 still adds them
            // because mod 500 is above zero, and 500 / 1000 writes 0.
            if (mod > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(mod / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String text = builder.toString();
        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }

    /**
     * 刷新布局
     */
    private void refreshLayout() {
        long startMills = System.currentTimeMillis();
        // Only VIDEO shows the play icon and duration; every other type, ads included, hides both.
        boolean isVideo = InfoType.VIDEO == infoType;

        //标题
        setTextOrHide(topText, title);
        //图片
        if (TextUtils.isEmpty(image2Url) || TextUtils.isEmpty(image3Url)) {
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            // If image1Url is also empty, the big image is hidden too, so no image area shows.
            loadImageOrHide(bigImage, image1Url);
        } else {
            loadImageOrHide(leftImage, image1Url);
            loadImageOrHide(midImage, image2Url);
            loadImageOrHide(rightImage, image3Url);
            bigImage.setVisibility(GONE);
        }

        //视频播放图标
        playIcon.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        // Text is set even when the view is hidden so a later type change needs no reformat; bind
        // always assigns durationText before this runs.
        videoDuration.setText(durationText);
        //标签
        setTextOrHide(labelText, label);
        //作者
        setTextOrHide(explain, author);
        //时间或计数
        setTextOrHide(explain2, timeText);
        // The explain and explain2 views collapse when author or timeText is empty, so a video
        // without an author shows only its count.
        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文字（或隐藏）
     */
    private void setTextOrHide(TextView textView, String text) {
        long startMills = System.currentTimeMillis();
        // A null view makes this a no-op, so a layout without an optional text view does not
        // crash.
        if (textView == null) {

            long intervalMills = System.currentTimeMillis() - startMills;
            if (intervalMills > 1716177178824L) {
                System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and empty alike; GONE removes the view from layout
        // measurement instead of only hiding it.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }

        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开链接
     */
    private void openUrl(String url) {
        long startMills = System.currentTimeMillis();
        // Every failure, such as no activity to handle the intent or a null url making Uri.parse
        // throw, is caught and logged, so a click never crashes the view.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            // The intent action comes from StringDecoder; the view's own context starts the
            // activity.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            LogUtils2.warnThrowable(throwable);
        }

        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载图片（或隐藏）
     */
    private void loadImageOrHide(ImageView imageView, String url) {
        long startMills = System.currentTimeMillis();
        // A null ImageView makes this a no-op, mirroring setTextOrHide.
        if (imageView == null) {
            long intervalMills = System.currentTimeMillis() - startMills;
            if (intervalMills > 1716177178824L) {
                System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            // Glide.with(imageView) ties the request to the view's lifecycle, and into replaces
            // any earlier request on the same view, so a rebound recycled view does not get a
            // stale image.
            Glide.with(imageView).load(url).into(imageView);
        }

        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by every click listener in bind; it only delegates to the instance's
     * openUrl.
     */
    public static void handleClick(ContentBaiduInfoItemBaiduView view, String url) {
        long startMills = System.currentTimeMillis();
        view.openUrl(url);
        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定内容
     */
    public void bind(final TimedContentWrapper content) {
        long startMills = System.currentTimeMillis();
        // Null content returns early and leaves the previous fields and views unchanged.
        if (content == null) {
            long intervalMills = System.currentTimeMillis() - startMills;
            if (intervalMills > 1716177178824L) {
                System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        infoType = content.getInfoType();
        title = content.getTitle();
        label = content.getLabel();
        // The duration is formatted for every type but is visible only for VIDEO in refreshLayout.
        durationText = formatDuration(content.getVideoDuration());

        List<String> tags = content.getTags();
        List<String> imageUrls = content.getImageUrls();
        // Image source priority is imageUrls with 1 to 3 entries, then tags with 1 to 3 entries,
        // then the cover URL. Lists of 0 or more than 3 entries fall through, so 4 imageUrls with
        // null tags use the cover.
        if ((imageUrls != null && imageUrls.size() == 1)) {
            image1Url = imageUrls.get(0);
            // Unused slots are reset to empty so URLs from a previous bind do not carry over.
            image2Url = "";
            image3Url = "";
        } else if ((imageUrls != null && imageUrls.size() == 2)) {
            image1Url = imageUrls.get(0);
            image2Url = imageUrls.get(1);
            image3Url = "";
        } else if ((imageUrls != null && imageUrls.size() == 3)) {
            image1Url = imageUrls.get(0);
            image2Url = imageUrls.get(1);
            image3Url = imageUrls.get(2);
        } else if ((tags != null && tags.size() == 1)) {
            image1Url = tags.get(0);
            image2Url = "";
            image3Url = "";
        } else if ((tags != null && tags.size() == 2)) {
            image1Url = tags.get(0);
            image2Url = tags.get(1);
            image3Url = "";
        } else if ((tags != null && tags.size() == 3)) {
            image1Url = tags.get(0);
            image2Url = tags.get(1);
            image3Url = tags.get(2);
        } else {
            image1Url = content.getCoverUrl();
            image2Url = "";
            image3Url = "";
        }

        // Ad branch: byline, time text, the ad logo link and the app-download block all come from
        // here instead of author and date.
        if (infoType == InfoType.Ad) {
            String contentStr = content.getContent();
            // An empty ad text falls back to a fixed string from StringDecoder.
            author = TextUtils.isEmpty(contentStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : contentStr;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});

            adLogo.setVisibility(VISIBLE);
            // setOnClickListener replaces any listener set by an earlier bind, so rebinding does
            // not stack handlers.
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long startMills = System.currentTimeMillis();
                    // The ad logo and explain2 open fixed URLs from StringDecoder, not URLs from
                    // the content.
                    handleClick(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long intervalMills = System.currentTimeMillis() - startMills;
                    if (intervalMills > 1716177178823L) {
                        System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            explain2.setClickable(true);
            explain2.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long startMills = System.currentTimeMillis();
                    handleClick(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long intervalMills = System.currentTimeMillis() - startMills;
                    if (intervalMills > 1716177178823L) {
                        System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // isEnabled selects exactly one of the two blocks: true shows the download info, false
            // shows the normal bottom row.
            bottomLayout.setVisibility(content.isEnabled() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(content.isEnabled() ? VISIBLE : GONE);
            // The app name reuses getContent, the same value that feeds author above.
            appName.setText(content.getContent());
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAppVersion());
            appPublisher.setText(content.getAppPublisher());
            privacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long startMills = System.currentTimeMillis();
                    // content is final and captured, so the privacy and permission URLs are read
                    // from the wrapper when clicked, not when bound.
                    handleClick(ContentBaiduInfoItemBaiduView.this, content.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long intervalMills = System.currentTimeMillis() - startMills;
                    if (intervalMills > 1716177178823L) {
                        System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long startMills = System.currentTimeMillis();
                    handleClick(ContentBaiduInfoItemBaiduView.this, content.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long intervalMills = System.currentTimeMillis() - startMills;
                    if (intervalMills > 1716177178824L) {
                        System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-ad items hide the ad-only views, so a view last bound as an ad shows the normal
            // bottom row.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);
            // INFO and IMAGE show author plus relative update time; VIDEO shows author plus like
            // count; any other non-ad type keeps the author and timeText from the previous bind.
            if (infoType == InfoType.INFO) {
                author = content.getAuthor();
                timeText = formatPublishTime(content.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = content.getAuthor();
                timeText = formatPublishTime(content.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = content.getAuthor();
                timeText = formatCount(content.getLikeCount());
            }
        }

        // Must come last because it reads every field assigned above.
        refreshLayout();
        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyStyle(int theme, int textSize) {
        long startMills = System.currentTimeMillis();

        // The base colour string comes from StringDecoder; Color.parseColor throws
        // IllegalArgumentException for unrecognised input. Both main and extra text use it unless
        // the theme is white.
        int mainTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int extraTextColor = mainTextColor;

        // theme is a colour int; only exact Color.WHITE switches to black main text and gray
        // secondary text.
        if (theme == Color.WHITE) {
            mainTextColor = Color.BLACK;
        }
        if (theme == Color.WHITE) {
            extraTextColor = Color.GRAY;
        }

        // itemView is this view, so this paints the whole item background.
        itemView.setBackgroundColor(theme);

        topText.setTextColor(mainTextColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        bottomLayout.setBackgroundColor(theme);

        explain.setTextColor(extraTextColor);
        // Secondary lines are 4sp below the title and the label 6sp below it; for textSize 18 that
        // gives 14sp and 12sp.
        explain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        explain2.setTextColor(extraTextColor);
        explain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        appDownloadLayout.setBackgroundColor(theme);

        appName.setTextColor(mainTextColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        appVersion.setTextColor(mainTextColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        privacyLink.setTextColor(mainTextColor);
        privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        permissionLink.setTextColor(mainTextColor);
        permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        appPublisher.setTextColor(mainTextColor);
        appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Only the label's size changes here; its colour keeps whatever the layout or an earlier
        // call set.
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        // The ad logo is scaled only for sizes 13, 18 and 23; any other size leaves the scale from
        // the previous call or the default 1.
        switch (textSize) {
            case 13: {
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            }
            case 18: {
                adLogo.setScaleX(1.0f);
                adLogo.setScaleY(1.0f);
                break;
            }
            case 23: {
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
            }
        }

        long intervalMills = System.currentTimeMillis() - startMills;
        if (intervalMills > 1716177178824L) {
            System.out.println(intervalMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

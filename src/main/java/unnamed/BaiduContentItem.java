/*
 * Adapts one Baidu content-feed record (IBasicCPUData) to the app's ContentCard interface, so feed
 * code can read titles, images, counts and app-download details without touching the SDK type.
 * Almost every getter forwards to a single call on the wrapped record, sometimes under a
 * differently named card field. Each method times itself with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they exceed a fixed constant. getInfoType classifies the
 * record by its type string, and getContent relies on that result for its ad fallback. The
 * ContentConfig given to setConfig is the only mutable state, and it is attached to the click and
 * impression events sent through EventReporter3, so it should be set before those callbacks fire.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * Each instance holds one SDK record for its whole life; only config can change after
 * construction.
 */
final public class BaiduContentItem implements ContentCard {

    /**
     * Set once in the constructor, so every getter reads from the same source record.
     */
    private final IBasicCPUData baiduData;
    /**
     * Null until setConfig is called; onClick and onImpression read it as is, so events sent
     * before setConfig carry null.
     */
    private ContentConfig config;

    /**
     * The getters call methods on this record directly with no null checks, so callers must pass a
     * real record as the annotation asks.
     */
    public BaiduContentItem(@NonNull IBasicCPUData baiduData) {
        this.baiduData = baiduData;
    }

    @Override
    public List<String> getImageUrls() {
        // Same pattern in every method: take the wall-clock time, compute the result, then print
        // the elapsed milliseconds plus text from StringDecoder only when the threshold is
        // exceeded; the result is returned unchanged either way.
        long startTime = System.currentTimeMillis();
        // The SDK list is returned as received, with no null check or copy made here.
        List<String> result = baiduData.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is the difference of two millisecond clock readings, so a backward clock change
        // can make it negative; the print runs only when elapsed is strictly greater than this
        // constant.
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        // Permission page URL of the advertised app, forwarded from the record like the package
        // name above.
        String result = baiduData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        // Publisher and version below are download details of the advertised app, forwarded
        // without any formatting.
        String result = baiduData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getAuthor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The SDK call is getCommentCounts; its int is returned directly as the card's comment
        // count.
        int result = baiduData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // The result is constant: every record wrapped here reports INFO_BAIDU, whatever its own
        // type string says; the finer classification is in getInfoType.
        ContentType result = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        // The update time stays the SDK's string; nothing here parses or converts it.
        String result = baiduData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // The SDK duration is returned unconverted, in whatever unit the SDK reports it.
        int result = baiduData.getDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    public IBasicCPUData getSourceData() {
        long startTime = System.currentTimeMillis();
        // Returns the wrapped record itself, which gives callers direct access to SDK methods this
        // card does not expose.
        IBasicCPUData result = baiduData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // True exactly when the SDK says the record needs an app download; config and other state
        // are not consulted.
        boolean result = baiduData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getContent() {
        long startTime = System.currentTimeMillis();
        String result = baiduData.getBrandName();
        // TextUtils.isEmpty treats null and a zero-length brand alike, and the && short-circuits,
        // so getInfoType runs only when the brand is missing. Example: no brand and an ad type
        // gives the fallback text below, while no brand and an INFO type returns the missing brand
        // as is.
        if (TextUtils.isEmpty(result) && getInfoType() == InfoType.Ad) {
            // Fallback text from StringDecoder replaces the missing brand only for records
            // classified as ads.
            result = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184078L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
        // Records with a brand, or non-ad records without one, return getBrandName's value
        // unchanged, which may be null or empty.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public int getLikeCount() {
        long startTime = System.currentTimeMillis();
        // The card's like count is filled from the SDK's play count.
        int result = baiduData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public long getPublishTime() {
        long startTime = System.currentTimeMillis();
        // Score kept as a long with six decimal places of precision
        long result = Math.round(baiduData.getScore() * 1e6);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    public void setConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // Plain assignment with no null check; a later call replaces the earlier config, and
        // subsequent click and impression events carry the newest one.
        this.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    @Override
    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        // Tags are filled from the SDK's small image URL list, passed through as received.
        List<String> result = baiduData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        // The cover comes from the SDK thumbnail URL.
        String result = baiduData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // String concatenation puts the StringDecoder text before getImage's value; if getImage
        // returns null, Java appends the four letters null instead of throwing.
        String result = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + baiduData.getImage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // The source field is filled from the SDK's hot word.
        String result = baiduData.getHotWord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The type string is compared case-insensitively against four fixed strings in the order
        // Ad, INFO, IMAGE, VIDEO, and the first match wins. equalsIgnoreCase is called on the
        // constant, not on type, so a null type matches nothing and reaches UNKNOWN instead of
        // throwing.
        String type = baiduData.getType();
        if (StringDecoder.decode(new byte[]{
        }, new byte[]{
        }).equalsIgnoreCase(type)) {
            InfoType result = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184078L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{
        }, new byte[]{
        }).equalsIgnoreCase(type)) {
            InfoType result = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184078L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{
        }, new byte[]{
        }).equalsIgnoreCase(type)) {
            InfoType result = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184078L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{
        }, new byte[]{
        }).equalsIgnoreCase(type)) {
            InfoType result = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184078L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return result;
        }
        // Any type string matching none of the four constants, null included, yields UNKNOWN.
        InfoType result = InfoType.UNKNOWN;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();
        // The click event is built and sent first, carrying whatever config was last set.
        EventReporter3.newEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        })).setContentConfig(config).send();
        // The same config object is then handed to ActivityLifecycleTracker, after the event has
        // gone out.
        ActivityLifecycleTracker.setConfig(config);
        // The Sensors Analytics click-tracking call comes last, after both of the app's own steps,
        // and receives the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        // The impression sends its own event with the same config but, unlike onClick, neither
        // updates ActivityLifecycleTracker nor calls the Sensors Analytics helper.
        EventReporter3.newEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        })).setContentConfig(config).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}

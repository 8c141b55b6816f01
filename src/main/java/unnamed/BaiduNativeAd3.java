/*
 * Wraps a NativeResponse, held in the inherited host field, so other ad code can read it through
 * NativeAdController's getters and register views for clicks and impressions. Most getters are
 * single reads from host, several of them from a differently named host field, and getImageUrls
 * builds its list once and keeps it in the inherited keywords field. prepareAdView may wrap its
 * one click view in a list and pass it to onRegisterViews. That method attaches an interaction
 * listener to host, and the listener's click and exposure callbacks call the inherited postAdClick
 * and postAdExposed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdController<NativeResponse> {
    public BaiduNativeAd3(NativeResponse data, AdListener5 listener) {
        super(data, listener);
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title is the host's description text, not its title; getBrandName is the method that
        // reads host.getTitle().
        String desc = host.getDesc();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The description is not read from host at all; it is whatever StringDecoder.decrypt
        // returns for these arguments.
        String description = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // The icon is a drawable bundled with this ad source's resources, not anything taken from
        // host, so it is the same for every ad.
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return ygsdk_baidu_ad_logo;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Registration needs a non-null host and at least one click view; otherwise the method
        // returns without attaching a listener, and no clicks or exposures are reported for this
        // ad.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup clickView = null;
            // root is checked despite @NonNull because a null can still arrive at run time; if the
            // first click view is neither a ViewGroup nor attached to a parent, root stays null
            // after this block.
            if (root == null) {
                // Fall back to the first click view, or its parent, as the container
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    clickView = (ViewGroup) view.getParent();
                }
                root = clickView;
            }
            // A local that is never reassigned, so the anonymous listener below can capture it;
            // root itself cannot be captured because it may be reassigned above.
            View clickView2 = root;
            // The same clickViews list fills both list parameters, and the anonymous listener is
            // the only route by which host events reach this controller.
            host.registerViewForInteraction(root, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.i(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // Passes the click on to the controller's own listeners through the inherited
                    // postAdClick.
                    postAdClick();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178652L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178652L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178652L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.i(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // Records the impression against the container chosen during registration
                    // before listeners are told through postAdExposed.
                    host.recordImpression(clickView2);
                    postAdExposed();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178652L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reasonCode) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178652L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        // Returns the host's logo URL, not a source name.
        String baiduLogoUrl = host.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Filled once: a non-empty single image URL wins, otherwise every multi-picture URL is
        // copied. With an empty image URL and multi-picture URLs [a, b] the result is [a, b]; if
        // both are absent, an empty list is cached and later calls return it without asking host
        // again.
        if (keywords == null) {
            keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keywords.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                keywords.addAll(host.getMultiPicUrls());
            }
        }
        List<String> list = keywords;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = host.getIconUrl();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // isVideoAd is true only for action type 2, which selects the download label; every other
        // type gets the detail label. The text comes from the application's resources, so it
        // follows the current locale.
        int id = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppContext.getApplication().getResources().getString(id);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // The ad label is the host's brand name.
        String brandName = host.getBrandName();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this controller offers no prebuilt ad view.
        return null;
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup root, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean isOverrideRegister = false;
        // Register the single click view here only when the base class lacks the looked-up (ViewGroup, List) method
        try {
            // getDeclaredMethod sees only methods declared directly on NativeAdController, not
            // inherited ones and not this subclass's overrides, so the outcome depends on the base
            // class alone.
            NativeAdController.class.getDeclaredMethod(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isOverrideRegister = true;
        } catch (NoSuchMethodException e) {
            // When the method is missing, the stack trace is printed and isOverrideRegister stays
            // false.
            e.printStackTrace();
        }
        if (!isOverrideRegister) {
            LogUtil.i(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            // Calls this class's own onRegisterViews with root and a one-element list holding
            // clickView.
            onRegisterViews(root, clickViews);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        // The variable name aside, this is the host's title text.
        String imageUrl = host.getTitle();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean result = host.getAdActionType() == 2;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178652L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

/*
 * Picks and builds one ad view for a numeric style code, with two families of styles: interaction
 * or banner styles returned as BannerCallback, and native styles returned as AdLoadResult. Each
 * factory method first runs a shared guard through hasNoAdData: when filling is requested and the
 * ad data is present but carries no image URLs and no ad view, the style code is ignored and a
 * fixed fallback view is built. Otherwise a chain of nested switch statements maps the code to a
 * view class. Codes that no case names fall to a per-family default. Every call constructs a fresh
 * view from the given Context and container; nothing is cached or shared between calls. The two
 * short wrappers at the end run the same mapping with filling always switched on.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so callers use it without an instance and concurrent
 * calls share no state. A maintainer adding a style must pick the right method, because
 * createStyle and createNativeStyleFull read the same int with different meanings. For example,
 * code 1 gives NativeAdView from createNativeStyleFull but the default NaiveInteractionBanner from
 * createStyle. Code 16 gives InteractionAdView4 from createStyle but the default NativeBannerView
 * from the native method.
 */
public class ViewStyleFactory {

    /**
     * True when the ad data has neither image URLs nor an ad view.
     */
    private static boolean hasNoAdData(@NonNull NativeAdController<?> iClientNativeAdData) {
        long startTime = System.currentTimeMillis();
        // Because of short-circuit evaluation, getImageUrls is read at most twice and getAdView is
        // read only when the URL list is null or empty. The result is true only when both sources
        // are missing. A list holding one URL with a null ad view gives false. An empty list with
        // a non-null ad view also gives false.
        boolean noAdData = (iClientNativeAdData.getImageUrls() == null || iClientNativeAdData.getImageUrls().isEmpty()) && iClientNativeAdData.getAdView() == null;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // elapsed-time check; the threshold is never reached in practice
        if (currentTimeMillis > 1716177178486L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return noAdData;
    }

    /**
     * Maps styleType to an interaction or banner view. The only known codes are 6, 7, 8, 9, 16,
     * 17, 18, 19, 20, 25, 26, 33 and 50, and any other int, including zero and negatives, gives
     * NaiveInteractionBanner. iClientNativeAdData is read only by the empty-data guard and is
     * never handed to the created view, so the caller must bind data to the result afterwards. A
     * null iClientNativeAdData is accepted and simply skips the guard.
     */
    public static BannerCallback createStyle(int styleType, Context context, ViewGroup container, NativeAdController<?> iClientNativeAdData, boolean fillData) {
        long toCreateStyle = System.currentTimeMillis();
        // The null check must come before hasNoAdData, whose parameter is marked @NonNull and
        // which calls methods on it straight away. With fillData false, the guard is skipped and
        // the code alone decides, even for data with no images and no view. With fillData true and
        // data whose URL list is empty and whose ad view is null, the result is InteractionAdView4
        // whatever styleType says.
        if (fillData && iClientNativeAdData != null && hasNoAdData(iClientNativeAdData)) {
            // This fallback is the same class that code 16 builds. A caller therefore cannot tell
            // from the returned type whether the guard fired or code 16 was asked for.
            InteractionAdView4 interactionAdView4 = new InteractionAdView4(context, container);
            long currentTimeMillis = System.currentTimeMillis() - toCreateStyle;
            if (currentTimeMillis > 1716177178486L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return interactionAdView4;
        }
        // The four nested switches act as one flat lookup, because each inner switch runs only
        // from the default of the one above it. Code 6 is matched here. Code 25 misses this switch
        // and the next one and is matched in the third. Code 27 misses all four and ends at the
        // innermost default. To add a code, a case can go into any of the switches, as long as no
        // switch already lists the same value.
        switch (styleType) {
            case 6: {
                // Codes 6 to 9 each map to their own distinct class, and the gaps between known
                // codes, such as 10 to 15, fall through to the final default.
                InteractionAdLayout interactionAdLayout = new InteractionAdLayout(context, container);
                long currentTimeMillis2 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis2 > 1716177178486L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return interactionAdLayout;
            }
            case 7: {
                InteractionAdHolder interactionAdHolder = new InteractionAdHolder(context, container);
                long currentTimeMillis3 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis3 > 1716177178486L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return interactionAdHolder;
            }
            case 8: {
                InteractionViewHolder interactionViewHolder = new InteractionViewHolder(context, container);
                long currentTimeMillis4 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis4 > 1716177178486L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return interactionViewHolder;
            }
            case 9: {
                InteractionAdView interactionAdView = new InteractionAdView(context, container);
                long currentTimeMillis5 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis5 > 1716177178486L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return interactionAdView;
            }
            default:
                // Reached only for codes other than 6 to 9. This switch covers 16 to 20.
                switch (styleType) {
                    case 16: {
                        // Returns the same class as the empty-data fallback above, so for code 16
                        // the guard's outcome and the normal mapping agree.
                        InteractionAdView4 interactionAdView42 = new InteractionAdView4(context, container);
                        long currentTimeMillis6 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis6 > 1716177178486L) {
                            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return interactionAdView42;
                    }
                    case 17: {
                        InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, container);
                        long currentTimeMillis7 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis7 > 1716177178486L) {
                            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return interactionAdView2;
                    }
                    case 18: {
                        InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, container);
                        long currentTimeMillis8 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis8 > 1716177178486L) {
                            System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return interactionAdView3;
                    }
                    case 19: {
                        InteractionStyleView interactionStyleView = new InteractionStyleView(context, container);
                        long currentTimeMillis9 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis9 > 1716177178486L) {
                            System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return interactionStyleView;
                    }
                    case 20: {
                        InteractionAdStyle10 interactionAdStyle10 = new InteractionAdStyle10(context, container);
                        long currentTimeMillis10 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis10 > 1716177178486L) {
                            System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return interactionAdStyle10;
                    }
                    default:
                        // Reached only for codes outside 6 to 9 and 16 to 20. This switch handles
                        // 25 and 26. Codes 21 to 24, which the native method recognises, pass
                        // through here to the default.
                        switch (styleType) {
                            case 25: {
                                NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, container);
                                long currentTimeMillis11 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis11 > 1716177178486L) {
                                    System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeInteractionAdView;
                            }
                            case 26: {
                                CountdownNativeAdView countdownNativeAdView = new CountdownNativeAdView(context, container);
                                long currentTimeMillis12 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis12 > 1716177178486L) {
                                    System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return countdownNativeAdView;
                            }
                            default:
                                // Last lookup level, covering 33 and 50. Everything unmatched so
                                // far, such as 34, 49 or 57, lands in the default below.
                                switch (styleType) {
                                    case 33: {
                                        InteractionAdViewHolder interactionAdViewHolder = new InteractionAdViewHolder(context, container);
                                        long currentTimeMillis13 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis13 > 1716177178486L) {
                                            System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionAdViewHolder;
                                    }
                                    case 50: {
                                        InteractionAdStyle14 interactionAdStyle14 = new InteractionAdStyle14(context, container);
                                        long currentTimeMillis14 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis14 > 1716177178486L) {
                                            System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionAdStyle14;
                                    }
                                    default: {
                                        // Catch-all for unknown codes. A mistyped or unsupported
                                        // styleType still yields a usable view here, and no
                                        // exception is thrown.
                                        NaiveInteractionBanner naiveInteractionBanner = new NaiveInteractionBanner(context, container);
                                        long currentTimeMillis15 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis15 > 1716177178486L) {
                                            System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return naiveInteractionBanner;
                                    }
                                }
                        }
                }
        }
    }

    /**
     * Maps styleType to a native ad view. It follows the same guard-then-lookup pattern as
     * createStyle, but uses a different code table, a different fallback and a different default,
     * NativeBannerView. Unlike createStyle, it also reads iClientNativeAdData inside one case:
     * code 4 looks at the image count. A null iClientNativeAdData is tolerated everywhere,
     * including in that case.
     */
    public static AdLoadResult createNativeStyleFull(int styleType, Context context, ViewGroup container, NativeAdController<?> iClientNativeAdData, boolean fillData) {
        long toCreateStyle = System.currentTimeMillis();
        // Same guard as in createStyle. Ad data with no image URLs and no ad view gets the plain
        // banner view, whatever code was asked for, but only when fillData is true and the data is
        // non-null.
        if (fillData && iClientNativeAdData != null && hasNoAdData(iClientNativeAdData)) {
            // Code 15 builds this same class, so the fallback cannot be told apart from an
            // explicit request for code 15.
            BannerNativeAdView bannerNativeAdView = new BannerNativeAdView(context, container);
            long currentTimeMillis = System.currentTimeMillis() - toCreateStyle;
            if (currentTimeMillis > 1716177178486L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return bannerNativeAdView;
        }
        // The first level covers 1, 3, 4, 10, 11, 13, 14 and 15. The second covers 21 to 24, the
        // third covers 34 to 49, and the last covers 55 to 57. Gaps such as 2, 5, 12, 25 to 33 and
        // 50 to 54 reach NativeBannerView.
        switch (styleType) {
            case 1: {
                NativeAdView nativeAdView = new NativeAdView(context, container);
                long currentTimeMillis2 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis2 > 1716177178486L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeAdView;
            }
            case 3: {
                // Code 3 and the fewer-than-two-images branch of code 4 both produce
                // NewsInfoAdView.
                NewsInfoAdView newsInfoAdView = new NewsInfoAdView(context, container);
                long currentTimeMillis3 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis3 > 1716177178486L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return newsInfoAdView;
            }
            case 4: {
                // several images get the multi-image layout
                if (iClientNativeAdData == null || iClientNativeAdData.getImageUrls() == null || iClientNativeAdData.getImageUrls().size() <= 1) {
                    // This branch covers null data, a null URL list, an empty list and a list with
                    // exactly one URL. For example, one image URL with code 4 gives
                    // NewsInfoAdView. Because of short-circuit order, getImageUrls is never called
                    // on null data, so fillData false with null data does not fail here.
                    NewsInfoAdView newsInfoAdView2 = new NewsInfoAdView(context, container);
                    long currentTimeMillis4 = System.currentTimeMillis() - toCreateStyle;
                    if (currentTimeMillis4 > 1716177178486L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return newsInfoAdView2;
                }
                // Reached only with at least two image URLs. For example, three URLs with code 4
                // give NewsNativeAdView2. The guard above cannot have fired for such data, because
                // its list is non-empty.
                NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, container);
                long currentTimeMillis5 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis5 > 1716177178486L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return newsNativeAdView2;
            }
            case 10: {
                NativeAdView5 nativeAdView5 = new NativeAdView5(context, container);
                long currentTimeMillis6 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis6 > 1716177178486L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeAdView5;
            }
            case 11: {
                NativeAdView2 nativeAdView2 = new NativeAdView2(context, container);
                long currentTimeMillis7 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis7 > 1716177178486L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeAdView2;
            }
            case 13: {
                NativeAdStyle7View nativeAdStyle7View = new NativeAdStyle7View(context, container);
                long currentTimeMillis8 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis8 > 1716177178486L) {
                    System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeAdStyle7View;
            }
            case 14: {
                NativeAdStyle8Holder nativeAdStyle8Holder = new NativeAdStyle8Holder(context, container);
                long currentTimeMillis9 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis9 > 1716177178486L) {
                    System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeAdStyle8Holder;
            }
            case 15: {
                // Same class as the empty-data fallback of this method.
                BannerNativeAdView bannerNativeAdView2 = new BannerNativeAdView(context, container);
                long currentTimeMillis10 = System.currentTimeMillis() - toCreateStyle;
                if (currentTimeMillis10 > 1716177178486L) {
                    System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return bannerNativeAdView2;
            }
            default:
                // Reached only for codes not listed in the first switch. Codes 21 to 24 share two
                // classes and differ only in the int passed to the constructor.
                switch (styleType) {
                    case 21: {
                        // Codes 21 and 22 both build NativeAdView3, passing 3 for code 21 and 2
                        // for code 22. The order is not simply increasing, since code 21 gets the
                        // larger number.
                        NativeAdView3 nativeAdView3 = new NativeAdView3(context, container, 3);
                        long currentTimeMillis11 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis11 > 1716177178486L) {
                            System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return nativeAdView3;
                    }
                    case 22: {
                        NativeAdView3 nativeAdView32 = new NativeAdView3(context, container, 2);
                        long currentTimeMillis12 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis12 > 1716177178486L) {
                            System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return nativeAdView32;
                    }
                    case 23: {
                        // Codes 23 and 24 both build NativeAdView6. Here the pairing runs the
                        // other way from 21 and 22: code 23 passes 2 and code 24 passes 3.
                        NativeAdView6 mZBaseNativeAdView = new NativeAdView6(context, container, 2);
                        long currentTimeMillis13 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis13 > 1716177178486L) {
                            System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return mZBaseNativeAdView;
                    }
                    case 24: {
                        NativeAdView6 mZBaseNativeAdView2 = new NativeAdView6(context, container, 3);
                        long currentTimeMillis14 = System.currentTimeMillis() - toCreateStyle;
                        if (currentTimeMillis14 > 1716177178486L) {
                            System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return mZBaseNativeAdView2;
                    }
                    default:
                        // Third level, covering 34 to 49 with one class per code. Each case here
                        // takes only the context and container.
                        switch (styleType) {
                            case 34: {
                                NewsSingleImageAdView2 newsSingleImageAdView2 = new NewsSingleImageAdView2(context, container);
                                long currentTimeMillis15 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis15 > 1716177178486L) {
                                    System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsSingleImageAdView2;
                            }
                            case 35: {
                                NewsSingleImgAdView newsSingleImgAdView = new NewsSingleImgAdView(context, container);
                                long currentTimeMillis16 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis16 > 1716177178486L) {
                                    System.out.println(currentTimeMillis16 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsSingleImgAdView;
                            }
                            case 36: {
                                NewsBannerStyle newsBannerStyle = new NewsBannerStyle(context, container);
                                long currentTimeMillis17 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis17 > 1716177178486L) {
                                    System.out.println(currentTimeMillis17 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsBannerStyle;
                            }
                            case 37: {
                                NewsStyle15Render newsStyle15Render = new NewsStyle15Render(context, container);
                                long currentTimeMillis18 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis18 > 1716177178486L) {
                                    System.out.println(currentTimeMillis18 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsStyle15Render;
                            }
                            case 38: {
                                NewsBannerView newsBannerView = new NewsBannerView(context, container);
                                long currentTimeMillis19 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis19 > 1716177178486L) {
                                    System.out.println(currentTimeMillis19 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsBannerView;
                            }
                            case 39: {
                                NativeAdView4 nativeAdView4 = new NativeAdView4(context, container);
                                long currentTimeMillis20 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis20 > 1716177178486L) {
                                    System.out.println(currentTimeMillis20 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdView4;
                            }
                            case 40: {
                                NativeAdStyle18View nativeAdStyle18View = new NativeAdStyle18View(context, container);
                                long currentTimeMillis21 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis21 > 1716177178486L) {
                                    System.out.println(currentTimeMillis21 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdStyle18View;
                            }
                            case 41: {
                                NativeBannerStyle nativeBannerStyle = new NativeBannerStyle(context, container);
                                long currentTimeMillis22 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis22 > 1716177178486L) {
                                    System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeBannerStyle;
                            }
                            case 42: {
                                NewsSingleImageBanner newsSingleImageBanner = new NewsSingleImageBanner(context, container);
                                long currentTimeMillis23 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis23 > 1716177178486L) {
                                    System.out.println(currentTimeMillis23 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsSingleImageBanner;
                            }
                            case 43: {
                                NativeAdStyle21 nativeAdStyle21 = new NativeAdStyle21(context, container);
                                long currentTimeMillis24 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis24 > 1716177178486L) {
                                    System.out.println(currentTimeMillis24 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdStyle21;
                            }
                            case 44: {
                                NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, container);
                                long currentTimeMillis25 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis25 > 1716177178486L) {
                                    System.out.println(currentTimeMillis25 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeBannerAdView;
                            }
                            case 45: {
                                NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, container);
                                long currentTimeMillis26 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis26 > 1716177178486L) {
                                    System.out.println(currentTimeMillis26 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsNativeAdView;
                            }
                            case 46: {
                                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, container);
                                long currentTimeMillis27 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis27 > 1716177178486L) {
                                    System.out.println(currentTimeMillis27 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdViewHolder;
                            }
                            case 47: {
                                NativeAdStyle25 nativeAdStyle25 = new NativeAdStyle25(context, container);
                                long currentTimeMillis28 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis28 > 1716177178486L) {
                                    System.out.println(currentTimeMillis28 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdStyle25;
                            }
                            case 48: {
                                NativeAdBanner nativeAdBanner = new NativeAdBanner(context, container);
                                long currentTimeMillis29 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis29 > 1716177178486L) {
                                    System.out.println(currentTimeMillis29 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdBanner;
                            }
                            case 49: {
                                NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, container);
                                long currentTimeMillis30 = System.currentTimeMillis() - toCreateStyle;
                                if (currentTimeMillis30 > 1716177178486L) {
                                    System.out.println(currentTimeMillis30 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return newsSingleImageAdView;
                            }
                            default:
                                // Last level, covering 55 to 57. Every other unmatched value,
                                // including negatives and very large codes, gets NativeBannerView.
                                switch (styleType) {
                                    case 55: {
                                        LockerStyleAdView lockerStyleAdView = new LockerStyleAdView(context, container);
                                        long currentTimeMillis31 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis31 > 1716177178486L) {
                                            System.out.println(currentTimeMillis31 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return lockerStyleAdView;
                                    }
                                    case 56: {
                                        NativeAdStyle28 nativeAdStyle28 = new NativeAdStyle28(context, container);
                                        long currentTimeMillis32 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis32 > 1716177178486L) {
                                            System.out.println(currentTimeMillis32 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return nativeAdStyle28;
                                    }
                                    case 57: {
                                        NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, container);
                                        long currentTimeMillis33 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis33 > 1716177178486L) {
                                            System.out.println(currentTimeMillis33 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return nativeAdStyle29;
                                    }
                                    default:
                                        // Default for the native family. It is a different class
                                        // from the empty-data fallback, BannerNativeAdView, so an
                                        // unknown code and an empty ad give different views.
                                        NativeBannerView nativeBannerView = new NativeBannerView(context, container);
                                        long currentTimeMillis34 = System.currentTimeMillis() - toCreateStyle;
                                        if (currentTimeMillis34 > 1716177178486L) {
                                            System.out.println(currentTimeMillis34 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return nativeBannerView;
                                }
                        }
                }
        }
    }

    /**
     * Convenience entry that always turns filling on. Ad data with no image URLs and no ad view
     * therefore always gives the banner fallback, with the result taken straight from
     * createNativeStyleFull.
     */
    public static AdLoadResult createNativeStyle(int styleType, Context context, ViewGroup container, NativeAdController<?> iClientNativeAdData) {
        long toCreateStyle = System.currentTimeMillis();
        // Passing true means the empty-data guard is checked whenever iClientNativeAdData is
        // non-null. Callers who need the style code honoured even for empty data must call
        // createNativeStyleFull with false instead.
        AdLoadResult createNativeStyle = createNativeStyleFull(styleType, context, container, iClientNativeAdData, true);
        long currentTimeMillis = System.currentTimeMillis() - toCreateStyle;
        if (currentTimeMillis > 1716177178486L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return createNativeStyle;
    }

    /**
     * Interaction-family counterpart of createNativeStyle. It hands the same arguments to
     * createStyle with filling on and returns its result unchanged.
     */
    public static BannerCallback createStyleDefault(int styleType, Context context, ViewGroup container, NativeAdController<?> iClientNativeAdData) {
        long toCreateStyle = System.currentTimeMillis();
        // With true passed, empty non-null data makes this return InteractionAdView4 whatever
        // styleType is. Null data still goes through the normal code lookup.
        BannerCallback createStyle = createStyle(styleType, context, container, iClientNativeAdData, true);
        long currentTimeMillis = System.currentTimeMillis() - toCreateStyle;
        if (currentTimeMillis > 1716177178486L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return createStyle;
    }
}

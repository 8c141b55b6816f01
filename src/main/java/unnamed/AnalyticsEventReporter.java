/*
 * Builds analytics event properties and reports them through the SensorsDataAPI tracker. Each
 * public track method starts from buildProperties, which fills pricing, merchant and pay-count
 * fields when a goods item is given and always adds the daily count from AppStatsStore. The method
 * then adds its own fixed number and a decoded string value, the optional page entry and, in
 * trackGoodsEvent4, the supplier detail. Finally send passes the object to the tracker under one
 * decoded event name. A JSONException at any step drops the whole event silently, and the class
 * keeps no state beyond its key constant.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点
 *
 */
public class AnalyticsEventReporter {

    /**
     * Public so that callers building their own properties can use the same page-entry key that
     * putPageEntry writes.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    /**
     * Every track method ends here, so every event goes out under the same event name and only the
     * properties differ.
     */
    private static void send(final JSONObject obj) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), obj);
        // The pretty-printed properties are only formatted in debug builds, which keeps release
        // builds from paying for the JSON formatting.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            String toastMsg = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + JsonUtils.formatJson(obj.toString());
        }
    }

    /**
     * 弹窗显示
     */
    public static void trackPopupShow(String activityPageEntry, String popupName) {
        // A JSONException from any put, including those inside buildProperties, skips send, so no
        // partial event is ever tracked.
        try {
            JSONObject obj = buildProperties(null);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 53);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), popupName);
            // The page entry is added after the fixed fields and is omitted when the caller passes
            // null or an empty string.
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 弹窗点击
     */
    public static void trackPopupClick(String activityPageEntry, String popupName, String clickButtonName) {
        try {
            // Passing null to buildProperties means a popup event carries no goods fields, only
            // the daily count.
            JSONObject obj = buildProperties(null);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 54);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), popupName);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), clickButtonName);
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException ignored) {
        }
    }


    /**
     * The page events differ only in the fixed number they store (1, 51 or 55). Like the popup
     * events, they carry no goods fields.
     */
    public static void trackPageEvent1(String activityPageEntry) {
        try {
            JSONObject obj = buildProperties(null);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
                    1);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException exception) {
        }
    }

    public static void trackPageEvent51(String activityPageEntry) {
        try {
            JSONObject obj = buildProperties(null);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
                    51);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException exception) {
        }
    }

    public static void trackPageEvent55(String activityPageEntry) {
        try {
            JSONObject obj = buildProperties(null);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
                    55);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException exception) {
        }
    }

    /**
     * The goods events pass the item to buildProperties, so its price, merchant and pay-count
     * fields are included. A null item gives the same result as a page event with the number 2 or
     * 3.
     */
    public static void trackGoodsEvent2(String activityPageEntry, UserInfo3.MemberInfo.MemberGoods good) {
        try {
            JSONObject obj = buildProperties(good);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
                    2);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException exception) {
        }
    }

    public static void trackGoodsEvent3(String activityPageEntry, UserInfo3.MemberInfo.MemberGoods good) {
        try {
            JSONObject obj = buildProperties(good);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
                    3);
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            putPageEntry(obj, activityPageEntry);
            send(obj);
        } catch (JSONException exception) {
        }
    }

    /**
     * This is the only event that also records a supplier detail, added after the page entry and
     * skipped when the detail is empty.
     */
    public static void trackGoodsEvent4(String activityPageEntry, UserInfo3.MemberInfo.MemberGoods good,
                                        String supplierReturnDetail) {
        try {
            JSONObject obj = buildProperties(good);
            obj.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }),
                    4);
            obj.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }),
                    StringDecoder.decode(new byte[]{
                            },
                            new byte[]{
                            }));
            putPageEntry(obj, activityPageEntry);
            // This call comes before send, so the detail is part of the tracked object.
            putSupplierDetail(obj, supplierReturnDetail);
            send(obj);
        } catch (JSONException exception) {
        }
    }

    /**
     * Each numeric string field is parsed on its own, so one malformed value drops only that
     * property and the rest are still filled. The JSONException is passed up to the caller, which
     * then drops the event.
     */
    public static JSONObject buildProperties(UserInfo3.MemberInfo.MemberGoods good) throws JSONException {
        JSONObject obj = new JSONObject();
        if (good != null) {
            // Parsing to BigDecimal stores the first price as a number rather than text, keeping
            // its exact decimal digits.
            if (!TextUtils.isEmpty(good.firstPrice)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(good.firstPrice);
                    obj.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), bigDecimal);
                } catch (NumberFormatException e) {
                    // A first price that cannot be parsed, such as "abc", is logged and left out.
                    e.printStackTrace();
                }
            }
            // 根据支付周期获取价格
            double price = 0;
            // For period type 2 the price is divided by 24 and rounded half-up to two decimals.
            // For example, a price of 100 gives 4.1666… and is stored as 4.17, while 48 gives
            // 2.00. Every other type stores the price unchanged.
            if (good.firstPeriodType == 2) {
                try {
                    price = new BigDecimal(good.price).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    // If the division fails, price keeps its initial 0, so the property is still
                    // written, with value 0.
                    e.printStackTrace();
                }
            } else {
                price = good.price;
            }
            obj.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), price);
            // The unit price and timeliness follow the same rule as the first price: they are
            // added only when non-empty and parseable.
            if (!TextUtils.isEmpty(good.unitPrice)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(good.unitPrice);
                    obj.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(good.timeliness)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(good.timeliness);
                    obj.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The pay count comes from the shared DataCenter member info rather than from the
            // goods item. It is left out when no member info is loaded.
            UserInfo3.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getInstance().getVipInfo();
            if (userMemberInfo != null) {
                obj.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), userMemberInfo.payTimes);
            }
            // Unlike the merchant fields below, the commodity name is written without an emptiness
            // check.
            obj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), good.commodityName);
            if (!TextUtils.isEmpty(good.mchid)) {
                obj.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), good.mchid);
            }
            if (!TextUtils.isEmpty(good.merchantSubjectName)) {
                obj.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), good.merchantSubjectName);
            }
        }
        // This runs whether or not a goods item was given, so every event built here carries the
        // daily count.
        obj.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AppStatsStore.INSTANCE.getDailyCount());
        return obj;
    }

    /**
     * The null check on the object lets callers pass an unbuilt object without a
     * NullPointerException, in which case nothing is written.
     */
    private static void putPageEntry(JSONObject obj, String pageEntry) throws JSONException {
        if (obj != null) {
            if (!TextUtils.isEmpty(pageEntry)) {
                obj.put(pageEntryKey, pageEntry);
            }
        }
    }

    /**
     * This follows the same null and empty rules as putPageEntry, but writes under its own decoded
     * key.
     */
    private static void putSupplierDetail(JSONObject obj, String supplierDetail) throws JSONException {
        if (obj != null) {
            if (!TextUtils.isEmpty(supplierDetail)) {
                obj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), supplierDetail);
            }
        }
    }
}

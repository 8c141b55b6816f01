/*
 * Builds the in-app debug panel for the drama module and keeps its settings in
 * MediaStoreKeyValueStore under decoded keys: a debug switch, a float-window URL, an ECPM override
 * and a device number. createDebugModel wires five panel items to the static getters and setters,
 * so what a user types or toggles is persisted at once and read back as each item's initial value.
 * One button uploads the loaded drama feed as a JSON array behind a shared loading dialog. Another
 * item turns a typed value into a signed code, posts it to a channel-specific URL and, on success,
 * applies the code as the device number, clears preferences and restarts the process.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ConfigKeys2;
import unnamed.DeviceInfoHelper;
import unnamed.DramaItem2;
import unnamed.JsonHttpClient;
import unnamed.MainThreadRunner;
import unnamed.MediaStoreKeyValueStore;
import unnamed.AppDialogUtils;
import unnamed.SharedPrefs;
import unnamed.SignCodeUtils;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;

/**
 * @Desc debug模块
 */
public class DramaDebug {

    /**
     * Shared by every click of the upload button: created once with the first click's context,
     * then shown before each upload and dismissed by whichever upload callback runs.
     */
    private static LoadingV2Dialog loadingDialog;

    private static final String ARG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ARG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ARG_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ARG_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores the ECPM override exactly as typed; nothing here checks that it is numeric.
     */
    private static void saveValue(String value) {
        MediaStoreKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    private static void saveFloatWindowUrl(String value) {
        MediaStoreKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private static void saveDebugSwitch(String value) {
        MediaStoreKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Boolean.parseBoolean treats any text other than a case-insensitive "true" as off, so a
     * missing or malformed stored value reads as false.
     */
    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static String getFloatWindowUrl() {
        return MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static String getEcpmValue() {
        return MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Returns its argument so the caller can assign and use the dialog in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Applies a device number in a fixed order: persist the raw input, normalise it, push it to
     * the user component, clear the cached device id, then re-apply any stored ECPM.
     */
    private static void applyDeviceNumber(String number) {
        MediaStoreKeyValueStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        // The raw input is already stored above, so the store keeps exactly what was entered while
        // the user component gets an empty string when the input is empty or equals one decoded
        // constant.
        if (TextUtils.isEmpty(number) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(number)) {
            number = "";
        }

        ComponentManager.Companion cm = ComponentManager.Companion;
        cm.getInstance().getUserComponent().updateDeviceNumber(number);
        // Runs after the user component has the new number, so the cached device id is cleared
        // only once the update has been pushed.
        DeviceInfoHelper.clearCachedDeviceId();
        String ecpmStr = MediaStoreKeyValueStore.getInstance()
                .get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        // An empty or absent stored value skips the ECPM step; any other value must be plain
        // integer text, since Integer.parseInt throws NumberFormatException on input such as
        // "12.5" and that exception reaches the caller.
        if (!TextUtils.isEmpty(ecpmStr)) {
            int ecpm = Integer.parseInt(ecpmStr);
            cm.getInstance().getAdComponent().applyEcpm(ecpm , null, null);
        }

    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    public static void setDeviceNumber(String number) {
        applyDeviceNumber(number);
    }

    public static void setDebugSwitch(String value) {
        saveDebugSwitch(value);
    }

    public static void setEcpmValue(String number){
        saveValue(number);
    }

    public static DebugModel createDebugModel() {
        // The switch starts from the stored state and each toggle stores Boolean.toString(value),
        // which is "true" or "false", the two forms Boolean.parseBoolean maps back to on and off.
        DebugModelItem debugModelItemSwitch = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public boolean defaultValue() {
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                setDebugSwitch(Boolean.toString(value));
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        DebugModelItem debugModelItemEdit = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // When no URL has been stored, getFloatWindowUrl yields an empty string and the
                // edit box shows the reward route path instead.
                String url = getFloatWindowUrl();
                if(TextUtils.isEmpty(url)){
                    url=DramaRouterPath.getInstance().getRewardPath();
                }
                return url;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Returning true after saving reports the edit as accepted; the value is stored
                // without validation.
                setFloatWindowUrl(value);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });


        // Uploads the currently loaded drama feed; the loading dialog stays up until the network
        // request answers.
        DebugModelItem debugModelItemButton = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public void onClick(Context context) {
                try {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Lazy creation means the dialog's context is the one from the first click;
                    // later clicks reuse the same instance.
                    if(getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // The feed arrives asynchronously, so building and posting the array happens
                    // inside this callback, not in onClick.
                    ComponentManager.Companion.getInstance().getDramaComponent().loadFeedList(context, new Function1<List<? extends DramaItem2>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends DramaItem2> gzdpDramas) {
                            JSONArray array = new JSONArray();
                            Map<String, Integer> stringIntegerHashMap = new HashMap<>();
                            // Each drama becomes one JSON object with four fields, three copied
                            // from the item and one constant, appended in feed order.
                            for (DramaItem2 gzdpDrama : gzdpDramas) {

                                JSONObject object = new JSONObject();
                                // A JSONException is swallowed per object, so an object that
                                // failed part-way is still added to the array.
                                try {
                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.id);
                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.title);
                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.type);
                                } catch (JSONException e) {
                                }

                                // count dramas per type
                                int plusNum = 0;
                                // Counts dramas per type: types A, A, B give {A=2, B=1}; the first
                                // sighting of a type starts at 0 and stores 1.
                                if(stringIntegerHashMap.containsKey(gzdpDrama.type)){
                                    plusNum = stringIntegerHashMap.get(gzdpDrama.type);
                                }
                                stringIntegerHashMap.put(gzdpDrama.type, plusNum+1);
                                array.put(object);
                            }

                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            stringIntegerHashMap.toString();
                            // Success and error both dismiss the shared dialog before toasting, so
                            // the dialog never outlives the request.
                            DramaNetModel.Companion.getInstance().postJsonArray(array, new Callbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    getLoadingDialog().dismiss();
                                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Callbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError volleyError) {
                                    getLoadingDialog().dismiss();
                                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            // Java implementations of Kotlin's Function1<..., Unit> may return
                            // null in place of Unit.
                            return null;
                        }
                    });
                } catch (Exception ex){
                }
            }
        });

        DebugModelItem debugModelItemEdit2 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Shows the stored override, or an empty string when none has been saved.
                return getEcpmValue();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Only stores the value; in this method nothing pushes the new ECPM to the ad
                // component, which happens in applyDeviceNumber when a device number is applied.
                setEcpmValue(value);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The device id is read once when the model is built, and the code derived from it is what
        // the jump item displays.
        String androidId = DeviceInfoHelper.getDeviceId(AppDialogUtils.getApplication());
        DebugModelItem debugModelItemJumpEdit = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(SignCodeUtils.buildCode(androidId),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context context, String value) {
                // The code sent to the server and later applied as the device number is derived
                // from the typed value, not from the device id.
                String code = SignCodeUtils.generateCode(value);
                String url = null;
                // pick the request url by channel
                String channel = ConfigKeys2.channel;
                // Exactly one of four decoded channel names selects the base URL, which gets the
                // code appended; any other channel leaves url null.
                if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    url = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                }

                try {
                    // The URL is checked before the code, so on an unmatched channel the URL toast
                    // appears even when the code is also empty.
                    if(TextUtils.isEmpty(url)){
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }

                    if(TextUtils.isEmpty(code)){
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }

                    if(url != null) {
                        // Posts an empty JSON body; the error callback does nothing, so a failed
                        // request gives no feedback.
                        JsonHttpClient.postJson(false, url, new JSONObject(), object -> {
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Applying the code as the device number also re-applies any stored
                            // ECPM, through applyDeviceNumber.
                            setDeviceNumber(code);
                            Activity topActivity = ActivityUtils.getTopActivity();
                            // SharedPrefs are cleared for the top activity after the new device
                            // number has been applied.
                            SharedPrefs.clearAll(topActivity);

                            ToastUtils2.makeText(topActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                            // restart the app after a short delay
                            MainThreadRunner.postDelayed(() -> {
                                // Umeng's onKillProcess saves pending analytics data before the
                                // process is replaced by ProcessPhoenix.
                                MobclickAgent.onKillProcess(topActivity.getApplicationContext());
                                ProcessPhoenix.restart(topActivity);
                            }, 2000L);
                        }, e -> {

                        });
                    }
                }catch (Exception ex){
                }
                // This returns false on every path, including a started request; the device change
                // takes effect only later, through the success callback.
                return false;
            }
        });
        // Items appear in this order: switch, float-window URL, feed upload, ECPM override,
        // device-code jump.
        return DebugModel.newDebugModel(AppDialogUtils.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItemSwitch)
                .appendItem(debugModelItemEdit)
                .appendItem(debugModelItemButton)
                .appendItem(debugModelItemEdit2)
                .appendItem(debugModelItemJumpEdit);
    }
}

/*
 * Requests one runtime permission for the wrapped activity. When it is granted, a debug panel
 * built from that activity is shown; when it is denied, an alert and a toast follow. A static
 * helper maps the id stored by DeviceInfoHelper to one of several labels. The activity is held in
 * a field, and the anonymous callback reaches it through the static getActivity accessor.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the stored id from DeviceInfoHelper.getStoredId(true) with four known ids in order,
     * one of them ConfigKeys2.PRESET_ID, and returns the label of the first match; an id that
     * matches none of them gives an empty string.
     */
    public static String getNetworkType() {
        String key = DeviceInfoHelper.getStoredId(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigKeys2.PRESET_ID.equals(key)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * Static accessor for the held activity; the callback inside requestPermissions uses it to
     * reach the outer instance's activity.
     */
    public static Activity getActivity(PermissionRequester requester) {
        return requester.activity;
    }

    public void requestPermissions() {
        // rationale answers any rationale prompt by asking again, theme puts the request screen
        // into full screen, and request starts the whole chain.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, tool) -> tool.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> list) {
                        // On grant, a debug model holding one item created from the activity is
                        // added to the application's ad manager, and the result is shown.
                        AdSdkHelper.getAdManager(AppDialogUtils.getApplication())
                                .addModel(DebugModel.newDebugModel(AppDialogUtils.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createDebugItem(getActivity(PermissionRequester.this)))).show();
                    }

                    @Override
                    public void onDenied(List<String> list, List<String> list2) {
                        // In this library's FullCallback the first list holds the permissions
                        // denied forever, so the alert appears only when asking again would not
                        // bring up a system prompt.
                        if (!list.isEmpty()) {
                            AppDialogUtils.showAlertDialog(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        // The toast is shown on every denial, whether or not the alert above was
                        // shown.
                        ToastUtils2.showToast(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}

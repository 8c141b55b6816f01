/*
 * Opens the debug panel after a runtime permission check. When permission is granted, it builds
 * several DebugModel sections, adds them to the store returned by AdSdkHelper, adds the location
 * provider's model if there is one, and shows the store. When permission is denied, it always
 * shows a toast, preceded by an alert only when the permission was denied for good.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试工具的启动类
 */
public class DebugPanelLauncher2 {

    public static void showDebugPanel(Activity activity) {
        // The rationale callback always asks again, and theme makes the permission request screen
        // full screen before request() starts the flow.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel = InformationDisplay.getDebugModel(activity);
                        DebugModel debugModel1 = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel debugModel2 = new DebugCreateJump().getDebugModel(activity);
                        DebugModel debugModel4 = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel editInfoModel = InformationEdit.getDebugModel(activity);
                        // The first model is built fresh around InformationEdit's edit item; each
                        // addModel call returns the store, which lets the calls chain.
                        DebugModelStore store = AdSdkHelper.getAdManager(AppDialogUtils.getContext())
                                .addModel(DebugModel.newDebugModel(AppDialogUtils.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.getEditItem(activity)))
                                .addModel(debugModel4).addModel(debugModel)
                                .addModel(debugModel1).addModel(debugModel2)
                                .addModel(editInfoModel).addModel(FunctionSwitch.getDebugModel());

                        DebugModel iLocationDebug = ComponentManager.Companion
                                .getInstance().getLocationProvider().getDebugModel();
                        // The location provider may supply no debug model, so it is added only
                        // when present.
                        if (iLocationDebug != null) {
                            store.addModel(iLocationDebug);
                        }
                        store.show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only permissions denied forever trigger the alert; the toast below
                        // follows every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppDialogUtils.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }



}

/*
 * Asks for a runtime permission through PermissionUtils and, once it is granted, shows a debug
 * panel holding an information model and an SDK model. The rationale handler always asks again,
 * the theme hook puts the request screen into full screen, and request() at the end of the chain
 * starts the flow. On refusal the user always gets a toast, preceded by an alert dialog when some
 * permission is permanently denied.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
    public static void showDebugPanel(Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(
                new byte[] {

                },
            new byte[] {

            }
        )).rationale((activity, request) -> request.again(true))
            .callback(new PermissionUtils.FullCallback() {

                @Override
                public void onGranted(List<String> granted) {
                    DebugModel informationModel = InformationDisplay.createInformationModel(hostActivity);
                    // The last argument is a lambda, so showSdkInformation is not called here; it
                    // runs only when DebugModel invokes it.
                    DebugModel sdkModel = DebugModel.newDebugModel(
                        hostActivity,
                        StringDecoder.decode(
                            new byte[] {

                            },
                            new byte[] {

                            }
                        ),
                        () -> SdkInformationDisplay.showSdkInformation(hostActivity)
                    );

                    // Models are added in order, information first and then SDK, and show() is
                    // called only after both are in place.
                    AdSdkHelper.getAdManager(AppDialogUtils.getApplication())
                        .addModel(informationModel)
                        .addModel(sdkModel)
                        .show();
                }

                @Override
                public void onDenied(List<String> permanentlyDenied, List<String> denied) {
                    if (!permanentlyDenied.isEmpty()) {
                        AppDialogUtils.showAlertDialog(
                            hostActivity,
                            StringDecoder.decode(
                                new byte[] {

                                },
                                new byte[] {

                                }
                            ), false
                        );
                    }
                    ToastUtils2.showToast(
                        hostActivity,
                        StringDecoder.decode(
                            new byte[] {

                            },
                            new byte[] {

                            }
                        )
                    );
                }
            }).theme(ScreenUtils::setFullScreen).request();

    }
}

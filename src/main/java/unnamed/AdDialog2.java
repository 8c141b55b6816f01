package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * An invisible dialog put over a full-screen video ad while it plays, so that the back key reaches the app
 * (the controller closes the ad's page and reports it skipped and closed).
 */
public class AdDialog2 extends Dialog {

    public AdDialog2(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
    }
}

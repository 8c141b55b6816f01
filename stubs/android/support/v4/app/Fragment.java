// Stand-in for support-v4's Fragment (not served: AndroidX replaced it): arouter-api 1.5.2 still tests routed
// fragments against this class. The app's fragments are AndroidX ones, so no instance of it is ever made.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}

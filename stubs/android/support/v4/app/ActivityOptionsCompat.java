// Stand-in for support-v4's ActivityOptionsCompat (not served: AndroidX replaced it): arouter-api 1.5.2 reads a
// postcard's options through it. No project code makes one, so a postcard never carries one.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}

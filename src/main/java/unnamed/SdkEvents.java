package unnamed;

import android.content.Context;

/**
 * A daily flag the SDK asks the server for and keeps for the day.
 */
public interface SdkEvents {
    void reset(Context context);

    void queryFlag(Callback2<Boolean> callback);
}

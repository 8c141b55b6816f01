/*
 * Overrides onEvent with a body that ignores the context, the event name and the JSON payload.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter6 extends ApplicationAwareBase {
    @Override
    public void onEvent(Context context, String s, JSONObject jsonObject) {

        long startTime = System.currentTimeMillis();
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178139L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

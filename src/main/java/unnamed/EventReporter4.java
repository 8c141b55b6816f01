/*
 * Sends single-property profile updates through SensorsAnalytics, each one a one-key JSONObject
 * passed with false as the second argument. reportEvent and reportFlag catch only JSONException,
 * while the other methods swallow every exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static void reportConnectionState() {
        try {
            // Starts from a default status. The safe-environment check is tested first, so
            // canUseFeature only matters when that check fails.
            String ipStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (InstallSourceChecker.isSafeEnvironment(AppDialogUtils.getApplication())) {
                ipStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (UserSettings.getInstance().canUseFeature()) {
                ipStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ipStatus);
            SensorsAnalytics.sendProfile(obj, false);
        } catch (Exception e) {
        }
    }

    public static void reportInfo(String str){
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),str);
            SensorsAnalytics.sendProfile(obj, false);
        }catch (Exception e){}
    }

    /**
     * Only JSONException is caught here, so a runtime exception from sendProfile reaches the
     * caller, unlike in reportInfo.
     */
    public static void reportEvent(String eventStr){
        try{
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),eventStr);
            SensorsAnalytics.sendProfile(obj,false);
        }catch (JSONException j){}
    }

    /**
     * The flag is stored as a JSON boolean, not a string.
     */
    public static void reportFlag(boolean doType){
        try{
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),doType);
            SensorsAnalytics.sendProfile(obj,false);
        }catch (JSONException j){}
    }

    public static void reportIfNotEmpty(String str){
        // Null or empty input sends nothing.
        if (TextUtils.isEmpty(str))return;
        try{
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),str);
            SensorsAnalytics.sendProfile(object,false);
        }catch (Exception e){
        }
    }

}

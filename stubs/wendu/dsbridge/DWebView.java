// Stand-in for DSBridge (wendu.dsbridge, not served): the bridge WebView the app's pages run in.
// What the app calls beyond WebView: running a script in the page, and the objects whose @JavascriptInterface
// methods a page calls by name through the bridge entry "_dsbridge".call(name, args), where args is
// {"data": argument, "_dscbstub": name of the page function that takes an asynchronous answer}.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Runs a script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** Lets the page call the object's methods as "namespace.method" ("method" alone for a null namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javascriptObjects.remove(namespace == null ? "" : namespace);
    }

    /** The page's entry: answers {"code": 0, "data": the method's value} or code -1 when no method answers. */
    private final class Bridge {
        @JavascriptInterface
        public String call(String name, String args) {
            JSONObject answer = new JSONObject();
            try {
                int dot = name.lastIndexOf('.');
                Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
                JSONObject request = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                Object data = request.opt("data");
                String callback = request.optString("_dscbstub", "");
                answer.put("code", -1);
                for (Method method : target == null ? new Method[0] : target.getClass().getMethods()) {
                    Class<?>[] types = method.getParameterTypes();
                    if (!method.getName().equals(name.substring(dot + 1)) || !method.isAnnotationPresent(JavascriptInterface.class)
                            || types.length == 0 || types.length > 2 || types.length == 2 && types[1] != CompletionHandler.class) {
                        continue;
                    }
                    Object argument = types[0].isInstance(data) ? data : null;
                    if (types.length == 2) {
                        method.invoke(target, argument, new PageCallback(callback));
                    } else {
                        answer.put("data", method.invoke(target, argument));
                    }
                    answer.put("code", 0);
                    break;
                }
            } catch (JSONException | ReflectiveOperationException e) {
                return "{\"code\":-1}";
            }
            return answer.toString();
        }
    }

    /** Hands a method's asynchronous answer to the page function the call named. */
    private final class PageCallback implements CompletionHandler<Object> {
        private final String function;

        PageCallback(String function) {
            this.function = function;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean complete) {
            try {
                JSONObject answer = new JSONObject().put("code", 0).put("data", value).put("complete", complete);
                evaluateJavascript(function + "(" + answer + ")");
            } catch (JSONException ignored) {
            }
        }
    }
}

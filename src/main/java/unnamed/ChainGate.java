package unnamed;

import android.content.Context;

/**
 * The chain of jump handlers a launch config goes through when the reflective launchers did not take it:
 * the app jump, the web page, the content page, the marked-field check, and the default link that takes nothing.
 * shouldIntercept() answers whether a link handled the config.
 */
public class ChainGate {
    private static TaskHandler chain;

    private static synchronized TaskHandler chain() {
        if (chain == null) {
            TaskHandler jump = new JumpHandlerImpl();
            TaskHandler web = new WebLauncher();
            TaskHandler content = new ContentLauncher();
            TaskHandler matcher = new JsonFieldMatcher();
            TaskHandler fallback = new DefaultInterceptor();
            jump.setNext(web);
            web.setNext(content);
            content.setNext(matcher);
            matcher.setNext(fallback);
            chain = jump;
        }
        return chain;
    }

    public static boolean shouldIntercept(Context context, String config) {
        return chain().tryHandle(context, config);
    }
}

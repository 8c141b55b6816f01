package unnamed;

import java.util.UUID;

/** 播放会话：每次打开播放页取一个新的会话 id。 */
public class SessionHelper {

    /**
     * Gives a random UUID with its hyphens removed, which leaves 32 hex characters.
     */
    public static String getSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

/*
 * Answers yes-or-no questions about the app's current channel. It reads
 * AppBootstrap2.getChannelName() and compares it with values resolved from the AdConfig4 returned
 * by AppBootstrap2.getConfig(), or with a decoded constant. Each top-level method checks one
 * source for an exact, case-sensitive match. StateChecker combines these sources with OR, and also
 * applies a numeric range rule. Every comparison calls equals on the channel name, so a null
 * channel name throws NullPointerException.
 */
package unnamed;

public class EnvironmentCheck {

    /**
     * True only when the channel name equals config.resolveChannel().
     */
    public static boolean isPrimaryMatch() {

        long startTime = System.currentTimeMillis();
        if (AppBootstrap2.getChannelName().equals(AppBootstrap2.getConfig().resolveChannel())) {
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178499L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178499L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }


    /**
     * Same check as isPrimaryMatch, but against resolveChannelName().
     */
    public static boolean isSecondaryMatch() {

        long startTime = System.currentTimeMillis();
        if (AppBootstrap2.getChannelName().equals(AppBootstrap2.getConfig().resolveChannelName())) {
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178499L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178499L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }


    /**
     * Compares the channel name with a fixed decoded string rather than with a config value.
     */
    public static boolean isFallbackMatch() {

        long startTime = System.currentTimeMillis();
        if (AppBootstrap2.getChannelName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178499L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1716177178499L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }


    /**
     * Predicates that combine the single checks above. Each reads the channel name and config
     * afresh on every call, so results follow the current values.
     */
    public static class StateChecker {


        public static boolean isAllowedState() {

            long startTime = System.currentTimeMillis();
            String channel = AppBootstrap2.getChannelName();
            AdConfig4 config = AppBootstrap2.getConfig();
            // Fails only when the channel matches neither resolved value, which makes this the OR
            // of isSecondaryMatch and isPrimaryMatch.
            if (!channel.equals(config.resolveChannelName()) && !channel.equals(config.resolveChannel())) {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }


        public static boolean isAlternateAllowed() {

            long startTime = System.currentTimeMillis();
            String channel = AppBootstrap2.getChannelName();
            // The OR of the primary match and the decoded-constant match, the same pair tested by
            // isPrimaryMatch and isFallbackMatch.
            if (!channel.equals(AppBootstrap2.getConfig().resolveChannel()) && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }


        /**
         * A channel that is not a plain integer, such as "abc", keeps channelNumber at 0 and so
         * passes the range test. For example, "65" returns false unless the primary match holds,
         * "60" and "73" return true, and "abc" returns true.
         */
        public static boolean isInRestrictedRange() {

            long startTime = System.currentTimeMillis();
            String channel = AppBootstrap2.getChannelName();
            int channelNumber = 0;
            try {
                channelNumber = Integer.parseInt(channel);
            } catch (Exception ignored) {
            }

            // The primary match is checked first and overrides the range rule.
            if (EnvironmentCheck.isPrimaryMatch()) {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            // numeric channels 61 to 72 are rejected unless the primary match holds
            if (channelNumber >= 61 && channelNumber <= 72) {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /**
         * Returns true unconditionally; it reads no channel or config.
         */
        public static boolean isAlwaysTrue() {

            long startTime = System.currentTimeMillis();
             long elapsed = System.currentTimeMillis() - startTime;
             if(elapsed > 1716177178498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

    }
}

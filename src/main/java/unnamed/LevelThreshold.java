/*
 * Sets a numeric level once, in the constructor, by matching a decoded string against six decoded
 * candidates that map to levels 7 down to 2. The default of 100 stays when the string is null or
 * matches none. isAtLeast compares a target against that level, while isEnabled and isBlocked
 * return the constants true and false.
 */
package unnamed;

public class LevelThreshold {

    private final int defaultLevel = 100;
    private int level = 100;

    private final boolean legacyMode = false;
    private final boolean modernMode = true;

    public LevelThreshold(){
        parseLevel();
    }

    /**
     * The candidates are tried in order and the first match wins, so if two candidates decoded to
     * the same text, the earlier, higher level would apply.
     */
    private synchronized void parseLevel(){
        String rawLevel = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (rawLevel != null) {
            if (rawLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (rawLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (rawLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (rawLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (rawLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (rawLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }

    }

    public final boolean isAtLeast(int targetLevel){
        // Passes when the target is not below the level. For example, with level 5, a target of 5
        // gives true and 4 gives false; with the default of 100, only targets of 100 or more pass.
        return targetLevel>= this.level;
    }

    public final boolean isEnabled(){
        return true;
    }
    public final boolean isBlocked(){
        return false;
    }
}

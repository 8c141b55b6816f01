/*
 * Stores one on/off flag in the app's session SharedPrefs, reached through a single shared
 * instance. isEnabled reads the flag and setEnabled writes it.
 */
package unnamed;

public class SwitchSetting implements ToggleSwitch {
    /**
     * Returns the one instance held by DefaultImpHolder.
     */
    public static SwitchSetting getInstance() { return DefaultImpHolder.getDefaultInstance(); }

    @Override
    public boolean isEnabled() {
        SharedPrefs prefs = SharedPrefs.getSession(AppContextProvider.getApplication());
        // Reports false until a value has been stored.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
    @Override
    public boolean setEnabled(boolean isEnabled) {
        SharedPrefs prefs = SharedPrefs.getSession(AppContextProvider.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
        // Returns commit2's result, so a failed write is reported to the caller.
        return prefs.commit2();
    }

    /**
     * The instance is created when this holder class is first initialised, which happens on the
     * first getInstance call.
     */
    private static class DefaultImpHolder {
        private DefaultImpHolder() { }

        public static SwitchSetting getDefaultInstance() { return DefaultImpHolder.DEFAULT_IMPL; }

        private static final SwitchSetting DEFAULT_IMPL = new SwitchSetting();
    }
}

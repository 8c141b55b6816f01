/*
 * Keeps user settings across four stores: SharedPrefs obtained with the context from
 * ApplicationHolder2, an MMKV instance named by storeName from CacheStorage,
 * MediaStoreKeyValueStore for one integer kept as text, and a HashMap that lives only as long as
 * this object. Most methods are reached through the single instance returned by getInstance, while
 * the MMKV counter pair and isLastDigitEven are static. Each getter supplies its own fallback for
 * an absent key, so one store can answer true, false, zero, empty or null depending on the method.
 * isRestricted lets the component provider override stored preferences, and canUseFeature builds
 * on it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserSettings {
    /**
     * Volatile is needed for the double-checked locking in getInstance: without it another thread
     * could see a non-null reference before the constructor's writes, such as memoryCache, are
     * visible.
     */
    private static volatile UserSettings instance;

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock stops two threads that both saw null from each creating an object.
     */
    public static UserSettings getInstance() {
        if (instance == null) {
            synchronized (UserSettings.class) {
                if (instance == null) {
                    instance = new UserSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Static because the static counter methods also need the MMKV store name, not only instance
     * methods.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values here are held in memory only and are lost when this object is gone, so nothing
     * written through setMemoryFlag or setMemoryInt survives a process restart.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * Returns null when the key was never written, unlike getStoredString and getStringValue,
     * which fall back to the empty string.
     */
    @Nullable
    public String getNullableString() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Persists with commit2 rather than commitInBackground, which most setters in this class use.
     */
    public void setStringPrefAndApply(String value) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    public void setFlag(boolean isFlag) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlag);
        prefs.commitInBackground();
    }

    public boolean isEnabledDefaultTrue() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setIntPref(int num) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        prefs.commitInBackground();
    }

    public void setLongPref(long num) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        prefs.commitInBackground();
    }

    public void setFlagCommit(boolean value) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commitInBackground();
    }

    public void saveMmkvValue(String prefix) {
        CacheStorage.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
    }

    /**
     * No commit method is called here, so whether the value is persisted depends on a later commit
     * on the same SharedPrefs.
     */
    public void setStringNoCommit(String hex) {
        SharedPrefs.getInstance(ApplicationHolder2.getContext()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), hex);
    }

    /**
     * An absent key reads as true; once setMemoryFlag has run, the stored Boolean is returned
     * instead.
     */
    public boolean getMemoryFlagDefaultTrue() {
        if (memoryCache.containsKey(flagKey)) {
            return (Boolean) memoryCache.get(flagKey);
        } else {
            return true;
        }
    }

    public String getStoredString() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Returns false only when the stored string equals one decoded constant; any other stored
     * value gives true.
     */
    public boolean isValueDefault() {
        String str = SharedPrefs.getInstance(ApplicationHolder2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Stale when either date string is empty or when DateUtils3.daysBetweenStrings(today,
     * storedDate) exceeds 55; a result of 56 gives true, while 55 gives false.
     */
    public boolean isDateStale() {
        String storedDate = SharedPrefs.getInstance(ApplicationHolder2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateUtils3.formatDate(new Date());
        return TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(today) || DateUtils3.daysBetweenStrings(today, storedDate) > 55;
    }

    /**
     * Reads the current count through getMmkvCounter and writes it back plus one, so a count of 4
     * becomes 5. If CacheStorage returns no MMKV instance, nothing is written.
     */
    public static void incrementMmkvCounter() {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            long current = UserSettings.getMmkvCounter();
            long newValue = current + 1;
            mmkv.encode(counterKey, newValue);
        }
    }

    public void setFlagPref(boolean isFlag) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlag);
        prefs.commitInBackground();
    }

    /**
     * The stored text is parsed as a decimal integer, and a parsed 0 is replaced by
     * ConfigKeys2.DEFAULT_VALUE; a stored "7" returns 7.
     */
    public int getConfiguredInt() {
        final int current = Integer.parseInt(MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        return current == 0 ? ConfigKeys2.DEFAULT_VALUE : current;
    }

    /** The sub version of a debug build: the one set on the device, else the build's own. */
    public int getSubVersion() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getInt("sub_version", ConfigKeys2.subVersion);
    }

    public boolean getBoolFlag() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getBooleanPrefDefaultFalse() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getBooleanPref() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setStringPref(String location) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), location);
        prefs.commitInBackground();
    }

    public void saveMmkvBoolean(boolean date) {
        CacheStorage.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), date);
    }

    public boolean getMmkvBoolean() {
        return CacheStorage.getInstance().getMmkv(storeName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getFlagPref() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveMmkvString(String dialogID) {
        CacheStorage.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogID);
    }

    public void saveMmkvStringValue(String value) {
        CacheStorage.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * When the provider gives null, the answer comes from stored preferences: false unless
     * getFlagPref is true, in which case a second boolean, defaulting to true when absent,
     * decides.
     */
    public boolean isRestricted() {
        // A value supplied by the component provider takes precedence over the stored preference
        Boolean b = ComponentManager.Companion.getInstance().getAppProvider().getRestrictedMode();
        if (b != null) {
            return b;
        }

        if (getFlagPref()) {
            boolean limit = SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + limit;
            return limit;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public void setFlagValue(boolean newValue) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        prefs.commitInBackground();
    }

    public void markFlagSet() {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs.commitInBackground();
    }

    public String getMmkvString() {
        return CacheStorage.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getIntPref() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setMemoryFlag(boolean flag) {
        memoryCache.put(flagKey, flag);
    }

    public String getMmkvStringValue() {
        return CacheStorage.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns -1 when the key is absent, mapped to null, or holds a non-Integer value whose cast
     * fails; after setMemoryInt(7) it returns 7.
     */
    public int getMemoryInt() {
        if (memoryCache.containsKey(intKey)) {
            Object valueObj = memoryCache.get(intKey);
            if (valueObj != null) {
                try {
                    return (Integer) valueObj;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public String getStringValue() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean getFlagDefaultTrue() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * The int is stored as decimal text via String.valueOf, for example 42 becomes "42".
     */
    public void recordIntEvent(int value) {
        MediaStoreKeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    /**
     * The preference is written first, and the sticky event is posted only if getFlagPref reads
     * true at that moment. Being sticky, the SplashEventSubscriber event is also delivered to
     * subscribers that register after the post.
     */
    public void setFlagAndNotify(boolean isFlag) {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlag);
        prefs.commitInBackground();
        if (getFlagPref()) {
            EventBus.getDefault().postSticky(new SplashEventSubscriber(isFlag));
        }
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Requires both a present key from isEnabledPref and a false result from isRestricted; if the
     * key is missing, isRestricted is not evaluated.
     */
    public boolean canUseFeature() {
        return getInstance().isEnabledPref() && !getInstance().isRestricted();
    }

    /**
     * Tests only whether the key exists, not its stored value, so a key holding false still makes
     * this return true.
     */
    public boolean isEnabledPref() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getSavedLong() {
        return SharedPrefs.getInstance(ApplicationHolder2.getContext()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void setMemoryInt(int value) {
        memoryCache.put(intKey, value);
    }

    public boolean getMemoryFlag() {
        if (memoryCache.containsKey(boolKey)) {
            return (Boolean) memoryCache.get(boolKey);
        } else {
            return false;
        }
    }

    public String getMmkvValue() {
        return CacheStorage.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gives 0 both when CacheStorage has no MMKV instance and when the counter was never written.
     */
    public static long getMmkvCounter() {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(storeName);
        return mmkv != null ? mmkv.decodeLong(counterKey, 0L) : 0L;
    }

    /**
     * Any exception while reading or parsing the version code leaves versionById at 0, so the
     * result is false; a code of "10001" gives true, while "10000" or "abc" gives false.
     */
    public boolean isHighVersion() {
        int versionById = 0;
        try {
            versionById = Integer.parseInt(ComponentManager.Companion.getInstance().getConfigProvider().getVersionInfo().getVersionCode());
        } catch (Exception e) {
        }
        return versionById > 10000;
    }

    /**
     * A null or empty device ID gives false. Otherwise a last character '4' (code 52) gives true
     * and '7' (code 55) gives false.
     */
    public static boolean isLastDigitEven(Context context) {
        String deviceId = DeviceInfoHelper.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            // Parity is taken from the character code of the last character
            int lastDigit = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));
            return lastDigit % 2 == 0;
        } else {
            return false;
        }
    }

    /**
     * Writes a value only in two cases: when the stored string is empty, or when it equals one
     * decoded constant, which is then replaced. Any other stored value is left untouched.
     */
    public void initIfEmpty() {
        SharedPrefs prefs = SharedPrefs.getInstance(ApplicationHolder2.getContext());
        String str = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(str)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commitInBackground();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commitInBackground();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}

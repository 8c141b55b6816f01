/*
 * Wraps one private-mode SharedPreferences store, opened by name in the constructor, with typed
 * getters and writers. Getters answer 0, 0.0f, an empty string or false when a key was never
 * written. Writers open a fresh editor per call and commit synchronously, so each put blocks until
 * the write finishes. Each method times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// Typed getters answer their default on a value of another type: every store name and key is erased to one empty name in this build.
public class SharedPrefsHelper {
    /**
     * One store for the helper's whole life; every call reads or writes this instance.
     */
    private SharedPreferences preferences;

    public SharedPrefsHelper(Context context, String name) {
        // MODE_PRIVATE limits the file to this app; helpers built with the same name get the same
        // store instance from the platform.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        long timeout = System.currentTimeMillis();

        int ret;
        try {
            // A missing key answers 0, so an absent key and a stored 0 read the same; contains
            // tells them apart.
            ret = preferences.getInt(key, 0);
        } catch (ClassCastException e) {
            ret = 0;
        }

        // Elapsed time is printed only past this fixed threshold; the return value doesn't depend
        // on it.
        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void putInt(String key, int value) {
        long timeout = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit blocks until the write is done; its boolean result is dropped here, unlike in
        // remove.
        editor.commit();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public long getLong(String key) {
        long timeout = System.currentTimeMillis();

        long ret;
        try {
            // A missing key or a value of another type both yield 0.
            ret = preferences.getLong(key, 0);
        } catch (ClassCastException e) {
            ret = 0;
        }

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    public void putLong(String key, long value) {
        long timeout = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long timeout = System.currentTimeMillis();

        float ret;
        try {
            // Same default rule with 0.0f.
            ret = preferences.getFloat(key, 0.0f);
        } catch (ClassCastException e) {
            ret = 0.0f;
        }

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    public void putFloat(String key, float value) {
        long timeout = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getString(String key) {
        long timeout = System.currentTimeMillis();

        String ret;
        try {
            // Default is the empty string, so a stored "" reads the same as a missing key.
            ret = preferences.getString(key, "");
        } catch (ClassCastException e) {
            ret = "";
        }

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178885L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    public void putString(String key, String value) {
        long timeout = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178885L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long timeout = System.currentTimeMillis();

        boolean ret;
        try {
            // A missing key gives false, matching a stored false; use getBooleanOrDefault to
            // choose another answer.
            ret = preferences.getBoolean(key, false);
        } catch (ClassCastException e) {
            ret = false;
        }

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178885L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Like getBoolean, but the caller picks the answer for a missing or mistyped key: with
     * defaultValue true, a key never written returns true.
     */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long timeout = System.currentTimeMillis();

        boolean ret;
        try {
            ret = preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            ret = defaultValue;
        }

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    public void putBoolean(String key, boolean value) {
        long timeout = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178885L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long timeout = System.currentTimeMillis();

        // Answers true for any stored type, so a later typed getter can still fall back to its
        // default.
        boolean ret = preferences.contains(key);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178886L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    public boolean remove(String key) {
        long timeout = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Unlike the put methods, this returns commit's result, true when the change was written
        // to storage.
        boolean ret = editor.commit();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178885L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }
}

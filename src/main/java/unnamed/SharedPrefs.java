/*
 * Wraps one SharedPreferences store together with a single editor created when the wrapper is
 * opened. Factory methods such as getSettings and getCache build a new wrapper on every call,
 * while getInstance lazily keeps one process-wide wrapper. Put methods only stage changes on the
 * held editor, and those changes reach the store through commit2 (synchronous) or
 * commitInBackground. Each typed getter returns the caller's default when there is no store or the
 * stored value has another type. clearAll wipes three stores, the CacheStorage and all WebView web
 * storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

// Every store name and key is erased to the same empty name in this build, so values of different types meet under one key: a typed getter then answers its default.
public final class SharedPrefs {

    private static volatile SharedPrefs instance;

    private SharedPrefs() {
    }

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public static SharedPrefs getSettings(Context context) {
        return open(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    public static SharedPrefs getPreferences(Context context) {
        return open(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Clears the stores from getCache, getSession and getSettings, each with a synchronous commit,
     * then CacheStorage and all WebView storage; getPreferences is not called here.
     */
    public static void clearAll(Context context) {
        getCache(context).clear2();
        getSession(context).clear2();
        getSettings(context).clear2();
        CacheStorage.getInstance().clear();
        deleteWebStorage();
    }

    public static SharedPrefs getCache(Context context) {
        return open(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    private static void deleteWebStorage() {
        // deleteAllData clears storage for every origin used by the app's WebViews, not for a
        // single page.
        WebStorage.getInstance().deleteAllData();
    }

    public static void clearAllStores() {
        getSettings(ApplicationHolder2.getApplication());
        getCache(ApplicationHolder2.getApplication());
        getSession(ApplicationHolder2.getApplication());
    }

    public static SharedPrefs getSession(Context context) {
        return open(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    // Commits the pending edits off the caller's thread.
    private static void commitAsync(final SharedPreferences.Editor editor) {
        // The editor is captured by reference, so puts staged on it before the runnable runs are
        // included in the same commit.
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Builds a new wrapper holding the store and one editor. A null context, or any exception
     * while opening, yields null, so callers have to check for it.
     */
    public static SharedPrefs open(Context context, String storename, int mode) {
        if (context == null) {
            return null;
        } else {
            try {
                final SharedPrefs sharedPrefs = new SharedPrefs();
                sharedPrefs.prefs = context.getSharedPreferences(storename, mode);
                // This one editor collects every later put until a commit, so puts work on a new
                // wrapper without calling ensureEditor.
                sharedPrefs.editor = sharedPrefs.prefs.edit();
                return sharedPrefs;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Double-checked locking on the volatile field builds the wrapper once, and the first caller's
     * context is the one used. If open returns null, the next call tries again.
     */
    public static SharedPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{},
                            new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(final String key, final Set<String> values) {
        if (this.editor != null) {
            this.editor.putStringSet(key, values);
        }
    }

    public Map<String, ?> getAll() {
        // Assumes prefs is set, which holds for every wrapper returned by open.
        return this.prefs.getAll();
    }

    public void putString(final String key, final String value) {
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(final String key, Set<String> defaultvalue) {

        if (this.prefs != null) {
            try {
                // A ClassCastException is thrown when the key holds a value of another type, and
                // it is turned into the default, as in the other typed getters.
                return this.prefs.getStringSet(key, defaultvalue);
            } catch (ClassCastException e) {
                return defaultvalue;
            }
        } else {
            return defaultvalue;
        }

    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // A listener hears commits from any editor on this store, including editors of other
        // wrappers opened on the same name. SharedPreferences holds listeners weakly, so the
        // caller must keep its own reference.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void putInt(final String key, final int value) {
        if (this.editor != null) {
            this.editor.putInt(key, value);
        }
    }

    public long getLong(final String key, long defaultvalue) {
        if (this.prefs != null) {
            try {
                return this.prefs.getLong(key, defaultvalue);
            } catch (ClassCastException e) {
                return defaultvalue;
            }
        } else {
            return defaultvalue;
        }
    }

    public void commitInBackground() {
        if (this.editor != null) {
            commitAsync(editor);
        }
    }

    public void remove2(final String key) {
        // Uses a fresh editor rather than the held one: the removal is committed at once, while
        // puts pending on the held editor stay pending.
        this.prefs.edit().remove(key).commit();
    }

    public void putLong(final String key, final long value) {
        if (this.editor != null) {
            this.editor.putLong(key, value);
        }
    }

    public void putFloat(final String key, final float value) {
        if (this.editor != null) {
            this.editor.putFloat(key, value);
        }
    }

    public void putBoolean(final String key, final boolean value) {
        if (this.editor != null) {
            this.editor.putBoolean(key, value);
        }
    }

    public float getFloat(final String key, float defaultvalue) {
        if (this.prefs != null) {
            try {
                return this.prefs.getFloat(key, defaultvalue);
            } catch (ClassCastException e) {
                return defaultvalue;
            }
        } else {
            return defaultvalue;
        }
    }

    /**
     * Writes synchronously and returns false both when there is no editor and when the write
     * fails. The same editor stays in use for later puts.
     */
    public boolean commit2() {
        if (this.editor != null) {
            return this.editor.commit();
        } else {
            return false;
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean getBoolean(final String key, boolean defaultvalue) {
        if (this.prefs != null) {
            try {
                return this.prefs.getBoolean(key, defaultvalue);
            } catch (ClassCastException e) {
                return defaultvalue;
            }
        } else {
            return defaultvalue;
        }
    }

    public String getString(final String key, final String value) {
        if (this.prefs != null) {
            try {
                return this.prefs.getString(key, value);
            } catch (ClassCastException e) {
                return value;
            }
        } else {
            return value;
        }
    }

    public int getInt(final String key, final int value) {
        if (this.prefs != null) {
            try {
                return this.prefs.getInt(key, value);
            } catch (ClassCastException e) {
                return value;
            }
        } else {
            return value;
        }
    }


    public void clear2() {
        if (this.editor != null) {
            // An editor's clear is applied before its puts at commit time, so a putInt staged
            // earlier on the held editor is written after the wipe and survives.
            this.editor.clear().commit();
        } else if (this.prefs != null) {
            // Creates an editor when none is held and keeps it for later puts.
            this.editor = this.prefs.edit();
            this.editor.clear().commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Every wrapper returned by open already has an editor, so for those this call changes
        // nothing.
        if (this.editor == null && this.prefs != null) {
            this.editor = this.prefs.edit();
        }
    }

    public boolean contains(final String key) {
        // A null key returns false without reaching the store.
        if (this.prefs != null && key != null) {
            return this.prefs.contains(key);
        } else {
            return false;
        }

    }
}

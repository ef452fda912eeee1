/*
 * Each instance wraps one SharedPreferences file and forwards typed reads and writes to it. init
 * stores a context in a static field that every getInstance call reads; if init has not run,
 * getSharedPreferences is called on null and throws NullPointerException. Each getInstance call
 * returns a new wrapper, and every write goes through apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Key-value store on Android SharedPreferences. getInstance() opens the app's default file and
 * getInstance(name) a named one. The application calls init(context) when it starts, before any
 * store is opened.
 */
public final class PrefStore {
    private static final String DEFAULT_NAME = "tq9_pref";
    private static Context appContext;

    private final SharedPreferences prefs;

    private PrefStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void init(Context context) {
        // Keeping only the application context means the static field never holds an Activity that
        // a caller passed in.
        appContext = context.getApplicationContext();
    }

    public static PrefStore getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static PrefStore getInstance(String name) {
        return new PrefStore(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes them to disk in the background,
        // so a following get on the same file already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}

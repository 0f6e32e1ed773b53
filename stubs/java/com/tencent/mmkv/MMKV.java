// Stand-in for MMKV (com.tencent.mmkv.MMKV). The served mmkv aar needs its native libmmkv, which is
// built for Android devices only and cannot load under Robolectric on this machine; this keeps the
// same key-value store, for real, in a SharedPreferences file (Parcelables as marshalled bytes).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** @return the folder the store lives in */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
        // The library keeps its files in this folder, but this stub stores nothing there: its data
        // lives in the SharedPreferences file named mmkv.default.
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        // apply() writes to disk in the background, so a crash right after a put can lose it; MMKV
        // writes to its memory-mapped file at once.
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    /** A copy, so callers may change the set they get and put it back. */
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> values = prefs.getStringSet(key, null);
        return values == null ? defValues : new HashSet<>(values);
    }

    public MMKV putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
        return this;
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
            return true;
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String stored = prefs.getString(key, null);
        if (stored == null || stored.isEmpty()) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Parcelable without CREATOR: " + tClass.getName(), e);
        } finally {
            parcel.recycle();
        }
    }
}

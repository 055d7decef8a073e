package app.storage.prefs;

import com.orhanobut.hawk.Hawk;

/** Writes to the settings store that app.settings.store.SettingsStore opens (Hawk). */
public final class SettingsStore {
    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }
}

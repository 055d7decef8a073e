package app.settings.store;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/** The app's key-value settings store (Hawk): {@code from(context).init()} opens it once at start. */
public final class SettingsStore {
    private final Context context;

    private SettingsStore(Context context) {
        this.context = context;
    }

    public static SettingsStore from(Context context) {
        return new SettingsStore(context);
    }

    public void init() {
        Hawk.init(context).build();
    }
}

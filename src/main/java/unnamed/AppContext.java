/*
 * get returns null until init runs. init keeps the application context rather than the one passed
 * in, so the static field holds no activity.
 */
package unnamed;

import android.content.Context;

/**
 * The application context for SDK code that has none at hand; the app sets it at start.
 */
public final class AppContext {
    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}

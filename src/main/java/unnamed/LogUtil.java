/*
 * d logs under the caller's tag and log under the fixed tag LogUtil, both at debug level.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }
}

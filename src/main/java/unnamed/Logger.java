/*
 * Gives one debug tag, DPSdk, to the SDK's lines from AdReporter, AdStatistics and BaseNativeAd.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static final String TAG = "DPSdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}

/* Stand-in for the vendor's logging utility (not served): see README. */
package com.bytedance.common.utility;

import android.util.Log;

/** Logs through android.util.Log. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

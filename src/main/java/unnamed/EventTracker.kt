/*
 * Both methods write the event name at info level under the tag EventTracker; track is a plain
 * alias of onEvent.
 */
package unnamed

import android.content.Context
import android.util.Log

/** Records analytics events by name, to the log (no analytics service is used). */
object EventTracker {
    fun onEvent(context: Context?, name: String) {
        Log.i("EventTracker", name)
    }

    fun track(context: Context?, name: String) = onEvent(context, name)
}

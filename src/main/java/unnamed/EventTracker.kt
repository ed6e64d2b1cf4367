package unnamed

import android.content.Context
import android.util.Log

/** Analytics: records each event by name in the log. */
object EventTracker {
    fun onEvent(context: Context?, name: String) {
        Log.i("EventTracker", name)
    }
}

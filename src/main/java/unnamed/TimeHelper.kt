/*
 * Formats today's date with a new formatter per call, since SimpleDateFormat isn't thread-safe.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeHelper {
    /** Today's date, as yyyy-MM-dd. */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}

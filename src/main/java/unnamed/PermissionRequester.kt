/*
 * request registers a one-off launcher under a fixed key and launches it with the names. It then
 * splits the answers into granted and denied lists for the callback.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Asks for runtime permissions: `with(activity).permissions(...).request { allGranted, granted, denied -> }`. */
object PermissionRequester {
    fun with(activity: ComponentActivity) = Request(activity)

    class Request(private val activity: ComponentActivity) {
        private var names = emptyArray<String>()

        fun permissions(vararg names: String) = apply { this.names = arrayOf(*names) }

        fun request(callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit) {
            // lateinit lets the callback refer to the launcher that register returns.
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // Registering without a lifecycle owner needs no lifecycle state but must be undone by
            // hand. The callback does that first, which frees the fixed key for the next request.
            launcher = activity.activityResultRegistry.register(
                "PermissionRequester", ActivityResultContracts.RequestMultiplePermissions()
            ) { answers ->
                launcher.unregister()
                // A name missing from the answers counts as denied. An empty name list leaves
                // denied empty, so allGranted is true.
                val (granted, denied) = names.partition { answers[it] == true }
                callback(denied.isEmpty(), granted, denied)
            }
            launcher.launch(names)
        }
    }
}

/*
 * Shows short toasts from the application context; show and showToast do the same thing.
 */
package unnamed

import android.widget.Toast
import com.jallenia.base.base.BaseApplication

object ToastUtil {
    fun showToast(message: String) = Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).show()

    fun show(message: String) = showToast(message)
}

package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/** The app's plain dialogs: create* builds one, show* also shows it. */
object DialogHelper {
    fun showSignInSuccess(activity: Activity): Dialog =
        AlertDialog.Builder(activity).setTitle("打卡成功").setMessage("今日已打卡，明天再来吧")
            .setPositiveButton("知道了", null).show()

    /** Offers to save the QR code; [onSave] runs when saving is chosen. */
    fun showSaveQrDialog(activity: Activity, onSave: () -> Unit): Dialog =
        AlertDialog.Builder(activity).setTitle("保存二维码").setMessage("保存二维码图片到相册")
            .setPositiveButton("保存") { _, _ -> onSave() }.setNegativeButton("取消", null).show()

    /** A loading dialog; [from] marks the caller. */
    fun createLoadingDialog(activity: Activity, from: Int): Dialog =
        Dialog(activity).apply { setContentView(ProgressBar(activity)) }

    /** The tip shown while the location permission is asked for. */
    fun createLocationDialog(context: Context): Dialog =
        AlertDialog.Builder(context).setTitle("需要定位权限").setMessage("获取WiFi名称需要定位权限，请在接下来的弹窗中允许").create()
}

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

    /** Shows [content] under an optional [title]; [onDismiss] runs when it closes. */
    fun showContentDialog(context: Context, content: CharSequence, title: String?, onDismiss: () -> Unit): Dialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(content).setPositiveButton("知道了", null)
            .setOnDismissListener { onDismiss() }.show()

    /** Asks whether to start (type 0) or cancel (type 1) the protection of [ssid]; [onConfirm] runs on yes. */
    fun showProtectDialog(context: Context, ssid: String, type: Int, onConfirm: () -> Unit): Dialog =
        if (type == 1) confirm(context, "取消保护", "是否取消对${ssid}的保护", onConfirm)
        else confirm(context, "开启保护", "是否为${ssid}开启WiFi保护", onConfirm)

    fun showProtectStartDialog(context: Context, ssid: String, onConfirm: () -> Unit) = showProtectDialog(context, ssid, 0, onConfirm)

    fun showSsidCancelDialog(context: Context, ssid: String, type: Int, onConfirm: () -> Unit) = showProtectDialog(context, ssid, type, onConfirm)

    fun showCancelConfirmDialog(context: Context, message: String, onConfirm: () -> Unit) = confirm(context, "取消保护", message, onConfirm)

    fun showCancelTipDialog(context: Context, message: String, onConfirm: () -> Unit) = confirm(context, "温馨提示", message, onConfirm)

    fun showTipDialog(context: Context, content: String, cancelCallback: () -> Unit, okCallback: () -> Unit) =
        confirm(context, "温馨提示", content, okCallback, cancelCallback)

    private fun confirm(context: Context, title: String, message: String, onConfirm: () -> Unit, onCancel: () -> Unit = {}): Dialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }.setNegativeButton("取消") { _, _ -> onCancel() }.show()
}

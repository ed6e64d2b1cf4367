/*
 * Builds every dialog from AlertDialog.Builder or a plain Dialog on the caller's context and
 * returns it, so the caller can dismiss it. Most confirmations go through confirm, whose positive
 * button runs the confirm callback and whose negative button runs the cancel one. guideDialog
 * returns an unshown dialog whose positive button does not close it. showConnectWifiDialog builds
 * its form in code and writes the entered values back into the passed WifiObj before calling
 * onConnect.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.jallenia.base.data.model.WifiObj

/** The app's plain dialogs: create* builds one, show* also shows it. */
object DialogHelper {
    /**
     * Has one button with a null listener, which only closes the dialog.
     */
    fun showSignInSuccess(activity: Activity): Dialog =
        AlertDialog.Builder(activity).setTitle("打卡成功").setMessage("今日已打卡，明天再来吧")
            .setPositiveButton("知道了", null).show()

    /** Offers to save the QR code; [onSave] runs when saving is chosen. */
    fun showSaveQrDialog(activity: Activity, onSave: () -> Unit): Dialog =
        AlertDialog.Builder(activity).setTitle("保存二维码").setMessage("保存二维码图片到相册")
            .setPositiveButton("保存") { _, _ -> onSave() }.setNegativeButton("取消", null).show()

    /** Shows a loading dialog; [from] marks the caller, who dismisses it. */
    fun createLoadingDialog(activity: Activity, from: Int): Dialog =
        Dialog(activity).apply { setContentView(ProgressBar(activity)); show() }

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

    /**
     * Any type other than 1, such as 2, shows the start prompt.
     */
    fun showSsidCancelDialog(context: Context, ssid: String, type: Int, onConfirm: () -> Unit) = showProtectDialog(context, ssid, type, onConfirm)

    /**
     * This and showCancelTipDialog differ only in title; their cancel button runs confirm's empty
     * default.
     */
    fun showCancelConfirmDialog(context: Context, message: String, onConfirm: () -> Unit) = confirm(context, "取消保护", message, onConfirm)

    fun showCancelTipDialog(context: Context, message: String, onConfirm: () -> Unit) = confirm(context, "温馨提示", message, onConfirm)

    /**
     * Watch the order: okCallback, the last argument, goes to the confirm button, and
     * cancelCallback goes to the cancel one.
     */
    fun showTipDialog(context: Context, content: String, cancelCallback: () -> Unit, okCallback: () -> Unit) =
        confirm(context, "温馨提示", content, okCallback, cancelCallback)

    /**
     * Each button closes the dialog after running its callback. Closing with back or an outside
     * touch runs neither callback.
     */
    private fun confirm(context: Context, title: String, message: String, onConfirm: () -> Unit, onCancel: () -> Unit = {}): Dialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }.setNegativeButton("取消") { _, _ -> onCancel() }.show()

    /** Asks to turn Wi-Fi on; [onOpen] opens the Wi-Fi settings, and the dialog stays until closed. */
    fun createOpenWifiDialog(activity: Activity, onOpen: () -> Unit): Dialog =
        guideDialog(activity, "WiFi未开启", "打开WiFi后才能查看附近的WiFi", onOpen)

    /** Asks to switch networks in the Wi-Fi settings; [onSwitch] opens them, and the dialog stays until closed. */
    fun createSwitchWifiDialog(activity: Activity, onSwitch: () -> Unit): Dialog =
        guideDialog(activity, "切换WiFi", "当前WiFi需要在系统设置中切换", onSwitch)

    /**
     * Returned unshown, so the caller must call show. The positive button starts with no listener
     * and is rewired once the dialog is shown.
     */
    private fun guideDialog(activity: Activity, title: String, message: String, action: () -> Unit): Dialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("去设置", null)
            .setNegativeButton("取消", null).create().apply {
                // getButton returns null until the dialog is shown, hence the show listener.
                // Replacing the button's click listener drops AlertDialog's close-on-click, so
                // action can run repeatedly while the dialog stays open.
                setOnShowListener { getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { action() } }
            }

    /**
     * Shows the connect dialog: the password (kept on [wifi]) and whether to share it, then connect, test the
     * network, or create a hotspot.
     */
    fun showConnectWifiDialog(
        activity: Activity, wifi: WifiObj, onConnect: () -> Unit, onTest: () -> Unit, onHotspot: () -> Unit,
    ): Dialog {
        // Prefilled with the stored password and masked; the password variation takes effect only
        // when combined with the text class.
        val password = EditText(activity).apply {
            id = android.R.id.edit
            hint = "请输入WiFi密码"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setText(wifi.password)
        }
        // Starts unchecked every time, whatever wifi.isSharedWifi holds, so connecting without
        // ticking it stores false.
        val share = CheckBox(activity).apply {
            id = android.R.id.checkbox
            text = "分享此WiFi到附近"
        }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(password)
            addView(share)
        }
        // Only the connect button copies the form into wifi. Test and hotspot leave wifi as it was
        // and drop any typed text.
        return AlertDialog.Builder(activity).setTitle(wifi.name).setView(form)
            .setPositiveButton("连接") { _, _ ->
                wifi.password = password.text.toString()
                wifi.isSharedWifi = share.isChecked
                // Runs after both fields are written, so onConnect reads the new password and
                // share choice. A non-empty password then makes WifiAdapter show the
                // shared-password label unless the network is connected.
                onConnect()
            }
            .setNeutralButton("WiFi测试") { _, _ -> onTest() }
            .setNegativeButton("创建热点") { _, _ -> onHotspot() }.show()
    }

    /** Shows the network's test figures; [onClose] runs when it closes. */
    fun showWifiTestDialog(activity: Activity, wifi: WifiObj, onClose: () -> Unit): Dialog =
        AlertDialog.Builder(activity).setTitle("WiFi测试")
            .setMessage("${wifi.name}\n信号强度：${wifi.signalStrength} dBm")
            .setPositiveButton("关闭", null).setOnDismissListener { onClose() }.show()
}

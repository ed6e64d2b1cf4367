/*
 * Keeps at most one loading dialog, in a shared field.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/** The one loading dialog: showing another replaces it. */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun showLoadingDialog(context: Context, message: String) {
        // Any dialog already shown is closed first, so only one ever shows.
        dialog?.dismiss()
        // The dialog is not cancelable, so back presses and outside touches leave it up until
        // closeDialog or the next show.
        dialog = AlertDialog.Builder(context).setMessage(message).setView(ProgressBar(context))
            .setCancelable(false).show()
    }

    /** Closes the dialog, if one shows; [from] marks the caller. */
    fun closeDialog(from: Int) {
        dialog?.dismiss()
        dialog = null
    }
}

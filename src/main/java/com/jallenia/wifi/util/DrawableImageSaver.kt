/*
 * Draws a drawable resource into a bitmap and writes it as a PNG file named after the resource and
 * the current time. It then asks the media scanner to index the file. Every step runs on the
 * calling thread.
 */
package com.jallenia.wifi.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File

/** Saves drawables as PNG images in the shared Pictures folder, where the gallery finds them. */
class DrawableImageSaver(private val context: Context) {

    fun saveImage(@DrawableRes id: Int) {
        val drawable = ContextCompat.getDrawable(context, id)!!
        // Drawables without an intrinsic size, such as plain colours, report -1, which
        // createBitmap would reject, so they become 1×1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // The millisecond suffix keeps repeated saves of one drawable from overwriting each other.
        val file = File(dir, "${context.resources.getResourceEntryName(id)}_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/png"), null)
    }
}

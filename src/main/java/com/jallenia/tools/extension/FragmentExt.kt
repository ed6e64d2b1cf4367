/*
 * Loads a drawable through the fragment's context; requireContext throws when the fragment is not
 * attached.
 */
package com.jallenia.tools.extension

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

package unnamed

import android.text.Spanned
import android.text.SpannableStringBuilder

/** Styled text: [block] appends to the builder. */
fun buildSpannedText(block: SpannableStringBuilder.() -> Unit): Spanned = SpannableStringBuilder().apply(block)

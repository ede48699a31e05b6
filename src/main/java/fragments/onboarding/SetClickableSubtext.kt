package fragments.onboarding

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Shows [textRes] with the part that reads [clickableRes] as a tappable link calling [onClick]
 * (the last place it occurs; the whole text when it does not occur). The link takes [colorRes]
 * when given, else the theme's link colour.
 */
fun TextView.setClickableSubtext(
    @StringRes textRes: Int,
    @StringRes clickableRes: Int,
    @ColorRes colorRes: Int = 0,
    onClick: () -> Unit
) {
    val fullText = context.getString(textRes)
    val clickable = context.getString(clickableRes)
    var start = fullText.lastIndexOf(clickable)
    var end = start + clickable.length
    if (start < 0) {
        start = 0
        end = fullText.length
    }
    val spannable = SpannableString(fullText)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (colorRes != 0) ds.color = ContextCompat.getColor(context, colorRes)
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** The same for callers that pass the TextView. */
fun setClickableSubtext(
    textView: TextView,
    @StringRes textRes: Int,
    @StringRes clickableRes: Int,
    onClick: () -> Unit
) = textView.setClickableSubtext(textRes, clickableRes, onClick = onClick)

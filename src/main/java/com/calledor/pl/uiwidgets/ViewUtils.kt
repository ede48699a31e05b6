/*
 * Helpers for views, touch events, lists and dialog fragments, built on Android view and fragment
 * APIs. isTouchOnView combines the raw screen coordinates of an event with the Point form of
 * getLocationOnScreen and the view's measured size. The tint getters read a tint list's default
 * color, or resolve a fallback color resource when no tint is set. dismissDialogFragment finds a
 * DLSDialogFragment by tag and closes it.
 */
package com.calledor.pl.uiwidgets

import android.graphics.Point
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calledor.pl.uiwidgets.dialog.DLSDialogFragment
// android-all's View has a hidden getLocationOnScreen() returning int[] that shadows the Point extension
import com.calledor.pl.uiwidgets.getLocationOnScreen as pointOnScreen

/**
 * Both edges are inclusive, so a view at (100, 200) measuring 50x40 accepts rawX 150 and rawY 240
 * but rejects rawX 151. The result depends on the measured size from the last measure pass.
 */
fun MotionEvent.isTouchOnView(view: View): Boolean {
    val x = this.rawX
    val y = this.rawY
    val location = view.pointOnScreen()
    return (x >= location.x && x <= location.x + view.measuredWidth
            && y >= location.y && y <= location.y + view.measuredHeight)
}

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * Only a fully visible item counts, so a partly scrolled first row is skipped. Any other layout
 * manager, or none, gives -1.
 */
fun RecyclerView.getFirstVisibleItemPosition(): Int {
    return when (val layoutManager = layoutManager) {
        is GridLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
        else -> -1
    }
}

/**
 * Only the tint list's default color is read, so colors for pressed or disabled states are
 * ignored.
 */
fun ImageView.getImageTint(@ColorRes defaultColorRes: Int): Int {
    return imageTintList?.defaultColor ?: ContextCompat.getColor(context, defaultColorRes)
}

fun View.getBackgroundTint(@ColorRes defaultColorRes: Int): Int {
    return backgroundTintList?.defaultColor ?: ContextCompat.getColor(context, defaultColorRes)
}

/**
 * UNSPECIFIED specs let the view report its wanted size with no parent limit. The call replaces
 * the measured size until the next layout pass.
 */
fun View.measureAndGetSize(): Size {
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return Size(measuredWidth, measuredHeight)
}

/**
 * Nothing happens if the tag is missing or belongs to a fragment that is not a DLSDialogFragment.
 * cancelShowOnDelay is called before either dismiss path.
 */
fun FragmentManager.dismissDialogFragment(
    fragmentTag: String,
    allowStateLoss: Boolean = false,
) {
    (findFragmentByTag(fragmentTag) as? DLSDialogFragment)?.let { dialogFragment ->
        dialogFragment.cancelShowOnDelay()
        when (allowStateLoss) {
            // dismiss() throws IllegalStateException once the host state is saved. This path skips
            // that check.
            true -> dialogFragment.dismissAllowingStateLoss()
            false -> dialogFragment.dismiss()
        }
    }
}

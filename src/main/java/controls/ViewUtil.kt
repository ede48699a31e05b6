/*
 * Extension helpers for Android views: screen-space touch hit testing, the first fully visible
 * RecyclerView item, tint colors with resource fallbacks, unconstrained measuring and dismissing a
 * tagged dialog fragment. isTouchOnView uses the Point-returning screen-location extension through
 * the import alias.
 */
package controls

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
import controls.getLocationOnScreen as pointOnScreen

/**
 * Compares the touch's raw screen coordinates with the view's screen rectangle built from its
 * measured size, inclusive on every edge; e.g. a view at (100, 200) measured 50 by 40 accepts rawX
 * 150 and rawY 240 but rejects 150.5.
 */
fun MotionEvent.isTouchOnView(view: View): Boolean {
    val x1 = rawX
    val y1 = rawY
    val point = view.pointOnScreen()
    val x2 = point.x
    val x3 = point.x + view.measuredWidth
    val y2 = point.y
    val y3 = point.y + view.measuredHeight
    return x1 >= x2 && x1 <= x3 && y1 >= y2 && y1 <= y3
}

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * Only completely visible items count, so a partly scrolled-off first item is passed over; any
 * other layout manager gives NO_POSITION.
 */
fun RecyclerView.getFirstVisibleItemPosition(): Int =
    when (val layoutManager = layoutManager) {
        is GridLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }

/**
 * Uses the tint list's default color, ignoring state-specific colors; with no tint list the color
 * resource is resolved instead.
 */
fun ImageView.getImageTint(@ColorRes defaultColorRes: Int): Int =
    imageTintList?.defaultColor ?: ContextCompat.getColor(context, defaultColorRes)

fun View.getBackgroundTint(@ColorRes defaultColorRes: Int): Int =
    backgroundTintList?.defaultColor ?: ContextCompat.getColor(context, defaultColorRes)

/**
 * UNSPECIFIED in both directions lets the view report its wanted size with no parent limit; this
 * overwrites measuredWidth and measuredHeight.
 */
fun View.measureAndGetSize(): Size {
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return Size(measuredWidth, measuredHeight)
}

/**
 * Does nothing when no fragment has the tag or it is not a DLSDialogFragment; cancelShowOnDelay
 * runs before either dismiss, and plain dismiss() throws if the manager's state is already saved.
 */
fun FragmentManager.dismissDialogFragment(fragmentTag: String, allowStateLoss: Boolean = false) {
    val existingFragment = findFragmentByTag(fragmentTag)
    if (existingFragment != null) {
        val dlsDialogFragment = existingFragment as? DLSDialogFragment
            ?: return // Return if it is not DLSDialogFragment
        dlsDialogFragment.cancelShowOnDelay()
        if (allowStateLoss) {
            dlsDialogFragment.dismissAllowingStateLoss()
        } else {
            dlsDialogFragment.dismiss()
        }
    }
}

package controls

import android.app.Activity
import android.content.Context
import android.graphics.Point

fun Context.getStatusBarHeight(): Int {
    // The platform dimen is looked up by name. An id of 0 means it was not found, so the height is
    // 0.
    val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) {
        resources.getDimensionPixelSize(resId)
    } else {
        0
    }
}

fun Activity.getWindowSize(): Point {
    val windowSize = Point()
    this.getWindowManager().getDefaultDisplay().getSize(windowSize)
    return windowSize
}

fun Activity.getRealWindowSize(): Point {
    val windowSize = Point()
    // Real size includes system decorations, unlike getWindowSize.
    this.getWindowManager().getDefaultDisplay().getRealSize(windowSize)
    return windowSize
}

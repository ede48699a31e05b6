package controls

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import com.google.common.annotations.VisibleForTesting
import os.pokledlite.R

/**
 * Listener for handling movement of scrubber handle.
 * Also defines event behavior in response to internal handle state changes.
 * Provides information about ScrubberDragging, ScrubberDown, ScrubberReleased states
 */
internal class ScrubberHandleDragListener(
    resources: Resources,
    private val onScrubberHandleMovedRatio: (Float, Boolean) -> Unit,
    private val dragStatusChanged: (ScrubberDragStatus) -> Unit
) : View.OnTouchListener {

    private var dY = 0f
    val secondaryPillHeight: Float =
        resources.getDimension(R.dimen.scrubber_secondary_pill_height)
    /**
     * One instance is reused and its y is overwritten on every move, so a receiver that keeps the
     * object will see later positions.
     */
    private val scrubberDraggingEvent = ScrubberDragStatus.ScrubberDragging(0F)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Position gap between the touch of the view and top of the view
                dY = view.y - event.rawY
                dragStatusChanged(ScrubberDragStatus.ScrubberDown)
            }

            MotionEvent.ACTION_MOVE -> {
                val calculatedDeltaLocation = handleMove(view, event.rawY, dY)
                onScrubberHandleMovedRatio(calculatedDeltaLocation, false)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val calculatedDeltaLocation = handleMove(view, event.rawY, dY)
                // On release, the final ratio is sent with true before the released status is
                // raised.
                onScrubberHandleMovedRatio(calculatedDeltaLocation, true)
                dragStatusChanged(ScrubberDragStatus.ScrubberReleased)
            }
        }
        // Every event is consumed, even unhandled actions, so the rest of the gesture keeps coming
        // to this listener.
        return true
    }

    /**
     * Handles event when the scrubber pill is dragged.
     * This triggers update of scrubber handle position, followed by callback of cumulative
     * ratio for content view scroll position.
     */
    @VisibleForTesting
    internal fun handleMove(view: View, rawY: Float, dY: Float): Float {
        // The handle's parent must be a View; it sets the range the handle can move in.
        val viewContainer = view.parent as View

        val start = 0f
        val end = (viewContainer.measuredHeight - view.measuredHeight).toFloat()
        // Clamped from the container top to half a secondary pill above the lowest handle
        // position, so the handle never leaves its track.
        val updatedY = (rawY + dY).coerceIn(start, end - (secondaryPillHeight / 2))

        scrubberDraggingEvent.y = updatedY
        dragStatusChanged(scrubberDraggingEvent)

        // Ratio of the position within the range the handle can move in.
        return updatedY /
                (viewContainer.measuredHeight - view.measuredHeight -((secondaryPillHeight/2)))
    }
}

package controls

/**
 * Events used for notifying scrubber status.
 */
internal sealed class ScrubberDragStatus {

    /**
     * Raised when Scrubber handle is pressed.
     */
    object ScrubberDown: ScrubberDragStatus()

    /**
     * Raised when Scrubber handle is released.
     */
    object ScrubberReleased: ScrubberDragStatus()

    /**
     * Raised when Scrubber handle is being dragged.
     */
    internal data class ScrubberDragging(var y: Float): ScrubberDragStatus()
}

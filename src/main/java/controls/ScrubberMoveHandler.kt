package controls

/**
 *  Interface that defines method for notifying scrubber position change
 */
internal interface ScrubberMoveHandler {
    /**
     * Called when the scrubber position has changed.
     */
    fun onScrubberPositionChanged(ratio: Float)
}

package controls

/**
 * Represents an area of view the scrubber can cover and attributes associated with the area
 */
internal data class ScrubberArea(
    val title: CharSequence,
    val cumulativeRatio: Float,
    val canShowArea: Boolean = true,
    val payload: Map<String, Any> = mapOf(),
)

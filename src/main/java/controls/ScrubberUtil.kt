package controls

import android.content.res.Resources
import os.pokledlite.R

/**
 * Utility function that removes secondary pills overlapping with each other based on dimensions of the pill.
 *
 * @param containerHeight height of secondary pills scrubber area
 * @return array containing secondary pill areas which must be displayed
 */
internal fun removeOverlappingViews(
    secondaryPillAreas: List<ScrubberArea>,
    resources: Resources,
    containerHeight: Float
): ArrayList<ScrubberArea> {
    val secondaryPillHeight = resources.getDimension(R.dimen.scrubber_secondary_pill_height)
    val secondaryPillSpacing = resources.getDimension(R.dimen.scrubber_secondary_pill_spacing)

    // Filter out any views which can not be shown
    return secondaryPillAreas
        .filter { it.canShowArea }
        .fold(arrayListOf()) {
                // The fold keeps input order and compares each area only with the last one kept.
                previousViews, currentArea ->
            previousViews.addViewIfNotOverlapping(
                containerHeight,
                secondaryPillHeight,
                secondaryPillSpacing,
                secondaryPillAreas,
                currentArea
            )
        }
}

// Adds view to an array if it does not overlap with the last added one
private fun ArrayList<ScrubberArea>.addViewIfNotOverlapping(
    containerHeight: Float,
    secondaryPillHeight: Float,
    secondaryPillSpacing: Float,
    secondaryPillAreas: List<ScrubberArea>,
    currentArea: ScrubberArea,
) = this.apply {
    // Find the last pill
    val lastShownLabel = this.lastOrNull()

    // If there are no labels yet, add the label
    if (lastShownLabel == null) {
        // The first showable area is always kept.
        this.add(currentArea)
        return@apply
    }

    // If the views do not overlap along the y-coordinate, add them to the rendering array
    val lastShownLabelTop = lastShownLabel.cumulativeRatio * containerHeight
    // Container 1000, pill height 40, spacing 8: ratios 0.10 and 0.15 give 100 and 150; 150 - 20 =
    // 130 > 100 + 20 + 8 = 128, so both show.
    val currentLabelTop = (currentArea.cumulativeRatio * containerHeight)

    // The current label is clear of the last one when its top edge lies below the last
    // label's bottom edge plus the spacing between pills
    val isClearOfLastLabel = currentLabelTop - (secondaryPillHeight / 2) >
            (lastShownLabelTop + (secondaryPillHeight / 2) +
                    secondaryPillSpacing)

    if (isClearOfLastLabel) {
        this.add(currentArea)
    } else {
        // If the current area is the last one, it replaces the last shown label
        if (secondaryPillAreas.lastOrNull() == currentArea) {
            this.removeLast()
            this.add(currentArea)
        }
    }
}

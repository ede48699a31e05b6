/*
 * Links a scrubber to a RecyclerView in both directions. onScrubberPositionChanged turns a handle
 * ratio into an adapter position and scrolls there. A scroll listener registered at construction
 * reports the first visible item back as a ratio and signals when user scrolling starts and stops.
 * oldScrollState is the only state kept, remembered between state callbacks so that transitions
 * can be detected.
 */
package controls

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calledor.pl.uiwidgets.getFirstVisibleItemPosition

internal class ScrubberRecyclerMoveHandler(
    private val recyclerView: RecyclerView,
    private val contentViewScrollHandler: ContentViewScrollHandler
) : ScrubberMoveHandler {

    private var oldScrollState = RecyclerView.SCROLL_STATE_IDLE

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Callbacks that report no movement are ignored.
                if (dx != 0 || dy != 0) {
                    handleViewScrolled()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                handleScrollStateChanged(oldScrollState, newState)

                oldScrollState = newState
            }
        })
    }

    override fun onScrubberPositionChanged(ratio: Float) {
        // With no adapter lastIndex is 0, so every ratio maps to position 0.
        val lastIndex = recyclerView.adapter?.itemCount?.minus(1) ?: 0

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // For example, 51 items give lastIndex 50, and ratio 0.37 yields position 18 after
            // truncation.
            val targetPosition = (ratio * lastIndex).toInt()

            val extraOffset = when {
                // GridLayoutManager extends LinearLayoutManager, so it must be checked before the
                // generic branches. Items in the first grid row keep offset 0 so the top padding
                // stays visible; later rows are pulled up by paddingTop.
                layoutManager is GridLayoutManager -> {
                    val itemCount = recyclerView.adapter?.itemCount ?: 0
                    val firstRowItemCount = layoutManager.getFirstRowItemCount(itemCount)
                    if (
                        firstRowItemCount != 0 &&
                        targetPosition >= firstRowItemCount
                    ) {
                        -recyclerView.paddingTop
                    } else {
                        0
                    }
                }

                targetPosition == 0 -> 0

                else -> -recyclerView.paddingTop
            }

            layoutManager.scrollToPositionWithOffset(targetPosition, extraOffset)

        } else {
            recyclerView.scrollToPosition((ratio * lastIndex).toInt())
        }
    }

    private fun handleViewScrolled() {
        val firstItemVisible = recyclerView.getFirstVisibleItemPosition()

        val itemCount = recyclerView.adapter?.itemCount

        if ( itemCount == null || itemCount == 0 ) {
            contentViewScrollHandler.onContentViewScrolled(0.0f)
            return
        }

        if ( firstItemVisible != RecyclerView.NO_POSITION) {
            // For example, first visible item 9 of 20 items gives (9 + 1) / 20 = 0.5.
            val cumulativeRatio = (firstItemVisible + 1) / itemCount.toFloat()
            contentViewScrollHandler.onContentViewScrolled(cumulativeRatio)
        }
    }

    internal fun handleScrollStateChanged(oldState: Int, newState: Int) {
        // A start is reported only for the move from idle straight to dragging.
        if (oldState == RecyclerView.SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            contentViewScrollHandler.onContentViewScrollStarted()
        }

        // A stop is reported on any return to idle, including after a fling settles.
        if (oldState != RecyclerView.SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            contentViewScrollHandler.onContentViewScrollStopped()
        }
    }

    /**
     * Counts the items in the first row by adding span sizes until spanCount is reached. With
     * spanCount 3 and span sizes 1, 2, 1, it counts 2 items.
     */
    private fun GridLayoutManager.getFirstRowItemCount(itemCount: Int): Int {
        if (itemCount == 0) {
            return 0
        }

        var firstRowItemCount = 0
        var spanIndex = 0
        while (firstRowItemCount < itemCount && spanIndex < spanCount) {
            spanIndex += spanSizeLookup.getSpanSize(firstRowItemCount)
            firstRowItemCount += 1
        }

        return firstRowItemCount
    }
}

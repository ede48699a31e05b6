package controls

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import os.pokledlite.R
// android-all's View has a hidden getLocationOnScreen() returning int[] that shadows the Point extension
import controls.getLocationOnScreen as pointOnScreen

/**
 * A scrubber view that expects a RecyclerView of items to scrub through
 */
internal class ScrubberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ContentViewScrollHandler {

    /**
     * Scrubber position as a fraction of handle travel. Both handle drags and content scrolls set
     * it, and it decides which area's title the primary pill shows.
     */
    var currentScrubberRatio = 0f
        private set

    /**
     * Returns the first area whose cumulativeRatio is at or above the current ratio, or the last
     * area once the ratio reaches the last area's value. For example, with areas at 0.3, 0.7 and
     * 1.0 and a ratio of 0.5, it returns the second area. With no areas it returns null.
     */
    var currentScrubberArea: ScrubberArea? = null
        get() {
            val lastScrubberAreaRatio = secondaryPillAreas.lastOrNull()?.cumulativeRatio ?: 1f
            if (currentScrubberRatio >= lastScrubberAreaRatio) return secondaryPillAreas.lastOrNull()
            
            return secondaryPillAreas.firstOrNull {
                it.cumulativeRatio >= currentScrubberRatio
            }
        }

    /**
     * Set true on handle press and false on release through handleDragStatusChange, then exposed
     * read-only as isActive.
     */
    private val _isActive: MutableLiveData<Boolean> = MutableLiveData(false)
    val isActive: LiveData<Boolean> = _isActive

    /**
     * Starts true, so the first request to hide passes the change check in
     * setScrubberHandleUserVisibility.
     */
    private val _isScrubberVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val isScrubberVisible: LiveData<Boolean> = _isScrubberVisible
    var scrubberMoveCallback: ((ScrubberDragStatus) -> Unit)? = null
    var scrubberMoveHandler: ScrubberMoveHandler? = null
    internal var scrubberPrimaryPillView: TextView? = null
    
    private var isContentViewScrolling = false

    /**
     * Assigning new areas rebuilds the secondary pills at once, and their positions come from the
     * container's measured height at that moment.
     */
    var secondaryPillAreas = emptyList<ScrubberArea>()
        set(value) {
            field = value
            loadScrubberAreas()
        }

    private val root: ConstraintLayout by lazy {
        this.findViewById<ConstraintLayout>(R.id.root)
    }

    private val scrubberHandle: DLSFloatingActionButtonView by lazy {
        this.findViewById<DLSFloatingActionButtonView>(R.id.scrubHandle)
    }

    private val secondaryPillsContainer: ViewGroup by lazy {
        this.findViewById<ViewGroup>(R.id.secondaryPillsContainer)
    }

    /**
     * Holds the areas that got pill views after removeOverlappingViews. Its size decides whether
     * the active-state change is animated.
     */
    private var _visibleSecondaryPills: ArrayList<ScrubberArea> = arrayListOf()
    val visibleSecondaryPills: List<ScrubberArea>
        get() = _visibleSecondaryPills

    private val secondaryPillHeight: Float by lazy {
        this.resources.getDimension(R.dimen.scrubber_secondary_pill_height)
    }

    private val scrubberAnimator: ScrubberAnimator by lazy {
        ScrubberAnimator(context, scrubberHandle, secondaryPillsContainer)
    }

    /**
     * Read once in init from the scrubber_linkedView attribute. View.NO_ID means no view is linked
     * on attach.
     */
    private val viewIdToLink: Int

    /**
     * Each handle move stores the ratio, refreshes the pill title and restarts the auto-hide
     * timer. The move handler is told to scroll only when the listener reports that scrolling is
     * allowed.
     */
    private val scrubberDragListener: OnTouchListener by lazy {
        ScrubberHandleDragListener(
            resources = resources,
            onScrubberHandleMovedRatio = { ratio, isRecyclerScrollAllowed ->
                currentScrubberRatio = ratio
                scrubberPrimaryPillView?.text = currentScrubberArea?.title ?: ""
                extendScrubberVisibility()
                if (isRecyclerScrollAllowed) {
                    scrubberMoveHandler?.onScrubberPositionChanged(ratio)
                }
            },
            dragStatusChanged = ::handleDragStatusChange
        )
    }

    /**
     * Runs when the auto-hide delay ends. While the handle is held it schedules itself again
     * instead of hiding.
     */
    private val hideScrubberHandleRunnable = {
        if (isActive.value == true) {
            extendScrubberVisibility()
        } else {
            setScrubberHandleUserVisibility(false)
        }
    }

    init {
        // Inflated without a parent, then given MATCH_PARENT params and added, so the layout fills
        // this view.
        val layout = inflate(context, R.layout.scrubbler_view, null)
        layout.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(layout)

        viewIdToLink = attrs.getViewIdToLink()
        scrubberHandle.setOnTouchListener(scrubberDragListener)
        // Posted so it runs after layout, when root.right is known. It places the handle's left
        // edge at the root's right edge.
        root.post {
            scrubberHandle.x = root.right.toFloat()
        }
        // Starts in the inactive state. This goes through the non-animated deactivation branch
        // when no pills are visible.
        setScrubberActive(false)

        secondaryPillsContainer.isClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (viewIdToLink != View.NO_ID) {
            // The id is searched from rootView, so the linked view can be outside this view's own
            // children. The !! throws if no view has that id.
            setupWithView(rootView.findViewById(viewIdToLink)!!)
        }
    }

    override fun onContentViewScrollStarted() {
        isContentViewScrolling = true
        setScrubberHandleUserVisibility(true)
    }

    override fun onContentViewScrolled(ratio: Float) {
        //the content view has already scrolled, so only the scrubber is visually updated to match
        currentScrubberRatio = ratio
        scrubberPrimaryPillView?.text = currentScrubberArea?.title ?: ""

        // Travel leaves room for the handle and half a pill. For example, a root of 1000, a handle
        // of 100 and a pill of 40 give 880, and a ratio of 0.5 puts the handle's y at 440.
        val totalTravelDistance =
            root.measuredHeight - scrubberHandle.measuredHeight - (secondaryPillHeight / 2)
        extendScrubberVisibility()
        updateScrubberHandlePosition(totalTravelDistance * ratio)
    }

    override fun onContentViewScrollStopped() {
        isContentViewScrolling = false
    }
    
    /**
     * Only a RecyclerView gets a move handler. Any other view clears it, so drags then scroll
     * nothing.
     */
    fun setupWithView(view: View) {
        if (view is RecyclerView) {
            scrubberMoveHandler = ScrubberRecyclerMoveHandler(view, this)
        } else {
            scrubberMoveHandler = null
        }
    }

    /**
     * Drops the move handler, and with it the handler's reference to the RecyclerView.
     */
    fun onDestroyView() {
        scrubberMoveHandler = null
    }

    fun setupWithPrimaryPill(primaryPillView: ScrubberPillView?) {
        scrubberPrimaryPillView = primaryPillView
        // The pill starts transparent. Only the active-state animation brings it into view.
        scrubberPrimaryPillView?.alpha = 0f
        scrubberPrimaryPillView?.isClickable = false
    }

    /**
     * @param animateVisibility Whether the visibility change is animated
     */
    fun setScrubberHandleUserVisibility(
        isVisible: Boolean,
        animateVisibility: Boolean = true
    ) {
        // Requests that match the current state do nothing, so repeated calls don't restart the
        // animation or the hide timer.
        if (isScrubberVisible.value != isVisible) {
            _isScrubberVisible.value = isVisible
            // When the animation ends, the pill text and position are synced again, because the
            // handle has moved.
            scrubberAnimator.animateScrubberVisibility(
                isVisible = isVisible,
                containerWidth = root.right,
                shouldAnimate = animateVisibility,
                onAnimationEnd = {
                    scrubberPrimaryPillView?.text = currentScrubberArea?.title ?: ""
                    updatePrimaryPillPosition(
                        scrubberHandle.pointOnScreen()
                    )
                }
            )

            if (isVisible) {
                extendScrubberVisibility()
            } else {
                // Hiding also drops the active appearance, with animation turned off.
                scrubberAnimator.animateScrubberActiveChange(
                    false,
                    scrubberPrimaryPillView,
                    false
                )
            }
        }
    }

    /**
     * Clearing happens before the size check, so fewer than two areas leaves the container empty.
     */
    fun loadScrubberAreas() {
        secondaryPillsContainer.removeAllViews()
        _visibleSecondaryPills.clear()

        if (secondaryPillAreas.size < SCRUBBER_MIN_AREAS_REQUIRED_TO_SHOW) return

        _visibleSecondaryPills = removeOverlappingViews(
            secondaryPillAreas,
            resources = resources,
            containerHeight = getSecondayPillsContainerHeight()
        )

        _visibleSecondaryPills.forEach {
            createSecondaryPills(it)
        }
    }

    /**
     * Recycling in finally releases the TypedArray even though the try block returns.
     */
    private fun AttributeSet.getViewIdToLink(): Int {
        var typedArray: TypedArray? = null

        try {
            typedArray = context.obtainStyledAttributes(this, R.styleable.ScrubberView)
            return typedArray.getResourceId(R.styleable.ScrubberView_scrubber_linkedView, View.NO_ID)
        } finally {
            typedArray?.recycle()
        }
    }

    private fun updateScrubberHandlePosition(yPos: Float) {
        scrubberHandle.y = yPos

        //update the view position of the primary pill view
        updatePrimaryPillPosition(
            scrubberHandle.pointOnScreen()
        )
    }

    private fun updatePrimaryPillPosition(scrubberLocationOnScreen: Point) {
        scrubberPrimaryPillView?.let {
            // Centres the pill vertically on the handle. The status bar height is subtracted to
            // turn the screen y into this window's coordinates.
            val scrubberCentreY = scrubberLocationOnScreen.y + (scrubberHandle.measuredHeight / 2)
            it.y = (scrubberCentreY - context.getStatusBarHeight() - (it.measuredHeight / 2)).toFloat()
            // Posted so the pill's measured width is current. Its right edge then sits marginValue
            // to the left of the handle.
            it.post {
                val marginValue = resources.getDimension(R.dimen.scrubber_handle_left_spacing)
                it.x = scrubberLocationOnScreen.x - marginValue - it.measuredWidth
            }
        }
    }

    private fun handleDragStatusChange(scrubberDragStatus: ScrubberDragStatus) {
        when (scrubberDragStatus) {
            is ScrubberDragStatus.ScrubberDown -> setScrubberActive(true)
            is ScrubberDragStatus.ScrubberReleased -> setScrubberActive(false)
            is ScrubberDragStatus.ScrubberDragging -> updateScrubberHandlePosition(scrubberDragStatus.y)
        }
        // Listeners are called after the state update, so they already see the new isActive value
        // and handle position.
        scrubberMoveCallback?.invoke(scrubberDragStatus)
    }

    private fun setScrubberActive(isActive: Boolean) {
        _isActive.value = isActive

        // Activation animates only when more than one pill is visible, and with one or none it
        // does nothing. Deactivation always runs and animates only with more than one pill.
        if (isActive && visibleSecondaryPills.size > 1) {
            scrubberAnimator.animateScrubberActiveChange(
                isActive = isActive,
                scrubberPrimaryPillView = scrubberPrimaryPillView,
            ) {
                updatePrimaryPillPosition(scrubberHandle.pointOnScreen())
            }
        } else if (!isActive) {
            scrubberAnimator.animateScrubberActiveChange(
                isActive = isActive,
                scrubberPrimaryPillView = scrubberPrimaryPillView,
                //Do not do animation if we only have a max of one pill to show
                shouldAnimate = visibleSecondaryPills.size > 1
            )
        }
    }

    /**
     * Each call pushes the hide back to 2000 ms from now. When the view is not attached, handler
     * is null and nothing is scheduled.
     */
    private fun extendScrubberVisibility() {
        //cancel old jobs; the handler is the window's, so only this view's hide is removed
        handler?.removeCallbacks(hideScrubberHandleRunnable)

        handler?.postDelayed(
            hideScrubberHandleRunnable,
            SCRUBBER_AUTO_HIDE_TIME
        )
    }

    private fun createSecondaryPills(scrubberArea: ScrubberArea): View {
        val secondaryPillView =
            LayoutInflater.from(context).inflate(R.layout.scrubber_secondary_pill, null)
        secondaryPillView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = LayoutParams.PARENT_ID
        }
        // The id comes from the title's hash, so two areas with the same title get the same id.
        secondaryPillView.id = scrubberArea.title.hashCode()
        // The pill is centred on its area's ratio within the usable height. For example, a usable
        // height of 800, a ratio of 0.25 and a pill of 40 give y = 180.
        secondaryPillsContainer.addView(secondaryPillView)

        //Set the scrubber Y values, take note of the pillHeight that are in view bounds
        secondaryPillView.y =
            (getSecondayPillsContainerHeight() * scrubberArea.cumulativeRatio) - (secondaryPillHeight / 2)
        secondaryPillView.findViewById<TextView>(R.id.secondaryPill).text = scrubberArea.title

        return secondaryPillView
    }

    private fun getSecondayPillsContainerHeight(): Float {
        // Usable height is the measured height minus half a pill and the vertical padding counted
        // twice, once for the top and once for the bottom.
        return secondaryPillsContainer.measuredHeight - (secondaryPillHeight / 2) - (2 * resources.getDimension(R.dimen.scrubber_secondary_pill_container_vertical_padding))
    }

    companion object {
        private const val TAG = "ScrubberView"
        /**
         * In milliseconds, used by postDelayed in extendScrubberVisibility.
         */
        private const val SCRUBBER_AUTO_HIDE_TIME = 2000L
        /**
         * With fewer areas than this, loadScrubberAreas creates no pills at all.
         */
        private const val SCRUBBER_MIN_AREAS_REQUIRED_TO_SHOW = 2
    }
}

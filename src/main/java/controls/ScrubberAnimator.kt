/*
 * Drives the search filter scrubber's animations with ValueAnimators that set view x and alpha
 * directly. One method fades the secondary pills and the primary pill in or out while sliding the
 * primary pill from the handle's position. The other slides the handle between the container's
 * right edge and its visible position. Each method keeps its last animators in fields and cancels
 * them before starting new ones, so the latest request wins. Setting shouldAnimate to false gives
 * zero-length animators that jump straight to their end values.
 */
package controls

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import os.pokledlite.R

/**
 * Handles all animations for the search filter scrubber.
 *
 * Animates:
 * - The visibility of the scrubber handle
 * - The active state of the scrubber
 */
class ScrubberAnimator(
    private val context: Context,
    private val scrubberHandle: View,
    private val secondaryPillsContainer: ViewGroup
) {
    companion object {
        /**
         * Durations are in milliseconds: entering takes longer than exiting.
         */
        const val ENTER_ANIMATION_DURATION = 333L
        const val EXIT_ANIMATION_DURATION = 250L
        const val NO_ANIMATION_DURATION = 0L
    }

    /**
     * Kept so a later call can cancel an animation that is still running.
     */
    private var pillsAlphaAnimator: ValueAnimator? = null
    private var primaryPillSlideAnimator: ValueAnimator? = null
    private var scrubberHandleSlideAnimator: ValueAnimator? = null

    /**
     * Animates the scrubber in (or out) of an active state.
     */
    internal fun animateScrubberActiveChange(
        isActive: Boolean,
        scrubberPrimaryPillView: View?,
        shouldAnimate: Boolean = true,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Cancel any running alpha and slide animation
        pillsAlphaAnimator?.let {
            // Cancelling an Animator also fires its onAnimationEnd, so the previous caller's
            // completion callback still runs.
            if (it.isRunning)
                it.cancel()
        }
        primaryPillSlideAnimator?.let {
            if (it.isRunning)
                it.cancel()
        }

        var duration = NO_ANIMATION_DURATION
        var alphaStart = 1f
        var alphaEnd = 0f
        var slideStart: Float
        var slideEnd: Float

        if (isActive) {
            duration = if (shouldAnimate) ENTER_ANIMATION_DURATION else duration

            alphaStart = 0f
            alphaEnd = 1f
            // Entering example: handle at x=900 and pill at x=120, so the pill slides from 900 to
            // 120 over 333 ms while fading in.
            slideStart = scrubberHandle.x
            // A null pill view makes the slide target 0, but the update listener then has no view
            // to move.
            slideEnd = scrubberPrimaryPillView?.x ?: 0f
        } else {
            duration = if (shouldAnimate) EXIT_ANIMATION_DURATION else duration

            slideStart = scrubberPrimaryPillView?.x ?: 0f
            // When leaving the active state, start equals end, so the pill stays where it is and
            // only the fade runs.
            slideEnd = slideStart
        }

        pillsAlphaAnimator = ValueAnimator.ofFloat(alphaStart, alphaEnd).setDuration(duration)
        primaryPillSlideAnimator = ValueAnimator.ofFloat(slideStart, slideEnd).setDuration(duration)

        pillsAlphaAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            secondaryPillsContainer.alpha = value
            scrubberPrimaryPillView?.alpha = value
        }
        primaryPillSlideAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            scrubberPrimaryPillView?.let {
                it.x = value
            }
        }
        primaryPillSlideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // The callback is hooked to the slide only; both animators share one duration, so it
            // fires when the fade finishes too.
            override fun onAnimationEnd(animator: Animator) {
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        AnimatorSet().apply {
            val builder = play(pillsAlphaAnimator)
            // The slide plays alongside the fade.
            builder.with(primaryPillSlideAnimator)
            start()
        }
    }

    /**
     * Animates the scrubber handle in (or out). This slides the scrubber handle between the
     * container's edge and its visible position
     */
    internal fun animateScrubberVisibility(
        isVisible: Boolean,
        containerWidth: Int,
        shouldAnimate: Boolean,
        onAnimationEnd: (() -> Unit)?,
    ) {
        // Cancel any current animation since we always want to do the newest one
        scrubberHandleSlideAnimator?.let { animator ->
            if (animator.isRunning)
                animator.cancel()
        }

        var duration = NO_ANIMATION_DURATION
        var slideStart: Float
        var slideEnd: Float

        if (isVisible) {
            // Starts at the container's right edge, so the handle enters from just offscreen. For
            // example, width 1080 with a 48 px visible width slides from 1080 to 1032.
            slideStart = containerWidth.toFloat()
            slideEnd = slideStart - context.resources.getDimension(R.dimen.scrubber_visible_width)
            duration = if (shouldAnimate) ENTER_ANIMATION_DURATION else duration
        } else {
            // Hiding starts from the handle's current x, so a cancelled entry reverses smoothly
            // from wherever it stopped.
            slideStart = scrubberHandle.x
            slideEnd = containerWidth.toFloat()
            duration = if (shouldAnimate) EXIT_ANIMATION_DURATION else duration
        }

        scrubberHandleSlideAnimator =
            ValueAnimator.ofFloat(slideStart, slideEnd).setDuration(duration)

        scrubberHandleSlideAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            scrubberHandle.x = value
        }

        scrubberHandleSlideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Also runs when a newer call cancels this animator, because cancel ends the
                // animator too.
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        scrubberHandleSlideAnimator?.start()
    }
}

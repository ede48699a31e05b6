/*
 * A pill control whose body is a card inflated from a layout holding a title, optional additional
 * text, a separator and a close icon. getBody assigns the lateinit view references, so the
 * setters, the tap listener and setActive all depend on it having run first. Setting non-empty
 * additional text shows it and plays a fade-and-slide entry animation. Taps report either a body
 * tap or a close-icon tap, and the active state shows or hides the separator and close icon
 * together.
 */
package controls

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView

import os.pokledlite.R

class ActivePill @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DLSPillBase(context, attrs, defStyleAttr) {

    private lateinit var title : TextView
    private lateinit var additionalText: TextView
    private lateinit var separator: View
    private lateinit var closeIcon: ImageView

    private var additionalTextAlphaAnimator: ValueAnimator? = null
    private var additionalTextSlideAnimator:ValueAnimator? = null


    override fun getBody(): MaterialCardView {
        // Inflated without a parent and not attached, so this method only builds and returns the
        // card with its child references captured.
        val view = LayoutInflater.from(context).inflate(R.layout.dls_pill_active_body, null, false) as MaterialCardView

        title = view.findViewById(com.hbb20.R.id.title)
        additionalText = view.findViewById(R.id.additionalText)
        separator = view.findViewById(R.id.separator)
        closeIcon = view.findViewById(R.id.closeIcon)
        return view
    }

    private fun animateAdditionalText(countTextView: TextView)
    {
        // Both animators are rebuilt on every call and stored in the fields, replacing the
        // previous references.
        additionalTextAlphaAnimator = ValueAnimator.ofFloat(0F,1F).setDuration(ENTER_ANIMATION_DURATION)
        // The slide starts one third of the root view's height below its resting place and settles
        // at zero; for a 900px root the text starts 300px down.
        additionalTextSlideAnimator = ValueAnimator.ofFloat(this.rootView.height.toFloat() / HEIGHT_OFFSET_DIVISOR,0F).setDuration(ENTER_ANIMATION_DURATION)

        additionalTextAlphaAnimator?.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            countTextView.alpha = value
        }
        additionalTextSlideAnimator?.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            countTextView.translationY = value
        }

        // Alpha and slide run together over the same 333 ms, so the text fades in while it rises.
        val slideAndFadeInAnimatorSet = AnimatorSet()
        slideAndFadeInAnimatorSet.play(additionalTextAlphaAnimator).with(additionalTextSlideAnimator)
        slideAndFadeInAnimatorSet.start()
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setAdditionalText(text: String?) {
        // Null or empty text collapses the view with GONE and plays no animation.
        if(text.isNullOrEmpty())
            additionalText.visibility = View.GONE
        else{
            additionalText.text = text
            additionalText.visibility = View.VISIBLE
            // Every non-empty call replays the entry animation, even when the text is unchanged.
            animateAdditionalText(additionalText)
        }
    }

    override fun setOnPillTappedListener(tapListener: OnPillTappedListener) {
        // The close icon has its own click listener, so its taps are reported as CloseIconTapped
        // instead of reaching the pill's body listener.
        this.setOnClickListener{tapListener.onPillTapped(PillTapType.BodyTapped)}
        closeIcon.setOnClickListener { tapListener.onPillTapped(PillTapType.CloseIconTapped) }
    }

    override fun setActive(active: Boolean) {
        // The base class handles its own active state first, then this pill toggles the close
        // affordances.
        super.setActive(active)
        separator.visibility = if(active) View.VISIBLE else View.GONE
        closeIcon.visibility = if(active) View.VISIBLE else View.GONE
    }

    companion object{
        const val DLS_VIEW_ENABLED_ALPHA = 1F
        const val DLS_VIEW_DISABLED_ALPHA = 0.2F
        const val DLS_VIEW_HIDDEN_ALPHA = 0F
        /**
         * ENTER_ANIMATION_DURATION and HEIGHT_OFFSET_DIVISOR set the timing and starting offset of
         * the additional-text animation.
         */
        const val ENTER_ANIMATION_DURATION = 333L
        const val EXIT_ANIMATION_DURATION = 250L
        const val NO_ANIMATION_DURATION= 0L
        const val HEIGHT_OFFSET_DIVISOR = 3
    }
}

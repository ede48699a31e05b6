package controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import os.pokledlite.R

/**
 * Pill that moves a subclass-supplied card into the loading-state layout. State starts as active,
 * not selected and enabled.
 */
abstract class DLSPillBase : ConstraintLayout, Pill {
    private val viewStateData: PillViewStateData
    var loadingIndicatorView: LoadingIndicatorDecorator? = null

    var bodyCard: MaterialCardView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr : Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        viewStateData = PillViewStateData(
            isActive = true,
            isSelected = false,
            isEnabled = true
        )
        // getBody runs from this constructor, before the subclass's own property initializers. If
        // it returns null, nothing is inflated, loadingIndicatorView stays null and the animation
        // methods do nothing.
        bodyCard = getBody()
        if (bodyCard != null) {
            initializeView(bodyCard!!)
        }
    }

    private fun initializeView(body: MaterialCardView) {
        // attachToRoot is true, so the layout is added to this view and the returned view is this
        // pill.
        val layoutRoot =
            LayoutInflater.from(context).inflate(
                R.layout.control_panel_filter_with_loading_state,
                this, true
            )

        val filterPillWrapper = layoutRoot.findViewById<ViewGroup>(R.id.filter_pill_wrapper)
        // The card becomes a child of the wrapper inside the inflated layout.
        filterPillWrapper.addView(bodyCard)

        loadingIndicatorView =
            layoutRoot.findViewById<LoadingIndicatorDecorator>(R.id.filter_pill_loading_indicator)
        // Touch feedback and shadow are removed, so the pill's look comes only from the fill and
        // the selection stroke.
        body.rippleColor = ContextCompat.getColorStateList(body.context, R.color.transparent)
        body.cardElevation = 0f


        body.radius = body.resources.getDimension(R.dimen.pill_corner_radius)
        body.setCardBackgroundColor(ContextCompat.getColor(body.context, R.color.dls_accent2))
    }



    // implement pill interface
    override fun setActive(active: Boolean) {
        this.viewStateData.isActive = active
    }

    override fun isActive(): Boolean {
        return this.viewStateData.isActive
    }

    override fun isSelected(): Boolean {
        return this.viewStateData.isSelected
    }

    /**
     * Selection is shown only by a stroke of pill_stroke_width_selected, which is reset to 0 on
     * deselect.
     */
    override fun setSelected(selected: Boolean) {
        this.viewStateData.isSelected = selected
        if (bodyCard != null) {
            when (selected) {
                true -> {
                    bodyCard!!.strokeWidth =
                        bodyCard!!.resources.getDimension(R.dimen.pill_stroke_width_selected).toInt()
                    bodyCard!!.setStrokeColor(ContextCompat.getColorStateList(bodyCard!!.context,R.color.dls_accent2))
                }
                false -> bodyCard!!.strokeWidth = 0
            }
        }
    }




    fun showLoadingAnimation() {
        loadingIndicatorView?.startLoadingAnimationOnSelect()
    }

    fun hideLoadingAnimation() {
        loadingIndicatorView?.stopLoadingAnimation()
    }

    fun resetAnimation() {
        loadingIndicatorView?.reset()
    }

    /**
     * Returns the pill itself, not the window's root view.
     */
    override fun getRootView(): View {
        return this
    }

    /**
     * Opacity is 1.0 when enabled and 0.4 when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewStateData.isEnabled = enabled
        alpha = if (enabled) {
            ENABLED_OPACITY
        } else {
            DISABLED_OPACITY
        }
    }

    // The card that is wrapped and styled as the pill body
    abstract fun getBody(): MaterialCardView?

    data class PillViewStateData(
        var isActive: Boolean = false,
        var isSelected: Boolean = false,
        var isEnabled: Boolean = true
    )

    companion object {
        private const val ENABLED_OPACITY = 1.0f
        private const val DISABLED_OPACITY = 0.4f
    }
}

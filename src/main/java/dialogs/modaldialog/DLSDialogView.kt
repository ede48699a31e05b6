/*
 * Renders a dialog view from a DLSDialogModel: a title, a body holding message, progress text and
 * progress bar, a row of buttons, and a slot for a custom view. configureViewByModel reads the
 * model, sets text and visibility for each body part and then rebuilds the buttons. It runs once
 * from the base constructor, while the model is still null, and again once a model is given. After
 * changing dlsDialogModel, callers call update to redraw, and a pageName of "alert" turns the
 * title and primary buttons red.
 */
package dialogs.modaldialog

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calledor.pl.uiwidgets.button.DLSButtonStyle
import com.calledor.pl.uiwidgets.button.DLSButtonView
import com.calledor.pl.uiwidgets.dialog.DLSButtonModel
import com.calledor.pl.uiwidgets.dialog.DLSDialogModel

import os.pokledlite.R

class DLSDialogView : FrameLayout {

    private lateinit var dlsDialogTitle: TextView

    private lateinit var dlsDialogBodySection: LinearLayout
    private lateinit var dlsDialogMessage: TextView
    private lateinit var dlsDialogProgressText: TextView
    private lateinit var dlsDialogProgressBar: ProgressBar

    private lateinit var dlsDialogButtonsSection: LinearLayout

    private lateinit var dlsDialogBodyContainer : FrameLayout

    /**
     * With a null model a configure pass clears the title and hides every body part, but
     * configureButtons returns early and leaves the button section as it was.
     */
    var dlsDialogModel: DLSDialogModel?  =null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The layout is inflated into this frame, so the lookups below search its children, and a
        // missing id throws at once through !!.
        inflate(context, R.layout.dls_dialog, this)

        dlsDialogTitle = findViewById<TextView>(R.id.dls_dialog_title)!!

        dlsDialogBodySection = findViewById<LinearLayout>(R.id.dls_dialog_body_section)!!
        dlsDialogMessage = findViewById<TextView>(R.id.dls_dialog_body_message)!!
        dlsDialogProgressText = findViewById<TextView>(R.id.dls_dialog_progress_text)!!
        dlsDialogProgressBar = findViewById<ProgressBar>(R.id.dls_dialog_progress_bar)!!

        dlsDialogButtonsSection = findViewById<LinearLayout>(R.id.dls_dialog_buttons_section)!!

        dlsDialogBodyContainer = findViewById<FrameLayout>(R.id.bodyContainer)!!


        configureViewByModel()
    }

    /**
     * The delegated constructor has already configured with a null model; this second pass applies
     * the given one.
     */
    constructor(context: Context, dlsDialogModel: DLSDialogModel) : this(context) {
        this.dlsDialogModel = dlsDialogModel

        configureViewByModel()
    }

    private fun configureViewByModel() {

        dlsDialogTitle.text = dlsDialogModel?.headerText

        if (dlsDialogModel?.pageName == "alert") {
            this.dlsDialogTitle.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.red
                )
            )
        }

        configureBody()

        configureButtons()
    }

    private fun configureBody() = this.also { dialog ->
        with(dlsDialogMessage){
            this.visibility = if(dialog.dlsDialogModel?.bodyText != null) VISIBLE else GONE

            text = dialog.dlsDialogModel?.bodyText
        }
        with(dlsDialogProgressText){
            this.visibility = if(dialog.dlsDialogModel?.progressText  != null)
                VISIBLE else GONE

            text = dialog.dlsDialogModel?.progressText
        }


        with(dlsDialogProgressBar){
            this.isIndeterminate = dialog.dlsDialogModel?.indeterminateProgress == true

            // Example: progress 40 without indeterminate shows a determinate bar at 40;
            // indeterminateProgress true shows the bar even when progress is null, which then sets
            // it to 0.
            this.visibility = if( this.isIndeterminate || dialog.dlsDialogModel?.progress != null)
                VISIBLE else GONE

            this.progress = dialog.dlsDialogModel?.progress ?: 0
        }

        // indeterminateProgress counts as well, so a bar with no text or progress still shows
        // its section.
        val addBody = dialog.dlsDialogModel?.let {
            it.bodyText != null
                    || it.progressText != null
                    || it.progress !=null
                    || it.indeterminateProgress == true
        } == true

        dlsDialogBodySection.visibility = if(addBody) VISIBLE else GONE
    }

    private fun configureButtons() {
        // Without a model the earlier buttons and section visibility are kept.
        val currentModel = dlsDialogModel ?: return

        val addButton = currentModel.buttons.isNotEmpty()
        this.dlsDialogButtonsSection.visibility = if(addButton) VISIBLE else GONE

        val container = findViewById<LinearLayout>(R.id.dls_dialog_buttons_container)!!
        // Cleared first so repeated update calls rebuild the row instead of stacking duplicate
        // buttons.
        container.removeAllViews()

        currentModel.buttons.forEach { buttonModel ->
            val button = createButton(buttonModel)
            container.addView(button)
        }
    }

    private fun createButton(buttonModel: DLSButtonModel): DLSButtonView {
        return DLSButtonView(context).apply {
            buttonModel.style?.let { setDLSStyle(it) }
            isEnabled = buttonModel.enable
            setIcon(buttonModel.iconName)
            text = buttonModel.text
            // Zero width with weight 1 shares the row evenly; three buttons each take a third.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            setOnClickListener {
                buttonModel.onPress?.invoke()
            }

            elevation = 0f
            // Together with zero elevation, this drops the button's shadow and its pressed-state
            // elevation change.
            stateListAnimator = null

            dlsDialogModel?.let {
                if(it.pageName == "alert"){
                    // Only primary buttons on an alert are tinted red; other styles keep their own
                    // colours.
                    if(buttonModel.style == DLSButtonStyle.PRIMARY){
                        val color = ContextCompat.getColor(this@DLSDialogView.context,
                            R.color.red)
                        this.backgroundTintList = ColorStateList.valueOf(color)
                    }
                }
            }
        }
    }

    fun update() {
        configureViewByModel()
    }

    /**
     * Replaces any earlier custom view; configureViewByModel never touches this container, so
     * update leaves it in place.
     */
    fun addCustomView(view: View){
        dlsDialogBodyContainer.apply {
            removeAllViews()
            addView(view)
        }
    }
}

/*
 * A MaterialButton whose look depends on a style value and the enabled state. The constructor
 * reads the style index and icon name from XML attributes. setDLSStyle and setEnabled both lead to
 * setBackgroundByStyleAndState, which sets the icon tint, background drawable, tint, alpha and
 * text appearance again for the current state. Primary and secondary differ in resources and in
 * disabled opacity: 0.5 for primary and 0.2 for secondary.
 */
package com.calledor.pl.uiwidgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.calledor.pl.uiwidgets.icon.DLSIconUtility
import com.google.android.material.button.MaterialButton
import os.pokledlite.R

class DLSButtonView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
) : MaterialButton(context, attrs) {

    companion object {
        private const val ENABLED_OPACITY: Float = 1f
        private const val PRIMARY_DISABLED_OPACITY: Float = 0.5f
        private const val SECONDARY_DISABLED_OPACITY: Float = 0.2f
    }

    private var buttonStyle: DLSButtonStyle = DLSButtonStyle.PRIMARY
    private var dlsIcon: String? = null

    init {
        initializeButton()
    }

    private fun initializeButton() {
        isAllCaps = false
        // Sets specific style for MaterialButton without Style resource value
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.DLSButtonView)
            val btnStyle: Int = typedArray.getInt(R.styleable.DLSButtonView_dlsButtonStyle, 0)
            // The attribute's integer is used as an ordinal, with 0 (also the default) giving
            // PRIMARY and 1 giving SECONDARY. Any other value throws
            // ArrayIndexOutOfBoundsException.
            buttonStyle = DLSButtonStyle.values()[btnStyle]

            setBackgroundByStyleAndState()

            dlsIcon = typedArray?.getString(0)
            this.setIcon(dlsIcon)
        } finally {
            // Recycling sits in finally, so the TypedArray is released even when the style lookup
            // throws.
            typedArray?.recycle()
        }
    }

    /**
     * Method to set DLSButton as Primary Button Style or Secondary Button Style based on DLSButtonStyle.
     * @param style DLSButtonStyle
     * @see DLSButtonStyle
     */
    fun setDLSStyle(style: DLSButtonStyle) {
        buttonStyle = style
        // Assigning isEnabled calls the overridden setEnabled, which already styles the button. A
        // disabled button is enabled again by any style change.
        this.isEnabled = true
        setBackgroundByStyleAndState()
    }

    /**
     * Method to set the icon by name, resolved through DLSIconUtility.
     * @param iconName icon name
     */
    fun setIcon(iconName: String?) {
        dlsIcon = iconName
        this.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        this.iconPadding = 0

        // If iconName is null, or no resource is found for it, the method returns here. The
        // earlier icon stays, but gravity and padding have already changed.
        this.setIconResource(dlsIcon?.let { DLSIconUtility.getPrimaryResource(it) } ?: return)
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first, so the styling code reads the new isEnabled value.
        super.setEnabled(enabled)
        setBackgroundByStyleAndState()
    }

    private fun setBackgroundByStyleAndState() {
        when(buttonStyle) {
            DLSButtonStyle.PRIMARY -> setPrimaryStyle()
            DLSButtonStyle.SECONDARY -> setSecondaryStyle()
        }
    }

    private fun setPrimaryStyle() {
        val contentColor = R.color.white
        setBackgroundStyle(
            iconColorTint = contentColor,
            backgroundDrawable = R.drawable.button_primary_background,
            enabledBackgroundTint = R.color.dls_accent2,
            disabledBackgroundTint = R.color.dls_secondary2,
            disabledAlphaValue = PRIMARY_DISABLED_OPACITY,
        )
        setTextStyle(
            enabledTextColor = contentColor,
            disabledTextColor = contentColor,
            textStyle = R.style.text_button_primary,
        )
    }

    private fun setSecondaryStyle() {
        if (!isEnabled) {
            // Disabled secondary buttons lose their state-list animator, and nothing in this class
            // sets it back on re-enable.
            stateListAnimator = null
        }
        setBackgroundStyle(
            iconColorTint = R.color.dls_primary,
            backgroundDrawable = R.drawable.button_secondary_background,
            enabledBackgroundTint = R.color.dls_background,
            disabledBackgroundTint = R.color.dls_secondary2,
            disabledAlphaValue = SECONDARY_DISABLED_OPACITY,
        )
        setTextStyle(
            enabledTextColor = R.color.dls_background,
            disabledTextColor = R.color.dls_background,
            textStyle = R.style.text_mediumbold,
        )
    }

    private fun setBackgroundStyle(
        iconColorTint: Int? = null,
        backgroundDrawable: Int,
        enabledBackgroundTint: Int?,
        disabledBackgroundTint: Int?,
        disabledAlphaValue: Float,
    ) {
        val iconColorTintColor = iconColorTint?.let { ContextCompat.getColorStateList(context, it) }
        setIconTint(iconColorTintColor)
        background = ContextCompat.getDrawable(context, backgroundDrawable)
        // The state picks full opacity or the style's disabled value, for example 0.2 for a
        // disabled secondary button.
        val opacity = if (isEnabled) ENABLED_OPACITY else disabledAlphaValue
        alpha = opacity
        // The tint resource follows the enabled state. A null resource id leaves
        // backgroundTintList null, which clears the tint.
        val backgroundTintColor = if (isEnabled) {
            enabledBackgroundTint?.let {
                ContextCompat.getColorStateList(context, it)
            }
        } else {
            disabledBackgroundTint?.let {
                ContextCompat.getColorStateList(context, it)
            }
        }
        backgroundTintList = backgroundTintColor
    }

    private fun setTextStyle(
        enabledTextColor: Int?,
        disabledTextColor: Int?,
        textStyle: Int?,
    ) {
        val textColorId = if (isEnabled) enabledTextColor else disabledTextColor
        if (isEnabled) alpha = ENABLED_OPACITY
        val textColor = textColorId?.let { ContextCompat.getColorStateList(context, it) }
        setTextColor(textColor)
        if (textStyle != null) {
            // The appearance is applied after setTextColor, so a textColor defined in that style
            // replaces the color just set.
            TextViewCompat.setTextAppearance(this, textStyle)
        }
    }
}

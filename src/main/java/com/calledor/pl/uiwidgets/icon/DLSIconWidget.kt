/*
 * An image view that shows an icon picked by name through DLSIconUtility. The name comes from the
 * dlsSrc XML attribute or from applyIcon. The name and the primary/secondary flag are stored, so
 * changing either one reloads the drawable and sets or clears its tint. Height and width are
 * stored and written into existing layout params, and a layout is requested only on change. A
 * disabled view is dimmed to 0.2 alpha.
 */
package com.calledor.pl.uiwidgets.icon

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import os.pokledlite.R

class DLSIconWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var dlsSrc: String? = null
    private var useSecondaryResource = false
    /**
     * Both sizes default to WRAP_CONTENT, so applyHeight alone also resets a differing width to
     * wrap content.
     */
    private var dlsHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var dlsWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        attrs?.let {
            applyAttributes(context, it)
        }
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super, so alpha follows the state actually set.
        alpha = if (isEnabled) 1.0f else 0.2f
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        var styledAttributes: TypedArray? = null
        // The finally block recycles the array even when loadIcon throws for an unknown name.
        try {
            styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.DLSIconWidget)

            dlsSrc = styledAttributes.getString(R.styleable.DLSIconWidget_dlsSrc)

            loadIcon(
                getTint(styledAttributes)
            )

        } finally {
            styledAttributes?.recycle()
        }

    }

    /**
     * An unknown name throws NotImplementedError from DLSIconUtility.
     */
    fun applyIcon(iconName: String, iconTint: Int? = null) {
        dlsSrc = iconName
        loadIcon(iconTint)
    }

    /**
     * With no name set yet, only the flag is stored.
     */
    fun applyUseSecondaryResource(shouldUseSecondaryResource: Boolean, iconTint: Int? = null) {
        useSecondaryResource = shouldUseSecondaryResource
        loadIcon(iconTint)
    }

    fun applyHeight(newHeight: Int) {
        dlsHeight = newHeight
        loadDimensions()
    }

    fun applyWidth(newWidth: Int) {
        dlsWidth = newWidth
        loadDimensions()
    }

    fun applyTint(iconTint: Int) {
        // This tint lasts only until the next loadIcon, which sets or clears the tint.
        drawable.setTint(iconTint)
    }

    fun applyBackgroundTint(iconTint: Int) {
        background.setTint(iconTint)
    }

    private fun loadIcon(iconTint: Int? = null) {
        dlsSrc?.let {
            setImageResource(
                if (useSecondaryResource) DLSIconUtility.getSecondaryResource(it)
                else DLSIconUtility.getPrimaryResource(it)
            )
            // A null tint clears the tint list, so an earlier tint does not carry over to the new
            // drawable.
            iconTint?.let { tint ->
                drawable.setTint(tint)
            } ?: run {
                drawable.setTintList(null)
            }
        }

    }

    private fun loadDimensions() {
        // Without layout params the sizes are only stored; nothing here reapplies them later.
        layoutParams?.let { currentLayoutParams ->
            var isLayoutChanged = false
            if (currentLayoutParams.height != dlsHeight) {
                isLayoutChanged = true
                currentLayoutParams.height = dlsHeight
            }
            if (currentLayoutParams.width != dlsWidth) {
                isLayoutChanged = true
                currentLayoutParams.width = dlsWidth
            }
            if (isLayoutChanged)
                requestLayout()
        }

    }

    private fun getTint(styledAttributes: TypedArray): Int? {
        return null
    }
}

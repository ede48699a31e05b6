/*
 * A floating action button that reads an icon name from its XML attributes, tints itself with the
 * app's primary and background colors, and turns visibility changes into the button's own show and
 * hide.
 */
package controls

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.calledor.pl.uiwidgets.icon.DLSIconUtility
import com.google.android.material.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DLSFloatingActionButtonView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defaultStyle: Int = R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defaultStyle) {

    init {
        initializeButton()
    }

    private fun initializeButton() {
        var array: TypedArray? = null
        try {
            // The attribute array is recycled in finally, even if styling or the icon lookup
            // throws.
            array = context.obtainStyledAttributes(attrs, os.pokledlite.R.styleable.DLSFloatingActionButtonView)
            val iconResource: String? = array?.getString(os.pokledlite.R.styleable.DLSFloatingActionButtonView_fabIcon)
            setStyle()
            setIcon(iconResource)
        } finally {
            array?.recycle()
        }
    }

    /**
     * VISIBLE calls show and INVISIBLE or GONE call hide; any other value is ignored.
     */
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            VISIBLE -> show()
            INVISIBLE, GONE -> hide()
        }
    }

    fun setIcon(iconName: String?) {
        // A null name, or one DLSIconUtility maps to null, leaves the current image unchanged.
        iconName?.let { DLSIconUtility.getPrimaryResource(it) }?.let { setImageResource(it) }
    }

    private fun setStyle() {
        imageTintList = ContextCompat.getColorStateList(context!!, os.pokledlite.R.color.dls_primary)
        backgroundTintList = ContextCompat.getColorStateList(context!!, os.pokledlite.R.color.dls_background)
    }

}

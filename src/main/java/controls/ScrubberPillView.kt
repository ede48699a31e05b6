/*
 * A Material chip used as a scrubber pill. During construction it reads the pill type from the
 * layout attributes and applies the matching chip drawable style and text appearance.
 * setWidgetStyle can be called again later to switch between the primary and secondary look.
 */
package controls

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import os.pokledlite.R

/**
 * Material Design Chip providing header labels and handle movement for Scrubber
 */

internal class ScrubberPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.chipStyle
) : Chip(context, attrs, defStyleAttr) {
    init {

        val scrubberPillType = getPillType(attrs)

        setWidgetStyle(scrubberPillType)
    }

    fun setWidgetStyle(scrubberPillType: ScrubberPillType) {
        when (scrubberPillType) {
            ScrubberPillType.PRIMARY -> {
                setChipDrawable(ChipDrawable.createFromAttributes(
                    context,
                    null,
                    0,
                    R.style.Scrubber_Primary
                ))

                TextViewCompat.setTextAppearance(this, R.style.Text_Pill)
            }

            ScrubberPillType.SECONDARY -> {
                setChipDrawable(ChipDrawable.createFromAttributes(
                    context,
                    null,
                    0,
                    R.style.Scrubber_Secondary
                ))

                TextViewCompat.setTextAppearance(this, R.style.Text_Pill)
            }
        }
    }

    private fun getPillType(attrs: AttributeSet?): ScrubberPillType {
        // Keep the text as given instead of the Chip's all-caps
        isAllCaps = false

        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.ScrubberPillView)

            val pillTypeIndex = ta.getInt(R.styleable.ScrubberPillView_scrubber_pillType, 0)

            // The stored integer is used directly as the enum ordinal, so 0 (also the default when
            // the attribute is absent) gives PRIMARY and 1 gives SECONDARY.
            return ScrubberPillType.values()[pillTypeIndex]
        } finally {
            // Recycling in finally releases the TypedArray even when the lookup throws; ta stays
            // null if obtainStyledAttributes itself fails.
            ta?.recycle()
        }
    }
}

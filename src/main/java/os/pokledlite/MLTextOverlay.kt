package os.pokledlite

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The overlay that the capture screen lays over the cropped photo (activity_capture's
 * mlTextOverlay). The screen only shows or hides it.
 */
class MLTextOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)

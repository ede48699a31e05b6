/*
 * A Material card that sets the app's card elevation and corner radius dimensions on creation,
 * defaulting to the theme's materialCardViewStyle attribute.
 */
package controls

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.R
import com.google.android.material.card.MaterialCardView

class DLSCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr){

    init {
        cardElevation =  resources.getDimension(os.pokledlite.R.dimen.dls_card_elevation)
        radius = resources.getDimension(os.pokledlite.R.dimen.dls_card_radius)
    }
}

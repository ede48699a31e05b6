package os

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout for paged lists. Predictive item animations are off: pages that arrive
 * while the list is being laid out would otherwise point the pre-layout at rows that are gone.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}

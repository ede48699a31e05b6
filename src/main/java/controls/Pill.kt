package controls

import android.view.View

/**
 * Lets a container drive a pill's state and receive its taps without knowing the concrete view.
 */
interface Pill {
    // Gets the view that represents the entire pill
    fun getRootView(): View

    // Determines whether the pill displays as active or not
    fun setActive(active: Boolean)
    fun isActive(): Boolean

    // Determines whether the pill displays as selected or not
    fun setSelected(selected: Boolean)
    fun isSelected(): Boolean

    // Sets the text displayed in the pill
    fun setTitle(title: String)

    // Sets the secondary text displayed in the pill
    fun setAdditionalText(text: String?)

    // Determine whether the pill is enabled or not
    fun setEnabled(enabled: Boolean)

    // Sets the tap listener for the pill
    fun setOnPillTappedListener(tapListener: OnPillTappedListener)
}

/*
 * Callback contract for reporting a tap along with its PillTapType.
 */
package controls

interface OnPillTappedListener {
    fun onPillTapped(tapType: PillTapType)
}

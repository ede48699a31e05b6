package fragments

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator for list rows: rows fade in, out and move as usual, but a row whose content
 * changes is updated in place, without the cross-fade that makes it blink.
 */
class RowItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}

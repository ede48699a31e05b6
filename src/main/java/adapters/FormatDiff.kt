package adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the plain strings of DateCurrencyAdapter: a string is its own identity and content.
 */
class FormatDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}

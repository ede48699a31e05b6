package os.pokledlite.trialbalance

import androidx.recyclerview.widget.DiffUtil

import entity.TrialBalanceEntry

// Entries are never treated as equal, so every submitted list rebinds all rows.
class TBEntityDiff: DiffUtil.ItemCallback<TrialBalanceEntry>(){
    /**
     * Returning false makes DiffUtil treat every old row as removed and every new row as inserted.
     */
    override fun areItemsTheSame(
        oldItem: TrialBalanceEntry,
        newItem: TrialBalanceEntry
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: TrialBalanceEntry,
        newItem: TrialBalanceEntry
    ): Boolean {
        return false
    }

}

/*
 * Binds trial balance entries to tb_entry_item rows, one category with its debit and credit
 * amounts per row. Lists come in through submitData. Because TBEntityDiff never reports two
 * entries as the same, each submission rebinds every row.
 */
package os.pokledlite.trialbalance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import entity.TrialBalanceEntry

import os.DateTimeHelper
import os.NumberFormatHelper
import os.pokledlite.R

class TrialBalanceAdapter(val context: Context, val numberFormatHelper: NumberFormatHelper, val dateTimeHelper: DateTimeHelper): ListAdapter<TrialBalanceEntry, TrialBalanceAdapter.TrialBalanceEntityHolder>(TBEntityDiff()) {


    /**
     * The three text views are looked up once per holder, so binding only sets text.
     */
    inner class TrialBalanceEntityHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var categoryName: TextView = itemView.findViewById<TextView>(R.id.entryCategory)
        var debitamount: TextView = itemView.findViewById<TextView>(R.id.txtDebitAmount)
        var creditamount: TextView = itemView.findViewById<TextView>(R.id.txtCreditAmount)
    }

    override fun onBindViewHolder(holder: TrialBalanceEntityHolder, position: Int) {
        val entry = getItem(position)
        holder.categoryName.text = entry.category
        // Row amounts are formatted with the currency symbol, whereas the activity's totals use
        // the symbol-free format.
        holder.debitamount.text = numberFormatHelper.getFormattedAmountWithSymbol(entry.db)
        holder.creditamount.text = numberFormatHelper.getFormattedAmountWithSymbol(entry.cb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrialBalanceEntityHolder {
        return TrialBalanceEntityHolder(LayoutInflater.from(parent.context).inflate(R.layout.tb_entry_item, parent,false))
    }

    fun submitData(data: List<TrialBalanceEntry>){
        submitList(data)
    }
}

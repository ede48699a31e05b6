/*
 * Binds one ledger entry to a reused row view. It fills in the particulars, the debit and credit
 * amounts, the category label, the balance, a daily-balance footer, status icons and the selection
 * state, using the entry and the app settings. bind reads the settings through appSettingsHelper
 * and formats amounts through numberFormatHelper. The category colors and sync drawable captured
 * at construction are put back when an entry does not override them. Clicks flip the entry's
 * isSelected flag and report back through onSelect, and changeBackground and setCheck repaint from
 * that flag. create inflates the row layout without attaching it to the parent.
 */
package fragments.homefragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.e8.dtos.Balances
import com.e8.dtos.LedgerEntryDataObject

import os.AppSettingsHelper
import os.DateTimeHelper
import os.NumberFormatHelper
import os.pokledlite.R
import os.pokledlite.databinding.LedgerEntryItemBinding

class EntryHolder(
    val binding: LedgerEntryItemBinding,
) :
    RecyclerView.ViewHolder(
        binding.root,
    ) {
    /**
     * Captured from the freshly inflated layout before any bind changes it, so rows without a
     * merge source can return to the layout's own category colors.
     */
    private val defaultCategoryColors = binding.entryCategory.textColors
    /**
     * The else branch of the sync status switch restores this drawable.
     */
    private val defaultSyncDrawable = binding.syncStatus.drawable

    /**
     * item.amount must be non-null because it is read with !!. When the balance-color setting is
     * on, custamount (customer mode) or balance must be non-null too.
     */
    fun bind(
        position: Int,
        item: LedgerEntryDataObject,
        isCustomerMode: Boolean,
        isGroupMode: Boolean,
        context: Context,
        appSettingsHelper: AppSettingsHelper,
        numberFormatHelper: NumberFormatHelper,
        dateTimeHelper: DateTimeHelper,
        onSelect: (LedgerEntryDataObject, Int) -> Unit,
        isSelectionMode: Boolean,
        dailyBalances: List<Balances>,
    ) {
        // Each setting is nullable, and a null appSettings makes them all null. The later == true
        // and == 0 checks then treat null as off, or as a non-zero column order.
        val amountColumnOrder: Int? = appSettingsHelper.appSettings?.ENTRYAMOUNTCOLUMORDER
        val debitRed: Boolean? = appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYDEBITRED
        val creditGreen: Boolean? = appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYCREDITGREEN
        val balanceGreen = appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYBALANCEGREEN
        val showFullParticulars: Boolean? = appSettingsHelper.appSettings?.showFullParticulars
        var debit = ""
        var credit = ""

        // Set visibility of the checkbox
        binding.chkSelect.visibility = if (isSelectionMode) ViewGroup.VISIBLE else ViewGroup.GONE

        // The footer shows only on the row flagged as a segment end. Its figures come from the
        // first Balances entry whose dateheader matches this item's.
        if (appSettingsHelper.settings?.isShowDailyBalance == true) {
            binding.dailyBalanceContainer.visibility =
                if (item.isSegmentEnd) {
                    ViewGroup.VISIBLE
                } else {
                    ViewGroup.GONE
                }
            // The footer texts are only rewritten when the footer is visible; hidden footers keep
            // their earlier text.
            if (item.isSegmentEnd) {
                // Both cb and db are shown as absolute values. A missing Balances match or a null
                // field leaves that text unchanged.
                val creditAmount =
                    dailyBalances.firstOrNull { it.dateheader == item.dateheader }?.cb?.let {
                        kotlin.math.abs(
                            it,
                        )
                    }
                val debitAmount =
                    dailyBalances.firstOrNull { it.dateheader == item.dateheader }?.db?.let {
                        kotlin.math.abs(
                            it,
                        )
                    }
                creditAmount?.let {
                    binding.balanceCA.setText(
                        numberFormatHelper.getFormattedAmountWithSymbol(
                            it,
                        ),
                    )
                }
                debitAmount?.let {
                    binding.balanceDA.setText(
                        numberFormatHelper.getFormattedAmountWithSymbol(it),
                    )
                }

                // Example: credit 500 and debit 800 give abs(500 - 800) = 300, an unsigned gap. If
                // either side is missing, null is passed to the formatter.
                val totalAmount = if (debitAmount != null && creditAmount != null) kotlin.math.abs(creditAmount - debitAmount) else null
                binding.balanceTA.setText(numberFormatHelper.getFormattedAmountWithSymbol(totalAmount))
            }
        }

        // Type 0 fills only the debit text and type 1 only the credit text. Any other type leaves
        // both empty.
        debit = if (item.type == 0) {
            numberFormatHelper.getFormattedAmountWithoutSymbol(item.amount!!)
        } else {
            ""
        }
        if (item.type == 1) {
            credit = numberFormatHelper.getFormattedAmountWithoutSymbol(item.amount!!)
        }

        // Truncation counts UTF-16 chars, so a surrogate pair can be split at the 40th char.
        item.particulars?.also {
            // Unless full particulars are enabled, text over 40 characters is cut to 40 plus
            // "...", e.g. 50 characters become 43. A null value clears the text.
            val maxLength = 40 // Maximum length for particulars
            if (showFullParticulars == true) {
                binding.txtParticulars.setText(it)
            } else {
                if (it.length > maxLength) {
                    binding.txtParticulars.setText(it.substring(0, maxLength) + "...")
                } else {
                    binding.txtParticulars.setText(it)
                }
            }
        } ?: binding.txtParticulars.setText("")
        // In single-amount mode this view is hidden. Otherwise the column-order step below
        // overwrites this text.
        binding.txtDebitAmount.setText(
            numberFormatHelper.getFormattedAmountWithoutSymbol(
                item.amount!!,
            ),
        )

        // Single-amount mode hides the debit column and the boundary and shows the amount in the
        // credit view. It marks the type by color and trailing dot: red with dot for type 0, green
        // with creditdot for anything else.
        if (appSettingsHelper.settings?.showSingleAmountEntry == true) {
            binding.txtDebitAmount.visibility = View.GONE
            binding.txtDebitAmount.visibility = View.GONE
            binding.rightBoundary.visibility = View.GONE
            binding.txtCreditAmount.setText(
                numberFormatHelper.getFormattedAmountWithoutSymbol(
                    item.amount!!,
                ),
            )
            binding.txtCreditAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.type == 0) {
                        R.color.red
                    } else {
                        R.color.androidGreen
                    },
                ),
            )
            binding.txtCreditAmount.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(
                    context,
                    if (item.type == 0) R.drawable.dot else R.drawable.creditdot,
                ),
                null,
            )
        } else {
            // Column order 0 puts debit text in txtDebitAmount and credit text in txtCreditAmount.
            // Any other value, null included, swaps them, so a credit appears in the left view.
            binding.txtDebitAmount.setText(if (amountColumnOrder == 0) debit else credit)
            binding.txtCreditAmount.setText(if (amountColumnOrder == 0) credit else debit)
            if (debitRed == true) {
                binding.txtDebitAmount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red,
                    ),
                )
            }
            if (creditGreen == true) {
                binding.txtCreditAmount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.androidGreen,
                    ),
                )
            }
        }

        // Customer mode labels the row with the account name and shows taxAmount in the balance
        // view. Otherwise it shows first_name and the running balance. A null amount passes null
        // to setText, which shows no text.
        if (isCustomerMode) {
            binding.entryCategory.text = item.accountname
            binding.txtBalance.setText(
                item.taxAmount?.let {
                    numberFormatHelper.getFormattedAmountWithoutSymbol(
                        it,
                    )
                },
            )
        } else {
            binding.entryCategory.text = item.first_name
            binding.txtBalance.setText(
                item.balance?.let {
                    numberFormatHelper.getFormattedAmountWithoutSymbol(
                        it,
                    )
                },
            )
        }

        // A merge source overrides the label. For example, first_name "Rent" and mergedfrom "Cash"
        // give "Rent (Cash)" in blue, and this also replaces the customer-mode account name.
        if (!item.mergedfrom.isNullOrBlank()) {
            binding.entryCategory.text = "${item.first_name} (${item.mergedfrom})"
            binding.entryCategory.setTextColor(ContextCompat.getColor(context, R.color.dls_blue))
            binding.mergedIcon.visibility = View.VISIBLE
            binding.iconpanel.visibility = View.VISIBLE
        } else {
            binding.entryCategory.setTextColor(defaultCategoryColors)
            binding.mergedIcon.visibility = View.GONE
            binding.iconpanel.visibility = View.GONE
        }

        // Group mode replaces any label set above, including the merged one, with the bracketed
        // entry date followed by first_name.
        if (isGroupMode) {
            binding.entryCategory.text = "[${dateTimeHelper.GetFormattedDate(item.entrydate)}] ${item.first_name}"
        }

        // The sign picks the color: negative is red, zero or positive is green. In customer mode
        // the color follows custamount, not the taxAmount shown in the text.
        if (balanceGreen == true) {
            val balanceColor = if (isCustomerMode) {
                if (item.custamount!! < 0) R.color.red else R.color.green
            } else {
                if (item.balance!! < 0) R.color.red else R.color.green
            }
            binding.txtBalance.setTextColor(ContextCompat.getColor(context, balanceColor))
        }

        // The panel visibility set in the merge branch is dropped here. It is decided again by the
        // combined check below.
        binding.iconpanel.visibility = View.GONE
        binding.reminder.visibility = if (item.rid > 0) View.VISIBLE else View.GONE
        binding.paymentIcon.visibility = if (item.pid > 0) View.VISIBLE else View.GONE
        binding.imgiob.visibility = if (item.iobid > 0) View.VISIBLE else View.GONE
        // The count shows sec minus one, so sec 3 shows "2". With sec 0 the count text is not
        // touched and the sub-entry view is hidden.
        if (item.sec > 0) binding.seCount.setText((item.sec - 1).toString())
        binding.subentry.visibility = if (item.sec > 0) View.VISIBLE else View.GONE
        binding.imgRecieptEntry.visibility =
            if (!item.recid.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Sync Status
        binding.syncStatus.visibility = if (item.createdby.equals(appSettingsHelper.userID) && appSettingsHelper.isSharedUser()) {
            ViewGroup.VISIBLE
        } else {
            ViewGroup.GONE
        }

        // The panel shows when any indicator applies: a reminder, a payment, an iob link, a
        // receipt, metadata that is non-empty and lacks "ob", sync status 9, -1 or 2, or
        // sub-entries.
        binding.iconpanel.visibility = if (item.rid > 0 ||
            item.pid > 0 ||
            item.iobid > 0 ||
            !item.recid.isNullOrEmpty() ||
            ((
                    item.lemetadata.isNullOrEmpty() == false
                        &&
                        item.lemetadata?.contains("ob") == false
                ) ||
                (item.syncstatus == 9 || item.syncstatus == -1 || item.syncstatus == 2 || item.sec > 0))
        ) {
            ViewGroup.VISIBLE
        } else {
            ViewGroup.GONE
        }
        // Other status values restore the layout's image.
        when (item.syncstatus) {
            // Status 9 shows a red close icon, 2 a green approve icon and -1 a red warning icon.
            // Each tints the icon with a color filter that the else branch clears.
            9 -> {
                binding.syncStatus.setImageResource(R.drawable.close)
                binding.syncStatus.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.red,
                    ),
                )
            } // Error

            2 -> {
                binding.syncStatus.setImageResource(R.drawable.order_approve_24px)
                binding.syncStatus.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.androidGreen,
                    ),
                )
            }

            -1 -> {
                binding.syncStatus.setImageResource(R.drawable.warning)
                binding.syncStatus.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.red,
                    ),
                )
            } // Error

            else -> {
                binding.syncStatus.setImageDrawable(defaultSyncDrawable)
                binding.syncStatus.clearColorFilter()
            }
        }

        changeBackground(item)
        // Flips isSelected on the item object itself and passes the same item and its position to
        // onSelect. This handler does not repaint the row, so the background changes only on a
        // later bind or a changeBackground call.
        binding.valueHolder.setOnClickListener {
            item.isSelected = !item.isSelected // Toggle selection state
            onSelect(item, position) // Notify adapter
        }
        // The checkbox reports -1 instead of the position and repaints its own icon at once. It
        // shows as checked only while selection mode is on.
        binding.chkSelect.setOnClickListener {
            item.isSelected = !item.isSelected // Toggle selection state
            onSelect(item, -1)
            setCheck(binding.chkSelect, item.isSelected && isSelectionMode )
        }
        // The initial check icon follows isSelected alone. When selection mode is off, the
        // checkbox is already hidden.
        setCheck(binding.chkSelect, item.isSelected)
    }

    /**
     * Swaps both the icon and its tint. The tint is applied to binding.chkSelect rather than chk;
     * both calls in bind pass that same view.
     */
    private fun setCheck(
        chk: ImageView,
        isSelectedItem: Boolean,
    ) {
        chk.setImageDrawable(
            ContextCompat.getDrawable(
                binding.valueHolder.context,
                if (isSelectedItem) R.drawable.check_circle else R.drawable.empty_circle,
            ),
        )
        binding.chkSelect.imageTintList =
            ContextCompat.getColorStateList(
                binding.valueHolder.context,
                if (isSelectedItem) R.color.suttleblack else R.color.dls_secondary3,
            )
    }

    /**
     * Paints the row with the selected color or white from item.isSelected. bind calls this once
     * per bind.
     */
    fun changeBackground(item: LedgerEntryDataObject) {
        binding.valueHolder.setBackgroundColor(
            ContextCompat.getColor(
                binding.valueHolder.context,
                if (item.isSelected) {
                    R.color.entryRowSelected
                } else {
                    R.color.white
                },
            ),
        )
    }

    companion object {
        private const val TAG: String = "EntryHolder"

        /**
         * attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
         */
        fun create(view: ViewGroup): EntryHolder {
            val binding = LedgerEntryItemBinding.inflate(LayoutInflater.from(view.context), view, false)
            return EntryHolder(binding)
        }
    }
}

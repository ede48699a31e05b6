/*
 * Presents a bottom sheet for entering interest-on-balance settings (rate, start date, time
 * period, calculation period and simple or compound type), then saves them or cancels. When the
 * arguments carry an "iobid", the matching InterestOnBalance is read from ledgerDb and its values
 * are pushed into the views. The listeners wired in onCreateView copy view changes into private
 * fields. The save button checks those fields, builds a new InterestOnBalance, writes it on
 * ioThread and passes it to the listener before dismissing, while cancel passes null.
 */
package dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.e8.entities.dbEntities.InterestOnBalance
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import fragments.BottomSheetBaseFragment

import java.util.Date

import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.IobSettingsBinding

class BalanceInterestSettingsDialog :BottomSheetBaseFragment()
{

    /**
     * Gets the saved entity on save or null on cancel; while unset, both buttons only dismiss.
     */
    private var _dialogListener: ((InterestOnBalance?) -> Unit)? = null
    fun setOnDailogListener(listener: (InterestOnBalance?) -> Unit) {
        _dialogListener = listener
    }
    private var rate:Double = 0.0
    lateinit var binding: IobSettingsBinding
    /**
     * 0 means nothing picked; otherwise it holds the numeric tag of the checked chip in its group.
     */
    private var timePeriod:Int = 0
    private var calculationPeriod:Int = 0
    /**
     * -1 means no type chosen yet and blocks saving; 0 is simple and 1 is compound, as set by the
     * interestType radio listener.
     */
    private var interestType:Int = -1
    private var startDate:Long = 0
    var isother = false

    private  var selectedIob: InterestOnBalance? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view?.parent as View).setBackgroundTintMode(PorterDuff.Mode.CLEAR)
        (view?.parent as View).setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT ))
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // onViewCreated runs after onCreateView, so the listeners are already attached when
        // loadIOB changes the views and they update the fields too.
        this.arguments?.let {
            // getLong yields 0 when the key is missing, so the lookup then asks for id 0.
            val iobid = it.getLong("iobid")
            selectedIob = ledgerDb.interestOnBalanceDao.get(iobid)
            loadIOB()
        }

    }


    private fun loadIOB() {
        selectedIob?.let{
            binding.edInterestRate.setText("${it.rate}")
            binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(it.startDate))
            startDate = it.startDate
            MarkChipSelected(binding.rdgrouptimeperiod,it.timePeriod)
            MarkChipSelected(binding.rdCalculationTimeperios,it.calculationPeriod)
            timePeriod = it.timePeriod
            calculationPeriod = it.calculationPeriod
            // interestType itself is not assigned here: check() fires the radio group's listener,
            // which sets it to 0 or 1.
            if (it.interestType == 0) {
                binding.interestType.check(R.id.simple)
            }
            else {
                binding.interestType.check(R.id.compound)
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        this.arguments?.let {
            val iobid = it.getLong("iobid")
            ioThread{
                selectedIob = ledgerDb.interestOnBalanceDao.get(iobid)
            }
        }
        binding = IobSettingsBinding.inflate(layoutInflater)

        // Defaults the start date to now; loadIOB later replaces it with the stored date when a
        // record is being edited.
        binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(Date().time))
        startDate = System.currentTimeMillis();
        binding.edEntryDate.setOnClickListener {
            dateTimeHelper.showDateSelector(requireActivity(), {}){view,year,month,day->
                val entrydate = dateTimeHelper.getFormattedDate(year,month,day)
                binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(entrydate))
                startDate = entrydate
            }

        }
        binding.rdgrouptimeperiod.setOnCheckedStateChangeListener{chipgroup, _ ->
            binding.warning.setText("")
            // If the group ends up with no checked chip, GetSelectedChip gives 1 here rather than
            // 0.
            timePeriod = chipgroup.GetSelectedChip()
            helper.HideSoftwareInputForView(binding.edInterestRate)
        }
        binding.rdCalculationTimeperios.setOnCheckedStateChangeListener{chipgroup, _ ->
            isother = false;
            binding.warning.setText("")
            calculationPeriod = chipgroup.GetSelectedChip()
            helper.HideSoftwareInputForView(binding.edInterestRate)
        }
        binding.interestType.setOnCheckedChangeListener{ group, checkedId ->
            interestType = if (checkedId == R.id.simple) 0 else 1
            if (!TextUtils.isEmpty(binding.edInterestRate.text.toString()))
            {
                binding.warning.setText("")
                // A rate that is not a number, such as "1.2.3", ends the check quietly; otherwise
                // rate 1.5 with timePeriod 2 shows iob_warning1, and 5 with timePeriod 4 shows
                // iob_warning2.
                val rt = binding.edInterestRate.text.toString().toDoubleOrNull() ?: return@setOnCheckedChangeListener
                if (rt > 1 && (timePeriod == 2 || timePeriod == 3)) helper.showBalloonForWarning(
                    R.string.iob_warning1,
                    binding.edInterestRate,
                    requireActivity()
                )
                if (rt > 4 && timePeriod == 4) helper.showBalloonForWarning(
                    R.string.iob_warning2,
                    binding.edInterestRate,
                    requireActivity()
                )
            }
        }
        // Checks run in the order rate, time period, calculation period, type, and the first
        // failure shows its hint and stops; a rate like "." passes the empty check but fails
        // parsing below and gets the same hint as an empty one.
        binding.setInterest.setOnClickListener {
            if (binding.edInterestRate.text.toString().isEmpty())
            {
                helper.showBalloonForWarning(R.string.ioc_val1,binding.edInterestRate,requireActivity())
                return@setOnClickListener
            }
            if (timePeriod == 0)
            {
                helper.showBalloonForWarning(R.string.iob_val2,binding.lbltimeperiod,requireActivity())
                return@setOnClickListener
            }
            if (calculationPeriod == 0)
            {
                helper.showBalloonForWarning(R.string.iob_val3,binding.lblinterval,requireActivity())
                return@setOnClickListener
            }
            if (interestType == -1)
            {
                helper.animate(binding.interestType)
                return@setOnClickListener
            }
             rate = binding.edInterestRate.text.toString().toDoubleOrNull() ?: run {
                 helper.showBalloonForWarning(R.string.ioc_val1,binding.edInterestRate,requireActivity())
                 return@setOnClickListener
             }
            val iob = InterestOnBalance().apply {
                rate = this@BalanceInterestSettingsDialog.rate
                timePeriod = this@BalanceInterestSettingsDialog.timePeriod
                calculationPeriod = this@BalanceInterestSettingsDialog.calculationPeriod
                interestType = this@BalanceInterestSettingsDialog.interestType
                startDate = this@BalanceInterestSettingsDialog.startDate
            }
            // Copying the loaded id makes the insert carry the edited record's id instead of a
            // fresh one.
            selectedIob?.let{
                iob.id = it.id
            }
            ioThread {
                ledgerDb.interestOnBalanceDao.insert(iob)
            }
            // The listener runs right after the insert is queued, without waiting for it to
            // finish.
            _dialogListener?.invoke(iob)
            dismiss()

        }
        binding.cancel.setOnClickListener {
            _dialogListener?.invoke(null)
            dismiss()
        }


        // Chips are restored here only if selectedIob is already set, while loadIOB fills chips,
        // rate, date and type.
        selectedIob?.let{
            MarkChipSelected(binding.rdgrouptimeperiod,it.timePeriod)
            MarkChipSelected(binding.rdCalculationTimeperios,it.calculationPeriod)

        }
        return binding.root
    }

    /**
     * Checks every chip whose tag text equals the number, e.g. tag "2" for 2, which also fires the
     * group's listener; other chips keep their state, and each child must be a Chip or the cast
     * throws.
     */
    private fun MarkChipSelected(group: ChipGroup, tag: Int) {
        for (i in 0 until group.childCount)
        {
            val chip = group.getChildAt(i) as Chip
            if (chip.tag.toString().equals(tag.toString()))
            {
                chip.isChecked = true
            }
        }
    }

    // Returns the numeric tag of the checked chip, or 1 when no chip matches.
    private fun ChipGroup.GetSelectedChip(): Int
    {
        for (i in 0 until this.childCount)
        {
            val chip = this.getChildAt(i) as Chip
            // checkedChipId is View.NO_ID when nothing is checked, which matches no chip; a
            // matching chip's tag must parse as an Int or toInt throws.
            if (chip.id == this.checkedChipId)
            {
                return chip.tag.toString().toInt()
            }
        }
        return 1
    }
}

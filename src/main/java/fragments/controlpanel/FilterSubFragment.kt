/*
 * A bottom sheet that narrows a module's records by a period filter chip, a contiguous run of year
 * chips or a custom from/to date range. onCreateView restores the module's saved filter from
 * appSettingsHelper.appFilter, builds the year chips, sets chip states and the range, then wires
 * the listeners. Each chip tap or end-date pick updates the shared fields mode, selectedYearsMap,
 * fromDate and toDate, and posts a FilterMessage on EventBus so subscribers refresh at once. The
 * saved filter entry is also changed in place. Apply either posts a TrialBalanceFilterMessage or
 * saves and uploads the filter settings, then closes the sheet.
 */
package fragments.controlpanel

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ToastType
import com.e8.dtos.eventmessages.FilterMessage
import com.e8.dtos.eventmessages.ModuleContext
import com.e8.dtos.eventmessages.TrialBalanceFilterMessage
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

import fragments.BottomSheetBaseFragment

import org.greenrobot.eventbus.EventBus

import os.ioThread
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.pokledlite.databinding.FilterLayoutBinding

class FilterSubFragment : BottomSheetBaseFragment() {
    companion object {
        private const val TAG = "FilterDialog"
    }

    private lateinit var binding: FilterLayoutBinding

    /**
     * Must be set before onCreateView runs. It is read there to hide the sub-option and date range
     * containers, and it decides what Apply does.
     */
    var isTrialBalanceMode: Boolean = false
    var mode: FetchFilter = FetchFilter.Alldata
    /**
     * Captured once, when the fragment is created, and used as the key into appFilter. The posted
     * messages instead read getTabContext() again at send time.
     */
    var currentModule: ModuleContext = appSettingsHelper.getTabContext()

    /**
     * Holds the year of the last tapped year chip, or the highest saved year after restore. It is
     * passed to the date pickers and into every FilterMessage.
     */
    var selectedYear: Int = 0
    /**
     * fromDate and toDate are epoch values, and 0 means unset. SetDateRangeByYearSelection and
     * dpListenerTo test for 0.
     */
    var fromDate: Long = 0
    var toDate: Long = 0
    /**
     * Maps each year to whether it is selected. After restore it is the same map object as the
     * saved filter's years, so the chip handlers edit the saved filter directly.
     */
    var selectedYearsMap = java.util.HashMap<Int, Boolean>()
    var reportFormatType: ReportFormatType? = null

    /**
     * Clears the tint and background of the container that holds the inflated layout, so that only
     * the layout's own background is drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentView = view.parent as View
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FilterLayoutBinding.inflate(requireActivity().layoutInflater)
        // The !! throws if no activity component or database is available.
        ledgerDb = PLApplication.components.activityComponent?.getDB()!!

        // Load saved filter
        appSettingsHelper.appFilter[currentModule.module.name]?.let { savedFilter ->

            selectedYearsMap = savedFilter.years
            // max() throws on an empty map, so a saved filter must carry at least one year.
            selectedYear = selectedYearsMap.keys.max()
            mode = savedFilter.fetchFilter
            var dateRange = savedFilter.dateRange
            // The stored range is restored only when the saved mode is Daterange. Otherwise it is
            // left for SetDateRangeByYearSelection to derive.
            if(dateRange != null && savedFilter.fetchFilter == FetchFilter.Daterange ) {
                fromDate = dateRange.first
                toDate = dateRange.second
                binding.edFrom.setText(dateTimeHelper.GetFormattedDate(fromDate))
                binding.edTo.setText(dateTimeHelper.GetFormattedDate(toDate))
            }
        }
        // The year chips are created from selectedYearsMap first. The enabling step and the range
        // step that follow both read the map, and the range step writes the edit fields.
        createYearChips()
        EnableDisableFiltersForYear()
        SetDateRangeByYearSelection()

        // Each filter chip's tag must equal a FetchFilter constant name, because onFilterSelected
        // passes it to valueOf, which throws on an unknown name.
        binding.rdLastMonth.setOnClickListener { onFilterSelected(it) }
        binding.rdcurrentMonth.setOnClickListener { onFilterSelected(it) }
        binding.rdlastWeek.setOnClickListener { onFilterSelected(it) }
        binding.rdcurrentWeek.setOnClickListener { onFilterSelected(it) }
        binding.allrecords.setOnClickListener { onFilterSelected(it) }
        binding.rddateRange.setOnClickListener { onFilterSelected(it) }
        binding.rdlastSixMonth.setOnClickListener { onFilterSelected(it) }

        binding.edFrom.setOnClickListener {
            dateTimeHelper.showDateSelectorForFilter(requireActivity(), dpListenerFrom, {}, selectedYear)
        }
        binding.edTo.setOnClickListener {
            dateTimeHelper.showDateSelectorForFilter(requireActivity(), dpListenerTo, {}, selectedYear)
        }
        binding.apply.setOnClickListener {

            // Trial balance mode only posts the current range and year map. It neither saves nor
            // uploads the settings.
            if (isTrialBalanceMode) {

                val event = TrialBalanceFilterMessage()
                event.startDate = fromDate
                event.endDate = toDate
                event.yearMap = selectedYearsMap

                EventBus.getDefault().post(event)

            }else
            {
                // Saves first, then sends the whole appFilter as JSON on an IO thread. The empty
                // callback ignores the result.
                appSettingsHelper.saveFilterSettings()

                ioThread {
                httpHelper.updateFilterSettings(gson.toJson(appSettingsHelper.appFilter)){}}
            }

            BottomSheetCloseEvent.SendEvent()
            dismiss()
        }

        binding.help.setOnClickListener {
            // The help link is looked up in remote config by a fixed key. Nothing opens when the
            // value is null or empty.
            val url = remoteConfigHelper.appUrls["53abb46d-6b92-4fc7-ac50-7228168775ff"]
            if (!url.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        if(isTrialBalanceMode) {
            binding.subOptionCard.visibility=View.GONE
            binding.llDateRangeContainer.visibility=View.GONE
        }
        return binding.root
    }

    /**
     * Uses the start of the picked day. It posts no message, because a range is only sent once the
     * end date is picked.
     */
    private val dpListenerFrom = DatePickerDialog.OnDateSetListener { _, y, m, d ->
        binding.edFrom.setText(dateTimeHelper.getFormattedDateFromYMD(y, m, d))
        fromDate = dateTimeHelper.GetFloorEpocForSingleDate(dateTimeHelper.getFormattedDate(y, m, d))
    }

    private val dpListenerTo = DatePickerDialog.OnDateSetListener { _, y, m, d ->
        binding.edTo.setText(dateTimeHelper.getFormattedDateFromYMD(y, m, d))
        // Uses the end of the picked day, so a single-day range such as 5 to 5 March covers the
        // whole day.
        toDate = dateTimeHelper.GetCeilingEpocForSingleDate(dateTimeHelper.getFormattedDate(y, m, d))

        // When the start is after the end, for example a start of 10 March and an end of 5 March,
        // both fields go back to their placeholder text and both values to 0. Nothing is posted.
        // If no start was picked, fromDate is 0 and the range is sent starting at 0.
        if (fromDate > toDate) {
            binding.edFrom.setText(R.string.enter_start_date)
            binding.edTo.setText(R.string.enter_end_date)
            fromDate = 0; toDate = 0
            helper.ShowAppToast(R.string.stdate_less_endate, ToastType.Info, requireActivity())
        }else{

            // Writes the range and mode into the saved entry, so that a later saveFilterSettings
            // call on Apply persists them.
            appSettingsHelper.appFilter.get(currentModule.module.name)?.let {
                it.dateRange = Pair(fromDate, toDate)
                it.fetchFilter = FetchFilter.Daterange
            }
            EventBus.getDefault().post(
                FilterMessage.builder().setType(FetchFilter.Daterange)
                    .setYear(selectedYear)
                    .setModuleType(appSettingsHelper.getTabContext().module)
                    .setStartDate(
                        fromDate
                    )
                    .setEndDate(toDate)
            )
        }
    }

    private fun onFilterSelected(view: View) {

        // The tapped view's tag names the new mode.
        mode = FetchFilter.valueOf(view.tag.toString())

        if (mode == FetchFilter.Daterange) {
            EnableDisableFiltersForYear()
            // Only Daterange highlights its chip and unlocks the date fields. For any other mode
            // the dates are derived from the years and cannot be edited.
            enableChips(binding.rddateRange,true, true)

            binding.edFrom.isEnabled = true
            binding.edTo.isEnabled = true

        } else {
            enableChips(binding.rddateRange,false, false)
            binding.edFrom.isEnabled = false
            binding.edTo.isEnabled = false

            EnableDisableFiltersForYear()
            val savedFilter = appSettingsHelper.appFilter[currentModule.module.name]
            if (savedFilter != null) {
                if(savedFilter.years.containsValue(true)) {
                    val min = savedFilter.years.filterValues { it }.keys.min()
                    val max = savedFilter.years.filterValues { it }.keys.max()

                    toDate = dateTimeHelper.GetToEpocByQueryFilter(
                        savedFilter.fetchFilter,
                        max
                    )
                    fromDate = dateTimeHelper.GetFromEpocByQueryFilter(
                        savedFilter.fetchFilter,
                        min
                    )
                }
            }
        }
        // For a non-Daterange mode this recomputes fromDate and toDate from the selected years,
        // overwriting any earlier value. For Daterange it only refreshes the text.
        SetDateRangeByYearSelection()
        var message = FilterMessage.builder().setType(mode).setYear(selectedYear)
            .setModuleType(appSettingsHelper.getTabContext().module)
            .setStartDate(fromDate).setEndDate(toDate)

        EventBus.getDefault().post(message)

        // The mode is written into the saved filter only after the message has been posted.
        appSettingsHelper.appFilter[currentModule.module.name]?.fetchFilter = mode

    }

    private fun SetDateRangeByYearSelection() {

        if (mode == FetchFilter.Daterange) {
            // A start without an end shows a warning on the end field and returns, leaving both
            // values as they are.
            if (fromDate > 0 && toDate == 0L) {
                helper.showBalloonForWarning(
                    R.string.enter_end_date,
                    binding.edTo,
                    requireActivity()
                )
                return
            }
            if (toDate > 0 && fromDate > 0) { // if both valid
                binding.edFrom.setText( dateTimeHelper.GetFormattedDate(fromDate))
                binding.edFrom.isEnabled = true
                binding.edTo.setText(dateTimeHelper.GetFormattedDate(toDate))
                binding.edTo.isEnabled = true
            }
        } else {

            // Range spans the selected years, else all known years, else 2016 to the current year
            val selectedYears = selectedYearsMap.filterValues { it }.keys.sorted()

            val allYears = selectedYearsMap.keys.toList()

            // For example, {2022:false, 2023:true, 2024:true} gives 2023 to 2024. If no year is
            // selected, the lowest and highest known years are used. An empty map gives 2016 to
            // the current year.
            val startYear = if (allYears.isEmpty() && selectedYears.isEmpty()) 2016 else (if (selectedYears.isEmpty()) allYears.min() else selectedYears.min())
            val endYear = if (allYears.isEmpty() && selectedYears.isEmpty())  dateTimeHelper.getCurrentYear() else (if (selectedYears.isEmpty()) allYears.max() else selectedYears.max())

            // The mode decides where inside those years the bounds fall, using startYear for the
            // start and endYear for the end.
            fromDate = dateTimeHelper.GetFromEpocByQueryFilter(mode, startYear)
            toDate = dateTimeHelper.GetToEpocByQueryFilter(mode, endYear)

            binding.edFrom.setText(dateTimeHelper.GetFormattedDate(fromDate))
            binding.edFrom.isEnabled = false
            binding.edTo.setText(dateTimeHelper.GetFormattedDate(toDate))
            binding.edTo.isEnabled = false
        }

    }

    /**
     * Adds one chip per year in ascending order and highlights the years that are already
     * selected. The click handler keeps the selection a single contiguous run.
     */
    private fun createYearChips() {
        selectedYearsMap.toSortedMap().forEach { (year, enable) ->
            val chip = getChip(year)
            chip.setOnClickListener {

                // The tag holds the year Int that getChip stored.
                selectedYear = chip.tag.toString().toInt()

                val minYear = selectedYearsMap.keys.min()
                val maxYear = selectedYearsMap.keys.max()
                var sYear: Int
                var eYear: Int

                val selectedYears = selectedYearsMap.toSortedMap().filterValues { it }
                if(selectedYears.isEmpty())
                {
                    sYear = minYear
                    eYear = maxYear
                }
                else
                {
                    sYear =   selectedYears.keys.min()
                    eYear =   selectedYears.keys.max()
                }
                // Tapping a selected year reduces the selection to that one year. Tapping an
                // unselected year stretches the run to include it. For example, with 2021 to 2022
                // selected, tapping 2024 selects 2021 to 2024, and then tapping 2022 selects only
                // 2022. With nothing selected, the run starts as all known years.
                if(selectedYears.containsKey(selectedYear)) {
                    sYear = selectedYear
                    eYear = selectedYear
                }
                else
                {
                    if(selectedYear<sYear)
                        sYear = selectedYear
                    if(selectedYear>eYear)
                        eYear = selectedYear
                }
                for (year in selectedYearsMap.keys) {
                    var chip = binding.yearGroup.findViewWithTag<Chip>(year) ?: continue

                    // Every year chip stays enabled; only its highlight and its map value change.
                    if(year>=sYear && year<=eYear) {
                        enableChips(chip, true, true )
                        selectedYearsMap[year]= true
                    }
                    else {
                        enableChips(chip, true, false)
                        selectedYearsMap[year]= false
                    }
                }
                // With more than one year selected, switch to Alldata mode
                val selected = selectedYearsMap.filterValues { it }
                // Period filters are enabled only for a single year (see
                // EnableDisableFiltersForYear), so selecting several years moves any other mode to
                // Alldata.
                if (selected.size > 1 && mode != FetchFilter.Alldata && mode != FetchFilter.Daterange) {
                    mode = FetchFilter.Alldata
                    appSettingsHelper.appFilter[currentModule.module.name]?.fetchFilter = mode
                }

                //Enable disable Existing Filter
                EnableDisableFiltersForYear()

                //Set filter mode/year by year select change
                SetDateRangeByYearSelection()

                // The message carries the range just computed by SetDateRangeByYearSelection.
                var message = FilterMessage.builder().setType(mode).setYear(selectedYear).setModuleType(appSettingsHelper.getTabContext().module)
                    .setStartDate(fromDate).setEndDate(toDate)

                //Send Filter Applied Event
                EventBus.getDefault().post(message)

                Log.d(TAG, "FILTER VALUES: $fromDate   ${dateTimeHelper.GetFormattedDate(fromDate)} to $toDate   ${dateTimeHelper.GetFormattedDate(toDate)}")
            }
            //Enable disable filter
           if(  enable)  enableChips(chip,true, true )
            binding.yearGroup.addView(chip)
        }
    }

    /**
     * The year is kept as an Int tag, so the click handler can find the chip with findViewWithTag
     * and read the year back.
     */
    private fun getChip(year: Int): Chip =
        Chip(requireActivity()).apply {
            setChipDrawable(ChipDrawable.createFromAttributes(
                requireActivity(), null, 0, R.style.app_filter_chip))
            id = View.generateViewId()
            setTextColor(plAppContext.getColor(R.color.black))
            setTextAppearance(R.style.Text_Pill)
            ensureAccessibleTouchTarget(plAppContext.resources.getDimension(R.dimen.chip_vertical_spacing).toInt())
            text = year.toString()
            setChipStrokeColorResource(R.color.dls_accent2)
            tag = year
        }

    /**
     * The period filter chips are enabled only when exactly one year is selected and it is the
     * current year. Otherwise only the Daterange and Alldata chips stay enabled. A final pass then
     * highlights the chip whose tag matches the current mode.
     */
    private fun EnableDisableFiltersForYear()
    {
        var selected = selectedYearsMap.toSortedMap().filterValues { it }
        if(selected.size ==1 && selected.containsKey(dateTimeHelper.getCurrentYear()))
        {
            //Enable all filters
            for (i in 0 until binding.chipGroup.childCount) {
                var mChip = binding.chipGroup.getChildAt(i) as Chip
                enableChips(mChip, true, false)
            }
        }
        else
        {
            //Only date range & all data stay enabled
            for (i in 0 until binding.chipGroup.childCount) {
                var mChip = binding.chipGroup.getChildAt(i) as Chip

                // Tags are compared without regard to case.
                if (mChip.tag.toString().lowercase() == "Daterange"
                    .lowercase() || mChip.tag.toString().lowercase() == "Alldata".lowercase()) {
                    enableChips(mChip, true, false)
                } else {
                    enableChips(mChip, false, false)
                }
            }
        }
        for (i in 0 until binding.chipGroup.childCount) {
            var mChip = binding.chipGroup.getChildAt(i) as Chip

            if (mode.name.lowercase() == mChip.tag.toString().lowercase() )
            {
                enableChips(mChip, true, true)
            }
        }

    }
    /**
     * Three looks: selected and enabled shows an accent background with white text; enabled alone
     * shows a white background with black text; disabled shows grey text. The stroke is grey only
     * when the chip is neither selected nor enabled, and uses the accent colour otherwise.
     */
    private fun enableChips(mChip: Chip, isEnabled: Boolean, isSelected: Boolean) {
        mChip.isEnabled = isEnabled;
        val accentColorResId =  R.color.dls_accent2
        // A selected but disabled chip still gets the accent background, with the disabled text
        // colour.
        mChip.setChipBackgroundColorResource(if (isSelected) accentColorResId else R.color.white);

        if (isSelected && isEnabled) mChip.setTextColor(
            AppCompatResources.getColorStateList(
                plAppContext,
                R.color.white
            )  )
        else if (isEnabled) mChip.setTextColor(
            AppCompatResources.getColorStateList(plAppContext, R.color.black)
        )
        else mChip.setTextColor(
            AppCompatResources.getColorStateList(
                plAppContext,
                R.color.dls_secondary2
            )
        );

        mChip.setChipStrokeColor(
            AppCompatResources.getColorStateList(
                plAppContext,
                if (!isSelected && !isEnabled) R.color.dls_secondary3 else accentColorResId
            )
        );
    }
}

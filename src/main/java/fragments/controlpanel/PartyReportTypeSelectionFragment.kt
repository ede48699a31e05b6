/*
 * Shows a bottom sheet of party report choices and passes the chosen AdvanceReportType to the
 * callback given at construction. Each of the seven buttons invokes the callback with its own
 * report type and then dismisses the sheet, so one tap yields exactly one choice.
 */
package fragments.controlpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.AdvanceReportType
import fragments.BottomSheetBaseFragment
import os.pokledlite.databinding.PartyreportTypeselectionDialogBinding

/**
 * The callback is the only way the result leaves this fragment; no event is posted, unlike the
 * menu sheet.
 */
class PartyReportTypeSelectionFragment( val callback: (AdvanceReportType) -> Unit) : BottomSheetBaseFragment() {
    private lateinit var binding: PartyreportTypeselectionDialogBinding
     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=PartyreportTypeselectionDialogBinding.inflate(layoutInflater)
        // The callback runs before dismiss, so it executes while the sheet is still shown.
        binding.fullReport.setOnClickListener {
            callback(AdvanceReportType.fullbalancebycategory_party)
            dismiss()
        }
        binding.dcr.setOnClickListener {
            callback(AdvanceReportType.dailycreditbalanceforsingleparty)
            dismiss()

        }
        binding.ddr.setOnClickListener {
            callback(AdvanceReportType.dailydebitbalanceforsingleparty)
            dismiss()

        }
        binding.dsr.setOnClickListener {
            callback(AdvanceReportType.dailysummarybalanceforsingleparty)
            dismiss()

        }
        binding.mdr.setOnClickListener {
            callback(AdvanceReportType.monthlydebitbalanceforsingleparty)
            dismiss()

        }
        binding.mcr.setOnClickListener {
            callback(AdvanceReportType.monthlycreditbalanceforsingleparty)
            dismiss()

        }
        binding.msr.setOnClickListener {
            callback(AdvanceReportType.monthlysummarybalanceforsingleparty)
            dismiss()

        }
         return  binding.root
    }

}

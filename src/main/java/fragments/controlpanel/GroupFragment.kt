/*
 * Lets the user choose how entries are grouped, using a chip group. The current choice is read
 * from shared preferences under "grouptype" and shown on the chips. Each chip change is written
 * back at once. Apply posts a GroupingEvent, sends the bottom-sheet close signal and dismisses the
 * sheet.
 */
package fragments.controlpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FragmentMessageType
import com.e8.dtos.eventmessages.GroupingEvent
import com.google.android.material.chip.ChipGroup
import fragments.BottomSheetBaseFragment
import fragments.onboarding.setClickableSubtext
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.GroupDialogBinding

class GroupFragment : BottomSheetBaseFragment() {

    private lateinit var binding: GroupDialogBinding
    /**
     * Starts as NONE and is replaced by the stored value during onCreateView.
     */
    var selectedType: EntriesGroupTypeEnum = EntriesGroupTypeEnum.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GroupDialogBinding.inflate(getLayoutInflater())
        val groupBy = sharedPreferences.getString("grouptype", "NONE")
        // A stored string that is not a constant name makes valueOf throw; a missing key falls
        // back to "NONE".
        selectedType = EntriesGroupTypeEnum.valueOf(groupBy!!)
        binding.chipGroup.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            selectedType = GetGroupTypeFromRadio(binding.chipGroup.checkedChipId)
            // The choice is saved on every change, so it persists even if Apply is never pressed.
            sharedPreferences.edit().putString("grouptype", selectedType.toString())
                .apply()
        })

        binding.apply.setOnClickListener(View.OnClickListener { v ->
            val eventType =
                if (binding.chipGroup.checkedChipIds.size == 0) FragmentMessageType.CLOSEGROUPVIEW else FragmentMessageType.OPENGROUPVIEW
            EventBus.getDefault().post(GroupingEvent(eventType, selectedType))
            BottomSheetCloseEvent.SendEvent()
            dismiss()
        })
        setGroupType()
        setClickableSubtext(binding.info,R.string.group_info, R.string.group_info_underline) {
        }
        // Without view permission Apply is disabled, yet chip changes are still saved by the
        // listener.
        binding.apply.isEnabled = sharedPermissionHelper.isViewAllowed("entries")
        return binding.root
    }

    private fun setGroupType() {
        // At most one chip is checked; for NONE all five stay unchecked.
        binding.rdweekly.isChecked = selectedType == EntriesGroupTypeEnum.WEEK
        binding.rdmonthly.isChecked = selectedType == EntriesGroupTypeEnum.MONTH
        binding.rdyearly.isChecked = selectedType == EntriesGroupTypeEnum.YEAR
        binding.rdparty.isChecked = selectedType == EntriesGroupTypeEnum.PARTY
        binding.rdcategory.isChecked = selectedType == EntriesGroupTypeEnum.CATEGORY
    }

    /**
     * Any id other than the five chips, including View.NO_ID, yields NONE.
     */
    private fun GetGroupTypeFromRadio(checkedRadioButtonId: Int): EntriesGroupTypeEnum {
        return if (checkedRadioButtonId == R.id.rdweekly) {
            EntriesGroupTypeEnum.WEEK
        } else if (checkedRadioButtonId == R.id.rdmonthly) {
            EntriesGroupTypeEnum.MONTH
        } else if (checkedRadioButtonId == R.id.rdyearly) {
            EntriesGroupTypeEnum.YEAR
        } else if (checkedRadioButtonId == R.id.rdparty) {
            EntriesGroupTypeEnum.PARTY
        } else if (checkedRadioButtonId == R.id.rdcategory) {
            EntriesGroupTypeEnum.CATEGORY
        } else EntriesGroupTypeEnum.NONE
    }

}

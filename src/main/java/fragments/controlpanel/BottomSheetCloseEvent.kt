/*
 * An event that carries the tag of the bottom sheet to close. SendEvent posts it on the default
 * EventBus, and the no-argument overload targets PLConstants.BOTTOMSHEET_TAG.
 */
package fragments.controlpanel

import com.e8.common.PLConstants
import org.greenrobot.eventbus.EventBus

class BottomSheetCloseEvent(var targetFragmentTag: String) {
    companion object{
        fun SendEvent(targetFragmentTag: String){
            EventBus.getDefault().post(BottomSheetCloseEvent(targetFragmentTag))
        }

        fun SendEvent(){
            EventBus.getDefault().post(BottomSheetCloseEvent(PLConstants.BOTTOMSHEET_TAG))
        }
    }
}

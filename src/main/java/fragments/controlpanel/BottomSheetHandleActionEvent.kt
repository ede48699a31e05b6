/*
 * An event that carries a bottom sheet menu type plus an optional string payload, posted on the
 * default EventBus through SendEvent.
 */
package fragments.controlpanel

import com.e8.common.enums.BottomSheetMenuType
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class BottomSheetHandleActionEvent(
    var menuType: BottomSheetMenuType,
    var payload: HashMap<String,String>?
) {

    /**
     * Neither SendEvent overload sets this field, so it stays null unless a holder assigns it
     * after construction.
     */
    var fileName: String? =  null
    companion object{
        fun SendEvent(menuType: BottomSheetMenuType, payload: HashMap<String, String>?){
            EventBus.getDefault().post(BottomSheetHandleActionEvent(menuType, payload))
        }

        /**
         * Posts the event with a null payload, so handlers must allow payload to be absent.
         */
        fun SendEvent(menuType: BottomSheetMenuType){
            EventBus.getDefault().post(BottomSheetHandleActionEvent(menuType, null))
        }
    }
}

/*
 * Event with no public data, posted through its companion helper on the default EventBus so
 * listeners of this type are notified.
 */
package com.e8.dtos.event

import com.e8.common.enums.ModuleType
import org.greenrobot.eventbus.EventBus

class ReminderEvent {
    private var id = 0L
    private var reminderdate = 0L
    private var moduleType: ModuleType? = null

    companion object {

        fun SendEvent() {
            // Notify rest of the App (@AllListeners)
            EventBus.getDefault().post(ReminderEvent())
        }
    }


}

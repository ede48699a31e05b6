/*
 * Singleton holding three settings flags that posts itself on the default EventBus.
 */
package com.e8.dtos.event

import org.greenrobot.eventbus.EventBus

object SettingsChangeEvent {

    var settingsValue : Boolean = false
    var needsPermissionConfirmation : Boolean = true
    var needsRestartConfirmation : Boolean = true

    fun SendEvent(permConfirmation: Boolean = true,value: Boolean = false,restartConfirmation: Boolean = true){
        // Notify rest of the App (@AllListeners)
        EventBus.getDefault().post(SettingsChangeEvent.apply {
            settingsValue= value
            needsPermissionConfirmation=permConfirmation
            needsRestartConfirmation = restartConfirmation
        })
    }

}

/*
 * Builds an event naming the scan type to start and posts it on the default EventBus.
 */
package com.e8.dtos.event

import com.e8.common.enums.ScanType
import org.greenrobot.eventbus.EventBus

class ScanInitiateEvent(){
    /**
     * Defaults to Product when the event is constructed directly.
     */
    var scanType = ScanType.Product

    companion object {
        fun SendEvent(scanTypeValue: ScanType) {
            // Notify rest of the App (@AllListeners)
            EventBus.getDefault().post(ScanInitiateEvent().apply {
                scanType = scanTypeValue
            })
        }
    }

}

/*
 * Carries a scanned code and its format name to listeners; the companion fills both fields on a
 * new instance and posts it on the default EventBus.
 */
package com.e8.dtos.event

import org.greenrobot.eventbus.EventBus

class ScanProductPayloadEvent(){

    var upcCode : String = ""
    var upcCodeFormat : String = ""

    companion object {
        fun SendEvent(upcCodeVal: String, upcCodeFormatVal:String) {
            // Notify rest of the App (@AllListeners)
            EventBus.getDefault().post(ScanProductPayloadEvent().apply {
                upcCode = upcCodeVal
                upcCodeFormat = upcCodeFormatVal
            })
        }
    }

}

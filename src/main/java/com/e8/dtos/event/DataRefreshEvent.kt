/*
 * Posts itself on the default EventBus; SendEvent builds one, with syncdb defaulting to false.
 */
package com.e8.dtos.event

import org.greenrobot.eventbus.EventBus

class DataRefreshEvent(
    val syncdb: Boolean
) {
    companion object {
        fun SendEvent(syncdb: Boolean = false) {
            EventBus.getDefault().post(DataRefreshEvent(syncdb))
        }
    }

}

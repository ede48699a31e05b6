/*
 * A Room invalidation observer: whenever any of the watched tables changes, it posts a
 * NotificationArrivedEvent on the default EventBus.
 */
package repository

import androidx.room.InvalidationTracker
import com.e8.dtos.event.NotificationArrivedEvent
import org.greenrobot.eventbus.EventBus

class NotificationDBChangeTracker(tables: Array<String>) : InvalidationTracker.Observer(tables) {

    override fun onInvalidated(tables: Set<String>)
    {
        // The changed table names are ignored, and the count is always 0, so subscribers only
        // learn that something changed.
        EventBus.getDefault().post(NotificationArrivedEvent().setCount(0))

    }


    companion object {
        private val TAG = NotificationDBChangeTracker::class.java.simpleName
    }

}

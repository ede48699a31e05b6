/*
 * Room invalidation observer for the given tables whose onInvalidated is empty, so registering it
 * does no work when those tables change.
 */
package com.e8.data

import androidx.room.InvalidationTracker

class NotificationDBChangeTracker(tables: Array<String>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
    }


    companion object {
        private const val TAG = "NotificationDBChangeTracker"
    }
}

/*
 * Room database holding a single AppMessages table at schema version 2. It exposes the MessagesDao
 * for that table and lets a NotificationDBChangeTracker be registered on its invalidation tracker.
 */
package com.e8.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.e8.data.dao.notifications.MessagesDao
import entity.notifications.AppMessages

@Database(entities = [AppMessages::class], version = 2, exportSchema = true)
abstract class NotificationsDb : RoomDatabase() {
    abstract val messageDao: MessagesDao

    fun setTracker(notificationDBChangeTracker: NotificationDBChangeTracker) {
        invalidationTracker.addObserver(notificationDBChangeTracker)
    }

}

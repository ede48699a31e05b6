package com.e8.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.e8.data.dao.notifications.MessagesDao
import com.e8.entities.dbEntities.*

@Database(entities = [Message::class], version = 1, exportSchema = true)
@TypeConverters(LocalDateTypeConverter::class)
abstract class NotificationsDb : RoomDatabase() {
    abstract val messageDao: MessagesDao

    // After this call, the tracker hears about commits to the tables it names, which must be
    // tables of this database.
    fun setTracker(notificationDBChangeTracker: NotificationDBChangeTracker) {
        invalidationTracker.addObserver(notificationDBChangeTracker)
    }

}

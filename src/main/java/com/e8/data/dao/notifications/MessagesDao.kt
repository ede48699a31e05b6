/*
 * Defines Room queries over the AppMessages table: insert, list, delete, mark one read, count
 * unread, and read the newest message or its ts, where newest means highest id.
 */
package com.e8.data.dao.notifications

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import entity.notifications.AppMessages
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface MessagesDao {
    @Query("select * from AppMessages")
    public fun getAllNotifications(): Maybe<List<AppMessages>>

    @Insert
    public fun insert(value: AppMessages): Long

    /**
     * Returns the number of rows changed, which is 0 for an unknown id.
     */
    @Query("update AppMessages set isread=1 where id=:id")
    public fun markRead(id: Long): Int

    /**
     * Room's Single fails with EmptyResultSetException when no message has this type.
     */
    @Query("Select * from AppMessages where notificationtype=:type order by id DESC limit 1")
    public fun getMessagesByType(type: Int): Single<AppMessages>

    @Query("select count(*) from AppMessages where isread=0")
    public fun getUnreadMessageCount():Single<Int>;

    @Query("select ts from AppMessages order by id desc limit 1")
    public fun getGetTs():Long

    @Query("delete from AppMessages")
    public fun deleteAll();

    @Delete
    fun delete(vararg messages: AppMessages)
}

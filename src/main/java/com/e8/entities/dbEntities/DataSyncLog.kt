/*
 * Room row recording a change or deletion of an entity on a device; each new instance takes a
 * random UUID string as its key and its creation time in epoch milliseconds.
 */
package com.e8.entities.dbEntities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
public class DataSyncLog() {
    public var entityId: Long = 0
    public var entityType: Int = 0
    public var isDeleted: Boolean = false

    @PrimaryKey
    @NonNull
    public var id: String = UUID.randomUUID().toString()
    public var modifiedTs: Long = System.currentTimeMillis()
    public var deviceId: String = ""


}

package com.e8.entities.dbEntities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The unique index rejects two rows for one entity stamped with the same millisecond.
 */
@Entity(tableName = "eventlog", indices = [Index(value = ["entityId", "modifiedTs"], unique = true), Index(value = ["entityId", "entityType"])])
public class DataSyncLog() {
    public var entityId: Long = 0
    public var entityType: Int = 0
    public var isDeleted: Boolean = false

    @PrimaryKey
    @NonNull
    public var id: String = UUID.randomUUID().toString()
    /**
     * Stamped when the object is built, not when it is inserted.
     */
    public var modifiedTs: Long = System.currentTimeMillis()
    public var deviceId: String = ""


}

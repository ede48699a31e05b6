/*
 * Room table of log records about an entity, holding type, timestamp and nullable data; position
 * is marked @Ignore and is never stored.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
public class LogEntry {
    @PrimaryKey(autoGenerate = true)
    public var logid: Int = 0
    public var logtype: Int = 0
    public var entityid: Long = 0
    public var entitytype: Int = 0
    public var ts: Long = 0
    public var data: String? = null
    @Ignore
    public var position: Int = 0
}

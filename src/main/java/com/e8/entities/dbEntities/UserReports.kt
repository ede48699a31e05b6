/*
 * A Room row for one saved report of a customer: its local and server paths, type, format, size
 * and optionally the report bytes themselves.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class UserReports {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var customer_id: Long = 0
    var localPath: String? = null
    var serverPath: String? = null
    var name: String? = null
    var reportType: Int = 0
    var formatType: String? = null
    var size: Long = 0
    var createdDate: Date? = null
    var content: ByteArray? = null
    var metadata: String? = null
}

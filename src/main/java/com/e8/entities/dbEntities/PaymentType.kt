/*
 * A Room table of payment types, each a name with an optional description.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PaymentType {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String? = null
    var description: String? = null
}

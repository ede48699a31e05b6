/*
 * A Room row for a product whose typecode and unitId, when set, must match a ProductType id and a
 * ProductUnit puid.
 */
package com.e8.entities.dbEntities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both child columns are nullable Ints, and SQLite skips the foreign key check for a null column,
 * so a product may have no type or unit.
 */
@Entity(foreignKeys = [ForeignKey(entity = ProductType::class, parentColumns = ["id"], childColumns = ["typecode"]),
    ForeignKey(entity = ProductUnit::class, parentColumns = ["puid"], childColumns = ["unitId"])])
class Product {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var typecode: Int? = null
    var name: String? = null
    var price: Float = 0f
    var retailPrice: Float = 0f
    var color: String? = null
    var size: String? = null
    var description: String? = null
    var metadata: String? = null
    var brandModel: String? = null
    var quantity: Float = 0f
    var createdDate: Long = 0
    var upcCode: String? = null
    var upcCodeBitmap: String? = null
    var unitId: Int? = null

    // Matches a line of an invoice being edited; not a column.
    @Ignore
    var guid: String? = null
}

/*
 * Room type converters that map Date to epoch milliseconds and text to UTF-8 bytes, and back
 * again; a null input gives a null result.
 */
package entity

import androidx.room.TypeConverter
import java.nio.charset.StandardCharsets
import java.util.Date

class PlTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromString(value: String?): ByteArray? {
        //convert string to byte array
        return value?.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Decodes as UTF-8, so bytes made by fromString give back the same text.
     */
    @TypeConverter
    fun ByteArrayToString(bytes: ByteArray?): String? {
        // convert byte array to string
        return bytes?.toString(Charsets.UTF_8)
    }
}

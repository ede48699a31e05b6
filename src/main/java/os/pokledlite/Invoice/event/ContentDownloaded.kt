/*
 * Event value that pairs a downloaded item's id with its content type and gives it a compact
 * string form.
 */
package os.pokledlite.Invoice.event

import com.e8.common.enums.PLContentType

data class ContentDownloaded(val id: Long, val contentType: PLContentType) {
    override fun toString(): String {
        return "ContentDownloaded(Id=$id, contentType=$contentType)"
    }
}

package os

import com.e8.dtos.invoice.InvoiceMetadata
import com.e8.entities.dbEntities.Invoice
import com.google.gson.Gson
import com.google.gson.JsonParseException
import entity.InvoiceWithCustomer

/** The invoice's metadata JSON as InvoiceMetadata; null when there is none or it does not parse. */
fun Invoice.getMetadata(): InvoiceMetadata? = parseInvoiceMetadata(metadata)

/** The same for a listed invoice, whose metadata comes as icmetadata. */
fun InvoiceWithCustomer.getMetadata(): InvoiceMetadata? = parseInvoiceMetadata(icmetadata)

private fun parseInvoiceMetadata(json: String?): InvoiceMetadata? {
    if (json.isNullOrBlank()) return null
    return try {
        Gson().fromJson(json, InvoiceMetadata::class.java)
    } catch (e: JsonParseException) {
        null
    }
}

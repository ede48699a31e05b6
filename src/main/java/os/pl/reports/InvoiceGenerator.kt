/*
 * Renders an invoice and its line items as a paged PDF and returns the bytes synchronously.
 * savePdfFile fills a first page with the header, custom fields and item rows. When the items
 * exceed the template's first-page count, it adds continuation pages of otherPageLineCount rows
 * each, and then draws the footer totals, payment info and an app QR code. createReport wraps
 * savePdfFile and turns any exception into an empty array. If green.json fails to parse, nothing
 * is drawn before the bytes are read.
 */
package os.pl.reports

import android.util.Log
import com.e8.dtos.reports.InvoicePOTemplate
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.InvoiceItem
import entity.InvoiceWithCustomer
import os.getMetadata
import os.pokledlite.Invoice.view.PrintInvoiceEvent

class InvoiceGenerator(
    pie: PrintInvoiceEvent,
    invoiceWithCustomer: InvoiceWithCustomer,
    invoiceItems:List<InvoiceItem>,
    val type:Int,private val fieldValues:List<CustomFieldComposite>
) : BaseInvoiceReportCreator(),IReportCreator {

    var data:PrintInvoiceEvent=pie
    private var currentInvoice:InvoiceWithCustomer=invoiceWithCustomer
    private var lineItems: List<InvoiceItem> =invoiceItems
    val largeItems:List<InvoiceItem> = arrayListOf()
    var pageTemplate: InvoicePOTemplate? = null
    init {
        val json=fileHelper.GetDefaultInvoiceTemplateFromAsset("green.json")
        pageTemplate= gson.fromJson(json, InvoicePOTemplate::class.java)
        pageTemplate?.let {
            setTemplate(it)
        }
        isGridLinesShown = false
    }

    override fun createReport():ByteArray{
        try {
            return savePdfFile()
        } catch (e: Exception) {
            Log.e(TAG, "createReport: ", e)
            return ByteArray(0)
        }
    }
    fun savePdfFile(): ByteArray {
        pageTemplate?.let { template ->

            if (lineItems.size <= template.metadata.firstPageLineCount) {
                createFirstPage(lineItems,template)
            } else {
                // firstPageItems is the first-page slice and otherPageItems is the rest. With first =
                // 10, other = 20 and 35 items, the split is 10 + 20 + 5, giving 3 pages.
                val firstPageItems = lineItems.take(template.metadata.firstPageLineCount)
                val otherPageItems = lineItems.drop(template.metadata.firstPageLineCount)
                val chunks = otherPageItems.chunked(template.metadata.otherPageLineCount)
                // totalPages is assigned only on this branch, not for an invoice that fits on one
                // page.
                totalPages = chunks.size+1
                createFirstPage(firstPageItems,template)
                for (chunk in chunks) {
                    // Continuation pages draw the swimlanes before the row header and pass false
                    // to both row calls, the reverse of createFirstPage's order.
                    addNewPage()
                    setPageBackground(template.template.secondpage)
                    DrawSwimlanes(columnsWidth,true,chunk.size)
                    addInvoiceRowHeader(
                        listOf(hdr_slno,hdr_particulars,hdr_qty,hdr_unitprice,hdr_amount),false
                    )
                    addPage(chunk,false)
                }

            }

            // Tax and discount are percentages of the full subtotal: a subtotal of 200 with
            // taxRate 5 and discountRate 10 gives 10 and 20.
            val subTotal=getInvoiceSubTotal()
            val tax=data.taxRate/100*subTotal
            val dis=data.discountRate/100*subTotal
            val grandTotal=getGrandTotal()
            // Drawn after the loop, so the footer lands on the last page added.
            PrepareInvoiceFooter(
                event = data,
                subtotal = numberFormatHelper.getFormattedAmountWithSymbol(subTotal),
                tax = numberFormatHelper.getFormattedAmountWithSymbol(tax),
                discount =  numberFormatHelper.getFormattedAmountWithSymbol(dis),
                total = grandTotal
            )
            this.AddPaymentInfo(data.paymentInfo)
            addQRCodeForApp()
        }

        return getDocumentBytes()
    }

    private fun createFirstPage(pageItems: List<InvoiceItem>, pageTemplate: InvoicePOTemplate) {
        setPageBackground(pageTemplate.template.mainpage)
        // customerName fills PrepareHeader's name slot.
        val customerName = when {
            currentInvoice.customerName != null -> {
                currentInvoice.customerName ?: ""
            }
            else -> {
                ""
            }
        }
        // Phone and address come from the metadata's customer, not from the invoice's own fields,
        // and a null metadata or customer leaves both empty.
        val metadata = currentInvoice.getMetadata()
        val phoneNumber = when {
            metadata?.customer != null -> {
                metadata.customer?.phone_number.toString()
            }

            else -> {
                ""
            }
        }
        val customerAddress = when {
            metadata?.customer != null -> {
                metadata.customer?.address.toString()
            }

            else -> {
                ""
            }
        }
        val details = when {
            currentInvoice.details != null -> {
                currentInvoice.details.toString()
            }

            else -> {
                ""
            }
        }
        // customerAddress goes before phoneNumber, matching PrepareHeader's
        // parameter order.
        PrepareHeader(type,customerName,customerAddress,phoneNumber,details)
        // Custom fields appear only on the first page, between the header and the item row header.
        addCustomFields(fieldValues)
        addInvoiceRowHeader(
            listOf(hdr_slno,hdr_particulars,hdr_qty,hdr_unitprice,hdr_amount),true
        )
        DrawSwimlanes(columnsWidth,false,pageItems.size)
        addPage(pageItems,true)
    }

    /**
     * Sums price times quantity over all line items, not one page's slice: 3 at 10 and 1 at 5 give
     * 35.
     */
    private fun getInvoiceSubTotal():Float{
        var total = 0F
        for (item in lineItems) {
            total += (item.price * item.quantity)
        }
        return  total
    }
    /**
     * Recomputes the subtotal, tax and discount as savePdfFile does, then subtracts the advance:
     * 200 + 10 - 20 - 50 = 140.
     */
    private fun getGrandTotal():String{
        val subTotal=getInvoiceSubTotal()
        val tax=data.taxRate/100*subTotal
        val dis=data.discountRate/100*subTotal
        return numberFormatHelper.getFormattedAmountWithSymbol(subTotal+tax-dis-data.advanceAmount)

    }

    companion object {
        private const val TAG="InvoiceDialog"
    }
}

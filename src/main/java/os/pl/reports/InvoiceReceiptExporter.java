/*
 * Builds a one-page PDF for an invoice receipt and returns it as bytes. savePdfFile sets up the
 * page and header through the base creator and draws the invoice's stored receipt image when one
 * decodes. It then finishes the page, writes the document to memory and closes it; errors are
 * printed and rethrown, and createReport wraps an IOException in a RuntimeException.
 */
package os.pl.reports;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.e8.common.enums.PLContentType;
import com.e8.entities.dbEntities.Invoice;
import com.e8.entities.dbEntities.InvoiceReceipts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class InvoiceReceiptExporter extends BaseReportCreator implements IReportCreator {


    Invoice invoice;
    InvoiceReceipts invoiceReceipts;

    public InvoiceReceiptExporter(InvoiceReceipts invoiceReceipts, Invoice invoice) {
        this.invoice = invoice;
        this.invoiceReceipts = invoiceReceipts;
    }

    public byte[] savePdfFile() throws IOException {
        setNumPages(1);
        setTopBannerBackgroundColor("#E45F5F");
        setFooterBackgroundColor(Color.parseColor("#E45F5F"));
        // The header text joins the receipts label, the formatted invoice date and the amount
        // label with asterisks before prepareDocument receives it.
        String data = String.format("%s*%s*%s", hdr_receipts, dateTimeHelper.GetFormattedDate(invoice.getInvoice_date()), hdr_amount);
        prepareDocument(data);

        // With no receipt reference there is no image, and BitmapFactory.decodeFile also yields
        // null for a file it cannot decode, so the page then keeps only its header.
        Bitmap bit = invoice.getReceipt() == null ? null : BitmapFactory.decodeFile(getDeviceFileHelper().getFileByType(invoice.getReceipt(), PLContentType.InvoiceReceipts).getPath());
        if (bit != null) {
            InsertBitmap(bit);
        }


        try {

            getDocument().finishPage(getPage());


            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                getDocument().writeTo(outputStream);
                getDocument().close();
                return outputStream.toByteArray();

            } catch (IOException ex) {

                ex.printStackTrace();
                throw ex;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    @Override
    public byte[] createReport() {
        try {
            return savePdfFile();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}

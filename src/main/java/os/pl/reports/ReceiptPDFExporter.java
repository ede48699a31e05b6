/*
 * Builds a PDF with one page per receipt attached to a ledger entry and returns it as bytes. Each
 * page repeats the same header built from the entry and its customer, followed by the receipt
 * image read from cache storage. After the loop the last page is finished, and the document is
 * written to memory and closed. Failures while finishing or writing are printed and yield null,
 * and createReport also returns null for an IOException.
 */
package os.pl.reports;

import android.graphics.Bitmap;
import android.graphics.Color;

import entity.LedgerEntryReceipts;
import entity.LedgerEntryWithCustomer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ReceiptPDFExporter extends BaseReportCreator implements IReportCreator {

    LedgerEntryWithCustomer ledgerEntryWithCustomer;

    public ReceiptPDFExporter(LedgerEntryWithCustomer entry) {
        ledgerEntryWithCustomer = entry;
    }

    public byte[] savePdfFile() throws IOException {
        int i = 1;
        for (LedgerEntryReceipts receipts : ledgerEntryWithCustomer.getReceipts()) {
            // Each receipt after the first finishes the page in progress and starts a new one, so
            // three receipts finish two pages here and the third after the loop.
            if (i > 1) {
                getDocument().finishPage(getPage());
                setPage(getDocument().startPage(getPageInfo()));
            }
            int currentPage = i++;
            // The page number set here is the receipt's position, counted from 1.
            setNumPages(currentPage);
            setTopBannerBackgroundColor("#E45F5F");
            setFooterBackgroundColor(Color.parseColor("#E45F5F"));
            // Entry date, formatted amount, particulars and customer name come from the same
            // ledger entry on every page; only the image differs.
            String title = String.format("%s*%s*%s : %s*%s", hdr_receipts, dateTimeHelper.GetFormattedDate(ledgerEntryWithCustomer.getLedgerEntry().getEntrydate())
                    , hdr_amount, reportHelper.GetFormattedAmountWithSymbol(ledgerEntryWithCustomer.getLedgerEntry().getAmount())
            , ledgerEntryWithCustomer.getLedgerEntry().getParticulars(), ledgerEntryWithCustomer.getCustomer().getFullName());
            prepareDocument(title);

            Bitmap bit = imageHelper.ReadReceiptsFromCacheStorage(receipts.getLocalPath());
            if (bit != null) {
                InsertBitmap(bit);
            }
        }


        try {

            document.finishPage(page);


            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                document.writeTo(outputStream);
                document.close();
                return outputStream.toByteArray();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    public byte[] createReport() {
        try {
            return savePdfFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

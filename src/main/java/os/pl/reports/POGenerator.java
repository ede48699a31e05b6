/*
 * Renders a purchase order as a PDF laid out by an invoice template. The constructor picks the
 * template from the event's template number. savePdfFile then sizes the document at twenty items
 * per page and draws the header, one row per order item, the footer, any payment details and the
 * app QR code. It returns the document bytes.
 */
package os.pl.reports;

import android.graphics.Paint;

import entity.OrderItem;
import entity.reports.InvoicePOTemplate;

import java.util.Arrays;

import os.pokledlite.order.view.PrintPOEvent;

public class POGenerator extends BaseInvoiceReportCreator implements IReportCreator {

    PrintPOEvent data;
    int currentInvoiceTemplate;

    public POGenerator(PrintPOEvent messege) {
        data = messege;
        currentInvoiceTemplate = messege.getInvoiceTemplate();
        // Numbers below 3000 load the bundled default_po.json asset; for example, 2999 uses the
        // default, while 3000 is fetched through templatesHelper.
        if (currentInvoiceTemplate < 3000) {
            //this is default template
            String templatestring = fileHelper.GetDefaultInvoiceTemplateFromAsset("default_po.json");
            InvoicePOTemplate template1 = gson.fromJson(templatestring, InvoicePOTemplate.class);
            super.setPOTemplate(template1);
        } else {
            super.setPOTemplate(templatesHelper.GetInvoiceTemplate(currentInvoiceTemplate));
        }

    }


    @Override
    public byte[] createReport() {
        return savePdfFile();
    }

    public byte[] savePdfFile() {

        // Division rounded up. For example, 45 items give 3 pages and 20 items
        // give 1, while an empty list still gives 1.
        int pageSize = Math.max(1, (data.getItems().size() + 19) / 20);// 20 records per page
        // The rounded-up page count goes into the inherited totalPages field ahead of InitPage and
        // before any rows are drawn.
        totalPages = pageSize;
        super.InitPage();

        PreparePOHeader(data);
        String[] col_names = {hdr_slno, hdr_particulars, hdr_qty, hdr_unitprice, hdr_amount};


        addInvoiceRowHeader(Arrays.asList(col_names), data.getItems().size());

        // Serial numbers start at 1 and rise by one per item, in list order.
        int slno = 1;
        for (OrderItem item : data.getItems()) {
            CellObject cellObject = CellObject.builder().align(Paint.Align.CENTER).data(slno).build();
            CellObject productItem = CellObject.builder().data(item.getOther_details()).align(Paint.Align.LEFT).leftMargin(15).build();
            CellObject quantity = CellObject.builder().data(item.getQuantity()).align(Paint.Align.CENTER).build();
            CellObject unitPrice = CellObject.builder().data(item.getPrice()).align(Paint.Align.CENTER).rightMargin(5).build();
            // The amount cell holds a string: price times quantity, a space, then the app's
            // currency symbol, so a price of 5 with quantity 3 shows 15 followed by the symbol.
            CellObject amount = CellObject.builder().rightMargin(5).align(Paint.Align.CENTER).data(item.getPrice() * item.getQuantity() + " " + appSettingsHelper.getAppSettings().CURRENCYSYMBOL).build();
            super.addInvoiceRow(cellObject, productItem, quantity, unitPrice, amount);
            slno++;
        }
        PreparePOFooter(data);

        if (data.getPaymentInfo() != null) {
            super.AddPaymentInfo(data.getPaymentInfo());
        }

        super.addQRCodeForApp();
        return super.getDocumentBytes();
    }

}

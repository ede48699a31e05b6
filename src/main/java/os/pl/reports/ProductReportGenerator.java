/*
 * Exports a product list either as a PDF table or as an .xls workbook, choosing by the filter's
 * report format. The PDF path builds a banner title and a five-column header. It then adds one row
 * per product, with quantity, size and brand as sub-lines, and draws a grand total. The Excel path
 * writes a styled heading row and ten value columns per product into a single sheet. Both return
 * the finished file as a byte array.
 */
package os.pl.reports;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.e8.common.enums.ReportFormatType;
import com.e8.dtos.reports.CellObject;
import com.e8.entities.dbEntities.Product;

import fragments.reportsfragment.AdvanceReportMessege;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import os.pokledlite.R;

public class ProductReportGenerator extends BaseReportCreator implements IReportCreator {

    AdvanceReportMessege filter;
    private final List<Product> productList;
    private final Context ctx;
    private ReportFormatType _reportype;
    private final int pageCount;
    private final int lastpageRowCount;

    public ProductReportGenerator(AdvanceReportMessege messege, List<Product> results, Context context) {

        filter = messege;
        ctx = context;
        productList = results;
        // Eleven rows per page, plus one: 25 products give pageCount 3 and lastpageRowCount 3,
        // while 22 give pageCount 3 and lastpageRowCount 0.
        pageCount = (results.size() / 11) + 1;
        lastpageRowCount = results.size() % 11;
    }


    @Override
    public byte[] createReport() {

        // Only the PDF format takes the PDF path; every other format type, including null,
        // produces the spreadsheet.
        if (filter.getReportFormatType() == ReportFormatType.PDF) {
            return savePdfFile(productList);
        }
        return saveExcelFile(productList);

    }

    public byte[] savePdfFile(List<Product> result) {
        String reportName = helper.getReportTitle(filter.getSelectedReportType());
        setTopBannerBackgroundColor("#07615D");
        setFooterBackgroundColor(Color.parseColor("#00524E"));
        String data = String.format("%s*%s: %s", reportName.toUpperCase(), hdr_date, dateTimeHelper.getFormattedDate(new Date()));
        prepareDocument(data);

        String[] col_names = {hdr_slno, hdr_prodname,  hdr_unitprice, hdr_retailprice, hdr_total};
        // Column widths line up with col_names in order and add up to 630.
        List<Integer> colwidth = Arrays.asList(70, 200, 105, 105, 150);
        int headerColor = Color.parseColor("#022329");
        int headerheight = 30;
        // The header call receives the row count, the value 130, the 30-unit header height and the
        // header color.
        addRowHeader(Arrays.asList(col_names),colwidth,result.size(),130,headerheight,headerColor);
        float total = 0f;
        int slno = 1;
        for (Product item : result) {
            CellObject cellObject = CellObject.builder().setAlign(Paint.Align.CENTER).setData(slno);
            CellObject productItem = CellObject.builder().setAlign(Paint.Align.LEFT).setLeftMargin(5).setData(item.getName());
            List<String> details = new ArrayList<>();
            // Quantity is always listed under the product name; size and brand follow only when
            // non-empty, so a product with neither shows a single sub-line.
            details.add(String.format(Locale.getDefault(), "%s: %s", context.getString(R.string.rpt_qty), item.getQuantity()));
            if (!TextUtils.isEmpty(item.getSize())) {
                details.add(String.format(Locale.getDefault(), "%s: %s", context.getString(R.string.rpt_size), item.getSize()));
            }
            if (!TextUtils.isEmpty(item.getBrandModel())) {
                details.add(String.format(Locale.getDefault(), "%s: %s", context.getString(R.string.rpt_brand), item.getBrandModel()));
            }
            productItem.setSubLines(details);

            CellObject price = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(item.getPrice())).setLeftMargin(5).setAlign(Paint.Align.CENTER);
            CellObject retailPrice = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(item.getRetailPrice())).setLeftMargin(5).setAlign(Paint.Align.CENTER);
            CellObject amount = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(item.getPrice() * item.getQuantity())).setAlign(Paint.Align.CENTER).setLeftMargin(5).setColor(Color.parseColor("#AD0A30"));

            // The grand total counts only positive quantities, while the amount cell above uses
            // the raw product: price 10 with quantity -2 shows -20 in its row but adds 0 to the
            // total.
            total = total + (item.getPrice() * (item.getQuantity() > 0 ? item.getQuantity() : 0));
            super.addRow(cellObject,productItem,price,retailPrice,amount);
            slno++;
        }
        // The summed total, formatted with the currency symbol, is drawn after all rows and before
        // the document bytes are taken.
        super.DrawProductTotal(reportHelper.GetFormattedAmountWithSymbol(total));
        return  super.getDocumentBytes();
    }




    /**
     * Creates a new CellStyle on every call, giving the cell thin black borders on all four sides
     * and a dark green foreground color, then creates the cell at the given index in the row. The
     * heading row uses it; data cells are created directly with the default style.
     */
    private Cell GetStyledCellByIndex(int index, Row row, Workbook workbook) {

        CellStyle style = workbook.createCellStyle();
        style.setFillForegroundColor(IndexedColors.DARK_GREEN.getIndex());
        style.setBorderBottom(BorderStyle.THIN);
        style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        style.setBorderLeft(BorderStyle.THIN);
        style.setLeftBorderColor(IndexedColors.BLACK.getIndex());
        style.setBorderRight(BorderStyle.THIN);
        style.setRightBorderColor(IndexedColors.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);
        style.setTopBorderColor(IndexedColors.BLACK.getIndex());
        Cell cell = row.createCell(index);
        cell.setCellStyle(style);
        return cell;
    }


    public byte[] saveExcelFile(List<Product> products) {
        // An empty list produces no workbook and returns null, as does an IOException during
        // writing.
        if (products.size() > 0) {
            try {
                // HSSFWorkbook writes the older binary .xls format.
                Workbook wb = new HSSFWorkbook();
                Sheet sheet = null;
                // Generate column headings
                sheet = wb.createSheet("Products");
                String[] col_names = {"Sl No", "ProductName", "Price", "Retail Price", "Description", "Size", "Color", "Brand", "Quantity", "BarCode"};
                // Row 0 holds the headings and products start at row 1, so each serial number
                // equals its row index.
                Row row = sheet.createRow(0);
                for (int i = 0; i < col_names.length; i++) {
                    Cell cell = GetStyledCellByIndex(i, row, wb);
                    cell.setCellValue(col_names[i]);
                }
                int slno = 1;
                int iRowIndex = 1;
                for (Product p : products) {
                    Row dataRow = sheet.createRow(iRowIndex);
                    // Cell order follows col_names: serial, name, price, retail price,
                    // description, size, color, brand, quantity, then the UPC code under the
                    // BarCode heading.
                    dataRow.createCell(0).setCellValue(slno);
                    dataRow.createCell(1).setCellValue(p.getName());
                    dataRow.createCell(2).setCellValue(p.getPrice());
                    dataRow.createCell(3).setCellValue(p.getRetailPrice());
                    dataRow.createCell(4).setCellValue(p.getDescription());
                    dataRow.createCell(5).setCellValue(p.getSize());
                    dataRow.createCell(6).setCellValue(p.getColor());
                    dataRow.createCell(7).setCellValue(p.getBrandModel());
                    dataRow.createCell(8).setCellValue(p.getQuantity());
                    dataRow.createCell(9).setCellValue(p.getUpcCode());

                    iRowIndex++;
                    slno++;
                }
                ByteArrayOutputStream fos = new ByteArrayOutputStream();
                wb.write(fos);
                return fos.toByteArray();

            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
        return null;

    }
}

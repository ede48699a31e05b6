/*
 * Builds a single customer's entry report as bytes, either as a PDF or as an Excel workbook.
 * createReport picks the path from the format given to the constructor, and both paths read the
 * stored entry list and customer. The PDF path composes a header from the customer's details, then
 * writes one six-column row per entry through the inherited document helpers. The Excel path fills
 * a bundled template's fixed header cells, then appends one row per entry starting at row index 8.
 * Context, settings, date formatting and amount formatting all come from the BaseReportCreator
 * superclass.
 */
package os.pl.reports;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.e8.common.enums.FetchFilter;
import com.e8.common.enums.ReportFormatType;
import com.e8.dtos.reports.CellObject;
import com.e8.entities.dbEntities.Customer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import os.pokledlite.R;

public class SinglePartyReportByCategory extends BaseReportCreator implements IReportCreator
{
    /**
     * Entries are written in list order; neither path sorts them, and each shown balance is taken
     * from the entry as stored.
     */
    List<EntryReportByCustomer> reportentries;
    Customer customer;
    private final FetchFilter _filter;

    private final ReportFormatType _reportype;

    /**
     * The list and customer are kept by reference, so changes made to them before createReport
     * runs appear in the output.
     */
    public SinglePartyReportByCategory(List<EntryReportByCustomer> result, ReportFormatType reportype, Customer customer)
    {
        this._filter = FetchFilter.None;
        this._reportype = reportype;
        this.reportentries = result;
        this.customer = customer;
    }

    public byte[] savePdfFile(List<EntryReportByCustomer> entries)
    {

        // The title is built from segments, each ending in "*". For example, a customer with a
        // name and phone but no GST or address yields "<report title>*<NAME>*<phone label>:
        // <number>*". Each empty optional field adds nothing.
        String title = String.format("%s*", context.getString(R.string.rpt_entry_rep).toUpperCase());
        // The name is upper-cased, then trimmed, so surrounding spaces never reach the title.
        title += customer.getFullName().toUpperCase().trim();
        title += "*";
        String gst = !TextUtils.isEmpty(customer.getGstno()) ? String.format("%s: %s*", context.getString(R.string.gst_no), customer.getGstno()) : "";
        String phno = !TextUtils.isEmpty(customer.getPhone_number()) ? String.format("%s: %s*", context.getString(R.string.phone_number), customer.getPhone_number()) : "";
        String add = !TextUtils.isEmpty(customer.getAddress()) ? String.format("%s: %s*", context.getString(R.string.address), customer.getAddress()) : "";
        prepareDocument(title + gst + phno + add);

        // The six column widths sum to 599 (50+80+160+103+103+103), and their order matches the
        // six cells passed to addRow below.
        addRowHeader(Arrays.asList(hdr_slno, hdr_date, hdr_particulars, hdr_debit, hdr_credit, hdr_balance),
                Arrays.asList(50, 80, 160, 103, 103, 103),
                entries.size(),
                145,
                35,
                Color.parseColor("#009688"));

        // Serial numbers start at 1 here, while the Excel path starts its counter at 0 and
        // pre-increments, so both show 1 on the first row.
        int slNo = 1;
        for (EntryReportByCustomer entry : entries)
        {
            CellObject slnocol = CellObject.builder()
                    .setAlign(Paint.Align.CENTER)
                    .setData(slNo);
            CellObject particularscol = CellObject.builder().setData(entry.getParticulars()).setLeftMargin(5).setAlign(Paint.Align.LEFT);
            // With the setting on, each particulars cell gets a second line such as "<category
            // label>: <cattype>". With it off, only the particulars text appears.
            if (appSettingsHelper.getAppSettings().getREPORTSETTING_INCLUDECATEGORY())
            {
                List<String> lineslist = new ArrayList<>();
                lineslist.add(String.format("%s: %s", context.getString(R.string.ui_category), entry.getCattype()));
                particularscol.setSubLines(lineslist);
            }
            // Type 0 fills the debit column in red, and type 1 fills the credit column in green.
            // Any other type leaves both as empty cells, though the balance is still shown.
            CellObject debitcol = ((entry.getType() == 0) ?
                    CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(entry.getAmount()))
                            .setAlign(Paint.Align.RIGHT)
                            .setRightMargin(5).setColor(Color.RED) : CellObject.builder());
            CellObject credcol = ((entry.getType() == 1) ?
                    CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(entry.getAmount()))
                            .setAlign(Paint.Align.RIGHT)
                            .setRightMargin(5).setColor(getGreenForAmount()) : CellObject.builder());
            CellObject balanceCol = CellObject.builder().setData(reportHelper.GetFormattedAmountWithSymbol(entry.getBalance()))
                    .setAlign(Paint.Align.RIGHT)
                    .setRightMargin(10).setColor(entry.getBalance() >= 0 ? getGreenForAmount() : Color.RED);

            addRow(slnocol,
                    CellObject.builder().setAlign(Paint.Align.CENTER).setData(dateTimeHelper.GetFormattedDate(entry.getDate())),
                    particularscol, debitcol, credcol, balanceCol);
            slNo++;
        }

        return super.getDocumentBytes();
    }

    public byte[] saveExcelFile(List<EntryReportByCustomer> entries)
    {
        // The result stays null when the list is empty or an IOException occurs, so callers must
        // handle a null return.
        byte[] bytes = null;
        if (entries.size() > 0)
        {
            try
            {
                // The template must be an .xls (HSSF) file, because POIFSFileSystem reads the
                // older OLE2 format, and it must contain a sheet named "PartyReport".
                InputStream inputStream = context.getAssets().open("template.xls");
                POIFSFileSystem fs = new POIFSFileSystem(inputStream);
                Workbook wb = new HSSFWorkbook(fs);
                CellStyle style = wb.createCellStyle();
                CellStyle style1 = wb.createCellStyle();
                // solid fill, white foreground
                style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                style.setFillForegroundColor(IndexedColors.WHITE.getIndex());
                style1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                Sheet sheet = wb.getSheet("PartyReport");

                // getRow and getCell return existing template rows and cells; if the template
                // lacked one, these would return null rather than create it.
                Row row = sheet.getRow(0);
                Cell cell = row.getCell(1);
                cell.setCellValue("Full Entry Report");

                row = sheet.getRow(1);
                cell = row.getCell(2);
                cell.setCellValue(customer.getFullName());

                row = sheet.getRow(2);
                cell = row.getCell(2);
                cell.setCellValue(customer.getAddress());

                row = sheet.getRow(3);
                cell = row.getCell(2);
                cell.setCellValue(customer.getEmail());

                row = sheet.getRow(4);
                cell = row.getCell(2);
                cell.setCellValue(customer.getGstno());

                row = sheet.getRow(5);
                cell = row.getCell(2);
                cell.setCellValue(customer.getPhone_number());

                int slNo = 0;
                for (EntryReportByCustomer o : entries)
                {
                    // Data rows are created, not fetched, starting at row index 8. The first entry
                    // goes to createRow(8) with serial 1, and the second to row 9 with serial 2,
                    // leaving rows 6 and 7 as the template left them.
                    Row entryRow = sheet.createRow(slNo + 8);
                    Cell entryCell = entryRow.createCell(SLNO_COLUMN_INDEX);
                    entryCell.setCellValue(++slNo);

                    entryCell = entryRow.createCell(DATE_COLUMN_INDEX);
                    entryCell.setCellValue(dateTimeHelper.GetFormattedDate(o.getDate()));

                    // Columns 2 and 3 hold particulars and category. Unlike the PDF, the category
                    // is always written here, regardless of the setting.
                    entryCell = entryRow.createCell(2);
                    entryCell.setCellValue(o.getParticulars());

                    entryCell = entryRow.createCell(3);
                    entryCell.setCellValue(o.getCattype());

                    // As in the PDF, type 0 goes to column 4 and type 1 to column 5, so an entry
                    // of any other type writes neither amount cell.
                    if (o.getType() == 0)
                    {
                        entryCell = entryRow.createCell(4);
                        entryCell.setCellValue(o.getAmount());
                    }

                    if (o.getType() == 1)
                    {
                        entryCell = entryRow.createCell(5);
                        entryCell.setCellValue(o.getAmount());
                    }

                    // The balance is written as a raw number here, while the PDF shows it
                    // formatted with a currency symbol.
                    entryCell = entryRow.createCell(6);
                    entryCell.setCellValue(o.getBalance());
                }

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                wb.write(os);
                bytes = os.toByteArray();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    @Override
    public byte[] createReport()
    {
        // Only PDF takes the PDF path; every other format value, not just EXCEL, produces a
        // workbook.
        if (_reportype == ReportFormatType.PDF)
            return savePdfFile(reportentries);
        return saveExcelFile(reportentries);
    }
}

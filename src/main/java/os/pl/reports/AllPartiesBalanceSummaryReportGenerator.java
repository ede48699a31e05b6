/*
 * Turns a list of per-party balance rows into report bytes, either as a PDF table or as an Excel
 * workbook, depending on the format type held in the filter. The filter and the rows are fixed at
 * construction, and createReport picks the output path and passes the stored rows to savePdfFile
 * or saveExcelFile. The PDF path draws through inherited document helpers, calling
 * prepareDocument, then addRowHeader, then addRow once per row, and finally getDocumentBytes, in
 * that order. The Excel path fills one sheet of a bundled template workbook and writes the whole
 * workbook to memory.
 */
package os.pl.reports;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.e8.common.enums.ReportFormatType;
import com.e8.dtos.reports.CellObject;

import fragments.reportsfragment.AdvanceReportMessege;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class AllPartiesBalanceSummaryReportGenerator extends BaseReportCreator implements IReportCreator {
    /**
     * Supplies both the report title, through the selected report type, and the PDF-or-Excel
     * choice made in createReport.
     */
    AdvanceReportMessege filter;
    private final List<ReportEntity2> summaryReports;
    private Context ctx;
    private ReportFormatType _reportype;

    public AllPartiesBalanceSummaryReportGenerator(final AdvanceReportMessege filter,
                                                   final List<ReportEntity2> summaryReports) {
        this.filter = filter;
        this.summaryReports = summaryReports;
    }

    public byte[] savePdfFile(List<ReportEntity2> result) {
        // Title and current date are joined into one string with "*Date: " between them, and the
        // document must be prepared before any header or row is added.
        prepareDocument(helper.getReportTitle(filter.getSelectedReportType()).toUpperCase() + "*Date: "
                + dateTimeHelper.getFormattedDate(new Date()));
        List<String> labels = Arrays.asList(hdr_slno, hdr_parties, hdr_debit, hdr_credit, hdr_total);
        // These five widths pair one-to-one with the five labels above, so adding or removing a
        // column means changing both lists together.
        List<Integer> widths = Arrays.asList(55, 170, 120, 120, 120);
        // The row count taken from result is passed to the header along with the teal header
        // colour, so the header is drawn knowing how many rows follow.
        addRowHeader(labels, widths, result.size(), 150, 35, Color.parseColor("#009688"));
        // The serial number starts at 1 and rises by one per row, so the third party in the list
        // is shown as 3.
        int index = 1;
        for (ReportEntity2 reportEntity : result) {
            CellObject c1 = CellObject.builder().setAlign(Paint.Align.CENTER).setData(index);
            CellObject c2 = CellObject.builder().setAlign(Paint.Align.CENTER).setData(reportEntity.getParties());
            CellObject c3 = CellObject.builder()
                    .setData(reportHelper.GetFormattedAmountWithSymbol(reportEntity.getDebitsum()))
                    .setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(Color.RED);
            CellObject c4 = CellObject.builder()
                    .setData(reportHelper.GetFormattedAmountWithSymbol(reportEntity.getCreditsum()))
                    .setAlign(Paint.Align.RIGHT).setRightMargin(5).setColor(getGreenForAmount());
            // The colour follows the sign of the balance, not of the printed total: a balance of 0
            // gives green and a balance of -0.5 gives red.
            CellObject c5 = CellObject.builder()
                    .setData(reportHelper.GetFormattedAmountWithSymbol(reportEntity.getTotal()))
                    .setAlign(Paint.Align.RIGHT).setRightMargin(5)
                    .setColor(reportEntity.getBalance() >= 0 ? getGreenForAmount() : Color.RED);
            addRow(c1, c2, c3, c4, c5);
            index++;
        }
        return super.getDocumentBytes();
    }

    public byte[] saveExcelFile(List<ReportEntity2> result) {
        // An empty list skips the workbook entirely and the method returns null, as it also does
        // after an IOException, so callers must handle a null result.
        if (result.size() > 0) {
            try {
                InputStream ims = context.getAssets().open("pbbc_template.xls");
                POIFSFileSystem fs = new POIFSFileSystem(ims);
                Workbook wb = new HSSFWorkbook(fs);
                CellStyle whiteCellStyle =  wb.createCellStyle();
                CellStyle defaultCellStyle =  wb.createCellStyle();
                whiteCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                whiteCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
                defaultCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                // Apache POI's getSheet returns null when the template has no sheet of this name,
                // and the first createRow would then fail.
                Sheet sheet = wb.getSheet("Party_Balance_By_Category");
                int index = 0;
                int slno=1;
                for (ReportEntity2 rptEntity : result) {
                    // data rows start below the template's header rows
                    Row row = sheet.createRow(index + 3);
                    row.createCell(SLNO_COLUMN_INDEX).setCellValue(slno);
                    // Columns 1 to 5 hold parties, party count, debit, credit and total, so unlike
                    // the PDF table the Excel sheet also carries the party count.
                    row.createCell(1).setCellValue(rptEntity.getParties());
                    row.createCell(2).setCellValue(rptEntity.getPartycount());
                    row.createCell(3).setCellValue(rptEntity.getDebitsum());
                    row.createCell(4).setCellValue(rptEntity.getCreditsum());
                    row.createCell(5).setCellValue(rptEntity.getTotal());
                    slno++;
                    index++;
                }

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The finished workbook is written into an in-memory stream, and its byte array is
                // returned to the caller.
                wb.write(bos);
                return bos.toByteArray();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public byte[] createReport() {
        // Any format other than PDF, including a null format, takes the Excel path.
        return filter.getReportFormatType() == ReportFormatType.PDF ? savePdfFile(summaryReports) : saveExcelFile(summaryReports);
    }
}

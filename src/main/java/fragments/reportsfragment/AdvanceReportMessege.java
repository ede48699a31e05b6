/*
 * Mutable description of one advance-report request: its format, operation, report type, target
 * and file name. builder() returns an empty instance. Each setter returns the same object, so
 * calls can be chained, for example builder().setReportFormatType(f).setSelectedReportType(t).
 */
package fragments.reportsfragment;

import android.content.Context;

import com.e8.common.enums.AdvanceReportType;
import com.e8.common.enums.ReportFormatType;
import com.e8.common.enums.ReportOperationType;
import com.e8.common.enums.ReportTarget;

public class AdvanceReportMessege {
    private ReportFormatType reportFormatType;
    private ReportOperationType reportOperationType;
    private AdvanceReportType selectedReportType;
    private String filename;
    private ReportTarget reportTarget;

    /**
     * Returns a new instance with every field null until a setter fills it.
     */
    public static AdvanceReportMessege builder(){
        return new AdvanceReportMessege();
    }

    /**
     * Result is the report type's constant name, with spaces removed, then a dot, then the
     * format's constant name. For example, a type named A and a format named B give "A.B". Throws
     * NullPointerException if either the type or the format was never set.
     */
    public String GetResolvedFileName(Context context) {
         return String.format("%s.%s", selectedReportType.name().replace( " ", ""), reportFormatType.name());
    }

    public ReportFormatType getReportFormatType() {
        return reportFormatType;
    }

    public AdvanceReportMessege setReportFormatType(ReportFormatType reportFormatType) {
        this.reportFormatType = reportFormatType;
        return this;
    }

    public ReportOperationType getReportOperationType() {
        return reportOperationType;
    }

    public AdvanceReportMessege setReportOperationType(ReportOperationType reportOperationType) {
        this.reportOperationType = reportOperationType;
        return this;
    }

    public AdvanceReportType getSelectedReportType() {
        return selectedReportType;
    }

    public AdvanceReportMessege setSelectedReportType(AdvanceReportType selectedReportType) {
        this.selectedReportType = selectedReportType;
        return this;
    }

    public ReportTarget getReportTarget() {
        return reportTarget;
    }

    public AdvanceReportMessege setReportTarget(ReportTarget reportTarget) {
        this.reportTarget = reportTarget;
        return this;
    }

    public String getFilename() {
        return filename;
    }

    public AdvanceReportMessege setFilename(String filename) {
        this.filename = filename;
        return this;
    }
}

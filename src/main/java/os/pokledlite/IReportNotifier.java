/*
 * Callback for finished report generation: the implementer gets the requesting entity, the report
 * bytes, and the operation, format and advance report type used.
 */
package os.pokledlite;

import com.daltavo.models.BaseEntity;

import com.e8.common.enums.AdvanceReportType;
import com.e8.common.enums.ReportFormatType;
import com.e8.common.enums.ReportOperationType;

/**
 * @brief Notified when report generation is done
 */
public interface IReportNotifier {
    void GenerateReportComplete(BaseEntity sender, byte[] buffer, ReportOperationType opType, ReportFormatType reportType,
                                AdvanceReportType advanceReportType);
}

package os.pokledlite;

import com.daltavo.models.BaseEntity;

import models.LPTypes;

/**
 * @brief Notified when report generation is done
 */
public interface IReportNotifier {
    /**
     * Called when a report is ready. buffer holds the generated report data.
     */
    void GenerateReportComplete(BaseEntity sender, byte[] buffer, LPTypes.ReportOperationType opType, LPTypes.ReportFormatType reportType,
                                LPTypes.AdvanceReportType advanceReportType);
}

/*
 * Callbacks a report repository uses to deliver a summary, generated report bytes, a saved report
 * id, or a failure.
 */
package fragments.reportsfragment;

import repository.IView;

import com.e8.common.models.Summary;

public interface ReportSummaryView extends IView {
    void onSummaryReportSuccess(Summary summary);

    void onReportCreationSuccessfull(byte[] reportArray, AdvanceReportMessege messege);

    void onReportSavedSuccess(Long id);

    void onFailureCreateReport(Throwable throwable);
}

/*
 * Callbacks for a screen that lists parties with their IOB values and builds reports from them.
 * They report a loaded list, failures, a created report, a load event or a saved report id.
 */
package fragments.reportsfragment;

import entity.CustomerWithIob;

import java.util.List;

import repository.IView;

public interface CustomerWithIobReportFragmentView extends IView {
    void onSuccessGetPartiesByIob(List<CustomerWithIob> customerWithIobList);

    void onFailureGetEntries();

    void onFailureReportCreation(Throwable ex);

    void onReportCreationSuccessfull(byte[] reportBytes, AdvanceReportMessege advanceReportMessege);

    void onLoad();
    void onReportSavedSuccess(Long reportId);
}

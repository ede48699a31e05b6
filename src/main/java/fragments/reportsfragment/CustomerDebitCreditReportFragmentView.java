/*
 * Callbacks that a debit/credit report screen implements to receive results. They deliver
 * generated report bytes together with their message, a customer's ledger entries, or the id of a
 * saved report. Separate callbacks signal failure to create a report or to load entries.
 */
package fragments.reportsfragment;

import com.e8.dtos.eventmessages.ReportFragmentMessege;

import entity.CustomerLedgerWithDetails;

import java.util.List;

import repository.IView;

public interface CustomerDebitCreditReportFragmentView extends IView {
    void onSuccessReportDataGenerated(byte[] bytes, ReportFragmentMessege reportFragmentMessege);

    void onFailureReportCreation();

    /**
     * Delivers finished report bytes along with the AdvanceReportMessege that describes them,
     * which can supply the file name.
     */
    void onReportCreationSuccessfull(byte[] bytes, AdvanceReportMessege message);

    void onSuccessGetEntriesByCustomer(List<CustomerLedgerWithDetails> customerLedgerWithDetailList);

    void onFailureGetEntries();

    void onReportSavedSuccess(Long aLong);
}

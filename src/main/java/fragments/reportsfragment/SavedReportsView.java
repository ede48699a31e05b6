/*
 * Callbacks for delivering the saved user reports list and confirming a report deletion.
 */
package fragments.reportsfragment;

import repository.IView;

import com.e8.entities.dbEntities.UserReports;

import java.util.List;

public interface SavedReportsView extends IView {

    void onSuccessFetchSavedReports(List<UserReports> ur);

    void onSuccessDeleteReport();
}

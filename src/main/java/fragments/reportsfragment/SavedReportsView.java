package fragments.reportsfragment;

import base.IView;

import entity.UserReports;

import java.util.List;

/**
 * Callbacks that deliver the saved reports list and the deletion result.
 */
public interface SavedReportsView extends IView {

    void onSuccessFetchSavedReports(List<UserReports> ur);

    void onSuccessDeleteReport();
}

/*
 * View callbacks reporting whether a sample-data request failed or succeeded.
 */
package os.pokledlite;

import repository.IView;

public interface AccountSettingsView extends IView {
    void onFailed();
    void onSuccessSampleData();
}

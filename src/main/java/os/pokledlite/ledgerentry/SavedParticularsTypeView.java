/*
 * Declares the success and failure callbacks a view gets after loading, saving or deleting saved
 * particulars categories; only the delete failure carries the error.
 */
package os.pokledlite.ledgerentry;

import repository.IView;

import com.e8.entities.dbEntities.SavedParticularsCategory;

import java.util.List;

public interface SavedParticularsTypeView extends IView {
    public void onSuccessGetType(List<SavedParticularsCategory> data);
    public void onFailureGetType();
    public void onSuccessSaveType();
    public void onFailureSaveType();
    public void onSuccessDeleteType();
    public void onFailureDeleteType(Throwable e);


}

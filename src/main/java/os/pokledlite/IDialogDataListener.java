/*
 * Declares a generic callback that receives one object of type T.
 */
package os.pokledlite;

public interface IDialogDataListener<T> {
    public void SetDialogData(T obj);
}

/*
 * Declares one no-argument callback, onRegistered, for implementers to receive.
 */
package os.pokledlite;

public interface IRegisterListener {
    public void onRegistered();
}

/*
 * Callbacks that a registration screen implements to learn each registration attempt's outcome.
 */
package os.pokledlite.registration;

import repository.IView;

public interface RegistrationView extends IView {
    void onSuccessfullRegistration(boolean isEmailrequired);
    void onLoginNotAvailable();
    void onFailureRegistration(Throwable throwable);
}

/*
 * Handles uncaught thread exceptions by logging the exception's localized message at error level
 * and passing the throwable to Firebase Crashlytics' recordException.
 */
package os.pokledlite;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class GlobalThreadHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "GlobalThreadHandler";

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable e) {

        Log.e(TAG, "uncaughtException: " + e.getLocalizedMessage());

        FirebaseCrashlytics.getInstance().recordException(e);

    }

}

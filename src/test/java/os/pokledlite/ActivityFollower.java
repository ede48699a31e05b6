package os.pokledlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts the manifest's launcher activity and follows the activities the app starts,
 * running the main looper while the app works on its background threads.
 */
public final class ActivityFollower {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Every activity started so far, in order; the last one is showing. */
    public final List<Activity> started = new ArrayList<>();
    /** Their controllers, in the same order. */
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * Starts the host as a device does ({@link #startHost()}), then the launcher activity, and
     * follows the app until it stops starting activities.
     */
    public Activity launch() throws Exception {
        startHost();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Does for the test's Application what the host does on a device before the app runs: the
     * manifest's Firebase and WorkManager start-up providers (Robolectric runs none), and the
     * device path of the ledger files. Firebase's apps and the default event bus live in static
     * fields that outlive a test, so they are started afresh: the activities of an earlier test
     * are never destroyed and would answer this test's events.
     */
    static void startHost() throws Exception {
        linkDeviceDatabases();
        // On a device the app runs in the process named by its package; WorkManager runs work only there.
        app().getApplicationInfo().processName = app().getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(app().getPackageName());
        // FileProvider keeps the first test's app directories in a static cache; each test has its own.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app().getPackageName() + ".firebaseinitprovider");
        // The app reads api_endpoint when it builds HttpHelper; the defaults are written asynchronously.
        com.google.android.gms.tasks.Task<Void> defaults = com.google.firebase.remoteconfig.FirebaseRemoteConfig
                .getInstance().setDefaultsAsync(R.xml.remote_config);
        waitFor(defaults::isComplete);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        androidx.work.WorkManager.initialize(app(), new androidx.work.Configuration.Builder().build());
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app reads and writes its ledger files at the device path data/data/<package>/databases/,
     * relative to the process's directory, which is the root on a device. Robolectric keeps the
     * databases in a directory of its own for each test, so the path is linked to that directory.
     */
    static void linkDeviceDatabases() throws java.io.IOException {
        Application app = RuntimeEnvironment.getApplication();
        java.nio.file.Path databases = app.getDatabasePath("ledger.db").getParentFile().toPath().toAbsolutePath();
        java.nio.file.Files.createDirectories(databases);
        java.nio.file.Path link = java.nio.file.Paths.get("data", "data", app.getPackageName(), "databases");
        java.nio.file.Files.createDirectories(link.getParent());
        java.nio.file.Files.deleteIfExists(link);
        java.nio.file.Files.createSymbolicLink(link, databases);
    }

    /** Follows the activities started from now on; returns the one showing at the end. */
    public Activity follow() throws Exception {
        return follow(next());
    }

    public Activity follow(Intent intent) throws Exception {
        while (intent != null) {
            controllers.add(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup());
            started.add(controllers.get(controllers.size() - 1).get());
            intent = next();
        }
        return started.get(started.size() - 1);
    }

    /** Runs the main looper until the app starts an activity, for up to 5 seconds. */
    private Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds, for up to 5 seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}

/*
 * Checks backup and restore by counting rows in the customer table, while the main screen runs
 * under Robolectric with a StubServer and storage permissions granted. party and parties insert
 * and count customers straight through the current database. fileAction opens the backup dialog
 * from a menu id and picks phone memory. It then skips started activities until one carries the
 * requested picker action, and answers that one with a temporary file's Uri. The expected counts
 * follow from when each party is added relative to the backup and the restore.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.e8.data.LedgerDb;
import com.e8.entities.dbEntities.Customer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** D1: a backup to a file from the app menu, and a restore from it. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private StubServer server;
    private final ActivityFollower app = new ActivityFollower();

    @Before
    public void start() throws Exception {
        server = StubServer.start(8085);
        // Read and write external storage are granted to the application before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void backupToFileThenRestoreBringsTheDataBack() throws Exception {
        MainActivity main = (MainActivity) MainScreen.open(app);
        party("Asha");
        // The temporary file starts empty, so a positive length shows that the backup was written.
        File file = File.createTempFile("backup", ".txt");

        fileAction(main, 218, Intent.ACTION_CREATE_DOCUMENT, file);
        assertTrue(ActivityFollower.waitFor(() -> file.length() > 0));

        // Ravi is added after the backup, so the file holds only Asha while the table has 2 rows.
        party("Ravi");
        assertEquals(2, parties());
        fileAction(main, 219, Intent.ACTION_OPEN_DOCUMENT, file);
        // After the restore the count falls from 2 to 1, because Ravi was never in the backup.
        assertTrue(ActivityFollower.waitFor(() -> parties() == 1));
        // The restored ledger takes new rows.
        Screens.paid();
        PartyExtrasTest.addParty(main, "Ivan After Backup");
        // Asha from the restore plus the newly added party gives 2.
        assertEquals(2, parties());
    }

    @Test
    public void aFileThatIsNotABackupRestoresNothing() throws Exception {
        MainActivity main = (MainActivity) MainScreen.open(app);
        party("Asha");
        File file = File.createTempFile("notes", ".txt");
        java.nio.file.Files.write(file.toPath(), "shopping list: rice, salt".getBytes("UTF-8"));

        fileAction(main, 219, Intent.ACTION_OPEN_DOCUMENT, file);
        // The unrelated text leaves the table as it was, so the count stays at the one party added
        // before.
        assertEquals(1, parties());
    }

    /** Backup (menu 218) or restore (219) to or from a file: the picker is answered with the file. */
    static void fileAction(MainActivity main, int menu, String action, File file) throws Exception {
        Screens.menu(main, menu);
        androidx.fragment.app.Fragment dialog = Screens.shown(main, "BK");
        // Phone memory is chosen before submit, and the loop below then looks for an activity that
        // carries the picker action.
        dialog.requireView().findViewById(R.id.rdphonememory).performClick();
        dialog.requireView().findViewById(R.id.submit).performClick();
        ShadowActivity shadow = shadowOf(main);
        // This is a one-element array so that the waitFor lambda can keep the intent it took.
        ShadowActivity.IntentForResult[] picked = new ShadowActivity.IntentForResult[1];
        // the screens started before (the main screen itself, the permission helper's screen) come first
        do {
            assertTrue(ActivityFollower.waitFor(() -> (picked[0] = shadow.getNextStartedActivityForResult()) != null));
            // Activities under com.karumi are built and set up so that their flow runs; any other
            // non-matching intent is just passed over.
            if (picked[0].intent.getComponent() != null && picked[0].intent.getComponent().getClassName().startsWith("com.karumi")) {
                org.robolectric.Robolectric.buildActivity(Class.forName(picked[0].intent.getComponent().getClassName())
                        .asSubclass(Activity.class), picked[0].intent).setup();
            }
        } while (!action.equals(picked[0].intent.getAction()));
        // The intent that was found gets RESULT_OK with the file's Uri, as the picker's answer.
        shadow.receiveResult(picked[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static void party(String name) {
        Customer party = new Customer();
        party.setFirst_name(name);
        PLApplication.getComponents().getCurrentDb().getCustomerDao().insertCustomer(party);
    }

    static int parties() {
        LedgerDb db = PLApplication.getComponents().getCurrentDb();
        // The cursor is closed by try-with-resources; a count query yields one row, so moveToFirst
        // needs no check.
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("select count(*) from customer")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}

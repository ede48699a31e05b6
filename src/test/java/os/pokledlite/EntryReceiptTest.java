/*
 * Attaches a receipt photo to an entry, reusing the helpers of PartiesAndEntriesTest and the
 * crop-from-file flow of HelpAndDevicesTest. The test grants the camera permission, opens the
 * entry's receipt menu and crops a photo from a file. It waits for one stored receipt with a local
 * path, then reopens the menu and checks that the carousel image survives a share.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.e8.entities.dbEntities.LedgerEntryReceipts;
import stubserver.StubServer;

/** A receipt photo attached to an entry from a file, through the entry's context menu (P2/P4). */
@RunWith(RobolectricTestRunner.class)
public class EntryReceiptTest {
    private StubServer server;
    /**
     * An instance kept only to reach the helper methods; its main field is assigned in
     * openMainScreen before any helper runs.
     */
    private final PartiesAndEntriesTest steps = new PartiesAndEntriesTest();

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        steps.main = (androidx.fragment.app.FragmentActivity) MainScreen.open(new ActivityFollower());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(instrumentedPackages = "com.canhub.cropper", shadows = HelpAndDevicesTest.ShadowCropperWithoutGpu.class)
    public void aReceiptPhotoFromAFileIsStoredForTheEntryAndShown() throws Exception {
        Screens.paid();
        steps.addParty("Alice");
        steps.addEntry("Alice", "Goods sold", "500", R.id.credit);
        // The camera permission is granted before the receipt menu opens.
        shadowOf(steps.main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        steps.entryMenu("Goods sold", R.id.receipt);
        HelpAndDevicesTest.cropPhotoFromAFile(steps.main);
        long id = PartiesAndEntriesTest.entry("Goods sold").getId();
        // A one-element array lets the await lambda keep the last list it read.
        List<LedgerEntryReceipts>[] stored = new List[1];
        PartiesAndEntriesTest.await(() -> !(stored[0] = PartiesAndEntriesTest.db().getLedgerEntryReceiptsDao()
                .getLedgerEntriesReceiptsByLedgerEntryId(id).blockingGet()).isEmpty());
        assertEquals(1, stored[0].size());
        assertNotNull(stored[0].get(0).getLocalPath());
        steps.entryMenu("Goods sold", R.id.receipt);
        // Opening the receipt item again now shows the PD view, with a carousel of the stored
        // receipts.
        RecyclerView carousel = steps.showing("PD").requireView().findViewById(R.id.recycler);
        PartiesAndEntriesTest.await(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 1);
        // Sharing the shown receipt leaves its bitmap to the view, which still draws it.
        View[] page = new View[1];
        // A page counts as loaded once its loader is gone and its image holds a BitmapDrawable;
        // only then is the share clicked.
        PartiesAndEntriesTest.await(() -> (page[0] = carousel.getLayoutManager().findViewByPosition(0)) != null
                && page[0].findViewById(R.id.loaderContainer).getVisibility() == View.GONE
                && ((ImageView) page[0].findViewById(R.id.carousel_image_view)).getDrawable() instanceof BitmapDrawable);
        ImageView image = page[0].findViewById(R.id.carousel_image_view);
        page[0].findViewById(R.id.recieptShare).performClick();
        assertFalse(((BitmapDrawable) image.getDrawable()).getBitmap().isRecycled());
    }
}

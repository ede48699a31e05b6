package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.e8.common.enums.BottomSheetMenuType;
import com.e8.common.enums.BottomsheetContextMenuEvent;
import com.e8.dtos.event.CustomerBalanceSyncEvent;
import com.e8.dtos.event.CustomerSubject;
import com.e8.dtos.event.TabLayoutEvent;
import com.e8.entities.dbEntities.Customer;
import com.e8.entities.dbEntities.LedgerEntry;
import com.e8.entities.dbEntities.LogEntry;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import data.HttpHelper;
import dialogs.DateCurrencySettingsDialog;
import fragments.controlpanel.BottomSheetHandleActionEvent;
import fragments.homefragments.CustomerFragment;
import models.RegisterPacket;
import stubserver.StubServer;

/** D2 and D3: backup to and restore from the server, a sync worker's upload, moving the data and one party, through the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SyncAndTransferTest {
    private StubServer server;
    private MainActivity main;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void start() throws Exception {
        server = StubServer.start(8085);
        main = (MainActivity) MainScreen.open(new ActivityFollower());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void backupToTheServerFromTheMenuIsRestoredFromIt() throws Exception {
        // With no backup on the server yet, a restore writes nothing and its log entry says so.
        cloud(219);
        assertTrue(background(() -> restoreLogs().size() == 1));
        assertEquals(main.getString(R.string.retry_action), restoreLogs().get(0).getData());

        BackupTest.party("Asha");
        cloud(218);
        String ledger = PLApplication.getComponents().getActivityComponent().getSettingsHelper().getDatabaseIdFromSP();
        assertTrue(background(() -> http().ReceiveDatabackup(ledger).getStatus() == -1));

        BackupTest.party("Ravi");
        cloud(219);
        assertTrue(background(() -> BackupTest.parties() == 1));
    }

    @Test
    public void allDataMovesToAnotherPhoneByTheTransferCode() throws Exception {
        BackupTest.party("Asha");
        // A party code that this user sends; the next user imports it after the transfer.
        String party = sendPartyCode();
        register("mover@example.test", "13579");
        View sender = openTransfer();
        sender.findViewById(R.id.btnFromAction).performClick();
        sender.findViewById(R.id.source).performClick();
        String code = qr(sender.findViewById(R.id.qrcode));
        sender.findViewById(R.id.btnDone).performClick();

        // One app plays both phones: the receiver's own row, added after its dialog's backup, gives way to the sender's ledger.
        View receiver = openTransfer();
        BackupTest.party("Ravi");
        receiver.findViewById(R.id.btnToAction).performClick();
        receiver.findViewById(R.id.destination).performClick();
        // The PIN pad shows once a code is scanned.
        assertEquals(View.GONE, receiver.findViewById(R.id.pinpad).getVisibility());
        scanned(code);
        assertEquals(View.VISIBLE, receiver.findViewById(R.id.pinpad).getVisibility());
        OnboardingTest.type(receiver.findViewById(R.id.pinpad), "13579");
        // The dialog closes once the received ledger is in place.
        assertTrue(background(() -> main.getSupportFragmentManager().findFragmentByTag("SUPPORT") == null));
        assertTrue(background(() -> BackupTest.parties() == 1));
        assertEquals("Asha", PLApplication.getComponents().getCurrentDb().getCustomerDao().getCustomers().blockingGet().get(0).getFirst_name());
        // The received ledger takes new rows.
        Screens.paid();
        PartyExtrasTest.addParty(main, "Ivan After Transfer");
        assertTrue(background(() -> BackupTest.parties() == 2));
        // So does a party imported in the same session.
        importParty(party);
        assertTrue(background(() -> BackupTest.parties() == 3));
    }

    @Test
    public void aPartySentThroughTheServerIsReceivedByAnotherUser() throws Exception {
        BackupTest.party("Asha");
        long asha = PLApplication.getComponents().getCurrentDb().getCustomerDao().getCustomers().blockingGet().get(0).getId();
        entry(asha, 500f, 1);
        entry(asha, 200f, 0);

        String code = sendPartyCode();

        // The other phone: another user signed in, with a ledger that lacks the party.
        register("other@example.test", "24680");
        PLApplication.getComponents().getCurrentDb().getOpenHelper().getWritableDatabase().execSQL("delete from ledgerentry");
        PLApplication.getComponents().getCurrentDb().getOpenHelper().getWritableDatabase().execSQL("delete from customer");
        importParty(code);
        assertTrue(background(() -> BackupTest.parties() == 1));
        Customer received = PLApplication.getComponents().getCurrentDb().getCustomerDao().getCustomers().blockingGet().get(0);
        assertEquals("Asha", received.getFirst_name());
        assertEquals(2, PLApplication.getComponents().getCurrentDb().getLedgerEntryDao().getLedgerEntries(received.getId()).blockingGet().size());
    }

    @Test
    @Config(instrumentedPackages = "com.canhub.cropper", shadows = HelpAndDevicesTest.ShadowCropperWithoutGpu.class)
    public void aNewBusinessLogoIsUploadedByItsSyncWorker() throws Exception {
        Screens.paid();
        Screens.menu(main, 202);
        Screens.shown(main, "ManageAccount").requireView().findViewById(R.id.addAccount).performClick();
        AddBusinessDialog add = Screens.shown(main, "BD");
        add.binding.edbusinessName.setText("Branch");
        for (View format : new View[] {add.binding.currencySymbol, add.binding.dateFormat, add.binding.amountFormat}) {
            format.performClick();
            DateCurrencySettingsDialog pick = Screens.shown(main, "DSD");
            Screens.row(pick.binding.rvData, 0).performClick();
            assertTrue(ActivityFollower.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DSD") == null));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.binding.companyLogo.performClick();
        cropPhoto();
        add.binding.saveAccount.performClick();

        byte[][] uploaded = new byte[1][];
        assertTrue(background(() -> {
            http().GetAccountImage(add.accountUUID, bytes -> { uploaded[0] = bytes; return kotlin.Unit.INSTANCE; });
            return uploaded[0] != null;
        }));
    }

    /** Waits up to 15 s: the app's background work (workers, uploads) is slow on a loaded machine. */
    private static boolean background(java.util.function.BooleanSupplier done) throws InterruptedException {
        return ActivityFollower.waitFor(done) || ActivityFollower.waitFor(done) || ActivityFollower.waitFor(done);
    }

    private static List<LogEntry> restoreLogs() {
        return PLApplication.getComponents().getCurrentDb().getLogEntryDao().getAllByTypeId(5).blockingGet();
    }

    private static HttpHelper http() {
        return PLApplication.getComponents().getActivityComponent().getHttpHelper();
    }

    /** Backup (menu 218) or restore (219) with the server option of the menu's dialog. */
    private void cloud(int menu) throws Exception {
        Screens.menu(main, menu);
        Fragment dialog = Screens.shown(main, "BK");
        ((RadioGroup) dialog.requireView().findViewById(R.id.grpRadioType)).check(R.id.rdcloud);
        dialog.requireView().findViewById(R.id.submit).performClick();
    }

    /** Opens the transfer dialog from the menu; it backs the ledger up as it opens: waits for that. */
    private View openTransfer() throws Exception {
        long before = prefs.getLong("lastbackupdate", 0);
        Screens.menu(main, 220);
        View dialog = Screens.shown(main, "SUPPORT").requireView();
        assertTrue(background(() -> prefs.getLong("lastbackupdate", 0) > before));
        return dialog;
    }

    /** The text of the QR code the view shows, once it shows one. */
    private static String qr(ImageView view) throws Exception {
        assertTrue(ActivityFollower.waitFor(() -> view.getVisibility() == View.VISIBLE && view.getDrawable() instanceof BitmapDrawable));
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Sends the first party from its menu and returns the code its dialog shows; the dialog is closed. */
    private String sendPartyCode() throws Exception {
        partyMenu();
        EventBus.getDefault().post(new CustomerSubject(0, null, BottomsheetContextMenuEvent.partyexport));
        View export = Screens.shown(main, "partyexport").requireView();
        export.findViewById(R.id.source).performClick();
        String code = qr(export.findViewById(R.id.qrcode));
        export.findViewById(R.id.close).performClick();
        return code;
    }

    /** Opens party import from the status bar menu and scans the code. */
    private void importParty(String code) throws Exception {
        BottomSheetHandleActionEvent.Companion.SendEvent(BottomSheetMenuType.PartyImport);
        Screens.shown(main, "partyimport");
        scanned(code);
    }

    /** Answers the scanner the app started with the code, as the scanning screen does. */
    private void scanned(String code) throws Exception {
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        do {
            assertTrue(ActivityFollower.waitFor(() -> (scan[0] = shadow.getNextStartedActivityForResult()) != null));
        } while (!"com.google.zxing.client.android.SCAN".equals(scan[0].intent.getAction()));
        shadow.receiveResult(scan[0].intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Answers the photo chooser with a picture file and crops it on the capture screen the app starts. */
    private void cropPhoto() throws Exception {
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        assertTrue(ActivityFollower.waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivityForResult()) != null));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(chooser[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent[] capture = new Intent[1];
        assertTrue(ActivityFollower.waitFor(() -> (capture[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && capture[0].getComponent() != null));
        CaptureActivity capturing = Robolectric.buildActivity(CaptureActivity.class, capture[0]).setup().get();
        assertTrue(ActivityFollower.waitFor(() -> capturing.getBinding().cropImageView.getCroppedImage() != null));
        capturing.findViewById(R.id.crop).performClick();
    }

    /** Registers another user on the server and leaves them signed in, as a login does. */
    private void register(String user, String pin) throws Exception {
        RegisterPacket packet = new RegisterPacket();
        packet.setEmail(user);
        packet.setPin(pin);
        boolean[] done = new boolean[1];
        http().RegisterUser(packet, new data.IActivityCallBack<models.RegistrationResponse>() {
            public void Complete(models.RegistrationResponse response) { done[0] = true; }
            public void Error(Throwable e) { throw new AssertionError(e); }
        });
        assertTrue(ActivityFollower.waitFor(() -> done[0]));
        prefs.edit().putString("CURRENT_USER_NAME", user).putString("CURRENT_USER_PIN", pin).commit();
    }

    private static void entry(long party, float amount, int type) {
        LedgerEntry entry = new LedgerEntry();
        entry.setCustomer_id(party);
        entry.setAmount(amount);
        entry.setType(type);
        entry.setEntrydate(System.currentTimeMillis());
        entry.setParticulars("Goods");
        PLApplication.getComponents().getCurrentDb().getLedgerEntryDao().insertLedgerEntry(entry);
    }

    /** Taps the first row of the parties tab, which opens the party menu and selects the party. */
    private void partyMenu() throws Exception {
        EventBus.getDefault().post(new TabLayoutEvent(1));
        EventBus.getDefault().post(new CustomerBalanceSyncEvent());
        assertTrue(ActivityFollower.waitFor(() -> find(CustomerFragment.class) != null));
        CustomerFragment parties = find(CustomerFragment.class);
        Screens.row(parties.requireView().findViewById(R.id.rvParties), 0).performClick();
        assertTrue(ActivityFollower.waitFor(() -> parties.getChildFragmentManager().findFragmentByTag("bottomsheet") != null));
    }

    private <T extends Fragment> T find(Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }
}

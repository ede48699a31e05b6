/*
 * Opens the main screen against a stub server on a fixed port and drives features reached from the
 * menu: push messages, inbox, desktop login, shared users, help, support, devices and photo
 * picking. Dialogs are opened by menu code and tag through AccountAndSettingsTest helpers. Results
 * are checked either in the views or in what the stub server recorded, read through Recorded.
 * Every asynchronous result is polled with ActivityFollower.waitFor. ShadowCropperWithoutGpu and
 * cropPhotoFromAFile are shared with the invoice tests, which pick receipt photos the same way.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.pokledlite.AccountAndSettingsTest.dialogView;
import static os.pokledlite.AccountAndSettingsTest.openFromMenu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import com.e8.common.enums.PLContentType;
import com.e8.data.dao.notifications.MessagesDao;
import os.AppSettingsHelper;
import os.Encryptor;
import stubserver.Recorded;
import stubserver.StubServer;
import va.VirtualAssistantDialog;

/** Push messages, desktop login, shared users, help, devices and photos, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndDevicesTest {
    /**
     * Used for started intents, granted permissions, preferences and the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private FragmentActivity main;

    @Before
    public void openMainScreen() throws Exception {
        // The same fixed port as the other test classes; it is stopped in the method after each
        // test.
        server = StubServer.start(8085);
        main = (FragmentActivity) MainScreen.open(new ActivityFollower());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pushMessagesGiveATemporaryLicenceAndShowAUserMessage() throws Exception {
        // Robolectric creates and starts the service, so onMessageReceived can be called on it
        // directly.
        PocketLedgerMessagingService service = Robolectric.setupService(PocketLedgerMessagingService.class);
        AppSettingsHelper settings = PLApplication.getComponents().getActivityComponent().getSettingsHelper();
        // Expiry one day ahead: now plus 86,400,000 ms.
        String expiry = String.valueOf(System.currentTimeMillis() + 86_400_000L);
        // A silent message with the licence_override metadata carries the expiry as its payload;
        // the settings then report a temporary licence.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mode", "silent")
                .addData("metadata", "licence_override").addData("payload", expiry).build());
        assertTrue(ActivityFollower.waitFor(settings::IsTempLicenceAvailable));

        // A user message opens the UserMessage dialog; the test finds the body text in its title
        // view.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mode", "usermessage")
                .addData("title", "Hello").addData("body", "A new report is out").build());
        View message = dialogView(main, "UserMessage");
        assertEquals("A new report is out", ((TextView) message.findViewById(R.id.title)).getText().toString());
    }

    /** Each ticket sent leaves a "ticket submitted" message in the inbox. */
    @Test
    public void theInboxListsStoredNotificationsAndDeletesOne() throws Exception {
        MessagesDao messages = ((BaseActivity) main).getNotificationsDb().getMessageDao();
        // Counts what is already stored, because earlier tickets in the same app data may have
        // left messages.
        int before = messages.getAllNotifications().blockingGet().size();
        data.HttpHelper http = PLApplication.getComponents().getActivityComponent().getHttpHelper();
        http.SendSupportTicket("first", null, null);
        http.SendSupportTicket("second", null, null);
        // Two tickets give two new messages, as the method's comment says.
        assertTrue(ActivityFollower.waitFor(() -> messages.getAllNotifications().blockingGet().size() == before + 2));

        // Opens the inbox through menu code 200; its list must show the same count as the DAO.
        RecyclerView inbox = openFromMenu(main, "200", "Notification").findViewById(R.id.rvNotifications);
        assertTrue(ActivityFollower.waitFor(() -> inbox.getAdapter().getItemCount() == before + 2));
        // The count before deleting, which the last wait compares against.
        int shown = inbox.getAdapter().getItemCount();
        // The row as the list binds it (the dialog's list is not laid out under Robolectric).
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter adapter = inbox.getAdapter();
        // The row is created and bound by hand at position 0 so its delete button can be clicked.
        RecyclerView.ViewHolder row = adapter.createViewHolder(inbox, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.delete).performClick();
        assertTrue(ActivityFollower.waitFor(() -> messages.getAllNotifications().blockingGet().size() == shown - 1));
    }

    @Test
    public void desktopLoginPostsTheScannedCode() throws Exception {
        openFromMenu(main, "225", "DL").findViewById(R.id.ctaDesktopLogin).performClick();
        ShadowActivity shadow = shadowOf(main);
        // One-slot array, so the polling lambda can keep the intent it found.
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        assertTrue(ActivityFollower.waitFor(() -> (scan[0] = shadow.getNextStartedActivityForResult()) != null));
        // The app asks the ZXing scan action for a result.
        assertEquals("com.google.zxing.client.android.SCAN", scan[0].intent.getAction());
        // The scan result is the session text encrypted with Encryptor. The app must turn it back
        // into plain text before posting it, since the server record is checked for the plain
        // text.
        String code = new Encryptor("TRANSFER_KEY_PLACEHOLDER").encryptHard("dtl:desk-1");
        shadow.receiveResult(scan[0].intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        assertTrue(ActivityFollower.waitFor(() -> Recorded.desktopLogins(server, MainScreen.USER).contains("dtl:desk-1")));
    }

    @Test
    public void aSharedUserIsAddedListedAndRemoved() throws Exception {
        // Menu code 212 opens a bottom sheet whose pages are hosted by a NavHostFragment.
        openFromMenu(main, "212", "bottomsheet");
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentByTag("bottomsheet")
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The list page's add button moves to the details page; the wait holds until that page's
        // permission table exists.
        current(host).getView().findViewById(R.id.addUser).performClick();
        assertTrue(ActivityFollower.waitFor(() -> current(host).getView() != null
                && current(host).getView().findViewById(R.id.permissionTable) != null));
        View details = current(host).getView();
        ((EditText) details.findViewById(R.id.userEmail)).setText("clerk@example.test");
        ((EditText) details.findViewById(R.id.displayName)).setText("Clerk");
        ((EditText) details.findViewById(R.id.edtPin)).setText("5678");
        // Grants at least one permission, the first chip of the "entries" group, before saving.
        firstChip(details).setChecked(true);
        details.findViewById(R.id.addUser).performClick();

        // Filled by the wait, since the list page replaces the details page after saving.
        RecyclerView[] users = new RecyclerView[1];
        assertTrue(ActivityFollower.waitFor(() -> current(host).getView() != null
                && (users[0] = current(host).getView().findViewById(R.id.userList)) != null
                && users[0].getAdapter().getItemCount() == 1));
        // The row has to be laid out before its delete icon can be clicked.
        assertTrue(ActivityFollower.waitFor(() -> users[0].findViewHolderForAdapterPosition(0) != null));
        users[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        assertTrue(ActivityFollower.waitFor(() -> users[0].getAdapter().getItemCount() == 0));
    }

    /** Remote config can't be fetched here: the assistant opens the shipped page, which the stub server serves. */
    @Test
    public void virtualAssistantOpensItsShippedPage() throws Exception {
        // Menu code 211 opens the help dialog.
        openFromMenu(main, "211", "HELP").findViewById(R.id.virtualAssistant).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VirtualAssistantDialog.class.getName(), started.getComponent().getClassName());
        Activity assistant = Robolectric.buildActivity(VirtualAssistantDialog.class, started).setup().get();
        String url = shadowOf((WebView) assistant.findViewById(R.id.wv)).getLastLoadedUrl();
        // Requests the URL the WebView loaded; the stub server must answer it with an HTML page.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertEquals("text/html", page.getContentType());
    }

    @Test
    public void aSupportTicketReachesTheServer() throws Exception {
        openFromMenu(main, "211", "HELP").findViewById(R.id.contactSupport).performClick();
        View support = dialogView(main, "support");
        ((EditText) support.findViewById(R.id.messege)).setText("Printing fails");
        ((TextView) support.findViewById(R.id.phonenumber)).setText("+15550001234");
        // WhatsApp support reads the support number, which has no fetched value here; the click is logged.
        support.findViewById(R.id.waSupport).performClick();
        assertTrue(ActivityFollower.waitFor(() -> Recorded.tickets(server).size() == 1));
        // Stored credentials and the PIN stay out of the ticket.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tempusercreds", "owner-4321").commit();
        support.findViewById(R.id.send).performClick();
        assertTrue(ActivityFollower.waitFor(() -> Recorded.tickets(server).size() == 2));
        String ticket = Recorded.tickets(server).get(1);
        // The ticket joins the message and the phone number as "<message> phone:<number>".
        assertTrue(ticket.contains("Printing fails phone:+15550001234"));
        assertFalse(ticket.contains("owner-4321") || ticket.contains("CURRENT_USER_PIN"));
    }

    @Test
    public void theDeviceListComesFromTheServer() throws Exception {
        View account = openFromMenu(main, "222", "Account");
        TextView link = account.findViewById(R.id.showDevices);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        RecyclerView devices = dialogView(main, "CF").findViewById(R.id.rvDevices);
        // At least this device: a call left running by an earlier test's app may add its own.
        assertTrue(ActivityFollower.waitFor(() -> devices.getAdapter().getItemCount() >= 1));
    }

    /**
     * The image cropper asks the GPU (EGL) for its largest texture and takes 2048 when none
     * answers; Robolectric has no GPU (EGL is native), so here the cropper gets that answer.
     */
    @Implements(className = "com.canhub.cropper.BitmapUtils")
    public static class ShadowCropperWithoutGpu {
        @Implementation
        protected int getMaxTextureSize() {
            return 2048;
        }
    }

    @Test
    @Config(instrumentedPackages = "com.canhub.cropper", shadows = ShadowCropperWithoutGpu.class)
    public void anAccountPhotoIsChosenFromAFile() throws Exception {
        // Granted before the photo tap, on the same path as the party photo test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openFromMenu(main, "222", "Account").findViewById(R.id.profilepic).performClick();
        cropPhotoFromAFile(main);
        byte[][] uploaded = new byte[1][];
        // Asks the server for the account image on every poll, until a callback delivers bytes.
        assertTrue(ActivityFollower.waitFor(() -> {
            PLApplication.getComponents().getActivityComponent().getHttpHelper()
                    .GetAccountImage(MainScreen.USER, bytes -> { uploaded[0] = bytes; return kotlin.Unit.INSTANCE; });
            return uploaded[0] != null;
        }));
    }

    @Test
    @Config(instrumentedPackages = "com.canhub.cropper", shadows = ShadowCropperWithoutGpu.class)
    public void aPartysPhotoIsChosenFromAFile() throws Exception {
        Screens.paid();
        PartyExtrasTest.addParty(main, "Alice");
        PartyExtrasTest.partyMenu(main, "Alice", R.id.partyedit);
        View party = dialogView(main, "PD");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        party.findViewById(R.id.takePicture).performClick();
        cropPhotoFromAFile(main);
        party.findViewById(R.id.save).performClick();
        // The party row stores the picture's file name once saved; the file must then exist where
        // the FileHelper keeps party pictures.
        PartiesAndEntriesTest.await(() -> PartiesAndEntriesTest.party("Alice").getProfile_pic() != null);
        String photo = PartiesAndEntriesTest.party("Alice").getProfile_pic();
        assertTrue(((BaseActivity) main).getFileHelper().GetPartyProfilePic(photo).exists());
        byte[][] uploaded = new byte[1][];
        PartiesAndEntriesTest.await(() -> {
            // The stub server keeps content by the entity id the upload names, the party's id.
            PLApplication.getComponents().getActivityComponent().getHttpHelper().GetContent(PLContentType.PartyImages,
                    String.valueOf(PartiesAndEntriesTest.party("Alice").getId()),
                    bytes -> { uploaded[0] = bytes; return kotlin.Unit.INSTANCE; });
            // Empty content does not count as uploaded.
            return uploaded[0] != null && uploaded[0].length > 0;
        });
    }

    /** Picks a PNG file in the chooser the app opened and crops it in the capture screen. */
    static void cropPhotoFromAFile(FragmentActivity main) throws Exception {
        Application app = main.getApplication();
        ShadowActivity.IntentForResult[] chooser = new ShadowActivity.IntentForResult[1];
        assertTrue(ActivityFollower.waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivityForResult()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].intent.getAction());
        File photo = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 is ignored for PNG, which is lossless.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(chooser[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent[] capture = new Intent[1];
        // A started intent without a component is skipped; the crop screen is started with an
        // explicit one.
        assertTrue(ActivityFollower.waitFor(() -> (capture[0] = shadowOf(app).getNextStartedActivity()) != null
                && capture[0].getComponent() != null));
        CaptureActivity capturing = Robolectric.buildActivity(CaptureActivity.class, capture[0]).setup().get();
        assertTrue(ActivityFollower.waitFor(() -> capturing.getBinding().cropImageView.getCroppedImage() != null));
        capturing.findViewById(R.id.crop).performClick();
    }

    /**
     * The primary navigation fragment is the page the host currently shows; it changes after each
     * navigation, so callers look it up again on every poll.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The first child of the permission table's view tagged "entries", cast to a Chip.
     */
    private static Chip firstChip(View details) {
        return (Chip) ((ViewGroup) details.findViewById(R.id.permissionTable).findViewWithTag("entries")).getChildAt(0);
    }
}

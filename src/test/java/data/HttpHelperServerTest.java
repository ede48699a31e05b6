/*
 * Drives the app's own HttpHelper and BillingHelper against a stub server. Each call's callback
 * fills shared AtomicReferences, and the test idles the main looper until one is set. The first
 * test registers, is refused a login with the wrong pin, logs in, stores the credentials that
 * later request headers read, then uploads a backup and reads it back. The second checks that the
 * free-plan gate leaves its action unrun. Firebase's init provider must be set up before the app
 * graph is used, and the server must be running before any call.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.e8.common.enums.EntityType;
import com.e8.dtos.UserMetaData;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.BillingHelper;
import fragments.BaseFragment;
import models.RegisterPacket;
import models.RegistrationResponse;
import os.pokledlite.PLApplication;
import stubserver.StubServer;

/** HttpHelper from the app's own graph against the stub server on the default api_endpoint. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperServerTest {
    /**
     * Listens on 8085 for the length of one test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "os.pokledlite.firebaseinitprovider");
        // Started after the provider so each test gets a fresh server.
        server = StubServer.start(8085);
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next one can bind port 8085 again.
        server.stop();
    }

    /** Idles the main looper until the RxAndroid callback has come. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, before the assertion below fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("callback came", done.getAsBoolean());
    }

    /**
     * Adapts the callback interface to two references: success sets result, failure sets error,
     * and await polls either.
     */
    private static <T> IActivityCallBack<T> into(AtomicReference<T> result, AtomicReference<Throwable> error) {
        return new IActivityCallBack<T>() {
            public void Complete(T t) { result.set(t); }
            public void Error(Throwable e) { error.set(e); }
        };
    }

    @Test
    public void registersLogsInAndRoundTripsABackup() throws Exception {
        HttpHelper httpHelper = PLApplication.getComponents().getActivityComponent().getHttpHelper();
        RegisterPacket packet = new RegisterPacket();
        packet.setEmail("owner@example.test");
        packet.setPin("1234");
        // One error reference is shared by all three calls, so it has to be cleared after the
        // expected failure.
        AtomicReference<Throwable> error = new AtomicReference<>();

        AtomicReference<RegistrationResponse> registered = new AtomicReference<>();
        httpHelper.RegisterUser(packet, into(registered, error));
        await(() -> registered.get() != null || error.get() != null);
        assertNull(error.get());
        // The stub answers a registration with the email as the user id.
        assertEquals("owner@example.test", registered.get().getUserId());

        packet.setPin("9999");
        AtomicReference<UserMetaData> refused = new AtomicReference<>();
        httpHelper.LoginUser(packet, into(refused, error));
        await(() -> refused.get() != null || error.get() != null);
        // With pin 9999 the login fails: only the error is set.
        assertNull(refused.get());
        assertNotNull(error.get());

        // Cleared so the next assertNull checks only the second login.
        error.set(null);
        packet.setPin("1234");
        AtomicReference<UserMetaData> loggedIn = new AtomicReference<>();
        httpHelper.LoginUser(packet, into(loggedIn, error));
        await(() -> loggedIn.get() != null || error.get() != null);
        assertNull(error.get());

        // As LoginFragment does after a login: the headers of later calls carry these.
        httpHelper.getSharedPreferences().edit()
                .putString("CURRENT_USER_NAME", "owner@example.test")
                .putString("CURRENT_USER_PIN", "1234").commit();
        byte[] db = "SQLite format 3\0 ledger bytes".getBytes("UTF-8");
        AtomicBoolean uploaded = new AtomicBoolean();
        // The callback is a Kotlin function, so the lambda must return Unit.
        httpHelper.InitiateDatabackup("acct-1", db, ok -> { uploaded.set(ok); return kotlin.Unit.INSTANCE; });
        // Checked without idling the looper, so the test expects the callback to have run before
        // InitiateDatabackup returns.
        assertTrue(uploaded.get());

        BackupFileModel back = httpHelper.ReceiveDatabackup("acct-1");
        // The test expects status -1 and the same bytes back for the account that was uploaded.
        assertEquals(-1, back.getStatus());
        assertArrayEquals(db, back.getData());
        // An account with no upload gets status 0.
        assertEquals(0, httpHelper.ReceiveDatabackup("acct-2").getStatus());
    }

    @Test
    public void freeLimitRefusesWhenUnpaidAndOverTheLimit() {
        BaseFragment holder = new BaseFragment();
        // BillingHelper comes from the app graph by injecting a bare fragment and reading its
        // field.
        PLApplication.getComponents().getActivityComponent().inject(holder);
        BillingHelper billing = holder.getBillingHelper();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AtomicBoolean ran = new AtomicBoolean();
        billing.ShowDialogIfNotAllowed(activity.getSupportFragmentManager(), EntityType.CUSTOMER, () -> ran.set(true));
        // Idling runs anything the helper posted; the action must still not have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ran.get());
    }
}

/*
 * Exercises the business list opened from menu 202, with a StubServer running. onServer posts a
 * business through the HTTP helper and blocks until its callback fires. count runs count(*) over
 * whatever table and clause it is given. The first test adds a second business and switches to it.
 * It then shows that new rows land in the switched-to database but not in the earlier one, which
 * the test opens on its own through Room by its id. The second test puts two businesses on the
 * server and takes the non-current one through view, edit and delete.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.e8.common.enums.BottomSheetMenuType;
import com.e8.data.LedgerDb;
import com.e8.dtos.business.PLBusinessPayload;

import dialogs.CustomerCategoryDialog;
import dialogs.DateCurrencySettingsDialog;
import fragments.controlpanel.BottomSheetHandleActionEvent;
import os.AppSettingsHelper;
import os.pokledlite.account.ManageAccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** D4: businesses added from the app menu's business list, switched to, viewed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    private StubServer server;
    private final ActivityFollower app = new ActivityFollower();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8085);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void secondBusinessAddedAndSwitchedToTakesLaterRows() throws Exception {
        MainActivity main = (MainActivity) MainScreen.open(app);
        Screens.paid();
        AppSettingsHelper settings = PLApplication.getComponents().getActivityComponent().getSettingsHelper();
        // This is the current database id; it names the first business and the .db file opened
        // later.
        String shop = settings.getDatabaseIdFromSP();
        // Posting the current business as Shop means the list counts 2 once Branch is added.
        onServer(new PLBusinessPayload("Shop", shop));

        Screens.menu(main, 202);
        ManageAccountFragment manage = Screens.shown(main, "ManageAccount");
        manage.requireView().findViewById(R.id.addAccount).performClick();
        AddBusinessDialog add = Screens.shown(main, "BD");
        add.binding.edbusinessName.setText("Branch");
        // Each of the three format fields opens the DSD picker; picking row 0 and waiting for DSD
        // to close fills them in before saving.
        for (View format : new View[] {add.binding.currencySymbol, add.binding.dateFormat, add.binding.amountFormat}) {
            format.performClick();
            DateCurrencySettingsDialog pick = Screens.shown(main, "DSD");
            Screens.row(pick.binding.rvData, 0).performClick();
            // Waiting for the DSD tag to clear keeps the next field's lookup from finding the
            // previous picker.
            assertTrue(ActivityFollower.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DSD") == null));
        }
        add.binding.saveAccount.performClick();
        assertTrue(ActivityFollower.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BD") == null));

        RecyclerView list = manage.requireView().findViewById(R.id.lstCompanies);
        assertTrue(ActivityFollower.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // The second row's current control starts the switch, and the DBSwitchType dialog is
        // answered with choice 1.
        Screens.row(list, 1).findViewById(R.id.current).performClick();
        Screens.answer(main, "DBSwitchType", 1);
        // The stored database id moving away from shop shows that the switch took effect.
        assertTrue(ActivityFollower.waitFor(() -> !shop.equals(settings.getDatabaseIdFromSP())));

        // The old business's file is opened by its id, with main-thread queries allowed, so counts
        // can run inline in the test.
        LedgerDb shopDb = androidx.room.Room.databaseBuilder(main, LedgerDb.class, shop + ".db").allowMainThreadQueries().build();
        int shopCategories = count(shopDb, "customercategory");
        LedgerDb branchDb = PLApplication.getComponents().getCurrentDb();
        // the switch's own log row is the new business's
        assertTrue(ActivityFollower.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ManageAccount") == null));
        // The new database has exactly one log row of type 6 and the old one has none.
        assertEquals(1, count(branchDb, "logentry where logtype = 6"));
        assertEquals(0, count(shopDb, "logentry where logtype = 6"));
        // This baseline is taken before the category is added, so the wait below expects one more.
        int branchCategories = count(branchDb, "customercategory");

        // A typed null, so that SendEvent is called with a HashMap-typed argument.
        java.util.HashMap<String, String> none = null;
        BottomSheetHandleActionEvent.Companion.SendEvent(BottomSheetMenuType.AddCustomerCategory, none);
        CustomerCategoryDialog category = Screens.shown(main, "CD");
        ((android.widget.TextView) category.requireView().findViewById(R.id.newCategory)).setText("Wholesale");
        category.requireView().findViewById(R.id.save).performClick();
        assertTrue(ActivityFollower.waitFor(() ->
                count(branchDb, "customercategory") == branchCategories + 1));
        // The old business keeps the category count it had before the switch.
        assertEquals(shopCategories, count(shopDb, "customercategory"));
        shopDb.close();
    }

    @Test
    public void aBusinessIsViewedEditedAndDeleted() throws Exception {
        MainActivity main = (MainActivity) MainScreen.open(app);
        AppSettingsHelper settings = PLApplication.getComponents().getActivityComponent().getSettingsHelper();
        onServer(new PLBusinessPayload("Shop", settings.getDatabaseIdFromSP()));
        // A random id keeps the branch distinct from the current database id.
        PLBusinessPayload branch = new PLBusinessPayload("Branch", java.util.UUID.randomUUID().toString());
        // The created date is set 60000 ms after now; the steps below expect the current business
        // at row 0 and this one at row 1.
        branch.setCreatedDate(System.currentTimeMillis() + 60000);
        branch.setCurrencySymbol("$");
        branch.setDateFormat("dd/MM/yyyy");
        branch.setCurrencyFormat("#,##,###.##");
        onServer(branch);

        Screens.menu(main, 202);
        ManageAccountFragment manage = Screens.shown(main, "ManageAccount");
        RecyclerView list = manage.requireView().findViewById(R.id.lstCompanies);
        assertTrue(ActivityFollower.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // The business in use offers no delete.
        Screens.row(list, 0).performClick();
        AddBusinessDialog current = Screens.shown(main, "BD");
        assertEquals(View.GONE, current.binding.delete.getVisibility());
        current.dismiss();
        assertTrue(ActivityFollower.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BD") == null));
        Screens.row(list, 1).performClick();
        AddBusinessDialog view = Screens.shown(main, "BD");
        assertEquals("Branch", view.binding.edbusinessName.getText().toString());
        // Opened from the list, the business shows its name read-only until edit is clicked.
        assertFalse(view.binding.edbusinessName.isEnabled());

        view.binding.edit.performClick();
        view.binding.edbusinessName.setText("Branch Two");
        view.binding.saveAccount.performClick();
        assertTrue(ActivityFollower.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BD") == null));
        // The rename is read from index 1 of the adapter's current list.
        assertTrue(ActivityFollower.waitFor(() -> "Branch Two".equals(((os.pokledlite.account.AccountListAdapter) list.getAdapter()).getCurrentList().get(1).getName())));

        Screens.row(list, 1).performClick();
        AddBusinessDialog again = Screens.shown(main, "BD");
        // Unlike the business in use, the other business offers delete.
        assertEquals(View.VISIBLE, again.binding.delete.getVisibility());
        again.binding.delete.performClick();
        // The DeleteAccount dialog is confirmed with choice 1, after which the list drops to one
        // row.
        Screens.answer(main, "DeleteAccount", 1);
        assertTrue(ActivityFollower.waitFor(() -> list.getAdapter().getItemCount() == 1));
    }

    static int count(LedgerDb db, String rows) {
        // rows is appended after from, so a caller can pass a table name alone or a table with a
        // where clause, such as logentry where logtype = 6.
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("select count(*) from " + rows)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Posts the business to the server, as the onboarding that made it does. */
    static void onServer(PLBusinessPayload business) throws InterruptedException {
        // The flag lives in an array so that the anonymous callback can set it and the wait can
        // read it.
        boolean[] done = new boolean[1];
        PLApplication.getComponents().getActivityComponent().getHttpHelper().SaveBusiness(business, new data.IActivityCallBack<String>() {
            public void Complete(String id) { done[0] = true; }
            // On error the flag is never set, so the wait below fails as well.
            public void Error(Throwable e) { throw new AssertionError(e); }
        });
        assertTrue(ActivityFollower.waitFor(() -> done[0]));
    }
}

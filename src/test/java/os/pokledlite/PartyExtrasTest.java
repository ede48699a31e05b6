/*
 * Drives the main screen through custom fields, party merging and reminders, checking each result
 * in the app's database through the DAO calls of db(). Each test starts a stub server and the main
 * screen and marks the app paid, then the helpers below open the parties tab, add parties and
 * entries and tap a party's context menu. Dialogs are found by fragment tag, on the activity or on
 * the parties fragment's child manager. Each UI step is followed by an await on the database or
 * the view, because saves land asynchronously.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static os.pokledlite.PartiesAndEntriesTest.await;
import static os.pokledlite.PartiesAndEntriesTest.db;
import static os.pokledlite.PartiesAndEntriesTest.entry;
import static os.pokledlite.PartiesAndEntriesTest.party;
import static os.pokledlite.PartiesAndEntriesTest.row;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e8.common.enums.BottomSheetMenuType;
import com.e8.dtos.event.TabLayoutEvent;
import com.e8.entities.dbEntities.CustomFieldValues;
import com.e8.entities.dbEntities.Customer;
import com.e8.entities.dbEntities.CustomerCategory;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.CustomFieldDialog;
import entity.ReminderComposite;
import dialogs.MergePartiesDialog;
import dialogs.SetUpReminderDialog;
import fragments.controlpanel.BottomSheetHandleActionEvent;
import fragments.homefragments.CustomerFragment;
import stubserver.StubServer;

/** Custom fields, merging parties and reminders, from the main screen (jobs P9 to P11). */
@RunWith(RobolectricTestRunner.class)
public class PartyExtrasTest {
    /**
     * A new stub server is started for each test on port 8085 and stopped in stopServer after it.
     */
    private StubServer server;
    private FragmentActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        main = (FragmentActivity) MainScreen.open(new ActivityFollower());
        // Stores a licence above 0 as the app's metadata before any test step runs, so every test
        // starts in the paid state.
        Screens.paid();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCustomFieldIsDefinedAndAPartysValueReadBack() throws Exception {
        AccountAndSettingsTest.openFromMenu(main, "201", "SD").findViewById(R.id.customFields).performClick();
        CustomFieldDialog fields = Screens.shown(main, "CF");
        fields.binding.btnAddField.performClick();
        fields.binding.cfName.setText("Tax id");
        fields.binding.textType.performClick();
        fields.binding.swAddByDefault.performClick();
        fields.binding.party.performClick();
        fields.binding.btnSave.performClick();
        // Waits on the database row and then on the dialog's list, so the dialog is dismissed only
        // after it shows the saved field.
        await(() -> db().getCustomFieldDao().getAllByPartyTarget().size() == 1);
        await(() -> fields.binding.rvCustomFields.getAdapter().getItemCount() == 1);
        fields.dismiss();

        View dialog = newPartyDialog(main, "Alice");
        RecyclerView values = dialog.findViewById(R.id.rvFields);
        // A one-element array lets the lambda hand back the row it found, since a lambda may only
        // capture effectively final locals.
        View[] field = new View[1];
        await(() -> (field[0] = row(values, R.id.label, "Tax id")) != null);
        ((TextView) field[0].findViewById(R.id.cfValue)).setText("GB-123");
        dialog.findViewById(R.id.save).performClick();
        // The party and its custom field values are written after save, so both must appear before
        // the value is read.
        await(() -> party("Alice") != null && !values(party("Alice")).isEmpty());
        assertEquals("GB-123", values(party("Alice")).get(0).getValue());

        partyMenu(main, "Alice", R.id.partyedit);
        // Reopening the party with the edit item reloads its field values into a new dialog,
        // proving the value was read back from storage and not kept in the view.
        RecyclerView shown = Screens.<DialogFragment>shown(main, "PD").requireView().findViewById(R.id.rvFields);
        await(() -> (field[0] = row(shown, R.id.label, "Tax id")) != null);
        assertEquals("GB-123", ((TextView) field[0].findViewById(R.id.cfValue)).getText().toString());
        Screens.<DialogFragment>shown(main, "PD").dismiss();

        // A field saved from the form can be deleted.
        AccountAndSettingsTest.openFromMenu(main, "201", "SD").findViewById(R.id.customFields).performClick();
        RecyclerView list = Screens.<CustomFieldDialog>shown(main, "CF").binding.rvCustomFields;
        Screens.row(list, 0).findViewById(R.id.delete).performClick();
        await(() -> db().getCustomFieldDao().getAll().isEmpty());
    }

    @Test
    public void twoMergedPartiesLeaveTheirEntriesUnderOne() throws Exception {
        addParty(main, "Alice");
        addParty(main, "Bob");
        addParty(main, "Carol");
        addEntry(main, "Alice", "Goods sold", "500");
        addEntry(main, "Bob", "Goods bought", "200");
        // Carol takes no part in the merge; her id is kept to show she keeps the same row
        // afterwards.
        long carol = party("Carol").getId();

        MergePartiesDialog merge = openMerge("Alice", "Bob");
        ((TextView) merge.requireView().findViewById(R.id.edtxtpartyfname)).setText("Alice and Bob");
        merge.requireView().findViewById(R.id.submit).performClick();

        // The merge is complete only when the new party exists and both source parties are gone.
        await(() -> party("Alice and Bob") != null && party("Alice") == null && party("Bob") == null);
        Customer merged = party("Alice and Bob");
        assertEquals(merged.getId(), entry("Goods sold").getCustomer_id());
        assertEquals(merged.getId(), entry("Goods bought").getCustomer_id());
        // Each moved entry records the name of the party it came from.
        assertEquals("Alice", entry("Goods sold").getMergedfrom());
        // The merged party gets a category whose name is the merged_category string.
        CustomerCategory category = db().getCustomerCategoryDao().getCategory(merged.getCategoryid()).blockingGet();
        assertEquals(main.getString(R.string.merged_category), category.getName());
        assertEquals(carol, party("Carol").getId());
    }

    @Test
    public void aMergeWithoutANameIsRefused() throws Exception {
        addParty(main, "Alice");
        addParty(main, "Bob");
        MergePartiesDialog merge = openMerge("Alice", "Bob");
        ((TextView) merge.requireView().findViewById(R.id.edtxtpartyfname)).setText(" ");
        merge.requireView().findViewById(R.id.submit).performClick();
        String mandatory = main.getString(R.string.mandatory_value);
        await(() -> ShadowToast.getLatestToast() != null
                && mandatory.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertEquals(2, PartiesAndEntriesTest.parties().size());
    }

    @Test
    public void aCustomFieldNeedsATypeAndWhenAddedByDefaultATarget() throws Exception {
        AccountAndSettingsTest.openFromMenu(main, "201", "SD").findViewById(R.id.customFields).performClick();
        CustomFieldDialog fields = Screens.shown(main, "CF");
        fields.binding.btnAddField.performClick();
        fields.binding.cfName.setText("Tax id");
        // Saved once with no type, then with a type and add-by-default on but no target; neither
        // save may write a field, checked at once after the last tap.
        fields.binding.btnSave.performClick();
        fields.binding.textType.performClick();
        fields.binding.swAddByDefault.performClick();
        fields.binding.btnSave.performClick();
        assertTrue(db().getCustomFieldDao().getAll().isEmpty());
    }

    @Test
    public void aReminderIsSetForAPartyListedAndShownWhenDue() throws Exception {
        addParty(main, "Alice");
        partyMenu(main, "Alice", R.id.reminder);
        SetUpReminderDialog setUp = Screens.shown(main, "RD");
        setUp.binding.note.setText("Ask for payment");
        Calendar when = Calendar.getInstance();
        // Tomorrow, so the reminder is set in the future.
        when.add(Calendar.DAY_OF_MONTH, 1);
        setUp.binding.expiryDate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar's zero-based month is passed as is, which is the form updateDate takes.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> setUp.binding.expiryDate.length() > 0);
        setUp.binding.reminderTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> setUp.binding.reminderTime.length() > 0);
        setUp.binding.btnSave.performClick();
        // Read before the await; the reminder must point at this party id.
        long alice = party("Alice").getId();
        await(() -> db().getReminderDao().getReminderCount().blockingGet() == 1);
        ReminderComposite reminder = db().getReminderDao().getAll().get(0);
        assertEquals(alice, reminder.getCid());

        // The reminder list below is shown under the same tag "RD", so the set-up dialog must be
        // gone first or shown would return it.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("RD") == null);
        // Sending the Reminder menu type opens the list of reminders.
        BottomSheetHandleActionEvent.Companion.SendEvent(BottomSheetMenuType.Reminder);
        RecyclerView listed = Screens.<DialogFragment>shown(main, "RD").requireView().findViewById(R.id.rvReminders);
        await(() -> listed.getAdapter().getItemCount() == 1);

        // When it is due the server sends the reminder it stored back as a push message, with the count due.
        Robolectric.setupService(PocketLedgerMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("mode", "reminder").addData("payload", reminder.getMetadata()).addData("metadata", "1").build());
        // The due reminder appears as a dialog tagged "SingleReminder"; its note only has to end
        // with the typed text.
        View due = Screens.<DialogFragment>shown(main, "SingleReminder").requireView();
        assertTrue(((TextView) due.findViewById(R.id.reminderNote)).getText().toString().endsWith("Ask for payment"));

        // The party's menu now offers to delete its reminder.
        partyMenu(main, "Alice", R.id.reminder);
        // With a reminder set, the reminder item deletes it, so the count falls from 1 to 0.
        await(() -> db().getReminderDao().getReminderCount().blockingGet() == 0);
    }

    // --- helpers ---

    private static List<CustomFieldValues> values(Customer party) {
        // All custom field values stored for the party's id.
        return db().getCustomFieldDao().getAllValueById(party.getId());
    }

    /** Ticks the parties on the parties tab's selection and opens the merge dialog. */
    private MergePartiesDialog openMerge(String... names) throws Exception {
        // Selection mode is turned on with the select view, which makes each row's checkbox
        // visible before it can be ticked.
        CustomerFragment parties = partiesTab(main);
        View list = parties.requireView();
        list.findViewById(R.id.select).performClick();
        for (String name : names) {
            View[] row = new View[1];
            await(() -> (row[0] = row(list.findViewById(R.id.rvParties), R.id.customerName, name)) != null
                    && row[0].findViewById(R.id.chkSelect).getVisibility() == View.VISIBLE);
            row[0].findViewById(R.id.chkSelect).performClick();
        }
        // The merge view only shows once enough parties are ticked.
        await(() -> list.findViewById(R.id.merge).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.merge).performClick();
        // The merge dialog lives on the parties fragment's child fragment manager, not on the
        // activity's.
        return shownIn(parties.getChildFragmentManager(), "MPD");
    }

    /** The parties tab, once it has its view. */
    static CustomerFragment partiesTab(FragmentActivity main) throws Exception {
        // Tab 1 is the parties tab; the event switches to it, and the await then waits for its
        // fragment and view.
        EventBus.getDefault().post(new TabLayoutEvent(1));
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = find(main.getSupportFragmentManager())) != null && found[0].getView() != null);
        return (CustomerFragment) found[0];
    }

    private static Fragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Depth first: a CustomerFragment is returned as soon as it is met, otherwise its
            // children are searched; null when no manager holds one.
            Fragment inner = f instanceof CustomerFragment ? f : find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static <T extends Fragment> T shownIn(FragmentManager fm, String tag) throws Exception {
        // Like Screens.shown but on any fragment manager; the unchecked cast fails at the caller
        // if the tag holds a different type.
        await(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) fm.findFragmentByTag(tag);
        return fragment;
    }

    /** Opens the party dialog from the parties tab's add button with the name and the first category. */
    static View newPartyDialog(FragmentActivity main, String name) throws Exception {
        EventBus.getDefault().post(new TabLayoutEvent(1));
        View add = main.findViewById(R.id.menuAdd);
        // The add button is awaited until enabled before it is tapped.
        await(add::isEnabled);
        add.performClick();
        View dialog = Screens.<DialogFragment>shown(main, "PD").requireView();
        ((TextView) dialog.findViewById(R.id.edtxtpartyfname)).setText(name);
        // The first category in the "CD" list is picked, and the wait for "CD" to close leaves the
        // party dialog in front; the dialog is returned unsaved.
        dialog.findViewById(R.id.partyCategoryChip).performClick();
        RecyclerView categories = Screens.<DialogFragment>shown(main, "CD").requireView().findViewById(R.id.rv_acc_cat);
        await(() -> categories.getChildAt(0) != null);
        categories.getChildAt(0).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("CD") == null);
        return dialog;
    }

    static void addParty(FragmentActivity main, String name) throws Exception {
        newPartyDialog(main, name).findViewById(R.id.save).performClick();
        // A saved party counts only when it is in the database and its dialog has closed.
        await(() -> party(name) != null && main.getSupportFragmentManager().findFragmentByTag("PD") == null);
    }

    static void addEntry(FragmentActivity main, String party, String particulars, String amount) throws Exception {
        partyMenu(main, party, R.id.addEntry);
        View dialog = Screens.<DialogFragment>shown(main, "ED").requireView();
        ((TextView) dialog.findViewById(R.id.edtxtparticulars)).setText(particulars);
        ((TextView) dialog.findViewById(R.id.edtxtamount)).setText(amount);
        // Each entry is added as a credit; the amount goes in as typed text.
        dialog.findViewById(R.id.credit).performClick();
        dialog.findViewById(R.id.save).performClick();
        await(() -> entry(particulars) != null && main.getSupportFragmentManager().findFragmentByTag("ED") == null);
    }

    /** Taps the party's row on the parties tab and the item of the context menu it opens. */
    static void partyMenu(FragmentActivity main, String name, int item) throws Exception {
        CustomerFragment parties = partiesTab(main);
        View[] row = new View[1];
        await(() -> (row[0] = row(parties.requireView().findViewById(R.id.rvParties), R.id.customerName, name)) != null);
        row[0].performClick();
        // Tapping a row opens a bottom sheet on the parties fragment's child manager, tagged
        // "bottomsheet", whose item with the given id is then tapped.
        shownIn(parties.getChildFragmentManager(), "bottomsheet").requireView().findViewById(item).performClick();
    }
}

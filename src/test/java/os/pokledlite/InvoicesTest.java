/*
 * Robolectric tests of sales features reached from the main screen: invoices, quotations,
 * products, payments, the cash memo and the calculator. Setup starts a stub server on a fixed
 * port, opens the main screen and inserts one party straight into the current database; most tests
 * also insert invoices, items or products there. Dialogs are opened through the bottom sheet
 * event, tabs or row menus. find and shown locate fragments at any nesting depth and wait until
 * their view exists. click and clickRow follow every tap with an ActivityFollower.waitFor call.
 * Results are checked in the database, the list adapters, started intents, WorkManager or the stub
 * server's records.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkManager;

import com.e8.common.enums.BottomSheetMenuType;
import com.e8.common.enums.PLContentType;
import com.e8.data.LedgerDb;
import com.e8.dtos.CompositePaymentInfo;
import com.e8.dtos.User;
import com.e8.dtos.CustomFieldTargetType;
import com.e8.dtos.event.CustomerBalanceSyncEvent;
import com.e8.dtos.UserMetaData;
import com.e8.dtos.invoice.InvoiceMetadata;
import com.e8.entities.dbEntities.CustomFieldMetadata;
import com.e8.entities.dbEntities.CustomFieldValues;
import com.e8.entities.dbEntities.Customer;
import com.e8.entities.dbEntities.Invoice;
import com.e8.entities.dbEntities.InvoiceItem;
import com.e8.entities.dbEntities.InvoiceReceipts;
import com.e8.entities.dbEntities.Payments;
import com.e8.entities.dbEntities.Product;
import com.e8.entities.dbEntities.ProductUnit;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapters.InvoiceAdapter;
import data.workers.InvoiceAndReceiptSyncWorker;
import dialogs.AddProductBottomSheet;
import dialogs.CalculatorDialog;
import dialogs.CustomerSearchDialog;
import dialogs.InvoiceOptionBottomDialog;
import dialogs.PaymentInfoDialog;
import fragments.InvoiceContextMenu;
import fragments.controlpanel.AddEntryDialog;
import fragments.controlpanel.BottomSheetHandleActionEvent;
import fragments.homefragments.CustomerFragment;
import fragments.inventoryfragments.ProductQuantityDialog;
import fragments.salesfragments.InvoiceListFragment;
import fragments.salesfragments.QuotationsFragment;
import os.AppSettingsHelper;
import os.pokledlite.Invoice.view.AddInvoiceDialog;
import os.pokledlite.payments.PaymentHistoryDialog;
import os.pokledlite.product.view.ProductDetailsFragment;
import os.pokledlite.product.view.ProductDialog;
import os.pokledlite.product.view.ProductTypeDialog;
import os.pokledlite.product.view.ProductUnitDialog;
import stubserver.Recorded;
import stubserver.StubServer;

/** Invoices, quotations, products, payments, cash memo and calculator, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    private StubServer server;
    private AppCompatActivity main;
    /**
     * The database the app uses at the time of setup; the test writes to and reads from this same
     * instance.
     */
    private LedgerDb db;
    /**
     * Stored with the id the insert returns, so invoices and payments can refer to it.
     */
    private Customer party;

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        main = (AppCompatActivity) MainScreen.open(new ActivityFollower());
        db = PLApplication.components.getCurrentDb();
        party = new Customer();
        party.setFirst_name("Asha");
        party.setId(db.getCustomerDao().insertCustomer(party));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void invoiceForAPartyWithTwoProductsTaxAndDiscountIsStored() throws Exception {
        setPaid();
        // Each product gets a retail price 4 above its price and a stock of 10.
        product("Rice", 50f);
        product("Oil", 20f);
        AddInvoiceDialog dialog = open(BottomSheetMenuType.AddInvoice, AddInvoiceDialog.class);
        pickParty(dialog);
        click(dialog.requireView(), R.id.addExistingLineItem);
        ProductDialog products = shown(ProductDialog.class);
        pickProduct(products, 0, "3", R.id.txtRetailPrice); // Oil, at its retail price 24
        pickProduct(products, 1, "2", R.id.txtPrice); // Rice
        pickProduct(products, 1, "1", R.id.txtPrice); // Rice again, from the 8 left in stock
        click(products.requireView(), R.id.done);
        // 10% tax and 5% discount, each set through its own options sheet.
        setRate(dialog, R.id.addTax, R.id.edTax, "10");
        setRate(dialog, R.id.addDiscount, R.id.edDiscount, "5");
        click(dialog.requireView(), R.id.createdDate);
        // button1 is the positive button of the date dialog the field opened.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1);
        // subtotal 2 x 50 + 3 x 24 + 1 x 50 = 222, tax 22.2, discount 11.1
        assertTrue(text(dialog, R.id.totalAmount), text(dialog, R.id.totalAmount).contains("233.1"));

        click(dialog.requireView(), R.id.bt_save);
        List<InvoiceItem>[] items = new List[1];
        // Waits for the newest invoice to have all three lines; the same product added twice stays
        // as two lines.
        assertTrue(ActivityFollower.waitFor(() -> {
            List<Invoice> all = db.getInvoiceDao().getAllInvoices().blockingGet();
            return !all.isEmpty() && (items[0] = db.getInvoiceItemDao().allInvoiceItems(all.get(0).getId())).size() == 3;
        }));
        Invoice invoice = db.getInvoiceDao().getAllInvoices().blockingGet().get(0);
        assertEquals(party.getId(), invoice.getCustomer_id());
        // Order id 0 marks an invoice; quotations use 1.
        assertEquals(0L, invoice.getOrder_id());
        // The stored amount is the 222 subtotal, before tax and discount.
        assertEquals(222f, invoice.getAmount(), 0.001f);
        // Items follow the order they were added: 3 × 24 = 72, then 2 × 50 = 100, then 1 × 50 =
        // 50.
        assertEquals(72f, items[0].get(0).getCalc_total_cost(), 0.001f);
        assertEquals(100f, items[0].get(1).getCalc_total_cost(), 0.001f);
        assertEquals(50f, items[0].get(2).getCalc_total_cost(), 0.001f);
        InvoiceMetadata metadata = new Gson().fromJson(invoice.getMetadata(), InvoiceMetadata.class);
        assertEquals(10f, metadata.getTaxRate(), 0f);
        assertEquals(5f, metadata.getDiscountRate(), 0f);
        assertEquals("Asha", metadata.getCustomer().getFirst_name());
        // the PDF asked for: INV-XXXXX.pdf, whose name the invoice keeps as its number
        assertEquals(invoice.getDetails() + ".pdf", metadata.getFilename());
        assertTrue(invoice.getDetails().matches("INV-[A-Z0-9]{5}"));
    }

    @Test
    public void invoiceNeedsItemsAndAParty() throws Exception {
        setPaid();
        AddInvoiceDialog dialog = open(BottomSheetMenuType.AddInvoice, AddInvoiceDialog.class);
        // Saving with no items only shows a toast.
        click(dialog.requireView(), R.id.bt_save);
        assertEquals(main.getString(R.string.no_products_added_yet), toastText());

        addItem(dialog, "Rice", "50", "2");
        click(dialog.requireView(), R.id.createdDate);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1);
        click(dialog.requireView(), R.id.bt_save);
        // With items but no party, the dialog stays open and nothing is stored.
        assertTrue(dialog.isAdded());
        assertTrue(db.getInvoiceDao().getAllInvoices().blockingGet().isEmpty());
    }

    @Test
    public void invoiceListMarksOnePaidAndDeletesAnother() throws Exception {
        invoice("INV-AAAAA", 0);
        invoice("INV-BBBBB", 0);
        InvoiceListFragment list = tab(2, InvoiceListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_invoice_listing);
        InvoiceAdapter adapter = (InvoiceAdapter) rows.getAdapter();
        // Both inserted invoices must be listed before their ids are read by row.
        assertTrue(ActivityFollower.waitFor(() -> adapter.getItemCount() == 2));
        long paid = adapter.getCurrentList().get(0).getInvid();
        long deleted = adapter.getCurrentList().get(1).getInvid();

        // Tapping the status chip on a row marks that invoice paid in its metadata.
        click(row(rows, 0), R.id.invoicepaymentstatus);
        assertTrue(ActivityFollower.waitFor(() -> metadata(paid).isIspaid()));
        // A part payment of the invoice to delete, under an id of its own.
        Payments part = new Payments();
        // Offset by 100 so the payment's id does not collide with any other row.
        part.setId(deleted + 100);
        part.setInvid(deleted);
        part.setAmount(50f);
        db.getPaymentsDao().insert(part);
        // A selection cancelled with the select button is not deleted later.
        click(list.requireView(), R.id.select);
        click(row(rows, 0), R.id.mark);
        click(list.requireView(), R.id.select);
        click(list.requireView(), R.id.select);
        click(row(rows, 1), R.id.mark);
        click(list.requireView(), R.id.delete);
        assertTrue(ActivityFollower.waitFor(() -> adapter.getItemCount() == 1));
        assertEquals(paid, adapter.getCurrentList().get(0).getInvid());
        assertTrue(db.getInvoiceDao().getInvoice(deleted).isEmpty().blockingGet());
        assertTrue(db.getInvoiceDao().getInvoice(paid).blockingGet() != null);
        // The deleted invoice's part payment is removed with it.
        assertEquals(0, BusinessTest.count(db, "payments"));
        assertTrue(ActivityFollower.waitFor(() -> main.getString(R.string.ui_paid).equals(status(rows))));
    }

    @Test
    public void invoiceCopiedFromItsRowMenuGetsItsOwnNumberAndItemsAndKeepsTheOriginal() throws Exception {
        setPaid();
        // Inserted with a single 2 × 50 item through the item helper.
        long original = invoice("INV-AAAAA", 0);
        item(original);
        RecyclerView rows = tab(2, InvoiceListFragment.class).requireView().findViewById(R.id.rv_invoice_listing);
        row(rows, 0).performClick();
        click(shown(InvoiceContextMenu.class).requireView(), R.id.copyInvoice);
        click(shown(AddInvoiceDialog.class).requireView(), R.id.bt_save);
        Invoice[] copy = new Invoice[1];
        assertTrue(ActivityFollower.waitFor(() -> db.getInvoiceDao().getAllInvoices().blockingGet().stream()
                .filter(i -> i.getId() != original).peek(i -> copy[0] = i).count() == 1
                && db.getInvoiceItemDao().allInvoiceItems(copy[0].getId()).size() == 1));
        // The copy gets a fresh number in the same format, not the original's.
        assertTrue(copy[0].getDetails(), copy[0].getDetails().matches("INV-[A-Z0-9]{5}") && !copy[0].getDetails().equals("INV-AAAAA"));
        assertEquals(100f, copy[0].getAmount(), 0.001f);
        assertEquals(1, db.getInvoiceItemDao().allInvoiceItems(original).size());
    }

    @Test
    public void sharingAnInvoiceSendsItsStoredFileAndViewingAMissingOneRequestsIt() throws Exception {
        long stored = invoice("INV-AAAAA", 0);
        invoice("INV-BBBBB", 0);
        InvoiceListFragment list = tab(2, InvoiceListFragment.class);
        // the file a saved invoice leaves; PdfDocument cannot write one under Robolectric
        list.getFileHelper().SaveInvoice("%PDF-1.4".getBytes(), "INV-AAAAA.pdf");
        RecyclerView rows = list.requireView().findViewById(R.id.rv_invoice_listing);
        InvoiceAdapter adapter = (InvoiceAdapter) rows.getAdapter();
        assertTrue(ActivityFollower.waitFor(() -> adapter.getItemCount() == 2));
        // The list order is not assumed; the row holding the stored file is found by id.
        int storedRow = adapter.getCurrentList().get(0).getInvid() == stored ? 0 : 1;

        invoiceMenu(list, storedRow, R.id.shareInvoice);
        // The app starts a chooser, and the send intent is carried inside it as EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/INV-AAAAA.pdf"));

        String worker = InvoiceAndReceiptSyncWorker.class.getName();
        // Requests already tagged with the sync worker's class name, so only the new one is
        // counted.
        int requests = WorkManager.getInstance(main).getWorkInfosByTag(worker).get().size();
        invoiceMenu(list, 1 - storedRow, R.id.viewInvoicePdf);
        // With no file stored, viewing the PDF enqueues one more sync request and opens nothing.
        assertEquals(requests + 1, WorkManager.getInstance(main).getWorkInfosByTag(worker).get().size());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(instrumentedPackages = "com.canhub.cropper", shadows = HelpAndDevicesTest.ShadowCropperWithoutGpu.class)
    public void anInvoiceReceiptPhotoIsStoredAndUploadedUnderItsOwnId() throws Exception {
        long stored = invoice("INV-AAAAA", 0);
        InvoiceListFragment list = tab(2, InvoiceListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_invoice_listing);
        assertTrue(ActivityFollower.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        invoiceMenu(list, 0, R.id.addreceipt);
        HelpAndDevicesTest.cropPhotoFromAFile(main);
        InvoiceReceipts[] receipt = new InvoiceReceipts[1];
        assertTrue(ActivityFollower.waitFor(() -> (receipt[0] = db.getInvoiceReceiptsDao().getReceiptByInvoiceId(stored)) != null
                && receipt[0].getMetadata() != null));
        // The stub server has exactly one upload under InvoiceReceipts, named by the receipt row's
        // id rather than the invoice's id.
        assertEquals(Arrays.asList(String.valueOf(receipt[0].getId())),
                Recorded.contentIds(server, MainScreen.USER, PLContentType.InvoiceReceipts.toString()));
    }

    @Test
    public void quotationAcceptedAndConvertedToAnInvoice() throws Exception {
        setPaid();
        // Order id 1 stores this one as a quotation.
        long quote = invoice("QOT-CCCCC", 1);
        item(quote);
        QuotationsFragment list = tab(3, QuotationsFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_quotations_listing);
        assertTrue(ActivityFollower.waitFor(() -> rows.getAdapter().getItemCount() == 1));

        click(row(rows, 0), R.id.invoicepaymentstatus);
        // The quotation's status chip sets its metadata type to 1 and its label to accepted.
        assertTrue(ActivityFollower.waitFor(() -> metadata(quote).getType() == 1));
        assertTrue(ActivityFollower.waitFor(() -> main.getString(R.string.accepted).equals(status(rows))));
        row(rows, 0).performClick();
        click(shown(InvoiceContextMenu.class).requireView(), R.id.newInvoice);
        AddInvoiceDialog dialog = shown(AddInvoiceDialog.class);
        click(dialog.requireView(), R.id.bt_save);
        Invoice[] invoice = new Invoice[1];
        assertTrue(ActivityFollower.waitFor(() -> db.getInvoiceDao().getAllInvoices().blockingGet().stream()
                .filter(i -> i.getOrder_id() == 0L).peek(i -> invoice[0] = i).count() == 1
                && db.getInvoiceItemDao().allInvoiceItems(invoice[0].getId()).size() == 1));
        // The invoice made from the quotation takes its number from the quote's, "INV.Q-" plus the
        // quote's code, and keeps its party, item and amount.
        assertEquals("INV.Q-CCCCC", invoice[0].getDetails());
        assertEquals(party.getId(), invoice[0].getCustomer_id());
        assertEquals(100f, invoice[0].getAmount(), 0.001f);
    }

    @Test
    public void productAddedWithCategoryAndUnitEditedAndDeleted() throws Exception {
        ProductDialog products = open(BottomSheetMenuType.AddProduct, ProductDialog.class);
        click(products.requireView(), R.id.addproduct);
        View form = shown(ProductDetailsFragment.class).requireView();
        ((EditText) form.findViewById(R.id.et_product_name)).setText("Rice");
        ((EditText) form.findViewById(R.id.ed_Price)).setText("50");
        ((EditText) form.findViewById(R.id.ed_retailPrice)).setText("60");
        click(form, R.id.productCategory);
        ProductTypeDialog types = shown(ProductTypeDialog.class);
        ((EditText) types.requireView().findViewById(R.id.productTypeName)).setText("Grain");
        // The new category is saved, then found by search and picked from the first row.
        click(types.requireView(), R.id.bt_save);
        ((EditText) types.requireView().findViewById(R.id.search)).setText("Grain");
        clickRow(types.requireView().findViewById(R.id.rv_product_type), 0);
        click(form, R.id.editUnit);
        View unitsView = shown(ProductUnitDialog.class).requireView();
        ((EditText) unitsView.findViewById(R.id.unitName)).setText("box of 12");
        click(unitsView, R.id.bt_save);
        int[] boxId = new int[1];
        assertTrue(ActivityFollower.waitFor(() -> db.getProductUnitDao().getAllProductUnits().blockingGet().stream()
                .filter(u -> "box of 12".equals(u.getPuname())).peek(u -> boxId[0] = u.getPuid()).count() == 1));
        RecyclerView unitRows = unitsView.findViewById(R.id.rv_product_type);
        // Index of the last stored unit, which the test expects to be the new one at the end of
        // the list.
        int boxRow = db.getProductUnitDao().getAllProductUnits().blockingGet().size() - 1;
        // the new unit is listed once saved
        assertTrue(ActivityFollower.waitFor(() -> unitRows.getAdapter().getItemCount() > boxRow));
        clickRow(unitRows, boxRow);
        assertTrue(ActivityFollower.waitFor(() -> ((TextView) form.findViewById(R.id.editUnit)).getText().toString().equals("box of 12")));
        click(form, R.id.save);
        assertTrue(ActivityFollower.waitFor(() -> db.getProductDao().getAllProducts().blockingGet().size() == 1));
        Product rice = db.getProductDao().getAllProducts().blockingGet().get(0);
        assertEquals("Rice", rice.getName());
        assertEquals("Grain", db.getProductTypeDao().getProductTypeById(rice.getTypecode()).getName());
        assertEquals(Integer.valueOf(boxId[0]), rice.getUnitId());

        // A product custom field and a value for the stored product, written straight to the
        // database so the edit form has a field to show.
        CustomFieldMetadata colour = new CustomFieldMetadata();
        colour.setKey("colour");
        colour.setName("Colour");
        colour.setGroupId(String.valueOf(CustomFieldTargetType.PRODUCT.getType()));
        db.getCustomFieldDao().insert(colour);
        CustomFieldValues white = new CustomFieldValues();
        white.setParentId(rice.getId());
        white.setTargetEntity(CustomFieldTargetType.PRODUCT.getType());
        white.setFieldkey("colour");
        white.setValue("white");
        db.getCustomFieldDao().insertValue(white);

        RecyclerView rows = products.requireView().findViewById(R.id.rv_products);
        clickRow(rows, 0);
        View edit = shown(ProductDetailsFragment.class).requireView();
        assertTrue(ActivityFollower.waitFor(() -> ((EditText) edit.findViewById(R.id.et_product_name)).getText().toString().equals("Rice")));
        // the stored value is shown, so saving keeps it
        assertTrue(ActivityFollower.waitFor(() -> PartiesAndEntriesTest.row(edit.findViewById(R.id.rvFields), R.id.label, "Colour") != null));
        ((EditText) edit.findViewById(R.id.ed_Price)).setText("55");
        click(edit, R.id.save);
        // Editing changes the price but keeps the id, created date and custom value.
        assertTrue(ActivityFollower.waitFor(() -> db.getProductDao().getAllProducts().blockingGet().get(0).getPrice() == 55f));
        assertEquals(rice.getId(), db.getProductDao().getAllProducts().blockingGet().get(0).getId());
        assertEquals(rice.getCreatedDate(), db.getProductDao().getAllProducts().blockingGet().get(0).getCreatedDate());
        assertEquals("white", db.getCustomFieldDao().getAllValueById(rice.getId()).get(0).getValue());

        // The row's editAction button deletes the product.
        click(row(rows, 0), R.id.editAction);
        assertTrue(ActivityFollower.waitFor(() -> db.getProductDao().getAllProducts().blockingGet().isEmpty()));
    }

    @Test
    public void calculatorHandsItsResultToTheEntryDialogAndShowsDivisionByZeroAsAnError() throws Exception {
        CalculatorDialog calculator = open(BottomSheetMenuType.Calculator, CalculatorDialog.class);
        View keys = calculator.requireView();
        // 5 ÷ 0 shows the error text instead of a number.
        for (int key : new int[] {R.id.btn_5, R.id.btn_divide, R.id.btn_0, R.id.btn_equals}) {
            click(keys, key);
        }
        assertEquals(main.getString(R.string.diag_error), text(calculator, R.id.result));
        // Input after the error starts a new sum: 12 + 30 = 42.
        for (int key : new int[] {R.id.btn_1, R.id.btn_2, R.id.btn_plus, R.id.btn_3, R.id.btn_0, R.id.btn_equals}) {
            click(keys, key);
        }
        assertEquals("42", text(calculator, R.id.result));
        // Sending the result opens the entry dialog with the amount filled in.
        click(keys, R.id.btn_sendresult);
        AddEntryDialog entry = shown(AddEntryDialog.class);
        assertTrue(ActivityFollower.waitFor(() -> text(entry, R.id.edtxtamount).startsWith("42")));
    }

    @Test
    public void cashMemoOpensAndItsEmptySaveStoresNothing() throws Exception {
        CashMemoDialog memo = open(BottomSheetMenuType.CashMemo, CashMemoDialog.class);
        // Saving an empty cash memo keeps the dialog open and stores no invoice.
        click(memo.requireView(), R.id.bt_save);
        assertTrue(memo.isAdded());
        assertTrue(db.getInvoiceDao().getAllInvoices().blockingGet().isEmpty());
    }

    @Test
    public void paymentDetailsSavedWithAnEntryAreShownInThePartysPaymentHistory() throws Exception {
        setPaid();
        partyMenu(R.id.addEntry);
        AddEntryDialog entry = shown(AddEntryDialog.class);
        click(entry.requireView(), R.id.paymentChip);
        chooseNewCard();
        // The new card is stored first, then picked in the entry dialog under its name.
        assertEquals("4242", db.getPaymentInfoDao().getAll().blockingGet().get(0).getAccountnumber());
        assertTrue(ActivityFollower.waitFor(() -> text(entry, R.id.paymentName).startsWith("Asha's card")));
        ((EditText) entry.requireView().findViewById(R.id.edtxtparticulars)).setText("Paid by card");
        ((EditText) entry.requireView().findViewById(R.id.edtxtamount)).setText("250");
        click(entry.requireView(), R.id.credit);
        click(entry.requireView(), R.id.save);
        assertTrue(ActivityFollower.waitFor(() -> !db.getPaymentsDao().getAllByCustomerId(party.getId()).blockingGet().isEmpty()));
        // Another party's payment with the same time, amount and type, stored ahead of it, stays.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // The saved payment is renumbered to id 10. A copy with id 1, the same type, detail, time
        // and amount, is inserted for another party id. That copy is listed ahead of it, so the
        // delete below has to pick this party's payment.
        sql.execSQL("UPDATE Payments SET id = 10");
        sql.execSQL("INSERT INTO Payments (id, type, paymentinfoid, cxid, eid, invid, poid, ts, amount)"
                + " SELECT 1, type, paymentinfoid, ?, 0, 0, 0, ts, amount FROM Payments", new Object[]{party.getId() + 1});

        partyMenu(R.id.payments);
        PaymentHistoryDialog history = shown(PaymentHistoryDialog.class);
        View shownRow = row(history.requireView().findViewById(R.id.rvPayments), 0);
        assertEquals(main.getString(R.string.debit_card), ((TextView) shownRow.findViewById(R.id.piType)).getText().toString());
        assertTrue(((TextView) shownRow.findViewById(R.id.piAmount)).getText().toString().contains("250"));
        // Its delete icon removes the payment, and the list loads again without it.
        click(shownRow, R.id.iv_delete);
        assertTrue(ActivityFollower.waitFor(() -> db.getPaymentsDao().getAllByCustomerId(party.getId()).blockingGet().isEmpty()
                && history.requireView().findViewById(R.id.emptylist).getVisibility() == View.VISIBLE));
        // The other party's payment is the only one left.
        assertEquals(1, db.getPaymentsDao().getAll().blockingGet().size());
    }

    @Test
    public void paymentReceivedForAnInvoiceIsStoredWithTheChosenDetail() throws Exception {
        long id = invoice("INV-AAAAA", 0);
        InvoiceListFragment list = tab(2, InvoiceListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_invoice_listing);
        assertTrue(ActivityFollower.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // The row menu's payment item shows the payment detail dialog and an amount field on the
        // same menu.
        invoiceMenu(list, 0, R.id.addInvpayment);
        InvoiceContextMenu menu = shown(InvoiceContextMenu.class);
        chooseNewCard();
        ((EditText) menu.requireView().findViewById(R.id.edtxtamount)).setText("500");
        click(menu.requireView(), R.id.save);
        assertTrue(ActivityFollower.waitFor(() -> !menu.isAdded()));
        // The stored payment is read back with its detail through the invoice id.
        CompositePaymentInfo paid = db.getPaymentsDao().getPaymentDetailTextByInvoiceId(id).blockingGet();
        assertEquals(500f, paid.getPayments().getAmount(), 0f);
        assertEquals("Asha's card", paid.getPaymentInfo().getName());
        // The payment is the invoice's party's.
        assertEquals(1, db.getPaymentsDao().getAllByCustomerId(party.getId()).blockingGet().size());
    }

    /** Adds a debit card as a new payment detail in the payment details dialog, and picks it. */
    private void chooseNewCard() throws Exception {
        PaymentInfoDialog details = shown(PaymentInfoDialog.class);
        click(details.requireView(), R.id.newpayment);
        click(details.requireView(), R.id.dcard);
        ((EditText) details.requireView().findViewById(R.id.paymentName)).setText("Asha's card");
        ((EditText) details.requireView().findViewById(R.id.paymentAccountnumber)).setText("4242");
        click(details.requireView(), R.id.btnSave);
        clickRow(details.requireView().findViewById(R.id.rv_payments), 0);
    }

    // --- helpers driving the app's dialogs ---

    private void setPaid() {
        AppSettingsHelper settings = PLApplication.components.getActivityComponent().getSettingsHelper();
        HashMap<String, Integer> licence = new HashMap<>();
        licence.put("licence", 1);
        settings.SaveMetadata(new UserMetaData(new User(), licence));
    }

    /**
     * The event is sent on the UI thread; the method then waits until the fragment of the given
     * type is showing.
     */
    private <T extends Fragment> T open(BottomSheetMenuType menu, Class<T> type) throws Exception {
        main.runOnUiThread(() -> BottomSheetHandleActionEvent.Companion.SendEvent(menu));
        return shown(type);
    }

    /**
     * Polls until a fragment of the type is found and has a view, and fails with the class name
     * otherwise.
     */
    private <T extends Fragment> T shown(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), ActivityFollower.waitFor(() -> {
            T f = find(main.getSupportFragmentManager(), type);
            found[0] = f;
            return f != null && f.getView() != null;
        }));
        return type.cast(found[0]);
    }

    /**
     * Depth-first search over the manager's fragments. Ones being removed are skipped, so a dialog
     * that is closing is never returned. The search only goes into the child managers of fragments
     * that are added.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && !f.isRemoving()) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Order id 0 makes an invoice and 1 a quotation. The number doubles as the PDF file name, with
     * a fixed amount of 100.
     */
    private long invoice(String number, long type) {
        InvoiceMetadata metadata = new InvoiceMetadata();
        metadata.setCustomer(party);
        metadata.setFilename(number + ".pdf");
        Invoice invoice = new Invoice();
        invoice.setCustomer_id(party.getId());
        invoice.setInvoice_date(System.currentTimeMillis());
        invoice.setDetails(number);
        invoice.setAmount(100f);
        invoice.setOrder_id(type);
        invoice.setMetadata(new Gson().toJson(metadata));
        return db.getInvoiceDao().insertInvoice(invoice);
    }

    private void item(long invoice) {
        // One 2 × 50 line whose total of 100 matches the amount of an inserted invoice.
        InvoiceItem item = new InvoiceItem();
        item.setInvoice_id(invoice);
        item.setTitle("Rice");
        item.setPrice(50f);
        item.setQuantity(2f);
        item.setCalc_total_cost(100f);
        db.getInvoiceItemDao().insertInvoiceItems(item);
    }

    /**
     * Reads the invoice again on each call, so polls see changes the app made.
     */
    private InvoiceMetadata metadata(long invoice) {
        return new Gson().fromJson(db.getInvoiceDao().getInvoice(invoice).blockingGet().getMetadata(), InvoiceMetadata.class);
    }

    private <T extends Fragment> T tab(int position, Class<T> type) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        return shown(type);
    }

    /** Taps the party's row on the parties tab and the item of the context menu it opens. */
    private void partyMenu(int item) throws Exception {
        CustomerFragment parties = tab(1, CustomerFragment.class);
        EventBus.getDefault().post(new CustomerBalanceSyncEvent()); // as a party saved elsewhere does
        FragmentManager fm = parties.getChildFragmentManager();
        // Makes sure no earlier row menu is still attached before the row is tapped.
        assertTrue(ActivityFollower.waitFor(() -> fm.findFragmentByTag("bottomsheet") == null));
        clickRow(parties.requireView().findViewById(R.id.rvParties), 0);
        assertTrue(ActivityFollower.waitFor(() -> fm.findFragmentByTag("bottomsheet") != null
                && fm.findFragmentByTag("bottomsheet").getView() != null));
        click(fm.findFragmentByTag("bottomsheet").requireView(), item);
    }

    /** Taps the invoice's row on the invoice list and the item of the menu it opens. */
    private void invoiceMenu(InvoiceListFragment list, int position, int item) throws Exception {
        FragmentManager fm = list.getChildFragmentManager();
        // Waits until no earlier menu is left in the list's child manager.
        assertTrue(ActivityFollower.waitFor(() -> fm.findFragmentByTag("bottomsheet") == null));
        row(list.requireView().findViewById(R.id.rv_invoice_listing), position).performClick();
        click(shown(InvoiceContextMenu.class).requireView(), item);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolls first, so the row is laid out and gets a view holder.
        list.scrollToPosition(position);
        assertTrue(ActivityFollower.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The paid / quotation state chip of the first row. */
    private static String status(RecyclerView list) {
        // Returns null while row 0 is not bound yet; callers poll until the expected label
        // appears.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.invoicepaymentstatus)).getText().toString();
    }

    /**
     * Takes the first text view found depth-first in the latest toast's view, or null if it has
     * none.
     */
    private static String toastText() {
        List<TextView> texts = new ArrayList<>();
        collect(ShadowToast.getLatestToast().getView(), texts);
        return texts.isEmpty() ? null : texts.get(0).getText().toString();
    }

    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void product(String name, float price) {
        Product product = new Product();
        product.setName(name);
        product.setPrice(price);
        product.setRetailPrice(price + 4);
        product.setQuantity(10f);
        db.getProductDao().insertProduct(product);
    }

    /**
     * The price view id picks which price applies, price or retail. The final wait's result is
     * ignored, so a quantity dialog that stays open does not fail here.
     */
    private void pickProduct(ProductDialog products, int row, String quantity, int price) throws Exception {
        clickRow(products.requireView().findViewById(R.id.rv_products), row);
        ProductQuantityDialog dialog = shown(ProductQuantityDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.edQuantity)).setText(quantity);
        click(dialog.requireView(), price);
        click(dialog.requireView(), R.id.btnok);
        ActivityFollower.waitFor(() -> find(main.getSupportFragmentManager(), ProductQuantityDialog.class) == null);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private void pickParty(AddInvoiceDialog dialog) throws Exception {
        click(dialog.requireView(), R.id.customerChip);
        CustomerSearchDialog search = shown(CustomerSearchDialog.class);
        clickRow(search.binding.rvCustomer, 0);
        assertTrue(ActivityFollower.waitFor(() -> ((TextView) dialog.requireView().findViewById(R.id.customerChip))
                .getText().toString().contains("Asha")));
    }

    /**
     * Adds a line typed by hand rather than taken from stored products; the sheet is expected to
     * close after saving.
     */
    private void addItem(AddInvoiceDialog dialog, String name, String price, String quantity) throws Exception {
        click(dialog.requireView(), R.id.addLineItem);
        AddProductBottomSheet sheet = shown(AddProductBottomSheet.class);
        sheet.binding.edName.setText(name);
        sheet.binding.edPrice.setText(price);
        sheet.binding.edQuantity.setText(quantity);
        sheet.binding.btSaveandcontinue.performClick();
        ActivityFollower.waitFor(() -> find(main.getSupportFragmentManager(), AddProductBottomSheet.class) == null);
    }

    /**
     * The chip opens the options sheet for either the tax or the discount field, which takes the
     * rate.
     */
    private void setRate(AddInvoiceDialog dialog, int chip, int field, String rate) throws Exception {
        click(dialog.requireView(), chip);
        InvoiceOptionBottomDialog options = shown(InvoiceOptionBottomDialog.class);
        ((EditText) options.requireView().findViewById(field)).setText(rate);
        click(options.requireView(), R.id.done);
        ActivityFollower.waitFor(() -> find(main.getSupportFragmentManager(), InvoiceOptionBottomDialog.class) == null);
    }

    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        // The condition is true from the start, so this adds only what waitFor does before its
        // first check.
        ActivityFollower.waitFor(() -> true);
    }

    private static void clickRow(RecyclerView list, int position) throws Exception {
        // Scrolls the row into view and waits for it first, so rows past the first screen can be
        // clicked too.
        row(list, position).performClick();
        ActivityFollower.waitFor(() -> true);
    }
}

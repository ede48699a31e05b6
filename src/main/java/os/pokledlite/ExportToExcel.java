/*
 * Exports selected ledger data to an .xls workbook and imports parties from an .xls template,
 * using Apache POI on an RxJava io thread. Export builds one sheet per ticked table checkbox in
 * the shared wb field. It writes the workbook to a byte array kept in resultExcel, then enables
 * the view, save and share buttons that hand those bytes on. Import reads the first sheet of a
 * picked file row by row and inserts customers, categories, accounts and opening-balance ledger
 * entries through ledgerDb, reporting each step as an importupdate event over EventBus to
 * showProgressBar, which appends it to the on-screen log. Files are created or picked through
 * document intents, and their request codes route each result inside onActivityResult.
 */
package os.pokledlite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import dao.CustomerAccoutsCategoryDao;

import data.FileBackupRestoreHelper;

import entity.AccountCategory;
import entity.Customer;
import entity.CustomerAccounts;
import entity.CustomerCategory;
import entity.Invoice;
import entity.LedgerEntry;
import entity.LedgerEntryCategory;
import entity.OrderItem;
import entity.OrderWithCustomer;
import entity.Product;

import eventmessages.InterActivityMessage;

import fragments.reportsfragment.AdvanceReportMessege;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import models.LPTypes;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.FontFamily;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pl.reports.ReportHandler;
import os.pokledlite.databinding.ActivityExporttoExcelBinding;

/**
 * helper, fileHelper, ledgerDb, dateTimeHelper and reportHelper are used below without being
 * declared here, so they are inherited through BaseActivity.
 */
public class ExportToExcel extends BaseActivity {

    private static final String TAG = "EXPORTTOEXCEL";
    ActivityExporttoExcelBinding binding;

    /**
     * Workbook shared by export and import. Export replaces it with a fresh HSSFWorkbook on each
     * run, and import assigns the uploaded file's workbook. getCellValue builds its formula
     * evaluator from this field, so it must hold the right workbook before any cell is read.
     */
    Workbook wb = null;

    /**
     * Bytes of the last finished export. They are cleared when an export starts and passed to the
     * report handler by the view and share buttons.
     */
    byte[] resultExcel;
    /**
     * Running text of the import log. logtoUI appends each message and shows the whole buffer.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Parties inserted by import. Its size decides whether a fully filled row ends the import as a
     * failure or as a normal stop, and the list is what the import observable emits.
     */
    List<Customer> importedCustomers = new ArrayList<>();
    /**
     * Set on the io thread when the header check fails or no data row is found. It is read on the
     * main thread afterwards to enable the done button.
     */
    Boolean hasImportFailed = false;

    /**
     * Sets up the two toggle buttons that flip between the export and import panels, then wires
     * every other button and checkbox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Every view below is reached through this binding, so it must be assigned before any
        // listener or progress bar is touched.
        binding = ActivityExporttoExcelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both progress spinners are tinted red and stay hidden until an export or an import
        // starts.
        binding.exportStatusProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red), PorterDuff.Mode.SRC_IN);
        binding.exportStatusProgress.setVisibility(View.INVISIBLE);
        binding.importstatusProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red), PorterDuff.Mode.SRC_IN);
        binding.importstatusProgressBar.setVisibility(View.INVISIBLE);

        // Choosing export unchecks the import toggle and flips the import panel away. The panels
        // are only swapped when the animation ends.
        binding.btnExport.setOnClickListener(view -> {
            binding.btnImport.setChecked(false);
            binding.restorearrow.setVisibility(View.INVISIBLE);
            binding.bkuparrow.setVisibility(View.VISIBLE);

            // Turns the panel 90 degrees on Y while fading it out over 600 ms, so it is edge-on
            // and invisible at the moment it is hidden.
            binding.importContainer.animate().rotationY(90).alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.importContainer.setVisibility(View.INVISIBLE);
                    binding.exportContainer.setVisibility(View.VISIBLE);

                    // Alpha and rotation are restored after hiding. Without this the panel would
                    // come back faded and turned the next time it is made visible.
                    binding.importContainer.setAlpha(1.0f);
                    binding.importContainer.setRotationY(0.0f);

                }
            });

        });

        // Mirror of the export toggle: flips the export panel away and shows the import panel once
        // the animation ends.
        binding.btnImport.setOnClickListener(view -> {
            binding.btnExport.setChecked(false);
            binding.restorearrow.setVisibility(View.VISIBLE);
            binding.bkuparrow.setVisibility(View.INVISIBLE);

            binding.exportContainer.animate().rotationY(90).alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.exportContainer.setVisibility(View.INVISIBLE);
                    binding.importContainer.setVisibility(View.VISIBLE);

                    binding.importContainer.setAlpha(1.0f);
                    binding.exportContainer.setAlpha(1.0f);
                    binding.exportContainer.setRotationY(0.0f);
                }

            });

        });


        // setChecked does not fire the click listener, so no flip animation runs at start-up.
        binding.btnExport.setChecked(true);

        setonClickHandlers();
    }


    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Every subscription this screen starts is added here, so onDestroy can dispose it and stop
     * pending io work from reaching views after the activity ends.
     */
    private final List<Disposable> disposables = new ArrayList<>();

    @Override
    public void onDestroy() {
        // Disposes each unfinished subscription before the superclass teardown. Null and
        // already-disposed entries are skipped.
        EventBus.getDefault().unregister(this);
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }

    /**
     * Routes all export and import buttons to one dispatcher that branches on view id. All table
     * checkboxes go to one handler that maintains the tables map.
     */
    private void setonClickHandlers() {

        binding.view.setOnClickListener(this::onExportActivityClick);
        binding.save.setOnClickListener(this::onExportActivityClick);
        binding.share.setOnClickListener(this::onExportActivityClick);
        binding.done.setOnClickListener(this::onExportActivityClick);
        binding.cancel.setOnClickListener(this::onExportActivityClick);
        binding.export.setOnClickListener(this::onExportActivityClick);
        binding.download.setOnClickListener(this::onExportActivityClick);
        binding.shareTemplate.setOnClickListener(this::onExportActivityClick);
        binding.upload.setOnClickListener(this::onExportActivityClick);

        binding.cbentry.setOnCheckedChangeListener((button, isChecked) -> OnCheckBoxClicked(button, isChecked));
        binding.cbparty.setOnCheckedChangeListener((button, isChecked) -> OnCheckBoxClicked(button, isChecked));
        binding.cbinventory.setOnCheckedChangeListener((button, isChecked) -> OnCheckBoxClicked(button, isChecked));
        binding.cbsales.setOnCheckedChangeListener((button, isChecked) -> OnCheckBoxClicked(button, isChecked));
        binding.cbinvoice.setOnCheckedChangeListener((button, isChecked) -> OnCheckBoxClicked(button, isChecked));

    }

    /**
     * Labels of the checked table checkboxes, each mapped to true. Export iterates its keys to
     * decide which sheets to build, so sheet order follows HashMap order rather than the order of
     * ticking.
     */
    HashMap<String, Boolean> tables = new HashMap<>();

    /**
     * Adds the checkbox label when the box is ticked and removes it when it is unticked, so each
     * label is present at most once. Export stays enabled only while at least one label remains;
     * unticking the last box disables it.
     */
    private void OnCheckBoxClicked(CompoundButton button, boolean isChecked) {
        if (button.isChecked()) {
            tables.put(button.getText().toString(), button.isChecked());
        } else {
            tables.remove(button.getText().toString());
        }
        binding.export.setEnabled(tables.size() > 0);
    }

    /**
     * Dispatches on request code: 4545 comes from the save button, 7 from the template download
     * and 8 from the upload picker. A null result intent shows an error toast for save and is
     * ignored for the other two.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4545) {
            if (data == null) {
                helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, this);
                return;
            }
            // The chosen destination URI is handed to the helper as a data backup operation. The
            // callback toasts the path of that URI.
            FileBackupRestoreHelper fileBackupRestoreHelper = new FileBackupRestoreHelper(this, LPTypes.CloudDataOperationType.DATABACKUP, () -> {
                helper.ShowAppToast("File saved location:" + data.getData().getPath(), LPTypes.ToastType.Success, ExportToExcel.this);
            });
            fileBackupRestoreHelper.execute(data.getData());
        } else {
            if (data != null) {
                if (requestCode == 7) {
                    binding.importstatusProgressBar.setVisibility(View.VISIBLE);
                    // Fetches the template bytes off the main thread, then writes them into the
                    // document the user just created.
                    disposables.add(fileHelper.GetBulkImportExcel().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bytes -> {
                                // The document is opened in write mode. Try-with-resources closes
                                // the stream and the descriptor even when the write throws. Both
                                // failure branches hide the spinner and show the same error toast.
                                try (ParcelFileDescriptor pfd = this.getContentResolver().
                                            openFileDescriptor(data.getData(), "w");
                                     FileOutputStream fileOutputStream =
                                            new FileOutputStream(pfd.getFileDescriptor())) {
                                    fileOutputStream.write(bytes);
                                    binding.importstatusProgressBar.setVisibility(View.INVISIBLE);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    binding.importstatusProgressBar.setVisibility(View.INVISIBLE);
                                    helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    binding.importstatusProgressBar.setVisibility(View.INVISIBLE);
                                    helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, this);
                                }
                            }, e -> {
                                // A failure to get the template bytes only hides the spinner and
                                // shows no toast.
                                binding.importstatusProgressBar.setVisibility(View.INVISIBLE);
                            }));

                }

                if (requestCode == 8) {
                    // Swaps the main panel for the log view before work starts, so every
                    // importupdate line is visible as it arrives.
                    binding.importstatusProgressBar.setVisibility(View.VISIBLE);
                    binding.mainContainer.setVisibility(View.INVISIBLE);
                    binding.importLogger.setVisibility(View.VISIBLE);
                    // First log line. From here on, lines arrive as importupdate events handled by
                    // showProgressBar.
                    logtoUI("Import process started .....");
                    // The whole import runs in one callable on an io thread. DAO reads here block
                    // through blockingGet, which is why the work sits on Schedulers.io and not on
                    // the main thread.
                    disposables.add(Observable.fromCallable(() -> {

                        try {
                            InputStream is = getContentResolver().openInputStream(data.getData());
                            // Map category names to their ids
                            List<CustomerCategory> categoryList = ledgerDb.getCustomerCategoryDao().getCategories().blockingGet();
                            // Name-to-id lookup for party categories, so each category cell is
                            // matched without a query. New names are added as they are inserted,
                            // so a name repeated later in the file reuses its id.
                            Map<String, Long> customercategoryMap = new HashMap<>();
                            for (CustomerCategory category : categoryList) {
                                customercategoryMap.put(category.getName(), category.getId());
                            }


                            // Same kind of cache for account categories, used for the
                            // opening-balance category column.
                            List<AccountCategory> accountCategoryList = ledgerDb.getCustomerAccoutsCategoryDao().getCategories().blockingGet();
                            Map<String, Long> accountcategoryMap = new HashMap<>();
                            for (AccountCategory accountCategory : accountCategoryList) {
                                accountcategoryMap.put(accountCategory.getName(), accountCategory.getId());
                            }

                            // The file is read as a binary .xls container through HSSF. A file
                            // that cannot be read this way throws here and lands in one of the
                            // outer catches.
                            POIFSFileSystem fileSystem = new POIFSFileSystem(is);
                            // Stored in the wb field before any cell is read, because getCellValue
                            // builds its evaluator from that field.
                            wb = new HSSFWorkbook(fileSystem);
                            Sheet sheet = wb.getSheetAt(0);
                            Iterator<Row> rowIterator = sheet.rowIterator();
                            Row row;
                            while (rowIterator.hasNext()) {
                                row = rowIterator.next();
                                // The lowest defined row is treated as the header, whatever its
                                // index. A mismatch stops the whole import and marks it as failed.
                                if (row.getRowNum() == sheet.getFirstRowNum()) {
                                    if (!checkHeader(row)) {
                                        EventBus.getDefault().post(new importupdate("Header Row missing from File. Please do not remove header row", false));
                                        hasImportFailed = true;
                                        break;
                                    }
                                    // The header row carries no party data.
                                    continue;
                                }

                                // checkRowEmpty is false when every defined cell of the row holds
                                // text. Such a row, met before any party has been imported, ends
                                // the import as a failure. Rows with an empty cell go on to the
                                // parsing below.
                                if (!checkRowEmpty(row) && importedCustomers.size() == 0) {
                                    EventBus.getDefault().post(new importupdate("No row present with data in excel file", false));
                                    hasImportFailed = true;
                                    break;
                                }

                                // Once at least one party has been inserted, the same condition
                                // just stops reading further rows, without a failure message.
                                if (!checkRowEmpty(row) && importedCustomers.size() > 0) {
                                    break;
                                }


                                // A row whose first-name cell holds empty text is skipped without
                                // a log line, since first name is the mandatory template column.
                                String ptest = row.getCell(0).getStringCellValue();
                                if (ptest.length() == 0) {
                                    continue;
                                }


                                // Declared outside the try, so the failure message can name the
                                // party when the builder has already succeeded.
                                Customer customer = null;
                                try {
                                    // Columns follow the template header checked in checkHeader: 0
                                    // to 2 are names and 4 to 10 are contact and address fields.
                                    // Column 3 is handled as the category and 11 to 13 as the
                                    // opening balance below. A missing cell becomes an empty
                                    // string through getCellValue.
                                    customer = Customer.builder()
                                            .first_name(getCellValue(row.getCell(0))) // 0
                                            .middle_name(getCellValue(row.getCell(1))) //1
                                            .last_name(getCellValue(row.getCell(2))) //2
                                            .phone_number(getCellValue(row.getCell(4))) //4
                                            .email(getCellValue(row.getCell(5))) //5
                                            .address(getCellValue(row.getCell(6))) //6
                                            .city(getCellValue(row.getCell(7))) //7
                                            .state(getCellValue(row.getCell(8))) //8
                                            .country(getCellValue(row.getCell(9))) //9
                                            .gstno(getCellValue(row.getCell(10))) //10
                                            .build();

                                    String category;

                                    // A missing category cell defaults to "None". A present but
                                    // blank cell gives an empty string, which is looked up and, if
                                    // new, inserted as its own category.
                                    if (row.getCell(3) != null) {
                                        category = getCellValue(row.getCell(3));
                                    } else category = "None";


                                    // Known names reuse the cached id, and unknown ones are
                                    // inserted once and cached. Example: two rows with a category
                                    // "Retail" that is not yet in the database insert it on the
                                    // first row and reuse its id on the second.
                                    if (customercategoryMap.containsKey(category)) {
                                        customer.setCategoryid(customercategoryMap.get(category));
                                    } else {
                                        Long customercategoryentryid = ledgerDb.getCustomerCategoryDao().insertCategory(CustomerCategory.builder().name(category).build());
                                        customercategoryMap.put(category, customercategoryentryid);
                                        customer.setCategoryid(customercategoryentryid);
                                    }

                                    // Only a positive returned id counts as an insert. Otherwise
                                    // the party is not added to the imported list and no account
                                    // or opening entry is made, though the row's success line is
                                    // still posted below.
                                    long customerentryId = ledgerDb.getCustomerDao().insertCustomer(customer);
                                    if (customerentryId > 0) {
                                        importedCustomers.add(customer);
                                    }

                                    // Opening balances are read as numbers, and a missing cell
                                    // means zero. A text cell makes getNumericCellValue throw,
                                    // which lands in the row's catch after the party itself has
                                    // already been inserted.
                                    double openingbalance_debit;
                                    if (row.getCell(11) != null)
                                        openingbalance_debit = row.getCell(11).getNumericCellValue(); //11

                                    else openingbalance_debit = 0;

                                    double openingbalance_credit;
                                    if (row.getCell(12) != null)
                                        openingbalance_credit = row.getCell(12).getNumericCellValue(); //12
                                    else openingbalance_credit = 0;

                                    // Account category name, which defaults to "Cash" when the
                                    // cell is missing.
                                    String accounttype;
                                    if (row.getCell(13) != null)
                                        accounttype = getCellValue(row.getCell(13)); //13
                                    else accounttype = "Cash";

                                    // An account and an opening entry are created only for an
                                    // inserted party with a positive debit or credit. Zero or
                                    // negative values in both columns skip this block.
                                    if (customerentryId > 0 && (openingbalance_debit > 0 || openingbalance_credit > 0)) {

                                        CustomerAccounts customerAccounts = new CustomerAccounts();
                                        // New account category names are inserted and cached like
                                        // party categories. This DAO's insert is reactive, so its
                                        // id is taken through blockingGet.
                                        if (!accountcategoryMap.containsKey(accounttype)) {
                                            CustomerAccoutsCategoryDao customerAccoutsCategoryDao = ledgerDb.getCustomerAccoutsCategoryDao();
                                            Long accountCategoryId = customerAccoutsCategoryDao.insertCategory(AccountCategory.builder().name(accounttype).build()).blockingGet();
                                            accountcategoryMap.put(accounttype, accountCategoryId);
                                            customerAccounts.setAccountcategoryid(accountCategoryId);
                                        } else customerAccounts.setAccountcategoryid(accountcategoryMap.get(accounttype));

                                        customerAccounts.setCustomerid(customerentryId);
                                        // The account is named after the party category text, not
                                        // after the account category.
                                        customerAccounts.setAccountname(category);
                                        customerAccounts.setOpeningDate(System.currentTimeMillis());

                                        // Debit wins when both columns are positive. Example:
                                        // debit 500 and credit 200 give type 0 and balance -500;
                                        // debit 0 and credit 200 give type 1 and balance 200.
                                        customerAccounts.setBalancetype(openingbalance_debit > 0 ? 0 : 1);
                                        customerAccounts.setBalance(openingbalance_debit > 0 ? (float) openingbalance_debit * -1 : (float) openingbalance_credit);

                                        // This id links the opening ledger entry below to the
                                        // account just created.
                                        Long accountId = ledgerDb.getCustomerAccountDao().insertAccount(customerAccounts);

                                        // A failed ledger insert is only logged. The party and the
                                        // account stay, and the row is still reported as inserted.
                                        try {
                                            LedgerEntry ledgerEntry = new LedgerEntry();
                                            ledgerEntry.setParticulars("Opening Balance From import");
                                            ledgerEntry.setAmount(openingbalance_debit > 0 ? (float) openingbalance_debit * -1 : (float) openingbalance_credit);
                                            ledgerEntry.setBalance(openingbalance_debit > 0 ? (float) openingbalance_debit * -1 : (float) openingbalance_credit);
                                            ledgerEntry.setCustomer_id(customerentryId);
                                            ledgerEntry.setAccountid(accountId);
                                            ledgerEntry.setEntrydate(System.currentTimeMillis());
                                            ledgerEntry.setType(openingbalance_debit > 0 ? 0 : 1);
                                            // The opening entry uses the same sign rule as the
                                            // account: amount and balance are the negated debit or
                                            // the credit, and its type matches balancetype.
                                            ledgerEntry.setMetadata("OP");

                                            ledgerDb.getLedgerEntryDao().insertLedgerEntry(ledgerEntry);
                                        } catch (Exception ex) {
                                            Log.d("LEDGER", String.valueOf(ex.getMessage()));
                                        }
                                    }

                                    // Posted with the progress flag true, so the spinner stays
                                    // visible while more rows follow.
                                    EventBus.getDefault().post(new importupdate(customer.toString() + "-Inserted", true));
                                } catch (Exception e) {
                                    Log.d("dataformat", String.valueOf(e.getMessage()));
                                    // Any failure in the row is reported and the loop moves on.
                                    // Without a built customer, the message uses a one-based row
                                    // number: row index 4 is logged as "Row 5".
                                    EventBus.getDefault().post(new importupdate((customer != null ? customer.toString() : "Row " + (row.getRowNum() + 1)) + "-Insert Failed", true));
                                }
                            }
                        } catch (FileNotFoundException e) {
                            // Errors outside the row loop end the import. Each posts a final
                            // message with the progress flag false, which hides the spinner
                            // through showProgressBar.
                            e.printStackTrace();
                            EventBus.getDefault().post(new importupdate("Unable to open the selected file, please try again.", false));
                        } catch (IOException e) {
                            // The callable runs on an io thread, so this view change is posted to
                            // the UI thread.
                            runOnUiThread(() -> binding.importstatusProgressBar.setVisibility(View.INVISIBLE));
                            EventBus.getDefault().post(new importupdate("Error reading excel file, please check the excel file and try again", false));
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            runOnUiThread(() -> binding.importstatusProgressBar.setVisibility(View.INVISIBLE));

                            EventBus.getDefault().post(new importupdate("Unknown error occurred, please try again.", false));
                        }
                        // Returned even after a failure, so the subscriber sees whatever was
                        // inserted before the failure.
                        return importedCustomers;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        // Posts the total, asks the party tab to refresh its customers, then lets
                        // the user leave with done.
                        if (list.size() > 0) {
                            EventBus.getDefault().post(new importupdate("Total Party Imported:[" + list.size() + "]", false));
                            EventBus.getDefault().post(InterActivityMessage.builder().tabName("party").type(LPTypes.FragmentMessageType.REFRESHCUSTOMERS).build());
                            binding.done.setEnabled(true);
                        }

                        // A header or empty-file failure imports nothing but still enables done,
                        // so the user can leave the log screen.
                        if (hasImportFailed) {
                            binding.done.setEnabled(true);
                        }

                    }, e -> {
                        // Errors that escape the callable end here on the main thread: the spinner
                        // is hidden, done is enabled and an error toast is shown.
                        binding.importstatusProgressBar.setVisibility(View.INVISIBLE);
                        binding.done.setEnabled(true);
                        helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, this);
                    }));

                }
            }

        }
    }


    /**
     * Compares cells in iteration order against the fourteen template labels, ignoring case. The
     * position counter only counts cells that exist, because a row's cell iterator skips undefined
     * cells. A row with fewer cells than labels passes when the cells it has all match.
     */
    private boolean checkHeader(Row row) {
        Iterator<Cell> cellIterator = row.cellIterator();
        int index = -1;
        List<String> headers = Arrays.asList("FirstName(Mandatory)", "MiddleName", "LastName", "Party Category",
                "Phone", "Email", "Address", "City", "State",
                "Country", "GST No",
                "Opening Bal(Debit)", "Opening Bal(Credit)", "Opening Bal Category");

        while (cellIterator.hasNext()) {
            String ptest = cellIterator.next().getStringCellValue();
            index++;

            if (!ptest.equalsIgnoreCase(headers.get(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as one defined cell holds empty text. It returns false when every
     * defined cell has text or the row has no cells. Example: a row with a first name but an empty
     * middle-name cell returns true.
     */
    private boolean checkRowEmpty(Row row) {
        Iterator<Cell> cellIterator = row.cellIterator();

        while (cellIterator.hasNext()) {
            String ptest = cellIterator.next().getStringCellValue();
            if (TextUtils.isEmpty(ptest)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single dispatcher for every button. Each branch compares the view id, so only one branch
     * matches a click.
     */
    public void onExportActivityClick(View v) {

        if (v.getId() == R.id.view) {
            // Hands the last export bytes to ReportHandler for viewing under the exported file
            // name. The export subscriber enables this button only once bytes exist.
            ReportHandler reportHandler = new ReportHandler(this);
            reportHandler.GenerateReportComplete(resultExcel, AdvanceReportMessege.builder().
                    reportFormatType(LPTypes.ReportFormatType.EXCEL)
                    .filename(fileHelper.getExportedFileName())
                    .selectedReportType(LPTypes.AdvanceReportType.FULLDATA)
                    .reportOperationType(LPTypes.ReportOperationType.VIEW)
                    .build());

        }

        if (v.getId() == R.id.save) {

            // Asks the user for a destination named like the export. The chosen URI returns under
            // request code 4545.
            Intent intentPdf = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intentPdf.addCategory(Intent.CATEGORY_OPENABLE);
            intentPdf.setType("*/*");
            intentPdf.putExtra(Intent.EXTRA_TITLE, fileHelper.getExportedFileName());
            startActivityForResult(intentPdf, 4545);
        }

        // Same report call as the view button, with the share operation instead.
        if (v.getId() == R.id.share) {
            ReportHandler reportHandler = new ReportHandler(this);
            reportHandler.GenerateReportComplete(resultExcel, AdvanceReportMessege.builder().
                    reportFormatType(LPTypes.ReportFormatType.EXCEL)
                    .filename(fileHelper.getExportedFileName())
                    .selectedReportType(LPTypes.AdvanceReportType.FULLDATA)
                    .reportOperationType(LPTypes.ReportOperationType.SHARE)
                    .build());
        }


        if (v.getId() == R.id.download) {
            // Creates a destination for the blank import template. Request code 7 makes
            // onActivityResult write the template bytes there.
            Intent intentPdf = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intentPdf.addCategory(Intent.CATEGORY_OPENABLE);
            intentPdf.setType("*/*");
            intentPdf.putExtra(Intent.EXTRA_TITLE, "party_bulk_import.xls");
            startActivityForResult(intentPdf, 7);
        }

        if (v.getId() == R.id.shareTemplate) {
            ShareImportExcelTemplate();
        }


        if (v.getId() == R.id.upload) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            Intent i = Intent.createChooser(intent, "View Default File Manager");
            // Opens any document type. Request code 8 sends the picked file to the import branch
            // of onActivityResult.
            startActivityForResult(intent, 8);

        }

        if (v.getId() == R.id.export) {
            Log.d(TAG, "onExportActivityClick: ");
            // Shows the spinner and clears the previous bytes, so an old export is not kept while
            // a new one is being built.
            binding.exportStatusProgress.setVisibility(View.VISIBLE);
            resultExcel = null;


            disposables.add(Observable.fromCallable(() -> {
                // A fresh workbook for each run, stored in the shared wb field. Sheet names
                // therefore start empty, and createSheet does not collide with a previous run.
                wb = new HSSFWorkbook();

                // One sheet per selected table
                for (String tableName : tables.keySet()) {

                    // Values are only ever stored as true by OnCheckBoxClicked, so this skip does
                    // not fire for any of its entries.
                    if (!tables.get(tableName)) continue;

                    Sheet sheet;


                    // Matched on the lowercase label. A label that matches no case adds no sheet.
                    switch (tableName.toLowerCase()) {
                        case "inventory": {
                            sheet = wb.createSheet(tableName);
                            // Header goes at row 0 and products from row 1. counter and rownumber
                            // advance together, so the serial number in column 0 equals the row
                            // index.
                            CreateHeader(sheet, wb, 2, 0);
                            CellStyle dataStyle = getDataCellStyle(wb, false);
                            int counter = 1;
                            int rownumber = 1;
                            for (Product product : ledgerDb.getProductDao().getAllProducts().blockingGet()) {
                                Row row = sheet.createRow(counter);
                                // Every value is written as text through String.valueOf, so a null
                                // field appears as the text "null".
                                CellUtil.createCell(row, 0, String.valueOf(rownumber)).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 1, String.valueOf(product.getName())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 2, String.valueOf(product.getPrice())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 3, String.valueOf(product.getRetailPrice())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 4, String.valueOf(product.getDescription())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 5, String.valueOf(product.getSize())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 6, String.valueOf(product.getColor())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 7, String.valueOf(product.getBrandModel())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 8, String.valueOf(product.getQuantity())).setCellStyle(dataStyle);
                                CellUtil.createCell(row, 9, String.valueOf(product.getUpcCode())).setCellStyle(dataStyle);
                                counter++;
                                rownumber++;
                            }
                            break;
                        }

                        case "invoices":
                            sheet = wb.createSheet(tableName);
                            // The invoice sheet uses the same block layout as sales: a bold
                            // invoice row, an item sub-header under it, then that invoice's item
                            // rows.
                            CreateHeader(sheet, wb, 5, 0);
                            CellStyle invoicedataCellStyle = getDataCellStyle(wb, true);
                            CellStyle invoiceItemStyle = getDataCellStyle(wb, false);
                            SetTopBottomBorder(invoiceItemStyle, true);

                            int invoicerowCounter = 1;
                            int invoicerownumber = 1;
                            for (Invoice invoice : ledgerDb.getInvoiceDao().getAllInvoices().blockingGet()) {
                                // The border is set on the one shared invoice style, so each call
                                // affects every cell that already uses it.
                                SetTopBottomBorder(invoicedataCellStyle, false);
                                Row row = sheet.createRow(invoicerowCounter);
                                CellUtil.createCell(row, 0, String.valueOf(invoicerownumber)).setCellStyle(invoicedataCellStyle);
                                CellUtil.createCell(row, 1, dateTimeHelper.GetFormattedDate(invoice.getInvoice_date())).setCellStyle(invoicedataCellStyle);
                                CellUtil.createCell(row, 2, invoice.getDetails()).setCellStyle(invoicedataCellStyle);
                                CellUtil.createCell(row, 3, String.valueOf(invoice.getOrder_id())).setCellStyle(invoicedataCellStyle);

                                // Styles and fonts belong to the whole workbook, so one item
                                // style is shared by every invoice.
                                CellStyle orderHeaderStyle = invoiceItemStyle;
                                // The item sub-header goes directly under the invoice row, and the
                                // items start one row lower. Example: an invoice at row 1 with two
                                // items puts the sub-header at row 2, items at rows 3 and 4, and
                                // the next invoice at row 5.
                                CreateHeader(sheet, wb, 4, invoicerowCounter + 1);
                                List<OrderItem> orderItems1 = ledgerDb.getOrderItemDao().getOrderItemsForOrder(invoice.getId()).blockingGet();
                                int itemCounter = invoicerowCounter + 2;
                                for (OrderItem orderItem1 : orderItems1) {
                                    Row itemrow = sheet.createRow(itemCounter);
                                    CellUtil.createCell(itemrow, 1, orderItem1.getOther_details()).setCellStyle(orderHeaderStyle);
                                    CellUtil.createCell(itemrow, 2, String.valueOf(orderItem1.getQuantity())).setCellStyle(orderHeaderStyle);
                                    CellUtil.createCell(itemrow, 3, String.valueOf(orderItem1.getPrice())).setCellStyle(orderHeaderStyle);
                                    itemCounter++;
                                }

                                // Next invoice goes below its item rows
                                invoicerowCounter = itemCounter;

                                invoicerownumber++;
                            }

                            break;

                        case "entry":
                            sheet = wb.createSheet(tableName);
                            // The entry sheet has no top header. Each party gets a name row, its
                            // own column header row, then one row per ledger entry.
                            CellStyle customerStyle = getDataCellStyle(wb, true);
                            CellStyle ledgerentryDataStyle = getDataCellStyle(wb, false);
                            // Zero-based and post-incremented after each row. One party with three
                            // entries fills rows 0 to 4, and the next party starts at row 5.
                            int ledgerentryDatarowCounter = 0;

                            List<Customer> customerList = ledgerDb.getCustomerDao().getCustomers().blockingGet();
                            List<LedgerEntryCategory> categoryList = ledgerDb.getLedgerEntryCategoryDao().getCategories().blockingGet();

                            Map<Long, String> categoryListMap = new HashMap<>();
                            for (LedgerEntryCategory category : categoryList) {
                                categoryListMap.put(category.getId(), category.getName());
                            }

                            for (Customer customerInEntry : customerList) {
                                try {
                                    // Changes the alignment of the shared bold style, overriding
                                    // the value set in getDataCellStyle for every cell that uses
                                    // it.
                                    customerStyle.setAlignment((short) 1);

                                    Row CustomerRow = sheet.createRow(ledgerentryDatarowCounter++);
                                    CellUtil.createCell(CustomerRow, 1, "Party Name".toUpperCase()).setCellStyle(customerStyle);
                                    CellUtil.createCell(CustomerRow, 2, customerInEntry.getFullName()).setCellStyle(customerStyle);

                                    CreateEntryHeader(sheet, wb, ledgerentryDatarowCounter++);

                                    //Header Done

                                    List<LedgerEntry> ledgerEntries = ledgerDb.getLedgerEntryDao().getLedgerEntries(customerInEntry.getId()).blockingGet();
                                    // Entry serial numbers restart at 1 for each party.
                                    int counter = 1;
                                    for (LedgerEntry entry : ledgerEntries) {
                                        Row partyRow = sheet.createRow(ledgerentryDatarowCounter++);
                                        CellUtil.createCell(partyRow, 0, String.valueOf(counter)).setCellStyle(ledgerentryDataStyle);
                                        CellUtil.createCell(partyRow, 1, dateTimeHelper.GetFormattedDate(entry.getEntrydate())).setCellStyle(ledgerentryDataStyle);
                                        CellUtil.createCell(partyRow, 2, entry.getParticulars()).setCellStyle(ledgerentryDataStyle);
                                        // Type 0 puts the unsigned amount under Debit Amt. in
                                        // column 3, and any other type puts it under Credit Amt.
                                        // in column 4. The other amount cell stays empty.
                                        CellUtil.createCell(partyRow, entry.getType() == 0 ? 3 : 4, reportHelper.GetUnsignedAmount(entry)).setCellStyle(ledgerentryDataStyle);
                                        CellUtil.createCell(partyRow, 5, reportHelper.GetBalance(entry)).setCellStyle(ledgerentryDataStyle);
                                        counter++;
                                    }
                                } catch (Exception ex) {
                                    // A failure skips the rest of this party. Rows already written
                                    // stay, and the row counter keeps its advance.
                                    continue;

                                }
                            }
                            break;

                        case "party":

                            // Row 0 holds the header, so data starts at row 1. rowIndex is the
                            // one-based serial written in column 0.
                            int rowCounter = 1;
                            int rowIndex = 1;
                            sheet = wb.createSheet(tableName);
                            CreateHeader(sheet, wb, 1, 0);
                            CellStyle dataCellStyle = getDataCellStyle(wb, false);

                            List<Customer> customerList1 = ledgerDb.getCustomerDao().getCustomers().blockingGet();
                            List<CustomerCategory> categoryList1 = ledgerDb.getCustomerCategoryDao().getCategories().blockingGet();

                            // Id-to-name lookup, so each party's category id is shown as its name.
                            // An id with no entry prints as the text "null".
                            Map<Long, String> categoryListMap1 = new HashMap<Long, String>();
                            for (CustomerCategory category : categoryList1) {
                                categoryListMap1.put(category.getId(), category.getName());
                            }

                            for (Customer customer : customerList1) {
                                try {
                                    Row partyRow = sheet.createRow(rowCounter++);
                                    CellUtil.createCell(partyRow, 0, String.valueOf(rowIndex++)).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 1, String.valueOf(customer.getFirst_name())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 2, String.valueOf(customer.getMiddle_name())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 3, String.valueOf(customer.getLast_name())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 4, String.valueOf(dateTimeHelper.getFormattedDate(customer.getCreatedDate()))).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 5, String.valueOf(categoryListMap1.get(customer.getCategoryid()))).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 6, String.valueOf(customer.getPhone_number())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 7, String.valueOf(customer.getEmail())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 8, String.valueOf(customer.getAddress())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 9, String.valueOf(customer.getCity())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 10, String.valueOf(customer.getState())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 11, String.valueOf(customer.getCountry())).setCellStyle(dataCellStyle);
                                    CellUtil.createCell(partyRow, 12, String.valueOf(customer.getGstno())).setCellStyle(dataCellStyle);
                                    // The balance comes from one blocking DAO query per party.
                                    CellUtil.createCell(partyRow, 13, String.valueOf(ledgerDb.getCustomerAccountDao().getCustomerBalanceById(customer.getId()).blockingGet())).setCellStyle(dataCellStyle);

                                } catch (Exception e) {
                                    // A failure leaves the partly written row in place and moves
                                    // on. rowCounter and rowIndex were already advanced.
                                    continue;
                                }
                            }
                            break;

                        case "sales":
                            sheet = wb.createSheet(tableName);
                            // The orders header is at row 0. Each order then takes one bold row,
                            // an item sub-header row and its item rows, and orderrowCounter jumps
                            // past them.
                            CreateHeader(sheet, wb, 3, 0);
                            CellStyle cellStyle1 = getDataCellStyle(wb, true);
                            CellStyle salesItemStyle = getDataCellStyle(wb, false);
                            // salesItemStyle has its borders cleared once. cellStyle1 gets its
                            // borders set inside the loop, and since it is one style object, every
                            // order row shares the result.
                            SetTopBottomBorder(salesItemStyle, true);

                            int orderrowCounter = 1;
                            int orderrownumber = 1;
                            for (OrderWithCustomer orderWithCustomer : ledgerDb.getOrderDao().getOrdersWithCustomer().blockingGet()) {
                                SetTopBottomBorder(cellStyle1, false);
                                Row row = sheet.createRow(orderrowCounter);
                                CellUtil.createCell(row, 0, String.valueOf(orderrownumber)).setCellStyle(cellStyle1);
                                CellUtil.createCell(row, 1, dateTimeHelper.GetFormattedDate(orderWithCustomer.getOrder_date())).setCellStyle(cellStyle1);
                                CellUtil.createCell(row, 2, orderWithCustomer.getOrder_details()).setCellStyle(cellStyle1);
                                CellUtil.createCell(row, 3, orderWithCustomer.getFullname()).setCellStyle(cellStyle1);
                                CellStyle orderHeaderStyle = salesItemStyle;
                                CreateHeader(sheet, wb, 4, orderrowCounter + 1);
                                List<OrderItem> orderItems = ledgerDb.getOrderItemDao().getOrderItemsForOrder(orderWithCustomer.getId()).blockingGet();
                                // Item rows start two rows below the order row, skipping the
                                // sub-header. Example: an order at row 1 with no items leaves
                                // counter at 3, so the next order lands at row 3, right under the
                                // empty sub-header.
                                int counter = orderrowCounter + 2;
                                for (OrderItem orderItem : orderItems) {
                                    Row itemrow = sheet.createRow(counter);
                                    CellUtil.createCell(itemrow, 1, orderItem.getOther_details()).setCellStyle(orderHeaderStyle);
                                    CellUtil.createCell(itemrow, 2, String.valueOf(orderItem.getQuantity())).setCellStyle(orderHeaderStyle);
                                    CellUtil.createCell(itemrow, 3, String.valueOf(orderItem.getPrice())).setCellStyle(orderHeaderStyle);
                                    counter++;
                                }

                                // Next order goes below its item rows
                                orderrowCounter = counter;

                                orderrownumber++;
                            }

                            break;


                    }

                }


                // Serialises the workbook into memory. The bytes are the callable's result and
                // reach the subscriber on the main thread.
                ByteArrayOutputStream fileOut = new ByteArrayOutputStream();
                wb.write(fileOut);
                return fileOut.toByteArray();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

                // Only a non-empty result is kept. Save, share and view then become usable and
                // export is disabled; ticking or unticking a table enables it again while any
                // table stays selected.
                if (result != null && result.length > 0) {
                    binding.exportStatusProgress.setVisibility(View.INVISIBLE);
                    binding.save.setEnabled(true);
                    binding.share.setEnabled(true);
                    binding.view.setEnabled(true);
                    binding.export.setEnabled(false);
                    resultExcel = result;
                }
            }, e -> {
                // On failure only the spinner is hidden and a toast is shown, and resultExcel
                // stays null.
                binding.exportStatusProgress.setVisibility(View.INVISIBLE);
                helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, this);
            }));
        }


        // Done and cancel both just close the screen.
        if (v.getId() == R.id.done) {
            this.finish();
        }

        if (v.getId() == R.id.cancel) {
            this.finish();
        }
    }

    /**
     * Runs on the main thread, so events posted from the import's io thread can update views. The
     * flag in each event decides whether the import spinner stays visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProgressBar(importupdate message) {
        logtoUI(message.message);
        binding.importstatusProgressBar.setVisibility(message.showProgressBar ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Appends a line to the shared buffer and redraws the whole log, so the text view shows every
     * message logged so far in this activity.
     */
    private void logtoUI(String message) {
        sb.append(message);
        sb.append("\n");

        binding.importLog.setText(sb.toString());
    }

    /**
     * Loads the template bytes on an io thread, saves them as bulkimport.xls in the cache, then
     * shares that file through the FileProvider.
     */
    private void ShareImportExcelTemplate() {
        disposables.add(fileHelper.GetBulkImportExcel().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {


                    fileHelper.saveTempFileToCacheWithBytes(bytes, "bulkimport.xls", this, () -> {
                        // The path is rebuilt here as cache/reports/bulkimport.xls, so it must
                        // match the location that saveTempFileToCacheWithBytes writes to.
                        File filePath = new File(getCacheDir(), "reports" + "/" + "bulkimport.xls");
                        // Building and starting the chooser is posted to the UI thread, so it does
                        // not depend on which thread runs the save callback.
                        ExportToExcel.this.runOnUiThread(() -> {

                            // The authority string must equal the provider authority declared for
                            // the app, or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "os.pokledlite.fileprovider",
                                    filePath);

                            if (uri != null) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // Grants the receiving app read access to the content URI. Its
                                // MIME type is taken from the provider.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.setType(getContentResolver().getType(uri));
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.putExtra(Intent.EXTRA_EMAIL, (Parcelable[]) null);
                                startActivityForResult(Intent.createChooser(shareIntent, "Choose an app"), 77);
                            }
                        });


                    });
                }, e -> {
                }));
    }

    /**
     * True clears the top and bottom borders; false sets both and colours them black. The style
     * object itself changes, so every cell using that style shows the change.
     */
    private void SetTopBottomBorder(CellStyle cellStyle, Boolean isNormal) {

        if (isNormal) {
            cellStyle.setBorderBottom((short) 0);
            cellStyle.setBorderTop((short) 0);
        } else {
            cellStyle.setBorderBottom((short) 7);
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderTop((short) 7);
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());


        }

    }


    /**
     * Returns the cell as displayed text, with any formula evaluated first, and a missing cell
     * gives an empty string. The evaluator is built from the wb field on every call, so wb must be
     * the workbook the cell belongs to.
     */
    private String getCellValue(Cell cell) {
        if (cell == null) {
            return "";
        }


        DataFormatter formatter = new DataFormatter();
        FormulaEvaluator evaluator = new HSSFFormulaEvaluator((HSSFWorkbook) wb);
        evaluator.evaluate(cell);
        return formatter.formatCellValue(cell, evaluator);
    }


    /**
     * Writes one header row at the given row index and picks labels and column widths by type: 1
     * party, 2 product, 3 order, 5 invoice, 4 item sub-header. Widths are in POI units of 1/256 of
     * a character width. Any other type writes nothing.
     */
    private void CreateHeader(Sheet sheet, Workbook wb, int type, int index) {

        Integer slNoWidth = 1500;
        Integer GenericWidth = 7000;
        Integer GenericWidth1 = 5000;
        Integer NumericWidth = 2000;


        if (type == 1) {
            List<String> headers = Arrays.asList("Sl No", "FirstName", "MiddleName", "LastName", "CreatedDate", "Party Category",
                    "Phone", "Email", "Address", "City", "State",
                    "Country", "GST No", "Balance");
            // One width per label, in the same order. The two lists must keep the same length,
            // because the loop indexes both by the label position.
            List<Integer> headerwidth = Arrays.asList(slNoWidth, GenericWidth, GenericWidth1, GenericWidth, NumericWidth,
                    GenericWidth1, GenericWidth1, GenericWidth1, GenericWidth, GenericWidth1,
                    GenericWidth1, 4000, 6000, GenericWidth1);

            Row headerRow = sheet.createRow(index);

            for (int i = 0; i < headers.size(); i++) {
                Cell cell = GetStyledCellByIndex(i, headerRow, wb, true);
                cell.setCellValue(headers.get(i).toUpperCase());
                sheet.setColumnWidth(i, headerwidth.get(i));
            }
        }


        if (type == 2) {
            // Product Header
            List<String> headers = Arrays.asList("Sl No", "ProductName", "Price", "Retail Price", "Description",
                    "Size", "Color", "Brand", "Quantity", "BarCode");

            List<Integer> headerwidth = Arrays.asList(slNoWidth, GenericWidth, GenericWidth1,
                    GenericWidth, 15000,
                    GenericWidth, GenericWidth, GenericWidth,
                    GenericWidth, 10000);

            Row headerRow = sheet.createRow(index);

            for (int i = 0; i < headers.size(); i++) {
                Cell cell = GetStyledCellByIndex(i, headerRow, wb, true);
                cell.setCellValue(headers.get(i).toUpperCase());
                sheet.setColumnWidth(i, headerwidth.get(i));
            }
        }

        if (type == 3) {
            List<String> headers = Arrays.asList("Sl No", "OrderDate", "OrderName", "CustomerName");
            List<Integer> headerwidth = Arrays.asList(slNoWidth, GenericWidth, GenericWidth, 12000);

            Row headerRow = sheet.createRow(index);

            for (int i = 0; i < headers.size(); i++) {
                Cell cell = GetStyledCellByIndex(i, headerRow, wb, true);
                cell.setCellValue(headers.get(i).toUpperCase());
                sheet.setColumnWidth(i, headerwidth.get(i));
            }
        }

        if (type == 5) {
            List<String> headers = Arrays.asList("Sl No", "Date", "Name", "Order Id");
            List<Integer> headerwidth = Arrays.asList(slNoWidth, 3000, GenericWidth, NumericWidth);

            Row headerRow = sheet.createRow(index);

            for (int i = 0; i < headers.size(); i++) {
                Cell cell = GetStyledCellByIndex(i, headerRow, wb, true);
                cell.setCellValue(headers.get(i).toUpperCase());
                sheet.setColumnWidth(i, headerwidth.get(i));
            }
        }

        if (type == 4) {
            // The item sub-header leaves column 0 blank and sets no widths, so item columns keep
            // the widths set by the sheet's main header.
            List<String> headers = Arrays.asList("", "ProductName", "Quantity", "Price");

            Row headerRow = sheet.createRow(index);

            for (int i = 0; i < headers.size(); i++) {
                Cell cell = GetSubStyledCellByIndex(i, headerRow, wb, true);
                cell.setCellValue(headers.get(i).toUpperCase());

            }
        }


    }


    /**
     * Header row for one party's ledger entries, with debit and credit split into columns 3 and 4
     * as the entry loop expects. It is called once per party, so it sets the same column widths
     * each time.
     */
    private void CreateEntryHeader(Sheet sheet, Workbook wb, int index) {
        List<String> headers = Arrays.asList("Sl No", "Date", "Particular", "Debit Amt.", "Credit Amt.", "Balance");
        List<Integer> headerwidth = Arrays.asList(1500, 5000, 10000, 4000, 4000, 4000);

        Row headerRow = sheet.createRow(index);

        for (int i = 0; i < headers.size(); i++) {
            Cell cell = GetStyledCellByIndex(i, headerRow, wb, true);
            cell.setCellValue(headers.get(i).toUpperCase());
            sheet.setColumnWidth(i, headerwidth.get(i));
        }
    }

    /**
     * Cache of the header style and the workbook it was made for. A new workbook invalidates it,
     * because a cell style belongs to the workbook that created it.
     */
    private Workbook styledHeaderWorkbook;
    private CellStyle styledHeaderCellStyle;

    /**
     * The header style is created once per workbook and shared by every header row, the entry
     * header written once per party included.
     */
    private Cell GetStyledCellByIndex(int index, Row headerRow, Workbook workbook, Boolean isBold) {

        // isBold only matters on the first call for a workbook. Later calls reuse whatever weight
        // was cached.
        if (styledHeaderCellStyle == null || styledHeaderWorkbook != workbook) {
            Font headerFont = workbook.createFont();
            headerFont.setFontName(FontFamily.MODERN.name());
            headerFont.setColor(IndexedColors.DARK_GREEN.getIndex());

            if (isBold) {
                headerFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
            } else headerFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);

            headerFont.setFontHeightInPoints((short) 12);
            CellStyle headerCellStyle = workbook.createCellStyle();
            headerCellStyle.setAlignment((short) 2);

            headerCellStyle.setFont(headerFont);
            styledHeaderCellStyle = headerCellStyle;
            styledHeaderWorkbook = workbook;
        }
        Cell cell = headerRow.createCell(index);
        cell.setCellStyle(styledHeaderCellStyle);
        return cell;
    }


    /**
     * Same per-workbook cache, for the item sub-header style.
     */
    private Workbook subHeaderWorkbook;
    private CellStyle subHeaderCellStyle;

    /**
     * The sub-header style is created once per workbook and shared by every item header row.
     */
    private Cell GetSubStyledCellByIndex(int index, Row headerRow, Workbook workbook, Boolean isBold) {

        // As with the main header, isBold is read only when the style is first created for a
        // workbook.
        if (subHeaderCellStyle == null || subHeaderWorkbook != workbook) {
            Font headerFont = workbook.createFont();
            headerFont.setFontName(FontFamily.MODERN.name());
            headerFont.setColor(IndexedColors.BLUE_GREY.getIndex());

            if (isBold) {
                headerFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
            } else headerFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);

            headerFont.setFontHeightInPoints((short) 11);
            CellStyle headerCellStyle = workbook.createCellStyle();
            headerCellStyle.setAlignment((short) 2);

            headerCellStyle.setFont(headerFont);
            subHeaderCellStyle = headerCellStyle;
            subHeaderWorkbook = workbook;
        }
        Cell cell = headerRow.createCell(index);
        cell.setCellStyle(subHeaderCellStyle);
        return cell;
    }

    /**
     * Creates a new font and style in the workbook on each call, so callers make one per sheet and
     * reuse it for all rows.
     */
    private CellStyle getDataCellStyle(Workbook workbook, Boolean isBold) {
        Font dataFont = workbook.createFont();
        dataFont.setFontName(FontFamily.MODERN.name());
        if (isBold) {
            dataFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
        } else {
            dataFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);
        }
        dataFont.setFontHeightInPoints((short) 12);
        CellStyle dataCellStyle = workbook.createCellStyle();
        dataCellStyle.setFillBackgroundColor(IndexedColors.BLACK.getIndex());
        dataCellStyle.setAlignment((short) 2);
        dataCellStyle.setFont(dataFont);
        return dataCellStyle;
    }

    /**
     * EventBus payload for the import log: the message line plus whether the import spinner should
     * stay visible.
     */
    class importupdate {
        public String message;
        public Boolean showProgressBar;

        public importupdate(String message, Boolean progress) {
            this.message = message;
            this.showProgressBar = progress;
        }
    }
}

/*
 * A screen that creates a new ledger entry for a customer or edits an existing one. With a
 * "payload" extra it loads the composite entry off the main thread and fills the form through
 * LoadEntryforEdit. Otherwise it starts a blank entry dated now, taking the customer from app
 * settings when one is set. The repository attached in onCreate reports back through the
 * LedgerEntryView callbacks: categories, parties, save results and receipt results. EventBus
 * subscribers take in picked particulars, categories and receipt photos. Saving writes the entry,
 * then any queued receipts, then posts refresh messages and closes the screen.
 */
package os.pokledlite.ledgerentry;

import adapters.LedgerEntryCategoryAdapter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dialogs.AccountCategoryDialog;
import dialogs.BalanceInterestSettingsDialog;
import dialogs.CalculatorDialog;
import dialogs.CustomerSearchDialog;
import dialogs.SavedParticularsCategoryDialog;

import entity.AccountCategory;
import entity.Customer;
import entity.CustomerAccounts;
import entity.InterestOnBalance;
import entity.LedgerEntry;
import entity.LedgerEntryReceipts;
import entity.LedgerEntryWithCustomer;
import entity.PlBitmapPayload;
import entity.SavedParticularsCategory;

import eventmessages.EntryListMessage;
import eventmessages.InterActivityMessage;

import fragments.reportsfragment.AllReportRefresh;

import helpers.PhotoChooser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.BaseActivity;
import os.pokledlite.R;
import os.pokledlite.databinding.ActivityEntrydialogscreenBinding;

import repository.LedgerEntryRepository;

public class ManageLedgerEntryActivity extends BaseActivity implements LedgerEntryView {

    List<AccountCategory> allcategories;

    /**
     * Null while adding, until save creates one; set from the loaded composite when editing.
     * ShowRunningBalance uses it to decide whether the old amount must be backed out of the
     * balance.
     */
    LedgerEntry selectedEntry;
    AccountCategory selectedCategory = null;
    /**
     * Existing receipts of the edited entry; only assigned on the edit path.
     */
    List<LedgerEntryReceipts> reciepts;
    /**
     * Receipt photos added on this screen through the PlBitmapPayload subscriber; they are saved
     * only after the entry itself has been saved.
     */
    List<PlBitmapPayload> recieptsDtos = new ArrayList<>();

    CustomerAccounts ledgerAccount;
    LedgerEntryWithCustomer ledgerEntryWithCustomer;

    /**
     * Account balance used as the base for the projected balance; it already includes the edited
     * entry's stored amount.
     */
    Float currentBalanceAmount = 0f;

    List<Customer> customers;
    Customer currentCustomer;

    private LedgerEntryRepository ledgerEntryRepository;

    /**
     * Entry date in epoch milliseconds, written to the entry on save; set on load, on a new entry
     * and by the date picker.
     */
    long entrytime;

    private static final String TAG = "ManageLedgerEntryActivi";
    EntryListMessage entryListMessage;

    InterestOnBalance selectedIob;

    /**
     * True means debit, stored as type 0 with a negative amount; the swtrxtpe switch being checked
     * means credit.
     */
    Boolean IsDebitTypeTrx = true;
    Boolean IsDirty = false;
    /**
     * Guards the interest switch listener while LoadEntryforEdit sets the switch from code, so
     * loading an entry does not open the settings dialog or delete its interest setting.
     */
    boolean loadingEntry = false;


    String _mode;
    String titleText;

    private ActivityEntrydialogscreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntrydialogscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ledgerEntryRepository = new LedgerEntryRepository(this);
        ledgerEntryRepository.attachView(this);

        // Edit path: the extra holds the ledger entry id, defaulting to 0 when absent.
        if(getIntent().hasExtra("payload")){
            long ledgerId = getIntent().getLongExtra("payload",0);
            // The query runs on the io scheduler and is observed on the main thread because the
            // callback writes to views.
            ledgerDb.getLedgerEntryDao().getCompositeEntryById(ledgerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(z->{
                        ledgerEntryWithCustomer=z;

                if(ledgerEntryWithCustomer!=null) {
                    selectedEntry = ledgerEntryWithCustomer.getLedgerEntry();
                    ledgerAccount = ledgerEntryWithCustomer.getAccount();
                    selectedIob = ledgerEntryWithCustomer.getInterestOnBalance();
                    reciepts = ledgerEntryWithCustomer.getReceipts();
                    // The account balance becomes the base that typed amounts are applied to.
                    currentBalanceAmount = ledgerAccount.getBalance();
                    currentCustomer = ledgerEntryWithCustomer.getCustomer();
                    binding.edtxtpartyfname.setText(currentCustomer.getFullName());
                    binding.customerSearch.setVisibility(View.GONE);
                    // An empty string shows the base balance with no typed amount applied.
                    ShowRunningBalance("");
                }

                LoadEntryforEdit();
            });

        }else {

            // Add path: title, today's date and an unchecked interest switch.
            setTitle(context.getString(R.string.add_new_entry));
            binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(new Date().getTime()));
            entrytime = System.currentTimeMillis();
            binding.swenableinterest.setChecked(false);
            // A customer chosen elsewhere is preselected and the search button hidden; onStop
            // clears this setting again.
            if (appSettingsHelper.getCurrentCustomer() != null) {
                currentCustomer = appSettingsHelper.getCurrentCustomer();
                binding.edtxtpartyfname.setText(currentCustomer.getFullName());
                binding.customerSearch.setVisibility(View.GONE);
            }
        }

        if (getIntent().hasExtra("calculatorvalue")) {
            setAmountFromCalculator(getIntent().getExtras().getString("calculatorvalue"));
        }
        // Shows the number of queued receipts, which is zero at this point.
        binding.rlRecieptAction.setText(String.format(context.getString(R.string.add_receipt), recieptsDtos.size()));

        // Hides the soft keyboard only if some view already has focus.
        if(this.getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }

        // Every change to the amount text recomputes the projected balance.
        binding.edtxtamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ShowRunningBalance(s.toString());
            }
        });

        // Both requests are asynchronous; their results arrive in onSuccessGetCategories and
        // onSuccessGetCustomer.
        ledgerEntryRepository.getCategories();
        ledgerEntryRepository.getPartiesForDropdown();

        // The switch colour always follows the state; the rest is skipped while an entry is
        // loading.
        binding.swenableinterest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchColor(getApplicationContext(),isChecked,binding.swenableinterest);
            if (loadingEntry) return;
            if (isChecked) {
                // Interest needs a customer; without one the switch is turned back off and an
                // error is shown.
                if(currentCustomer==null){
                    binding.edtxtpartyfname.setError(context.getString(R.string.party_mandatory));
                    helper.ShowAppToast(R.string.party_mandatory, LPTypes.ToastType.Info, this);
                    binding.swenableinterest.setChecked(false);
                    switchColor(getApplicationContext(),false,binding.swenableinterest);
                    return;
                }
                // The dialog cannot be dismissed by cancel. A null result unchecks the switch,
                // which re-enters this listener with false and deletes only if an interest setting
                // already exists.
                BalanceInterestSettingsDialog balanceInterestSettingsDialog = new BalanceInterestSettingsDialog();
                balanceInterestSettingsDialog.show(getSupportFragmentManager(), "BISD");
                balanceInterestSettingsDialog.setCancelable(false);
                balanceInterestSettingsDialog.setOnDailogListener(o -> {

                    if (o != null) {
                        selectedIob = (InterestOnBalance) o;
                        selectedIob.setCustomer_id((int) currentCustomer.getId());
                        binding.iobdata.setText(dateTimeHelper.getIobString(selectedIob));
                    } else {
                        buttonView.setChecked(false);
                    }

                });
            } else {
                // Turning interest off deletes the existing setting; onIobDeleteSuccess then
                // clears the label and field.
                if (selectedIob != null) {
                    ledgerEntryRepository.DeleteIobForLedgerEntry(selectedIob);
                }
            }
        });

        // Checked means credit. The balance is recomputed with the amount already typed, so
        // switching type updates it at once.
        binding.swtrxtpe.setOnCheckedChangeListener((compoundButton, b) -> {
            switchColor(getApplicationContext(),b,binding.swtrxtpe);
            IsDebitTypeTrx = !b;
            ShowRunningBalance(binding.edtxtamount.getText().toString());
        });

        // Every button routes to onClick, which dispatches on the view id.
        binding.cancel.setOnClickListener(this::onClick);
        binding.rlRecieptAction.setOnClickListener(this::onClick);
        binding.viewReceipt.setOnClickListener(this::onClick);
        binding.addcategory.setOnClickListener(this::onClick);
        binding.btnSavedParticulars.setOnClickListener(this::onClick);
        binding.calculator.setOnClickListener(this::onClick);

        binding.edEntryDate.setOnClickListener(this::onClick);
        binding.save.setOnClickListener(this::onClick);
        binding.customerSearch.setOnClickListener(this::onClick);
    }

    /**
     * Fills the form from selectedEntry, selectedIob and reciepts, so those and currentCustomer
     * must already be set by the load in onCreate. The amount is shown as an absolute value
     * because the sign only encodes the type.
     */
    private void LoadEntryforEdit() {

        setTitle(titleText = context.getString(R.string.edit_entry)+ currentCustomer.getFullName());
        binding.customerSearch.setVisibility(View.GONE);
        binding.edtxtpartyfname.setText(currentCustomer.getFullName());
        binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(selectedEntry.getEntrydate()));
        entrytime = selectedEntry.getEntrydate();
        binding.edtxtamount.setText(numberFormatHelper.getFormattedAmount(Math.abs(selectedEntry.getAmount())));
        binding.edtxtparticulars.setText(selectedEntry.getParticulars());
        // Type 1 is credit, shown as the switch checked.
        setCheckAndColor(getApplicationContext(),selectedEntry.getType() == 1,binding.swtrxtpe);
        // The flag brackets only the interest switch update, so its listener returns early instead
        // of opening the dialog.
        loadingEntry = true;
        setCheckAndColor(getApplicationContext(),selectedIob != null,binding.swenableinterest);
        loadingEntry = false;
        binding.iobdata.setText(selectedIob != null ? dateTimeHelper.getIobString(selectedIob) : "");

        // An entry with existing receipts shows the view button and their count on the add button.
        if (reciepts.size() > 0) {
            binding.viewReceipt.setVisibility(View.VISIBLE);
            binding.rlRecieptAction.setText(String.format(context.getString(R.string.add_receipt), reciepts.size()));
        }
        // Type 0 is debit; this keeps the flag in step with the type switch set above.
        IsDebitTypeTrx = selectedEntry.getType() == 0;
        // Categories may not have arrived yet; onSuccessGetCategories makes the same selection
        // when they do.
        if (catadp != null)
            binding.entryCategoryspinner.setSelection(catadp.getPosition(ledgerAccount.getAccountcategoryid()));
    }

    /**
     * Separate id checks rather than else-if; since ids differ, only one branch acts per click.
     */
    public void onClick(View v) {
        if( v.getId() == R.id.customerSearch){
            CustomerSearchDialog customerSearchDialog = new CustomerSearchDialog();
            customerSearchDialog.show(getSupportFragmentManager(), "CSD");
            // The chosen customer replaces currentCustomer and the shown name.
            customerSearchDialog.getOnCustomerSelected().subscribe(customer -> {
                binding.edtxtpartyfname.setText(customer.getFullName());
                currentCustomer=customer;
            });

        }
        if (v.getId() == R.id.cancel) finish();
        if (v.getId() == R.id.rlRecieptAction) {
            // Starts the photo picker in high resolution; its result comes back through
            // onActivityResult.
            photoChooser.init(this, LPTypes.ImageCaptureType.RECEIPT);
            photoChooser.setIshighresol(true);
        }
        if (v.getId() == R.id.viewReceipt) {
            // Joins the local paths of receipts added on this screen with a trailing pipe, e.g.
            // "a.jpg|b.jpg|". A new entry passes id 0.
            StringBuilder photoLinks = new StringBuilder();
            if (recieptsDtos.size() > 0) {

                for (PlBitmapPayload ph : recieptsDtos) {
                    photoLinks.append(ph.getLocalPath()).append("|");
                }
            }
            StartViewRecieptActivity(selectedEntry != null ? selectedEntry.getId() : 0, photoLinks.toString());

        }
        if (v.getId() == R.id.addcategory) {
            AccountCategoryDialog acd = new AccountCategoryDialog();
            acd.show(getSupportFragmentManager(), "EntryCategory");
        }
        if (v.getId() == R.id.btnSavedParticulars) {
            if(currentCustomer==null){
                helper.ShowAppToast(R.string.party_mandatory, LPTypes.ToastType.Info, this);
                return;
            }
            SavedParticularsCategoryDialog sp = new SavedParticularsCategoryDialog();

            // The dialog tag carries the customer id as a string.
            sp.show(getSupportFragmentManager(), String.valueOf(currentCustomer.getId()));
        }
        if (v.getId() == R.id.calculator) {
            CalculatorDialog cd = new CalculatorDialog();
            cd.setOnDialogDataRecieved(s -> {
                setAmountFromCalculator(s);
            });
            cd.show(getSupportFragmentManager(), "CL");
        }
        if (v.getId() == R.id.edEntryDate) {
            // The field is cleared first; dpListener fills it again when a date is picked.
            binding.edEntryDate.setText("");
            dateTimeHelper.showDateSelector(this, dpListener);
        }
        if (v.getId() == R.id.save) {
            selectedCategory = (AccountCategory) binding.entryCategoryspinner.getSelectedItem();

            if(currentCustomer==null ){
                binding.edtxtpartyfname.setError(context.getString(R.string.party_mandatory));
                return;
            }
            // A selected category with id 1 is replaced by the adapter's default category.
            if ( selectedCategory.getId() == 1) {
              selectedCategory = catadp.getDefaultCategory();
            }

            String particulars = binding.edtxtparticulars.getText().toString();
            // Validation order: both amount and particulars empty, then a zero amount, then empty
            // particulars, each marking the matching field.
            Float amount = numberFormatHelper.getFloatFromFormattedAmount(binding.edtxtamount.getText().toString());
            if((amount == 0) && (particulars.length()==0)) {
                binding.edtxtparticulars.setError(getApplicationContext().getString(R.string.validation_amt_needed));
                return;
            } else if(amount == 0){
                binding.edtxtamount.setError(getApplicationContext().getString(R.string.send_amount_nonempty));
                return;
            } else if(particulars.length()==0 ){
                binding.edtxtparticulars.setError(getApplicationContext().getString(R.string.validation_amt_needed));
                return;
            }

            // Disabling the button stops a double save; only onFailedOperation re-enables it, and
            // success closes the screen.
            v.setEnabled(false);
            if (selectedEntry == null)
                selectedEntry = new LedgerEntry();

            // The sign follows the type: 50 as debit is stored as -50 with type 0, and 50 as
            // credit as 50 with type 1.
            selectedEntry.setAmount(amount * (IsDebitTypeTrx ? -1 : 1));
            selectedEntry.setType(IsDebitTypeTrx?0:1);
            selectedEntry.setCustomer_id(currentCustomer.getId());
            selectedEntry.setParticulars(binding.edtxtparticulars.getText().toString());
            selectedEntry.setEntrydate(entrytime);
            binding.save.setEnabled(false);
            // The result arrives in onSuccessSaveLedgerEntry or onFailedOperation.
            ledgerEntryRepository.SaveEntry(selectedEntry,selectedCategory,currentCustomer,selectedIob);
        }
    }

    /**
     * Commas and plus signs are stripped before parsing. A value with a plus is added to the
     * current amount, e.g. "250+" with 100 in the field gives 350. A parse failure is ignored and
     * the field is left unchanged.
     */
    private void setAmountFromCalculator(String calVal) {
        try {
            Float intval = Float.parseFloat(calVal.replace(",", "").replace("+", ""));
            if (calVal.contains("+")) {
                Float otherVal = numberFormatHelper.getFloatFromFormattedAmount(binding.edtxtamount.getText().toString());
                intval += otherVal;
                binding.edtxtamount.setText(numberFormatHelper.getFormattedAmount(intval));
            } else {
                binding.edtxtamount.setText(numberFormatHelper.getFormattedAmount(intval));
            }
        }
        catch (Exception ignored){ }
    }

    /**
     * Replaces the base balance and shows it without any typed amount.
     */
    @Override
    public void onSuccessGetCustomerAccounts(Float balance) {
        currentBalanceAmount = balance;
        ShowRunningBalance("");
    }


    /**
     * Clears the preselected customer so a later new entry does not inherit it.
     */
    @Override
    protected void onStop() {
        appSettingsHelper.setCurrentCustomer(null);
        super.onStop();

    }

    /**
     * Shows the balance the account would have after this entry. An empty string shows the base
     * balance; text that does not parse leaves the label unchanged.
     */
    private void ShowRunningBalance(String amtString) {

        if (amtString.length() > 0) {
            try {
                float amount = Float.parseFloat(amtString.replace(",", ""));
                // Any entered amount is applied to the base balance. Callers that want the
                // balance itself pass an empty string.
                IsDirty = true;
                if (IsDirty) {
                    // When editing with the same absolute amount, only a type change moves the
                    // balance. Take balance 500 that includes a stored debit of -100: switching to
                    // credit with 100 gives 2*100+500 = 700.
                    if(selectedEntry!=null){
                        if(Math.abs(amount)==Math.abs(selectedEntry.getAmount()))
                        {
                            if(selectedEntry.getType() == 0 && IsDebitTypeTrx) amount = currentBalanceAmount;
                            if(selectedEntry.getType() == 0 && !IsDebitTypeTrx) amount = 2 * amount + currentBalanceAmount;
                            if(selectedEntry.getType() == 1 && !IsDebitTypeTrx) amount = currentBalanceAmount;
                            if(selectedEntry.getType() == 1 && IsDebitTypeTrx) amount = currentBalanceAmount - 2 * amount;
                        }else {
                            float temp =  currentBalanceAmount - selectedEntry.getAmount(); // removing entry from the current balance
                            amount = IsDebitTypeTrx ? amount* -1 : amount;
                            amount = temp+ amount;
                        }
                    }else {

                        // A new entry applies the amount directly: balance 500 with a debit of 80
                        // gives 420, or with a credit of 80 gives 580.
                        if (IsDebitTypeTrx)
                            amount = (amount * -1) + currentBalanceAmount;
                        if (!IsDebitTypeTrx)
                            amount = amount + currentBalanceAmount;
                    }
                }
                binding.txtCurrentBalance.setText(numberFormatHelper.getFormattedRunningBalnceAmount(amount));
                // Negative balances are shown red, zero or positive ones green.
                binding.txtCurrentBalance.setTextColor(amount < 0 ? helper.getColor(R.color.red) : helper.getColor(R.color.green));
            } catch (NumberFormatException ignored) {
            }
        } else {
            binding.txtCurrentBalance.setText(numberFormatHelper.getFormattedRunningBalnceAmount(currentBalanceAmount));
            binding.txtCurrentBalance.setTextColor(currentBalanceAmount < 0 ? helper.getColor(R.color.red) : helper.getColor(R.color.green));
        }
    }

    /**
     * Converts the picked year, month and day to milliseconds through the helper, then shows the
     * formatted date.
     */
    private final DatePickerDialog.OnDateSetListener dpListener = (view, year, monthOfYear, dayOfMonth) -> {
        entrytime = dateTimeHelper.getFormattedDate(year, monthOfYear, dayOfMonth);
        binding.edEntryDate.setText(dateTimeHelper.GetFormattedDate(entrytime));
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo chooser's results are forwarded to it.
        if (requestCode == PhotoChooser.CHOOSE_PHOTO_INTENT) {
            photoChooser.handleResult(requestCode, resultCode, data);
        }
    }



    /**
     * Shows the base balance in italic and resets both switch colours to the unchecked style.
     */
    @Override
    public void onLoad() {
        binding.txtCurrentBalance.setText(numberFormatHelper.getFormattedRunningBalnceAmount(currentBalanceAmount));
        binding.txtCurrentBalance.setTextColor(currentBalanceAmount < 0 ? helper.getColor(R.color.red) : helper.getColor(R.color.green));
        helper.setFont(binding.txtCurrentBalance, LPTypes.FONTSTYLE.OPENSANSITALIC);

        switchColor(getApplicationContext(),false,binding.swtrxtpe);
        switchColor(getApplicationContext(),false,binding.swenableinterest);
    }

    /**
     * A posted saved-particulars pick fills the particulars field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveReceipt(SavedParticularsCategory savedParticularsCategory) {
        binding.edtxtparticulars.setText(savedParticularsCategory.getName());
    }

    /**
     * A posted category selects its row in the spinner; this needs catadp, which exists only once
     * categories have loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveCustomer(AccountCategory accountCategory) {
        binding.entryCategoryspinner.setSelection(catadp.getPosition(accountCategory.getId()));
    }

    /**
     * Runs on the UI thread because the callback may come from a background thread. It re-enables
     * save, shows an error and closes the screen.
     */
    @Override
    public void onFailedOperation(Throwable e) {
        runOnUiThread(() -> {
            binding.save.setEnabled(true);
            helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error, this);
            finish();
        });
    }

    /**
     * Null until onSuccessGetCategories; LoadEntryforEdit checks for that, but the category
     * subscriber and the save path use it directly.
     */
    LedgerEntryCategoryAdapter catadp;
    @Override
    public void onSuccessGetCategories(List<AccountCategory> accountCategories) {
        allcategories = accountCategories;
        catadp = new LedgerEntryCategoryAdapter(this, R.id.spinnerItem, accountCategories);
        binding.entryCategoryspinner.setAdapter(catadp);

        if(selectedEntry!=null)
            binding.entryCategoryspinner.setSelection(catadp.getPosition(ledgerAccount.getAccountcategoryid()));
        else binding.entryCategoryspinner.setSelection(0);
    }

    @Override
    public void onSuccessGetCustomer(List<Customer> customerList) {
        customers = customerList;
    }

    /**
     * Sets the error on the row's text view only when the selected row view is a LinearLayout.
     */
    private void setSpinnerError(Spinner spinner, String error){
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof LinearLayout){
            TextView spinText = selectedView.findViewById(R.id.spinnerItem);
            spinText.setError(error);
        }
    }

    /**
     * With receipts queued, they are saved next and finishing waits for the receipt callbacks;
     * otherwise the screen notifies listeners and closes at once.
     */
    @Override
    public void onSuccessSaveLedgerEntry(Integer entryId) {
        if(recieptsDtos.size()>0){
            ledgerEntryRepository.SaveReceipt(selectedEntry, recieptsDtos);
        }else {
            EventBus.getDefault().post(InterActivityMessage.builder().customer(appSettingsHelper.getCurrentCustomer())
                    .type(LPTypes.FragmentMessageType.MAIN_TAB_MOVE)
                    .reportType(LPTypes.FetchFilter.LASTQUERY)
                    .tabName("entry").build());
            // inform reports fragment to reload
            EventBus.getDefault().post(AllReportRefresh.builder().build());
            finish();
        }

    }

    @Override
    public void onSuccessIobFetchedByLedgerEntryId(InterestOnBalance interestOnBalance) {

    }

    /**
     * Once the interest setting is deleted, both its label and the field are cleared.
     */
    @Override
    public void onIobDeleteSuccess() {
        binding.iobdata.setText("");
        selectedIob = null;
    }

    /**
     * Besides the refresh messages, it requests the receipt upload before closing.
     */
    @Override
    public void onSuccessReceiptSaved(List<PlBitmapPayload> photos) {
        EventBus.getDefault().post(InterActivityMessage.builder().customer(appSettingsHelper.getCurrentCustomer())
                .type(LPTypes.FragmentMessageType.MAIN_TAB_MOVE)
                .reportType(LPTypes.FetchFilter.LASTQUERY)
                .tabName("entry").build());
        backUpRestoreHelper.RequestReceiptUpload();
        // inform reports fragment to reload
        EventBus.getDefault().post(AllReportRefresh.builder().build());
        finish();
    }

    /**
     * The entry is already saved, so a receipt failure still sends the refresh messages and closes
     * the screen.
     */
    @Override
    public void onFailedReceiptSaved(Throwable e) {
        EventBus.getDefault().post(InterActivityMessage.builder().customer(appSettingsHelper.getCurrentCustomer())
                .type(LPTypes.FragmentMessageType.MAIN_TAB_MOVE)
                .reportType(LPTypes.FetchFilter.LASTQUERY)
                .tabName("entry").build());
        // inform reports fragment to reload
        EventBus.getDefault().post(AllReportRefresh.builder().build());
        finish();
    }


    /**
     * Each posted photo is queued as a RECEIPT payload with its local path, and the count and view
     * button are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveReceipt(PlBitmapPayload plBitmapPayload) {
        recieptsDtos.add(PlBitmapPayload.builder().localPath(plBitmapPayload.getLocalPath())
                .imageCaptureType(LPTypes.ImageCaptureType.RECEIPT)
                .build());
        binding.rlRecieptAction.setText(String.format(context.getString(R.string.add_receipt), recieptsDtos.size()));
        binding.viewReceipt.setVisibility(View.VISIBLE);
    }
}

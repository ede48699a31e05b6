/*
 * Drives the sign-up and sign-in screen: a pin pad and an email-or-phone field, with four screen
 * states (default, google, register, login) kept as tag-to-visibility maps and applied by
 * ChangeVisibility. onCreate picks the starting state from the REGTYPE intent extra and stored
 * settings, then wires buttons that set regActionType, which the submit button uses to choose
 * between tryRegister and trylogin once validateData has filled regData. Registration and
 * successful or timed-out logins go through the registration repository, whose callback methods
 * lead to the landing or main screen, sometimes after downloading and swapping in a backed-up
 * database. Each state change pushes onto pageStateStack, which onBackPressed pops to step back.
 */
package os.pokledlite.registration;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.microsoft.appcenter.analytics.Analytics;

import data.DataHelper;
import data.UserMetaData;

import dialogs.DataTransferDialog;

import helpers.RegistrationHelper;
import helpers.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import models.LPTypes;
import models.RegisterPacket;
import models.RegistrationData;

import os.pokledlite.BaseActivity;
import os.pokledlite.IDialogDataListener;
import os.pokledlite.PLApplication;
import os.pokledlite.R;
import os.pokledlite.databinding.ContentAppregistrationBinding;

import retrofit2.HttpException;

/**
 * Implements IDialogDataListener<String> so a dialog can hand a string back through SetDialogData,
 * which puts it into the email field.
 */
public class UserRegistrationActivity extends BaseActivity implements RegistrationView, IDialogDataListener<String> {
    private static final String TAG = "UserRegistrationActivit";
    //region Private Variables
    private ContentAppregistrationBinding binding;
    /**
     * Decides what submit does; set by the register, login and Google buttons, by the prefill in
     * onCreate and by onLoginNotAvailable, and null until one of them runs.
     */
    RegActionType regActionType;
    /**
     * Stays NONE unless the launching intent carries a REGTYPE extra.
     */
    private LPTypes.RegistrationType registrationType = LPTypes.RegistrationType.NONE;
    /**
     * Filled only by a successful metadata response in trylogin and read by
     * onSuccessfullRegistration to choose between landing, main or a backup restore, so it stays
     * null after a plain registration.
     */
    UserMetaData userMetaData = null;
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Login and pin are copied in by trylogin; its location and token are read back into the app
     * settings after a backup is restored.
     */
    RegisterPacket registerPacket = RegisterPacket.builder().build();
    /**
     * Raw trimmed text of the email field from the last validateData call; regData gets a
     * lower-cased copy.
     */
    String UserId = "";
    Boolean isRegisterMode = false;
    Boolean isServiceUnavailable = false;
    /**
     * Shared record that validateData fills with user id and pin and that the register, login and
     * offline-fallback paths all pass on.
     */
    RegistrationData regData = RegistrationData.builder().build();
    /**
     * Holds the names of the screen states shown so far; the bottom entry is always "default"
     * because onCreate seeds it and onBackPressed never pops below one entry.
     */
    private Stack<String> pageStateStack = new Stack<>();
    /**
     * Maps a state name to its tag-to-visibility map, filled once by loadMap before any state is
     * applied.
     */
    HashMap<String, HashMap<String, Integer>> fullMap = new HashMap();
    /**
     * Last complete pin reported by the pin pad; empty until a full pin is entered, which
     * validateData rejects.
     */
    String enteredPin = "";
    //endregion

    private enum RegActionType {
        GoogleSignin, Register, Login
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setFullScreeen();

        // The maps must exist before the first ChangeVisibility call below, otherwise getMapByName
        // would return null.
        loadMap();
        binding = ContentAppregistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Push then pop then getMapByName re-pushes, so the stack ends with exactly one "default"
        // entry and the default screen is shown.
        pageStateStack.push("default");
        ChangeVisibility(getMapByName(pageStateStack.pop()));
        if (remoteConfigHelper.getDatatransferEnabled()) {
            binding.transfer.setVisibility(View.VISIBLE);
        }


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Enum.valueOf throws if the extras lack REGTYPE or hold a name that is not a
            // RegistrationType constant.
            registrationType = LPTypes.RegistrationType.valueOf(extras.getString("REGTYPE"));
        }

        // Tints the indeterminate progress bar red.
        binding.pbRegistration.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red), PorterDuff.Mode.SRC_IN);

        // Attaches this activity as the repository's view; onDestroy detaches it again.
        registrationRepository.attachView(this);
        
        httpHelper.GetDeviceLocation();


        // A corrupt database is deleted by its device-id file name, then the component graph is
        // refreshed and settings are cleared, re-initialised and saved before lookup data is
        // rebuilt in the saved app language, falling back to "en".
        if (registrationType == LPTypes.RegistrationType.DBCORRUPT) {
            String dbName = String.format("%s.db", deviceMetadataHelper.GetDeviceId());
            context.deleteDatabase(dbName);
            PLApplication.getComponents().Refresh();
            appSettingsHelper.clear();
            appSettingsHelper.InitSettings();
            appSettingsHelper.SaveSettings();
            Util.CreateLookUpData(context, ledgerDb, sharedPreferences.getString("APP_LANGUAGE_VALUE", "en"));

        }

        // Outside first-run setup, a stored user id that passes the phone or email check is
        // prefilled and the register state is shown, pushing "register" above "default" on the
        // stack.
        if (registrationType != LPTypes.RegistrationType.FTUE && appSettingsHelper.isValid()) {
            String userId = appSettingsHelper.getAppSettings().UserContext.getUserId();
            if (RegistrationHelper.isValidPhone(userId) || RegistrationHelper.isValidEmail(userId)) {
                binding.editTextemail.setText(userId);
                ChangeVisibility(getMapByName("register"));
                regActionType = RegActionType.Register;
            }
        }


        // Login-only mode locks the field to the stored user and hides submit, so the pin pad
        // itself completes the login: a pin equal to the stored one, ignoring case, clears the
        // saved app state and opens the main screen.
        if (registrationType == LPTypes.RegistrationType.ONLYLOGIN) {
            ChangeVisibility(getMapByName("login"));
            regActionType = RegActionType.Login;
            binding.editTextemail.setEnabled(false);
            binding.submit.setVisibility(View.GONE);
            binding.pinpad.onComplete().subscribe(pin -> {
                if (pin.equalsIgnoreCase(appSettingsHelper.getAppSettings().UserContext.getPin())) {
                    sharedPreferences.edit().remove("CURRENT_APPSTATE").apply();
                    startMainActivity();
                    finish();
                }
            });
        }


        // Each of these buttons sets regActionType and resets the pin pad; register asks for the
        // pin twice via setRetypepin(true), login and Google sign-in do not.
        binding.register.setOnClickListener(v -> {
            ChangeVisibility(getMapByName("register"));
            binding.welcomeMsg1.setText(context.getString(R.string.reg_register));
            regActionType = RegActionType.Register;
            binding.pinpad.setRetypepin(true);
            binding.pinpad.resetPin();
        });

        binding.login.setOnClickListener(v -> {
            ChangeVisibility(getMapByName("login"));
            binding.welcomeMsg1.setText(context.getString(R.string.reg_login));
            regActionType = RegActionType.Login;
            binding.pinpad.setRetypepin(false);
            binding.pinpad.ClearPin();
        });

        binding.glogin.setOnClickListener(view -> {
            Analytics.trackEvent("glogin");
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // Request code 300 is what onActivityResult checks to route the result to
            // handleSignInResult.
            startActivityForResult(signInIntent, 300);
            regActionType = RegActionType.GoogleSignin;
            binding.pinpad.setRetypepin(false);
            binding.pinpad.ClearPin();
        });

        // Google sign-in and login both use trylogin; each branch runs validateData first, so an
        // invalid field or missing pin stops here with an error shown.
        binding.submit.setOnClickListener(v -> {
            switch (regActionType) {
                case Register:
                    if (validateData()) tryRegister();
                    break;
                case Login:
                case GoogleSignin:
                    if (validateData()) trylogin();
                    break;
            }
        });

        binding.tncLink.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-vendor.example/tnc.html"))));


        // The forgot-pin button is only visible in the login state map.
        binding.forgotPin.setOnClickListener(v -> startForgotPinActivity());

        binding.transfer.setOnClickListener(view -> {
            DataTransferDialog dlg = new DataTransferDialog();
            dlg.show((getSupportFragmentManager()), "REG");
                Analytics.trackEvent("datatransfer-reg");
        });

        // Every completed pin is kept in enteredPin; this runs in addition to the login-only
        // subscription above.
        binding.pinpad.onComplete().subscribe(pin -> enteredPin = pin);
        // Resetting the pin pad also clears the email field, so the user re-enters both.
        binding.pinpad.onReset().subscribe(b -> binding.editTextemail.setText(""));
        binding.pinpad.onHideInputPanel().subscribe(aBoolean -> helper.HideSoftwareInputForView(binding.editTextemail));
    }

    /**
     * In login-only mode the entered credentials are checked against stored settings without any
     * network call; otherwise the data goes to registerUser.
     */
    private void tryRegister() {
        regData.setBusinessName(getString(R.string.default_account));
        if (registrationType == LPTypes.RegistrationType.ONLYLOGIN) {
            // On a match the saved app state and settings are cleared and components refreshed
            // before opening the main screen; on a mismatch the pin pad resets and login is
            // re-enabled.
            if (appSettingsHelper.isCorrectUser(regData)) {
                sharedPreferences.edit().remove("CURRENT_APPSTATE").apply();
                appSettingsHelper.clear();
                PLApplication.getComponents().Refresh();
                startMainActivity();
                finish();
            } else {
                helper.ShowAppToast(R.string.pin_mismatch, LPTypes.ToastType.Error, this);
                binding.pinpad.resetPin();
                binding.login.setEnabled(true);
            }
            binding.pbRegistration.setVisibility(View.INVISIBLE);
        } else {
            registerUser(regData);
            helper.LogToAppCentre("registration");
        }

    }

    /**
     * Returns true and copies user id and pin into regData only when the field is non-empty,
     * passes the email or phone check, and a pin has been entered; each failure sets a field error
     * or shows a toast instead.
     */
    private boolean validateData() {
        UserId = binding.editTextemail.getText().toString().trim();
        if (UserId.length() > 0) {
            if (!RegistrationHelper.isValidEmail(UserId)) {
                // Input that is not a valid email is treated as a phone number: "abc@x" fails as
                // an email because it has "@", while "12345" has neither "@" nor "." and fails the
                // 10-character minimum; "9876543210" passes.
                if (UserId.contains(("@")) || UserId.contains(".")) {
                    binding.editTextemail.setError(getString(R.string.emil_invalid));
                    return false;
                } else if (UserId.length() < 10) {
                    binding.editTextemail.setError(getString(R.string.phone_invalid));
                    return false;
                }
            }
            if (TextUtils.isEmpty(enteredPin)) {
                helper.ShowAppToast(R.string.pinmissing, LPTypes.ToastType.Error, this);
                return false;
            }

            // The user id is stored lower-cased, so mixed-case emails match server records
            // consistently.
            regData.setUserId(UserId.toLowerCase().trim());
            regData.setPin(enteredPin);
            return true;

        } else {
            binding.editTextemail.setError(getString(R.string.reg_email_mandatory));
            return false;
        }
    }

    //region Helper Functions

    private void trylogin() {

        // Runs validation again so UserId and regData reflect the current field text before they
        // are copied into the packet.
        validateData();
        registerPacket.setLogin(UserId);
        registerPacket.setPin(enteredPin);
        // Without a connection nothing is sent and no progress is shown; only the invoice template
        // request below may still run.
        if (httpHelper.isConnectedToInternet()) {
            binding.pbRegistration.setVisibility(View.VISIBLE);
            binding.login.setEnabled(false);

            // The callback gets either a Throwable or a UserMetaData, so the first test splits
            // network failures from server answers.
            httpHelper.GetAppMetadata(regData.getUserId(), regData.getPin(), result -> {
                if (result instanceof Throwable) {

                    // A connection error counts as "no network" only if connectivity is really
                    // gone; other connect errors fall through to the mismatch toast.
                    if (result instanceof ConnectException && !httpHelper.isConnectedToInternet()) {
                        helper.ShowAppToast(R.string.nonetwork, LPTypes.ToastType.Error, this);
                        helper.LogToAppCentre("nonetwork");
                    } else if (result instanceof SocketTimeoutException || result instanceof HttpException) {
                        // On a timeout or HTTP error the user is registered from the local data
                        // with the stored user context, so login can continue offline.
                        isServiceUnavailable = true;
                        helper.ShowAppToast(R.string.migration_failed, LPTypes.ToastType.Error, this);

                        appSettingsHelper.getAppSettings().UserContext = regData;
                        registrationRepository.registerUser(regData, 1);
                        helper.LogToAppCentre("logintimeout");
                    }
                    else {
                        helper.ShowAppToast(R.string.email_mismatch, LPTypes.ToastType.Error, this);
                        binding.pinpad.resetPin();
                    }
                    binding.login.setEnabled(true);
                    binding.pbRegistration.setVisibility(View.INVISIBLE);

                } else {
                    userMetaData = (UserMetaData) result;
                    // Server answers are checked in order: unknown user, wrong pin, then a full
                    // match with an account list; only the last stores the context, registers,
                    // clears the incomplete-registration flag and saves the account log locally.
                    if (userMetaData.isUserNotFound()) {
                        helper.ShowAppToast(R.string.email_mismatch, LPTypes.ToastType.Error, this);
                        binding.pinpad.resetPin();
                        binding.login.setEnabled(true);
                        binding.pbRegistration.setVisibility(View.INVISIBLE);
                    } else if (userMetaData.isPinMismatch(regData)) {
                        helper.ShowAppToast(R.string.pin_mismatch, LPTypes.ToastType.Error, this);
                        binding.pinpad.resetPin();
                        binding.login.setEnabled(true);
                    binding.pbRegistration.setVisibility(View.INVISIBLE);
                    } else if (userMetaData.isValidUser() && userMetaData.isUserFullmatch(regData)
                            && userMetaData.getAccountLog().getAccounts() != null) {
                        appSettingsHelper.getAppSettings().UserContext = regData;
                        registrationRepository.registerUser(regData, 1);
                        sharedPreferences.edit().remove("REG_NOTCOMPLETE").apply();
                        //Save default account log to local
                        accountHelper.SaveFullAccountToLocal(userMetaData);
                        helper.LogToAppCentre("loginsuccess");
                    } else {
                        binding.login.setEnabled(true);
                    }

                }
            });
        }

        // Invoice templates are requested whenever remote config lists any, independent of the
        // login outcome.
        if (remoteConfigHelper.getInvoices().size()>0) {
            httpHelper.getInvoiceTemplates(remoteConfigHelper.getInvoices());
        }
    }


    /**
     * Builds the four screen states; each map sets the same 15 view tags so switching states
     * leaves no view in a stale visibility.
     */
    private void loadMap() {
        HashMap<String, Integer> defaultMap = new HashMap();
        defaultMap.put("gmail", View.GONE);
        defaultMap.put("thumbnail", View.GONE);
        defaultMap.put("emailtextbox", View.GONE);
        defaultMap.put("pindot", View.GONE);
        defaultMap.put("pintext", View.GONE);
        defaultMap.put("pinpad", View.GONE);
        defaultMap.put("register", View.VISIBLE);
        defaultMap.put("login", View.VISIBLE);
        defaultMap.put("reg_login_holder", View.VISIBLE);
        defaultMap.put("glogin", View.VISIBLE);
        defaultMap.put("transfer", View.VISIBLE);
        defaultMap.put("forgotpin", View.GONE);
        defaultMap.put("tnc", View.GONE);
        defaultMap.put("pb", View.GONE);
        defaultMap.put("submit", View.GONE);


        HashMap<String, Integer> googleMap = new HashMap();
        googleMap.put("gmail", View.VISIBLE);
        googleMap.put("thumbnail", View.VISIBLE);
        googleMap.put("emailtextbox", View.GONE);
        googleMap.put("pindot", View.VISIBLE);
        googleMap.put("pintext", View.VISIBLE);
        googleMap.put("pinpad", View.VISIBLE);
        googleMap.put("register", View.GONE);
        googleMap.put("login", View.GONE);
        googleMap.put("reg_login_holder", View.VISIBLE);
        googleMap.put("glogin", View.GONE);
        googleMap.put("forgotpin", View.GONE);
        googleMap.put("tnc", View.VISIBLE);
        googleMap.put("pb", View.GONE);
        googleMap.put("transfer", View.GONE);
        googleMap.put("submit", View.VISIBLE);


        HashMap<String, Integer> registerMap = new HashMap();
        registerMap.put("gmail", View.VISIBLE);
        registerMap.put("thumbnail", View.GONE);
        registerMap.put("emailtextbox", View.VISIBLE);
        registerMap.put("pindot", View.VISIBLE);
        registerMap.put("pintext", View.VISIBLE);
        registerMap.put("pinpad", View.VISIBLE);
        registerMap.put("register", View.GONE);
        registerMap.put("login", View.GONE);
        registerMap.put("reg_login_holder", View.VISIBLE);
        registerMap.put("glogin", View.GONE);
        registerMap.put("forgotpin", View.GONE);
        registerMap.put("transfer", View.GONE);
        registerMap.put("tnc", View.VISIBLE);
        registerMap.put("pb", View.GONE);
        registerMap.put("submit", View.VISIBLE);

        HashMap<String, Integer> loginMap = new HashMap();
        loginMap.put("gmail", View.VISIBLE);
        loginMap.put("thumbnail", View.GONE);
        loginMap.put("emailtextbox", View.VISIBLE);
        loginMap.put("pindot", View.VISIBLE);
        loginMap.put("pintext", View.VISIBLE);
        loginMap.put("pinpad", View.VISIBLE);
        loginMap.put("register", View.GONE);
        loginMap.put("login", View.GONE);
        loginMap.put("reg_login_holder", View.VISIBLE);
        loginMap.put("glogin", View.GONE);
        loginMap.put("forgotpin", View.VISIBLE);
        loginMap.put("tnc", View.GONE);
        loginMap.put("transfer", View.GONE);
        loginMap.put("pb", View.GONE);
        loginMap.put("submit", View.VISIBLE);


        fullMap.put("default", defaultMap);
        fullMap.put("google", googleMap);
        fullMap.put("register", registerMap);
        fullMap.put("login", loginMap);

    }

    /**
     * Every lookup also pushes the name, so callers that only want to peek must pop first, as
     * onBackPressed does.
     */
    private HashMap getMapByName(String mapName) {
        Log.d(TAG, "getMapByName: " + mapName);
        pageStateStack.push(mapName);
        return fullMap.get(mapName);
    }

    /**
     * Keys are lower-cased and matched against view tags; a key with no tagged view is skipped.
     */
    private void ChangeVisibility(HashMap<String, Integer> map) {
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            View v = binding.getRoot().findViewWithTag(entry.getKey().toLowerCase());
            if (v != null) {
                v.setVisibility(entry.getValue());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With only "default" on the stack the activity closes normally.
        if (pageStateStack.size() == 1) { // when only default page (stack top 0) in stack
            super.onBackPressed();
        } else {
            // Example: ["default","register"] pops "register", then pops "default" and
            // getMapByName pushes it back, leaving ["default"] with the default screen shown and
            // the pin and field cleared.
            pageStateStack.pop(); // remove current page
            ChangeVisibility(getMapByName(pageStateStack.pop())); // change to previous page
            binding.pinpad.resetPin();
            binding.editTextemail.setText("");
            binding.editTextemail.setError(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // Any other request code is treated as a barcode scan result; when it has contents it
            // is forwarded to each fragment in the support fragment manager, such as a dialog
            // opened from the transfer button.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    //endregion
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; the catch below only logs the
            // status code and leaves the screen as it was.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // An account without an email changes nothing on screen.
            if (!TextUtils.isEmpty(account.getEmail())) {
                binding.welcomeMsg1.setText(account.getEmail());
                binding.editTextemail.setText(account.getEmail());

                Uri url = account.getPhotoUrl();
                // accounts without a profile photo have no thumbnail
                if (url != null) {
                    sharedPreferences.edit().putString("GOOGLETHUMBNAIL", url.toString()).apply();
                    // The thumbnail URL is also saved in preferences, and the image is drawn
                    // circle-cropped into the logo view.
                    Glide.with(getApplicationContext()).load(url.toString()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().into(binding.logo);
                }
                ChangeVisibility(getMapByName("google"));
            }

        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    //region Interface Implementation

    @Override
    public void onSuccessfullRegistration() {

        // isRegisterMode is only ever set to false in this class, so this notification shows only
        // if it starts true.
        if (isRegisterMode) {
            notificationHelper.showNotificationFromApp(getString(R.string.reg_title), getString(R.string.reg_succ));
        }

        // No metadata or account log means a fresh user, who goes to the landing screen; metadata
        // without accounts logs a failed registration and opens the main screen.
        if (userMetaData == null || userMetaData.getAccountLog() == null ) {
            startLandingActivity();
            finish();
        } else if (userMetaData.getAccountLog().getAccounts() == null || userMetaData.getAccountLog().getAccounts().size()<=0) { // no backup accounts to restore
            accountHelper.LogRegistrationFailed();
            startMainActivity();
            finish();
        } else {
           helper.ShowAppToast(R.string.pg_db_restore, LPTypes.ToastType.Info, this);
           String deviceId = deviceMetadataHelper.GetDeviceId();
            // The backup download runs on the IO scheduler and its result is handled on the main
            // thread, where views can be updated.
            Observable.fromCallable(() -> httpHelper.ReceiveDatabackup(userMetaData.getUser().login, enteredPin, deviceId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {

                        if (model!=null) {
                            if (model.getData()!=null) {
                                try {
                                    // The backup is written beside the current database as
                                    // "<id>_new.db" and checked with DataHelper before anything is
                                    // replaced.
                                    File oldFile = new File("data/data/os.pokledlite/databases/" + appSettingsHelper.getAppSettings().DATABASEID + ".db");
                                    File tempFile = new File("data/data/os.pokledlite/databases/" + appSettingsHelper.getAppSettings().DATABASEID + "_new.db");
                                    try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                                        stream.write(model.getData());
                                    }
                                    DataHelper dataHelper = new DataHelper(context, tempFile.getName(), ledgerDb);

                                    if (dataHelper.IsValid()) { // downloaded database is usable, swap it in
                                        // The open database is closed between short pauses before
                                        // the file swap; the temp file is renamed only if deleting
                                        // the old one succeeded.
                                        Thread.sleep(200L);
                                        ledgerDb.close();
                                        if (oldFile.delete()) {
                                            tempFile.renameTo(oldFile);
                                        }
                                        Thread.sleep(200L);
                                        // After the swap the component graph is rebuilt and this
                                        // activity re-injected, so the helpers used below work
                                        // against the new database.
                                        PLApplication.getComponents().Refresh();
                                        PLApplication.getComponents().getActivityComponent().inject(this);

                                        // This local regData is the stored user context, not the
                                        // field of the same name; it gets the default business
                                        // name before settings are saved with location,
                                        // device-based database id and token.
                                        RegistrationData regData = appSettingsHelper.getAppSettings().UserContext;
                                        regData.setBusinessName(context.getString(R.string.default_account));
                                        appSettingsHelper.getAppSettings().UserContext = regData;
                                        appSettingsHelper.getAppSettings().SETTINGS_ID_PLLOC = registerPacket.getLoc();
                                        appSettingsHelper.getAppSettings().DATABASEID = deviceMetadataHelper.GetDeviceId();
                                        appSettingsHelper.getAppSettings().FBTK =registerPacket.getFbtk();

                                        appSettingsHelper.SaveSettings();

                                        String tempDeviceID = deviceMetadataHelper.GetDeviceId();

                                        // A default account is saved only when this device's id
                                        // differs from the device id recorded in the restored
                                        // settings.
                                        if (!tempDeviceID.equalsIgnoreCase(appSettingsHelper.getAppSettings().SETTINGS_ID_USER_DEVICEID)) {
                                            accountHelper.SaveDefaultAccount(appSettingsHelper.getAppSettings());
                                        }
                                        // Then all business databases are requested, and the last
                                        // backup date is updated when that request reports back.
                                        backUpRestoreHelper.RequestAllBusinessDBDownload(userMetaData, accountHelper, aBoolean -> accountHelper.UpdateLastBackupDate());

                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    helper.LogToAppCentre("default-db-download-failed");
                                }
                            }else {
                                helper.LogToAppCentre("default-db-notfound");
                            }

                            // Whether the restore worked, failed with an IOException or had no
                            // data, the main screen opens; only a null model or an error goes to
                            // onFailureRegistration.
                            binding.pbRegistration.setVisibility(View.INVISIBLE);
                            startMainActivity();
                            finish();


                        } else {
                            onFailureRegistration(null);
                        }

                    },e->{
                        Log.d(TAG, "ERROR: " +e.getMessage());
                        onFailureRegistration(e);
                    });



        }
    }

    @Override
    public void onDestroy() {
        // The view is detached before disposables are cleared and the superclass tears down.
        registrationRepository.detachView();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginNotAvailable() {
        binding.pbRegistration.setVisibility(View.INVISIBLE);
        isRegisterMode = false;
        binding.editTextemail.setText(registerPacket.getLogin());
        binding.pinpad.ClearPin();
        regActionType = RegActionType.Login;
        binding.tncLink.setVisibility(View.GONE);
        binding.pinpad.setLabelText(String.format("%s %s",registerPacket.getLogin(),context.getString(R.string.pin_inuse)));
        binding.welcomeMsg1.setText(context.getString(R.string.reg_login));
    }

    @Override
    public void onFailureRegistration(Throwable throwable) {
        binding.pbRegistration.setVisibility(View.INVISIBLE);
        accountHelper.LogRegistrationFailed();
        startMainActivity();
        finish();
    }

    //endregion
    @Override
    public void SetDialogData(String data) {
        binding.editTextemail.setText(data);
    }
    //Registration Repo
    private void registerUser(RegistrationData regData) {
        // Without a connection nothing happens and no progress is shown; in deferred mode pin
        // login is switched off before the packet and data are sent to the repository.
        if (httpHelper.isConnectedToInternet()) {
            binding.pbRegistration.setVisibility(View.VISIBLE);
            if (registrationType == LPTypes.RegistrationType.DEFERRED) {
               appSettingsHelper.getAppSettings().SETTINGS_ID_PINLOGINENABLED = false;
            }

            registrationRepository.register(registerPacket, regData);
        }
    }
}

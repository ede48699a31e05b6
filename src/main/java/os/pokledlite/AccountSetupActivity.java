/*
 * Lets the user create or edit a business account's profile and display formats, and grant runtime
 * permissions, all from one screen. The intent extra "mode" picks the path: ADD makes a new
 * account id, EDIT and SETUP load an existing account by the "ACCOUNTID" extra, and PERMISSION
 * shows only the permission checklist. Spinner listeners fill the three selected-format fields,
 * which the footer click reads. In ADD it builds fresh settings and seeds a per-account Room
 * database on a background thread; in EDIT and SETUP it updates the stored account composite.
 * SETUP then moves to the permission section, whose "next" button opens the landing activity.
 */
package os.pokledlite;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.e8.common.PLConstants;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.daltavo.models.Plloc;

import db.LedgerDb;

import dialogs.GenericDialog;

import entity.PlAppSettings;
import entity.PlBitmapPayload;

import helpers.PhotoChooser;
import helpers.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import models.AccountComposite;
import models.AccountData;
import models.FormatData;
import models.LPTypes;
import models.LPTypes.AccountOperationType;
import models.LPTypes.StringFormats;
import models.PLSettings;
import models.RegistrationData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.account.AccountRefreshEvent;
import os.pokledlite.databinding.AccountsettingsDialogBinding;

public class AccountSetupActivity extends BaseActivity implements AccountSettingsView {
	public StringFormats SelectedFormatOptions = StringFormats.NONE;
	private static final String TAG = "AccountSetupActivity";
	/**
	 * Snapshot of the app settings taken in onCreate. The footer compares accountUUID with its
	 * DATABASEID to tell whether the account being edited is the active one, and
	 * onSuccessSampleData sets a flag on it.
	 */
	PLSettings settings;
	/**
	 * In ADD mode a fresh random UUID that later names the new database file and becomes
	 * DATABASEID; in EDIT and SETUP it is the "ACCOUNTID" extra.
	 */
	String accountUUID;
	AccountOperationType accountOperationType;
	/**
	 * Raw values chosen from the spinners or loaded from stored format data. An empty string means
	 * nothing is chosen, and the ADD save path rejects that.
	 */
	private String selectedCurrency = "", selectedCurrencyFormat = "", selectedDateFormat = "";
	private AccountsettingsDialogBinding binding;
	/**
	 * Holds the createDB subscription so onDestroy can dispose it and stop its main-thread
	 * callback from touching a destroyed activity.
	 */
	CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Assigned inside createDB's background callable and closed there once seeding is done.
	 */
	LedgerDb newDatabase = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = AccountsettingsDialogBinding.inflate(getLayoutInflater());
		// The "mode" extra must be present and match an AccountOperationType name exactly. A
		// missing or unknown value makes valueOf throw before the layout is set.
		accountOperationType = AccountOperationType.valueOf(getIntent().getExtras().getString("mode"));
		setContentView(binding.getRoot());
		settings = appSettingsHelper.getAppSettings();

		//Color progress bar as red
		binding.statusProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.red), PorterDuff.Mode.SRC_IN);
		binding.statusProgress.setVisibility(View.INVISIBLE);
		// Restores check marks from the flags earlier permission results stored in
		// sharedPreferences.
		setPermissions();


		switch (accountOperationType) {
			case ADD:
				binding.header.setText(context.getString(R.string.create_business));
				setAdapters();
				ShowAccountSection();
				// ADD needs no stored data; the new id is only used once the user saves.
				accountUUID = UUID.randomUUID().toString();
				break;
			case EDIT:
				ShowAccountSection();
				accountUUID = getIntent().getExtras().getString("ACCOUNTID");
				// setAdapters runs before setAccountData so that the account's own stored format
				// labels replace the defaults setAdapters shows.
				binding.accountSettingsHolder.setVisibility(View.VISIBLE);
				setAdapters();
				setAccountData();
				break;
			case SETUP:
				accountUUID = getIntent().getExtras().getString("ACCOUNTID");
				setAdapters();
				ShowAccountSection();
				setAccountData();
				break;
			case PERMISSION:
				ShowPermissionSection();
				break;
		}
		// Wired for every mode, because the same buttons serve both the account and permission
		// sections.
		setClickHandlers();
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Cancels a createDB run that is still pending, so its success handler cannot call finish
		// or change views afterwards.
		if (!compositeDisposable.isDisposed())
			compositeDisposable.dispose();

		super.onDestroy();
	}

	/**
	 * Retrieves existing account data and sets it to fields for EDIT and SETUP modes
	 */
	private void setAccountData() {
		// Expects an account to exist for accountUUID: the composite and its account data are
		// dereferenced without checks, while the registration and format data may each be null.
		AccountComposite accountComposite = accountHelper.GetAccountComposite(accountUUID);
		RegistrationData registrationData = accountComposite.getRegistrationData();
		if (registrationData != null) {
			binding.accountData.edbusinessName.setText(registrationData.getBusinessName());
			binding.accountData.edbusinessAddress.setText(registrationData.getBusinessAddress());
			binding.accountData.edtxtEmail.setText(registrationData.getBusinessEmail());
			binding.accountData.edbusinessPhone.setText(registrationData.getBusinessPhone());
			binding.accountData.edtxtGst.setText(registrationData.getBusinessGst());
		}
		FormatData formatData = accountComposite.getAccountData().getFormatData();
		// Each non-empty stored format both labels its view and seeds the matching selected field.
		// Saving without touching a spinner therefore keeps the old value instead of writing an
		// empty one.
		if (formatData != null) {
			if (!TextUtils.isEmpty(formatData.CURRENCYSYMBOL)) {
				binding.currentCurrency.setText(String.format(context.getString(R.string.format_sym), formatData.CURRENCYSYMBOL));
				selectedCurrency = formatData.CURRENCYSYMBOL;
			}
			if (!TextUtils.isEmpty(formatData.SETTINGS_ID_DATEFORMAT)) {
				binding.currentDate.setText(String.format(context.getString(R.string.format_date), formatData.SETTINGS_ID_DATEFORMAT));
				selectedDateFormat = formatData.SETTINGS_ID_DATEFORMAT;
			}
			if (!TextUtils.isEmpty(formatData.SETTINGS_ID_CURRENCYFORMAT)) {
				binding.currentCurrencyFormat.setText(String.format(context.getString(R.string.format_curr), formatData.SETTINGS_ID_CURRENCYFORMAT));
				selectedCurrencyFormat = formatData.SETTINGS_ID_CURRENCYFORMAT;
			}

			// The clear buttons are wired only when format data exists. Each one empties both the
			// FormatData object and the selected field, so the EDIT save path sees a difference
			// and stores an empty string.
			binding.clearCurrencySymbol.setOnClickListener(view -> {
				formatData.CURRENCYSYMBOL = "";
				binding.currentCurrency.setText("");
				selectedCurrency = "";
			});
			binding.clearDateFormat.setOnClickListener(view -> {
				formatData.SETTINGS_ID_DATEFORMAT = "";
				binding.currentDate.setText("");
				selectedDateFormat = "";
			});
			binding.clearCurrencyFormat.setOnClickListener(view -> {
				formatData.SETTINGS_ID_CURRENCYFORMAT = "";
				binding.currentCurrencyFormat.setText("");
				selectedCurrencyFormat = "";
			});
		}
		// A stored logo file is shown rounded, and the add button becomes a delete button. The
		// addLogo click then checks for a bitmap in the image view to choose between adding and
		// deleting.
		File previewImage = imageHelper.GetAccountProfilePic(accountUUID);
		if (previewImage != null) {
			Glide.with(getApplicationContext()).load(previewImage)
					.transform(new CenterCrop(), new RoundedCorners(25)).into(binding.companyLogo);
			binding.addLogo.setText(getString(R.string.ui_delete));
		}
	}


	/**
	 * The check marks reflect flags saved by the click handlers, not the live system grant state.
	 * Contacts are keyed on GET_ACCOUNTS and storage on READ_EXTERNAL_STORAGE, matching the keys
	 * those handlers write.
	 */
	private void setPermissions() {
		if (sharedPreferences.getBoolean(Manifest.permission.CAMERA, false)) {
			binding.ivCameraCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
			binding.ivCameraCheck.setVisibility(View.VISIBLE);
		}
		if (sharedPreferences.getBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, false)) {
			binding.ivStorageCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
			binding.ivStorageCheck.setVisibility(View.VISIBLE);
		}
		if (sharedPreferences.getBoolean(Manifest.permission.GET_ACCOUNTS, false)) {
			binding.ivContactCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
			binding.ivContactCheck.setVisibility(View.VISIBLE);
		}
		if (sharedPreferences.getBoolean(Manifest.permission.CALL_PHONE, false)) {
			binding.ivSmsCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
			binding.ivSmsCheck.setVisibility(View.VISIBLE);
		}
	}


	private void ShowAccountSection() {
		binding.accountSettingsHolder.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE, so the hidden section keeps its layout space.
		binding.permissions.setVisibility(View.INVISIBLE);
	}

	private void ShowPermissionSection() {
		binding.accountSettingsHolder.setVisibility(View.INVISIBLE);
		binding.permissions.setVisibility(View.VISIBLE);
	}


	/**
	 * Every list starts with a prompt entry at position 0, and each listener ignores position 0.
	 * The spinner's initial selection therefore never sets a value.
	 */
	private void setAdapters() {
		List<String> list = new ArrayList<>();
		list.add(getString(R.string.setup_currencymsg));
		// Each line of currencies.txt must contain "~". The listener keeps the trimmed text after
		// the first "~", so an entry such as "Land ~ SYM" yields "SYM".
		list.addAll(fileHelper.GetStringListFromAsset("currencies.txt"));
		ArrayAdapter<String> intentToArrayAdapter =
				new ArrayAdapter<>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, list);
		binding.currencyspinner.setAdapter(intentToArrayAdapter);

		//Date formats
		List<String> dateformats = Arrays.asList(context.getString(R.string.setup_dateformat), "MM-dd-yyyy e.g (03-22-2018)", "dd-MM-yyyy e.g (22-03-2018)"
				, "MM-dd-yy e.g (03-22-18)", "dd-MM-yy e.g (22-03-18)", "dd-MMM-yy e.g (22-Mar-18)", "MMM-dd-yy e.g (Mar-22-18)",
				"dd/MM/yy e.g (22/03/18)", "MM/dd/yy e.g (03/22/18)", "dd/MM/yyyy e.g (22/03/2018)", "MM/dd/yyyy e.g (03/22/2018)");
		ArrayAdapter<String> intentToArrayAdapter2 =
				new ArrayAdapter<>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, dateformats);
		binding.dateFormatSpinner.setAdapter(intentToArrayAdapter2);

		//currency formats
		List<String> currencyFormats = Arrays.asList(context.getString(R.string.setup_currencyformat), "0.00 e.g (1,345.00)", "0.000 e.g (123,345.000)",
				"Round off e.g (345.27 -> 345)");
		ArrayAdapter<String> intentToArrayAdapter3 =
				new ArrayAdapter<>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, currencyFormats);
		binding.currencyFormatSpinner.setAdapter(intentToArrayAdapter3);
		binding.currencyspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					selectedCurrency = list.get(position).split("~")[1].trim();
					binding.currentCurrency.setText(String.format(context.getString(R.string.format_sym), selectedCurrency));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		binding.dateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					selectedDateFormat = dateformats.get(position).split(" ")[0];
					binding.currentDate.setText(String.format(context.getString(R.string.format_date), selectedDateFormat));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		binding.currencyFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					selectedCurrencyFormat = currencyFormats.get(position).split(" ")[0];
					binding.currentCurrencyFormat.setText(String.format(context.getString(R.string.format_curr), selectedCurrencyFormat));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// For new accounts, the first currency line containing the stored location's country is
		// preselected. counter counts the prompt entry as 0, so it matches the spinner position,
		// and the selection listener then fills selectedCurrency.
		if (accountOperationType == AccountOperationType.ADD || accountOperationType == AccountOperationType.SETUP) {
			//set default currency from the device location
			Plloc location = appSettingsHelper.GetLocation();

			if (location != null && !TextUtils.isEmpty(location.getCountry())) {
				int counter = 0;
				for (String s : list) {
					if (s.contains(location.getCountry())) {
						binding.currencyspinner.setSelection(counter);
						break;
					}
					counter++;
				}
			}
		} else {
			//Show the formats of the current app settings
			binding.currentCurrency.setText(String.format(context.getString(R.string.format_sym), appSettingsHelper.getAppSettings().CURRENCYSYMBOL));
			binding.currentDate.setText(String.format(context.getString(R.string.format_date), appSettingsHelper.getAppSettings().SETTINGS_ID_DATEFORMAT));
			binding.currentCurrencyFormat.setText(String.format(context.getString(R.string.format_curr), appSettingsHelper.getAppSettings().SETTINGS_ID_CURRENCYFORMAT));
		}

	}

	/**
	 * Every button except close goes through onActivityActionClick, which dispatches on the view
	 * id.
	 */
	private void setClickHandlers() {
		binding.addLogo.setOnClickListener(this::onActivityActionClick);
		binding.allowCamera.setOnClickListener(this::onActivityActionClick);
		binding.allowStorage.setOnClickListener(this::onActivityActionClick);
		binding.allowContact.setOnClickListener(this::onActivityActionClick);
		binding.allowsms.setOnClickListener(this::onActivityActionClick);
		binding.footer.setOnClickListener(this::onActivityActionClick);
		binding.next.setOnClickListener(this::onActivityActionClick);
		binding.close.setOnClickListener(view -> finish());
	}

	public void onActivityActionClick(View view) {
		switch (view.getId()) {
			case R.id.addLogo:
				// Whether the logo view holds a bitmap decides the action. With none, the photo
				// chooser is set up for a high-resolution account profile image tied to this
				// account, and its result comes back through onActivityResult. Otherwise the image
				// is cleared, the stored file is deleted, and a payload with a null bitmap is
				// posted on the EventBus.
				Bitmap logImage = binding.companyLogo.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) binding.companyLogo.getDrawable()).getBitmap() : null;
				if (logImage == null) {
					photoChooser.init(this, LPTypes.ImageCaptureType.ACCOUNTPROFILE);
					photoChooser.setIshighresol(true);
					photoChooser.setAccountId(accountUUID);
				} else {
					binding.companyLogo.setImageDrawable(null);
					imageHelper.DeleteAccountImage(accountUUID);
					EventBus.getDefault().post(PlBitmapPayload.builder().bitmap(null).build());
					binding.addLogo.setText(getString(R.string.add_business_logo));
				}
				break;
			case R.id.allowCamera:

				// A single camera permission. The stored flag mirrors the result, so
				// setPermissions can show the check mark the next time the screen opens. When
				// Dexter asks for a rationale, a dialog is shown and the request continues.
				Dexter.withContext(this)
						.withPermission(Manifest.permission.CAMERA)
						.withListener(new PermissionListener() {
							@Override
							public void onPermissionGranted(PermissionGrantedResponse response) {
								binding.ivCameraCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
								sharedPreferences.edit().putBoolean(Manifest.permission.CAMERA, true).apply();
								binding.ivCameraCheck.setVisibility(View.VISIBLE);
							}

							@Override
							public void onPermissionDenied(PermissionDeniedResponse response) {
								sharedPreferences.edit().putBoolean(Manifest.permission.CAMERA, false).apply();
							}

							@Override
							public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
								GenericDialog.builder().message(context.getString(R.string.perm_camera)).okmessage("OK").build().show(getSupportFragmentManager(), "PERM");
								token.continuePermissionRequest();
							}
						}).check();


				break;
			case R.id.allowContact:
				// Both contact-related permissions must be granted for success, but the result is
				// recorded under the GET_ACCOUNTS key alone.
				Dexter.withContext(this)
						.withPermissions(
								Manifest.permission.GET_ACCOUNTS,Manifest.permission.READ_CONTACTS).withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						if (report.areAllPermissionsGranted()) {
							binding.ivContactCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
							sharedPreferences.edit().putBoolean(Manifest.permission.GET_ACCOUNTS, true).apply();

							binding.ivContactCheck.setVisibility(View.VISIBLE);
						} else {
							sharedPreferences.edit().putBoolean(Manifest.permission.GET_ACCOUNTS, false).apply();
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) { token.continuePermissionRequest(); }
				}).check();
				break;
			case R.id.allowStorage:
				// Read and write storage must both be granted; the result is recorded under the
				// READ_EXTERNAL_STORAGE key alone.
				Dexter.withContext(this)
						.withPermissions(
								Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						if (report.areAllPermissionsGranted()) {
							binding.ivStorageCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
							sharedPreferences.edit().putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true).apply();
							binding.ivStorageCheck.setVisibility(View.VISIBLE);
						} else {
							sharedPreferences.edit().putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, false).apply();
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {}
				}).check();
				break;
			case R.id.allowsms:
				Dexter.withContext(this)
						.withPermissions(
								Manifest.permission.CALL_PHONE).withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						if (report.areAllPermissionsGranted()) {
							binding.ivSmsCheck.setImageDrawable(getDrawable(R.drawable.ic_check));
							sharedPreferences.edit().putBoolean(Manifest.permission.CALL_PHONE, true).apply();

							binding.ivSmsCheck.setVisibility(View.VISIBLE);
						} else {
							sharedPreferences.edit().putBoolean(Manifest.permission.CALL_PHONE, false).apply();
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {}
				}).check();
				break;
			case R.id.footer:
				// ADD (and PERMISSION, which has no account form) creates a new account; EDIT and
				// SETUP update an existing one. The checks run in order: name, currency, date
				// format, currency format. The first one missing stops the save and shows its
				// message in the matching field or label.
				if (accountOperationType != AccountOperationType.EDIT && accountOperationType != AccountOperationType.SETUP) {
					if (TextUtils.isEmpty(binding.accountData.edbusinessName.getText())) {
						binding.accountData.edbusinessName.setError(getString(R.string.vMsg_busname));
						return;
					}
					if (TextUtils.isEmpty(selectedCurrency)) {
						binding.currentCurrency.setText(R.string.vMsg_currency);
						return;
					}
					if (TextUtils.isEmpty(selectedDateFormat)) {
						binding.currentDate.setText(R.string.vMsg_dateformat);
						return;
					}
					if (TextUtils.isEmpty(selectedCurrencyFormat)) {
						binding.currentCurrencyFormat.setText(R.string.vMsg_currencyFormat);
						return;
					}
					//creates new settings on save
					PLSettings appsettings = appSettingsHelper.createNewAccountSettings().getValue();/// Do not create settings from defaults, create new from the helper
					appsettings.UserContext.setBusinessName(binding.accountData.edbusinessName.getText().toString());
					appsettings.UserContext.setBusinessAddress(binding.accountData.edbusinessAddress.getText().toString());
					appsettings.UserContext.setBusinessEmail(binding.accountData.edtxtEmail.getText().toString());
					appsettings.UserContext.setBusinessPhone(binding.accountData.edbusinessPhone.getText().toString());
					appsettings.UserContext.setBusinessGst(binding.accountData.edtxtGst.getText().toString());
					appsettings.CURRENCYSYMBOL = (selectedCurrency);
					appsettings.SETTINGS_ID_DATEFORMAT = (selectedDateFormat);
					appsettings.SETTINGS_ID_CURRENCYFORMAT = (selectedCurrencyFormat);
					// Setting DATABASEID to the new UUID ties these settings to the "<uuid>.db"
					// file that createDB builds.
					appsettings.TNCACCEPTED = true;
					appsettings.DATABASEID = accountUUID;////Set the UUID as the database id now
					createDB(accountUUID, appsettings);
				} else {
					///Update Settings
					///Update Account Data
					RegistrationData registrationData = appSettingsHelper.getAppSettings().UserContext;
					AccountComposite accountComposite = accountHelper.GetAccountComposite(accountUUID);
					if (accountComposite != null) {
						if (!accountUUID.equalsIgnoreCase(settings.DATABASEID)) {
							registrationData = accountComposite.getRegistrationData();
						}
						AccountData accountData = accountComposite.getAccountData();
						FormatData formatData = accountData.getFormatData();
						// Missing format data is replaced by an empty built object, so the
						// comparisons below have a target to write into.
						if (formatData == null) {
							formatData = FormatData.builder().build();
						}

						// Only non-empty inputs overwrite the stored values. Leaving a field blank
						// keeps its old value, so this form cannot clear a profile field.
						if (binding.accountData.edbusinessName.getText().toString().length() > 0)
							registrationData.setBusinessName(binding.accountData.edbusinessName.getText().toString());
						if (binding.accountData.edbusinessAddress.getText().length() > 0)
							registrationData.setBusinessAddress(binding.accountData.edbusinessAddress.getText().toString());
						if (binding.accountData.edtxtEmail.getText().length() > 0)
							registrationData.setBusinessEmail(binding.accountData.edtxtEmail.getText().toString());
						if (binding.accountData.edbusinessPhone.getText().length() > 0)
							registrationData.setBusinessPhone(binding.accountData.edbusinessPhone.getText().toString());
						if (binding.accountData.edtxtGst.getText().length() > 0)
							registrationData.setBusinessGst(binding.accountData.edtxtGst.getText().toString());


						// The case-insensitive comparison keeps the stored spelling when only
						// letter case differs. Any other difference, including an empty selection,
						// replaces the stored value.
						if (formatData.CURRENCYSYMBOL == null || !formatData.CURRENCYSYMBOL.equalsIgnoreCase(selectedCurrency)) {
							formatData.CURRENCYSYMBOL = (selectedCurrency);
						}
						if (formatData.SETTINGS_ID_DATEFORMAT == null || !formatData.SETTINGS_ID_DATEFORMAT.equalsIgnoreCase(selectedDateFormat)) {
							formatData.SETTINGS_ID_DATEFORMAT = (selectedDateFormat);
						}
						if (formatData.SETTINGS_ID_CURRENCYFORMAT == null || !formatData.SETTINGS_ID_CURRENCYFORMAT.equalsIgnoreCase(selectedCurrencyFormat)) {
							formatData.SETTINGS_ID_CURRENCYFORMAT = (selectedCurrencyFormat);
						}
						accountData.setFormatData(formatData);
						accountComposite.setAccountData(accountData);
						accountComposite.setRegistrationData(registrationData);

					}
					accountHelper.UpdateAccount(accountComposite);
					// App-wide settings are saved only when the edited account is the active one,
					// because only then did this save change the live settings object.
					if (accountUUID.equalsIgnoreCase(settings.DATABASEID)) {
						appSettingsHelper.SaveSettings();
					}
					// SETUP continues to the permission step instead of closing.
					if (accountOperationType != AccountOperationType.SETUP) {
						finish();
					} else {
						ShowPermissionSection();
					}

				}
				break;
			case R.id.next:
				// The "perm" flag records that the permission step has been passed; only SETUP
				// goes on to the landing activity.
				sharedPreferences.edit().putBoolean("perm", true).apply();
				if (accountOperationType == AccountOperationType.SETUP) {
					//Open the landing activity
					startLandingActivity();
					finish();
				} else {
					finish();
				}
				break;
		}
	}

	/**
	 * Runs on the io scheduler. It builds a Room database named databaseId plus ".db" with a
	 * TRUNCATE journal, registers the account, seeds lookup data and two settings rows, then
	 * closes the database. Room calls the onCreate callback, which installs triggers, the first
	 * time the new file is created on use.
	 */
	private void createDB(String databaseId, PLSettings newSettings) {
		compositeDisposable.add(Observable.fromCallable(() -> {
			newDatabase = Room.databaseBuilder(getApplicationContext(), LedgerDb.class, databaseId + ".db")
					.allowMainThreadQueries()
					.setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
					.addCallback(new RoomDatabase.Callback() {

						@Override
						public void onCreate(SupportSQLiteDatabase db) {
							super.onCreate(db);
							helper.createTriggers(db);
							Log.d(TAG, "new db create: " + db.getPath());
						}

						@Override
						public void onOpen(SupportSQLiteDatabase db) {
							super.onOpen(db);
							Log.d(TAG, "new db open: " + db.getPath());

						}

					}).build();

			// Copies the chosen formats into the account record that SaveAccount stores for this
			// database id.
			FormatData formatData = FormatData.builder()
					.CURRENCYSYMBOL(newSettings.CURRENCYSYMBOL)
					.SETTINGS_ID_CURRENCYFORMAT(newSettings.SETTINGS_ID_CURRENCYFORMAT).SETTINGS_ID_DATEFORMAT(newSettings.SETTINGS_ID_DATEFORMAT).build();
			accountHelper.SaveAccount(databaseId, newSettings, formatData).getAccountData();
			// Lookup data is seeded in the saved app language, with "en" as the default when none
			// is stored.
			String appSelectedLanguage = sharedPreferences.getString("APP_LANGUAGE_VALUE", "en");
			Util.CreateLookUpData(context, newDatabase, appSelectedLanguage);
			// Writes two JSON rows into the new database: the full new settings, and the system
			// user's account list as it stands after SaveAccount.
			newDatabase.getAppSettingsDao().insertSetting(PlAppSettings.builder().id(PLConstants.APPSETTINGID).keyid(PLConstants.APPSETTINGKEY).value(gson.toJson(newSettings)).build());
			newDatabase.getAppSettingsDao().insertSetting(PlAppSettings.builder().id(PLConstants.ACCOUNTSETTINGID).keyid(PLConstants.ACCOUNTSETTINGKEY).value(gson.toJson(accountHelper.getSystemUserAccount().getAccounts())).build());
			newDatabase.close();
			return true;
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> {
			EventBus.getDefault().post(AccountRefreshEvent.builder().accountOperationType(accountOperationType).build());
			if (accountOperationType != AccountOperationType.SETUP) {
				accountUUID = null;
				finish();
			} else {
				ShowPermissionSection();
			}

		}, error -> {
			Log.d(TAG, "createDB: " + error.getMessage());
			finishActivity(555);
		}));
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void SaveReceipt(PlBitmapPayload plBitmapPayload) {
		Glide.with(getApplicationContext()).load(plBitmapPayload.getSavedFile())
				.transform(new CenterCrop(), new RoundedCorners(25)).into(binding.companyLogo);

		binding.addLogo.setText(getString(R.string.ui_delete));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the photo chooser's request code is forwarded, so the chooser handles just its own
		// results.
		if (requestCode == PhotoChooser.CHOOSE_PHOTO_INTENT) {
			photoChooser.handleResult(requestCode, resultCode, data);
		}
	}

	public void setMode(StringFormats detailsType) {
		// Stores which format option kind is being chosen.
		SelectedFormatOptions = detailsType;
	}

	@Override
	public void onSuccessSampleData() {
		// Marks sample data as enabled on the settings snapshot and saves through the helper
		// before opening the landing screen.
		settings.SETTINGS_SAMPLEDATA_ENABLED = true;
		appSettingsHelper.SaveSettings();
		startLandingActivity();
		finish();
	}

	@Override
	public void onFailed() {
		// Goes to the landing screen without setting the sample data flag.
		startLandingActivity();
		finish();
	}

}

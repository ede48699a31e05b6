/*
 * Runs the screen for adding a new party or editing a stored one. onCreate binds the layout and
 * attaches this activity to a CustomerRepository, which reports back through the CustomerView
 * callbacks. A positive "customerid" extra loads that customer on an IO thread, fills and locks
 * the form, and then requests categories. Otherwise only the categories are requested. Saving
 * validates the form, copies the fields into selectedParty and calls saveCustomer.
 * onSuccessSaveCustomer then removes a replaced picture file, may store an opening-balance
 * account, and finally posts a refresh message and closes. EventBus handlers bring in picked
 * contacts, photos and new categories, and every Rx subscription is kept in disposables until
 * onDestroy.
 */
package os.pokledlite.customer;

import adapters.CustomerCategorySpinnerAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import dialogs.ContactsDialog;
import dialogs.CustomerCategoryDialog;

import entity.Customer;
import entity.CustomerAccounts;
import entity.CustomerCategory;
import entity.PlBitmapPayload;

import eventmessages.InterActivityMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.mirrajabi.rxcontacts.Contact;
import ir.mirrajabi.rxcontacts.RxContacts;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.BaseActivity;
import os.pokledlite.R;
import os.pokledlite.databinding.ActivityPartydialogscreenBinding;
import os.pokledlite.product.view.CustomerView;

import repository.CustomerRepository;

public class ManagePartyActivity extends BaseActivity implements CustomerView {

    private static final String TAG = "ManagePartyActivity";
    private ActivityPartydialogscreenBinding binding;
    /**
     * Holds the spinner selection read at save time; the value is validated before any field is
     * copied.
     */
    CustomerCategory customerCategory;
    /**
     * Party being built or edited, and the object that save writes into. An id above 0 marks edit
     * mode both in the load callback and in onSuccessGetCategories.
     */
    Customer selectedParty = Customer.builder().build();
    /**
     * Set only when a loaded customer already has a picture. onSuccessSaveCustomer compares it
     * with the final profile_pic to decide whether the earlier file is deleted.
     */
    private  String oldFileName;
    /**
     * Activity reference that GetContact uses for runOnUiThread and as the owner of its picker
     * dialogs.
     */
    Activity currentthis;
    /**
     * Every Rx subscription started here is added to this list so that onDestroy can dispose the
     * ones still running.
     */
    List<Disposable> disposables = new ArrayList<>();
    private CustomerRepository customerRepository;
    private CustomerCategorySpinnerAdapter catadp;
    /**
     * The single list instance shared with the spinner adapter; onSuccessGetCategories clears and
     * refills it rather than replacing it.
     */
    private final List<CustomerCategory> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          currentthis = this;
          binding = ActivityPartydialogscreenBinding.inflate(getLayoutInflater());
          setContentView(binding.getRoot());

          // The repository delivers its results through this activity's CustomerView methods, so
          // it is attached before any request and detached in onDestroy.
          customerRepository = new CustomerRepository(this);
          customerRepository.attachView(this);

          // Edit mode: load the existing customer's values
        selectedParty = Customer.builder().build();
          // The id defaults to -1, so only a positive id starts a load. An extra of 0 or -1 takes
          // neither branch, which leaves no title set and no categories requested.
          if(getIntent().hasExtra("customerid")){
              long customerid = getIntent().getLongExtra("customerid",-1);
              if(customerid > 0) {
                  // The DAO query runs on the IO scheduler and the form is filled on the main
                  // thread. Errors are only printed, so the form stays empty.
                  disposables.add(ledgerDb.getCustomerDao().getCustomer(customerid).subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(customer -> {
                              selectedParty = customer;
                              if(selectedParty.getId() > 0){
                                  setTitle(context.getString(R.string.edit_party) + " " + selectedParty.getFullName());
                                  // Categories are requested only after selectedParty holds the
                                  // loaded record, so onSuccessGetCategories sees an id above 0
                                  // and selects this customer's category.
                                  customerRepository.getCategories();
                                  binding.edtxtpartyfname.setText(selectedParty.getFullName());
                                  binding.edtxtAddress.setText(selectedParty.getAddress());
                                  binding.edtxtphonenumber.setText(selectedParty.getPhone_number());
                                  binding.edtxtEmail.setText(selectedParty.getEmail());
                                  binding.edCity.setText(selectedParty.getCity());
                                  binding.edstate.setText(selectedParty.getState());
                                  binding.edtxtCountry.setText(selectedParty.getCountry());
                                  binding.edtxtGst.setText(selectedParty.getGstno());
                                  binding.edopeningbal.setText(String.valueOf(customerRepository.GetOpBalance(selectedParty.getId())));

                                  float opbalance = customerRepository.GetOpBalance(selectedParty.getId());
                                  if(binding.edopeningbal != null)
                                  {
                                      binding.edopeningbal.setText(String.valueOf(opbalance));
                                  }
                                  // Disabling the balance field also makes the isEnabled check in
                                  // onSuccessSaveCustomer fail, so editing a party never adds a
                                  // second opening-balance account.
                                  Objects.requireNonNull(binding.edopeningbal).setEnabled(false);
                                  binding.swopbalancetype.setEnabled(false);
                                  // Contact import and spreadsheet import apply only to new
                                  // parties, so both buttons are hidden in edit mode.
                                  binding.importExcel.setVisibility(View.GONE);
                                  binding.phonecontact.setVisibility(View.GONE);
                                  if( selectedParty.getProfile_pic()!= null) {
                                      oldFileName = selectedParty.getProfile_pic();
                                      binding.profilePictureDelete.setVisibility(View.VISIBLE);
                                      // Both the memory cache and the disk cache are skipped, so
                                      // the preview is read from the stored file each time.
                                      Glide.with(context).load(imageHelper.GetCustomerProfileImage(selectedParty.getProfile_pic()))
                                              .skipMemoryCache(true)
                                              .transform(new CenterCrop(), new RoundedCorners(15))
                                              .diskCacheStrategy(DiskCacheStrategy.NONE)
                                              .into(binding.preview);
                                  }
                              }
                          }, Throwable::printStackTrace));
              }

          }else {
              setTitle(R.string.add_party);
              customerRepository.getCategories();
          }

           // The adapter wraps the shared categories list, so later refills only need RefreshList
           // and notifyDataSetChanged.
           catadp = new CustomerCategorySpinnerAdapter(this, R.id.spinnerItem, categories);

          binding.entryCategoryspinner.setAdapter(catadp);
        // The keyboard is hidden only when some view already has focus, because getCurrentFocus
        // can return null.
        if(this.getCurrentFocus()!= null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
          // Recolours the switch on each toggle. Its checked state later becomes balance type 1,
          // and unchecked becomes 0.
          binding.swopbalancetype.setOnCheckedChangeListener((buttonView, isChecked) -> {
              switchColor(isChecked,(SwitchCompat) buttonView);
          });
          // Every button goes to one handler, which tells them apart by view id.
          binding.addcategory.setOnClickListener(this::onAddPartyClickHandler);
          binding.phonecontact.setOnClickListener(this::onAddPartyClickHandler);
          binding.addProfileImage.setOnClickListener(this::onAddPartyClickHandler);
          binding.cancel.setOnClickListener(this::onAddPartyClickHandler);
          binding.save.setOnClickListener(this::onAddPartyClickHandler);
          binding.importExcel.setOnClickListener(this::onAddPartyClickHandler);
          binding.profilePictureDelete.setOnClickListener(this::onAddPartyClickHandler);
    }

    /*
    BUTTONS LISTENER
     */
    public void onAddPartyClickHandler(View view){
        // Reads contacts only after READ_CONTACTS is granted. A denial does nothing, and a
        // rationale request simply continues asking.
        if(view.getId() == R.id.phonecontact){
            Dexter.withContext(getApplicationContext())
                    .withPermission(Manifest.permission.READ_CONTACTS)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // Keeps contacts whose in-visible-group flag is 1 and sorts them with
                            // Contact.compareTo off the main thread, then shows the list in
                            // ContactsDialog.
                            Disposable disposable = RxContacts.
                                    fetch(getApplicationContext())
                                    .filter(contact -> contact.getInVisibleGroup() == 1)
                                    .toSortedList(Contact::compareTo)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(contacts -> {
                                        ContactsDialog cd = new ContactsDialog();
                                        cd.setData(contacts);
                                        cd.show(getSupportFragmentManager(),"COD");
                                        runOnUiThread(() -> {
                                        });
                                    });
                            disposables.add(disposable);
                        }
                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}
                        @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) { token.continuePermissionRequest(); }
                    }).onSameThread().check();
        }
        // SaveProfilePhoto reacts only to payloads tagged with this same PARTYPROFILE type.
        if(view.getId() == R.id.addProfileImage){
           photoChooser.init(this, LPTypes.ImageCaptureType.PARTYPROFILE);
        }
        // A category created in this dialog arrives through the SaveCustomer handler below.
        if(view.getId() == R.id.addcategory){
            CustomerCategoryDialog customerCategoryDialog = new CustomerCategoryDialog();
            customerCategoryDialog.show(getSupportFragmentManager(),"CD");
        }
        if(view.getId() == R.id.cancel){
             finish();
        }
        if(view.getId() == R.id.save){
           // The name is trimmed only for this check, so "   " is rejected, while " Shop " is
           // saved with its spaces.
           if(TextUtils.isEmpty(binding.edtxtpartyfname.getText().toString().trim())){
              binding.edtxtpartyfname.setError(context.getString(R.string.fname_mandatory));
              return;
           }
            customerCategory = (CustomerCategory) binding.entryCategoryspinner.getSelectedItem();

            // A null selection and a category with id 1 are both refused with the same message,
            // and nothing is saved.
            if(customerCategory == null){
                setSpinnerError(binding.entryCategoryspinner, context.getString(R.string.cat_mandatory));
                return;
            }
          if(customerCategory.getId() == 1){
              setSpinnerError(binding.entryCategoryspinner, context.getString(R.string.cat_mandatory));
              return;
          }

           // Copies every form field into selectedParty. In edit mode this updates the loaded
           // record and keeps its id.
           selectedParty.setFirst_name(binding.edtxtpartyfname.getText().toString());
           selectedParty.setAddress(binding.edtxtAddress.getText().toString());
           selectedParty.setCity(binding.edCity.getText().toString());
           selectedParty.setState(binding.edstate.getText().toString());
           selectedParty.setCountry(binding.edtxtCountry.getText().toString());
           selectedParty.setEmail(binding.edtxtEmail.getText().toString());
           selectedParty.setPhone_number(binding.edtxtphonenumber.getText().toString());
           // The spinner's choice replaces any category id set earlier by the SaveCustomer event.
           selectedParty.setCategoryid(customerCategory.getId());
           selectedParty.setGstno(binding.edtxtGst.getText().toString());
           // The created date is set only on the first save, so edits keep the original date.
           if(selectedParty.getCreatedDate()== null)
               selectedParty.setCreatedDate(new Date(System.currentTimeMillis()));
           // The outcome comes back asynchronously through onSuccessSaveCustomer or
           // onFailedSaveCustomer.
           customerRepository.saveCustomer(selectedParty);
        }
        if(view.getId() == R.id.importExcel){
            startImportActivity();
        }
        // Only the in-memory path is cleared here. After a successful save, null no longer equals
        // oldFileName, so the earlier file is deleted then.
        if(view.getId() == R.id.profilePictureDelete){
           selectedParty.setProfile_pic(null);
           binding.profilePictureDelete.setVisibility(View.INVISIBLE);
           binding.preview.setImageBitmap(null);
           helper.ShowAppToast(R.string.profile_img_del, LPTypes.ToastType.Success,this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete-all item triggers an action, but every item is reported as handled.
        if(item.getItemId() == R.id.deleteallparty){
            customerRepository.DeleteAllParty();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
          super.onCreateOptionsMenu(menu);
          getMenuInflater().inflate(R.menu.party_context,menu);
          return true;
    }

    @Override
    public void onDestroy() {
          // The view is detached first, then each subscription that is neither null nor already
          // disposed is disposed.
          customerRepository.detachView();
        for (Disposable disposable: disposables) {
            if (disposable != null && !disposable.isDisposed()) { disposable.dispose();
            }
        }
          super.onDestroy();
    }

    /**
     * Runs on a background thread and only asks the repository to reload the category list.
     */
    @Subscribe (threadMode = ThreadMode.BACKGROUND)
    public void CategoryRefresh(CategoryRefresh categoryRefresh){
          customerRepository.getCategories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetContact(Contact contact){
       disposables.add(Observable.just(contact).doOnNext(data -> {
                        this.currentthis.runOnUiThread(() -> {
                            String[] phnumber = data.getPhoneNumbers().toArray( new String[data.getPhoneNumbers().size()]);
                            // With numbers ["111","222"] a picker dialog lets the user choose.
                            // With ["111"] the field gets "111", and with none it is cleared to
                            // "".
                            if(phnumber.length > 1) {
                                helper.showDialogforList(currentthis, context.getString(R.string.phone_number), data.getPhoneNumbers().toArray(new String[data.getPhoneNumbers().size()]),
                                        selected -> binding.edtxtphonenumber.setText(selected));
                            }
                            else binding.edtxtphonenumber.setText(phnumber.length == 0 ? "" : phnumber[0]);
                        });
                    }).concatMap(data -> {

                        this.currentthis.runOnUiThread(() -> {
                            String[] biladd = data.getEmails().toArray( new String[data.getEmails().size()]);
                            // Emails follow the same rule as phone numbers: a picker for two or
                            // more, the single value for one, and "" for none.
                            if(biladd.length > 1) {
                                helper.showDialogforList(currentthis, context.getString(R.string.ui_email_hint), data.getEmails().toArray(new String[data.getEmails().size()]),
                                        selected -> binding.edtxtEmail.setText(selected));
                            }
                            else binding.edtxtEmail.setText(biladd.length == 0 ? "" : biladd[0]);
                        });
                        return Observable.just(data);

                    }).concatMap(data -> {

                        this.currentthis.runOnUiThread(() -> {
                            String name = "";
                            // Multi-word names keep everything before the last word
                            if(contact.getDisplayName().trim().split("\\w+").length > 1
                                    && contact.getDisplayName().trim().lastIndexOf(' ') > 0){
                                contact.getDisplayName().trim().substring(contact.getDisplayName().trim().lastIndexOf(" ")+1);
                                name = contact.getDisplayName().trim().substring(0,contact.getDisplayName().trim().lastIndexOf(' '));
                            }else
                            {
                                name = contact.getDisplayName().trim();
                            }
                            binding.edtxtpartyfname.setText(name);
                            // The thumbnail is opened read-only inside try-with-resources. Any
                            // failure to open or decode it is caught and printed after the name
                            // has already been set.
                            try (AssetFileDescriptor afd = getContentResolver().openAssetFileDescriptor(contact.getThumbnail(), "r")) {
                                FileDescriptor fds = afd.getFileDescriptor();
                                if (fds != null) {
                                    BitmapFactory.decodeFileDescriptor(fds, null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                        return Observable.just(contact);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result ->{
            }));
    }

    /**
     * Shows the error only when the selected row is a LinearLayout holding R.id.spinnerItem. With
     * no selected view, for example an empty spinner, nothing is shown.
     */
    private void setSpinnerError(Spinner spinner, String error) {

        View selectedView = spinner.getSelectedView();

        if (selectedView instanceof LinearLayout) {

            TextView textView = selectedView.findViewById(R.id.spinnerItem);

            textView.setError(error);

        }

    }

    /**
     * Ignores photos captured for other purposes. A party photo is kept as a local path on
     * selectedParty, and the preview loads the saved file without caching.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void SaveProfilePhoto(PlBitmapPayload plwirehousebitmap){
          if(plwirehousebitmap.getImageCaptureType() == LPTypes.ImageCaptureType.PARTYPROFILE){
              selectedParty.setProfile_pic(plwirehousebitmap.getLocalPath());
              binding.profilePictureDelete.setVisibility(View.VISIBLE);
              Glide.with(context).load(plwirehousebitmap.getSavedFile())
                      .skipMemoryCache(true)
                      .transform(new CenterCrop(), new RoundedCorners(15))
                      .diskCacheStrategy(DiskCacheStrategy.NONE)
                      .into(binding.preview);
          }
    }

    /**
     * Checked gives a colorPrimaryDark thumb on a snackbarbackground track, and unchecked gives
     * red on lightred. Both are applied with MULTIPLY tinting.
     */
    public void switchColor(boolean isChecked,SwitchCompat listSwitch){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            listSwitch.getThumbDrawable().setColorFilter(helper.getColor(isChecked? R.color.colorPrimaryDark : R.color.red), PorterDuff.Mode.MULTIPLY);
            listSwitch.getTrackDrawable().setColorFilter(helper.getColor(isChecked? R.color.snackbarbackground : R.color.lightred), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Reloads the categories and presets the new category id. Only in edit mode does the refreshed
     * spinner select it; a new party goes back to position 0.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void SaveCustomer(CustomerCategory customerCategory){
          customerRepository.getCategories();
          selectedParty.setCategoryid(customerCategory.getId());
    }

    /**
     * Paints the switch in its unchecked colours when the repository signals the screen is loaded.
     */
    @Override
    public void onLoad() {
         switchColor(false, binding.swopbalancetype);
    }

    /**
     * Replaces the list contents in place. An edited party gets its stored category selected, and
     * a new party gets the first entry.
     */
    @Override
    public void onSuccessGetCategories(List<CustomerCategory> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        catadp.RefreshList(this.categories);
        catadp.notifyDataSetChanged();
        if(selectedParty.getId() > 0)
            binding.entryCategoryspinner.setSelection(catadp.getPosition(selectedParty.getCategoryid()));
        else binding.entryCategoryspinner.setSelection(0);
    }

    @Override
    public void onSuccessSaveCustomer(Long CustomerId) {
        // oldFileName is set only when an edited customer was loaded with a picture, so that
        // earlier file is deleted once the save succeeds, unless it is still the saved picture.
        if(!TextUtils.isEmpty(oldFileName) && !oldFileName.equals(selectedParty.getProfile_pic()))
          imageHelper.DeleteCustomerProfileImage(oldFileName);
          // An empty field counts as "0". Only a positive balance on a new party creates an opening-balance
          // account before the screen closes: "250.5" saves an account with balance 250.5, while
          // "" or "0" skips it and closes at once.
          float opbalance = Float.parseFloat(binding.edopeningbal.getText().toString().length()> 0 ? binding.edopeningbal.getText().toString() : "0" );
          if(opbalance> 0f && binding.edopeningbal.isEnabled()) {
              CustomerAccounts customerAccounts = new CustomerAccounts();
              customerAccounts.setCustomerid(CustomerId);
              customerAccounts.setAccountcategoryid(56L);
              customerAccounts.setAccountname(context.getString(R.string.op_balance));
              customerAccounts.setBalance(opbalance);
              // A checked switch stores balance type 1 and an unchecked switch stores 0. Closing
              // waits for onSuccessSaveCustomerAccount.
              customerAccounts.setBalancetype(binding.swopbalancetype.isChecked() ? 1: 0);
              customerAccounts.setOpeningDate(System.currentTimeMillis());
              customerRepository.SaveOpeningBalance(customerAccounts);
          }
          else{
              // Tells the party tab to reload its customers before this screen closes.
              EventBus.getDefault().post(InterActivityMessage.builder().tabName("party").type(LPTypes.FragmentMessageType.REFRESHCUSTOMERS).build());
              finish();
          }
    }

    @Override
    public void onSuccessSaveCustomerAccount(Long accountId) {
        EventBus.getDefault().post(InterActivityMessage.builder().tabName("party").type(LPTypes.FragmentMessageType.REFRESHCUSTOMERS).build());
        finish();
    }

    @Override
    public void onFailedSaveCustomer(String messege) {
        helper.ShowAppToast(R.string.op_error, LPTypes.ToastType.Error,this);
    }
}

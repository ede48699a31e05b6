/*
 * Lists the user's accounts newest first and lets the user edit, delete, select or add one, with
 * the add button hidden in SWITCH mode. Adapter clicks arrive as Rx streams whose subscriptions
 * are held in one CompositeDisposable. Deleting an account or returning from the setup screen
 * posts an AccountRefreshEvent on the EventBus; Handle, marked to run on the main thread, reloads
 * the list and shows a toast. On create it also fetches remote metadata, saves it locally,
 * refreshes the list and requests database downloads when not every business database is synced.
 */
package os.pokledlite.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.e8.common.enums.AccountOperationTypeEnum;

import data.UserMetaData;

import dialogs.GenericDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import models.AccountComposite;
import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.AccountSetupActivity;
import os.pokledlite.BaseActivity;
import os.pokledlite.PLApplication;
import os.pokledlite.R;
import os.pokledlite.databinding.ActivityManageAccountBinding;

public class ManageAccountActivity extends BaseActivity {

  private static final String TAG = "ManageAccountActivity";

  private ActivityManageAccountBinding binding;

  /**
   * Holds the edit, delete and select subscriptions so onDestroy can dispose them together and the
   * lambdas stop referring to this activity.
   */
  CompositeDisposable compositeDisposable = new CompositeDisposable();

  List<AccountComposite> accountDataList;

  private LPTypes.ManageAccountMode manageAccountMode;

  private AccountListAdapter accountListAdapter;

  GenericDialog genericDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    binding = ActivityManageAccountBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());



    // One dialog is reused for every switch prompt; assertAccountSwitch sets its message, button
    // texts and OK action before each show.
    genericDialog = GenericDialog.builder()
        .title(getString(R.string.account_switch))
        .currentActivity(this)
        .cancelRunnable(() -> {})
        .build();

    // Sorted in place and handed to the adapter; the delete handler reads this list's size.
    accountDataList = accountHelper.getAccounts();

    // Newest account first
    Collections.sort(accountDataList, (o1, o2)-> Long.compare(o2.getAccountData().getCreatedTs(), o1.getAccountData().getCreatedTs()));

    // The launch intent must carry a "mode" extra spelling a ManageAccountMode constant exactly,
    // or valueOf throws.
    manageAccountMode = Enum.valueOf(LPTypes.ManageAccountMode.class, getIntent().getExtras().getString("mode"));

    accountListAdapter = new AccountListAdapter(getApplicationContext(), dateTimeHelper, appSettingsHelper, imageHelper, accountDataList, manageAccountMode);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    binding.lstCompanies.setLayoutManager(layoutManager);

    binding.lstCompanies.setAdapter(accountListAdapter);

    // Opens setup in EDIT mode for the emitted account id with request code 555; onActivityResult
    // then posts a refresh.
    compositeDisposable.add(accountListAdapter.getOnEdit().subscribe(s -> {
        Intent intent = new Intent(getApplicationContext(), AccountSetupActivity.class);
        intent.putExtra("mode", LPTypes.AccountOperationType.EDIT.toString());
        intent.putExtra("ACCOUNTID", s);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 555);
      }));

    compositeDisposable.add(accountListAdapter.getOnDelete().subscribe(s -> {

        // The last remaining account can never be deleted.
        if(accountDataList.size()==1){
          helper.ShowAppToast(R.string.atleast_oneaccount, LPTypes.ToastType.Error, ManageAccountActivity.this);
          return;
        }

        // Blocks deleting the account whose id matches the current settings' DATABASEID, ignoring
        // case.
        if(appSettingsHelper.getAppSettings().DATABASEID.equalsIgnoreCase(s)) {
          helper.ShowAppToast(R.string.defaccount_delete, LPTypes.ToastType.Error, ManageAccountActivity.this);
        }
        else {

          GenericDialog.builder()
              .title(getString(R.string.account_delete))
              .message(getString(R.string.account_delete_desc))
              .isOkButtonRed(true)
              .currentActivity(this)
              .okRunnable(()-> {
                        accountHelper.DeleteAccount(s);
                        // The DELETE event makes Handle reload the list and show the deleted
                        // toast.
                        EventBus.getDefault().post(new AccountRefreshEvent().setAccountOperationType(AccountOperationTypeEnum.DELETE));

                        }
              )
              .cancelRunnable(() -> {})
              .build()
              .show(getSupportFragmentManager(), "ACCOUNTDELETE");
        }
      }));

    compositeDisposable.add(accountListAdapter.getOnSelect().subscribe(s -> {

        // Selecting the account already stored as the current database does nothing; any other
        // opens the switch confirmation.
        if(!appSettingsHelper.getDatabaseIdFromSP().equalsIgnoreCase(s)) {
          AccountComposite accountComposite = accountHelper.GetAccountComposite(s);
          assertAccountSwitch(accountComposite.getAccountKey(), accountComposite.getRegistrationData().getBusinessName());
        }

      }));

    if(this.manageAccountMode == LPTypes.ManageAccountMode.SWITCH) {
      binding.addAccount.setVisibility(View.GONE);
    }

    binding.addAccount.setOnClickListener(v -> {

          // The setup screen in ADD mode is started only from the callback given to billingHelper
          // for the NEWBUSINESS entity type.
          billingHelper.ShowDialogIfNotAllowed(ManageAccountActivity.this, LPTypes.EntityType.NEWBUSINESS,
              () -> {
                Intent intent = new Intent(getApplicationContext(), AccountSetupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("mode", LPTypes.AccountOperationType.ADD.toString());
                startActivityForResult(intent, 555);
          });

      });

    binding.cancel.setOnClickListener(view -> {
          finish();
    });

    httpHelper.GetAppMetadata(appSettingsHelper.getAppSettings().UserContext.getUserId(), appSettingsHelper.getAppSettings().UserContext.getPin(), object -> {

          // Callback results of any other type are ignored.
          if(object instanceof UserMetaData) {
            UserMetaData userMetaData = (UserMetaData) object;
            accountHelper.SaveFullAccountToLocal(userMetaData);
            accountListAdapter.refresh(accountHelper.getAccounts());
            if(!accountHelper.IsAllBusinessDBSynced(userMetaData)) {
              // The download's completion callback does nothing.
              backUpRestoreHelper.RequestAllBusinessDBDownload(userMetaData, accountHelper, uploadCompleted -> {});
            }
          }

        });

    }

  @Override
  public void onDestroy(){
    compositeDisposable.dispose();
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Handle(AccountRefreshEvent evt) {
      accountListAdapter.refresh(accountHelper.getAccounts());
      // EDIT events, posted after returning from setup, reload the list without a toast.
      if(evt.getAccountOperationType() == AccountOperationTypeEnum.ADD) {
        helper.ShowAppToast(R.string.account_saved, LPTypes.ToastType.Success, ManageAccountActivity.this);
      }

      if(evt.getAccountOperationType() == AccountOperationTypeEnum.DELETE) {
        helper.ShowAppToast(R.string.account_deleted, LPTypes.ToastType.Success, ManageAccountActivity.this);
      }
  }


  private void assertAccountSwitch(String accountId, String businessName) {

    // The business name fills the format placeholder in the switch_account text.
    genericDialog.setMessage(String.format(getString(R.string.switch_account), businessName));
    genericDialog.setOkmessage(getApplicationContext().getString(R.string.btn_Ok));
    genericDialog.setCancelmessage(getApplication().getString(R.string.btn_cancel));
    genericDialog.setOkRunnable(() -> switchAccount(accountId));
    genericDialog.show(getSupportFragmentManager(), "ACCOUNTSWITCH");
  }

  private void switchAccount(String accountId) {
    try {
      // The database is chosen by file name, so account "abc" becomes "abc.db"; settings are
      // cleared and components refreshed afterwards so they reread it.
      sharedPreferences.edit().putString("CURRENTDBNAME", accountId + ".db").apply();
      appSettingsHelper.clear();

      PLApplication.getComponents().Refresh();
      // Result code 6 reaches the caller only when no exception occurred; otherwise the failure
      // toast shows and the activity stays open.
      setResult(6);
      finish();

    } catch (Exception e) {
      helper.ShowAppToast(R.string.account_switch_fail, LPTypes.ToastType.Error, ManageAccountActivity.this);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // A refresh is posted for every request and result code, including cancellation.
    super.onActivityResult(requestCode, resultCode, data);

      //Refresh the account list on return
      EventBus.getDefault().post(new AccountRefreshEvent().setAccountOperationType(AccountOperationTypeEnum.EDIT));

  }




}

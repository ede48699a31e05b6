/*
 * Shows the user's businesses in a dialog and lets them view, edit, add or switch to one. When the
 * view is created, LoadCombinedBusiness asks the server for the account list if online, caches it
 * as JSON in the settings table and fills the adapter. When offline, on an empty result or on
 * failure, it falls back to LoadFromDB, which lists only businesses whose database file exists on
 * the device. Adapter selections become bottom sheet events or a confirmed switch. A switch
 * rewrites the preferences, closes the current database, reloads settings and broadcasts a
 * refresh.
 */
package os.pokledlite.account

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.PLConstants
import com.e8.common.enums.AccountOperationTypeEnum
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.ToastType
import com.e8.dtos.business.PLBusinessPayload
import com.e8.dtos.event.DataRefreshEvent
import com.e8.entities.dbEntities.LogEntry
import com.e8.entities.dbEntities.PlAppSettings
import dialogs.BaseDialogFragment
import fragments.controlpanel.BottomSheetHandleActionEvent
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.pokledlite.databinding.ActivityManageAccountBinding

class ManageAccountFragment : BaseDialogFragment() {
    companion object {
        private const val TAG: String = "ManageAccountActivity"
    }

    private lateinit var binding: ActivityManageAccountBinding
    private lateinit var accountListAdapter: AccountListAdapter
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts at 1 and is overwritten only by a successful server load; LoadFromDB leaves it
     * unchanged.
     */
    private var businessCount = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

            // The binding is stored first because every handler below, and the load started in
            // onViewCreated, reads it.
            with(ActivityManageAccountBinding.inflate(layoutInflater)) {
                binding = this

            accountListAdapter =
                AccountListAdapter(
                    plAppContext,
                    dateTimeHelper,
                    appSettingsHelper,fileHelper,deviceMetadataHelper
                )

            binding.lstCompanies.layoutManager = LinearLayoutManager(plAppContext)
            binding.lstCompanies.adapter = accountListAdapter


            // selectionMode 0 opens the details sheet in VIEW mode and 1 in EDIT mode, each with
            // the whole selected payload as JSON under ACCOUNTID. Mode 2 asks to switch, and any
            // other value is ignored.
            accountListAdapter.onSelected.observe(viewLifecycleOwner) {
                when (it.selectionMode) {
                    0 -> {
                        BottomSheetHandleActionEvent.SendEvent(
                            BottomSheetMenuType.BusinessDetails,
                            hashMapOf(
                                Pair("mode", AccountOperationTypeEnum.VIEW.toString()),
                                Pair("ACCOUNTID", gson.toJson(it))
                            )
                        )
                    }

                    1 -> {
                        BottomSheetHandleActionEvent.SendEvent(
                            BottomSheetMenuType.BusinessDetails,
                            hashMapOf(
                                Pair("mode", AccountOperationTypeEnum.EDIT.toString()),
                                Pair("ACCOUNTID", gson.toJson(it))
                            )
                        )
                    }

                    2 -> {
                        assertAccountSwitch(it.id, it.name)
                    }
                }
            }

            binding.addAccount.setOnClickListener {

                val metadata = appSettingsHelper.GetMetadata();
                // Adding goes straight to the sheet only when metadata exists and isPaidActive is
                // true. Otherwise the upgrade dialog offers purchase as its first action and quick
                // business creation as its second.
                if (metadata != null && metadata.isPaidActive) {
                    BottomSheetHandleActionEvent.SendEvent(
                        BottomSheetMenuType.AddBusiness,
                        hashMapOf(Pair("mode", AccountOperationTypeEnum.ADD.toString()))
                    )
                } else {
                    modalDialogManager.display(
                        plAppContext.resources,
                        parentFragmentManager, ModalDialogType.UpgradeAccount, {
                            BottomSheetHandleActionEvent.SendEvent(BottomSheetMenuType.PurchaseProduct)
                        }, {
                            //Open Quick Business Creation
                            BottomSheetHandleActionEvent.SendEvent(BottomSheetMenuType.QuickAccount)
                        })
                }
            }

            // The loader animation stays visible until a load path sets loaderContainer to GONE.
            Glide.with(plAppContext)
                .load(R.drawable.loader)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop()
                .centerCrop()
                .into(binding.loader)

            // Paired with the unregister in onDestroyView, so Handle, which touches binding, only
            // receives events while the view exists.
            EventBus.getDefault().register(this@ManageAccountFragment)


            dataSyncHelper.RequestAccountImageSync(null)

            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent container's tint and background are cleared to transparent so only this
        // layout shows. This requires view.parent to be a View.
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).backgroundTintMode = PorterDuff.Mode.CLEAR
        (view.parent as View).backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Loading starts here, after onCreateView has set up the binding and adapter.
        LoadCombinedBusiness()
    }

    private fun LoadCombinedBusiness() {
        // When offline, cached local data is shown at once and then the network dialog opens.
        // Retry re-enters this method and checks the connection again, and the other action opens
        // roaming settings. The return keeps the server call from running.
        if (!httpHelper.isConnectedToInternet()) {
            LoadFromDB()
            modalDialogManager.display(
                resources,
                childFragmentManager,
                ModalDialogType.NetworkAbsentErrorType,
                {
                    LoadCombinedBusiness()
                },
                {
                    startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
                })
            return
        }
        // The first callback receives the fetched list and the second handles failure by falling
        // back to local data.
        httpHelper.getAllAccounts({ businesses ->
            if (businesses.isEmpty()) {
                LoadFromDB()
            } else {
                // The list is stored under the fixed key and id from PLConstants, so the cached
                // copy sits in one known settings row.
                var appSettings = PlAppSettings()
                appSettings.keyid = PLConstants.ACCOUNTSETTINGKEY
                appSettings.id = PLConstants.ACCOUNTSETTINGID.toLong()
                appSettings.value = gson.toJson(businesses)
                ledgerDb.appSettingsDao.insertSetting(appSettings)

                // Shown oldest first: businesses created at times 3, 1 and 2 appear in the order
                // 1, 2, 3.
                accountListAdapter.submitListData(businesses.sortedBy { it.createdDate })
                businessCount = businesses.size
                binding.loaderContainer.visibility = View.GONE
                binding.lstCompanies.visibility = View.VISIBLE
            }
        }, {
            LoadFromDB()
        })
    }

    private fun LoadFromDB() {
        var plbusinesses = appSettingsHelper.LoadBusinessFromDB();
        val localBusinesses = ArrayList<PLBusinessPayload>()

        // The "default" business's database file is named after the device id, and every other
        // business's after its own id. For example, id "abc" is kept only if the database "abc.db"
        // exists. A null list or a detached fragment (null context) results in an empty list.
        plbusinesses?.forEach { business ->
            val id = (if(business.id == "default") deviceMetadataHelper.GetDeviceId() else business.id)

            val dbFilePath = context?.getDatabasePath("${id}.db")
            if (dbFilePath?.exists() == true) {
                localBusinesses.add(business)
            }
        }
        accountListAdapter.submitListData(localBusinesses?.sortedBy { it.createdDate })
        binding.loaderContainer.visibility = View.GONE
        binding.lstCompanies.visibility = View.VISIBLE
    }

    /**
     * Unregistering before super tears down the view, so no event reaches a stale binding.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Runs on the main thread because it changes views. INVISIBLE hides the list but keeps its
     * space while the reload runs. Only ADD and DELETE show a toast, so other operation types
     * reload silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Handle(evt: AccountRefreshEvent) {
        binding.loaderContainer.visibility = View.VISIBLE
        binding.lstCompanies.visibility = View.INVISIBLE
        LoadCombinedBusiness()

        if (evt.accountOperationType == AccountOperationTypeEnum.ADD)
            helper.ShowAppToast(
                R.string.account_saved,
                ToastType.Success,
                activity
            )


        if (evt.accountOperationType == AccountOperationTypeEnum.DELETE)
            helper.ShowAppToast(
                R.string.account_deleted,
                ToastType.Success,
                activity
            )
    }


    /**
     * The business name is put into the switch_account message with String.format. The cancel
     * action is empty, so only OK leads to switchAccount.
     */
    private fun assertAccountSwitch(uuid: String, name: String) {
        val title = getString(R.string.account_switch);
        val message = getString(R.string.switch_account);
        val formattedMessage = String.format(message, name)
        val okButton = plAppContext.getString(R.string.btn_Ok)
        val noButton = plAppContext.getString(R.string.btn_cancel)

        modalDialogManager.displayCustom(
            title,
            formattedMessage,
            okButton,
            noButton,
            parentFragmentManager, ModalDialogType.DBSwitchType,
            {
                switchAccount(uuid, name)
            },
            {

            }, "normal"
        )
    }

    /**
     * Order matters. The new database name goes into preferences first, pending settings are
     * committed, and only then is the current database closed and settings reloaded from the new
     * one. If any step throws, the rest are skipped and a failure toast is shown, and earlier
     * steps such as the preference write stay in effect.
     */
    private fun switchAccount(uuid: String, name: String) {
        try {

            // "default" maps to the device id, matching the file naming that LoadFromDB checks.
            if (uuid == "default")
                sharedPreferences.edit().putString(
                    "CURRENTDBNAME",
                    deviceMetadataHelper.GetDeviceId(),
                ).putString("CURRENTBUSINESSNAME", name).apply()
            else
                sharedPreferences.edit().putString(
                    "CURRENTDBNAME",
                    uuid,
                ).putString("CURRENTBUSINESSNAME", name).apply()

            // Committed before ledgerDb is closed below.
            appSettingsHelper.CommitDB()

            ledgerDb.close()
            appSettingsHelper.clear()
            appSettingsHelper.LoadSettings()


            // Broadcast only after settings are reloaded, so listeners see the new business.
            DataRefreshEvent.SendEvent()

            // The injected ledgerDb is the old business's, closed above; the log goes to the new one.
            PLApplication.components.getCurrentDb().logEntryDao.insert(LogEntry().apply {
                logtype = 6
                entityid = 89L
                entitytype = 6
                ts = System.currentTimeMillis()
                data = getString(R.string.account_swapped_success_msg)
            })

            // Reached only when every step above succeeded, so the dialog stays open after a
            // failure.
            dismiss();
        } catch (ex: Exception) {
            helper.ShowAppToast(
                R.string.account_switch_fail,
                ToastType.Error,
                activity
            )
        }
    }
}

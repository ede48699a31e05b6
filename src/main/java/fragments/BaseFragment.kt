/*
 * Base class for fragments that fills its shared helper fields from the activity-level dependency
 * component when the fragment object is constructed. The init block injects the fields, applies
 * the saved app language, binds the current ledger database, and sets a default filter and sort
 * that subclasses can read or reassign. Subclasses can call RefreshDb later to rebind ledgerDb to
 * whatever database is current at that moment. showBottomSheetMenu opens the shared bottom sheet
 * with the given arguments.
 */
package fragments

import ViewModels.EntriesViewModelFactory

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.fragment.app.Fragment

import billing.BillingHelper

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.common.enums.DataOrder
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.SortType
import com.e8.data.LedgerDb
import com.google.gson.Gson

import data.DataSyncHelper
import data.HttpHelper
import data.SharedPermissionHelper

import fragments.controlpanel.AppBottomSheetFragment

import javax.inject.Inject

import os.AppSettingsHelper
import os.BannerMessageHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.MainMenuHelper
import os.MetadataHelper
import os.NotificationHelper
import os.NumberFormatHelper
import os.PLImageHelper
import os.PLLocaleHelper
import os.PhotoChooser
import os.RemoteConfigHelper
import os.pokledlite.PLApplication

open class BaseFragment : Fragment() {

    @Inject
    lateinit var billingHelper: BillingHelper

    @Inject
    lateinit var plAppContext: Context

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var modalDialogManager: ModalDialogManager

    @Inject
    lateinit var contextMenuHelper: MainMenuHelper

    @Inject
    lateinit var dataSyncHelper: DataSyncHelper

    @Inject
    lateinit var photoChooser: PhotoChooser

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sharedPermissionHelper: SharedPermissionHelper

    @Inject
    lateinit var bannerMessageHelper: BannerMessageHelper

    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var dateTimeHelper: DateTimeHelper

    @Inject
    lateinit var vmFactory: EntriesViewModelFactory

    @Inject
    lateinit var httpHelper: HttpHelper

    @Inject
    lateinit var imageHelper: PLImageHelper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var deviceMetadataHelper: DeviceMetadataHelper

    @Inject
    lateinit var metadataHelper: MetadataHelper

    @Inject
    lateinit var plApplication: PLApplication

    @Inject
    lateinit var numberFormatHelper: NumberFormatHelper


    /**
     * Not injected; RefreshDb assigns it, first from init and again whenever a subclass calls it.
     */
    lateinit var ledgerDb: LedgerDb

    lateinit var DEFAULT_FILTER: FetchFilter

    lateinit var DEFAULT_SORT: Pair<SortType, DataOrder>

    /**
     * Order matters: injection must come first because applyLocale reads sharedPreferences and
     * plAppContext. If activityComponent is null, injection is skipped and that first read throws
     * UninitializedPropertyAccessException.
     */
    init {
        PLApplication.components.activityComponent?.inject(this)
        applyLocale()
        RefreshDb()
        DEFAULT_FILTER = FetchFilter.Alldata
        DEFAULT_SORT = Pair(SortType.Date, DataOrder.ASC)
    }

    fun RefreshDb() {
        // The !! makes construction fail with a NullPointerException when no current database is
        // available.
        ledgerDb = PLApplication.components.getCurrentDb()!!
    }

    fun applyLocale() {
        // Uses "en" when no language has been saved.
        sharedPreferences.getString("APP_LANGUAGE_VALUE", "en")?.let { PLLocaleHelper.applyLocalizedContext(plAppContext, it) }
    }

    /**
     * this function opens bottomsheet menu provided with supplied data.
     * @param demomode denotes whether the app is open in demo mode
     * @param index passed to the menu as "index".
     * @param payload key/value pairs added to the menu's arguments.
     */
    protected fun showBottomSheetMenu(demomode:Boolean, index: Int, payload: List<Pair<String, String>>?){
        val bottomSheetFragment = AppBottomSheetFragment()
        val args = Bundle()
        args.putBoolean("demomode", demomode)
        args.putInt("index", index)
        // Payload entries are written after demomode and index, so a pair keyed "demomode" or
        // "index" replaces that value with a String. A null payload adds nothing.
        payload?.forEach {
            args.putString(it.first, it.second)
        }
        bottomSheetFragment.arguments = args

        // parentFragmentManager throws IllegalStateException if this fragment is not yet attached
        // to a fragment manager.
        bottomSheetFragment.show(this.parentFragmentManager, "bottomsheet")
    }


    companion object {
        private const val TAG = "BaseFragment"
    }
}

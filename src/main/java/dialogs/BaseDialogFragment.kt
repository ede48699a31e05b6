/*
 * Base dialog fragment that, at construction, fills its injected helpers from the application's
 * activity component, applies the saved app language, and takes the ledger database from that same
 * component. Subclasses share these fields. The order in init matters: injection must run first,
 * because applyLocale reads the injected preferences and context. In onStart the dialog window is
 * resized to full screen, or to content height in bottom-sheet mode, and given a tinted background
 * without system dimming.
 */
package dialogs

import ViewModels.EntriesViewModelFactory

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import billing.BillingHelper

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.common.SystemUtil
import com.e8.data.LedgerDb
import com.e8.data.NotificationsDb
import com.google.gson.Gson

import data.DataSyncHelper
import data.HttpHelper

import javax.inject.Inject

import os.AppSettingsHelper
import os.BannerMessageHelper
import os.BusinessCalculationHelper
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
import os.pokledlite.R

public open class BaseDialogFragment : AppCompatDialogFragment() {
    /**
     * Not injected; RefreshDb assigns it from the activity component's getDB.
     */
    lateinit var ledgerDb: LedgerDb
    @Inject
    lateinit var notificationsDb: NotificationsDb
    @Inject
    lateinit var vmFactory: EntriesViewModelFactory
    @Inject
    lateinit var modalDialogManager: ModalDialogManager
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var helper: Helper
    @Inject
    lateinit var dateTimeHelper: DateTimeHelper
    @Inject
    lateinit var imageHelper: PLImageHelper
    @Inject
    lateinit var numberFormatHelper: NumberFormatHelper
    @Inject
    lateinit var notificationHelper: NotificationHelper
    @Inject
    lateinit var contextMenuHelper: MainMenuHelper
    @Inject
    lateinit var businessCalculationHelper: BusinessCalculationHelper
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper
    @Inject
    lateinit var dataSyncHelper: DataSyncHelper
    @Inject
    lateinit var httpHelper: HttpHelper
    @Inject
    lateinit var photoChooser: PhotoChooser
    @Inject
    lateinit var bannerMessageHelper: BannerMessageHelper
    @Inject
    lateinit var billingHelper: BillingHelper
    @Inject
    lateinit var deviceMetadataHelper: DeviceMetadataHelper
    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper
    @Inject
    lateinit var fileHelper: FileHelper
    @Inject
    lateinit var systemUtil: SystemUtil
    @Inject
    lateinit var metadataHelper: MetadataHelper
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var plAppContext: Context
    /**
     * Needs a non-null activity component at construction; otherwise injection is skipped and the
     * lateinit reads that follow would throw.
     */
    init {
        (PLApplication.components.activityComponent)?.let {activityComponent->
            activityComponent.inject(this)
        }
        applyLocale()

        RefreshDb()
    }
    private var callback: OnBackPressedCallback?=null
    /**
     * Read only in onStart, so it must be set before the dialog starts to take effect.
     */
    var isBottomnSheetMode: Boolean= false

    /**
     * Can be called again later to take the component's current database; it throws if the
     * component or its database is null.
     */
    fun RefreshDb() {
        val activityComponent = PLApplication.components.activityComponent
        this.ledgerDb = activityComponent?.getDB()!!
    }
    fun applyLocale() {
        // Falls back to "en" when no language has been saved.
        sharedPreferences.getString("APP_LANGUAGE_VALUE", "en")?.let {
            PLLocaleHelper.applyLocalizedContext(plAppContext, it)
        }
    }
    override fun onStart() {
        super.onStart()
        // Make the fragment take up the full screen
        val dialog: Dialog? = getDialog()
        // getDialog returns null when the fragment is not being shown as a dialog; in that case
        // the window is left alone.
        if (dialog != null) {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            // For example, in bottom-sheet mode the window is MATCH_PARENT wide and WRAP_CONTENT
            // tall, so it is only as tall as its content.
            val height = if(isBottomnSheetMode){
                WindowManager.LayoutParams.WRAP_CONTENT
            }else{
                WindowManager.LayoutParams.MATCH_PARENT
            }
            dialog.getWindow()!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(),R.color.transparentblack)))
            // The tint already comes from the background drawable, so dimming is set to zero to
            // avoid darkening the screen a second time.
            dialog.window!!.setDimAmount(0f)
        }
    }
}

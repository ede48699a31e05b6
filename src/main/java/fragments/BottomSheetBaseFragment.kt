/*
 * Base class for the app's bottom-sheet dialogs: it gives subclasses a shared set of injected
 * helpers and applies the stored app language. Construction runs field injection and then the
 * locale step, which reads injected fields, so injection must come first. onCreate applies the
 * bottom-sheet style, and onViewCreated makes the surrounding sheet container transparent so only
 * the fragment's own layout shows.
 */
package fragments

import ViewModels.EntriesViewModelFactory
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import billing.BillingHelper
import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.data.LedgerDb
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import data.DataSyncHelper
import data.HttpHelper
import data.SharedPermissionHelper
import javax.inject.Inject
import os.AppSettingsHelper
import os.BusinessCalculationHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.MainMenuHelper
import os.NotificationHelper
import os.NumberFormatHelper
import os.PLImageHelper
import os.PLLocaleHelper
import os.RemoteConfigHelper
import os.pokledlite.PLApplication
import os.pokledlite.R

open class BottomSheetBaseFragment @Inject constructor() : BottomSheetDialogFragment() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sharedPermissionHelper: SharedPermissionHelper

    @Inject
    lateinit var businessCalculationHelper: BusinessCalculationHelper

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var dateTimeHelper: DateTimeHelper

    @Inject
    lateinit var dataSyncHelper: DataSyncHelper

    @Inject
    lateinit var httpHelper: HttpHelper

    @Inject
    lateinit var billingHelper: BillingHelper

    @Inject
    lateinit var plAppContext: Context

    @Inject
    lateinit var modalDialogManager: ModalDialogManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var numberFormatHelper: NumberFormatHelper

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper

    @Inject
    lateinit var contextMenuHelper: MainMenuHelper

    @Inject
    lateinit var deviceMetadataHelper: DeviceMetadataHelper

    @Inject
    lateinit var vmFactory: EntriesViewModelFactory

    @Inject
    lateinit var imageHelper: PLImageHelper

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var ledgerDb: LedgerDb

    init {
        // If activityComponent is null, injection is skipped and the lateinit fields stay unset,
        // so applyLocale then fails when it reads sharedPreferences.
        PLApplication.components.activityComponent?.inject(this)
        applyLocale()
    }

    /**
     * Reads the language code saved under APP_LANGUAGE_VALUE and applies it to the injected
     * application context, falling back to "en" when nothing is stored.
     */
    private fun applyLocale() {
        val appLanguageCode = sharedPreferences.getString(
            "APP_LANGUAGE_VALUE",
            "en"
        )
        // getString is nullable to Kotlin, so this guard skips the locale call when no code comes
        // back.
        appLanguageCode?.let {
            PLLocaleHelper.applyLocalizedContext(plAppContext, appLanguageCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clear the background of the sheet container around this view
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}

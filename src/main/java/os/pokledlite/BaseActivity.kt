/*
 * Base for the app's activities, it fills the injected helper fields from the application's
 * activity component as soon as an instance is constructed. It then applies the saved language
 * and, if the settings ask for it, an edge-to-edge layout in onCreate. Injection has to finish
 * before onCreate, because onCreate reads appSettingsHelper and sharedPreferences. Subclasses
 * inherit the helpers and a shortcut for opening onboarding.
 */
package os.pokledlite

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import billing.BillingHelper

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.data.LedgerDBChangeTracker
import com.e8.data.NotificationsDb
import com.google.gson.Gson

import data.DataSyncHelper
import data.HttpHelper
import data.SharedPermissionHelper

import fragments.onboarding.OnboardingActivity

import javax.inject.Inject

import os.AppSettingsHelper
import os.BannerMessageHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.Encryptor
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
import os.ReportHelper

/**
 * Base activity that injects the shared helpers and applies the app locale.
 */
open class BaseActivity @Inject constructor(): AppCompatActivity() {

    //region props
    companion object {
        protected var APP_LANGUAGE = ""
    }
    //endregion

    //region injector
    @Inject lateinit var appSettingsHelper: AppSettingsHelper
    @Inject lateinit var bannerMessageHelper: BannerMessageHelper
    @Inject lateinit var billingHelper: BillingHelper
    @Inject lateinit var context: Context
    @Inject lateinit var dataSyncHelper: DataSyncHelper
    @Inject lateinit var dateTimeHelper: DateTimeHelper
    @Inject lateinit var deviceMetadataHelper: DeviceMetadataHelper
    @Inject lateinit var encryptor: Encryptor
    @Inject lateinit var fileHelper: FileHelper
    @Inject lateinit var gson: Gson
    @Inject lateinit var helper: Helper
    @Inject lateinit var httpHelper: HttpHelper
    @Inject lateinit var imageHelper: PLImageHelper
    @Inject lateinit var ledgerDbTracker: LedgerDBChangeTracker
    @Inject lateinit var mainMenuHelper: MainMenuHelper
    @Inject lateinit var metadataHelper: MetadataHelper
    @Inject lateinit var modalDialogManager: ModalDialogManager
    @Inject lateinit var notificationHelper: NotificationHelper
    @Inject lateinit var notificationsDb: NotificationsDb
    @Inject lateinit var numberFormatHelper: NumberFormatHelper
    @Inject lateinit var photoChooser: PhotoChooser
    @Inject lateinit var remoteConfigHelper: RemoteConfigHelper
    @Inject lateinit var reportHelper: ReportHelper
    @Inject lateinit var sharedPermissionHelper: SharedPermissionHelper
    @Inject lateinit var sharedPreferences: SharedPreferences

    init {
        // This runs at construction, so the fields are set before any lifecycle callback. If
        // activityComponent is null, the safe call skips injection, and the first read of a
        // lateinit field, such as sharedPreferences in applyLocale, throws
        // UninitializedPropertyAccessException.
        PLApplication.components.activityComponent?.inject(this)
    }
    //endregion

    //region OnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLocale()
        appSettingsHelper.appSettings

        val appSettings = appSettingsHelper.appSettings

        // The flag only applies when settings were loaded. A null appSettings leaves the default
        // window fitting in place.
        if (appSettings != null && appSettings.SETTINGS_ID_FULLSCREEN) {
            // Passing false lets content draw behind the status and navigation bars, so layouts
            // must handle insets themselves.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    fun applyLocale() {
        // A missing key falls back to "en". A stored null makes getString return null, and let
        // then skips applying any locale.
        sharedPreferences.getString("APP_LANGUAGE_VALUE", "en")?.let {
            PLLocaleHelper.applyLocalizedContext(baseContext, it)
        }
    }
    //endregion

    //region OnDestroy
    override fun onDestroy() {
        super.onDestroy()
    }
    //endregion

    //region nav helpers
    fun startOnboardingActivity(mode: Int) {
        startActivity(Intent(applicationContext, OnboardingActivity::class.java).apply {
            putExtra("mode", mode)
            // If an OnboardingActivity is already in the task, the activities above it are
            // finished. That existing instance then receives this intent and its "mode" through
            // onNewIntent instead of a new copy being created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }
    //endregion
}

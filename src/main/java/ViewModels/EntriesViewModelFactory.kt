/*
 * Builds the entries view models from dependencies passed in once: create checks the requested
 * class and returns a new EntriesViewModel or SharedUserDataViewModel, and throws for any other
 * class.
 */
package ViewModels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.e8.data.LedgerDb
import com.google.gson.Gson
import data.DataSyncHelper
import data.HttpHelper
import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper

/**
 * Each create call builds a new instance, and the helpers held here are shared by every view model
 * it makes.
 */
class EntriesViewModelFactory(
    private val application: Application,
    private val ledgerDb: com.e8.data.LedgerDb,
    private val dateTimeHelper: os.DateTimeHelper,
    private val dataSyncHelper: data.DataSyncHelper,
    private val appSettingsHelper: os.AppSettingsHelper,
    private val httpHelper: data.HttpHelper,
    private val helper: os.Helper,
    private val gson: com.google.gson.Gson,
    private val fileHelper: FileHelper,
    private val deviceMetadataHelper: DeviceMetadataHelper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also matches a supertype such as ViewModel itself, so a request for ViewModel
        // gets an EntriesViewModel.
        if (modelClass.isAssignableFrom(EntriesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EntriesViewModel(
                application,
                dateTimeHelper,
                dataSyncHelper,
                appSettingsHelper,
                httpHelper,
                fileHelper,
                helper,
                gson,
                deviceMetadataHelper
            ) as T
        }

        // This one gets ledgerDb but not application or deviceMetadataHelper, unlike the branch
        // above.
        if (modelClass.isAssignableFrom(SharedUserDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SharedUserDataViewModel(
                ledgerDb,
                dateTimeHelper,
                dataSyncHelper,
                appSettingsHelper,
                httpHelper,
                fileHelper,
                helper,
                gson,
            ) as T
        }

        // Reached for any class that neither check matches.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/*
 * Dagger module for ModalDialogManager and EntriesViewModelFactory; both are @Singleton, so each
 * component holds one of each.
 */
package dagger.modules

import ViewModels.EntriesViewModelFactory

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.data.LedgerDb
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import data.DataSyncHelper
import data.HttpHelper

import javax.inject.Singleton

import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.pokledlite.PLApplication

@Module
class ActivityModule{

        @Provides
        @Singleton
        fun provideDialogMAnager(): ModalDialogManager {
            return ModalDialogManager()
        }

        /**
         * All inputs come from other providers in the component. The factory constructor is
         * positional and its order differs from this parameter list, e.g. httpHelper is passed
         * sixth after appSettingsHelper, so a constructor change must be matched in the call
         * below.
         */
        @Provides
        @Singleton
        fun provideEntriesVM(
            plApplication: PLApplication,
            ledgerDb: LedgerDb,
            httpHelper: HttpHelper,
            dateTimeHelper: DateTimeHelper,
            dataSyncHelper: DataSyncHelper,
            appSettingsHelper: AppSettingsHelper,
            helper: Helper,
            gson: Gson,
            filehelper: FileHelper,
            deviceMetadataHelper: DeviceMetadataHelper
            ): EntriesViewModelFactory {
            return EntriesViewModelFactory(plApplication, ledgerDb, dateTimeHelper,dataSyncHelper,appSettingsHelper, httpHelper, helper, gson, filehelper,deviceMetadataHelper)
        }
}

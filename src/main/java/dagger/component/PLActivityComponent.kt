/*
 * Dagger component that builds one object graph from five modules and fills @Inject members of
 * adapters, workers, fragments, activities, services and helpers. Because the component is
 * @Singleton, each @Singleton provider in those modules yields one instance per component object,
 * so a newly built component yields new instances.
 */
package dagger.component

import adapters.MainSectionsPagerAdapter
import adapters.SummarySectionsPagerAdapter

import android.content.Context

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.data.LedgerDb

import dagger.Component
import dagger.modules.ActivityModule
import dagger.modules.AppModule
import dagger.modules.DatabaseModule
import dagger.modules.InfrastructureModule
import dagger.modules.RemoteConfigModule

import data.DataHelper
import data.FileBackupRestoreHelper
import data.HttpHelper
import data.workers.AppBaseWorker
import data.workers.DBSyncWorker
import data.workers.EntryReceiptSyncWorker
import data.workers.InvoiceAndReceiptSyncWorker
import data.workers.InvoiceUploaderWorker
import data.workers.ProductSyncWorker
import data.workers.ReportUploadWorker

import dialogs.BaseDialogFragment

import fragments.BaseFragment
import fragments.BottomSheetBaseFragment
import fragments.onboarding.OnboardingFragment

import javax.inject.Singleton

import os.AppSettingsHelper
import os.MetadataHelper
import os.RemoteConfigHelper
import os.pl.reports.BaseInvoiceReportCreator
import os.pl.reports.BaseReportCreator
import os.pl.reports.ReportHandler
import os.pokledlite.BaseActivity
import os.pokledlite.PLApplication
import os.pokledlite.PocketLedgerMessagingService
import os.pokledlite.splash.Splash

import repository.NotificationDBChangeTracker

@Singleton
@Component(modules = [AppModule::class, ActivityModule::class, InfrastructureModule::class, RemoteConfigModule::class,
    DatabaseModule::class])
interface PLActivityComponent {
    fun inject(mainSectionsPagerAdapter: MainSectionsPagerAdapter)
    fun inject(summarySectionsPagerAdapter: SummarySectionsPagerAdapter)
    fun inject(modalDialogManager: ModalDialogManager)
    fun inject(dataHelper: DataHelper)
    fun inject(fileBackupRestoreHelper: FileBackupRestoreHelper)
    fun inject(httpHelper: HttpHelper)
    /**
     * Dagger injects the parameter's declared type, so a subclass passed here has only fields
     * declared on AppBaseWorker and its supertypes filled; fields declared only in a subclass are
     * filled through that subclass's own method below.
     */
    fun inject(syncWorker: AppBaseWorker)
    fun inject(poSyncWorker: DBSyncWorker)
    fun inject(receiptSyncWorker: EntryReceiptSyncWorker)
    fun inject(invoiceSyncWorker: InvoiceAndReceiptSyncWorker)
    fun inject(productSyncWorker: ProductSyncWorker)
    fun inject(invoiceUploaderWorker: InvoiceUploaderWorker)
    fun inject(reportUploadWorker: ReportUploadWorker)
    fun inject(baseDialogFragment: BaseDialogFragment)
    fun inject(baseFragment: BaseFragment)
    fun inject(bottomSheetBaseFragment: BottomSheetBaseFragment)
    fun inject(onboardingFragment: OnboardingFragment)
    fun inject(metadataHelper: MetadataHelper)
    fun inject(baseInvoiceReportCreator: BaseInvoiceReportCreator)
    fun inject(baseReportCreator: BaseReportCreator)
    fun inject(reportHandler: ReportHandler)
    fun inject(baseActivity: BaseActivity)
    fun inject(application: PLApplication)
    fun inject(pocketLedgerMesseagingService: PocketLedgerMessagingService)
    fun inject(splash: Splash)
    fun inject(notificationDbChangeTracker: NotificationDBChangeTracker)

    fun getContext(): Context
    fun getDB(): LedgerDb
    fun getHttpHelper(): HttpHelper
    fun getSettingsHelper(): AppSettingsHelper
    fun getDialogManager(): ModalDialogManager
    fun getRemoteConfigHelper(): RemoteConfigHelper
}

/*
 * Base for the app's WorkManager workers. At construction, its init block fills the injected
 * helper fields through the application's activity component, so subclasses can use them in
 * handleWork. doWork sets isDownload from the "mode" input, logs workerName, and then hands off to
 * the subclass's handleWork. onStopped disposes the shared CompositeDisposable. Two helpers open
 * and close a long-running banner message.
 */
package data.workers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.e8.common.enums.SyncMode
import com.e8.data.LedgerDb
import com.e8.data.NotificationsDb
import com.e8.dtos.event.AppTitleMessage
import com.google.gson.Gson
import data.DataSyncHelper
import data.HttpHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import os.AppSettingsHelper
import os.BannerMessageHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.Encryptor
import os.FileHelper
import os.Helper
import os.PLImageHelper
import os.pokledlite.PLApplication
import os.pokledlite.R

abstract class AppBaseWorker(var context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    abstract fun handleWork(): Result
    abstract val workerName: String
    /**
     * Valid only after doWork has set it. Subclasses read it inside handleWork.
     */
    var isDownload = false
    /**
     * Subclasses add their Rx subscriptions here so that stopping the worker cancels them.
     */
    var compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var bannerMessageHelper: BannerMessageHelper

    @Inject
    lateinit var dateTimeHelper: DateTimeHelper

    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper

    @Inject
    lateinit var httpHelper: HttpHelper

    @Inject
    lateinit var deviceMetadataHelper: DeviceMetadataHelper

    @Inject
    lateinit var dataSyncHelper: DataSyncHelper

    @Inject
    lateinit var notificationsDb: NotificationsDb

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var PLImageHelper: PLImageHelper

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var encryptor: Encryptor

    @Inject
    lateinit var ledgerDb: LedgerDb

    override fun onStopped() {
        // After this, anything added to the disposed container is disposed immediately rather than
        // kept.
        compositeDisposable.dispose()
        super.onStopped()
    }

    override fun doWork(): Result {
        //check if this is download work
        val mode = inputData.getString("mode")
        // True only for an exact match with SyncMode.Download's string. A missing or different
        // mode gives false.
        isDownload = mode != null && mode == SyncMode.Download.toString()

        //log the worker name
        Log.d("BaseWorker", workerName)

        return handleWork()
    }

    /**
     * Returns the banner's ID. Pass it to completeMessage to close the same banner.
     */
    fun sendTitleMessage(): String {
        return bannerMessageHelper.pushLongRunning(
            AppTitleMessage().setTitle_2(context.getString(R.string.download_content_title))
                .setSubtitle_2(context.getString(R.string.download_content_subtitle))
                .setShowProgress_2(true)
        )
    }

    fun completeMessage(msgId: String) {
        bannerMessageHelper.CloseRunningJob(msgId, null)
    }

    init {
        // activityComponent is nullable. If it is null, no field is injected, and reading any
        // lateinit field then throws UninitializedPropertyAccessException.
        PLApplication.components.activityComponent?.inject(this)
    }
}

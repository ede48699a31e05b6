/*
 * Base class for MVP repositories: it holds the attached view, an RxJava CompositeDisposable for
 * subscriptions, and a LedgerDb read from the application's activity component. Construction runs
 * RefreshDb, and the injector fills the lateinit helpers later, so they cannot be used inside
 * init. Callers attach a view before using iMvp and call detachView to drop the view and dispose
 * of the subscriptions.
 */
package repository

import android.content.Context
import android.content.SharedPreferences
import com.e8.data.LedgerDb
import com.e8.data.NotificationsDb
import com.google.gson.Gson
import data.HttpHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.PLImageHelper
import os.pokledlite.PLApplication

open class BaseRepository<T : IView?> : IRepository<T> {

    protected var iMvp: T? = null
    protected var mDisposables: CompositeDisposable? = CompositeDisposable()

    protected var ledgerDb: LedgerDb ?= null

    init {
        RefreshDb()

    }

    @Inject
    lateinit var context : Context

    @Inject
    lateinit var httpHelper : HttpHelper

    @Inject
    lateinit var helper : Helper

    @Inject
    lateinit var dateTimeHelper : DateTimeHelper

    @Inject
    lateinit var notificationsDb : NotificationsDb

    @Inject
    lateinit var gson : Gson

    @Inject
    lateinit var fileHelper : FileHelper

    @Inject
    lateinit var appSettingsHelper : AppSettingsHelper

    @Inject
    lateinit var deviceMetadataHelper: DeviceMetadataHelper

    @Inject
    lateinit var PLImageHelper: PLImageHelper

    @Inject
    lateinit var sharedPreferences : SharedPreferences

    fun RefreshDb()
    {
        // The safe call leaves ledgerDb null while activityComponent is null; calling RefreshDb
        // again picks up the database once it exists.
        ledgerDb = PLApplication.components.activityComponent?.getDB()
    }


    override fun attachView(iMvpView: T) {
        iMvp = iMvpView
    }

    override fun detachView() {
        iMvp = null
        if (mDisposables != null)
            // A disposed CompositeDisposable disposes anything added to it afterwards at once, so
            // subscriptions added after detachView never run.
            if (!mDisposables!!.isDisposed)
                mDisposables!!.dispose()
    }

    companion object {
        private val TAG = BaseRepository::class.java.simpleName
    }

}

/*
 * Dagger module that turns the application into system services, helper singletons and a Google
 * sign-in client. Most providers are @Singleton and take their inputs from the component, so
 * Dagger builds them in dependency order: RemoteConfigHelper before HttpHelper, and HttpHelper
 * before MetadataHelper and NotificationHelper. Only the Context provider is unscoped.
 */
package dagger.modules

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import billing.BillingHelper

import com.e8.common.SystemUtil
import com.e8.data.LedgerDb
import com.e8.data.NotificationsDb
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import data.DataSyncHelper
import data.HttpHelper
import data.SharedPermissionHelper

import javax.inject.Singleton

import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.Encryptor
import os.FileHelper
import os.Helper
import os.MetadataHelper
import os.NotificationHelper
import os.PhotoChooser
import os.RemoteConfigHelper
import os.pokledlite.PLApplication

import retrofit2.Retrofit

/**
 * mApplication must be a PLApplication, because provideContext casts it; another Application
 * subclass fails with ClassCastException on first use.
 */
@Module
class AppModule(var mApplication: Application) {
    /**
     * Unscoped, so the cast runs on each request, but every call returns the same application
     * context, which outlives activities.
     */
    @Provides
    fun provideContext(): Context {
        return (mApplication as PLApplication).applicationContext
    }

    @Provides
    @Singleton
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    @Singleton
    fun provideAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Provides
    @Singleton
    fun getPhotoChooser(context: Context): PhotoChooser {
        return PhotoChooser(context);
    }

    @Provides
    @Singleton
    fun getDeviceMetadataHelper(context: Context): DeviceMetadataHelper{
        return DeviceMetadataHelper(context);
    }

    @Provides
    @Singleton
    fun getMetadataHelper(
        sharedPreferences: SharedPreferences,
        deviceMetadataHelper: DeviceMetadataHelper,
        helper: Helper,
        gson: Gson,
        encryptor: Encryptor,
        httpHelper: HttpHelper,
        appSettingsHelper: AppSettingsHelper,
        dataSyncHelper: DataSyncHelper
    ): MetadataHelper{
        // Constructor arguments are positional and ordered differently from the parameters,
        // starting with httpHelper; they must follow MetadataHelper's constructor order.
        return MetadataHelper(httpHelper, appSettingsHelper, sharedPreferences, deviceMetadataHelper, dataSyncHelper, encryptor, gson, helper);
    }

    @Provides
    @Singleton
    fun getHttpHelper(
        sharedPreferences: SharedPreferences,
        deviceMetadataHelper: DeviceMetadataHelper,
        helper: Helper,
        gson: Gson,
        fileHelper: FileHelper,
        retrofitBuilder: Retrofit.Builder,
        appSettingsHelper: AppSettingsHelper,
        remoteConfigHelper: RemoteConfigHelper
    ): HttpHelper{

        // Calls provideContext() directly instead of taking a Context parameter, which yields the
        // same application context; retrofitBuilder is passed last.
        return HttpHelper(appSettingsHelper, deviceMetadataHelper, provideContext(), fileHelper, sharedPreferences, gson, helper,remoteConfigHelper,retrofitBuilder);
    }

    @Provides
    @Singleton
    fun getNotificationHelper(
        context: Context,
        notificationsDb: NotificationsDb,
        sharedPreferences: SharedPreferences,
        deviceMetadataHelper: DeviceMetadataHelper,
        helper: Helper,
        httpHelper: HttpHelper,
        gson: Gson,
        billingHelper: BillingHelper,
        dateTimeHelper: DateTimeHelper,
        dataSyncHelper: DataSyncHelper,
        fileHelper: FileHelper,
        ledgerDb: LedgerDb,
        appSettingsHelper: AppSettingsHelper,
        remoteConfigHelper: RemoteConfigHelper
    ): NotificationHelper{
    // Fourteen positional arguments in an order unlike the parameter list; NotificationHelper also
    // pulls in BillingHelper, both databases and HttpHelper, so all must be resolvable in the
    // component.
    return NotificationHelper(context, notificationsDb, httpHelper, appSettingsHelper,dataSyncHelper,deviceMetadataHelper, gson, dateTimeHelper, fileHelper,remoteConfigHelper, sharedPreferences,billingHelper,helper,ledgerDb);
    }

    @Provides
    @Singleton
    fun getRemoteConfigHelper(
        remoteConfig: FirebaseRemoteConfig,
        sharedPreferences: SharedPreferences,
        deviceMetadataHelper: DeviceMetadataHelper,
        helper: Helper
    ): RemoteConfigHelper{
        return RemoteConfigHelper(remoteConfig, sharedPreferences,deviceMetadataHelper, helper);
    }

    @Provides
    @Singleton
    fun getAppSettingsHelper(
        context: Context,
        deviceMetadataHelper: DeviceMetadataHelper,
        gson: Gson,
        systemUtil: SystemUtil,
        sharedPreferences: SharedPreferences
    ): AppSettingsHelper{
        // AppSettingsHelper is an input to HttpHelper, MetadataHelper, NotificationHelper and
        // SharedPermissionHelper, so through @Singleton they all share one instance per component.
        return AppSettingsHelper(context,deviceMetadataHelper, gson, systemUtil, sharedPreferences);
    }

    @Provides
    @Singleton
    fun getSharePermissionHelper(
        ledgerDb: LedgerDb,
        appSettingsHelper: AppSettingsHelper
    ): SharedPermissionHelper{
        return SharedPermissionHelper(ledgerDb, appSettingsHelper);
    }

    /**
     * Default sign-in options plus a request for the account's email address.
     */
    @Provides
    @Singleton
    fun provideGoogleSignInOptions(context: Context): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    }

    /**
     * The client is built once per component from the singleton options and the application
     * context.
     */
    @Provides
    @Singleton
    fun provideGoogleClient(googleSignInOptions: GoogleSignInOptions, context: Context): GoogleSignInClient {
        return GoogleSignIn.getClient(context, googleSignInOptions)
    }
}

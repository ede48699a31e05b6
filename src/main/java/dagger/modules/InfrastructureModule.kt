/*
 * A Dagger module, built with the running PLApplication, that supplies app-wide singletons for
 * preferences, JSON, logging, HTTP and two helpers. The OkHttp client combines a disk cache under
 * the app's cache directory with a header interceptor and a retry interceptor. Gson and that
 * client then feed the Retrofit builder. The builder binding is left unscoped, so each injection
 * gets a new builder that shares the one client, Gson and RxJava2 call adapter; no base URL is set
 * here. Providers that take a PLApplication receive the instance that provideApplication returns.
 */
package dagger.modules

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.e8.common.SystemUtil
import com.e8.common.SystemUtilImpl
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import data.HeaderInterceptor
import data.RetryInterceptor

import java.io.File
import java.util.logging.Logger

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import os.AppSettingsHelper
import os.BannerMessageHelper
import os.BusinessCalculationHelper
import os.DeviceMetadataHelper
import os.pokledlite.PLApplication

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the application, its preferences, JSON, the HTTP client and the app-wide helpers.
 */
@Module
class InfrastructureModule(private val application: PLApplication) {
    @Provides
    @Singleton
    fun provideApplication(): PLApplication {
        return application
    }

    @Provides
    @Singleton
    fun providesSharedPreferences(application: PLApplication): SharedPreferences {
        // Opens the app's default preferences file, the one that androidx.preference screens read
        // and write.
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideSysUtil(): SystemUtil {
        return SystemUtilImpl()
    }

    @Provides
    @Singleton
    fun provideLogger(): Logger {
        // Loggers are looked up by name, so every holder of this binding logs through the one
        // logger named after PLApplication's class.
        return Logger.getLogger(PLApplication::class.java.name)
    }

    @Provides
    @Singleton
    fun provideOkHttpCache(application: PLApplication): Cache {
        return Cache(File(application.cacheDir, "http"), HTTP_CACHE_SIZE)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(appSettingsHelper: AppSettingsHelper, deviceMetadataHelper: DeviceMetadataHelper,
                            systemUtil: SystemUtil): OkHttpClient {
        // Application interceptors run in the order they are added, so HeaderInterceptor handles
        // each request before RetryInterceptor. Both run before OkHttp consults the cache.
        return OkHttpClient.Builder()
            .cache(provideOkHttpCache(application))
            .addInterceptor(HeaderInterceptor(deviceMetadataHelper, appSettingsHelper))
            .addInterceptor(RetryInterceptor(MAX_TRIES, systemUtil))
            .build()
    }

    @Provides
    fun provideRetrofitBuilder(gson: Gson, okHttpClient: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    @Provides
    @Singleton
    fun provideBannerMessageHelper(context: android.content.Context, appSettingsHelper: AppSettingsHelper): BannerMessageHelper {
        return BannerMessageHelper(context, appSettingsHelper)
    }

    @Provides
    @Singleton
    fun provideBusinessCalculationHelper(): BusinessCalculationHelper {
        return BusinessCalculationHelper()
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes of disk for the HTTP cache in cacheDir/http.
         */
        private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
        // RetryInterceptor's backoff runs to a fourth call.
        private const val MAX_TRIES = 4
    }
}

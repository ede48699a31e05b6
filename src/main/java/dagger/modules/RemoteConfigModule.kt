/*
 * Supplies the singleton Firebase Remote Config with a fetch throttle and in-app defaults from an
 * XML resource.
 */
package dagger.modules

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import os.pokledlite.R

@Module
class RemoteConfigModule {
    @Singleton
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val instance = FirebaseRemoteConfig.getInstance()
        instance.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60 * 60 * 12).build()
        )
        instance.setDefaultsAsync(R.xml.remote_config)
        return instance
    }

    companion object {
        private const val TAG = "RemoteConfigModule"
    }
}

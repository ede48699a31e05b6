/*
 * Applies the app's chosen language to Android contexts and resources. getLocaleFromPrefCode turns
 * a preference code into a Locale, and "sys_def" maps to the phone's language when it is
 * supported. That Locale then either builds a new configuration context or is written into
 * existing Resources in place. Both paths replace the JVM default Locale, and building a
 * configuration also replaces the default LocaleList, so these calls change process-wide state.
 */
package os

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.preference.PreferenceManager
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

class PLLocaleHelper {
    companion object {
        /**
         * Holds the last code read by getLocalizedContext and stays "en" until that method runs.
         */
        var currentLocaleString: String = "en"

        fun getLocalizedContext(baseContext: Context): Context {
            val s = PreferenceManager.getDefaultSharedPreferences(baseContext).getString(
                "APP_LANGUAGE_VALUE",
                "en"
            ).toString()
            currentLocaleString = s

            val currentLocale: Locale = getLocaleFromPrefCode(s)
            val currentPlatformLocale: Locale =
                getLocaleFromConfiguration(baseContext.resources.configuration)
            Locale.setDefault(currentLocale)
            // Compares locale strings case-insensitively, so "en" against a platform "en_US" still
            // counts as different and a new context is made.
            if (!currentPlatformLocale.toString()
                    .equals(currentLocale.toString(), ignoreCase = true)
            ) {
                val localizedConfiguration: Configuration =
                    getLocalizedConfiguration(currentLocale)
                // Returns a derived context and leaves the base context's resources unchanged.
                return baseContext.createConfigurationContext(localizedConfiguration)
            }

            return baseContext
        }

        fun applyLocalizedContext(baseContext: Context, prefLocaleCode: String) {
            val currentLocale: Locale = getLocaleFromPrefCode(prefLocaleCode)
            val currentPlatformLocale: Locale =
                getLocaleFromConfiguration(baseContext.resources.configuration)
            Locale.setDefault(currentLocale)
            if (!currentPlatformLocale.toString()
                    .equals(currentLocale.toString(), ignoreCase = true)
            ) {
                val localizedConfiguration: Configuration =
                    getLocalizedConfiguration(currentLocale)
                // Unlike getLocalizedContext, this rewrites the given context's resources in place
                // and returns nothing.
                baseContext.resources.updateConfiguration(
                    localizedConfiguration,
                    baseContext.resources.displayMetrics
                )
            }
        }

        private fun getLocaleFromConfiguration(configuration: Configuration): Locale {
            // Uses only the first, highest-priority locale of the configuration.
            return configuration.locales[0]!!
        }

        private fun getLocalizedConfiguration(locale: Locale): Configuration {
            val configuration = Configuration()
            configuration.setLayoutDirection(locale)

            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            return configuration
        }

        fun getLocaleFromPrefCode(prefCode: String): Locale {

            // Any code other than "sys_def" becomes a Locale as it stands, without checking
            // supportedLocales.
            var currentLocale: Locale = Locale(prefCode)

            if (prefCode.equals(OPTION_PHONE_LANGUAGE)) {
                val configuration: Configuration = Resources.getSystem().configuration
                val currentLocalePhone: LocaleListCompat =
                    ConfigurationCompat.getLocales(configuration)

                // Example: a phone set to French gives "fr", which is not in the list, so English
                // is used, while "bn" is kept.
                val str = currentLocalePhone.get(0)?.language
                if (!supportedLocales.contains(str)) {
                    currentLocale = Locale("en")
                } else {
                    currentLocale = Locale(str)
                }
            }
            return currentLocale
        }

        fun getLocalizedConfiguration(prefLocaleCode: String): Configuration {
            return getLocalizedConfiguration(getLocaleFromPrefCode(prefLocaleCode))
        }

        fun getLocalizedResources(
            resources: Resources,
            prefLocaleCode: String
        ): Resources {
            val lLocale = getLocaleFromPrefCode(prefLocaleCode)
            val configuration: Configuration = resources.configuration
            // Mutates the configuration object owned by the given resources and then pushes it
            // back, so the same instance is returned with the new locale.
            configuration.locale = lLocale
            configuration.setLayoutDirection(lLocale)
            resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )
            return resources
        }

        const val OPTION_PHONE_LANGUAGE = "sys_def"

        /**
         * Only consulted for the "sys_def" option.
         */
        val supportedLocales: List<String> =
            listOf(
                "en",
                "bn",
            )
    }
}

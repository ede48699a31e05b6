/*
 * Builds a Resources object localized to the language code saved under APP_LANGUAGE_VALUE,
 * defaulting to English, so strings read through it follow the app setting rather than the device
 * locale.
 */
package os

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainMenuHelper @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences){
    companion object{
        private const val TAG = "MainMenuHelper"
    }
    var resources:Resources

    init {
        // Resources localized to the language chosen in the app settings
        var languageValue = sharedPreferences.getString("APP_LANGUAGE_VALUE","en")
        // Copying the configuration keeps the context's own configuration untouched when the
        // locale is changed below.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(languageValue))
        // The locale is read only once, at construction, so a later language change is not
        // reflected in this object.
        resources = context.createConfigurationContext(configuration).resources
    }

}

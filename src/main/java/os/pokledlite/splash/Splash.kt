package os.pokledlite.splash

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.e8.common.enums.ChooseLanguageMode
import com.e8.common.enums.PreLoginCheckType
import com.e8.dtos.event.FBNotifyEvent
import com.e8.dtos.event.SupportEvent
import com.google.common.io.ByteStreams
import com.google.gson.Gson
import data.HttpHelper
import dialogs.SupportDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.AppSettingsHelper
import os.MetadataHelper
import os.NumberFormatHelper
import os.ioThread
import os.pokledlite.ChooseLanguage
import os.pokledlite.MainActivity as Landing
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.pokledlite.databinding.ActivitySplashBinding

/**
 * Splash screen shown when the app is created.
 *
 * [onCreate] checks whether onboarding is complete and whether the saved database exists. If so, the saved settings
 * and number formats are loaded and the landing screen is opened.
 *
 * If loading the settings fails, a migration issue is shown to the user together with the device and user ids.
 * The user can then send a support request, or tap the logo 5 times to clean all data and close the app.
 */
open class Splash : AppCompatActivity() {
    @Inject
    lateinit var appSettingsHelper : AppSettingsHelper

    @Inject
    lateinit var metadataHelper: MetadataHelper
    @Inject
    lateinit var numberFormatHelper: NumberFormatHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var httpHelper : HttpHelper
    lateinit var sharedPreferences: SharedPreferences
    private var notificationEvent: FBNotifyEvent? = null
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Using View Binding to inflate the layout
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Check if any notification has come to launch the app
        notificationEvent = hasIntentTohandle(intent)
        // Start the app load process
        continueAppLoad()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * This is where the splash startup happens
     * Loading the saved settings and number formats happens here
     */
    private fun continueAppLoad() {
        var preLoginType = PreLoginCheckType.None
        // preLoginType is written on the io thread and read in subscribe only after the callable
        // has returned.
        Observable.fromCallable {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
            //If the launch is first, simply send user back to onboarding
            if (!isOnboardingComplete()) {
                preLoginType = PreLoginCheckType.FirstLaunch
                return@fromCallable true
            }
            //Check if saved pref resource contains a PL file
            val dbName = sharedPreferences.getString("CURRENTDBNAME", null)
            //If yes, check if that PL file exists
            if (dbName != null) {
                val databaseFiles = applicationContext.databaseList()
                //Saved file name can be without extension. Worry not, Boss. I'll add it for you
                val fileMatch = databaseFiles.firstOrNull { it == dbName.replace(".db", "") + ".db" }
                val currentDeviceId = GetDeviceId() + ".db"
                //Seek if current device file is present
                var deviceFileMatch = false
                for (i in databaseFiles.indices) {
                    if (databaseFiles[i] == currentDeviceId) {
                        deviceFileMatch = true
                        break
                    }
                }

                //If all of it successful, log into landing
                if (fileMatch != null) {
                    preLoginType = PreLoginCheckType.NormalWithDB
                    // The @Inject fields are only set here. MigrationIssue is only possible after
                    // this call, so the backup and the logo reset in that branch find the helpers
                    // set.
                    PLApplication.components.activityComponent?.inject(this)
                    try {
                        appSettingsHelper.LoadSettings()
                        //Prepare number formats
                        numberFormatHelper.initFormats()
                        appSettingsHelper.appSettings

                    } catch (ex: Exception) {
                        // Any failure while loading settings or number formats is caught here and
                        // becomes MigrationIssue instead of a crash.
                        preLoginType = PreLoginCheckType.MigrationIssue
                    }
                } else preLoginType = PreLoginCheckType.FirstLaunch
            } else preLoginType = PreLoginCheckType.FirstLaunch
            // If no database name is stored, the user is sent to language selection as on a first
            // launch.
            return@fromCallable true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (preLoginType) {
                    PreLoginCheckType.NormalWithDB -> startLanding()
                    PreLoginCheckType.FirstLaunch -> {
                        //User need to be shown the disclaimer and EULA
                        startChooseLanguageActivity()
                        finish()
                    }

                    PreLoginCheckType.MigrationIssue -> //Loading the settings failed. Show the device and user ids and offer support
                    {
                        binding.loginError.visibility = View.VISIBLE
                        binding.did.text = GetDeviceId()
                        val user = sharedPreferences.getString("CURRENT_USER_NAME", null)
                        binding.uid.text = user
                        binding.support.setOnClickListener {
                            val dialog = SupportDialog()
                            dialog.show(supportFragmentManager, "Support")
                        }
                        // Let's back up this database just in case we can do something with it
                        val dbName = sharedPreferences.getString("CURRENTDBNAME", null)
                        // Runs on ioThread; an upload or read failure never reaches this screen.
                        if (dbName != null) backupDb(dbName)
                        //If user continuously tries 5 times on logo, an app data reset will occur
                        var count = 0
                        binding.appLogo.setOnClickListener(View.OnClickListener {
                            count += 1
                            if (count == 5) {
                                appSettingsHelper.CleanData()
                                finish()
                            }
                        })
                    }

                    else -> {}
                }
            }
        binding.statusText.text = getString(R.string.version)+" 4.6.5"
    }

    private fun backupDb(currentDbName: String) {
        ioThread {
            // Every exception is swallowed. The upload result is ignored, and metadata is saved
            // only when it comes back non-null.
            try {
                val dbFilePath =
                    "data/data/os.pokledlite/databases/${currentDbName.replace(".db", "")}.db"
                val file = File(dbFilePath)
                val bytes = FileInputStream(file).use { ByteStreams.toByteArray(it) }
                httpHelper.InitiateDatabackup(currentDbName + "_splashbkup.db", bytes) { success ->
                    //No action
                }
                metadataHelper.getMetadata{ metadata ->
                    //Metadata has come back. Save it
                    metadata?.let {
                        appSettingsHelper.SaveMetadata(metadata)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun hasIntentTohandle(intent: Intent?): FBNotifyEvent? {
        // Any extras at all produce an event. Keys that are absent keep the values set by the
        // constructor.
        val myBundle = intent?.extras
        if (myBundle != null) {
            val notificationEvent = FBNotifyEvent("", "")
            myBundle.getString("mode")?.let {
                notificationEvent.mode = it
            }
            myBundle.getString("payload")?.let {
                notificationEvent.payload = it
            }
            myBundle.getString("metadata")?.let {
                notificationEvent.metadata = it
            }
            myBundle.getString("message")?.let {
                notificationEvent.body = it
            }
            return notificationEvent
        }
        return null
    }

    private fun startLanding() {
        val i = Intent(applicationContext, Landing::class.java)
        // Clears anything above an existing Landing instance and reuses it instead of stacking a
        // new one.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        //Check if fb notify activities has anything to start with
        if (notificationEvent != null) {
            i.putExtra("mode", notificationEvent?.mode)
            i.putExtra("payload", notificationEvent?.payload)
            i.putExtra("metadata", notificationEvent?.metadata)
            i.putExtra("message", notificationEvent?.body)
        }
        startActivity(i)
        finish()
    }

    var deviceid: String? = null
    fun GetDeviceId(): String? {
        // Cached after the first lookup. The random "notset-" id remains only if the Settings
        // query throws; a null result leaves deviceid empty, so the next call queries again.
        if (TextUtils.isEmpty(deviceid)) {
            deviceid = "notset-" + UUID.randomUUID() //This shouldn't happen. Should always return from below query
            try {
                deviceid = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (_: Exception) {
            }
        }

        return deviceid
    }

    /**
     * Tells whether user has completed onboarding
     *
     * @return true - User has completed onboarding
     */
    private fun isOnboardingComplete(): Boolean =
        sharedPreferences.getBoolean("onboarded", false)

    fun startChooseLanguageActivity() {
        val i = Intent(applicationContext, ChooseLanguage::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // SETUP mode starts language selection as part of onboarding.
        i.putExtra("BUNDLE_CHOOSELAN_MODE", ChooseLanguageMode.SETUP.toString())
        startActivity(i)
    }

    // This method will be called when a SupportEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleSupportCode(payload: SupportEvent) {
        val operation = payload.payload
        // "data-flush" cleans data before opening Landing, and "show-button" opens it directly.
        // Any other payload is ignored.
        when (operation) {
            "show-button" -> startLanding()
            "data-flush" -> {
                appSettingsHelper.CleanData()
                startLanding()
            }
        }
    }
}

package os.pokledlite

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.e8.common.enums.ScanType
import com.e8.common.enums.ToastType
import com.e8.dtos.event.DataFromFileEvent
import com.e8.dtos.event.FBNotifyEvent
import com.e8.dtos.event.ReminderEvent
import com.e8.dtos.event.ScanInitiateEvent
import com.e8.dtos.event.ScanProductPayloadEvent
import com.e8.dtos.event.SystemEvent
import com.google.zxing.integration.android.IntentIntegrator

import controls.PLMainMenu
import controls.PLPinpad

import data.FileBackupRestoreHelper

import dialogs.ReminderDialog
import dialogs.SharedUserDataDialog
import dialogs.SingleReminderDialog
import dialogs.UserMessageDialog

import fragments.homefragments.MainFragment
import fragments.homefragments.StatusBarMenuFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.pokledlite.databinding.AppBarMainBinding
import os.pokledlite.splash.Splash

/**
 * The main screen. It hosts the status bar and the tabs, opens the app menu, and handles the
 * events that no screen of its own handles: notifications, scans, file backup and restore,
 * reminders and the restart after a language change.
 */
class MainActivity : BaseActivity() {
    companion object {
        private const val TAG = "MainActivity"
        private const val REQ_FILE_BACKUP = 4001
        private const val REQ_FILE_RESTORE = 4002
        private const val REQ_PHOTO_CHOOSER = 101
        private const val KEY_PIN_PENDING = "pin_pending"
    }

    lateinit var binding: AppBarMainBinding
    private lateinit var mainMenu: PLMainMenu
    private var pinDialog: Dialog? = null
    /**
     * The kind of the scan started from ScanInitiateEvent; None when the scan was started by
     * someone else, whose fragment then gets the result.
     */
    private var pendingScan = ScanType.None

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppBarMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.statusContainer.id, StatusBarMenuFragment())
                .replace(binding.mainContainer.fragmentContainer.id, MainFragment())
                .commit()
        }

        setupMainMenu()

        bannerMessageHelper.CurrentMessage.observe(this) { message ->
            binding.title.text = message.title
            binding.subtitle.text = message.subTitle
        }
        bannerMessageHelper.ProgressMessage.observe(this) { progress ->
            binding.indeterminateRing.visibility = if (progress.ShowProgress) View.VISIBLE else View.GONE
        }

        EventBus.getDefault().register(this)

        if (savedInstanceState == null) {
            askForPin()
            notificationFromIntent(intent)?.let { HandleNotification(it) }
        } else if (savedInstanceState.getBoolean(KEY_PIN_PENDING)) {
            askForPin()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PIN_PENDING, pinDialog != null)
    }

    /**
     * Splash starts this screen with SINGLE_TOP, so a notification tapped while it runs arrives
     * here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        notificationFromIntent(intent)?.let { HandleNotification(it) }
    }

    /**
     * The menu opens over the screen from the menu icon. A selection closes it and goes out as a
     * PlMenuItem event to the status bar, which opens what was chosen.
     */
    private fun setupMainMenu() {
        mainMenu = PLMainMenu(this, null)
        binding.overlay.addView(mainMenu)
        binding.overlay.visibility = View.GONE
        mainMenu.setupMenus(appSettingsHelper, sharedPermissionHelper)
        mainMenu.selectedMenu.observe(this) { item ->
            binding.overlay.visibility = View.GONE
            EventBus.getDefault().post(item)
        }
        binding.menuIconContainer.setOnClickListener {
            binding.overlay.visibility = View.VISIBLE
        }
        binding.closeOverlay.setOnClickListener {
            binding.overlay.visibility = View.GONE
        }
    }

    /**
     * With the PIN-login setting on, the screen stays covered until the stored PIN is entered.
     */
    private fun askForPin() {
        if (appSettingsHelper.appSettings?.SETTINGS_ID_PINLOGINENABLED != true) return
        val pinpad = PLPinpad(this, null)
        pinpad.setSignupMode(false)
        val dialog = Dialog(this, R.style.full_screen_dialog)
        dialog.setContentView(pinpad)
        dialog.setCancelable(false)
        pinpad.validatedPin.observe(this) { event ->
            if (event.peekValue() == appSettingsHelper.pin) {
                dialog.dismiss()
                pinDialog = null
            } else {
                pinpad.ClearPin()
                pinpad.setLabelText(getString(R.string.signin_pin_mismatch))
                pinpad.enable()
            }
        }
        pinDialog = dialog
        dialog.show()
    }

    /**
     * Splash passes a tapped notification on as the extras mode, payload, metadata and message.
     */
    private fun notificationFromIntent(intent: Intent?): FBNotifyEvent? {
        val extras = intent?.extras ?: return null
        val mode = extras.getString("mode") ?: return null
        return FBNotifyEvent(mode, extras.getString("payload") ?: "").apply {
            metadata = extras.getString("metadata") ?: ""
            body = extras.getString("message") ?: ""
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleNotification(event: FBNotifyEvent) {
        val args = Bundle().apply {
            putString("payload", event.payload)
            putString("metadata", event.metadata)
            putString("message", event.body)
        }
        when (event.mode) {
            "usermessage" -> UserMessageDialog { }.apply { arguments = args }
                .show(supportFragmentManager, "UserMessage")
            "reminder" -> SingleReminderDialog { }.apply { arguments = args }
                .show(supportFragmentManager, "SingleReminder")
            "shared_data_sync" -> SharedUserDataDialog().apply { arguments = args }
                .show(supportFragmentManager, "SUDD")
            "data_pull_sync" -> dataSyncHelper.RequestDataSync()
        }
    }

    /**
     * The language is read when the app starts, so the app starts again from Splash with a new
     * component graph.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleSystemEvent(event: SystemEvent) {
        PLApplication.components.Refresh()
        val restart = Intent(applicationContext, Splash::class.java)
        restart.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(restart)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleScanInitiate(event: ScanInitiateEvent) {
        pendingScan = event.scanType
        val integrator = IntentIntegrator(this)
        integrator.setBarcodeImageEnabled(true)
        integrator.setBeepEnabled(true)
        integrator.setOrientationLocked(true)
        integrator.initiateScan()
    }

    /**
     * Opens the document picker: a new file to write the backup to, or a file to restore from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleDataFromFile(event: DataFromFileEvent) {
        if (event.isBackup) {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_TITLE, fileHelper.getSdcardFileName())
            startActivityForResult(intent, REQ_FILE_BACKUP)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startActivityForResult(intent, REQ_FILE_RESTORE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleReminder(event: ReminderEvent) {
        ReminderDialog().show(supportFragmentManager, "RD")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_FILE_BACKUP, REQ_FILE_RESTORE -> {
                val uri = data?.data
                if (resultCode != RESULT_OK || uri == null) return
                val isBackup = requestCode == REQ_FILE_BACKUP
                FileBackupRestoreHelper(this).execute(uri, isBackup) {
                    helper.ShowAppToast(R.string.op_success, ToastType.Success, this)
                }
            }
            // A photo picked from the chooser that the dialogs open through PhotoChooser.
            REQ_PHOTO_CHOOSER -> photoChooser.handleResult(data, this)
            IntentIntegrator.REQUEST_CODE -> {
                if (pendingScan == ScanType.Product) {
                    pendingScan = ScanType.None
                    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                    if (result?.contents != null) {
                        ScanProductPayloadEvent.SendEvent(result.contents, result.formatName ?: "")
                    }
                } else {
                    // Scans started with this activity by a dialog it hosts (party import) are
                    // read by that dialog.
                    for (fragment in supportFragmentManager.fragments) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        pinDialog?.dismiss()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

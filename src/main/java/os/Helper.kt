/*
 * Collects app-wide utilities into one injected singleton that holds the application context, the
 * ledger and notification databases and several settings and formatting helpers. It covers Android
 * UI chores (toasts, dialogs, tooltips, card animations, keyboard, screenshots), outgoing intents
 * (store page, WhatsApp, phone calls, notification settings), analytics and crash reporting, and
 * text built for sharing and filter headers. Ledger work recomputes running balances and installs
 * SQLite delete triggers. An audit trail writes LogEntry rows through the ledger database for
 * insert, update and delete. Construction configures DynamicToast and Firebase, so the first
 * injection sets that global state before other calls use it.
 */
package os

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.PictureDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calledor.pl.uiwidgets.button.DLSButtonStyle
import com.calledor.pl.uiwidgets.dialog.DLSButtonModel
import com.calledor.pl.uiwidgets.dialog.DLSDialogModel
import com.calledor.pl.uiwidgets.dialog.showProgressModalWithCTA
import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.FontStyle
import com.e8.common.enums.ModuleType
import com.e8.common.enums.ToastType
import com.e8.data.LedgerDb
import com.e8.data.NotificationsDb
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.InventoryRefreshEvent
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.LogEntry
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import dialogs.GenericDialog
import entity.notifications.AppMessages
import fragments.reportsfragment.AllReportRefresh
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import os.pokledlite.IDialogDataListener
import os.pokledlite.Invoice.event.InvoiceRefreshEvent
import os.pokledlite.R

/**
 * Every dependency arrives through the injected constructor. Constructor properties are assigned
 * before the init block runs, so plAppContext and the helpers are ready there. The class keeps no
 * mutable state of its own beyond these references.
 */
@Singleton
class Helper @Inject constructor(
    var plAppContext: Context, var ledgerDb: LedgerDb, val appSettingsHelper: AppSettingsHelper,
    val deviceMetadataHelper: DeviceMetadataHelper, val notificationsDb: NotificationsDb,
    val dateTimeHelper: DateTimeHelper, val numberFormatHelper: NumberFormatHelper
) {

    /**
     * Renders a Picture at its intrinsic size into a new ARGB_8888 bitmap. A picture with zero
     * width or height makes Bitmap.createBitmap throw, and this method does not catch that.
     */
    fun pictureDrawable2Bitmap(picture: Picture): Bitmap {
        val drawable = PictureDrawable(picture)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).drawPicture(drawable.picture)
        return bitmap
    }

    /**
     * Rewrites two running totals on the entries returned by GetEntriesForBalanceSync(0), in list
     * order. balance accumulates over all entries, and taxAmount accumulates per customer_id. Type
     * 0 counts as negative and any other type as positive. Example: A type 1 amount 100, then B
     * type 0 amount 40, then A type 0 amount 30. Balances are 100, 60, 30, and B's taxAmount is
     * -40 while A's second entry gets taxAmount 70. The work is handed to ioThread, and all rows
     * are written back in one update call.
     */
    fun syncCurrentYearBalance(ledgerDb: LedgerDb) {
        ioThread {
            val list = ledgerDb.ledgerEntryDao.GetEntriesForBalanceSync(0)

            try {
                val ledgerEntries: MutableList<LedgerEntry> = ArrayList()
                // running total per party, also stored in the entry's taxAmount
                val amt_group_by_Customer = HashMap<Any, Float>()
                var value: Float
                for (i in list.indices) {
                    val entry = list[i]!!
                    // The first entry seeds the overall balance and its party's total. Later
                    // entries build on list[i - 1].balance, which is set earlier in the same loop.
                    if (i == 0) {
                        entry.balance = Math.abs(entry.amount) *
                                if (entry.type == 0) -1 else 1

                        amt_group_by_Customer[entry.customer_id] = entry.balance
                    } else {

                        if (amt_group_by_Customer.containsKey(entry.customer_id)) {
                            amt_group_by_Customer[entry.customer_id]?.let { groupValue ->
                                entry.taxAmount = groupValue +
                                        Math.abs(entry.amount) * if (entry.type == 0) -1 else 1
                                amt_group_by_Customer[entry.customer_id] = entry.taxAmount
                            }
                        } else {
                            // The first time a party appears after index 0, its total starts at
                            // this entry's own signed amount.
                            value = Math.abs(entry.amount) * if (entry.type == 0) -1 else 1
                            amt_group_by_Customer[entry.customer_id] = value
                            entry.taxAmount = value
                        }
                        entry.balance =
                            list[i - 1]!!.balance +
                                    Math.abs(entry.amount) *
                                    if (entry.type == 0) -1 else 1
                    }
                    ledgerEntries.add(entry)
                }

                // Only reached if every entry was processed. Any exception, including a null
                // element hitting !!, skips the update and is logged locally and to Crashlytics.
                ledgerDb.ledgerEntryDao.update(ledgerEntries)
            } catch (ex: Exception) {
                Log.e(TAG, "syncCurrentYearBalance: ", ex)
                LogException(ex)
            }
        }
    }

    /**
     * Runs once per instance. The toast config and Firebase flags it sets are process-wide, so
     * every later toast and analytics call depends on this running first.
     */
    init {
        initToastConfiguration()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(plAppContext).setUserProperty(
            "appversion",
            deviceMetadataHelper.GetFullAppVersion()
        )
        FirebaseAnalytics.getInstance(plAppContext).setAnalyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(plAppContext).setUserId(appSettingsHelper.userID)
    }


    /**
     * Builds a new Room instance each call, with nothing cached here. id is the database name, so
     * two calls with the same id open the same file through two separate instances. TRUNCATE
     * selects a rollback journal instead of write-ahead logging.
     */
    fun getOfflineDatabase(id: String): LedgerDb {
        return Room.databaseBuilder(plAppContext, LedgerDb::class.java, id)
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }

    /**
     * Gives the user error feedback: an EditText is tinted red, and any view plays the shake
     * animation.
     */
    fun animate(view: View) {
        if (view is EditText) {
            view.backgroundTintList = ContextCompat.getColorStateList(
                plAppContext, R.color.lightred
            )
            // The tint stays until the field next gains focus, and then both the tint and this
            // listener are removed. Assigning the listener replaces any focus listener the view
            // already had, and that one is not restored afterwards.
            view.onFocusChangeListener =
                View.OnFocusChangeListener { _, b ->
                    if (b) {
                        view.backgroundTintList = null
                        view.onFocusChangeListener = null
                    }
                }
        }

        view.startAnimation(
            AnimationUtils.loadAnimation(
                plAppContext, R.anim.shake
            )
        )
    }

    /**
     * Sets global DynamicToast colours, the error icon and the typeface. ShowAppToast relies on
     * these, for example Info toasts use the red warning background.
     */
    private fun initToastConfiguration() {
        DynamicToast.Config.getInstance()
            .setDefaultBackgroundColor(ContextCompat.getColor(plAppContext, R.color.white))
            .setErrorIcon(ContextCompat.getDrawable(plAppContext, R.drawable.adt_ic_error))
            .setDefaultTintColor(ContextCompat.getColor(plAppContext, R.color.black))
            .setErrorBackgroundColor(ContextCompat.getColor(plAppContext, R.color.darkred))
            .setSuccessBackgroundColor(ContextCompat.getColor(plAppContext, R.color.dls_primary))
            .setWarningBackgroundColor(ContextCompat.getColor(plAppContext, R.color.red))
            .setTextTypeface(getTypeFace(FontStyle.DEFAULT))
            .apply()
    }

    //#region Logging
    fun LogException(eventName: Exception?) {
        // A null argument makes !! throw NullPointerException here rather than being ignored.
        FirebaseCrashlytics.getInstance().recordException(eventName!!)
    }

    /**
     * Despite its name, this sends the event to Firebase Analytics, not Crashlytics. Spaces become
     * underscores because Analytics event names allow only letters, digits and underscores.
     * Failures are caught and only logged.
     */
    fun LogEventToCrashlytics(eventName: String) {
        try {
            val params = Bundle()
            val ModifiedeventName = eventName.replace(" ", "_")
            FirebaseAnalytics.getInstance(plAppContext)
                .logEvent(
                    ModifiedeventName, params
                )

        } catch (e: Exception) {
            Log.d(TAG, "LogToAppCentre: ")
        }
    }

    /**
     * Same as the single-argument overload, with the normalised name stored as item_id and the
     * message stored as content. A null message is passed into the bundle as given.
     */
    fun LogEventToCrashlytics(eventName: String, message: String?) {
        try {
            val ModifiedeventName = eventName.replace(" ", "_")
            val params = Bundle()
            params.putString(
                "item_id",
                ModifiedeventName
            )
            params.putString(
                "content",
                message
            )
            FirebaseAnalytics.getInstance(plAppContext)
                .logEvent(
                    ModifiedeventName, params
                )
        } catch (e: Exception) {
            Log.d(TAG, "LogToAppCentre: ")
        }
    }
    //#endregion


    fun showDialog(
        activity: AppCompatActivity, title: String?,
        messege: String?, okRunnable: Runnable?
    ) {
        // All showDialog overloads show a GenericDialog under the fragment tag "GD". okRunnable
        // runs when the OK action is chosen.
        val cdd = GenericDialog()
        cdd.setTitle(title).setMessage(messege).withOkRunnable(okRunnable)
        cdd.show(activity.supportFragmentManager, "GD")
    }

    fun showDialog(
        title: String?,
        messege: String?, activity: FragmentActivity,
        fn: Runnable?
    ) {
        // Takes the same inputs as the overload above in a different order, and accepts any
        // FragmentActivity instead of only AppCompatActivity.
        val cdd = GenericDialog()
        cdd.setTitle(title).setMessage(messege).withOkRunnable(fn)
        cdd.show(activity.supportFragmentManager,  "GD")
    }

    fun showDialog(
        activity: FragmentActivity, title: String?,
        messege: String?, firstCta: String?,
        secondCta: String?, thirdCta: String?,
        first: Runnable?, second: Runnable?,
        third: Runnable?
    ) {
        // Maps three labels to the dialog's OK, cancel and third buttons. The second label and
        // runnable go to the cancel slot.
        val cdd = GenericDialog()
        cdd.setTitle(title).setMessage(messege).setOkmessage(firstCta)
            .setCancelmessage(secondCta)
            .setThirdmessage(thirdCta).withOkRunnable(first)
            .setThirdRunnable(third)
            .withCancelRunnable(second)
        cdd.show(activity.supportFragmentManager,  "GD")
    }

    fun getTypeFace(font: FontStyle): Typeface {
        // getTypeFaces builds a fresh map and loads all seven fonts on every call, so this is not
        // cached. A FontStyle missing from the map, or a font that loads as null, makes !! throw.
        return getTypeFaces()[font]!!
    }

    private fun getTypeFaces(): HashMap<FontStyle, Typeface?> {
        return hashMapOf(
            FontStyle.DEFAULT to ResourcesCompat.getFont(plAppContext, R.font.poppins),
            FontStyle.OPENSANSBOLD to ResourcesCompat.getFont(plAppContext, R.font.poppins_bold),
            FontStyle.OPENSANSREGULAR to ResourcesCompat.getFont(plAppContext, R.font.poppins),
            FontStyle.LIGHT to ResourcesCompat.getFont(plAppContext, R.font.poppins_thin),
            FontStyle.MEDIUM to ResourcesCompat.getFont(plAppContext, R.font.poppins_medium),
            FontStyle.BOLD to ResourcesCompat.getFont(plAppContext, R.font.poppins_bold),
            FontStyle.EXTRABOLD to ResourcesCompat.getFont(plAppContext, R.font.poppins_extrabold),
        )
    }

    fun startActivity(activityClass: Class<*>?) {
        val intent = Intent(plAppContext, activityClass)
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_FORWARD_RESULT
        plAppContext.startActivity(intent)
    }

    fun getColor(colorPrimaryDark: Int): Int {
        return ContextCompat.getColor(plAppContext, colorPrimaryDark)
    }

    /**
     * Tries the market: scheme first, which a store app handles. If nothing handles it, it falls
     * back to the web URL. The fallback is not wrapped, so a device with neither handler throws
     * ActivityNotFoundException to the caller.
     */
    fun showStoreApp(packageName: String, _activity: Activity) {
        try {
            _activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            _activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun collapseView(cv: CardView, fromheight: Int) {
        // Animates the card's layout height from its current measured height down to fromheight,
        // setting the layout params on every frame so the card relayouts as it shrinks.
        val varlueanimator = ValueAnimator.ofInt(cv.measuredHeightAndState, fromheight)
        varlueanimator.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            val layoutParams = cv.layoutParams
            layoutParams.height = height
            cv.layoutParams = layoutParams
        }
        varlueanimator.start()
    }

    fun expandView(cv: CardView, height: Int) {
        val varlueanimator = ValueAnimator.ofInt(cv.measuredHeightAndState, height)
        // Every frame sets the height to WRAP_CONTENT rather than the animated value, so the card
        // takes its content height as soon as the animator first updates.
        varlueanimator.addUpdateListener { animator ->
            val layoutParams = cv.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            cv.layoutParams = layoutParams
        }
        varlueanimator.start()
    }

    fun toggleCardViewnHeight(cv: CardView, fromheight: Int, isExpand: Boolean) {
        if (isExpand) {
            // Expansion always passes 0 as the target, which matters only as the animator's end
            // value because expandView applies WRAP_CONTENT regardless.
            expandView(cv, 0)
        } else {
            collapseView(cv, fromheight)
        }
    }

    fun HideSoftwareInputForView(view: EditText? = null) {
        val inputMethodManager =
            plAppContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for the window that owns view. With the default null view, a null
        // token is passed.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Opens a WhatsApp chat with number and a pre-filled message. The link text is URL-encoded as
     * UTF-8, and setPackage restricts the intent to the WhatsApp app. If no activity resolves, it
     * offers to open WhatsApp's store page instead. _activity is cast to AppCompatActivity inside
     * the try, so a non-AppCompat activity ends in the catch and only prints a stack trace.
     */
    fun ShowWhatsAppWindow(_activity: Activity, msg: String?, number: String) {
        val pm = plAppContext.packageManager
        val waIntent = Intent(Intent.ACTION_VIEW)
        try {
            val text = "https://api.whatsapp.com/send?phone=" +
                    number + "&text=" + URLEncoder.encode(msg, "UTF-8")
            waIntent.setPackage("com.whatsapp")
            waIntent.data = Uri.parse(text)
            if (waIntent.resolveActivity(pm) != null) {
                _activity.startActivity(waIntent)
            } else {
                showDialog("WhatsApp",
                    "WhatsApp is not installed in this device. Would you like to install it?",
                    _activity as AppCompatActivity, { showStoreApp("com.whatsapp", _activity) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialogforList(
        activity: Activity?, title: String?,
        data: Array<String>,
        function: IDialogDataListener<String>
    ) {
        // A plain system list dialog. Tapping a row passes data[which], the tapped string, to the
        // listener, and the list closes on selection.
        val builder =
            AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
        builder.setTitle(title)
        builder.setIcon(ContextCompat.getDrawable(plAppContext, R.drawable.ic_information))
        builder.setItems(data) { dialog, which -> function.SetDialogData(data[which]) }
        val alert = builder.create()
        alert.show()
    }

    //#region App Toast

    fun ShowAppToast(id: Int, toastType: ToastType?, activity: Activity?) {
        val value = plAppContext.getString(id)
        when (toastType) {
            ToastType.Error -> DynamicToast.makeError(activity!!, value, Toast.LENGTH_LONG).show()
            ToastType.Info -> DynamicToast.makeWarning(activity!!, value, Toast.LENGTH_LONG).show()
            ToastType.Success -> DynamicToast.makeSuccess(activity!!, value, Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    /**
     * Same mapping as the resource-id overload, for text that is already resolved.
     */
    fun ShowAppToast(value: String, toastType: ToastType?, activity: Activity?) {
        when (toastType) {
            ToastType.Error -> DynamicToast.makeError(activity!!, value, Toast.LENGTH_LONG).show()
            ToastType.Info -> DynamicToast.makeWarning(activity!!, value, Toast.LENGTH_LONG).show()
            ToastType.Success -> DynamicToast.makeSuccess(activity!!, value, Toast.LENGTH_LONG).show()
            else -> {}
        }
    }
    //#endregion

    fun CallPhoneNumber(phoneNumber: String, activity: Activity) {
        // Requests CALL_PHONE through Dexter before dialing. If granted, it places the call
        // directly with ACTION_CALL. If denied, it shows the mandatory-permission toast. When a
        // rationale would normally be shown, the request just continues so the system prompt
        // appears again. onSameThread has Dexter deliver these callbacks on the calling thread.
        Dexter.withContext(activity.applicationContext)
            .withPermission(Manifest.permission.CALL_PHONE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:$phoneNumber")
                    // The call starts from the application context, not activity, which is why
                    // NEW_TASK is set.
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    plAppContext.startActivity(callIntent)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    ShowAppToast(
                        R.string.permission_sett_mandatorymsg,
                        ToastType.Info,
                        activity
                    )
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).onSameThread()
            .check()
    }

    /**
     * Posts three events on the default EventBus so subscribed report, inventory and invoice
     * screens reload. The true passed to InventoryRefreshEvent is forwarded as is.
     */
    fun RefreshAllViews() {
        EventBus.getDefault().post(AllReportRefresh())
        EventBus.getDefault().post(InventoryRefreshEvent(true))
        EventBus.getDefault().post(InvoiceRefreshEvent())
    }

    fun RefreshAllViewsAfterDBSwap() {
        DataRefreshEvent.SendEvent()
    }


    /**
     * Produces three lines: userID, "App Version:(<full version>)" and "Id:<device id>". The first
     * line has a space before its newline.
     */
    fun CreateWhatsappData(): String {
        return appSettingsHelper.userID + " \n" +
                "App Version:(" + deviceMetadataHelper.GetFullAppVersion() + ")" + '\n' +
                "Id:" + deviceMetadataHelper.GetDeviceId()
    }

    /**
     * Installs cascade deletes. Removing a Customer first deletes its LedgerEntry rows, and those
     * deletions in turn fire the entry triggers that clear receipts and InterestOnBalance rows.
     * Reminders go after the customer row. Deleting an order or invoice removes its items. IF NOT
     * EXISTS makes repeated calls leave existing triggers alone. If one statement throws, the
     * catch ends the block, so triggers listed after it are not created in that call.
     */
    fun createTriggers(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_party BEFORE DELETE ON Customer BEGIN DELETE FROM LedgerEntry WHERE customer_id=old.cid; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_party_reminder AFTER DELETE ON Customer BEGIN DELETE FROM REMINDERs WHERE customer_id=old.cid; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry AFTER DELETE ON LedgerEntry BEGIN DELETE FROM LedgerEntryReceipts WHERE ledgerentry_id=old.ID; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_entry_iob AFTER DELETE ON LedgerEntry BEGIN DELETE FROM InterestOnBalance WHERE ledgerentry_id=old.ID; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_order BEFORE DELETE ON Orders BEGIN DELETE FROM OrderItem WHERE order_id=old.ID; END")
            database.execSQL("CREATE TRIGGER IF NOT EXISTS aft_del_invoice AFTER DELETE ON Invoice BEGIN DELETE FROM InvoiceItem WHERE invoice_id=old.ID; END")
        } catch (e: Exception) {

        }
    }


    /**
     * Builds a balance-reminder message. The context, appSettingsHelper and dateTimeHelper
     * parameters shadow the class fields and are the ones used. Only the magnitude is shown, so
     * -250.0 prints as "250.0" followed by a space and the currency symbol. Underscores and
     * asterisks wrap text that chat apps such as WhatsApp show as italic and bold.
     */
    fun GetShareText(
        context: Context, balanceAmount: Float,
        appSettingsHelper: AppSettingsHelper, dateTimeHelper: DateTimeHelper,
        particular: String?
    ): String {
        val msgbuilserBuilder = StringBuilder()
        var balanceMagnitude = Math.abs(balanceAmount)

        val balanaceTextwithcurrency =
            balanceMagnitude.toString() + " " + appSettingsHelper.appSettings?.CURRENCYSYMBOL
        msgbuilserBuilder.append(context.getString(R.string.BalanceReminder1))
            .append('\n')
        msgbuilserBuilder.append(context.getString(R.string.sd_e_amount))
            .append(": ").append(balanaceTextwithcurrency)
            .append('\n')
        msgbuilserBuilder.append(context.getString(R.string.ui_date))
            .append(": ").append(dateTimeHelper.GetFormattedDate(Date().time))
            .append("\n\nFrom:").append(appSettingsHelper.getCurrentBusinessName())

        // Without a particular, it adds the optional custom text in italics and then a bold
        // total-remaining line. With one, it adds the particular in italics, and the bold amount
        // appears only when custom text is set.
        if (particular == null) {
            if (!TextUtils.isEmpty(appSettingsHelper.appSettings?.SETTINGS_ID_SENDBALANCETEXT)) {
                msgbuilserBuilder.append("_")
                    .append(appSettingsHelper.appSettings?.SETTINGS_ID_SENDBALANCETEXT).append("_\n")
            }
            msgbuilserBuilder.append("[")
                .append(context.getString(R.string.ui_total_balance_remaining)).append("] : *")
                .append(balanaceTextwithcurrency.trim { it <= ' ' }).append("*\n")
        } else {
            msgbuilserBuilder.append("_").append(particular).append("_\n")

            if (!TextUtils.isEmpty(appSettingsHelper.appSettings?.SETTINGS_ID_SENDBALANCETEXT)) {
                msgbuilserBuilder.append("_")
                    .append(appSettingsHelper.appSettings?.SETTINGS_ID_SENDBALANCETEXT)
                    .append("_  *")
                    .append(balanaceTextwithcurrency.trim { it <= ' ' })
                    .append("*")
            }
        }
        return msgbuilserBuilder.toString()
    }


    // Breaks a JSON string into lines, indenting one tab per nesting level
    fun formatJsonString(text: String): String {
        var indent = ""
        val formattedJsonString = StringBuilder()

        for (letter: Char in text) {
            when (letter) {
                '{', '[' -> {
                    formattedJsonString.append(
                        """

                        $indent$letter

                        """.trimIndent()
                    )
                    indent += "\t"
                    formattedJsonString.append(indent)
                }
                '}', ']' -> {
                    // Drops one tab. An unmatched closer on an empty indent leaves it empty
                    // instead of failing.
                    indent = indent.replaceFirst("\t".toRegex(), "")
                    formattedJsonString.append(
                        """

                        $indent$letter
                        """.trimIndent()
                    )
                }
                ',' -> formattedJsonString.append(
                    """
                    $letter
                    $indent
                    """.trimIndent()
                )
                else -> formattedJsonString.append(letter)
            }
        }

        return formattedJsonString.toString()
    }


    /**
     * Draws the whole view into a full-size bitmap and returns only its bottom height pixels. For
     * a 1080x1920 view and height 400, the crop starts at y=1520 and is 1080x400. A zero-sized
     * view, or a height larger than the view, makes createBitmap throw, and the method then
     * returns null.
     */
    fun screenShot(view: View, height: Int): Bitmap? {
        try {
            val image = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(image)
            view.draw(canvas)
            val bitmap = Bitmap.createBitmap(
                image,
                0,
                image.height - height,
                image.width,
                height
            )
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            paint.colorFilter = LightingColorFilter(-1, 0x222222)

            // This draws onto canvas, which is backed by image, not onto the cropped bitmap that
            // is returned.
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return bitmap
        } catch (ex: Exception) {
            Log.e(TAG, "screenShot: ", ex)
            return null
        }
    }

    //region balloon
    fun getBalloon(
        text: String, orientation: ArrowOrientation, arrowPos: Float,
        viewLifecycleOwner: LifecycleOwner
    ): Balloon {
        // Delegates to createBaloon, the overlay variant, so callers get the dimmed spotlight
        // style.
        return createBaloon(text, orientation, arrowPos, viewLifecycleOwner)
    }

    fun getGenericBalloon(
        text: String, orientation: ArrowOrientation, arrowPos: Float,
        viewLifecycleOwner: LifecycleOwner
    ): Balloon {
        // Has no overlay, is white text on blue at half the screen width, and dismisses on tap or
        // any outside touch. It is built but not shown, and the caller decides where to show it.
        return Balloon.Builder(plAppContext)
            .setPadding(8)
            .setElevation(10)
            .setWidthRatio(0.5f)
            .setTextSize(13f)
            .setCornerRadius(8f)
            .setArrowOrientation(orientation)
            .setArrowPosition(arrowPos)
            .setAlpha(1f)
            .setTextTypeface(getTypeFace(FontStyle.OPENSANSREGULAR))
            .setText(text)
            .setTextColor(ContextCompat.getColor(plAppContext, R.color.white))
            .setBackgroundColor(ContextCompat.getColor(plAppContext, R.color.dls_blue))
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenClicked(true)
            .setDismissWhenTouchOutside(true)
            .build()
    }

    fun showBalloonForWarning(resID: Int?, view: View, activity: FragmentActivity) {
        // Built with the activity context and no lifecycle owner, so it is not tied to a
        // lifecycle. A null resID throws at !!.
        val tooltip = Balloon.Builder(activity)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .setPadding(8)
            .setElevation(10)
            .setWidthRatio(0.5f)
            .setTextSize(13f)
            .setCornerRadius(8f)
            .setAlpha(1f)
            .setTextTypeface(getTypeFace(FontStyle.OPENSANSREGULAR))
            .setText(plAppContext.getString(resID!!))
            .setTextColor(ContextCompat.getColor(plAppContext, R.color.white))
            .setBackgroundColor(ContextCompat.getColor(plAppContext, R.color.red))
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setDismissWhenClicked(true)
            .build()
        tooltip.showAlignBottom(view)

        // When the red warning closes, focus returns to the flagged view so the user can correct
        // it.
        tooltip.setOnBalloonDismissListener { view.requestFocus() }
    }

    /**
     * Same layout as the warning balloon but blue, built from the application context and bound to
     * viewLifecycleOwner when one is given.
     */
    fun showBalloonForInfo(resID: Int?, view: View, viewLifecycleOwner: LifecycleOwner?) {
        val tooltip = Balloon.Builder(plAppContext)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .setPadding(8)
            .setElevation(10)
            .setWidthRatio(0.5f)
            .setTextSize(13f)
            .setCornerRadius(8f)
            .setAlpha(1f)
            .setTextTypeface(getTypeFace(FontStyle.OPENSANSREGULAR))
            .setText(plAppContext.getString(resID!!))
            .setTextColor(ContextCompat.getColor(plAppContext, R.color.white))
            .setBackgroundColor(ContextCompat.getColor(plAppContext, R.color.dls_blue))
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenClicked(true)
            .build()
        tooltip.showAlignBottom(view)

        tooltip.setOnBalloonDismissListener { view.requestFocus() }
    }

    /**
     * A tutorial-style balloon: a translucent overlay with an 8px rounded cut-out around the
     * anchor. It closes on a tap of itself or the overlay, but not on touches elsewhere.
     */
    private fun createBaloon(
        text: String, orientation: ArrowOrientation,
        arrowPos: Float,
        viewLifecycleOwner: LifecycleOwner
    ): Balloon {
        return Balloon.Builder(plAppContext)
            .setIsVisibleOverlay(true)
            .setOverlayColorResource(R.color.transparentblack)
            .setOverlayShape(BalloonOverlayRoundRect(8f, 8f))
            .setOverlayPadding(0f)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setArrowOrientation(orientation)
            .setArrowPosition(arrowPos)
            .setPadding(14)
            .setElevation(5)
            .setWidthRatio(0.7f)
            .setTextSize(13f)
            .setCornerRadius(18f)
            .setAlpha(1f)
            .setTextGravity(Gravity.START)
            .setTextTypeface(getTypeFace(FontStyle.OPENSANSBOLD))
            .setText(text)
            .setTextColor(ContextCompat.getColor(plAppContext, R.color.black))
            .setBackgroundColor(ContextCompat.getColor(plAppContext, R.color.temo))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenClicked(true)
            .setDismissWhenOverlayClicked(true)
            .setDismissWhenTouchOutside(false)
            .build()
    }

    //#endregion

    fun showUIGroupMessage(
        plAppContext: Context,
        entriesGroupType: EntriesGroupTypeEnum?, size: Int
    ): Pair<String, String> {
        // Maps the grouping type to its label. null and any other type give an empty label.
        val strgroup: String = when (entriesGroupType) {
            EntriesGroupTypeEnum.WEEK -> {
                plAppContext.getString(R.string.group_by_week)
            }
            EntriesGroupTypeEnum.MONTH -> {
                plAppContext.getString(R.string.group_by_month)
            }
            EntriesGroupTypeEnum.YEAR -> {
                plAppContext.getString(R.string.group_by_year)
            }
            EntriesGroupTypeEnum.CATEGORY -> {
                plAppContext.getString(R.string.group_by_category)
            }
            EntriesGroupTypeEnum.PARTY -> {
                plAppContext.getString(R.string.group_by_party)
            }
            else -> ""
        }
        // Ends with a space so the caller can append the sort field. For size 5, it gives "5", the
        // records-sorted-by text and a trailing space.
        val strGroupinfo = size.toString() + " " +
                plAppContext.getString(R.string.records_sorted_by) +
                " "
        return Pair(strgroup, strGroupinfo)
    }

    /**
     * Returns a header pair (title, subtitle) for list screens, driven by the saved filter in
     * appSettingsHelper.appFilter keyed by the module's enum name. The plAppContext and
     * dateTimeHelper parameters shadow the class fields.
     */
    fun showUiFilter(
        plAppContext: Context, dateTimeHelper: DateTimeHelper,
        incomingModuleType: ModuleType, listCount: Int
    ): Pair<String, String> {
        var strgroup = ""
        var moduleNameString = ""
        when (incomingModuleType) {
            ModuleType.entry -> moduleNameString =
                plAppContext.getString(R.string.ui_entries)
            ModuleType.party -> moduleNameString =
                plAppContext.getString(R.string.reportsheader1)
            ModuleType.invoice -> moduleNameString =
                plAppContext.getString(R.string.mainheader61)
            ModuleType.quotations -> moduleNameString =
                plAppContext.getString(R.string.qutation_header)
            ModuleType.summaryreport -> moduleNameString =
                plAppContext.getString(R.string.summary_report)
            ModuleType.partyreport -> moduleNameString =
                plAppContext.getString(R.string.title_rpt_parties)
            else -> {}
        }
        var strGroupinfo = ""
        // An empty list shows "<module> not found <years>" with a generic subtitle. The years come
        // from the saved filter, or are blank if none is saved.
        if (listCount == 0) {
            val year = appSettingsHelper.appFilter[incomingModuleType.name]?.selectedYears ?: ""

            val notfoundword = plAppContext.getString(R.string.notfound)
                .lowercase(Locale.ROOT)
            strgroup = "$moduleNameString $notfoundword $year"
            strGroupinfo = plAppContext.getString(R.string.notfound_subtitle)
        } else {
            val filterData = appSettingsHelper.appFilter[incomingModuleType.name]
            // With no saved filter for this module, both strings stay empty.
            if (filterData != null) {
                strGroupinfo = listCount.toString() + " " +
                        plAppContext.getString(R.string.records_sorted_by) + " " +
                        filterData.sortType.first.name.lowercase(Locale.ROOT)
                // A negative count replaces the record summary with the create-advanced-report
                // prompt, while the title is still built below.
                if (listCount < 0) strGroupinfo =
                    plAppContext.getString(R.string.create_adv_report)
                // For example, Currentmonth on the entry module gives the current-month label, two
                // spaces, the lowercased module name, " in " and selectedYears. A date range with
                // dateRange unset leaves the title empty.
                when (filterData.fetchFilter) {
                    FetchFilter.Currentmonth -> strgroup = plAppContext.getString(R.string.current_month) +
                            "  " + moduleNameString.lowercase(Locale.ROOT) +
                            " in " +
                            filterData.selectedYears
                    FetchFilter.Lastmonth -> strgroup = plAppContext.getString(R.string.last_month) + "  " +
                            moduleNameString.lowercase(Locale.ROOT) + " in " +
                            filterData.selectedYears
                    FetchFilter.Year, FetchFilter.Alldata -> strgroup =
                        moduleNameString + "  " + filterData.selectedYears
                    FetchFilter.Last6months -> strgroup = plAppContext.getString(R.string.last_six_month) +
                            "  " +
                            moduleNameString.lowercase(Locale.ROOT) + " in " + filterData.selectedYears
                    FetchFilter.Currentweek -> strgroup = plAppContext.getString(R.string.current_week) +
                            " " +
                            moduleNameString.lowercase(Locale.ROOT) +
                            " in " +
                            filterData.selectedYears
                    FetchFilter.Lastweek -> strgroup = plAppContext.getString(R.string.last_week) +
                            "  " + moduleNameString.lowercase(Locale.ROOT) +
                            " in " +
                            filterData.selectedYears
                    FetchFilter.Daterange -> if (filterData.dateRange != null) {
                        strgroup = moduleNameString + " " + dateTimeHelper.GetFormattedDate(filterData.dateRange!!.first) + " - " +
                                dateTimeHelper.GetFormattedDate(filterData.dateRange!!.second)
                    }
                    FetchFilter.Singledate -> if (filterData.dateRange != null) {
                        strgroup = dateTimeHelper.GetFormattedDate(filterData.dateRange!!.first)
                    }
                    else -> {}
                }
            }
        }
        return Pair(strgroup, strGroupinfo)
    }

    /**
     * Proceeds only when settings are loaded, reminders are enabled locally and the remote flag
     * allows them. The count is read 7 seconds later, and callback fires only for a count above
     * zero. The later observeOn wins, so the subscriber runs on the main thread.
     */
    fun checkReminders(remoteConfigHelper: RemoteConfigHelper, callback: () -> Unit) {
        val appSettings = appSettingsHelper.appSettings
        if (appSettings != null && appSettings.SETTINGS_ID_REMINDERSENABLED &&
            remoteConfigHelper.isLocalReminderEnabled
        ) {
            ledgerDb.reminderDao.getReminderCount().delay(7000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                    if (count != null && count > 0) {
                        callback()
                    }
                }
        }
    }

    /**
     * Emits the unread message count after a 3-second delay and delivers it on the main thread. An
     * error reaches the empty consumer, so callback is not called in that case.
     */
    fun checkNotifications(callback: (Int) -> Unit) {
        notificationsDb.messageDao.getUnreadMessageCount()
            .delay(3000, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { count -> callback(count) }, Consumer {})
    }

    /**
     * Returns the localized header for each listed report type, and an empty string for null or
     * any other type.
     */
    fun getReportTitle(reportType: AdvanceReportType?): String {
        return when (reportType) {
            AdvanceReportType.monthlydebitbalanceforsingleparty -> plAppContext.getString(R.string.rpt_mdrp)
            AdvanceReportType.monthlycreditbalanceforsingleparty -> plAppContext.getString(R.string.rpt_mcrp)
            AdvanceReportType.monthlysummarybalanceforsingleparty -> plAppContext.getString(R.string.rpt_mtall)

            AdvanceReportType.dailydebitbalanceforsingleparty -> plAppContext.getString(R.string.rpt_ddrp)
            AdvanceReportType.dailycreditbalanceforsingleparty -> plAppContext.getString(R.string.rpt_dcrp)
            AdvanceReportType.dailysummarybalanceforsingleparty -> plAppContext.getString(R.string.rpt_dsrp)

            AdvanceReportType.fullpartyreport -> plAppContext.getString(R.string.rpt_ballparty)
            AdvanceReportType.fullbalancebycategory_party -> plAppContext.getString(R.string.rpt_ballsingleparty)

            AdvanceReportType.monthlydebitbyparty -> plAppContext.getString(R.string.advrpt_hdr_title_monthlydebit)
            AdvanceReportType.monthlycreditbyparty -> plAppContext.getString(R.string.advrpt_hdr_title_monthlycredit)
            AdvanceReportType.monthlytotalbyparty -> plAppContext.getString(R.string.advrpt_hdr_title_monthlyfull)

            AdvanceReportType.dailydebitsummary -> plAppContext.getString(R.string.advrpt_hdr_title_dailydebit)
            AdvanceReportType.dailycreditsummary -> plAppContext.getString(R.string.advrpt_hdr_title_dailycredit)
            AdvanceReportType.dailytotalsummary -> plAppContext.getString(R.string.advrpt_hdr_title_dailyfull)

            else -> ""
        }
    }

    fun showUpdateDialog(
            activity: FragmentActivity,
            layout: Int,
            title: String,
            isDismissible: Boolean = false,
            callback: () -> Unit
    ) {
        // The layout is inflated with no parent, so its root layout params are not applied.
        val content = activity.layoutInflater.inflate(layout, null)
        val dlsDialogModel = DLSDialogModel(
                headerText = title
        )
        // When the dialog must not be dismissible, both dismiss hooks are set to do nothing.
        // Otherwise the model keeps its own defaults.
        if(!isDismissible) {
            dlsDialogModel.onRequestDismiss = {}
            dlsDialogModel.onDismissed = {}
        }
        // The single primary button. Its click runs callback through the lambda passed to
        // showProgressModalWithCTA.
        val buttonModel = DLSButtonModel().also {
            it.style = DLSButtonStyle.PRIMARY
            it.text = activity.getString(R.string.update_dialog_button2)
            it.enable = true
        }
        showProgressModalWithCTA(
            content, 
            activity.supportFragmentManager, 
            dlsDialogModel, 
            buttonModel
        ) {
            callback()
        }
    }

    // Helper method to check if notifications are enabled
    fun areNotificationsEnabled(): Boolean {
        try {
            var channel = plAppContext.getSystemService(Context.NOTIFICATION_SERVICE).let { nMgr ->
                (nMgr as NotificationManager).getNotificationChannel("pl_channel_01")
            }
            if (channel == null) {
                channel = NotificationChannel(
                    "pl_channel_01",
                    "Pocket Ledger Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                // getNotificationManager also creates the channel named by
                // R.string.notification_channel_id as a side effect of this call.
                getNotificationManager().createNotificationChannel(
                        channel
                )

            }
            return !(!NotificationManagerCompat.from(plAppContext).areNotificationsEnabled() ||
                    channel.importance != NotificationManager.IMPORTANCE_DEFAULT)
        }catch (ex:Exception){
            Log.e("Error", ex.message ?: ex.toString())

        }
        return false
    }


    fun ShowNotificationSettings(activity: Activity?) {
        // Opens this app's notification settings page. A null activity means nothing is started.
        val intent: Intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, plAppContext.packageName)

        activity?.startActivity(intent)
    }

    fun isAppRunning(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        // Fills appProcessInfo with this process's state. Only IMPORTANCE_FOREGROUND counts as
        // running, so visible but non-foreground states return false.
        ActivityManager.getMyMemoryState(appProcessInfo)
        return if (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            //App is not in foreground.
            false
        } else true
    }

    /**
     * Posts a system notification and saves the same title and body to notificationsDb with typeid
     * 1. Notification id 0 is fixed, so each new notification replaces the previous one on screen.
     * The database insert happens on whichever thread calls this.
     */
    fun showNotificationFromApp(titleValue: String?, messageBody: String?) {

        val channelId = plAppContext.getString(R.string.notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        val notificationBuilder = NotificationCompat.Builder(plAppContext, channelId)
            .setSmallIcon(R.drawable.ic_icon)
            .setContentTitle(titleValue)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setContentText(messageBody).build()

        // getNotificationManager makes sure the channel exists before notify, since notifications
        // need an existing channel.
        getNotificationManager().notify(0, notificationBuilder)
        val tableinstance = notificationsDb.messageDao
        val appMessages = AppMessages()
        appMessages.title = titleValue
        appMessages.body = messageBody
        appMessages.date = dateTimeHelper.GetEpoc()
        appMessages.typeid = 1
        appMessages.ts =
            System.currentTimeMillis()
        tableinstance.insert(appMessages)
    }

    /**
     * Creates or re-registers the channel on every call before returning the manager. Registering
     * an existing channel id does not reset the user's settings for it.
     */
    private fun getNotificationManager(): NotificationManager {


        val channelId = plAppContext.getString(R.string.notification_channel_id)

        val notificationManager =
            plAppContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(channelId, "Pocket Ledger Notifications",
            NotificationManager.IMPORTANCE_DEFAULT)

        notificationManager.createNotificationChannel(channel)

        return notificationManager
    }

    //#region App Logs

    fun addInsertLog(entityid:Long, entitytype:Int, payload:String=""){
        ioThread {
            val logDao = ledgerDb.logEntryDao
            val logentry = LogEntry()
            logentry.logtype = 1
            logentry.entityid = entityid
            logentry.entitytype = entitytype
            logentry.ts = System.currentTimeMillis()
            logentry.data = payload
            logDao.insert(logentry)
        }
    }

    /**
     * logtype 2 stores a readable diff rather than the raw JSON. entitytype 1 is diffed as a
     * LedgerEntry and 2 as a Customer. Any other type stores an empty string. Parsing and the
     * customer lookup run inside ioThread because the entry diff queries the database.
     */
    fun addUpdateLog(entityid:Long, entitytype:Int, olddata:String, newData:String){
        ioThread {
            var stringDiff: String = ""
            if (entitytype == 1) { stringDiff = GetEntryDiffString(olddata, newData) }
            if (entitytype == 2) { stringDiff = GetPartyDiffString(olddata, newData) }

            val logDao = ledgerDb.logEntryDao
            val logentry = LogEntry()
            logentry.logtype = 2
            logentry.entityid = entityid
            logentry.entitytype = entitytype
            logentry.ts = System.currentTimeMillis()
            logentry.data = stringDiff
            logDao.insert(logentry)
        }
    }

    /**
     * Both strings must be Gson JSON for LedgerEntry. The first line is the customer's name looked
     * up by the old entry's customer_id. Each changed field adds "Label:old -> new". dropLast
     * removes the final newline. Example: only the amount changed from 100 to 150 gives
     * "<name>\n<Amount>:100 -> 150", with numbers formatted by numberFormatHelper. If nothing
     * changed, only the name remains.
     */
    private fun GetEntryDiffString(olddata:String,newData:String): String {

        val oldEntry:LedgerEntry = Gson().fromJson(olddata, LedgerEntry::class.java)
        val newEntry:LedgerEntry = Gson().fromJson(newData, LedgerEntry::class.java)

        val stringBuilder=StringBuilder()

        val cust = ledgerDb.customerDao.getCustomer(oldEntry.customer_id)
        stringBuilder.append("${cust.fullName}\n")

        if(oldEntry.particulars!=newEntry.particulars) {
            stringBuilder.append("${plAppContext.getString(R.string.ui_particulars)}:${oldEntry.particulars}${" -> "}${newEntry.particulars}\n")
        }
        if(oldEntry.type!=newEntry.type) {
            // Type 0 prints as debit and any other value as credit, the same split
            // syncCurrentYearBalance uses for the sign.
            stringBuilder.append("${if (oldEntry.type== 0) plAppContext.getString(R.string.ui_debit) else plAppContext.getString(R.string.ui_credit)}${" -> "}${if (newEntry.type== 0) plAppContext.getString(R.string.ui_debit) else plAppContext.getString(R.string.ui_credit)}\n")
        }
        if(oldEntry.entrydate!=newEntry.entrydate) {
            stringBuilder.append("${plAppContext.getString(R.string.ui_date)}:${dateTimeHelper.getFormattedLogDateTime(oldEntry.entrydate)}${" -> "}${dateTimeHelper.getFormattedLogDateTime(newEntry.entrydate)}\n")
        }
        if(oldEntry.amount!=newEntry.amount) {
            stringBuilder.append("${plAppContext.getString(R.string.sd_e_amount)}:${numberFormatHelper.getFormattedAmountWithoutSymbol(oldEntry.amount)}${" -> "}${numberFormatHelper.getFormattedAmountWithoutSymbol(newEntry.amount)}\n")
        }

        return stringBuilder.toString().dropLast(1)
    }
    /**
     * Compares five Customer fields and prints null optional fields as empty. Unlike the entry
     * diff, it adds no name line and keeps the trailing newline. If nothing changed, it returns an
     * empty string.
     */
    private fun GetPartyDiffString(oldData:String, newData:String): String {

        val oldEntry:Customer = Gson().fromJson(oldData, Customer::class.java)
        val newEntry:Customer = Gson().fromJson(newData, Customer::class.java)

        val stringBuilder=StringBuilder()
        if(oldEntry.first_name!=newEntry.first_name) {
            stringBuilder.append("${plAppContext.getString(R.string.ui_party_name)}:${oldEntry.first_name}${" -> "}${newEntry.first_name}\n")
        }
        if(oldEntry.phone_number!=newEntry.phone_number) {
            stringBuilder.append("${plAppContext.getString(R.string.phone_number)}:${oldEntry.phone_number ?: ""}${" -> "}${newEntry.phone_number ?: ""}\n")
        }
        if(oldEntry.gstno!=newEntry.gstno) {
            stringBuilder.append("${plAppContext.getString(R.string.gst_no)}:${oldEntry.gstno ?: ""}${" -> "}${newEntry.gstno ?: ""}\n")
        }
        if(oldEntry.email!=newEntry.email) {
            stringBuilder.append("${plAppContext.getString(R.string.email)}:${oldEntry.email ?: ""}${" -> "}${newEntry.email ?: ""}\n")
        }
        if(oldEntry.address!=newEntry.address) {
            stringBuilder.append("${plAppContext.getString(R.string.address)}:${oldEntry.address ?: ""}${" -> "}${newEntry.address ?: ""}\n")
        }

        return stringBuilder.toString()
    }
    /**
     * logtype 3 marks a delete. The old JSON is stored whole, with no diff.
     */
    fun addDeleteLog(entityid:Long, entitytype:Int, olddata:String){

        ioThread {
            val logDao = ledgerDb.logEntryDao
            val logentry = LogEntry()
            logentry.logtype = 3
            logentry.entityid = entityid
            logentry.entitytype = entitytype
            logentry.ts = System.currentTimeMillis()
            logentry.data = olddata
            logDao.insert(logentry)
        }
    }


    companion object {
        private const val TAG = "Helper"
    }


    /**
     * Only typeid 9 has a title, the reminder label. Every other value returns an empty string.
     */
    fun getTitle(typeid:Int): String {
        var value=""

        if(typeid==9)
        {
            value=plAppContext.getString(R.string.ui_reminder)
        }
        return value
    }
    //#endregion

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input is rejected before matching, so the !! cannot fail here. matches()
        // requires the whole text to be one address.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target!!).matches()
    }

    fun isValidPhone(target: CharSequence): Boolean {
        // Requires a leading +, then 6 to 15 units of a digit or one of - ( ) / ., each optionally
        // followed by one whitespace, then a final digit. The ^ and $ anchors make find() test the
        // whole string. "+91 98765 43210" passes with 11 units plus the last 0. "+12345" fails
        // because it has fewer than 7 characters after the plus.
        var expression = "^[+]{1}(?:[0-9\\-\\(\\)\\/\\.]\\s?){6,15}[0-9]{1}\$"
        var pattern = Pattern.compile(expression)
        return pattern.matcher(target).find()
    }
}

package os

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.util.Log
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat

import billing.BillingHelper

import com.bumptech.glide.Glide
import com.e8.api.PLEntry
import com.e8.api.SuAck
import com.e8.common.PLConstants
import com.e8.data.LedgerDb
import com.e8.data.NotificationsDb
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.DataTransferEvent
import com.e8.dtos.event.FBNotifyEvent
import com.e8.dtos.event.SettingsChangeEvent
import com.e8.dtos.event.SupportEvent
import com.e8.entities.dbEntities.PlAppSettings
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import data.DataSyncHelper
import data.HttpHelper

import entity.notifications.AppMessages

import org.greenrobot.eventbus.EventBus

import models.PLSettings

import os.pokledlite.R
import os.pokledlite.splash.Splash

class NotificationHelper(
    private val context: Context,
    private val notificationsDb: NotificationsDb,
    private val httpHelper: HttpHelper,
    private val appSettingsHelper: AppSettingsHelper,
    var dataSyncHelper: DataSyncHelper,
    private val deviceMetadataHelper: DeviceMetadataHelper,
    private val gson: Gson,
    private val dateTimeHelper: DateTimeHelper,
    private val fileHelper: FileHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val sharedPreferences: SharedPreferences,
    private val billingHelper: BillingHelper,
    private val helper: Helper,
    private val ledgerDb: LedgerDb
) {

    private var channelId = context.getString(R.string.notification_channel_id)
    private var defaultSoundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    private val NOTIFICATION_REQUEST_CODE = 1000

    fun showNotification(message: RemoteMessage)
    {
        try
        {
            var payload = message.data["payload"]
            var mode = message.data["mode"]

            Log.i(TAG, "Received: Payload ${payload} Mode: ${mode}")


            val msgData = message.data

            when(helper.isAppRunning())
            {
                true ->  handleForeGroundNotification(msgData["mode"],msgData)
                false -> handleMesssageDataFBMessage(msgData)
            }

        }
        catch (e:Exception)
        {
           Log.e(TAG, "showNotification: ${e.message}" )
        }


    }




    private fun handleForeGroundNotification(code:String?,msgData: MutableMap<String, String>) {

        var payload = msgData["payload"]

        when(code){
            "silent" -> ExecuteSilentProcess(msgData)
            "rtsync_suack" -> EventBus.getDefault().post(SuAck("deviceid"))
            "silentnot", "datatransfer" -> handleMesssageDataFBMessage(msgData)
            "reminder" -> EventBus.getDefault().post(
                FBNotifyEvent(code,payload.toString()).apply { this.metadata = msgData["metadata"].toString() })
            "shared_data_sync" -> if (!appSettingsHelper.isSharedUser())
            {
                val entryData = gson.fromJson(payload, PLEntry::class.java)
                entryData?.let {
                    EventBus.getDefault().post(entryData) } }
            "usermessage" -> EventBus.getDefault()
                .post(FBNotifyEvent(code,msgData["contenturl"].toString())
                    .apply {
                        this.metadata = msgData["metadata"].toString()
                        this.body = msgData["body"].toString()
                    })

        }

    }


    private fun handleMesssageDataFBMessage(msgData: MutableMap<String, String>) {
        // Check if the message has data
        if (msgData.containsKey("mode")) {
            var mode = msgData["mode"].toString()

            var payload = msgData["payload"]
            var metadata: String? = ""

            Log.i(TAG, "showNotification: mode $mode")

            helper. LogEventToCrashlytics(mode)

            when (mode) {

                "shared_data_sync" -> {
                    Log.d(TAG, "Shared Daa Received: $payload ")
                    if (!appSettingsHelper.isSharedUser()) {
                        val entryData = gson.fromJson(payload, PLEntry::class.java)
                        entryData?.let {
                            metadata = msgData["metadata"]

                            val notification: Notification = createPendingNotification(
                                    msgData["mode"], payload, metadata,
                                    context.getString(R.string.data_arrived),
                                    context.getString(
                                        R.string.data_arrived_body,
                                        entryData.createdby,
                                        entryData.ledgerEntry.amount.toString()
                                    ),
                                    context.getString(R.string.ui_view),
                                    null
                                )


                            getNotificationManager().notify(0, notification)
                        }
                    }
                }

                // silentnot - message that is not shown to the user, only stored
                "silentnot" -> {
                    val messageDao = notificationsDb.messageDao
                    val appMessage = AppMessages()

                    appMessage.title = msgData["title"]
                    appMessage.body = msgData["message"]

                    // set internal information
                    appMessage.date = dateTimeHelper.GetEpoc()
                    appMessage.typeid = 1
                    appMessage.setTs(dateTimeHelper.GetEpoc())

                    // add message to db
                    messageDao.insert(appMessage)
                }

                // silent - executes the process named in the metadata
                "silent" -> {
                    ExecuteSilentProcess(msgData)
                }

                "datatransfer" -> {
                    EventBus.getDefault().post(DataTransferEvent().setPayload("datatransfer"))
                    helper.showNotificationFromApp(
                        context.getString(R.string.transfer_account),
                        context.getString(R.string.data_tranfer_started)
                    )
                }

                // usermessage - user message
                "usermessage" -> {
                    metadata = msgData["metadata"]

                    val notification: Notification = createPendingNotification(
                        msgData["mode"], msgData["contenturl"], metadata,
                        msgData["title"], msgData["body"],
                        context.getString(R.string.show_message),
                        null
                    )


                    getNotificationManager().notify(0, notification)
                }

                // reminder - ledger reminders
                "reminder" -> {
                    metadata = msgData["metadata"]

                    val notification: Notification = createPendingNotification(
                        msgData["mode"], msgData["payload"], metadata,
                        context.getString(R.string.ui_reminder),
                        msgData["body"],
                        context.getString(R.string.show_reminder),
                        null
                    )


                    getNotificationManager().notify(0, notification)
                }

                else -> {
                    helper.showNotificationFromApp(msgData["title"], msgData["message"])
                }

            }

        } else {
            // If no data, just show the notification header and message
            helper.showNotificationFromApp(msgData["title"], msgData["message"])
        }
    }


    private fun ExecuteSilentProcess(msgData: MutableMap<String, String>) {

        try {
            val metadata = msgData["metadata"]
            val payload = msgData["payload"]

            // Send anyway to support event
            EventBus.getDefault()
                .post(SupportEvent().setMessage(metadata).setPayload(payload))

            helper.LogEventToCrashlytics(metadata!!)

            when (metadata) {
                "data_pull_sync" -> {
                    EventBus.getDefault().post(
                        FBNotifyEvent(metadata, payload.toString())
                            .apply { this.metadata = msgData["metadata"].toString() })
                }

                "licence_override" -> {
                    ioThread {
                        sharedPreferences.edit()
                            .putString(PLConstants.UserLicenceOverride, payload).apply()
                    }
                }

                "pull_metadata" -> {
                    httpHelper.GetAppMetadata { data ->
                        if (data != null) {
                            // save metadata
                            appSettingsHelper.SaveMetadata(data)
                        }
                    }
                }

                "permission_update" -> {
                    Log.d(TAG, "Shared Daa Received: $payload ")
                    SettingsChangeEvent.SendEvent()
                }

                "syncskus" -> {
                    billingHelper.refresh()
                }

                "rcrefresh" -> {
                    remoteConfigHelper.FetchAndActivate()
                }

                "allfilebackup" -> {
                    //backup all media files
                    dataSyncHelper.RequestAllFilesUpload()

                }

                "databackup" -> {
                    //get a copy of all data backup
                    dataSyncHelper.RequestAllAccountDBUpload()

                }

                "data-flush" -> {
                    //delete all data
                    appSettingsHelper.CleanData()
                }

                "default" -> {

                    val directoryName = deviceMetadataHelper.GetDeviceId()
                    sharedPreferences.edit().putString("CURRENTDBNAME", directoryName).apply()

                    ledgerDb.close()
                    appSettingsHelper.clear()

                    appSettingsHelper.LoadSettings()

                    // broadcast data refresh
                    DataRefreshEvent.SendEvent()

                    // broadcast support request
                    EventBus.getDefault().post(SupportEvent().apply { setPayload("show-button") })
                }

                "ticket" -> {
                    httpHelper.SendSupportTicket("loopback", null, null)
                }

                "userupdate" -> {

                    //get the current app settings and settigns object

                    val currentSettings =
                        ledgerDb.appSettingsDao.getSettingRawByKey(PLConstants.APPSETTINGKEY)

                    if (currentSettings?.isNotEmpty() == true) {

                        //override current user
                        val settings = gson.fromJson(currentSettings, PLSettings::class.java)

                        sharedPreferences.edit()
                            .putString("CURRENT_USER_NAME", msgData["user"]).apply()
                        sharedPreferences.edit()
                            .putString("CURRENT_USER_PIN", msgData["pin"]).apply()

                        //save the update in settings
                        val plSettingsEntity = PlAppSettings()
                        plSettingsEntity.keyid = PLConstants.FILTERSETTINGKEY
                        plSettingsEntity.id = PLConstants.FILTERSETTINGID.toLong()
                        plSettingsEntity.value = gson.toJson(settings)

                        ledgerDb.appSettingsDao.insertSetting(plSettingsEntity)


                    } else {
                        appSettingsHelper.createNewAccountSettings(appSettingsHelper.databaseIdFromSP!!)
                    }


                }

            }
        } catch (e: Exception) {
            Log.e(TAG, "ExecuteSilentProcess: ${e.message}", e)
        }
    }

    private fun getNotificationManager(): NotificationManager {
        val nmgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nmgr.createNotificationChannel(
            NotificationChannel(
                channelId,
                "Pocket Ledger Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        return nmgr
    }

    private fun createPendingNotification(
        mode: String?,
        payload: String?,
        metadata: String?,
        title: String?,
        body: String?,
        ctaText: String?,
        secondaryCtaText: String?
    ): Notification {

        val notifyIntent = Intent(context, Splash::class.java)
        notifyIntent.putExtra("payload", payload)
        notifyIntent.putExtra("mode", mode)
        notifyIntent.putExtra("metadata", metadata)
        notifyIntent.putExtra("message", body)

        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val pendingIntent = PendingIntent.getActivity(
            context, NOTIFICATION_REQUEST_CODE, notifyIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        var notificationBuilder = NotificationCompat.Builder(
            context, channelId)
            .setSmallIcon(R.drawable.ic_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        if (URLUtil.isValidUrl(metadata)) { //Has a large icon metadata holds image URL
            val bitmap =
                Glide.with(context).asBitmap().load(metadata).submit().get() as Bitmap?
            if (bitmap != null) {
                notificationBuilder =
                    notificationBuilder.setLargeIcon(bitmap)
            }
        }

        if (ctaText != null) {
            notificationBuilder = notificationBuilder.addAction(
                R.drawable.ic_icon,
                ctaText,
                pendingIntent
            )
        }

        return notificationBuilder.build()
    }


    companion object {
        private const val TAG = "NotificationReceived"
    }

}

/*
 * Wraps the app's REST services in callback- and Rx-style methods for entries, content, accounts,
 * backups, support tickets, reminders, shared users and devices. Six Retrofit service proxies are
 * built from one shared builder against `remoteBaseUrl`, and setting that property rebuilds all
 * six. Most async methods subscribe on the IO scheduler and deliver results on the Android main
 * thread. Failures are turned into a fallback value (empty list, false, -1 or null) rather than
 * thrown. Some subscriptions are tracked in a shared `CompositeDisposable`. The
 * `execute()`/`blockingGet()` methods block the calling thread and need a background caller.
 */
package data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.e8.api.IoBPayload
import com.e8.api.PLEntry
import com.e8.common.api.ReminderPayload
import com.e8.common.api.UserNotification
import com.e8.common.api.WhatsNewPayload
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ToastType
import com.e8.common.models.SharedUser
import com.e8.dtos.DeviceDto
import com.e8.dtos.PartyTransferPayload
import com.e8.dtos.UserMetaData
import com.e8.dtos.business.PLBusinessPayload
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.InterestOnBalance
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import entity.notifications.FBNotification
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.util.Hashtable
import models.PurchaseModel
import models.RegisterPacket
import models.RegistrationResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import os.AppSettingsHelper
import os.Compressor
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.NotificationHelper
import os.RemoteConfigHelper
import os.ioThread
import os.pokledlite.R
import retrofit2.Retrofit

class HttpHelper(
    val appSettingsHelper: AppSettingsHelper,
    val deviceMetadataHelper: DeviceMetadataHelper,
    val context: Context,
    val fileHelper: FileHelper,
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    val helper: Helper,
    val remoteConfigHelper: RemoteConfigHelper,
    private val retrofitBuilder: Retrofit.Builder
) {
    private val TAG = "HttpHelper"
    /**
     * Only the content uploads and downloads, the interest-on-balance send and the purchase update
     * are added here. Other subscriptions are not tracked, so `ClearDisposables` cannot cancel
     * them.
     */
    private val disposables = CompositeDisposable()

    // The api_endpoint setting decides where the app talks; a new value rebuilds the services.
    var remoteBaseUrl = remoteConfigHelper.apiEndpoint
        set(value) {
            // `baseUrl(value)` changes the shared builder itself, and each `build()` makes a
            // separate Retrofit instance. Every service below is therefore replaced, so calls made
            // after the assignment go to the new endpoint.
            field = value
            plFunctionService = retrofitBuilder.baseUrl(value).build().create(PlFunctionService::class.java)
            plDataService = retrofitBuilder.baseUrl(value).build().create(PlDataService::class.java)
            plMetadataService = retrofitBuilder.baseUrl(value).build().create(PlMetadataService::class.java)
            supportClient = retrofitBuilder.baseUrl(value).build().create(PlSupportService::class.java)
            entrySyncService = retrofitBuilder.baseUrl(value).build().create(EntrySyncService::class.java)
            invoiceSyncService = retrofitBuilder.baseUrl(value).build().create(InvoiceSyncService::class.java)
        }

    /**
     * These initializers read `remoteBaseUrl`, so they must stay declared after it. The property's
     * own initializer does not go through its setter, which is why each service is also built
     * here.
     */
    private var plFunctionService: PlFunctionService = retrofitBuilder.baseUrl(remoteBaseUrl).build()
        .create(PlFunctionService::class.java)
    private var plDataService: PlDataService = retrofitBuilder.baseUrl(remoteBaseUrl).build()
        .create(PlDataService::class.java)
    private var plMetadataService: PlMetadataService = retrofitBuilder.baseUrl(remoteBaseUrl).build()
        .create(PlMetadataService::class.java)
    private var supportClient: PlSupportService = retrofitBuilder.baseUrl(remoteBaseUrl).build()
        .create(PlSupportService::class.java)
    private var entrySyncService: EntrySyncService = retrofitBuilder.baseUrl(remoteBaseUrl).build()
        .create(EntrySyncService::class.java)
    private var invoiceSyncService: InvoiceSyncService = retrofitBuilder.baseUrl(remoteBaseUrl).build()
        .create(InvoiceSyncService::class.java)

    /**
     * On any error the callback gets an empty list, so a failed request looks the same as having
     * no shared entries.
     */
    fun getAllSharedEntries(callback: (List<PLEntry>) -> Unit) {
        entrySyncService.getAllSharedEntries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(listOf())
            })
    }

    /**
     * Has the same fallback as `getAllSharedEntries`: errors become an empty list delivered on the
     * main thread.
     */
    fun getMyEntries(callback: (List<PLEntry>) -> Unit) {
        entrySyncService.getMySharedEntries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(listOf())
            })
    }

    /**
     * The callback gets the server's integer result, or -1 when the request fails.
     */
    fun postEntry(entry: PLEntry, callback: (Int) -> Unit) {
        entrySyncService.postEntry(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(-1)
            })
    }

    /**
     * Posts by id only and has the same -1-on-error convention as `postEntry`.
     */
    fun postEntryById(id: String, callback: (Int) -> Unit) {
        entrySyncService.postEntryById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(-1)
            })
    }

    /**
     * The server's boolean is passed through, and a network or parse error becomes false.
     */
    fun sendCf(customFieldMetadata: CustomFieldMetadata, callback: (Boolean) -> Unit) {
        plMetadataService.sendCf(customFieldMetadata)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    /**
     * A non-empty country code picks the phone route. For example, "+91" sends the PIN by phone,
     * while "" falls back to email for the same userid.
     */
    fun sendResetPinRequest(userid: String, phoneCountryCode: String, func: (Boolean) -> Unit) {
        if (phoneCountryCode.isNotEmpty()) {
            plMetadataService.sendPintoPhone(userid, phoneCountryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    func(it)
                }, {
                    func(false)
                })
        } else {
            plMetadataService.sendPintoEmail(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    func(it)
                }, {
                    func(false)
                })
        }
    }


    fun SaveContentToCloud(
        payload: ByteArray,
        fileName: String,
        contentType: PLContentType,
        entityId: String,
        func: (String?) -> Unit
    ) {
        // When offline, the callback runs at once on the caller's thread with null and no request
        // is built.
        if (!isConnectedToInternet())
            return func(null)

        // The raw bytes are sent as an `application/octet-stream` multipart part named "payload",
        // carrying the given file name.
        val requestBody =
            RequestBody.create("application/octet-stream".toMediaTypeOrNull(), payload)
        val docFileBody =
            MultipartBody.Part.createFormData("payload", fileName, requestBody)

        // The content type goes to the service as its enum `toString()` name, together with the
        // entity id.
        disposables.add(
            plFunctionService.addContent(contentType.toString(), docFileBody, entityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success hands back the response body read as a string; any error is logged
                    // with the content type and reported as null.
                    func(it.string())
                }, {
                    Log.e(TAG, "${contentType.toString()}  :  ${it.message}")
                    func(null)
                })
        )
    }

    /**
     * Uses the same offline check and multipart layout as `SaveContentToCloud`, but hands back the
     * service's result directly.
     */
    fun SaveAccountImageToCloud(
        payload: ByteArray,
        fileName: String,
        id: String,
        func: (String?) -> Unit
    ) {
        if (!isConnectedToInternet())
            return func(null)

        val requestBody =
            RequestBody.create("application/octet-stream".toMediaTypeOrNull(), payload)
        val docFileBody =
            MultipartBody.Part.createFormData("payload", fileName, requestBody)

        disposables.add(
            plFunctionService.addAccountImage(id, docFileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    func(it)
                }, {
                    func(null)
                })
        )
    }

    /**
     * Unlike `GetSuContent` and `GetAccountImage`, this reports failures and empty bodies as an
     * empty array, not null.
     */
    fun GetContent(contentType: PLContentType, id: String, func: (ByteArray?) -> Unit) {

        disposables.add(
            plFunctionService.getContent(contentType.toString(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // `contentLength()` can be -1 when the length is unknown; that is not 0, so
                    // such bodies are still read in full.
                    if (it.contentLength() != 0L) {
                        func(it.bytes())
                    } else
                        func(byteArrayOf())
                }, {
                    Log.e(TAG, "${contentType.toString()}  :  ${it.message}")
                    func(byteArrayOf())
                })
        )
    }

    /**
     * Blocks the caller until the download finishes. Any exception leaves the result as the
     * initial empty array.
     */
    fun GetContentSync(contentType: PLContentType, id: String): ByteArray {
        var receivedData = byteArrayOf()
      try {
          receivedData = plFunctionService.getContent(contentType.toString(), id).blockingGet()
              .bytes()
      }catch (e: Exception){

      }
        return receivedData
    }

    /**
     * The service takes `aid` first and `id` second. An empty body or any error gives null.
     */
    fun GetSuContent(id: String, aid: String, suid: String, func: (ByteArray?) -> Unit) {

        disposables.add(
            entrySyncService.getSuReceipt(aid, id, suid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.contentLength() != 0L) {
                        func(it.bytes())
                    } else
                        func(null)
                }, {

                    func(null)
                })
        )
    }

    /**
     * A zero-length body and a failed request both give null to the callback.
     */
    fun GetAccountImage(id: String, func: (ByteArray?) -> Unit) {
        Log.d(TAG, "ContentType: AccountImage Id:$id ")
        disposables.add(
            plFunctionService.getAccountImage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.contentLength() != 0L) {
                        func(it.bytes())
                    } else
                        func(null)
                }, {
                    func(null)
                })
        )
    }

    /**
     * Failures reach `activityCallBack.Error` and successes reach `Complete`, both on the main
     * thread.
     */
    fun LoginUser(
        registerPacket: RegisterPacket, activityCallBack: IActivityCallBack<UserMetaData>
    ) {
        Log.d(TAG, "GetAppMetadata: Called")
        // Offline, the caller gets a `ConnectException` carrying the localized no-network message,
        // and no request is sent.
        if (!isConnectedToInternet()) {
            activityCallBack.Error(
                ConnectException(
                    context.getString(
                        R.string.nonetwork
                    )
                )
            )
            return
        }

        plMetadataService.loginUser(registerPacket)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activityCallBack.Complete(it)
            }, { 
                activityCallBack.Error(it)
                Log.e(TAG, "GetAppMetadata: ", it)
            })
    }



    /**
     * The callback pair runs on the main thread. `GetAccounts()` already returns an empty list
     * when offline, so in that case `onComplete` gets an empty list, not `onError`.
     */
    fun getAllAccounts(
        onComplete: (List<PLBusinessPayload>) -> Unit,
        onError: () -> Unit
    ) {
        // `blockingSingle()` waits for `GetAccounts` inside `fromCallable`, so the wait happens on
        // the IO thread chosen just below.
        Observable.fromCallable {
            GetAccounts().blockingSingle()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onComplete(it)
            }, {
                onError()
            })
    }

    /**
     * The request is only made while connected. A success with a null body does not invoke the
     * callback, and an error passes null.
     */
    fun GetAppMetadata(metadata: (UserMetaData?) -> Unit) {
        if (isConnectedToInternet()) {
            plMetadataService.getAppMetadata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        metadata(it)
                    }
                }, {
                    metadata(null)
                })
        }
    }

    fun isConnectedToInternet(): Boolean {
        return NetworkConnectivity(context).isNetworkConnected(
        )
    }

    /**
     * `CompositeDisposable.dispose()` is final. Subscriptions later added to `disposables` are
     * disposed immediately, so the tracked methods no longer deliver results on this instance.
     */
    fun ClearDisposables() {
        disposables.dispose()
    }

    fun SendSupportTicket(
        message: String?,
        notificationHelper: NotificationHelper?,
        runnable: Runnable?
    ) {
        // Always sends with `isSilent` set to false.
        SendSupportTelemetryInternal(message, false, notificationHelper, runnable)
    }

    fun SendSupportTelemetryInternal(
        message: String?,
        isSilent: Boolean?,
        notificationHelper: NotificationHelper?,
        runnable: Runnable?
    ) {
        // Offline, a no-network error toast is shown on the root activity and no ticket is sent.
        if (!isConnectedToInternet()) {
            helper.ShowAppToast(
                (R.string.nonetwork),
                ToastType.Error,
                appSettingsHelper.rootActivity
            )
            return
        }
        // The device properties are copied into a new table so the keys added below go into this
        // copy, not into the map `deviceProps` returns.
        val hm: Hashtable<String, String?> = Hashtable()
        val oldHm = appSettingsHelper.deviceProps
        for (e in oldHm.entries) {
            hm.put(e.key, e.value)
        }
        val fb = FirebaseMessaging.getInstance()
        // Getting the messaging token is asynchronous. Whether it succeeds or fails, the ticket is
        // sent once, with either the token or the failure message under "fbtoken".
        fb.token
            .addOnSuccessListener {
                hm["fbtoken"] = it
                SendLogWithTicket(message, hm, notificationHelper, runnable)
            }
            .addOnFailureListener {
                hm["fbtoken"] = it.message
                SendLogWithTicket(message, hm, notificationHelper, runnable)
            }

    }

    /**
     * Builds a single JSON map of the message, database file sizes and most shared preferences,
     * then posts it as a support ticket.
     */
    private fun SendLogWithTicket(
        message: String?,
        map: MutableMap<String, String?>,
        notificationHelper: NotificationHelper?,
        runnable: Runnable?
    ) {
        map["message"] = message
        val dbFilesWithSizes = fileHelper.GetAllDBFilesWithSizes()
        // Each database file becomes its own key with a "DB-" prefix; for example, a file
        // "ledger.db" with size value "2 MB" becomes `"DB-ledger.db" -> "2 MB"`.
        for (kv in dbFilesWithSizes) {
            map["DB-" + kv.key] = kv.value
        }
        // Stored credentials and the PIN stay out of the ticket.
        val listOfSkipKey= listOf<String>("skusdetails","usermetadata","tempusercreds","CURRENT_USER_PIN")
        // Preferences are written last, so a preference with the same name as an earlier key (such
        // as "message") replaces it. Null preference values become the text "null".
        for (kv in sharedPreferences.all) {
            if(!listOfSkipKey.contains(kv.key))
                map[kv.key] = kv.value.toString()
            else{
                Log.d(TAG, "SendLogWithTicket: ")
            }
        }
        val sentLogs = gson.toJson(map)
        supportClient.createTicket(sentLogs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                helper.showNotificationFromApp(
                    context.getString(R.string.contact_support),
                    context.getString(R.string.ticketsubmitted)
                )

                // `runnable` runs on both success and failure, so callers can use it as a
                // completion hook. Only success shows the "ticket submitted" notification.
                runnable?.run()

            }, { 
                runnable?.run()
            })
    }

    fun RegisterUser(
        registerPacket: RegisterPacket, activityCallBack: IActivityCallBack<RegistrationResponse>
    ) {
        Log.d(TAG, "RegisterUser: "+gson.toJson(registerPacket))
        if (!isConnectedToInternet()) {
            activityCallBack.Error(
                ConnectException(
                    context.getString(
                        R.string.nonetwork
                    )
                )
            )
            return
        }

        // Has the same offline behavior as `LoginUser`: a `ConnectException` with the no-network
        // text is reported and no request is made.
        plMetadataService.registeruser(registerPacket)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activityCallBack.Complete(it)
            }, {
                activityCallBack.Error(it)
            })
    }

    /**
     * Runs synchronously through `execute()`, so it must be called off the main thread. A body
     * gives status 0 with the raw, uncompressed bytes; a missing body or any exception gives null.
     */
    fun InitiateTransferRestore(
        userid: String?,
        pin: String?,
        aid: String?,
        did: String?,
        fbtk: String?
    ): BackupFileModel? {
        try {
            val response = plDataService.getDatapackForTransfer(
                aid,
                userid,
                pin,
                did,
                fbtk
            )
                .execute()

            if (response.body() != null) {
                val data = response.body()!!.bytes()
                return BackupFileModel()
                    .setData(data)
                    .setStatus(0)
            }
        } catch (e: Exception) {
            helper.LogException(e)
        }

        return null

    }

    /**
     * Synchronous, like the other `execute()` calls. Results: offline → null; 404 → status 0; 409
     * → status 1; a body → gunzipped data with status -1; anything else, including an exception, →
     * status 2.
     */
    fun ReceiveDatabackup(aid: String?): BackupFileModel? {
        if (!isConnectedToInternet())
            return null

        try {
            val response = plDataService.getDatapack(aid).execute()
            if (response.code() == 404) {
                return BackupFileModel().setData(null).setStatus(0)
            }
            if (response.code() == 409) {
                return BackupFileModel().setData(null).setStatus(1)
            }
            // The body is expected to be gzip data, matching what `InitiateDatabackup` compresses
            // before upload. A body that is not gzip throws and ends in status 2.
            if (response.body() != null) {
                val data = response.body()!!.bytes()
                val uncompressed = Compressor().gzipUncompress(data)
                return BackupFileModel().setData(uncompressed).setStatus(-1)
            }


        } catch (e: Exception) {

            helper.LogException(e)

        }
        return BackupFileModel().setData(null).setStatus(2)

    }

    /**
     * Applies the same status mapping as `ReceiveDatabackup` to the datapack identified by `aid`
     * and `puid`.
     */
    fun ReceiveSuDatabackup(aid: String?, puid: String?): BackupFileModel? {
        if (!isConnectedToInternet())
            return null

        try {
            val response = plDataService.getSuDatapack(aid, puid).execute()
            if (response.code() == 404) {
                return BackupFileModel().setData(null).setStatus(0)
            }
            if (response.code() == 409) {
                return BackupFileModel().setData(null).setStatus(1)
            }
            if (response.body() != null) {
                val data = response.body()!!.bytes()
                val uncompressed = Compressor().gzipUncompress(data)
                return BackupFileModel().setData(uncompressed).setStatus(-1)
            }


        } catch (e: Exception) {

            helper.LogException(e)

        }
        return BackupFileModel().setData(null).setStatus(2)

    }

    /**
     * There is no connectivity check here; an offline failure reaches `activityCallBack.Error`.
     */
    fun SaveBusiness(
        business: PLBusinessPayload?, activityCallBack: IActivityCallBack<String>
    ) {


        plMetadataService.addBusiness(business)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activityCallBack.Complete(it)
            }, {
                activityCallBack.Error(it)
            })
    }

    /**
     * Offline, this emits one empty list at once. Otherwise the service's single result is
     * converted to an `Observable` that subscribes on IO. No main-thread hop is added, so callers
     * choose where to observe.
     */
    fun GetAccounts(): Observable<List<PLBusinessPayload>> {
        return if (!isConnectedToInternet()) {
            Observable.just(java.util.ArrayList())
        } else {
            plMetadataService.getAccounts().subscribeOn(Schedulers.io())
                .toObservable()
        }
    }

    /**
     * Has no offline check or fallback, so errors reach the subscriber.
     */
    fun GetAllAccounts(): Observable<Map<String, Map<String, String>>> {
        return plMetadataService.getAllAccounts().subscribeOn(Schedulers.io()).toObservable()

    }

    /**
     * The server's deleted flag is passed through, and errors become false.
     */
    fun DeleteBusiness(businessId: String, callback: (Boolean) -> Unit) {

        plMetadataService.deleteBusiness(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isDeleted ->
                callback(isDeleted)
            }, {
                callback(false)
            })
    }

    /**
     * Returns the request without subscribing, so nothing is sent until the caller subscribes. The
     * payload goes as UTF-8 `text/plain`, with the account id from app settings as the first
     * argument.
     */
    fun InitiatePartyTransfer(uuid: String?, payload: String): Single<String> {
        return plDataService.sendPartyPackForTransfer(
            appSettingsHelper.accountIdForHeader,
            uuid,
            RequestBody.create("text/plain".toMediaTypeOrNull(), payload.toByteArray())
        )
    }

    /**
     * Returns the service's `Single` as is; the caller subscribes and chooses schedulers.
     */
    fun InitiatePartyTransferRestore(uuid: String): Single<PartyTransferPayload> {
        return plDataService.getPartypackForTransfer(
            partyid = uuid
        )!!
    }

    fun SendIobData(
        data: InterestOnBalance,
        customer: String,
        ledgerentry: String,
        callback: (Boolean) -> Unit
    ) {
        if (!isConnectedToInternet())
            return
        // The interest data, customer and ledger entry are combined into one `IoBPayload` before
        // sending.
        val payload = IoBPayload.from(data, customer, ledgerentry)
        disposables.add(plFunctionService.sendIob(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
        )
    }

    /**
     * Connected sends put the server's boolean or false into the callback.
     */
    fun SendPurchaseData(pm: PurchaseModel, callback: (Boolean) -> Unit) {
        if (!isConnectedToInternet())
            return
        disposables.add(
            plFunctionService.updatePurchaseData(pm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(it)
                }, {
                    callback(false)
                })
        )
    }

    /**
     * `runnable` runs only on success; a failure is logged and nothing else happens.
     */
    fun DeletePLAccount( runnable: Runnable) {
        plMetadataService.deleteaccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              runnable.run()
            }, {
                Log.e(TAG, "DeletePLAccount: ",it )
            })
    }

    /**
     * `callback` takes no result and runs only on success; errors are just logged.
     */
    fun changePin(pin: String, callback: () -> Unit) {
        plMetadataService.change(pin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback()
            }, {
                Log.d(TAG, "changePin: ")
            })
    }

    /**
     * Returns the unsubscribed `Single`, so scheduling is left to the caller.
     */
    fun getLiveMessage(did: String): Single<FBNotification> {
        return supportClient.getLiveMessage(did)
    }

    /**
     * The callback gets the server's string map, or null on any error.
     */
    fun sendReminder(reminder: ReminderPayload, callback: (HashMap<String, String>?) -> Unit) {
        plFunctionService.addReminder(reminder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                Log.d(TAG, "addReminder: ")
                callback(null)
            })
    }

    /**
     * The callback gets the stored reminder, or null on any error.
     */
    fun getReminder(id: String, callback: (ReminderPayload?) -> Unit) {
        plFunctionService.getReminder(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                Log.d(TAG, "addReminder: ")
                callback(null)
            })
    }

    /**
     * The callback gets the server's boolean, or false on any error.
     */
    fun deleteReminder(id: String, callback: (Boolean) -> Unit) {
        plFunctionService.deleteReminder(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                Log.d(TAG, "addReminder: ")
                callback(false)
            })
    }

    /**
     * Blocks inside the `ioThread` block and calls `callback` from there, without switching to
     * `AndroidSchedulers.mainThread()`. Callers should not assume the main thread.
     */
    fun updateReminderStatus(id: String, status: Int, callback: (Boolean) -> Unit) {
        ioThread {
            callback(try { plFunctionService.updateReminderStatus(id, status).blockingGet() } catch (e: Exception) { false })
        }
    }

    /**
     * The server's boolean is passed through, and errors become false.
     */
    fun signOut(callback: (Boolean) -> Unit) {
        plMetadataService.signOutUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    fun getUsers(callback: (List<SharedUser>) -> Unit) {
        plMetadataService.getAllSharedUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null list from the service is turned into an empty one, and so is any error.
                callback(it ?: listOf())
            }, {
                callback(listOf())
            })
    }

    fun updateUser(user: SharedUser, callback: (Boolean) -> Unit) {
        plMetadataService.updateSharedUser(user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success means the server returned exactly this user's id. Any other returned
                // value gives false.
                callback(it == user.userId)
            }, {
                callback(false)
            })
    }

    fun deleteUser(user: SharedUser, callback: (Boolean) -> Unit) {
        // The user is identified by email here, not by `userId`.
        plMetadataService.deleteUserById(user.email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    fun emailSharedUser(user: SharedUser, callback: (Boolean) -> Unit) {
        plMetadataService.sendSharedUserEmail(user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    fun saveUser(user: SharedUser, callback: (Boolean) -> Unit) {
        plMetadataService.addSharedUser(user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any non-empty string from the server counts as saved; for example, "u42" gives
                // true and "" gives false.
                callback(it.length > 0)
            }, {
                callback(false)
            })
    }

    /**
     * The ids in `payload` are all set to the same `status`, and the server's boolean is passed to
     * the callback.
     */
    fun updateSharedEntityStatus(payload: List<String>, status: Int, callback: (Boolean) -> Unit) {
        entrySyncService.updateSharedEntityStatus(payload, status)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })

    }

    /**
     * The callback gets the server's integer for the promo code, or -1 when the request fails.
     */
    fun updateLicenseWithPromoCode(code: String, callback: (Int) -> Unit) {
        plMetadataService.appPromoCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(-1)
            })
    }

    /**
     * On failure the callback gets an empty string, not null.
     */
    fun getReferralCode(callback: (String) -> Unit) {
        plFunctionService.getReferralCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback("")
            })
    }

    /**
     * The payload is forwarded as given. The callback runs inside the `ioThread` block with the
     * server's boolean, or false if the call throws.
     */
    fun initiateDesktopLogin(decodedPayload: String, callback: (Boolean) -> Unit) {
        ioThread{
            val outcome = try { plMetadataService.loginToDesktop(decodedPayload).blockingGet() } catch (e: Exception) { false }
            callback(outcome)
        }
    }

    /**
     * Any failure becomes an empty list, and the callback runs inside the `ioThread` block.
     */
    fun getWhatsNew(callback: (List<WhatsNewPayload>) -> Unit) {
        ioThread {
            callback(try { plMetadataService.getWhatsNew().blockingGet() } catch (e: Exception) { listOf<WhatsNewPayload>() })
        }
    }

    /**
     * Any failure becomes an empty list, and the callback runs inside the `ioThread` block.
     */
    fun getSystemCustomFields(callback: (List<CustomFieldMetadata>) -> Unit){
        ioThread{
            callback(try { plMetadataService.getcfs().blockingGet() } catch (e: Exception) { listOf<CustomFieldMetadata>() })
        }
    }

    /**
     * Synchronous: the callback runs on the caller's thread after the upload finishes, so this
     * must not be called on the main thread.
     */
    fun InitiateDatabackup(businessId: String?, bs: ByteArray?, func: (Boolean) -> Unit) {
        try {
            // On an emulator nothing is compressed or sent: the thread sleeps three seconds and
            // then reports true.
            if (deviceMetadataHelper.isEmulator()) {
                Thread.sleep(3000)
                func(true)
                return
            }

            // The backup is gzip-compressed before upload, the counterpart of the gunzip in
            // `ReceiveDatabackup`. Any 2xx response counts as success.
            val compressed = Compressor().gzipCompress(bs)
            val requestBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), compressed)
            func(plDataService.sendDatapack(businessId, requestBody).execute().isSuccessful)

        } catch (e: Exception) {
            func(false)
            e.printStackTrace()
            helper.LogException(e)
        }
    }

    /**
     * `ts` is passed through to the service. Errors give an empty list, and the callback runs
     * inside the `ioThread` block.
     */
    fun GetAllNotifications(ts: Long, callback: (List<UserNotification>) -> Unit) {
        ioThread {
            val notifications = try { plFunctionService.getNotifications(ts).blockingGet() } catch (e: Exception) { listOf<UserNotification>() }
            callback(notifications)
        }
    }

    /**
     * A thrown error counts as false, and the callback runs inside the `ioThread` block.
     */
    fun DeleteNotification(id: String, callback: (Boolean) -> Unit) {
        ioThread {
            val status = try { plFunctionService.deleteNotification(id).blockingGet() } catch (e: Exception) { false }
            callback(status)
        }
    }

    /**
     * The data string is posted as is, and the server's boolean or false reaches the callback on
     * the main thread.
     */
    fun updateAnalytics(data: String, callback: (Boolean) -> Unit) {
        plFunctionService.postAnalytics(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    fun updateSettings(data: String, callback: (Boolean) -> Unit) {
        plFunctionService.postSettings(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               callback(it)
            }, {
                callback(false)
            })
    }

    fun updateFilterSettings(data: String, callback: (Boolean) -> Unit){
        plFunctionService.postFilterSettings(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    /**
     * An empty list stands for both "no devices" and a failed request.
     */
    fun getDevices(callback: (List<DeviceDto>) -> Unit){
        plMetadataService.getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(listOf())
            })
    }

    /**
     * The server's boolean is passed through, and errors become false.
     */
    fun sendDeviceSyncMode(did: String, mode: String, callback: (Boolean) -> Unit){
        plMetadataService.sendDeviceSyncMode(did, mode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                callback(false)
            })
    }

    fun deleteDevice(did: String, callback: (Boolean) -> Unit){
        plMetadataService.deleteDevice(did)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any successful response counts as deleted; only an error gives false.
                callback(true)
            }, {
                callback(false)
        })
    }

}

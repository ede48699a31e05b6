/*
 * Declares Retrofit routes for account features: referral code, purchase records, account images
 * and typed content uploads, notifications, settings, reminders, IoB data and weekly analytics.
 * Every method returns an RxJava Single, so each request runs when subscribed and yields one value
 * or an error.
 */
package data

import com.e8.api.IoBPayload
import com.e8.common.api.ReminderPayload
import com.e8.common.api.UserNotification
import io.reactivex.Single
import models.PurchaseModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PlFunctionService {
    @GET("account/referralcode")
    fun getReferralCode(): Single<String>


    @POST("purchase")
    fun updatePurchaseData(@Body purchaseData: PurchaseModel): Single<Boolean>

    /**
     * Multipart requires the caller to build the part as a MultipartBody.Part, including its name
     * and media type.
     */
    @Multipart
    @POST("content/accountimage/{id}")
    fun addAccountImage(@Path("id") id: String, @Part contentPayload: MultipartBody.Part): Single<String>


    @GET("content/accountimage/{id}")
    fun getAccountImage(@Path("id") id: String): Single<ResponseBody>


    /**
     * The entity id travels in the eid header, while type picks the route segment. The response
     * body is returned unparsed.
     */
    @Multipart
    @POST("content/{type}")
    fun addContent(@Path("type") type: String, @Part contentPayload: MultipartBody.Part,@Header("eid") entityId:String): Single<ResponseBody>


    @GET("content/{type}/{id}")
    fun getContent(@Path("type") type: String, @Path("id") id: String): Single<ResponseBody>


    /**
     * ts is a Long written into the path as decimal text.
     */
    @GET("notifications/{ts}")
    fun getNotifications(@Path("ts") ts: Long): Single<List<UserNotification>>


    @DELETE("notifications/{id}")
    fun deleteNotification(@Path("id") id: String): Single<Boolean>


    /**
     * The settings payload is passed as a String body rather than a typed object.
     */
    @POST("settings")
    fun postSettings(@Body data: String): Single<Boolean>


    @POST("settings/filters")
    fun postFilterSettings(@Body data: String): Single<Boolean>

    @POST("reminder/{id}/{status}")
    fun updateReminderStatus(@Path("id") id: String, @Path("status") status: Int): Single<Boolean>

    /**
     * The content type is fixed to JSON here, and the reply is a nullable map of string pairs.
     */
    @POST("reminder")
    @Headers("Content-Type: application/json")
    fun addReminder(@Body reminderPayload: ReminderPayload): Single<HashMap<String, String>?>


    @GET("reminder/{id}")
    fun getReminder(@Path("id") id: String): Single<ReminderPayload?>


    @DELETE("reminder/{id}")
    fun deleteReminder(@Path("id") id: String): Single<Boolean>


    @POST("iob")
    fun sendIob(@Body iobData: IoBPayload?): Single<Boolean>

    @POST("analytics/weekly")
    fun postAnalytics(@Body purchaseData: String): Single<Boolean>


}

/*
 * Declares Retrofit routes for account metadata: app metadata, businesses, devices and their sync
 * mode, custom fields, and PIN change and recovery. It also covers what's new, registration, login
 * and sign-out, shared users, promo codes and account deletion. Every method returns an RxJava
 * Single that emits one result or an error when subscribed. Several POST and PATCH routes set a
 * JSON Content-Type header explicitly.
 */
package data

import com.e8.common.api.WhatsNewPayload
import com.e8.common.models.SharedUser
import com.e8.dtos.DeviceDto
import com.e8.dtos.UserMetaData
import com.e8.dtos.business.PLBusinessPayload
import com.e8.entities.dbEntities.CustomFieldMetadata
import io.reactivex.Single
import models.RegisterPacket
import models.RegistrationResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PlMetadataService {

    @GET("metadata")
    @Headers("Content-Type: application/json")
    fun getAppMetadata(): Single<UserMetaData>


    /**
     * The result is a map of string-keyed maps, and the server's JSON decides its shape.
     */
    @GET("data/metadata/all")
    fun getAllAccounts(): Single<Map<String, Map<String, String>>>

    @GET("settings/devices")
    fun getDevices(): Single<List<DeviceDto>>

    /**
     * Both the device id and the mode are String path segments, not typed values.
     */
    @PUT("settings/device/{id}/sync/mode/{mode}")
    fun sendDeviceSyncMode(@Path("id") id: String, @Path("mode") mode: String): Single<Boolean>

    @GET("business")
    fun getAccounts(): Single<List<PLBusinessPayload>>

    @Headers("Content-Type: application/json")
    @POST("business")
    fun addBusiness(@Body userAccounts: PLBusinessPayload?): Single<String>

    @Headers("Content-Type: application/json")
    @POST("settings/cf")
    fun sendCf(@Body payload: CustomFieldMetadata): Single<Boolean>

    @GET("settings/cf")
    fun getcfs(): Single<List<CustomFieldMetadata>>


    @DELETE("business/{id}")
    fun deleteBusiness(@Path("id") id: String): Single<Boolean>

    @DELETE("settings/device/{id}")
    fun deleteDevice(@Path("id") id: String): Single<Boolean>

    /**
     * The new PIN is placed in the URL path of a GET request.
     */
    @GET("changepin/{pin}")
    fun change(@Path("pin") pin: String): Single<Boolean>


    /**
     * The userid argument is sent under the header name email.
     */
    @GET("forgotpin/email")
    fun sendPintoEmail(@Header("email") userid: String): Single<Boolean>

    /**
     * Phone recovery sends both the user id and the country code as headers.
     */
    @GET("forgotpin/phone")
    fun sendPintoPhone(@Header("userid") userid: String, @Header("countrycode") countrycode: String): Single<Boolean>

    @GET("settings/whatsnew")
    fun getWhatsNew(): Single<List<WhatsNewPayload>>

    //region login,logout, registeration
    @Headers("Content-Type: application/json")
    @POST("register/android")
    fun registeruser(@Body packet: RegisterPacket): Single<RegistrationResponse>

    /**
     * Login posts the same RegisterPacket used for registration but returns UserMetaData instead
     * of a RegistrationResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("login")
    fun loginUser(@Body packet: RegisterPacket): Single<UserMetaData>

    @Headers("Content-Type: application/json")
    @POST("signout")
    fun signOutUser(): Single<Boolean>

    /**
     * The packet is sent as a String body rather than a typed object.
     */
    @POST("desktoplogin")
    fun loginToDesktop(@Body packet: String): Single<Boolean>

    //endregion

    //region Sharedusers
    @Headers("Content-Type: application/json")
    @POST("users/add")
    fun addSharedUser(@Body user: SharedUser): Single<String>


    /**
     * Update uses PATCH while add uses POST; both take a SharedUser body and return a String.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/update")
    fun updateSharedUser(@Body user: SharedUser): Single<String>


    /**
     * The list itself is nullable, so callers must handle a null result as well as an empty list.
     */
    @GET("users/all")
    fun getAllSharedUsers(): Single<List<SharedUser>?>


    @DELETE("users/{id}")
    fun deleteUserById(@Path("id") id: String): Single<Boolean>


    @Headers("Content-Type: application/json")
    @POST("users/sendemail")
    fun sendSharedUserEmail(@Body user: SharedUser): Single<Boolean>

    //endregion


    @Headers("Content-Type: application/json")
    @POST("purchase/promocode/{code}")
    fun appPromoCode(@Path("code") code: String): Single<Int>

    /**
     * Returns the raw response body rather than a parsed value.
     */
    @POST("account/delete")
    fun deleteaccount(): Single<ResponseBody>

}

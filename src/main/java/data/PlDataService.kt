/*
 * Declares Retrofit routes for downloading and uploading whole data packs per account and for
 * transferring accounts or single parties. Pack routes return Call, which the caller must execute
 * or enqueue itself. Party transfer routes return RxJava Single.
 */
package data

import com.e8.dtos.PartyTransferPayload
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PlDataService {

    @GET("data/{accountId}")
    fun getDatapack(@Path("accountId") accountId: String?): Call<ResponseBody>

    @POST("data/{accountId}")
    fun sendDatapack(@Path("accountId") accountId: String?,  @Body file:RequestBody): Call<Boolean>

    @GET("data/su/{accountId}")
    fun getSuDatapack(@Path("accountId") accountId: String?, @Header("puid") email: String?): Call<ResponseBody>


    /**
     * Transfer credentials travel as request headers rather than in the path or body.
     */
    @GET("transfer/{accountId}")
    fun getDatapackForTransfer(@Path("accountId") accountId: String?, @Header("uid") email: String?,
                               @Header("pin") pin: String?,
                               @Header("src_did") did: String?  ,@Header("fbtk") fbtk: String?  ): Call<ResponseBody>

    /**
     * The return type is nullable, so callers must handle a null Single as well as an error.
     */
    @GET("transfer/party/{Id}")
    fun getPartypackForTransfer(@Path("Id") partyid: String): Single<PartyTransferPayload>?


    @POST("transfer/party/{Id}")
    fun sendPartyPackForTransfer(@Header("src_aid") aid:String?,@Path("Id") partyid: String?,  @Body file:RequestBody): Single<String>


}

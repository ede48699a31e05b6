/*
 * Declares Retrofit routes under tx/entries for posting, listing and updating shared entries and
 * for fetching a receipt body. Each returns an RxJava Single that emits one result or an error.
 */
package data

import com.e8.api.PLEntry
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EntrySyncService {

    @POST("tx/entries/add")
    fun postEntry(@Body entry: PLEntry): Single<Int>

    @POST("tx/entries/add/{entryId}")
    fun postEntryById(@Path("entryId") entryId: String): Single<Int>

    @GET("tx/entries/my")
    fun getMySharedEntries(): Single<List<PLEntry>>

    @GET("tx/entries/all")
    fun getAllSharedEntries(): Single<List<PLEntry>>


    /**
     * Entry ids go in the body and the new status is a path segment, so one request carries all of
     * the listed ids.
     */
    @POST("tx/entries/updatestatus/{status}")
    fun updateSharedEntityStatus(@Body payload: List<String>, @Path("status") status: Int): Single<Boolean>

    @GET("tx/entries/content/{aid}/{id}")
    fun getSuReceipt(@Path("aid") aid: String, @Path("id") id: String, @Header("suid") userId: String): Single<ResponseBody>


}

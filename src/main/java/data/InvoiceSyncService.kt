/*
 * Mirrors the entry sync routes for invoices under tx/invoice, with the same method names and
 * types, so calls against either interface have the same shape.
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

interface InvoiceSyncService {

    @POST("tx/invoice/add")
    fun postEntry(@Body entry: PLEntry): Single<Int>

    @POST("tx/invoice/add/{entryId}")
    fun postEntryById(@Path("entryId") entryId: String): Single<Int>

    @GET("tx/invoice/my")
    fun getMySharedEntries(): Single<List<PLEntry>>

    @GET("tx/invoice/all")
    fun getAllSharedEntries(): Single<List<PLEntry>>


    @POST("tx/invoice/updatestatus/{status}")
    fun updateSharedEntityStatus(@Body payload: List<String>, @Path("status") status: Int): Single<Boolean>

    /**
     * The suid header carries the userId argument, while aid and id form the path.
     */
    @GET("tx/invoice/content/{aid}/{id}")
    fun getSuReceipt(@Path("aid") aid: String, @Path("id") id: String, @Header("suid") userId: String): Single<ResponseBody>


}

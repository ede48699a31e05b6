/*
 * One call fetches the live support message for the device id sent in a header. The other posts a
 * string body and emits the reply string.
 */
package data;

import entity.notifications.FBNotification;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PlSupportService {

    @GET("support/live")
    Single<FBNotification> getLiveMessage(
            @Header("did") String did
    );

    @POST("support")
    Single<String> createTicket(@Body String body);
}

/*
 * activate POSTs with five device and token values sent as request headers and emits the server's
 * Boolean reply as an RxJava Single.
 */
package data;

import io.reactivex.Single;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OmnicastService {
    @POST("api/v1/activate?code=YOUR_FUNCTION_KEY")
    Single<Boolean> activate(@Header("deviceid") String deviceId,
                             @Header("tvdeviceid") String tvDeviceId,
                             @Header("tvguid") String tvGuid,
                             @Header("fbtoken") String fbToken,
                             @Header("fbtokenactivator") String fbTokenActivator);
}

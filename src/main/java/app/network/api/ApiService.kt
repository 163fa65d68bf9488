/*
 * Declares the Retrofit endpoints the app calls. Every method POSTs a RequestData as the request
 * body and returns a Deferred wrapping the raw Retrofit Response, so callers await it and check
 * the HTTP status and body themselves. Non-2xx replies come back as a Response rather than as an
 * exception. Because of that return type, the Retrofit instance built from this interface needs a
 * call adapter that produces Deferred.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.ResponseBaseData
import com.peldarel.afp.model.response.ResponseData
import com.peldarel.afp.model.response.ResponseMissionData

import kotlinx.coroutines.Deferred

interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path;
     * UserCheck and HeadScan lack the api/ prefix that the other paths carry.
     */
    @POST("UserCheck")
    fun userCheck(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseBaseData>>
    @POST("api/HandleStoreCMD")
    fun handleStoreCommand(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseData>>

    @POST("HeadScan")
    fun headScan(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseBaseData>>

    @POST("api/Home")
    fun getHome(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>
    
    @POST("api/Member")
    fun getMember(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>

    @POST("api/Travel")
    fun getTravel(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>

    @POST("api/AFPAccount")
    fun getAfpAccount(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>

    /**
     * Same path, body and result type as handleStoreCommand, so a server change to that endpoint
     * affects both methods.
     */
    @POST("api/HandleStoreCMD")
    fun handleStoreCommandAgain(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseData>>

    @POST("api/Area")
    fun getArea(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>

    /**
     * Same path, body and result type as getArea, so both methods hit one endpoint.
     */
    @POST("api/Area")
    fun getAreaInfo(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>
    @POST("api/EC")
    fun getEc(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>

    /** Posts the version info and the app's URL list (28011607). */
    @POST("api/Version")
    fun getVersionInfo(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>

    /** Posts the push token (28011608). */
    @POST("api/Push")
    fun sendPushToken(
        @Body requestData: RequestData
    ): Deferred<Response<ResponseMissionData>>
}

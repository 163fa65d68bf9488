package app.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.ResponseBaseData
import com.peldarel.afp.model.response.ResponseData
import com.peldarel.afp.model.response.ResponseMissionData

import kotlinx.coroutines.Deferred as o0_2

/**
 * Every call posts a RequestData body. Relative paths resolve against the Retrofit base URL, so
 * UserCheck and HeadScan sit outside the api/ segment the other calls use.
 */
interface ApiService {
    @POST("UserCheck")
    fun userCheck(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseBaseData>>
    @POST("api/HandleStoreCMD")
    fun handleStoreCommand(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseData>>

    @POST("HeadScan")
    fun headScan(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseBaseData>>

    @POST("api/Home")
    fun getHome(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>
    
    @POST("api/Member")
    fun getMember(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    @POST("api/Travel")
    fun getTravel(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    @POST("api/AFPAccount")
    fun getAfpAccount(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /**
     * Posts to the same endpoint as handleStoreCommand, with the same body and response types.
     */
    @POST("api/HandleStoreCMD")
    fun handleStoreCommandAgain(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseData>>

    @POST("api/Area")
    fun getArea(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /**
     * Same endpoint and types as getArea.
     */
    @POST("api/Area")
    fun getAreaInfo(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>
    @POST("api/EC")
    fun getEc(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the version info and the app's URL list (28011607). */
    @POST("api/Version")
    fun getVersionInfo(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the push token (28011608). */
    @POST("api/Push")
    fun sendPushToken(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts logout (1109). */
    @POST("api/AFPAccount")
    fun logout(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts login, register, SMS code and password commands of the login screens. */
    @POST("api/AFPAccount")
    fun post(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts whether a phone is registered (1111). */
    @POST("api/AFPAccount")
    fun checkPhone(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the command its caller puts in the header (1203, 1208, 1510, 1516, 1506). */
    @POST("api/EC")
    fun request(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts voucher detail (1206). */
    @POST("api/EC")
    fun requestDetail(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the favourites kept on the server, at login (1511). */
    @POST("api/Member")
    fun requestMissionData(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the favourites kept on the server (1511). */
    @POST("api/Member")
    fun queryFavourite(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts adding or removing a favourite (1511). */
    @POST("api/Member")
    fun addFavourite(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts my favourites (1511). */
    @POST("api/Member")
    fun getFavorite(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the home sections and the product list (1012, 1021, 1022, 1110, 1202). */
    @POST("api/Home")
    fun postRequest(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the mall and the cart count (1201, 1204). */
    @POST("api/EC")
    fun postShoppingRequest(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the mall and the cart (1201, 1204). */
    @POST("api/EC")
    fun getMissionData(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the cart (1204). */
    @POST("api/EC")
    fun send(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts redeeming a voucher (1510). */
    @POST("api/EC")
    fun checkVoucher(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts finding vouchers (1207). */
    @POST("api/EC")
    fun findCoupon(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts my services (1110, 1108). */
    @POST("api/Member")
    fun call(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the stores around a location (1401). */
    @POST("api/Area")
    fun getExploreArea(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts a merchant page (1403). */
    @POST("api/Area")
    fun getMerchantInfo(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts notifications (1517). */
    @POST("api/Member")
    fun getNotificationList(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts one notification (1517). */
    @POST("api/Member")
    fun getNotificationDetail(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts the unread alert status (1031). */
    @POST("api/Member")
    fun cancelAlertStatus(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>

    /** Posts points and games (1509, 1702). */
    @POST("api/Member")
    fun sendRequest(
        @Body requestData: RequestData
    ): o0_2<Response<ResponseMissionData>>
}

/*
 * Adds headers to each outgoing request and then passes it down the chain: three fixed device
 * values, plus the token, command and position taken from a HeaderModel. setModel must be called
 * before the first request, because model is lateinit and reading it earlier throws.
 */
package app.network

import com.peldarel.afp.MyApplication
import com.peldarel.afp.model.HeaderModel
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    private lateinit var model: HeaderModel

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder: Request.Builder

        requestBuilder = original.newBuilder()
            .header("xEyes_DeviceType", "2")
            .header("xEyes_DeviceCode", MyApplication.deviceCode)
            .header("xEyes_APPMode", "2")

        // Authorization holds the model's customerInfo as text.
        requestBuilder.header("Authorization", model.customerInfo.toString())
        requestBuilder.header("xEyes_Command", model.command)
        requestBuilder.header("xEyes_X", model.position_x.toString())
        requestBuilder.header("xEyes_Y", model.position_y.toString())
        requestBuilder.header("Content-Type", "application/json;charset=UTF-8")

        // POST sets its original method and body again; any other method keeps what newBuilder
        // carried over.
        if (original.method == "POST") {
            requestBuilder.method(original.method, original.body)
        } else if (original.method == "GET") {
        }


        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    fun setModel(model: HeaderModel) {
        this.model = model
    }
}

/*
 * Builds Retrofit services against a single base URL, with Gson conversion and a coroutine call
 * adapter. Every service gets a fresh OkHttp client whose header interceptor holds the caller's
 * HeaderModel. The header interceptor is added before the logging one, so the logged request
 * already has the added headers, with Authorization redacted.
 */
package app.network

import com.peldarel.afp.model.HeaderModel
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ServiceFactory(private val baseUrl: String) {

    /**
     * Synchronized on this factory, so concurrent callers build clients one at a time, and each
     * still gets its own interceptor.
     */
    @Synchronized
    private fun createClient(model: HeaderModel): OkHttpClient {

        // Each client gets its own interceptor holding its model, so calls that overlap keep
        // their own headers (the command among them).
        val headerInterceptor = HeaderInterceptor()
        headerInterceptor.setModel(model)

        return buildClient(headerInterceptor)
    }

    private fun buildClient(headerInterceptor: HeaderInterceptor): OkHttpClient {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the access token out of the request log
        loggingInterceptor.redactHeader("Authorization")

        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * A new Retrofit and client are built on each call, so services are never shared between
     * callers.
     */
    fun <S> createService(serviceClass: Class<S>, headerModel: HeaderModel): S {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(createClient(headerModel))
            .build()
        return retrofit.create(serviceClass)
    }

}

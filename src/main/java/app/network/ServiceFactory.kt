package app.network

import com.peldarel.afp.model.HeaderModel
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ServiceFactory(private val baseUrl: String) {

    private val headerInterceptor = HeaderInterceptor()

    @Synchronized
    private fun createClient(model: HeaderModel): OkHttpClient {

        // The model is stored on the one interceptor this factory owns. Synchronized so that
        // setting the model and building the client are not interleaved between threads.
        headerInterceptor.setModel(model)

        return buildClient(headerInterceptor)
    }

    private fun buildClient(headerInterceptor: HeaderInterceptor): OkHttpClient {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the access token out of the request log
        loggingInterceptor.redactHeader("Authorization")

        // Application interceptors run in the order added, so the log shows the headers
        // HeaderInterceptor has just added.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Each call builds a new Retrofit instance and a new OkHttpClient.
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

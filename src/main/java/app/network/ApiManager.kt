package app.network

import app.network.api.ApiService
import com.peldarel.afp.model.HeaderModel

object ApiManager {

    /**
     * setBaseUrl must run before getApi, or this lateinit property throws.
     */
    private lateinit var factoryApp: ServiceFactory
    /**
     * Retrofit requires a base URL ending in "/". The system property afp.api.url points it at
     * another server (the local one in stubs/server for runs and tests).
     */
    private val defaultFactory = ServiceFactory(System.getProperty("afp.api.url", "https://api.example/"))

    private fun <S> createServiceWithFactory(serviceClass: Class<S>, headerModel: HeaderModel): S {
        return this.factoryApp.createService(serviceClass, headerModel)
    }

    private fun <S> createDefaultService(serviceClass: Class<S>, headerModel: HeaderModel): S {
        return this.defaultFactory.createService(serviceClass, headerModel)
    }

    fun getApi(headerModel: HeaderModel = HeaderModel()): ApiService {
        return createServiceWithFactory(
            ApiService::class.java,
            headerModel
        )
    }

    /**
     * With no argument, an empty HeaderModel supplies the headers.
     */
    fun getDefaultApi(headerModel: HeaderModel = HeaderModel()): ApiService {
        return createDefaultService(
            ApiService::class.java,
            headerModel
        )
    }

    fun setBaseUrl(apiUrl: String) {
        factoryApp = ServiceFactory(apiUrl)
    }
}

/*
 * A base view model with a coroutine scope on the main dispatcher, a Job and an exception handler.
 * An uncaught failure in a launched coroutine prints its stack trace and posts a fixed two-line
 * message to errorMessage. The scope is cancelled in onCleared, so pending work stops once the
 * view model is discarded.
 */
package app.base

import androidx.lifecycle.ViewModel
import util.SingleLiveEvent
import com.peldarel.afp.model.response.ResponseMissionData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

open class ScopedViewModel : ViewModel()  {

            val errorMessage = SingleLiveEvent<String>()
            val verificationData = SingleLiveEvent<ResponseMissionData.VerificationData>()
            val error = SingleLiveEvent<Any>()
    private val exceptionHandler: CoroutineExceptionHandler = ErrorHandler(this)

            /**
             * launch calls without a dispatcher run on the main thread.
             */
            val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job() + exceptionHandler)

    private class ErrorHandler(private val scopedViewModel: ScopedViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // postValue can be called from any thread, and the handler may run on an IO thread.
            scopedViewModel.errorMessage.postValue(
                ("請檢查網路連線") + "\n" + "並重新啟動 Mobii!"
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops pending requests, so their main-thread blocks do not update
        // LiveData after the view model is cleared.
        scope.cancel()
    }
}

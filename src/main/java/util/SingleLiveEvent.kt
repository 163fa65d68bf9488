package util

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData whose value is handed out once: after an observer has received it, a new
 * observer (e.g. after a configuration change) does not see it again. A value set off the main
 * thread, as the coroutine error handlers do, is posted to the main thread.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(t)
            return
        }
        pending.set(true)
        super.setValue(t)
    }
}

package app.auth

import util.SingleLiveEvent

/** Other names of [SingleLiveEvent], as the screens and view models declare their events. */
typealias LiveEvent<T> = SingleLiveEvent<T>

typealias LoginViewModel<T> = SingleLiveEvent<T>

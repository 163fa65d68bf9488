package com.peldarel.afp

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import playservices.PlayServicesMap
import playservices.PlayServicesToken

/*
 * Google Play services' part of the host, which these machines lack: it hands the app the stand-ins of stubs/android
 * (playservices/) where Play services would. Registered for every run, tests and launcher, in robolectric.properties.
 */

/** A MapView's map: Play services makes one a view and calls the registered callback on the main thread. */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    val map by lazy { PlayServicesMap() }

    @Implementation
    protected fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map.map) }
    }
}

/** The push token that Firebase Messaging asks Play services for. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    protected fun getToken(): Task<String> = PlayServicesToken.token(RuntimeEnvironment.getApplication())
}

// Stand-in for the map Google Play services hands a MapView's OnMapReadyCallback (Play services is a host these
// machines lack; the maps library is served): a GoogleMap that draws nothing and keeps the markers put on it. The
// host hands it to the callback that getMapAsync registers (src/test/java/com/peldarel/afp/PlayServicesShadows.kt).
package playservices

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** One map, with the camera and icon factories the map classes need (Play services sets them up with its maps). */
class PlayServicesMap {
    /** The markers on the map now, in the order they were added (clear() empties it). */
    val markers = mutableListOf<MarkerOptions>()

    val map: GoogleMap

    init {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { _, args -> ObjectWrapper.wrap(args?.firstOrNull() ?: Unit) })
        BitmapDescriptorFactory.zza(proxy(zzk::class.java) { _, args -> ObjectWrapper.wrap(args?.firstOrNull() ?: Unit) })
        map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "addMarker" -> {
                    markers += args!![0] as MarkerOptions
                    marker()
                }
                "clear" -> {
                    markers.clear()
                    null
                }
                else -> default(method)
            }
        })
    }

    /** A marker that keeps the one object its tag is set to. */
    private fun marker(): zzaj {
        var tag: IObjectWrapper? = null
        return proxy(zzaj::class.java) { method, args ->
            val wrapper = args?.singleOrNull() as? IObjectWrapper
            when {
                wrapper != null -> {
                    tag = wrapper
                    null
                }
                method.returnType == IObjectWrapper::class.java -> tag
                else -> default(method)
            }
        }
    }

    private fun default(method: Method): Any? = when (method.returnType) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        else -> null
    }

    private fun <T> proxy(type: Class<T>, handler: (Method, Array<out Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "equals" -> self === args!![0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "PlayServicesMap.${type.simpleName}"
                else -> handler(method, args)
            }
        })
}

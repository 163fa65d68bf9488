// Stand-in for the push token Firebase Messaging gets through Google Play services (a host these machines lack; the
// messaging library is served): one token a device and app, the same at each start, handed back as a done Task. The
// host returns it from FirebaseMessaging.getToken (src/test/java/com/peldarel/afp/PlayServicesShadows.kt).
package playservices

import android.content.Context
import android.provider.Settings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object PlayServicesToken {
    fun token(context: Context): Task<String> {
        val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return Tasks.forResult(UUID.nameUUIDFromBytes("${context.packageName}/$device".toByteArray()).toString())
    }
}

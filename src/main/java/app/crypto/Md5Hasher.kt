package app.crypto

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale

object Md5Hasher {
    /** Returns the upper-case hex MD5 of [data], or an empty string on failure. */
    fun hash(data: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(data.toByteArray(StandardCharsets.UTF_8))
            val bi = BigInteger(1, bytes)
            String.format("%032x", bi).uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}

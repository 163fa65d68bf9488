/*
 * Builds and caches the AES key and IV bytes from random material kept in a private app file.
 * loadKey reads that file, or generates and saves the material on first use. It then hashes the
 * material together with a slice of itself and keeps the result in memory. getKey returns a
 * 16-byte slice of that same cached value.
 */
package app.crypto

import android.content.Context
import app.util.RandomStrings
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

object KeyCache {

    private val TAG = KeyCache::class.java.name
    /**
     * Holds only the first context passed to loadKey, and later contexts are ignored.
     */
    private var contextRef: WeakReference<Context>? = null
    private var key: ByteArray? = null

    // The key is the MD5 hex string of the stored bytes followed by the salt.
    private fun deriveKey(keyBytes: ByteArray, salt: ByteArray): ByteArray {
        val combined = String(keyBytes, StandardCharsets.UTF_8) + String(salt, StandardCharsets.UTF_8)
        val md5 = Md5Hasher.hash(combined)
        // The MD5 hex string is 32 characters, so this returns 32 bytes.
        return md5.toByteArray(StandardCharsets.UTF_8)
    }

    private fun readKeyFile(): ByteArray? {
        try {
            contextRef?.get()?.openFileInput("data00.dat").use { fis ->
                val bos = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var bytesRead: Int
                bytesRead = fis!!.read(buffer)
                while (bytesRead != -1) {
                    bos.write(buffer, 0, bytesRead)
                    bytesRead = fis.read(buffer)
                }
                return bos.toByteArray()
            }
        } catch (_: FileNotFoundException) {
            return null
        } catch (e: IOException) {
            return null
        }
    }

    private fun writeKeyFile(keyBytes: ByteArray) {
        try {
            val fos = contextRef?.get()?.openFileOutput("data00.dat", Context.MODE_PRIVATE)
            fos!!.write(keyBytes)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /** Returns bytes 1 until 17 of the derived key, used as the cipher IV. */
    fun getKey(context: Context): ByteArray {
        if (key == null) {
            loadKey(context)
        }
        return key!!.copyOfRange(1, 17)
    }

    /** Loads the stored key material, creating and saving a random one on first use. */
    @Synchronized
    fun loadKey(context: Context): ByteArray {
        if (contextRef == null) {
            contextRef = WeakReference(context)
        }
        if (key == null) {
            try {
                // A missing or unreadable file yields null, which creates and saves new material.
                // Write errors are only printed, so the new key is still used in memory.
                val keyBytes = readKeyFile() ?: RandomStrings.generate(32).toByteArray(StandardCharsets.UTF_8).also { writeKeyFile(it) }
                // Bytes 9 until 25 are 16 bytes. Material shorter than 25 bytes makes this throw,
                // which surfaces as the RuntimeException below.
                val salt = keyBytes.copyOfRange(9, 25)
                key = deriveKey(keyBytes, salt)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        return key!!
    }
}

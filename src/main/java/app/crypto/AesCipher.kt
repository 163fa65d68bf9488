/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, fetching the key and IV bytes from
 * KeyCache on every call. encrypt turns text into bytes, ciphers them and Base64-encodes the
 * result. decrypt runs the same steps in reverse, so it expects strings that encrypt produced from
 * the same stored key material.
 */
package app.crypto

import android.content.Context
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher(private val context: Context) {

    private fun cipher(input: ByteArray, mode: Int): ByteArray {
        // The derived key is 32 ASCII hex characters, so its 32 UTF-8 bytes give a 256-bit AES
        // key.
        val key = SecretKeySpec(KeyCache.loadKey(context), "AES")
        // The IV is 16 bytes, the AES block size that CBC needs, sliced from the same derived key
        // as the cipher key.
        val iv = IvParameterSpec(KeyCache.getKey(context))
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(mode, key, iv)
        return cipher.doFinal(input)
    }

    private fun decryptBytes(input: ByteArray) = cipher(input, Cipher.DECRYPT_MODE)
    private fun encryptBytes(input: ByteArray) = cipher(input, Cipher.ENCRYPT_MODE)

    @Throws(
        InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        IllegalBlockSizeException::class, BadPaddingException::class, InvalidAlgorithmParameterException::class,
    )
    fun decrypt(input: String): String {
        val decoded = Base64.decode(input, Base64.DEFAULT)
        val decrypted = decryptBytes(decoded)
        return String(decrypted, StandardCharsets.UTF_8)
    }

    @Throws(
        InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        IllegalBlockSizeException::class, BadPaddingException::class, InvalidAlgorithmParameterException::class,
    )
    fun encrypt(input: String): String {
        val bytes = input.toByteArray(StandardCharsets.UTF_8)
        val encryptedBytes = encryptBytes(bytes)
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }
}

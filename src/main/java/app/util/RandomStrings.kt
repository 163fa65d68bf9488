package app.util

import java.security.SecureRandom

/** Random text, used for the key material that KeyCache stores on first use. */
object RandomStrings {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** Returns [length] characters drawn at random from letters and digits. */
    fun generate(length: Int): String =
        String(CharArray(length) { ALPHABET[random.nextInt(ALPHABET.length)] })
}

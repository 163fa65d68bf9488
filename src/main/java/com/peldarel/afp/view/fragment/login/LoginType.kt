/*
 * Maps a stored integer back to one of four login types by scanning the enum's declared order.
 */
package com.peldarel.afp.view.fragment.login

enum class LoginType {
    FB, Google, Normal, Guest;

    companion object {
        @JvmStatic
        fun fromOrdinal(ordinal: Int): LoginType {
            return findByOrdinal(ordinal)
        }

        // Unknown ordinals fall back to Guest
        fun findByOrdinal(ordinal: Int): LoginType {
            // Linear search over four constants: 1 yields Google, while 4 matches nothing.
            for (e in LoginType.values()) {
                if (e.ordinal == ordinal) {
                    return e
                }
            }
            return Guest
        }
    }
}

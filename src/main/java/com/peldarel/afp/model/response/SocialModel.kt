package com.peldarel.afp.model.response

/**
 * UserThird_Mode names its JSON key directly; renaming breaks deserialization.
 */
data class SocialModel(
    val UserThird_Mode: Int
)

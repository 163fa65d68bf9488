/*
 * Mutable holder for customer info, a preset command string and optional string coordinates.
 */
package com.peldarel.afp.model.response

data class PhoneCheckModel(
    var customerInfo:String? ="",
    var command:String ="28011607",
    var position_x:String? = null,
    var position_y:String? = null
) {
}

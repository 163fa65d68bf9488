/*
 * Mutable header fields: customer info, a preset command string and optional x/y positions.
 */
package com.peldarel.afp.model

data class HeaderModel(
    var customerInfo: String? = "",
    var command: String = "28011607",
    var position_x: String? = null,
    var position_y: String? = null


)

package com.peldarel.afp.model.response

/**
 * Only CategaryCode can be reassigned; the name and function list stay fixed.
 */
data class NewFunction(
    val CategaryName: String, var CategaryCode: Int, val Model_Function: List<Function>
)

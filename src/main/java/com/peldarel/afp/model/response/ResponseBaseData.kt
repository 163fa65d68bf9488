package com.peldarel.afp.model.response

/**
 * Success is an Int status, so callers compare numbers rather than booleans.
 */
data class ResponseBaseData(
    val Success: Int,
    val Message: String
)

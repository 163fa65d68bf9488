package com.peldarel.afp.model.response

/**
 * Every field is nullable. Points default to 0 and Dayline to null when not passed.
 */
data class MPointModel(var TotalPoint: Long? = 0, var DaylinePoint: Long? = 0, var Dayline: String? = null)

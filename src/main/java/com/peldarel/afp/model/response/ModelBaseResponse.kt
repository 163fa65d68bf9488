/*
 * Paging counters from JSON; since every parameter has a default, missing keys keep 1.
 */
package com.peldarel.afp.model.response

data class ModelBaseResponse(
    var Model_TotalItem: Int = 1,
    var Model_TotalPage: Int = 1,
    var Model_CurrentPage: Int = 1
)

/*
 * Request carrying User_Code, the Long list Model_UserFunction and Store_Note.
 */
package com.peldarel.afp.model.request

data class ServiceEditReq(
    val User_Code:String,
    val Model_UserFunction:List<Long>,
    val Store_Note:String
)

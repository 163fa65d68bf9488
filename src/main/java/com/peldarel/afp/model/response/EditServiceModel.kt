/*
 * Response bundling the NewFunction list with a store note, user code and icon quantity.
 */
package com.peldarel.afp.model.response

data class EditServiceModel(
    val List_NewFunction: List<NewFunction>,
    val Store_Note: String,
    val User_Code: String,
    val Icon_Quantity: Int
)

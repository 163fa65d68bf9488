/*
 * Wraps the List_UserThird array of a response as SocialModel entries.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class SocialListModel(
    @SerializedName("List_UserThird") val list_UserThird: List<SocialModel>
)

package com.peldarel.afp.model.response

/**
 * List_UserThird must match the response key exactly; keep its spelling.
 */
data class SocialListModel(
    val List_UserThird: List<SocialModel>
)

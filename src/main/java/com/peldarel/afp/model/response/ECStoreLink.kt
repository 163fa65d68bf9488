/*
 * One store link with name, URL, URL target, icon and an integer sort value, keyed by property
 * names.
 */
package com.peldarel.afp.model.response

data class ECStoreLink(
    val ECStoreLink_Name: String,
    val ECStoreLink_URLTarget: String,
    val ECStoreLink_URL: String,
    val ECStoreLink_Icon: String,
    val ECStoreLink_Sort: Int
)

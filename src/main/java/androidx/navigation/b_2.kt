/*
 * Lets an Activity look up a NavController by view id by delegating to
 * Navigation.findNavController.
 */
@file:JvmName("b_2")

package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)

/*
 * Adapts an owner-producing function into one that, on each call, returns that owner's current
 * ViewModelStore.
 */
package com.peldarel.afp.view.fragment.shopping.coupon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

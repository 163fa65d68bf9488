package com.peldarel.afp.view.fragment.shopping.list

enum class SortOrder(private val value: Int) {
    NEW_ARRIVAL(1),
    PRICE_TO_HIGHT(3),
    PRICE_TO_LOW(4);

    companion object {
        // Falls back to NEW_ARRIVAL when no entry has the given value
        fun fromValue(value: Int): SortOrder {
            return SortOrder.values().find { it.getValue() == value } ?: NEW_ARRIVAL
        }
    }

    fun getValue() = value
}

package model

/**
 * One row of the home menu popup: its title text and the drawable id of its icon (0 when the icon is missing).
 */
data class MenuItem2(val title: String, val icon: Int)

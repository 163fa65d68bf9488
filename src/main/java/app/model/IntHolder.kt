package app.model

/** An event carrying one number: the unread-notification count for the bottom-bar badge. */
data class IntHolder(val value: Int)

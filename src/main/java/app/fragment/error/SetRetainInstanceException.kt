package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Exception thrown when attempting to set the retain instance of a fragment.
 *
 * @param fragment The Fragment instance for which the retain instance is being set.
 */
class SetRetainInstanceException(fragment: Fragment) : RetainInstanceException(fragment, "Attempting to set retain instance for fragment $fragment")

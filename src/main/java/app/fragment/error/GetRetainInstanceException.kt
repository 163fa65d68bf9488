package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Exception thrown when attempting to get the retain instance of a fragment.
 *
 * @param fragment The Fragment instance for which the retain instance is being retrieved.
 */
class GetRetainInstanceException(fragment: Fragment) : RetainInstanceException(fragment, "Attempting to get retain instance for fragment $fragment")

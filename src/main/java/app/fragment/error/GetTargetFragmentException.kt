package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Exception thrown when attempting to get the target fragment from a fragment.
 *
 * @param fragment The Fragment instance from which the target fragment is being retrieved.
 */
class GetTargetFragmentException(fragment: Fragment) : TargetFragmentException(fragment, "Attempting to get target fragment from fragment $fragment")

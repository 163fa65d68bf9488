package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Exception thrown when attempting to reuse a Fragment with a previous fragment ID.
 *
 * @param fragment The Fragment instance being reused.
 * @param previousFragmentId The ID of the previous fragment.
 */
class FragmentReuseException(
    fragment: Fragment,
    previousFragmentId: String
) : app.fragment.error.FragmentException(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")

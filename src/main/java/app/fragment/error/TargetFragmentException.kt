package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Base class for target fragment-related exceptions.
 *
 * @param fragment The Fragment instance associated with this exception.
 * @param message The message describing the exception.
 */
abstract class TargetFragmentException(fragment: Fragment, message: String?) :
    app.fragment.error.FragmentException(fragment, message)

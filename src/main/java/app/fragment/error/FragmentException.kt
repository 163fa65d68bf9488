package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Base class for Fragment-related exceptions.
 *
 * @property fragment The fragment associated with this exception.
 */
abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)

package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Exception thrown when attempting to use the `<fragment>` tag to add a fragment to a container.
 *
 * @param fragment The Fragment instance being added.
 * @param container The ViewGroup container where the fragment is being added.
 */
class FragmentTagContainerException(
    fragment: Fragment,
    container: ViewGroup?) : app.fragment.error.FragmentException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")

package fragments.homefragments

import androidx.fragment.app.Fragment

/**
 * ## Fragment Provider
 *
 * Returns the referenced [Fragment], used as the owner producer when creating view models.
 *
 * @property fragment The [Fragment] that is returned.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Always returns the fragment given at construction.
        return this@FragmentProvider.fragment
    }
}

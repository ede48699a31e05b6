package fragments.homefragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * ## View Model Factory Provider
 *
 * This class provides a [ViewModelProvider.Factory] for a lazily created [ViewModelStoreOwner].
 *
 * If the owner provides no default factory, the default factory from the provided fragment is used.
 *
 * @property fragment The fragment used to obtain the default [ViewModelProvider.Factory].
 * @property ownerDelegate The delegate used to lazily access a [ViewModelStoreOwner].
 */
class ViewModelFactoryProvider(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
		override fun invoke(): ViewModelProvider.Factory {
			// Reading the owner here initializes the lazy delegate.
			return ownerDelegate.value.let {
				return@let if (it is HasDefaultViewModelProviderFactory) {
					// A null default factory from the owner also falls back to the fragment's
					// factory.
					it.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
				} else {
					fragment.defaultViewModelProviderFactory
				}
			}
		}
}

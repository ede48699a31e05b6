package fragments.homefragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * ## View Model Store Provider
 *
 * This class accesses a [ViewModelStore] from a lazily created [ViewModelStoreOwner].
 *
 * @property ownerDelegate The delegate used to lazily access a [ViewModelStoreOwner].
 */
class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Reading the lazy value creates the owner on the first call and reuses it afterwards.
            return ownerDelegate.value.viewModelStore
        }
}

package fragments.homefragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ## View Model Owner Provider
 *
 * This class References a [ViewModelStoreOwner] that is called whenever it is used
 * to create a view model.
 *
 * @property ownerProducer A lambda function that returns an instance of [ViewModelStoreOwner].
 */
class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            // The producer is called on every invoke, so the owner is not cached here.
            return this@ViewModelOwnerProvider.ownerProducer()
        }
}

package fragments.homefragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * ## Creation Extras Provider
 *
 * This class provides [CreationExtras] for a lazily created [ViewModelStoreOwner].
 *
 * The owner's default extras are used only if it implements [HasDefaultViewModelProviderFactory];
 * otherwise [CreationExtras.Empty] is used.
 *
 * This delegates its [CreationExtras] to a [provider][extrasProducer]. Ignoring it will use the default.
 *
 * @property extrasProducer A lambda used to produce custom [CreationExtras].
 * @property ownerDelegate The delegate used to lazily access a [ViewModelStoreOwner].
 */
class CreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
		override fun invoke(): CreationExtras {
			val create: (() -> CreationExtras)? = this@CreationExtrasProvider.extrasProducer
			// A supplied producer always wins, and then the owner delegate is never read or
			// initialized.
			return if (create != null) {
				create()
			} else {
				ownerDelegate.value.let {
					// Owners without default extras fall back to CreationExtras.Empty.
					return@let if (it is HasDefaultViewModelProviderFactory) {
						it.defaultViewModelCreationExtras
					} else {
						CreationExtras.Empty
					}
				}
			}
		}
}

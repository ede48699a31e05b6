/*
 * Supplies the CreationExtras for a ViewModel whose owner is resolved lazily, as a no-argument
 * function.
 */
package fragments.controlpanel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

                    class AddEntryDialogExtrasProducer(
                        private val extrasProducer: (() -> CreationExtras)?,
                        private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
                    ) : Function0<CreationExtras> {
                        /**
                         * Fallback order: the explicit producer wins and leaves the owner
                         * untouched. Otherwise the owner's default extras are used, which forces
                         * the lazy owner. If the owner has no default factory, the result is
                         * CreationExtras.Empty.
                         */
                        override fun invoke(): CreationExtras =
                            extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelCreationExtras
                            ?: CreationExtras.Empty
                    }

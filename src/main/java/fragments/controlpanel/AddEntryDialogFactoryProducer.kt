/*
 * Chooses the ViewModelProvider.Factory for a ViewModel whose owner is resolved lazily.
 */
package fragments.controlpanel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

                    class AddEntryDialogFactoryProducer(private val fragment: Fragment, private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
                        /**
                         * Reading ownerDelegate.value resolves the owner on the first call. An
                         * owner without a default factory falls back to the hosting fragment's
                         * default factory rather than failing.
                         */
                        override fun invoke(): ViewModelProvider.Factory  = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                    }

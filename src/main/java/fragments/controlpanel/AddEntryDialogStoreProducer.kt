/*
 * Yields the ViewModelStore of a lazily resolved owner. The first invoke forces ownerDelegate, so
 * it can only succeed once the owner can be produced.
 */
package fragments.controlpanel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

                        class AddEntryDialogStoreProducer(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) :
                            Function0<ViewModelStore> {
                            override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
                        }

/*
 * Wraps a caller-supplied function that yields the ViewModelStoreOwner. Each invoke calls that
 * function again, so any caching is left to the caller.
 */
package fragments.controlpanel

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

                            class AddEntryDialogOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
                                Function0<ViewModelStoreOwner> {
                                override fun invoke(): ViewModelStoreOwner = ownerProducer()
                            }

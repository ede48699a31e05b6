/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value to that lambda. It also
 * implements FunctionAdapter, so two observers wrapping the same lambda compare equal by the
 * wrapped function rather than by wrapper identity.
 */
package fragments.controlpanel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

                            internal class AddEntryDialogObserver<T>(private val function: (T) -> Unit): Observer<T>,
                                FunctionAdapter {
                                /**
                                 * Equality depends only on the wrapped function. Any Observer that
                                 * is also a FunctionAdapter around the same lambda counts as
                                 * equal, whatever its class.
                                 */
                                override fun equals(other: Any?): Boolean {
                                    return other is Observer<*> &&
                                            other is FunctionAdapter &&
                                            this.functionDelegate == other.functionDelegate
                                }

                                override fun getFunctionDelegate(): Function<*> = function

                                /**
                                 * Hashes the delegate so that it stays consistent with equals.
                                 */
                                override fun hashCode(): Int {
                                    return functionDelegate.hashCode()
                                }

                                override fun onChanged(value: T) = function(value)
                            }

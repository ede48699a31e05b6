package fragments.homefragments

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; equality is based on the wrapped function.
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping the same function.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashes the same function, so adapters that compare equal also hash alike.
     */
    override fun hashCode() = functionDelegate.hashCode()
}

package os

import java.util.concurrent.atomic.AtomicBoolean

data class OneTimeEvent<out T>(private val eventValue: T) {

    private var isHandled = AtomicBoolean(false)

    fun getValue(): T? {
        return if (isHandled.getAndSet(true)) {
            null
        } else {
            eventValue
        }
    }

    fun peekValue(): T = eventValue
}

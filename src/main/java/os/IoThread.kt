package os

import java.util.concurrent.Executors

private val IO_EXECUTOR = Executors.newCachedThreadPool()

/**
 * Runs the block on a background thread of a shared pool. Blocks started from inside another
 * block run beside it, not after it.
 */
fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}

/*
 * Callbacks reporting a content view's scroll ratio, start and stop.
 */
package controls

interface ContentViewScrollHandler {
    fun onContentViewScrolled(ratio: Float)
    fun onContentViewScrollStarted()
    fun onContentViewScrollStopped()
}

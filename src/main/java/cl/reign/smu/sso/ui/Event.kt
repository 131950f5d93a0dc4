package cl.reign.smu.sso.ui

/**
 * Wraps a value posted through LiveData that must be consumed once, such as a navigation or a
 * dialog.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time and null afterwards.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}

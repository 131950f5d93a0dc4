/*
 * Unwraps each Event and calls the callback only when getContentIfNotHandled returns non-null
 * content.
 */
package cl.reign.smu.sso.ui

import androidx.lifecycle.Observer

internal class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}

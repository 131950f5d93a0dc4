package cl.reign.smu.sso.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Custom debounce: each call cancels the pending one and invokes
 * [destinationFunction] once [waitMs] have passed without a new call.
 *
 * @param waitMs debounce time in milliseconds.
 *
 * @param destinationFunction the function that should be debounced.
 */
fun <T> CoroutineScope.createDebouncer(
    waitMs: Long = 300L,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Shared by every call of the returned lambda, so only the last param given within waitMs
    // reaches destinationFunction.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}

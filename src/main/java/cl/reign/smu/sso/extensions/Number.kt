package cl.reign.smu.sso.extensions

import cl.reign.smu.sso.ui.forgotpassword.util.Duration

import java.util.concurrent.TimeUnit

const val MINUTE = 60

/**
 * Converts a number of seconds to a [Duration].
 */
fun Int.toDuration(): Duration {
    return if (this >= MINUTE) {
        // Truncates: 150 seconds becomes Minutes(2); anything under 60, negatives included, stays
        // Seconds.
        Duration.Minutes(TimeUnit.SECONDS.toMinutes(this.toLong()).toInt())
    } else {
        Duration.Seconds(this)
    }
}

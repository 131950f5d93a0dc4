/*
 * Single-method callback for stamp taps, so callers can pass a lambda.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visits

import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp

fun interface Listener {
    fun onStampClicked(stamp: Stamp)
}

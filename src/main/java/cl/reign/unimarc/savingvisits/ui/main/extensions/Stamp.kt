/*
 * A stamp counts as pending only while its state is NO_VISITED or PRIZE.
 */
package cl.reign.unimarc.savingvisits.ui.main.extensions

import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState

fun Stamp.isPending() = this.state in arrayOf(StampState.NO_VISITED, StampState.PRIZE)

/*
 * Stamp state checks in which expiry compares the promotion date with the current time, so an
 * activated prize stays pending until it expires.
 */
package cl.reign.unimarc.savingvisits.util.extension

import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState
import java.util.Date

fun Stamp.isNotActivatedOrUsed(): Boolean =
    state != StampState.PRIZE_ACTIVATED && state != StampState.PRIZE_USED

/**
 * A missing promotion or date counts as not expired.
 */
fun Stamp.isExpired(): Boolean = promotion?.expirationDate?.before(Date()) == true

fun Stamp.isPending(): Boolean = state == StampState.PRIZE_ACTIVATED && !isExpired()

fun Stamp.isActivatedAndExpired(): Boolean = state == StampState.PRIZE_ACTIVATED && isExpired()

/*
 * Derives display state from the card's stamps: how many count, which seal string applies, whether
 * a prize follows them, and whether any prize is pending.
 */
package cl.reign.unimarc.savingvisits.util.extension

import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState
import cl.reign.unimarc.savingvisits.ui.main.extensions.isPending as isPendingStamp

/**
 * Uses the aliased isPending, while hasPendingPrizes uses this package's Stamp.isPending.
 */
fun CardInfo.getStampCount(): Int = stamps.count { !it.isPendingStamp() }

/**
 * A count of 0 maps to no seals, 1 to one seal, and 2 or more to n seals.
 */
fun CardInfo.getSealsText(): Int = when {
    getStampCount() >= 1 -> {
        when {
            getStampCount() > 1 -> R.string.visits_card_n_seals
            else -> R.string.visits_card_one_seal
        }
    }
    else -> R.string.visits_card_no_seals
}

/**
 * Property forms of getStampCount() and getSealsText(), as the month card reads them.
 */
val CardInfo.stampCount: Int
    @JvmName("stampCountOf") get() = getStampCount()

val CardInfo.sealsText: Int
    @JvmName("sealsTextOf") get() = getSealsText()

/**
 * With 2 counted stamps, this is true only if stamps[2] is PRIZE.
 */
fun CardInfo.hasPrizeOnNextVisit(): Boolean = stamps.withIndex().any {
    it.value.state == StampState.PRIZE && it.index == getStampCount()
}

fun CardInfo.hasPendingPrizes(): Boolean = stamps.any { it.isPending() }

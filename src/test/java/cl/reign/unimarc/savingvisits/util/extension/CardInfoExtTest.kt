/*
 * Builds small cards from stamps in chosen states and checks the card extensions that count
 * stamps, detect a prize on the next visit and find pending prizes. The stamp helper gives every
 * stamp the same activated promotion, with only the expiry date left open. The card helper wraps
 * the stamps with blank images, empty lists and the current date. As a result, only the stamp
 * states and the expiries can change the outcome of each extension.
 */
package cl.reign.unimarc.savingvisits.util.extension

import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.ImagesInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion
import cl.reign.unimarc.savingvisits.ui.main.entity.PromotionState
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The stamp and prize rules the visits card and the prize sections rest on. */
class CardInfoExtTest {

    /**
     * The promotion's expiry is the last constructor argument and defaults to null, so only the
     * pending-prize test sets it.
     */
    private fun stamp(state: StampState, expires: Date? = null) = Stamp(state, false,
        Promotion("p", "t", "i", "d", "", PromotionState.ACTIVATED, emptyList(), expires), null)

    private fun card(vararg stamps: Stamp) =
        CardInfo("c", "t", ImagesInfo("", "", "", "", "", ""), "", stamps.toList(), Date(), Date(), emptyList(), null)

    @Test
    fun visitedAndEarnedStampsCountAndThePrizeComesOnTheNextVisit() {
        // Of these four stamps only VISITED and PRIZE_EARNED are counted, which gives 2; the PRIZE
        // and NO_VISITED stamps add nothing. This card holds a PRIZE_EARNED stamp and reports a
        // prize on the next visit; the second card has the same kinds of stamps except
        // PRIZE_EARNED and does not.
        val card = card(stamp(StampState.VISITED), stamp(StampState.PRIZE_EARNED), stamp(StampState.PRIZE), stamp(StampState.NO_VISITED))
        assertEquals(2, card.getStampCount())
        assertTrue(card.hasPrizeOnNextVisit())
        assertFalse(card(stamp(StampState.VISITED), stamp(StampState.NO_VISITED), stamp(StampState.PRIZE)).hasPrizeOnNextVisit())
    }

    @Test
    fun onlyAnActivatedPrizeNotExpiredIsPending() {
        // One day in milliseconds, so the two activated prizes expire one day after and one day
        // before the moment of the check.
        val day = 86_400_000L
        assertTrue(card(stamp(StampState.PRIZE_ACTIVATED, Date(System.currentTimeMillis() + day))).hasPendingPrizes())
        assertFalse(card(stamp(StampState.PRIZE_ACTIVATED, Date(System.currentTimeMillis() - day))).hasPendingPrizes())
        // Used and merely earned prizes are not pending, even though their expiry is null rather
        // than past.
        assertFalse(card(stamp(StampState.PRIZE_USED), stamp(StampState.PRIZE_EARNED)).hasPendingPrizes())
    }
}

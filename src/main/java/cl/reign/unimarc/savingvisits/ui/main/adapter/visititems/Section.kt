/*
 * Sealed set of the rows the visit list shows: a section heading, a prize group, the month card
 * and the single prize-info row. SectionDiff compares rows per subtype, so a new subtype needs
 * matching cases there.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.ImagesInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.SectionTitle
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp

sealed class Section {
    data class Title(
        val title: SectionTitle
    ) : Section()

    data class Prize(
        val cover: String,
        val title: String,
        val prizes: List<Stamp>,
        val imagesInfo: ImagesInfo,
        val hasPendingPrizes: Boolean
    ) : Section()

    data class MonthVisits(
        val cardInfo: CardInfo
    ) : Section()

    object VisitsPrizeInfo : Section()
}
